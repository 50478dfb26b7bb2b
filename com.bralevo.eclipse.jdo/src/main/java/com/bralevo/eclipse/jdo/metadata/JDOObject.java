/*
 * Base EMF type for the metadata elements, adding extensions, an emptiness check and shrinking.
 */
package com.bralevo.eclipse.jdo.metadata;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface JDOObject extends EObject {
    
    EList getExtensions();

    boolean isEmpty();  
            
    void shrink();
    
}
