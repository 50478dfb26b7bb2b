/*
 * Maps Java types to initializer objects that set up JDO class, field, package and extension
 * metadata from a context object, with one map for each metadata kind. A single shared registry is
 * built on first use. At that point every initializer contributed to the extension point is
 * created and asked to register itself. Each public static method goes through getRegistry to
 * reach that instance. The initialize methods pick an initializer by the runtime class of the
 * context, falling back through its interfaces and superclasses, and do nothing when none is
 * found.
 */
package com.bralevo.eclipse.jdo.metadata.initializers;

import com.bralevo.eclipse.jdo.metadata.JDOClass;
import com.bralevo.eclipse.jdo.metadata.JDOField;
import com.bralevo.eclipse.jdo.metadata.JDOObject;
import com.bralevo.eclipse.jdo.metadata.JDOPackage;

import java.util.HashMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class InitializerRegistry {
	/** Extension point name */
	private static final String EXTENSION_POINT = "com.bralevo.eclipse.jdo.initializer";
	
	/**
	 * Shared instance; it stays null until the first static call creates and fills it.
	 */
	protected static InitializerRegistry registry = null;
	/**
	 * Each map is keyed by context type and holds one initializer of the matching kind;
	 * registering the same type again replaces the earlier entry.
	 */
	protected HashMap extensionRegistry;
	protected HashMap classRegistry;
	protected HashMap fieldRegistry;
	protected HashMap packageRegistry;
	
	protected static InitializerRegistry getRegistry() {
		if (registry == null) {
			// Assigned before the contributions load, so a registration that calls back into the
			// static methods reaches this same instance instead of starting a second load.
			registry = new InitializerRegistry();
			// Let every contributed initializer register itself
			IExtensionRegistry platformRegistry = Platform.getExtensionRegistry();
			IExtensionPoint extensionPoint = platformRegistry.getExtensionPoint(EXTENSION_POINT);
			IConfigurationElement members[] = extensionPoint.getConfigurationElements();
			for (int m = 0; m < members.length; m++) {
				IConfigurationElement member = members[m];
				try {
					// Created by the contributing plug-in. A contribution whose class cannot be
					// found or instantiated is printed and skipped, and the remaining contributions
					// still load.
					JDOInitializer initializer = (JDOInitializer) member.createExecutableExtension("class");
					initializer.registerInitializers();
				} catch (CoreException e) {
					e.printStackTrace();
				}
			}
		}
		return registry;
	}

	/**
	 * A directly constructed registry starts empty; only getRegistry loads the extension
	 * contributions.
	 */
	public InitializerRegistry() {
		this.extensionRegistry = new HashMap();
		this.classRegistry = new HashMap();
		this.fieldRegistry = new HashMap();
		this.packageRegistry = new HashMap();
	}
	
	protected void registerClass(Class clazz, JDOClassInitializer initializer) {
		this.classRegistry.put(clazz, initializer);
	}
	
	public static void registerClassInitializer(Class clazz, JDOClassInitializer initializer) {
		getRegistry().registerClass(clazz, initializer);
	}

	protected void unregisterClass(Class clazz) {
		this.classRegistry.remove(clazz);
	}
	
	public static void unregisterClassInitializer(Class clazz) {
		getRegistry().unregisterClass(clazz);
	}

	public static void initializerClass(JDOClass jdoClass, Object context) {
		getRegistry().doInitializeClass(jdoClass, context);
	}
	protected void doInitializeClass(JDOClass jdoClass, Object context) {
		// The initializer is chosen from the context's runtime class, not from the metadata
		// object, so context must not be null.
		JDOClassInitializer classInitializer = (JDOClassInitializer) getInitializer(this.classRegistry, context.getClass());
		// If no initializer is registered for the context type or any of its supertypes, the class
		// is left as it is.
		if (classInitializer != null) {
			classInitializer.initialize(jdoClass, context);
		}
	}
	
	protected void registerExtension(Class clazz, JDOExtensionInitializer initializer) {
		this.extensionRegistry.put(clazz, initializer);
	}
	
	public static void registerExtensionInitializer(Class clazz, JDOExtensionInitializer initializer) {
		getRegistry().registerExtension(clazz, initializer);
	}

	protected void unregisterExtension(Class clazz) {
		this.extensionRegistry.remove(clazz);
	}
	
	public static void unregisterExtensionInitializer(Class clazz) {
		getRegistry().unregisterExtension(clazz);
	}

	public static void initializerExtension(JDOObject jdoObject, Object context) {
		getRegistry().doInitializeExtension(jdoObject, context);
	}
	protected void doInitializeExtension(JDOObject jdoObject, Object context) {
		JDOExtensionInitializer extensionInitializer = (JDOExtensionInitializer) getInitializer(this.extensionRegistry, context.getClass());
		if (extensionInitializer != null) {
			extensionInitializer.initialize(jdoObject, context);
		}
	}
	
	protected void registerField(Class clazz, JDOFieldInitializer initializer) {
		this.fieldRegistry.put(clazz, initializer);
	}
	
	public static void registerFieldInitializer(Class clazz, JDOFieldInitializer initializer) {
		getRegistry().registerField(clazz, initializer);
	}

	protected void unregisterField(Class clazz) {
		this.fieldRegistry.remove(clazz);
	}
	
	public static void unregisterFieldInitializer(Class clazz) {
		getRegistry().unregisterField(clazz);
	}

	protected void doInitializeField(JDOField jdoField, Object context) {
		JDOFieldInitializer fieldInitializer = (JDOFieldInitializer) getInitializer(this.fieldRegistry, context.getClass());
		if (fieldInitializer != null) {
			fieldInitializer.initialize(jdoField, context);
		}
	}
	
	public static void initializerField(JDOField jdoField, Object context) {
		getRegistry().doInitializeField(jdoField, context);
	}

	protected void registerPackage(Class clazz, JDOPackageInitializer initializer) {
		this.packageRegistry.put(clazz, initializer);
	}
	
	public static void registerPackageInitializer(Class clazz, JDOPackageInitializer initializer) {
		getRegistry().registerPackage(clazz, initializer);
	}

	protected void unregisterPackage(Class clazz) {
		this.packageRegistry.remove(clazz);
	}
	
	public static void unregisterPackageInitializer(Class clazz) {
		getRegistry().unregisterPackage(clazz);
	}


	protected void doInitializePackage(JDOPackage jdoPackage, Object context) {
		JDOPackageInitializer packageInitializer = (JDOPackageInitializer) getInitializer(this.packageRegistry, context.getClass());
		if (packageInitializer != null) {
			packageInitializer.initialize(jdoPackage, context);
		}
	}
	public static void initializerPackage(JDOPackage jdoPackage, Object context) {
		getRegistry().doInitializePackage(jdoPackage, context);
	}
	
	private static Object getInitializer(HashMap map, Class clazz) {
		if (clazz == null) {
			return null;
		}
		Object object = map.get(clazz);
		if (object != null) {
			return object;
		}
		Class[] classes = clazz.getInterfaces();
		for (int i=0; i<classes.length; i++) {
			Object initializer = getInitializer(map, classes[i]);
			if (initializer != null) {
				return initializer;
			}
		}
		Class superClass = clazz.getSuperclass();
		return getInitializer(map, superClass);
	}
}
