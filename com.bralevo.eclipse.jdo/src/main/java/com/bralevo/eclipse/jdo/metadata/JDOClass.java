/*
 * Describes one persistent class inside a package, holding class-level identity and inheritance
 * settings plus its list of field metadata, which findField searches by name.
 */
package com.bralevo.eclipse.jdo.metadata;

import org.eclipse.emf.common.util.EList;

public interface JDOClass extends JDOModelElement {
    
    String getObjectIdClass();

    void setObjectIdClass(String value);

    boolean isRequiresExtent();

    void setRequiresExtent(boolean value);

    String getPersistenceCapableSuperclass();

    void setPersistenceCapableSuperclass(String value);

    JDOIdentityType getIdentityType();

    void setIdentityType(JDOIdentityType value);

    EList getFields();

    EList getExtensions();

    JDOField findField(String name);

}
