/*
 * Reads and writes JDO metadata documents that have no namespace, mapping their unqualified
 * elements to MetadataPackage both through a shared XMLMap in the default options and through each
 * new helper, with loading done by DTDXMLLoadImpl.
 */
package com.bralevo.eclipse.jdo.xml.resources;

import com.bralevo.eclipse.jdo.metadata.MetadataPackage;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLLoad;
import org.eclipse.emf.ecore.xmi.XMLResource.XMLMap;
import org.eclipse.emf.ecore.xmi.XMLSave;
import org.eclipse.emf.ecore.xmi.impl.XMLMapImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

public class DTDXMLResourceImpl extends XMLResourceImpl {

  static XMLMap xmlMap = null;

  /**
   * Created on the first call, then shared by every resource of this class.
   */
  static XMLMap getMetadataMap() {
    if(xmlMap == null) {
      xmlMap = new XMLMapImpl();
      xmlMap.setNoNamespacePackage(MetadataPackage.eINSTANCE);
    }
    return xmlMap;
  }

  /**
   * Unlike the URI constructor, this one puts no XML map into the default options.
   */
  protected DTDXMLResourceImpl() {
  }

  /**
   * @param uri a URI for the resource.
   */
  public DTDXMLResourceImpl(URI uri) {
    super(uri);
    // Save and load get the same map, so both directions use one mapping of elements to
    // MetadataPackage.
    getDefaultSaveOptions().put(OPTION_XML_MAP, getMetadataMap());
    getDefaultLoadOptions().put(OPTION_XML_MAP, getMetadataMap());
  }

  protected XMLLoad createXMLLoad() {
    XMLHelper helper = createXMLHelper();
    helper.setNoNamespacePackage(MetadataPackage.eINSTANCE);
    return new DTDXMLLoadImpl(helper);
  }

  protected XMLSave createXMLSave() {
    XMLHelper helper = createXMLHelper();
    helper.setNoNamespacePackage(MetadataPackage.eINSTANCE);
    return new DTDXMLSaveImpl(helper);
  }
}
