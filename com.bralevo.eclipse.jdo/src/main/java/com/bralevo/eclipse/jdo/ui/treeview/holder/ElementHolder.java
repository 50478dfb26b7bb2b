package com.bralevo.eclipse.jdo.ui.treeview.holder;

import com.bralevo.eclipse.jdo.metadata.JDOObject;
import com.bralevo.eclipse.jdo.ui.treeview.structuredExtension.StructuredExtension;

import java.util.List;
import java.util.Map;

/**
 * Node of the extension tree view. A ModelHolder is the single root above a StandardHolder, whose
 * children are ExtensionsHolders that nest further ExtensionsHolders.
 */
public interface ElementHolder {

    /**
     * Get the child list of the ElementHolder.
     */
    public  List getChilden();

    /**
     * Return the parent element.
     *
     * @return parent holder
     */
    public ElementHolder getParent();

    /**
     * Get the name of the actual holder
     * @return name
     */
    public String getName();

    /**
     * add Extension to the holder
     * @param extension
     */
    public void addExtension(StructuredExtension extension);

    /**
     * Return the map of of extensions that can be applied to the holder.
     * @return extensions
     */
    public Map getApplicableExtensions();


    /**
     * Among the holders here, only ExtensionsHolder returns true; the root and element holders
     * return false.
     */
    public boolean canRemoveStereotype();
    /**
     * Remove jdoextension from holder.
     * @param extensionsHolder
     */
    public void removeExtension(ElementHolder extensionsHolder);

    /**
     * get the JDOObject the holder represent
     * @return JDOObject
     */
    public JDOObject getJDOObject();


    /**
     * an info text about the ElementHolder
     * @return info text
     */
    public String getInfo();

}
