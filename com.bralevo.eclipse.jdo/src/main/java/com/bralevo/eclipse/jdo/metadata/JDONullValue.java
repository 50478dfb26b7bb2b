/*
 * Enumerates how a field treats a null value, as EMF literals that pair an integer with a text
 * name. The two get methods turn text or an integer back into the shared literal and return null
 * for unknown input.
 */
package com.bralevo.eclipse.jdo.metadata;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class JDONullValue extends AbstractEnumerator {

    public static final int NONE = 0;
    public static final int EXCEPTION = 1;
    public static final int DEFAULT = 2;

    public static final JDONullValue NONE_LITERAL = new JDONullValue(NONE, "none");
    public static final JDONullValue EXCEPTION_LITERAL = new JDONullValue(EXCEPTION, "exception");
    public static final JDONullValue DEFAULT_LITERAL = new JDONullValue(DEFAULT, "default");
    /**
     * Listed in integer order, so VALUES.get(n) returns the literal with value n, e.g.
     * VALUES.get(1) is EXCEPTION_LITERAL.
     */
    private static final JDONullValue[] VALUES_ARRAY = {NONE_LITERAL, EXCEPTION_LITERAL, DEFAULT_LITERAL,};
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Compares each literal's text exactly, so "default" gives DEFAULT_LITERAL, while "DEFAULT" or
     * null gives null.
     */
    public static JDONullValue get(String s) {
        for (int i = 0; i < VALUES_ARRAY.length; i++) {
            JDONullValue result = VALUES_ARRAY[i];
            if (result.toString().equals(s)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Integers outside 0 to 2 return null rather than throwing.
     */
    public static JDONullValue get(int i) {
        switch (i) {
            case NONE:
                return NONE_LITERAL;
            case EXCEPTION:
                return EXCEPTION_LITERAL;
            case DEFAULT:
                return DEFAULT_LITERAL;
        }
        return null;
    }

    private JDONullValue(int i, String s) {
        super(i, s);
    }

}
