/*
 * Initializes a JDO field from a context object chosen by InitializerRegistry.
 */
package com.bralevo.eclipse.jdo.metadata.initializers;

import com.bralevo.eclipse.jdo.metadata.JDOField;

public interface JDOFieldInitializer {
	void initialize(JDOField jdoField, Object context);
}
