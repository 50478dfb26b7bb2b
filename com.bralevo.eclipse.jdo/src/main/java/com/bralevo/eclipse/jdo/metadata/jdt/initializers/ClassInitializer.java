/*
 * Takes a JDT type as the context of a JDO class; initialize casts that context to IType and makes
 * no change to the JDO class.
 */
package com.bralevo.eclipse.jdo.metadata.jdt.initializers;

import com.bralevo.eclipse.jdo.metadata.JDOClass;
import com.bralevo.eclipse.jdo.metadata.initializers.JDOClassInitializer;

import org.eclipse.jdt.core.IType;

public class ClassInitializer implements JDOClassInitializer {

	/* (non-Javadoc)
	 * @see com.bralevo.eclipse.jdo.metadata.initializers.JDOClassInitializer#initialize(com.bralevo.eclipse.jdo.metadata.JDOClass, java.lang.Object)
	 */
	public void initialize(JDOClass jdoClass, Object context) {
		// A context that is not an IType raises ClassCastException here.
		IType type = (IType) context;
	}

}
