/*
 * Shared creation step: builds a new JDOExtension through the metadata factory and copies the
 * vendor name and key from a given SubExtension.
 */
package com.bralevo.eclipse.jdo.ui.treeview.structuredExtension;

import com.bralevo.eclipse.jdo.metadata.JDOExtension;
import com.bralevo.eclipse.jdo.metadata.MetadataFactory;

public abstract class AbstractStructuredExtension implements StructuredExtension{

    public JDOExtension createJDOExtension(SubExtension extension){
        JDOExtension jdoExtension = createEmptyExtension();
                jdoExtension.setVendorName(extension.getVendorName());
                jdoExtension.setKey( extension.getKey());
                // Cleared so the result starts with no nested extensions; the description's
                // sub-levels are not turned into child extensions.
                jdoExtension.getExtensions().clear();
                return jdoExtension;
    }

    protected JDOExtension createEmptyExtension() {
        JDOExtension task = MetadataFactory.eINSTANCE.createJDOExtension();
        return task;
    }

    public String getInfo(){
        return "";
    }
}
