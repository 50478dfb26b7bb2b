/*
 * Base for tree holders that keeps the map, looked up by JDOExtension key, describing which
 * extensions may apply to the held element.
 */
package com.bralevo.eclipse.jdo.ui.treeview.holder;

import java.util.Map;

public abstract class AbstractHolder implements ElementHolder{
    protected Map applicableExtensions;

    public AbstractHolder(Map applicableExtensions) {
        this.applicableExtensions = applicableExtensions;
    }
    public Map getApplicableExtensions() {
        return applicableExtensions;
    }


}
