/*
 * Registers the JDT-based initializers with InitializerRegistry, keyed by the Java model element
 * class each accepts as context: IType for classes, IField for fields and IPackageFragment for
 * packages.
 */
package com.bralevo.eclipse.jdo.metadata.jdt.initializers;

import com.bralevo.eclipse.jdo.metadata.initializers.InitializerRegistry;
import com.bralevo.eclipse.jdo.metadata.initializers.JDOInitializer;

import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IType;

public class Initializer implements JDOInitializer {

	/* (non-Javadoc)
	 * @see com.bralevo.eclipse.jdo.metadata.initializers.JDOInitializer#registerInitializers()
	 */
	public void registerInitializers() {
		// A new initializer instance is created on each call of registerInitializers.
		InitializerRegistry.registerClassInitializer(
				IType.class,
				new ClassInitializer()
		);
		InitializerRegistry.registerFieldInitializer(
				IField.class,
				new FieldInitializer()
		);
		InitializerRegistry.registerPackageInitializer(
				IPackageFragment.class,
				new PackageInitializer()
		);
	}

}
