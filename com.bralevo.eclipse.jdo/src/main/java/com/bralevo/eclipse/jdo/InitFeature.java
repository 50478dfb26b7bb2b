package com.bralevo.eclipse.jdo;

/**
 * This interface defines extension point that
 * can be defined by other plugin to initialize
 * their features when JDO is started.
 */
public interface InitFeature {

	/**
	 * Resolves to "com.bralevo.eclipse.jdo.initFeature". Each contribution's "class" attribute is
	 * instantiated when the plugin starts.
	 */
	public static final String EXTENSION_POINT = IEclipseJDOConstants.PREFIX + "initFeature";
	
}
