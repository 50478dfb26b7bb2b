/*
 * Holds one JDO driver's settings, read from a drivers extension element and inherited from
 * another configuration. The element constructor reads only the id; initializeDependent then files
 * the object under the id named by its dependent attribute in a ConfigurationInitializer, and
 * initilaize later fills every field, first copying the parent's values from JDODriverRegistry so
 * the element's own attributes override them. Several string fields use the literal "null" as an
 * unset marker that their getters turn into "". A bad compliance level, missing enhancer settings
 * or an enhancer class that cannot be loaded clears isEnabled.
 */
package com.bralevo.eclipse.jdo.driver;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;
import com.bralevo.eclipse.jdo.enhancer.EnhanceRunner;
import com.bralevo.eclipse.jdo.metadata.JDOCompilant;
import com.bralevo.eclipse.jdo.ui.treeview.vendor.JDOBuilder;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.MessageDialog;
import org.osgi.framework.Bundle;

/**
 * Configuration info for a JDO driver (maps to the drivers
 * extension in the plugin.xml).
 *
 */
public class DriverConfiguration implements Cloneable, JDOBuilder {

  //Extension constants.
  private static final String NAME = "name";
  /**
   * Attribute and child element names used when reading the drivers extension element; DEPENDENT
   * carries the id of the configuration whose values are inherited.
   */
  private static final String ID = "id";
  private static final String DEPENDENT = "dependent";
  private static final String VALUE = "value";
  private static final String PLUGIN = "plugin";
  private static final String LIBRARY = "library";
  private static final String PROPERTY = "property";

  private static final String VERSION = "version";
  private static final String PROVIDER = "provider";
  private static final String VERBOSE = "verbose";

  private static final String AUTO_BUILD = "autoBuild";
  private static final String ENHANCER_CLASS_NAME = "enhancerClassName";
  private static final String ENHANCER_JAR = "enhancerJar";
  private static final String PREFIX_CLASS = "prefixClass";
  private static final String PREFIX_JDO = "prefixJDO";
  private static final String DOC_TYPE = "docType";
  private static final String JDO_COMPLIANT = "jdoCompliant";
  private static final String DRIVER_PATH = "driverPath";
  /**
   * Like LIBRARY and PROPERTY, this names a child element rather than an attribute of the driver
   * element.
   */
  private static final String METADATA_EXTENSION = "metadata";
  private static final String METADATA_VENDOR_NAME = "metadataName";
  private static final String EXTENSION_CONFIG_FILE = "extensionConfig";


  //configuration parameter
  private boolean autoBuild = true; // auto build
  /**
   * Set true by initilaize when the verbose attribute is non-empty; that attribute's value becomes
   * versboseOption.
   */
  private boolean versbose = false; // verbose enable
  /**
   * Cleared by an unknown jdoCompliant level, a failed checkConfiguration or an enhancer class
   * that cannot be loaded; JDODriverRegistry.getAllDrivers leaves out disabled configurations.
   */
  private boolean isEnabled = true; // status enable. if a configuration is wrong disable it.
  private String versboseOption = "-v";//verbose option

  private String id;        // configuration id.
  private String dependentId = ""; // parent configuration
  private DriverConfiguration dependent; // parent configuration if exist.

  /**
   * The string "null" marks an unset value here and in several fields below; the matching getters
   * return "" for it.
   */
  private String name = "null";           // driver name
  private String version = "";        // version info
  private String provider = "";       // provider info
  /**
   * Base directory for relative jar names: the driverPath attribute if present, otherwise the
   * local path of the declaring bundle's root.
   */
  private String driverPath;          // driver jar library path

  /**
   * checkConfiguration treats null, empty or the "null" marker here and in driverEnhancerJar as
   * missing.
   */
  private String enhancerClassName = "null";
  private EnhanceRunner enhanceRunner;
  private String driverEnhancerJar = "null";
  /**
   * Filled from the library named "JDO" at the end of initilaize; stays null when there is none.
   */
  private String driverJDOJar = null;

  private String prefixClass = "null";
  private String prefixMetadata = "null";
  private String metadataDocType = EclipseJDOPlugin.getResourceString(
      "SYSTEM \"file:/javax/jdo/jdo.dtd\"");
  /**
   * Default compliance level until a jdoCompliant attribute or an inherited value replaces it.
   */
  private JDOCompilant jDOCompliant = JDOCompilant.get("1.0.0");
  private String metadataName;
  private String extensionConfig;

  /**
   * Filled from child elements: metadata and property children store name to value, library
   * children store name to resolved jar path.
   */
  private Properties metadataExtensions = new Properties();
  private Properties jars = new Properties();

  private Properties properties = new Properties();
  //The bundle associated to this configuration
  private Bundle bundle;

  /**
   * Copy constructor.
   * @param orginal
   */
  protected DriverConfiguration(DriverConfiguration orginal) {
    // Used by clone; the result shares the enhancer runner object but holds its own property
    // tables.
    this.copyFrom(orginal);
  }

  /**
   * Scalar values are read through getters, so a "null" marker in the original arrives here as "".
   * Calling getEnhanceRunner on the original may load its enhancer class and, on failure, disable
   * the original. bundle, driverPath, driverJDOJar and isEnabled are not copied.
   */
  protected void copyFrom(DriverConfiguration orginal) {
    id = orginal.getId();
    dependentId = orginal.getDependentId();
    dependent = orginal.getDependent();
    name = orginal.getName();
    autoBuild = orginal.isAutoBuild();
    versbose = orginal.isVersbose();
    versboseOption = orginal.getVersboseOption();
    version = orginal.getVersion();
    provider = orginal.getProvider();
    enhancerClassName = orginal.getEnhancerClassName();
    enhanceRunner = orginal.getEnhanceRunner();
    driverEnhancerJar = orginal.getDriverEnhancerJar();
    prefixClass = orginal.getPrefixClass();
    prefixMetadata = orginal.getPrefixMetadata();
    metadataDocType = orginal.getMetadataDocType();
    jDOCompliant = orginal.getJDOCompliant();
    metadataName = orginal.getMetadataName();
    extensionConfig = orginal.getExtensionConfig();

    // The three tables are cloned so that entries added to this object, as initilaize does for a
    // child, leave the parent's tables unchanged.
    metadataExtensions = (Properties)orginal.metadataExtensions.clone();
    jars = (Properties)orginal.jars.clone();
    properties = (Properties)orginal.properties.clone();
  }

  /**
   * Create a new driver configuration using a extension configuration element
   * @param config
   */
  public DriverConfiguration(IConfigurationElement config) {
    // Only the id is read here, so all configurations can be indexed by id before any dependency
    // is resolved.
    String[] names = config.getAttributeNames();
    for (int i = 0; i < names.length; i++) {
      if (names[i].equals(ID)) {
        id = config.getAttribute(names[i]);
      }
    }
  }

  public void initializeDependent(ConfigurationInitializer initializer,
                                  IConfigurationElement member) {
    // The declaring bundle's location is used only in the error message below.
    IExtension ext = member.getDeclaringExtension();
    String pluginId = ext.getNamespace();
    Bundle bundle = Platform.getBundle(pluginId);
    URL location = bundle.getEntry("/");
    String[] names = member.getAttributeNames();
    for (int i = 0; i < names.length; i++) {
      if (names[i].equals(DEPENDENT)) {
        String dependentID = member.getAttribute(names[i]);
        DriverConfiguration configuration = initializer.getDriver(
            dependentID);
        if (configuration == null) {
          MessageDialog.openError(EclipseJDOPlugin.getShell(),
                                  EclipseJDOPlugin.getResourceString(
              "Dialog.error.title"),
                                  EclipseJDOPlugin.getFormattedString(
              "JDODriver.configuration.error.dependent.nofound", dependentID,
              location.toString()));
        }
        // When the parent id is unknown, ConfigurationInitializer.getDriver returns null and this
        // node is filed under a null key; the initializer's second pass skips that key, so the
        // node is initialised in its third pass without a parent.
        initializer.addSubNode(dependentID, this);
      }
    }
  }

  /**
   * Initiliase the values of the driver with the configuration element
   * @param config
   */
  public void initilaize(IConfigurationElement config) {
    IExtension ext = config.getDeclaringExtension();
    String pluginId = ext.getNamespace();
    // Kept so getEnhanceRunner can load the enhancer class through this bundle.
    bundle = Platform.getBundle(pluginId);
    URL location = bundle.getEntry("/");
    String[] names = config.getAttributeNames();
    // pre initiliase default values in case of dependency
    //init driver path
    for (int i = 0; i < names.length; i++) {
      if (names[i].equals(DRIVER_PATH)) {
        driverPath = config.getAttribute(names[i]);
      } else if (names[i].equals(DEPENDENT)) {
        String dependentID = config.getAttribute(names[i]);
        // During registry building this reads the map the initializer is filling, so the parent is
        // found only if it was initialised earlier; the initializer walks parents before children
        // for that reason.
        DriverConfiguration configuration = JDODriverRegistry.getDriver(
            dependentID);
        if (configuration != null) {
          // Copying first lets the attribute loop below override inherited values. It also
          // overwrites id with the parent's id, which the loop below restores from the ID
          // attribute.
          this.copyFrom(configuration);
        }
      }
    }
    if (driverPath == null) {
      try {
        // Platform.resolve turns the bundle entry URL into a local file URL whose path becomes the
        // default base directory.
        URL localURL = Platform.resolve(location);
        driverPath = new Path(localURL.getPath()).toOSString();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    // initilaise all values
    for (int i = 0; i < names.length; i++) {
      if (names[i].equals(ID)) {
        id = config.getAttribute(names[i]);
      } else if (names[i].equals(NAME)) {
        name = config.getAttribute(names[i]);
      } else if (names[i].equals(VERSION)) {
        version = config.getAttribute(names[i]);
      } else if (names[i].equals(PROVIDER)) {
        provider = config.getAttribute(names[i]);
      } else if (names[i].equals(VERBOSE)) {
        versboseOption = config.getAttribute(names[i]);
        // An empty verbose attribute turns verbose output off; any other value is the option
        // passed on.
        versbose = versboseOption.length() > 0;
      } else if (names[i].equals(AUTO_BUILD)) {
        // Boolean from a string is true only for "true", ignoring case; any other text gives
        // false.
        autoBuild = new Boolean(config.getAttribute(names[i])).
            booleanValue();
      } else if (names[i].equals(ENHANCER_CLASS_NAME)) {
        setEnhancerClass(config.getAttribute(names[i]));
      } else if (names[i].equals(ENHANCER_JAR)) {
        String value = config.getAttribute(names[i]);
        // A relative name joins driverPath; the location branch of computeJarPath applies only if
        // driverPath is still null after resolving failed.
        value = computeJarPath(location, driverPath, value);
        driverEnhancerJar = value;
      } else if (names[i].equals(PREFIX_CLASS)) {
        prefixClass = config.getAttribute(names[i]);
      } else if (names[i].equals(PREFIX_JDO)) {
        prefixMetadata = config.getAttribute(names[i]);
      } else if (names[i].equals(DOC_TYPE)) {
        metadataDocType = config.getAttribute(names[i]);
      } else if (names[i].equals(JDO_COMPLIANT)) {
        String jdoCompliantName = config.getAttribute(names[i]);
        JDOCompilant compliant = JDOCompilant.get(jdoCompliantName);
        // An unknown level shows an error, disables the configuration and still stores null as the
        // level.
        if (compliant == null) {
          MessageDialog.openError(EclipseJDOPlugin.getShell(),
                                  EclipseJDOPlugin.getResourceString(
              "Dialog.error.title"),
                                  EclipseJDOPlugin.getFormattedString(
              "JDODriver.configuration.error.jdoCompliant", jdoCompliantName));
          isEnabled = false;
        }
        jDOCompliant = compliant;
      } else if (names[i].equals(METADATA_VENDOR_NAME)) {
        metadataName = config.getAttribute(names[i]);
      } else if (names[i].equals(EXTENSION_CONFIG_FILE)) {
        extensionConfig = config.getAttribute(names[i]);
      }
    }

    IConfigurationElement[] children = config.getChildren();
    for (int i = 0; i < children.length; i++) {
      IConfigurationElement child = children[i];
      if (child.getName().equals(METADATA_EXTENSION)) {
        // Properties rejects null keys and values, so a metadata or property child missing name or
        // value throws NullPointerException.
        metadataExtensions.put(child.getAttribute(NAME),
                               child.getAttribute(VALUE));
      } else if (child.getName().equals(PROPERTY)) {
        properties.put(child.getAttribute(NAME), child.getAttribute(VALUE));
      } else if (child.getName().equals(LIBRARY)) {
        String value = child.getAttribute(VALUE);
        pluginId = child.getAttribute(PLUGIN);
        if (pluginId != null) {
          URL pluginLocation;
	  // A plugin attribute names another bundle, whose root the library name resolves against.
	  pluginLocation = Platform.getBundle(pluginId).getEntry("/");
          // With a plugin attribute, the name resolves against that plugin's root rather than
          // against driverPath.
          value = computeJarPath(pluginLocation, null, value);
        } else {
          value = computeJarPath(location, driverPath, value);
        }
        jars.put(child.getAttribute(NAME), value);
      }
    }
    // The jar registered under the library name "JDO" becomes the JDO library path.
    driverJDOJar = (String)jars.get("JDO");

    // test contrainst.
    boolean ok = checkConfiguration();
    // The check can only clear isEnabled; a configuration already disabled earlier is never
    // re-enabled here.
    if (isEnabled && !ok) {
      isEnabled = ok;
    }
  }

  /**
   * Example: with neither enhancer class nor enhancer jar set, the error shows
   * "(enhancerClassName,enhancerJar)" and false is returned.
   */
  protected boolean checkConfiguration() {
    ArrayList missing = new ArrayList();
    if (enhancerClassName == null || enhancerClassName.length() == 0 ||
        enhancerClassName.equals("null")) {
      missing.add("enhancerClassName");
    }
    if (driverEnhancerJar == null || driverEnhancerJar.length() == 0 ||
        driverEnhancerJar.equals("null")) {
      missing.add("enhancerJar");
    }
    if (!missing.isEmpty()) {
      StringBuffer buffer = new StringBuffer();
      buffer.append("(");
      for (Iterator i = missing.iterator(); i.hasNext();) {
        String element = (String)i.next();
        buffer.append(element);
        if (i.hasNext()) {
          buffer.append(",");
        }
      }
      buffer.append(")");
      MessageDialog.openError(EclipseJDOPlugin.getShell(),
                              EclipseJDOPlugin.getResourceString(
          "Dialog.error.title"),
                              EclipseJDOPlugin.getFormattedString(
          "JDODriver.configuration.error.attributes.missing", buffer.toString()));
    }
    return missing.isEmpty();
  }

  /**
   * Absolute names are returned unchanged; relative ones join driverPath with the platform
   * separator, adding one only when driverPath lacks a trailing one, e.g. "/opt/drv" and
   * "lib/e.jar" give "/opt/drv/lib/e.jar". Without driverPath the name resolves against location
   * and becomes a local file path; an IOException there yields "".
   */
  public static String computeJarPath(URL location,
                                      String driverPath, String name) {
    String jarPath = "";
    try {
      Path namePath = new Path(name);
      if (namePath.isAbsolute()) {
        return name;
      } else {
        if (driverPath != null) {
          String fileSeparator = System.getProperty("file.separator");
          if (driverPath.endsWith(fileSeparator)) {
            return driverPath + name;
          } else {
            return driverPath + fileSeparator + name;
          }
        } else {
          URL installURL = new URL(location, name);
          URL localURL = Platform.asLocalURL(installURL);
          jarPath = new Path(localURL.getPath()).toOSString();
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return jarPath;
  }

  /**
   * Builds the copy through the copy constructor rather than Object.clone.
   */
  public synchronized Object clone() {
    return new DriverConfiguration(this);
  }

  public String getName() {
    if (name.equalsIgnoreCase("null"))
      return "";
    return name;
  }

  public String getEnhancerClassName() {
    if (enhancerClassName.equalsIgnoreCase("null"))
      return "";
    return enhancerClassName;
  }


  /**
   * Loads and instantiates the enhancer class once and caches it. Needs bundle, which only
   * initilaize sets; an unset class name gives "", which fails to load. A failure shows an error,
   * disables the configuration and leaves the runner null, and later calls do not retry because
   * the configuration is disabled.
   */
  public EnhanceRunner getEnhanceRunner() {
    if (enhanceRunner == null && isEnabled) {
      String name = getEnhancerClassName();
      try {
        Class enhanceClass = bundle.loadClass(name);
        enhanceRunner = (EnhanceRunner)enhanceClass.newInstance();
      } catch (Exception e) {
        MessageDialog.openError(EclipseJDOPlugin.getShell(),
                                EclipseJDOPlugin.getResourceString(
            "Dialog.error.title"),
                                EclipseJDOPlugin.getFormattedString(
            "JDODriver.configuration.error.enhancer.class.noFound", name));
        isEnabled = false;
        e.printStackTrace();
      }
    }
    return enhanceRunner;
  }


  public String getDriverEnhancerJar() {
    if (driverEnhancerJar.equalsIgnoreCase("null")) {
      return "";
    }
    return driverEnhancerJar;
  }

  public String getPrefixClass() {
    if (prefixClass.equalsIgnoreCase("null")) {
      return "";
    }
    return prefixClass;
  }

  public String getPrefixMetadata() {
    if (prefixMetadata.equalsIgnoreCase("null")) {
      return "";
    }
    return prefixMetadata;
  }

  public String getPMFactory() {
    String value = properties.getProperty(
        "javax.jdo.PersistenceManagerFactoryClass");
    if (value == null)
      return "";
    return value;
  }

  /**
   * Order follows the Properties table's iteration order, not the order of the library children.
   */
  public String[] getJars() {
    String[] array = new String[jars.size()];
    jars.values().toArray(array);
    return array;
  }


  public void setName(String name) {
    // An empty name is stored as the "null" marker, which getName turns back into "".
    if (name.equalsIgnoreCase("")) {
      this.name = "null";
    } else {
      this.name = name;
    }
  }


  public void setEnhancerClass(String className) {
    if (className == null || className.equalsIgnoreCase("")) {
      // Dropping the cached runner on any change of class name makes the next getEnhanceRunner
      // load the new class; setting the same name keeps it.
      enhancerClassName = "null";
      enhanceRunner = null;
    } else if (!className.equals(enhancerClassName)) {
      enhancerClassName = className;
      enhanceRunner = null;
    }
  }

  /**
   * Set the driver enhance jar
   * @param jar
   */
  public void setDriverEnhancerJar(String jar) {
    if (jar.equalsIgnoreCase("")) {
      driverEnhancerJar = "null";
    } else {
      driverEnhancerJar = jar;
    }
  }

  public void setPrefixClass(String prefix) {
    if (prefix.equalsIgnoreCase("")) {
      prefixClass = "null";
    } else {
      prefixClass = prefix;
    }
  }

  public void setPrefixMetadata(String prefix) {
    if (prefix.equalsIgnoreCase("")) {
      prefixMetadata = "null";
    } else {
      prefixMetadata = prefix;
    }
  }

  public void setPMFactory(String value) {
    // Properties.setProperty rejects null, so a null value throws NullPointerException.
    properties.setProperty("javax.jdo.PersistenceManagerFactoryClass", value);
  }

  public String toString() {
    // Uses the raw fields, so unset values appear as "null"; each jar path is followed by a comma,
    // including the last.
    String config = name + "=" + enhancerClassName +
        "@" + driverEnhancerJar +
        "&" + prefixClass +
        "#" + prefixMetadata +
        "|" + metadataDocType +
        "^" + jDOCompliant + "$";
    for (String jar : getJars()) {
      config += jar + ",";
    }
    return config;
  }

  public boolean isAutoBuild() {
    return autoBuild;
  }

  public boolean isVersbose() {
    return versbose;
  }

  public String getVersboseOption() {
    return versboseOption;
  }

  public void setAutoBuild(boolean autoBuild) {
    this.autoBuild = autoBuild;
  }

  public void setEnableVerbose(boolean verbose) {
    this.versbose = verbose;
  }

  public String getMetadataDocType() {
    return metadataDocType;
  }

  public void setMetadataDocType(String docType) {
    this.metadataDocType = docType;
  }

  public String getMetadataName() {
    return metadataName;
  }

  public void setMetadataName(String metadataName) {
    this.metadataName = metadataName;
  }

  public Map getMetadataExtensions() {
    // Returns a copy, so callers cannot change this configuration's metadata extensions.
    return (Map)this.metadataExtensions.clone();
  }

  public void setVersboseOption(String option) {
    versboseOption = option;
  }

  public JDOCompilant getJDOCompliant() {
    return jDOCompliant;
  }

  public void setJDOCompliant(JDOCompilant compliant) {
    jDOCompliant = compliant;
  }


  public String getId() {
    return id;
  }

  public String getProvider() {
    return provider;
  }

  public String getVersion() {
    return version;
  }

  public String getDriverPath() {
    return driverPath;
  }

  public boolean isEnabled() {
    return isEnabled;
  }

  public DriverConfiguration getDependent() {
    return dependent;
  }

  public String getDependentId() {
    return dependentId;
  }

  /**
   * JDO JAR library
   * @return the jar path or null
   */
  public String getDriverJDOJar() {
    return driverJDOJar;
  }

  public String getExtensionConfig() {
    return extensionConfig;
  }

  public void setExtensionConfig(String extensionConfig) {
    this.extensionConfig = extensionConfig;
  }

  public Bundle getBundle() {
    return bundle;
  }
}
