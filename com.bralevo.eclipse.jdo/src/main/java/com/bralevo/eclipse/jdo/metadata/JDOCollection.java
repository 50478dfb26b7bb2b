/*
 * Describes a collection-valued field: its element type name and whether elements are embedded, as
 * a three-valued JDOBoolean.
 */
package com.bralevo.eclipse.jdo.metadata;

import org.eclipse.emf.common.util.EList;

public interface JDOCollection extends JDOObject {

    String getElementType();

    void setElementType(String value);

    JDOBoolean getEmbeddedElemnt();

    void setEmbeddedElemnt(JDOBoolean value);

    EList getExtensions();

}
