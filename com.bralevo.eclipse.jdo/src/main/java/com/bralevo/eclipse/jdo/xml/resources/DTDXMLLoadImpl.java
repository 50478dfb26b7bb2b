/*
 * Plugs DTDSAXWrapper into EMF XML loading, so the parser gets an empty jdo.dtd instead of reading
 * it from its system id.
 */
package com.bralevo.eclipse.jdo.xml.resources;

import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.impl.SAXXMLHandler;
import org.eclipse.emf.ecore.xmi.impl.XMLLoadImpl;
import org.xml.sax.helpers.DefaultHandler;

public class DTDXMLLoadImpl extends XMLLoadImpl {
  public DTDXMLLoadImpl(XMLHelper helper) {
    super(helper);
  }

  protected DefaultHandler makeDefaultHandler() {
    // The wrapped SAXXMLHandler builds the objects from the inherited resource, helper and options
    // fields.
    return new DTDSAXWrapper(new SAXXMLHandler(resource, helper, options));
  }
}
