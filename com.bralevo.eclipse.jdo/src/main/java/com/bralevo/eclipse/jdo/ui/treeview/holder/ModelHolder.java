package com.bralevo.eclipse.jdo.ui.treeview.holder;

import com.bralevo.eclipse.jdo.metadata.JDOObject;
import com.bralevo.eclipse.jdo.ui.treeview.structuredExtension.StructuredExtension;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Special ModelHolder is like the parent for all the StandardHolders and therefore
 * is only necessary once.
 *
 */
public class ModelHolder implements ElementHolder {

    private StandardHolder holder;
    /**
     * Built on the first getChilden call and then reused, so the tree always gets the same list,
     * holding only the one StandardHolder.
     */
    private List fakeList;

    /**
     * @param holder the only child of this ModelHolder
     */
    public ModelHolder(StandardHolder holder){
        this.holder = holder;
    }

    /**
     * return fake list. can only have one element.
     */
    public List getChilden() {
        if(fakeList == null){
            fakeList = new ArrayList();
            fakeList.add(holder);
        }
        return fakeList;
    }

    /**
     * Root of the tree: no parent, no name, no JDO object and no applicable extensions.
     */
    public ElementHolder getParent() {
       return null;
    }

    public String getName() {
       return "";
    }

    /*
     * (non-Javadoc)
     * Do nothing because ModelHolder can't add anything.
     */
    public void addExtension(StructuredExtension extension) {
    }

    public Map getApplicableExtensions() {
        return null;
    }
    public boolean canRemoveStereotype(){
        return false;
    }
    /**
     * Nothing to remove; the root holds no extensions.
     */
    public void removeExtension(ElementHolder extensionsHolder) {
    }

    public JDOObject getJDOObject() {
       return null;
    }

    /* (non-Javadoc)
     * @see com.bralevo.eclipse.jdo.ui.treeview.holder.ElementHolder#getInfo()
     */
    public String getInfo() {
        return "";
    }
}
