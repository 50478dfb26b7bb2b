/*
 * Feeds a tree viewer from ElementHolder objects: the input holder's children are the top-level
 * rows, and each holder gives its own children and parent. Any element that is not a holder has no
 * children and no parent.
 */
package com.bralevo.eclipse.jdo.ui.treeview;

import com.bralevo.eclipse.jdo.ui.treeview.holder.ElementHolder;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Tree content over ElementHolders: the input holder's children are the top-level elements.
 */
public class ElementHolderContentProvider implements ITreeContentProvider {

    public Object[] getChildren(Object parentElement) {
        if (parentElement instanceof ElementHolder) {
            List children = ((ElementHolder) parentElement).getChilden();
            // A null child list makes the holder a leaf; the method then returns an empty array,
            // never null, which hasChildren and getElements rely on.
            if (children != null)
                return children.toArray();
        }
        return new Object[0];
    }

    public Object getParent(Object element) {
        if (element instanceof ElementHolder)
            return ((ElementHolder) element).getParent();
        return null;
    }

    public boolean hasChildren(Object element) {
        return getChildren(element).length > 0;
    }

    public Object[] getElements(Object inputElement) {
        return getChildren(inputElement);
    }

    public void dispose() {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }
}
