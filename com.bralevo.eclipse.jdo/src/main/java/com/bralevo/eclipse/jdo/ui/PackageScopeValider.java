/*
 * Decides which Java model elements fall within a scope rooted at one package fragment. The scope
 * holds the fragment itself, classes (not interfaces) in it or in any fragment with the same name,
 * package fragments whose names start with the root's name and hold compilation units, and fields
 * that are neither static nor transient whose parent qualifies. Java model errors are printed and
 * the element is treated as out of scope.
 */
package com.bralevo.eclipse.jdo.ui;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;

class PackageScopeValider implements IResourceScopeValider {
  /**
   * Fragment the scope is tested against, compared both by equality and by element name.
   */
  IPackageFragment root;
  public PackageScopeValider(IPackageFragment root) {
    this.root = root;
  }

  public boolean isValid(IJavaElement child) {
    try {
      // Elements with an empty name are rejected before any other check, the root included.
      if (child.getElementName().equals(""))
        return false;
      if (child.equals(root))
        return true;
      if (child.getElementType() == IJavaElement.TYPE) {
        IType type = (IType)child;
        if (!type.isInterface()) {
          IPackageFragment packageFragment = type.getPackageFragment();
          if (root.equals(packageFragment) || isInOtherPFRoot(packageFragment))
            return true;
        }
      }
      switch (child.getElementType()) {
      case IJavaElement.PACKAGE_FRAGMENT:
        IPackageFragment packageFragment = (IPackageFragment)child;
        if (isSubPackage(packageFragment))
          return true;
        break;
      case IJavaElement.TYPE:
        IType type = (IType)child;
        if (!type.isInterface()) {
          packageFragment = type.getPackageFragment();
          // Besides the checks above, this also accepts a class in a fragment that passes the
          // prefix test.
          if (root.equals(packageFragment) || isSubPackage(packageFragment) || isInOtherPFRoot(packageFragment)) {
            return true;
          }
        }
        break;
      case IJavaElement.FIELD:
        IField field = (IField)child;
        try {
          int flags = field.getFlags();
          // If the flags cannot be read, the field is judged only by its parent.
          if (Flags.isTransient(flags) || Flags.isStatic(flags))
            return false;
        } catch (JavaModelException ex) {
          ex.printStackTrace();
        }
        // Recurses to the declaring element, so a field is valid only when its type is.
        return isValid(field.getParent());
      }
    } catch (JavaModelException e) {
      e.printStackTrace();
    }
    return false;
  }

  private boolean isInOtherPFRoot(IPackageFragment packageFragment) {
    return root.getElementName().equals(packageFragment.getElementName());
  }

  private boolean isSubPackage(IPackageFragment packageFragment) {
    try {
      String packageName = packageFragment.getElementName();
      // Name prefix test: with root "a.b", fragment "a.b.c" passes, but only if it contains at
      // least one compilation unit.
      if (packageName.startsWith(root.getElementName())) {
        ICompilationUnit[] compilationUnits = packageFragment.getCompilationUnits();
        if (compilationUnits != null && compilationUnits.length > 0) {
          return true;
        }
      }
    } catch (JavaModelException e) {
      e.printStackTrace();
    }
    return false;
  }


}
