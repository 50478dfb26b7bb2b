/*
 * Labels tree rows: a holder shows its name, and any other element gets the default LabelProvider
 * text.
 */
package com.bralevo.eclipse.jdo.ui.treeview;

import com.bralevo.eclipse.jdo.ui.treeview.holder.ElementHolder;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Labels each ElementHolder with its name.
 */
public class ElementHolderLabelProvider extends LabelProvider {

    public String getText(Object element) {
        if (element instanceof ElementHolder)
            return ((ElementHolder) element).getName();
        return super.getText(element);
    }
}
