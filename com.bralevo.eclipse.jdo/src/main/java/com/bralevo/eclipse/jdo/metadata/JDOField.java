/*
 * Describes one field of a persistent class. Flags that may be left unset use the three-valued
 * JDOBoolean, persistence and null handling use their own enumerations, and container-typed fields
 * carry array, collection or map details, each with its own extensions.
 */
package com.bralevo.eclipse.jdo.metadata;

import org.eclipse.emf.common.util.EList;

public interface JDOField extends JDOModelElement {
    
    boolean isPrimaryKey();

    void setPrimaryKey(boolean flag);

    JDOBoolean getDefaultFetchGroup();

    void setDefaultFetchGroup(JDOBoolean value);

    JDOBoolean getEmbedded();

    void setEmbedded(JDOBoolean value);

    JDOPersistenceModifier getPersistenceModifier();

    void setPersistenceModifier(JDOPersistenceModifier value);

    JDONullValue getNullValue();

    void setNullValue(JDONullValue value);

    EList getExtensions();

    JDOArray getArray();

    void setArray(JDOArray value);

    JDOCollection getCollection();

    void setCollection(JDOCollection value);

    JDOMap getMap();

    void setMap(JDOMap value);

}
