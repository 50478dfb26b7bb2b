/*
 * A three-valued flag built on EMF's AbstractEnumerator, adding an implied state (value 0) beside
 * true and false. Each literal pairs an integer with its text, and the two get methods map text or
 * an integer back to the shared literal.
 */
package com.bralevo.eclipse.jdo.metadata;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class JDOBoolean extends AbstractEnumerator {

    public static final int IMPLIED = 0;
    public static final int TRUE = 1;
    public static final int FALSE = 2;

    public static final JDOBoolean IMPLIED_LITERAL = new JDOBoolean(IMPLIED, "implied");
    public static final JDOBoolean TRUE_LITERAL = new JDOBoolean(TRUE, "true");
    public static final JDOBoolean FALSE_LITERAL = new JDOBoolean(FALSE, "false");
    /**
     * Listed in integer order, so VALUES.get(n) returns the literal whose value is n, e.g.
     * VALUES.get(2) is FALSE_LITERAL.
     */
    private static final JDOBoolean[] VALUES_ARRAY = {IMPLIED_LITERAL, TRUE_LITERAL, FALSE_LITERAL,};
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Scans the literals comparing their text exactly, so "true" gives TRUE_LITERAL while "TRUE"
     * or null gives null.
     */
    public static JDOBoolean get(String s) {
        for (int i = 0; i < VALUES_ARRAY.length; i++) {
            JDOBoolean result = VALUES_ARRAY[i];
            if (result.toString().equals(s)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Any integer outside 0 to 2 returns null instead of throwing.
     */
    public static JDOBoolean get(int i) {
        switch (i) {
            case IMPLIED:
                return IMPLIED_LITERAL;
            case TRUE:
                return TRUE_LITERAL;
            case FALSE:
                return FALSE_LITERAL;
        }
        return null;
    }

    private JDOBoolean(int i, String s) {
        super(i, s);
    }

}
