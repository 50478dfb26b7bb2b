/*
 * Describes a map-valued field: its key and value type names, each with its own three-valued
 * embedding flag, plus extensions.
 */
package com.bralevo.eclipse.jdo.metadata;

import org.eclipse.emf.common.util.EList;

public interface JDOMap extends JDOObject {

    String getKeyType();

    void setKeyType(String value);

    JDOBoolean getEmbeddedKey();

    void setEmbeddedKey(JDOBoolean value);

    String getValueType();

    void setValueType(String value);

    JDOBoolean getEmbeddedValue();

    void setEmbeddedValue(JDOBoolean value);

    EList getExtensions();

}
