/*
 * Initializes a JDO class from a context object chosen by InitializerRegistry.
 */
package com.bralevo.eclipse.jdo.metadata.initializers;

import com.bralevo.eclipse.jdo.metadata.JDOClass;

public interface JDOClassInitializer {
	void initialize(JDOClass jdoClass, Object context);
}
