/*
 * Creates each metadata element type and hands back interface types, so callers work against the
 * interfaces rather than the implementation classes.
 */
package com.bralevo.eclipse.jdo.metadata;

import com.bralevo.eclipse.jdo.metadata.impl.MetadataFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface MetadataFactory extends EFactory 
{    
    /**
     * A single shared factory, created when the interface is initialized. As an interface field it
     * is implicitly public, static and final.
     */
    MetadataFactory eINSTANCE = new MetadataFactoryImpl();

    JDOPackage createJDOPackage();
    JDOClass createJDOClass();
    JDOField createJDOField();
    JDOExtension createJDOExtension();
    JDOCollection createJDOCollection();
    JDOMap createJDOMap();
    JDOArray createJDOArray();
    JDOFile createJDOFile();

    MetadataPackage getMetadataPackage();

}
