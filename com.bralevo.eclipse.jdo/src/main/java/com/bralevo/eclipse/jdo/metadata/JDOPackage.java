/*
 * A named package of class metadata, with findClass looking a class up by name.
 */
package com.bralevo.eclipse.jdo.metadata;

import org.eclipse.emf.common.util.EList;

public interface JDOPackage extends JDOModelElement {
    
    EList getClasses();

    EList getExtensions();

    JDOClass findClass(String name);

}
