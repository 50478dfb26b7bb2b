/*
 * Enumerates the supported JDO specification levels as EMF literals ordered by integer value.
 * isCompliant compares two levels by that value, and the get methods turn text or an integer back
 * into the shared literal.
 */
package com.bralevo.eclipse.jdo.metadata;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class JDOCompilant extends AbstractEnumerator {

    public static final int JDO_100 = 0;
    public static final int JDO_101 = 1;

    public static final JDOCompilant JDO_100_LITERAL = new JDOCompilant(JDO_100, "1.0.0");
    public static final JDOCompilant JDO_101_LITERAL = new JDOCompilant(JDO_101, "1.0.1");
    /**
     * Array order equals the integer values, so VALUES.get(n) is the literal with value n.
     */
    private static final JDOCompilant[] VALUES_ARRAY = {JDO_100_LITERAL, JDO_101_LITERAL,};
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * A level is compliant with itself and every lower one:
     * JDO_101_LITERAL.isCompliant(JDO_100_LITERAL) is true because 1 >= 0, the reverse is false. A
     * null argument throws NullPointerException.
     */
    public boolean isCompliant(JDOCompilant compilant) {
        if (getValue() >= compilant.getValue())
            return true;
        return false;
    }

    /**
     * Exact text match, so "1.0.1" gives JDO_101_LITERAL and anything else, including null, gives
     * null.
     */
    public static JDOCompilant get(String s) {
        for (int i = 0; i < VALUES_ARRAY.length; i++) {
            JDOCompilant result = VALUES_ARRAY[i];
            if (result.toString().equals(s)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Only 0 and 1 map to a literal; other integers return null.
     */
    public static JDOCompilant get(int i) {
        switch (i) {
            case JDO_100:
                return JDO_100_LITERAL;
            case JDO_101:
                return JDO_101_LITERAL;
        }
        return null;
    }

    private JDOCompilant(int i, String s) {
        super(i, s);
    }

}
