/*
 * Describes an array-valued field: whether its elements are embedded, held as a three-valued
 * JDOBoolean.
 */
package com.bralevo.eclipse.jdo.metadata;

import org.eclipse.emf.common.util.EList;

public interface JDOArray extends JDOObject {

    JDOBoolean getEmbeddedElement();

    void setEmbeddedElement(JDOBoolean value);

    EList getExtensions();

}
