/*
 * Tree content for picking classes: a Java project expands to the package fragments of its source
 * roots, and a package fragment expands to the non-interface top-level types of its compilation
 * units. Every other element, types included, has no children, and getParent always returns null,
 * so the tree is only browsed downward. getElements and hasChildren both go through getChildren,
 * so the viewer input should be a project or a package. hasChildren computes the full child list
 * on each call. Java model failures are printed and yield an empty array.
 */
package com.bralevo.eclipse.jdo.ui;

import java.util.Vector;

import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class JDTPackageContentProvider implements ITreeContentProvider {

  /**
   * One zero-length array reused for unsupported elements and failures.
   */
  private Object[] empty= new Object[0];

  public JDTPackageContentProvider() {
    super();
  }

  /**
   * Adds each top-level type of the unit that is not an interface; nested types are not visited.
   */
  private void collectTypes(ICompilationUnit unit, Vector collector) {
    try {
      IType[] types= unit.getTypes();
      for (int i= 0; i < types.length; i++) {
        if (!types[i].isInterface())
          collector.addElement(types[i]);
      }
    } catch (JavaModelException e) {
      e.printStackTrace();
    }
  }
  
  private void collectTypes(IType type, Vector collector) {

    try {
      IType[] types= type.getTypes();
      for (int i= 0; i < types.length; i++) {
        if (!types[i].isInterface())
          collector.addElement(types[i]);
      }
    } catch (JavaModelException e) {
      e.printStackTrace();
    }
  }


  /* (non-Javadoc)
   * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
   */
  public Object[] getChildren(Object parentElement) {
    // Non-Java inputs, a null input among them, get a fresh empty array.
    if (!(parentElement instanceof IJavaElement))
      return new Object[0];

    IJavaElement element= (IJavaElement) parentElement;

    try {
      switch (element.getElementType()) {
        case IJavaElement.JAVA_PROJECT : {
          Vector vector= new Vector();
          IJavaProject project= (IJavaProject) element;
          IPackageFragmentRoot[] packageFrgRoots= project.getPackageFragmentRoots();
          for (int i= 0; i < packageFrgRoots.length; i++) {
            // Only source roots are read, so packages from jars and class folders are left out.
            if (packageFrgRoots[i].getKind() == IPackageFragmentRoot.K_SOURCE) {
              IJavaElement[] packageElements= packageFrgRoots[i].getChildren();
              for (int p= 0; p < packageElements.length; p++) {
                // Children of a root that are not package fragments are skipped.
                if (packageElements[p].getElementType() == IJavaElement.PACKAGE_FRAGMENT) {
                  if (packageElements[p].getElementName() != "" && packageElements[p].getElementName() != null)
                    vector.addElement(packageElements[p]);
                }
              }
            }
          }

          return vector.toArray();
        }

        case IJavaElement.PACKAGE_FRAGMENT : {
          Vector vector= new Vector();
          IPackageFragment packageFragment= (IPackageFragment) element;
          // Example: a package whose A.java holds class A and interface B yields just A.
          ICompilationUnit[] units= packageFragment.getCompilationUnits();
          for (int i= 0; i < units.length; i++) {
            collectTypes(units[i], vector);
          }

          return vector.toArray();
        }
        // Types and every other element kind fall through to the shared empty array.
        default:
          break;
      }
    } catch (JavaModelException e) {
      e.printStackTrace();
    }

    return empty;
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
   */
  public Object getParent(Object element) {
    return null;
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
   */
  public boolean hasChildren(Object element) {
    boolean children= false;

    // Example: a package with no classes gives a zero-length array, so it shows no expand arrow.
    Object children_array[]= getChildren(element);
    if (children_array.length > 0)
      return true;

    return children;
  }

  /* (non-Javadoc)
   * 
   * Check out if a directory is Empty or not.
   */
  public boolean isPackageEmpty(IPackageFragment element) {
    // Returns true when at least one compilation unit of the package holds a non-interface type,
    // and false when none does or the model read fails.
    try {
      Vector vector= new Vector();
      ICompilationUnit[] units= element.getCompilationUnits();
      for (int i= 0; i < units.length; i++) {
        collectTypes(units[i], vector);
      }

      if (vector.size() > 0)
        return true;
      else
        return false;

    } catch (JavaModelException e) {
      e.printStackTrace();
    }

    return false;
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
   */
  public Object[] getElements(Object inputElement) {
    // The viewer's input itself is not shown; its children become the root items.
    return getChildren(inputElement);
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.viewers.IContentProvider#dispose()
   */
  public void dispose() {
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
   */
  public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
  }

}
