package com.bralevo.eclipse.jdo.metadata.jdt.initializers;

import com.bralevo.eclipse.jdo.metadata.initializers.InitializerRegistry;
import com.bralevo.eclipse.jdo.metadata.initializers.JDOInitializer;

public class Initializer implements JDOInitializer {
	static Class typeClass;
	static Class fieldClass;
	static Class packageFragmentClass;

	/* (non-Javadoc)
	 * @see com.bralevo.eclipse.jdo.metadata.initializers.JDOInitializer#registerInitializers()
	 */
	public void registerInitializers() {
		// The Class objects are cached in static fields, so Class.forName runs only while a field
		// is still null.
		Class typeCls = typeClass;
		if (typeCls == null) {
			try {
				typeClass = typeCls = Class.forName("org.eclipse.jdt.core.IType");
			} catch (ClassNotFoundException e) {
				// A missing JDT class surfaces as an Error, and the registrations after it are
				// skipped.
				throw new NoClassDefFoundError(e.getMessage());
			}
		}		
		// The key is the JDT element interface whose instances reach the initializer as its
		// context argument.
		InitializerRegistry.registerClassInitializer(
				typeCls,
				new ClassInitializer()
		);
		Class fieldCls = fieldClass;
		if (fieldCls == null) {
			try {
				fieldClass = fieldCls = Class.forName("org.eclipse.jdt.core.IField");				
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());	
			}
		}
		InitializerRegistry.registerFieldInitializer(
				fieldCls,
				new FieldInitializer()
		);
		Class packageFragmentCls = packageFragmentClass;
		if (packageFragmentCls == null) {
			try {
				packageFragmentClass = packageFragmentCls = Class.forName("org.eclipse.jdt.core.IPackageFragment");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		InitializerRegistry.registerPackageInitializer(
				packageFragmentCls,
				new PackageInitializer()
		);
	}

}
