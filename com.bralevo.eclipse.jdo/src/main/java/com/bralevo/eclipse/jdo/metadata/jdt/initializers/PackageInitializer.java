/*
 * Takes a JDT package fragment as the context of a JDO package; initialize casts that context to
 * IPackageFragment and makes no change to the JDO package.
 */
package com.bralevo.eclipse.jdo.metadata.jdt.initializers;

import com.bralevo.eclipse.jdo.metadata.JDOPackage;
import com.bralevo.eclipse.jdo.metadata.initializers.JDOPackageInitializer;

import org.eclipse.jdt.core.IPackageFragment;

public class PackageInitializer implements JDOPackageInitializer {

	/* (non-Javadoc)
	 * @see com.bralevo.eclipse.jdo.metadata.initializers.JDOPackageInitializer#initialize(com.bralevo.eclipse.jdo.metadata.JDOPackage, java.lang.Object)
	 */
	public void initialize(JDOPackage jdoPackage, Object context) {
		// A context of any other type raises ClassCastException here.
		IPackageFragment packageFragment = (IPackageFragment) context;
	}
}
