/*
 * Wraps one JDOExtension as a tree node whose children are holders for the extensions nested
 * inside it. Each child is paired with the SubExtension stored under its key in this holder's
 * applicable map, and that SubExtension's sub-level map becomes the child's applicable map, so
 * descriptions descend the tree one level at a time. getChilden caches its result and rebuilds it
 * only when the live extension list no longer equals the copy taken at the last build.
 * addExtension and removeExtension edit the held extension's list directly, so the next getChilden
 * call sees the change and rebuilds.
 */
package com.bralevo.eclipse.jdo.ui.treeview.holder;

import com.bralevo.eclipse.jdo.metadata.JDOExtension;
import com.bralevo.eclipse.jdo.metadata.JDOObject;
import com.bralevo.eclipse.jdo.ui.treeview.structuredExtension.StructuredExtension;
import com.bralevo.eclipse.jdo.ui.treeview.structuredExtension.SubExtension;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds information about JDOExtension and related SubExtension
 *
 */
public class ExtensionsHolder extends AbstractHolder{

    private JDOExtension jdoExtension;
    private ElementHolder parent;
    private String extensionName;

    /**
     * Description of the held extension; when it is null, getEnumValues returns null and getInfo
     * returns an empty string.
     */
    private SubExtension currentSubExtension;

    /**
     * Copy of the extension list from the last build, compared with equals; because it is a copy,
     * edits to the live list make the two differ and force a rebuild.
     */
    private List oldExtensions;
    /**
     * Child holders built from that copy, returned unchanged while the list is unchanged; after
     * any change, new holder objects replace them.
     */
    private List oldExtensionsHolder;


    public ExtensionsHolder(JDOExtension jdoExtension, ElementHolder parent, Map applicableExtensions, SubExtension currentExtension) {
        super(applicableExtensions);
        this.jdoExtension = jdoExtension;
        this.currentSubExtension = currentExtension;
        this.parent = parent;
    }

    public List getChilden() {
        List extensions = jdoExtension.getExtensions();
        // The first call always builds, since no copy exists yet.
        if(oldExtensions != null){
            if( extensions.equals(oldExtensions)){
                return oldExtensionsHolder;
            }
        }
        oldExtensions = new ArrayList(extensions);
        Iterator iterator = extensions.iterator();
        oldExtensionsHolder = new ArrayList();
        while (iterator.hasNext()) {
            JDOExtension currentExtension = (JDOExtension) iterator.next();
            Map map=null;
            SubExtension subExtension=null;
            // Without an applicable map, every child gets neither a description nor a sub-level
            // map.
            if(applicableExtensions != null){
                subExtension = getSubExtension(currentExtension);
                if(subExtension != null){
                   // Example: if the map holds a SubExtension under key k, a child extension with
                   // key k gets that SubExtension and its sub-level map, and a child with any
                   // other key gets two nulls.
                   map = subExtension.getSubLevel();
                }
            }
            oldExtensionsHolder.add(new ExtensionsHolder(currentExtension, this ,map , subExtension));
        }
        return oldExtensionsHolder;
    }

    /**
     * @param currentExtension
     * @return SubExtension that describes currentExtension
     */
    private SubExtension getSubExtension(JDOExtension currentExtension) {
        SubExtension subExtension=null;
        // The cast assumes the values at this level are SubExtension objects.
        subExtension = (SubExtension) applicableExtensions.get(currentExtension.getKey());
        return subExtension;
    }

    public ElementHolder getParent() {
       return this.parent;
    }

    public String getName() {
        return jdoExtension.getKey();
    }

    public List getEnumValues(){
        List enumValues = null;
        if(currentSubExtension != null){
            enumValues = currentSubExtension.getEnumValues();
        }
        return enumValues;
    }

    /**
     * add the extension to the actual holder.
     * @param structuredExtension
     */
    public void addExtension(StructuredExtension structuredExtension) {
        JDOExtension newExtension = structuredExtension.createJDOExtension();
        // Appending to the live list makes it differ from the cached copy, so the next getChilden
        // call rebuilds the children.
        jdoExtension.getExtensions().add(newExtension);
    }

    /**
     * remove a JDOextension from the holder
     * @param elementHolder
     */
    public void removeExtension(ElementHolder elementHolder) {
        // The argument must be an ExtensionsHolder, or the cast throws ClassCastException; removal
        // matches the wrapped JDOExtension through the list's remove.
        ExtensionsHolder extensionsHolder = (ExtensionsHolder) elementHolder;
        jdoExtension.getExtensions().remove( extensionsHolder.getJdoExtension());
    }

    /**
     * get the held JDOExtension.
     * @return jdoExtension
     */
    public JDOExtension getJdoExtension(){
        return jdoExtension;
    }

    public boolean canRemoveStereotype(){
        return true;
    }

    public JDOObject getJDOObject() {
        return jdoExtension;
    }
    /* (non-Javadoc)
     * @see com.bralevo.eclipse.jdo.ui.treeview.holder.ElementHolder#getInfo()
     */
    public String getInfo() {
        // use info text from SubExtension because this holder describes this SubExtension
        return (currentSubExtension==null)?"":currentSubExtension.getInfo();
    }
}
