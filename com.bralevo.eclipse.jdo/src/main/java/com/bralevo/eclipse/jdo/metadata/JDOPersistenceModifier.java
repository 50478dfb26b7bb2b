/*
 * Enumerates a field's persistence modifier as EMF literals that pair an integer with a text name,
 * where implied (value 0) stands apart from the explicit persistent, transactional and none
 * settings. The get methods turn text or an integer back into the shared literal, and return null
 * for unknown input.
 */
package com.bralevo.eclipse.jdo.metadata;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class JDOPersistenceModifier extends AbstractEnumerator {

	public static final int IMPLIED = 0;
	public static final int PERSISTENT = 1;
	public static final int TRANSACTIONAL = 2;
	public static final int NONE = 3;

	public static final JDOPersistenceModifier IMPLIED_LITERAL = new JDOPersistenceModifier(
			IMPLIED, "implied");
	public static final JDOPersistenceModifier PERSISTENT_LITERAL = new JDOPersistenceModifier(
			PERSISTENT, "persistent");
	public static final JDOPersistenceModifier TRANSACTIONAL_LITERAL = new JDOPersistenceModifier(
			TRANSACTIONAL, "transactional");
	public static final JDOPersistenceModifier NONE_LITERAL = new JDOPersistenceModifier(
			NONE, "none");
	/**
	 * Listed in integer order, so VALUES.get(n) returns the literal whose value is n. A new
	 * literal must be added here and to the switch in get(int).
	 */
	private static final JDOPersistenceModifier[] VALUES_ARRAY = {
			IMPLIED_LITERAL, PERSISTENT_LITERAL, TRANSACTIONAL_LITERAL,
			NONE_LITERAL, };
	public static final List VALUES = Collections.unmodifiableList(Arrays
			.asList(VALUES_ARRAY));

	/**
	 * Linear scan comparing each literal's text exactly, so "transactional" gives
	 * TRANSACTIONAL_LITERAL while "Transactional" or null gives null.
	 */
	public static JDOPersistenceModifier get(String s) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			JDOPersistenceModifier result = VALUES_ARRAY[i];
			if (result.toString().equals(s)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Integers outside 0 to 3, such as 4, return null instead of throwing.
	 */
	public static JDOPersistenceModifier get(int i) {
		switch (i) {
		case IMPLIED:
			return IMPLIED_LITERAL;
		case PERSISTENT:
			return PERSISTENT_LITERAL;
		case TRANSACTIONAL:
			return TRANSACTIONAL_LITERAL;
		case NONE:
			return NONE_LITERAL;
		}
		return null;
	}

	private JDOPersistenceModifier(int i, String s) {
		super(i, s);
	}

}
