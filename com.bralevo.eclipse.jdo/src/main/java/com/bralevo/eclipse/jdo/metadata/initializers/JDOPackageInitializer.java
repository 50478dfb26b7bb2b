/*
 * Initializes a JDO package from a context object chosen by InitializerRegistry.
 */
package com.bralevo.eclipse.jdo.metadata.initializers;

import com.bralevo.eclipse.jdo.metadata.JDOPackage;

public interface JDOPackageInitializer {
	void initialize(JDOPackage jdoPackage, Object context);
}
