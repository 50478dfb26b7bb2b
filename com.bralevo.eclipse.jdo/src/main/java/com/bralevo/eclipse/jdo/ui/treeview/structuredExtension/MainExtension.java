package com.bralevo.eclipse.jdo.ui.treeview.structuredExtension;

import com.bralevo.eclipse.jdo.metadata.JDOExtension;

/**
 * A MainExtension is the base of a tree, that provides descripions of possible jdoextentions for
 * model elements.
 *
 */
public class MainExtension extends AbstractStructuredExtension{

    private String name;
    /**
     * Its sub level becomes the applicable map for the holders of extensions with this key.
     */
    private SubExtension rootItem;
    private String vendorName;

    /**
     * A main extension has informations about a JDOExtension that can be applied to
     * a modelelement.
     * @param name name of the main extension
     *
     * @param vendorName vendor name of the main extension
     * @param rootItem the root item of the tree that describes the JDOExtension with all its children.
     */
    public MainExtension(String name, String vendorName ,SubExtension rootItem) {
        this.vendorName = vendorName;
        this.name = name;
        this.rootItem = rootItem;
    }

    public String getName() {
        return name;
    }



    public SubExtension getRootItem() {
        return rootItem;
    }

    public String getVendorName() {
       return this.vendorName;
    }

    /*
     * (non-Javadoc)
     * @see com.bralevo.eclipse.jdo.ui.treeview.structuredExtension.StructuredExtension#createJDOExtension()
     */
    public JDOExtension createJDOExtension() {
        // Key and vendor name come from the root item, not from this MainExtension's name or
        // vendorName.
        JDOExtension newExtension = createJDOExtension(rootItem);
        return newExtension;
    }
}
