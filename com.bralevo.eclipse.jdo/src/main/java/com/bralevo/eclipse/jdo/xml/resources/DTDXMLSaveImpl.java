/*
 * Saves EMF resources as XML just as XMLSaveImpl does, but adds a DOCTYPE for the jdo root
 * element, chosen per resource.
 */
package com.bralevo.eclipse.jdo.xml.resources;

import com.bralevo.eclipse.jdo.IEclipseJDOConstants;
import com.bralevo.eclipse.jdo.project.JDOProjectHelper;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.impl.XMLSaveImpl;

public class DTDXMLSaveImpl extends XMLSaveImpl {

  public DTDXMLSaveImpl(XMLHelper helper) {
    super(helper);
  }

  /**
   * Writes the DOCTYPE of the resource's project driver between the XML declaration and the root
   * element.
   */
  protected Object writeTopObject(EObject top) {
    String docType = null;
    Resource resource = helper.getResource();
    // Only platform resource URIs are passed to JDOProjectHelper; other resources, and a null or
    // empty answer, fall back to METADATA_DOC_TYPE.
    if (resource != null && resource.getURI() != null && resource.getURI().isPlatformResource()) {
      docType = JDOProjectHelper.findMetadataDocType(resource);
    }
    if (docType == null || docType.length() == 0) {
      docType = IEclipseJDOConstants.METADATA_DOC_TYPE;
    }
    // The text goes in exactly as found, so it must already hold all of the declaration that
    // follows the name jdo.
    doc.add("<!DOCTYPE jdo " + docType + ">");
    doc.addLine();
    return super.writeTopObject(top);
  }
}
