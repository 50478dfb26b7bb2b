/*
 * Top tree node for a JDO model element, collection, array or map, whose children are holders for
 * the element's extensions. Its applicable map holds MainExtension values by key. For each
 * extension with a match, the MainExtension's root SubExtension and that root's sub-level map go
 * to the child ExtensionsHolder, and an extension without a match gets a child with no
 * description. The child list is cached against a copy of the extension list and rebuilt once the
 * two stop being equal. The parent ModelHolder is created on the first getParent call and wraps
 * this holder as its only child.
 */
package com.bralevo.eclipse.jdo.ui.treeview.holder;

import com.bralevo.eclipse.jdo.metadata.JDOArray;
import com.bralevo.eclipse.jdo.metadata.JDOCollection;
import com.bralevo.eclipse.jdo.metadata.JDOExtension;
import com.bralevo.eclipse.jdo.metadata.JDOMap;
import com.bralevo.eclipse.jdo.metadata.JDOModelElement;
import com.bralevo.eclipse.jdo.metadata.JDOObject;
import com.bralevo.eclipse.jdo.ui.treeview.structuredExtension.MainExtension;
import com.bralevo.eclipse.jdo.ui.treeview.structuredExtension.StructuredExtension;
import com.bralevo.eclipse.jdo.ui.treeview.structuredExtension.SubExtension;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class StandardHolder extends AbstractHolder{



    private JDOObject element;
    /**
     * Stays null until getParent creates it.
     */
    private ModelHolder parent;
    /**
     * Stays null if the element is none of the four kinds checkName tests.
     */
    private String name;


    private List oldExtensions;
    private List oldExtensionsHolder;

    public StandardHolder(JDOObject element, Map applicableExtensions) {
        super(applicableExtensions);
        this.element = element;
        checkName(element);
    }

    /** Set name to the element's name, or to "Collection", "Array" or "Map"
     * if element is a collection, array or map.
     * @param element
     */
    private void checkName(JDOObject element) {
        // The tests run in this order: model element, collection, array, map; the first match sets
        // the name.
        if (JDOModelElement.class.isInstance(element)) { // normal class
            name = ((JDOModelElement) element).getName();
        }else { // must be collection,array or a map
            if (JDOCollection.class.isInstance(element)) {
                name = "Collection";
            }else {
                if (JDOArray.class.isInstance(element)) {
                    name = "Array";
                }else {
                    if (JDOMap.class.isInstance(element)) {
                        name = "Map";
                    }

                }

            }

        }

    }




    /**
     *  @see com.bralevo.eclipse.jdo.ui.treeview.holder.ElementHolder#getChilden()
     */
    public List getChilden() {
        List extensions = element.getExtensions();
        // Returns the cached holders when the live list equals the copy, so repeated refreshes
        // reuse the same child objects.
        if(oldExtensions != null){
            if( extensions.equals(oldExtensions)){
                return oldExtensionsHolder;
            }
        }
        Iterator iterator = extensions.iterator();
        // The copy is taken before building, so edits made later to the live list are detected on
        // the next call.
        oldExtensions = new ArrayList(extensions);
        oldExtensionsHolder = new ArrayList();
        while (iterator.hasNext()) {
            JDOExtension currentExtension = (JDOExtension) iterator.next();

            if(applicableExtensions != null){
                // The cast requires the top-level map to hold MainExtension values.
                MainExtension mainExtension = (MainExtension) applicableExtensions.get(currentExtension.getKey());
                Map affectedMap=null;
                if(mainExtension != null){
                    // The child gets the root SubExtension, not the MainExtension, so its info and
                    // enum values come from the root; getSubLevel never returns null here, so
                    // grandchildren resolve their keys against the root's next level.
                    SubExtension rootSubExtension =  mainExtension.getRootItem();
                    affectedMap = rootSubExtension.getSubLevel();
                    oldExtensionsHolder.add(new ExtensionsHolder(currentExtension, this , affectedMap,rootSubExtension));
                }else{
                    // There is no MainExtension that describes this JDOExtension so we pass null
                    // as applicable extensions
                    oldExtensionsHolder.add(new ExtensionsHolder(currentExtension, this ,null, null));
                }

            }else{
                // There is no MainExtension that describes this JDOExtension so we pass null
                // as applicable extensions
                oldExtensionsHolder.add(new ExtensionsHolder(currentExtension, this ,null, null));
            }
        }
        return oldExtensionsHolder;
    }

    /*
     *  When the parent is null, a new ModelHolder will be created.
     *  @see com.bralevo.eclipse.jdo.ui.treeview.holder.ElementHolder#getParent()
     */
    public ElementHolder getParent() {
        // Created once and then reused, so every later call returns the same ModelHolder.
        if(parent == null){
            parent = new ModelHolder(this);
        }
        return parent;
    }

    public String getName() {
        return this.name;
    }


    public void addExtension(StructuredExtension structuredExtension){
        JDOExtension newExtension = structuredExtension.createJDOExtension();
        // Appending to the live list makes it differ from the cached copy, so the next getChilden
        // call rebuilds the children.
        element.getExtensions().add(newExtension);
    }

    /**
     * Always false here, while ExtensionsHolder always returns true.
     */
    public boolean canRemoveStereotype(){
        return false;
    }

    public void removeExtension(ElementHolder elementHolder) {
        // The argument must be an ExtensionsHolder, or the cast throws ClassCastException.
        ExtensionsHolder extensionsHolder = (ExtensionsHolder) elementHolder;
        element.getExtensions().remove( extensionsHolder.getJdoExtension());
    }

    public JDOObject getJDOObject() {
        return element;
    }

    /* (non-Javadoc)
     * @see com.bralevo.eclipse.jdo.ui.treeview.holder.ElementHolder#getInfo()
     */
    public String getInfo() {
        return "";
    }

}
