package com.bralevo.eclipse.jdo.ui.treeview.structuredExtension;

import com.bralevo.eclipse.jdo.metadata.JDOExtension;

/**
 * Description of a JDOExtension that can be created.
 */
public interface StructuredExtension{

    /**
     * Return the name of the extension
     * @return name
     */
    public String getName();

    /**
     * @return vendorName
     */
    public String getVendorName();

    /**
     * @return created jdoExtension
     */
    public JDOExtension createJDOExtension();


    /**
     * A information text about the StructureExtension.
     */
    public String getInfo();

}
