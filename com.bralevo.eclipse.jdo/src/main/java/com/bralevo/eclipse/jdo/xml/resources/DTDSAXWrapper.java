package com.bralevo.eclipse.jdo.xml.resources;

import java.io.ByteArrayInputStream;

import org.eclipse.emf.ecore.xmi.impl.SAXWrapper;
import org.eclipse.emf.ecore.xmi.impl.XMLHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class DTDSAXWrapper extends SAXWrapper {

  public DTDSAXWrapper(XMLHandler handler) {
    super(handler);
  }

  // Hands the parser an empty jdo.dtd so it is not loaded from the system id.
  public InputSource resolveEntity(String publicId, String systemId) throws SAXException {
    // A null system id throws here. Any DTD other than jdo.dtd gets null, so the parser resolves
    // it normally.
    if(systemId.endsWith("jdo.dtd")) {
      return new InputSource(new ByteArrayInputStream(new byte[]{}));
    } else {
      return null;
    }
  }
}
