package com.bralevo.eclipse.jdo.driver;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * Holds every configuration from the driver extension point, keyed by id, built once on first
 * access.
 */
public class JDODriverRegistry {

  private static final String EXTENSION_POINT =
      "com.bralevo.eclipse.jdo.driver";

  private static HashMap driverRegistry;

  /**
   * The MissingExtensionException exception is thrown if a required extension
   * is not present.
   */
  private static class MissingExtensionException extends RuntimeException {

    /**
     * Constructor.
     */
    public MissingExtensionException() {
      super();

    }

    /**
     * Constructor.
     * @param msg The error message.
     */
    public MissingExtensionException(String msg) {
      super(msg);
    }
  }

  /** Retrieve all registered drivers from the extension point
   * and return them as a List of DriverConfiguration objects
   */
  public static List getAllDrivers() {
    if (driverRegistry == null) {
      processExtensionPoint();
    }
    ArrayList drivers = new ArrayList();
    for (Iterator i = driverRegistry.values().iterator(); i.hasNext();) {
      DriverConfiguration config = (DriverConfiguration)i.next();
      // Disabled configurations are left out here, but getDriversMap and getDriver still return
      // them.
      if (config.isEnabled())
        drivers.add(config);
    }
    return drivers;
  }

  public static HashMap getDriversMap() {
    if (driverRegistry == null) {
      processExtensionPoint();
    }
    return driverRegistry;
  }

  public static DriverConfiguration getDriver(String id) {
    if (driverRegistry == null) {
      processExtensionPoint();
    }
    // A null id or the name "Reference(Sun)" maps to the Sun driver id.
    if (id == null || id.equals("Reference(Sun)"))
      id = "com.bralevo.eclipse.jdo.driver.sun";
    return (DriverConfiguration)driverRegistry.get(id);
  }

  /** Extract the driver information from the extension point
   *  and populate the static dictionary driverRegistry.
   */
  private static void processExtensionPoint() {
    // Assigned before initialisation because DriverConfiguration.initilaize calls getDriver to
    // find parents. A non-null map keeps that call from starting processing again and lets it see
    // parents already registered.
    driverRegistry = new HashMap();
    IExtensionRegistry registry = Platform.getExtensionRegistry();
    IExtensionPoint extensionPoint = registry.getExtensionPoint(
        EXTENSION_POINT);
    IConfigurationElement[] members = extensionPoint.
        getConfigurationElements();
    try {
      // First loop through and create each DriverConfiguration object.
      // Next loop through again so we can add working driver objects
      // to the registry since we can only add drivers for which we
      // have correct driver dependencies
      ConfigurationInitializer initializer = new ConfigurationInitializer();
      for (int m = 0; m < members.length; m++) {
        IConfigurationElement member = members[m];
        // Construction reads only the id. All other attributes wait for initialize, which orders
        // parents before children.
        DriverConfiguration driver = new DriverConfiguration(member);
        initializer.putDriver(driver, driver);
        initializer.putData(driver, member);
      }
      initializer.initialize(driverRegistry);
    } catch (MissingExtensionException e) {
      String title = "Eclipse JDO Fatal error";

      MessageDialog.openError(EclipseJDOPlugin.getShell(), title, e.getMessage());
    }
  }
}
