/*
 * Holds the string constants the plugin shares: preference keys and ids built from the plugin id
 * prefix, workbench view and builder ids, and the file and class names of the reference JDO
 * driver. It also defines the one-character delimiters of a serialized enhancer configuration
 * string and the element and attribute names of JDO metadata XML. Several preference keys here
 * pair with the defaults set in EclipseJDOPlugin.initializeDefaultPreferences.
 */
package com.bralevo.eclipse.jdo;

/**
 * This interface contains constants
 * for EclipseJDO plugin.
 */
public interface IEclipseJDOConstants {
	
	/**
	 * Plugin identifier 
	 */
	public static final String PLUGIN_ID = "com.bralevo.eclipse.jdo";
	
	/* Preference store related stuff */
	public static final String PREFIX = PLUGIN_ID + ".";
    /**
     * Resolves to "com.bralevo.eclipse.jdo.jdonature". EclipseJDOPlugin.addEnhancerBuilder uses
     * the same text as a literal, so both must stay equal.
     */
    public static final String PROJECT_NATURE_ID = PREFIX + "jdonature";
	public static final String JDO_PROJECT_ID = "JDO";
	
	/**
	 * Resolves to "com.bralevo.eclipse.jdo.JDO_CONTAINER".
	 */
	public static final String JDO_LIB_CONTAINER = PLUGIN_ID + ".JDO_CONTAINER";
	public static final String DELIMITER_JDO_LIB_CONTAINER = "/";

	public static final String ENHENCER_VIEW_ID = "com.bralevo.eclipse.jdo.ui.viewpart.EnhancerView";
	public static final String ENHANCER_BUILDER_ID = "com.bralevo.eclipse.jdo.EnhancerBuilder";
	/**
	 * Resolves to the preference key "com.bralevo.eclipse.jdo.VendorName", whose default is
	 * VENDOR_DEFAULT_NAME.
	 */
	public static final String PREF_VENDOR_NAME = PLUGIN_ID + ".VendorName";
	/**
	 * Resolves to "com.bralevo.eclipse.jdo.MetadataDOCTYPE", whose default is METADATA_DOC_TYPE.
	 */
	public static final String PREF_METADATA_DOC_TYPE = PLUGIN_ID + ".MetadataDOCTYPE";

	/**
	 * Has the form of the SYSTEM part of an XML DOCTYPE declaration, e.g. <!DOCTYPE jdo SYSTEM
	 * "file:/javax/jdo/jdo.dtd">.
	 */
	public static final String METADATA_DOC_TYPE = "SYSTEM \"file:/javax/jdo/jdo.dtd\"";
	public static final String METADATA_DEFAULT_EXT = "jdo";	
	public static final String VENDOR_DEFAULT_NAME = "Sample Vendor";

	public static final String ENHANCER_REFERENCE_NAME = "Reference(Sun)";
	public static final String DELIMITER_ENHANCER_CONFIGURATION = ";";
	/**
	 * DEFAULT_ENHANCERS shows the field order these delimiters build: name = main class @
	 * implementation jar & class prefix # JDO prefix | factory ! doctype ^ , jars.
	 */
	public static final String DELIMITER_ENHANCER_NAME = "=";
	public static final String DELIMITER_ENHANCER_MAIN = "@";
	public static final String DELIMITER_ENHANCER_IMP_JAR = "&";
	public static final String DELIMITER_ENHANCER_PREFIX_CLASS = "#";
	public static final String DELIMITER_ENHANCER_PREFIX_JDO = "|";
	public static final String DELIMITER_ENHANCER_PM_FACTORY = "!";
    public static final String DELIMITER_ENHANCER_METADATA_DOCTYPE = "^";
    public static final String DELIMITER_ENHANCER_JDO_101_SCHEME = "$";
	public static final String DELIMITER_ENHANCER_JARS = ",";

    /**
     * The literal text "null", not a Java null, marks an empty field; DEFAULT_ENHANCERS holds
     * three such fields.
     */
    public static final String ENHANCER_NO_VALUE = "null";

	/**
	 * Preference key "DefaultEnhancer", which, unlike most keys here, has no plugin id prefix; its
	 * value is a driver id looked up in JDODriverRegistry.
	 */
	public static final String ENHANCERCONFIG_DEFAULT = "DefaultEnhancer";
	public static final String ENHANCERCONFIG_REFERENCE_NAME = "Reference(Sun)";
	/**
	 * Default value of ENHANCERCONFIG_DEFAULT; getSystemDefaultJDODriver throws
	 * NoDefaultDriverConfigurationException when no registered driver has this id.
	 */
	public static final String ENHANCERCONFIG_REFERENCE_ID = "com.bralevo.eclipse.jdo.driver.sun";
	/**
	 * The jar file names and class names below describe the reference driver.
	 */
	public static final String ENHANCERCONFIG_REFERENCE_JDO = "jdo.jar";
	public static final String ENHANCERCONFIG_REFERENCE_BTREE = "btree.jar";
	public static final String ENHANCERCONFIG_REFERENCE_JDO_IMP = "jdori.jar";
	public static final String ENHANCERCONFIG_REFERENCE_MAIN = "com.sun.jdori.enhancer.Main";
	public static final String ENHANCERCONFIG_REFERENCE_PM_FACTORY = "com.sun.jdori.fostore.FOStorePMF";

	/* META DATA */

	public static final String METADATA_DTD_ELEMENT_PACKAGE = "package";
	/**
	 * Element names of the JDO metadata DTD.
	 */
	public static final String METADATA_DTD_ELEMENT_CLASS = "class";
	public static final String METADATA_DTD_ELEMENT_FIELD = "field";
	public static final String METADATA_DTD_ELELENT_EXTENSION = "extension";
	public static final String METADATA_DTD_ELEMENT_COLLECTION = "collection";
	public static final String METADATA_DTD_ELEMENT_MAP = "map";
	public static final String METADATA_DTD_ELEMENT_ARRAY = "array";
	/**
	 * Matches the file name at the end of METADATA_DOC_TYPE.
	 */
	public static final String METADATA_DTD_DOCTYPE = "jdo.dtd";
	public static final String METADATA_DTD_ATT_NAME = "name";
	public static final String METADATA_DTD_ATT_IDENTITY_TYPE = "identity-type";
	public static final String METADATA_DTD_ATT_OBJECTID_CLASS = "objectid-class";
	public static final String METADATA_DTD_ATT_REQUIRES_EXTENT = "requires-extent";
	public static final String METADATA_DTD_ATT_PERSISTENCE_CAPABLE_SUPERCLASS = "persistence-capable-superclass";
	/**
	 * Unlike its neighbours, this is the standard JDO property name for choosing the persistence
	 * manager factory class, not an XML attribute.
	 */
	public static final String METADATA_DTD_ATT_PERSISTENCE_MANAGER_FACTORY_CLASS = "javax.jdo.PersistenceManagerFactoryClass";
	public static final String METADATA_DTD_ATT_PERSISTENCE_MODIFIER = "persistence-modifier";
	public static final String METADATA_DTD_ATT_PRIMARY_KEY = "primary-key";
	public static final String METADATA_DTD_ATT_NULL_VALUE = "null-value";
	public static final String METADATA_DTD_ATT_DEFAULT_FETCH_GROUP = "default-fetch-group";
	public static final String METADATA_DTD_ATT_EMBEDDED = "embedded";
	public static final String METADATA_DTD_ATT_VENDOR_NAME = "vendor-name";
	public static final String METADATA_DTD_ATT_KEY = "key";
	public static final String METADATA_DTD_ATT_VALUE = "value";

	public static final String PACKAGE_METADATA_NAME = "package"; 
	/**
	 * Equals PACKAGE_METADATA_NAME + "." + METADATA_DEFAULT_EXT, i.e. "package" + "." + "jdo".
	 */
	public static final String PACKAGE_METADATA_FILE = "package.jdo"; 

    /* DEFAULTS */

    public static final String DEFAULT_ENHANCERS = "Reference (SUN)"+
                              IEclipseJDOConstants.DELIMITER_ENHANCER_NAME+
                              ENHANCERCONFIG_REFERENCE_MAIN+
                              IEclipseJDOConstants.DELIMITER_ENHANCER_MAIN+
                              "D:\\ECLIPSEJDO\\SUN\\RI\\src\\jdori.jar"+
                              IEclipseJDOConstants.DELIMITER_ENHANCER_IMP_JAR+
                              ENHANCER_NO_VALUE+
                              IEclipseJDOConstants.DELIMITER_ENHANCER_PREFIX_CLASS+
                              ENHANCER_NO_VALUE+
                              IEclipseJDOConstants.DELIMITER_ENHANCER_PREFIX_JDO+
                              ENHANCER_NO_VALUE+
                              IEclipseJDOConstants.DELIMITER_ENHANCER_PM_FACTORY+
                              IEclipseJDOConstants.METADATA_DOC_TYPE+
                              IEclipseJDOConstants.DELIMITER_ENHANCER_METADATA_DOCTYPE+
                              IEclipseJDOConstants.DELIMITER_ENHANCER_JARS+
                              "D:\\ECLIPSE JDO\\SUN\\RI\\src\\jdo.jar";
}
