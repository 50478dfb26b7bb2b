/*
 * Adds a name to the shared metadata base; packages, classes and fields extend it.
 */
package com.bralevo.eclipse.jdo.metadata;

public interface JDOModelElement extends JDOObject {
    
    String getName();

    void setName(String name);

}
