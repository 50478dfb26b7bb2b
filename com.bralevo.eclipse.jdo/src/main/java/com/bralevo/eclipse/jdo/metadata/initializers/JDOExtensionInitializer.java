/*
 * Initializes extensions on any JDO object from a context object.
 */
package com.bralevo.eclipse.jdo.metadata.initializers;

import com.bralevo.eclipse.jdo.metadata.JDOObject;

public interface JDOExtensionInitializer {
	void initialize(JDOObject jdoObject, Object context);
}
