package com.bralevo.eclipse.jdo.driver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Dictionary to initiliase the driver configuration.
 * Driver configurations are defined in the extension point. But, they can
 * inherit from other element in the same extension. So the order matters.
 *
 * To deal with that. This dictionary store all nodes, to initalize them, and
 * nodes that define dependencies.
 */
public class ConfigurationInitializer {

  /**
   * Map associating a driver definition to a list of subnodes
   */
  HashMap nodeMap = new HashMap();
  /**
   * Map associating a driver definition, to the node to parse.
   */
  HashMap dataMap = new HashMap();
  /**
   * Map associating a definition id, to the driver
   */
  HashMap driverMap = new HashMap();

  public ConfigurationInitializer() {
  }

  public IConfigurationElement getData(DriverConfiguration driver) {
    return (IConfigurationElement)dataMap.get(driver);
  }

  public void putData(DriverConfiguration driver, IConfigurationElement data) {
    dataMap.put(driver, data);
  }

  /**
   * Looks up by the given configuration's id, so any instance with the same id finds the
   * registered one.
   */
  public DriverConfiguration getDriver(DriverConfiguration driver) {
    return (DriverConfiguration)driverMap.get(driver.getId());
  }

  public DriverConfiguration getDriver(String id) {
    return (DriverConfiguration)driverMap.get(id);
  }

  public void putDriver(DriverConfiguration driver, DriverConfiguration data) {
    driverMap.put(driver.getId(), data);
  }

  public List getSubNodes(DriverConfiguration driver) {
    return (List)nodeMap.get(driver);
  }

  /**
   * The id names the parent. Children are grouped under that parent instance, in the order they
   * are added.
   */
  public void addSubNode(String id, DriverConfiguration subNode) {
    DriverConfiguration driver = getDriver(id);
    List nodes = (List)nodeMap.get(driver);
    if (nodes == null) {
      nodes = new ArrayList();
      nodeMap.put(driver, nodes);
    }
    nodes.add(subNode);
  }

  /**
   * Initiliase all registry definitions
   * @param driverRegistry hashMap to be initilaised, without dependencies
   */
  public void initialize(HashMap driverRegistry) {
    // init dependencies
    for (Iterator i = driverMap.values().iterator(); i.hasNext();) {
      // Pass 1 only records parent-child links. No configuration is initialised yet.
      DriverConfiguration element = (DriverConfiguration)i.next();
      IConfigurationElement member = getData(element);
      element.initializeDependent(this, member);
    }
    // init sub nodes
    for (Iterator i = nodeMap.keySet().iterator(); i.hasNext();) {
      // Pass 2 starts from every parent that is no child itself, so each parent is initialised and
      // registered before its children, which copy their values from it through the registry.
      DriverConfiguration element = (DriverConfiguration)i.next();
      boolean isSubNode = false;
      for (Iterator j = nodeMap.values().iterator(); j.hasNext();) {
        isSubNode |= ((List)j.next()).contains(element);
      }
      if (element != null && !isSubNode)
        initializeSubNode(driverRegistry, element);
    }
    // init independent nodes
    for (Iterator i = driverMap.values().iterator(); i.hasNext();) {
      // Pass 3 picks up configurations with neither parent nor children. The registry check skips
      // those already done.
      DriverConfiguration element = (DriverConfiguration)i.next();
      IConfigurationElement member = getData(element);
      String id = element.getId();
      if (!driverRegistry.containsKey(id)) {
        element.initilaize(member);
        driverRegistry.put(id, element);
      }
    }
  }

  /**
   * Initialise the given node, then recursively the nodes depending on it.
   */
  public void initializeSubNode(HashMap driverRegistry,
                                DriverConfiguration element) {
    // An id already in the registry is not initialised again.
    String id = element.getId();
    if (driverRegistry.containsKey(id))
      return;
    IConfigurationElement member = getData(element);
    element.initilaize(member);
    // Registered before recursing so that children looking up this id find it populated.
    driverRegistry.put(id, element);
    List l = getSubNodes(element);
    if (l != null) {
      for (Iterator i = l.iterator(); i.hasNext();) {
        DriverConfiguration node = (DriverConfiguration)i.next();
        initializeSubNode(driverRegistry, node);
      }
    }
  }
}
