package com.bralevo.eclipse.jdo.metadata;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;

/**
 * Root of the metadata tree, both an EMF object and package. It holds the packages, which
 * findPackage searches by name, and file-level extensions.
 */
public interface JDOFile extends EObject, EPackage {
    
    EList getPackages();

    EList getExtensions();
    
    boolean isEmpty();
    
    void shrink();


    JDOPackage findPackage(String name);

}
