/*
 * Enumerates the four ways a persistent class can be identified, as EMF literals that pair an
 * integer with a text name. The two get methods turn text or an integer back into the shared
 * literal, and return null for anything not listed.
 */
package com.bralevo.eclipse.jdo.metadata;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class JDOIdentityType extends AbstractEnumerator {

    public static final int NONE = 0;
    public static final int APPLICATION = 1;
    public static final int DATASTORE = 2;
    public static final int NONDURABLE = 3;

    public static final JDOIdentityType NONE_LITERAL = new JDOIdentityType(NONE, "none");
    public static final JDOIdentityType APPLICATION_LITERAL = new JDOIdentityType(APPLICATION, "application");
    public static final JDOIdentityType DATASTORE_LITERAL = new JDOIdentityType(DATASTORE, "datastore");
    public static final JDOIdentityType NONDURABLE_LITERAL = new JDOIdentityType(NONDURABLE, "nondurable");
    /**
     * Listed in integer order, so VALUES.get(n) returns the literal whose value is n. A new
     * literal must be added here and to both get methods to be found.
     */
    private static final JDOIdentityType[] VALUES_ARRAY = {NONE_LITERAL, APPLICATION_LITERAL, DATASTORE_LITERAL, NONDURABLE_LITERAL,};
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Linear scan comparing each literal's text exactly, so "datastore" gives DATASTORE_LITERAL
     * while "Datastore" or null gives null.
     */
    public static JDOIdentityType get(String s) {
        for (int i = 0; i < VALUES_ARRAY.length; i++) {
            JDOIdentityType result = VALUES_ARRAY[i];
            if (result.toString().equals(s)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Integers outside 0 to 3, such as -1 or 4, return null.
     */
    public static JDOIdentityType get(int i) {
        switch (i) {
            case NONE:
                return NONE_LITERAL;
            case APPLICATION:
                return APPLICATION_LITERAL;
            case DATASTORE:
                return DATASTORE_LITERAL;
            case NONDURABLE:
                return NONDURABLE_LITERAL;
        }
        return null;
    }

    private JDOIdentityType(int i, String s) {
        super(i, s);
    }

}
