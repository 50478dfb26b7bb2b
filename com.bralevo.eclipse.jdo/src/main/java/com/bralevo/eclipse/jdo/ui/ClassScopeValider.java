/*
 * Accepts only the given package fragment, the root type, and fields declared directly in the root
 * type that are neither static nor transient; any other element kind is rejected.
 */
package com.bralevo.eclipse.jdo.ui;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;

/**
 * Keeps the package of the root type, the root type itself, and its non-static, non-transient
 * fields.
 */
class ClassScopeValider implements IResourceScopeValider {
  IPackageFragment parent;
  IType root;

  public ClassScopeValider(IPackageFragment parent, IType root) {
    this.parent = parent;
    this.root = root;
  }

  public boolean isValid(IJavaElement child) {
    switch (child.getElementType()) {
    case IJavaElement.PACKAGE_FRAGMENT:
      return child.equals(parent);
    case IJavaElement.TYPE:
      return child.equals(root);
    case IJavaElement.FIELD:
      IField field = (IField)child;
      try {
        int flags = field.getFlags();
        if (Flags.isTransient(flags) || Flags.isStatic(flags))
          return false;
      } catch (JavaModelException ex) {
        // If the flags can't be read, the field is judged by its parent alone.
        ex.printStackTrace();
      }
      // A field of a nested type has that type as parent, so it is rejected.
      return root.equals(field.getParent());
    }
    return false;
  }
}
