/*
 * Creates DTDXMLResourceImpl resources for EMF, with change notifications turned off while they
 * load.
 */
package com.bralevo.eclipse.jdo.xml.resources;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;

public class JDOResourceFactory extends ResourceFactoryImpl {
  /**
   * Creates an instance of the resource.
   */
  public Resource createResource(URI uri) {
    // The cast below holds only because createResourceGen returns a DTDXMLResourceImpl; making it
    // return another type would break it.
    Resource result = createResourceGen(uri);
    ((DTDXMLResourceImpl) result).getDefaultLoadOptions().put(
        XMLResource.OPTION_DISABLE_NOTIFY,
        Boolean.TRUE);
    return result;
  }

  public Resource createResourceGen(URI uri) {
    Resource result = new DTDXMLResourceImpl(uri);
    return result;
  }
}
