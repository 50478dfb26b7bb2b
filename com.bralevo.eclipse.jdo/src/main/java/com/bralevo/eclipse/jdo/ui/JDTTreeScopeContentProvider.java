/*
 * Supplies a JFace tree with children drawn from workspace resources and the JDT Java model,
 * filtered by an optional IResourceScopeValider. getChildren sends resources and Java elements to
 * two collectChildren overloads, which append to one Vector that also serves as their duplicate
 * check. The resource path turns folders into packages, folds same-named packages from several
 * roots into one node and walks subfolders recursively. The Java path goes from a project to its
 * source packages, from a package to the types of every same-named package, and from a class to
 * its member types and fields. Nothing is cached: getElements, hasChildren and each expansion
 * recompute the list from the model.
 */
package com.bralevo.eclipse.jdo.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.internal.core.PackageFragment;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class JDTTreeScopeContentProvider implements ITreeContentProvider {
    /**
     * Filter consulted before most additions; when null, each check that consults it accepts the
     * candidate.
     */
    private IResourceScopeValider valider;

    private Object[] empty = new Object[0];


    public JDTTreeScopeContentProvider(IResourceScopeValider valider) {
        this.valider = valider;
    }

    /**
     * Builds a provider whose null filter lets every checked element through.
     */
    public JDTTreeScopeContentProvider() {
        this.valider = null;
    }



    /**
     * Adds the top-level types of one compilation unit that pass the filter; if the Java model
     * fails, the trace is printed and no type of that unit is added.
     */
    private void collectTypes(ICompilationUnit unit, Vector collector) {
        try {
            IType[] types = unit.getTypes();
            for (int i = 0; i < types.length; i++) {
                if (valider == null || valider.isValid(types[i])) {
                    collector.addElement(types[i]);
                }
            }
        } catch (JavaModelException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Same as the unit overload but for the member types declared directly inside a type, without
     * descending further.
     */
    private void collectTypes(IType type, Vector collector) {
        try {
            IType[] types = type.getTypes();
            for (int i = 0; i < types.length; i++) {
                if (valider == null || valider.isValid(types[i])) {
                    collector.addElement(types[i]);
                }
            }
        } catch (JavaModelException e) {
            e.printStackTrace();
        }
    }
    

    /**
     * A fresh Vector per call keeps the insertion order; an element that is neither a resource nor
     * a Java element gets an empty array.
     */
    public Object[] getChildren(Object parentElement) {
        Vector vector = new Vector();
        if (parentElement instanceof IResource) {
            IResource resource = (IResource) parentElement;
            collectChildren(resource, vector);
        } else if (parentElement instanceof IJavaElement) {
            collectChildren((IJavaElement) parentElement, vector);
        }
        return vector.toArray();
    }

    /**
     * Only FILE and FOLDER resources are handled, so a project or the workspace root adds nothing;
     * Java model errors are printed and end the call with whatever was collected.
     */
    public void collectChildren(IResource resource, Vector collector) {
        IProject project = resource.getProject();
        IJavaProject javaProject = JavaCore.create(project);
        try {
            switch(resource.getType()) {
                case IResource.FILE:
                    // A file is added only if a package fragment exists at exactly its full path.
                    IJavaElement element = javaProject.findPackageFragment(resource.getFullPath());
                    if (element != null && element.exists())
                        collector.add(element);

                    // A file has no members; only a container is walked further.
                    if (!(resource instanceof IContainer))
                        break;
                    IContainer container = (IContainer) resource;
                    try {
                        IResource[] members = container.members();
                        for (int i = 0; i < members.length; i++) {
                            if (members[i].getType() == IResource.FOLDER) {
                                collectChildren(members[i], collector);
                            }
                        }
                    } catch (CoreException e1) {
                        e1.printStackTrace();
                    }
                    break;

                case IResource.FOLDER:
                    IPackageFragment currentFragment = javaProject.findPackageFragment(resource.getFullPath());
                    // A folder that is no package in any source folder has no children.
                    if (currentFragment == null)
                        break;
                    // Passing true widens the list to sub-packages by plain name prefix, so for
                    // com.a the list holds com.a from each root plus com.a.b and also com.ab.
                    List similarPackages = findSimilarPackageFragments(currentFragment, true);
                    for (Iterator iterator = similarPackages.iterator(); iterator.hasNext();) {
                        PackageFragment packageFragment = (PackageFragment) iterator.next();

                        if (packageFragment != null && packageFragment.exists()
                                && (valider == null || valider.isValid(packageFragment))) {
                            String packageName = packageFragment.getElementName();
                            // An empty name marks the default package.
                            if (!packageName.equals("")) {
                                if (collector.contains(packageFragment))
                                    continue;
                                // Merges roots by name: if src/com.a is already present, gen/com.a
                                // is dropped, so the tree shows one node per package name.
                                boolean exist = false;
                                Iterator existingPackageIterator = collector.iterator();
                                while (existingPackageIterator.hasNext()) {
                                    // The collector can also hold a source root, added for a default package.
                                    Object existingElement = existingPackageIterator.next();
                                    if (existingElement instanceof PackageFragment && packageFragment.getElementName().equals(((PackageFragment) existingElement).getElementName())) {
                                        exist = true;
                                        break;
                                    }
                                }
                                if (!exist) {
                                    collector.add(packageFragment);
                                }
                            } else {
                                // The default package has no node of its own, so its source root
                                // stands in for it.
                                IJavaElement parent = packageFragment.getParent();
                                if (parent.getElementType() == IJavaElement.PACKAGE_FRAGMENT_ROOT) {
                                    if (collector.contains(parent))
                                        continue;
                                    collector.add(parent);
                                    // Returning ends this call at once, skipping the remaining
                                    // fragments and the subfolder walk; inside a recursive call
                                    // only that nested call ends.
                                    return;
                                }
                            }
                        }
                        // The subfolder walk runs even for a fragment the filter rejected;
                        // getResource is null for a package not backed by a workspace container,
                        // which skips the walk.
                        IContainer container1 = (IContainer) packageFragment.getResource();
                        if (container1 != null) {
                            try {
                                IResource[] members = container1.members();
                                for (int i = 0; i < members.length; i++) {
                                    if (members[i].getType() == IResource.FOLDER) {
                                        // Each subfolder re-enters the FOLDER case, so nested
                                        // packages land in the same collector and are filtered by
                                        // the checks above.
                                        collectChildren(members[i], collector);
                                    }
                                }
                            } catch (CoreException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                    break;
            }
        } catch (JavaModelException e1) {
            e1.printStackTrace();
        }
    }

    public void collectChildren(IJavaElement javaElement, Vector collector) {
        try {
            switch (javaElement.getElementType())
            {
                // Only source roots are listed at project level; library and binary roots are left
                // out.
                case IJavaElement.JAVA_PROJECT:
                    IPackageFragmentRoot[] roots = ((IJavaProject)javaElement).getPackageFragmentRoots();
                    for (int i = 0; i < roots.length; i++) {
                        if (roots[i].getKind() == IPackageFragmentRoot.K_SOURCE) {
                            IJavaElement[] packageElements = roots[i].getChildren();
                            for(int p=0; p<packageElements.length; p++) {
                                IJavaElement packageElement = packageElements[p];
                                // hasChildren runs the PACKAGE_FRAGMENT case on the package, so it
                                // is shown only if some same-named package anywhere on the
                                // classpath has a type that passes the filter.
                                if (hasChildren(packageElement)) {
                                    if (valider == null || valider.isValid(packageElement)) {
                                        if (!collector.contains(packageElement))
                                            collector.add(packageElement);
                                    }
                                }
                            }
                        }
                    }
                    break;

                // Every package of the root is added without the filter or an emptiness check,
                // only skipping ones already present.
                case IJavaElement.PACKAGE_FRAGMENT_ROOT:
                    IPackageFragmentRoot packageRoot = (IPackageFragmentRoot) javaElement;
                    IJavaElement[] children = packageRoot.getChildren();
                    for (int i = 0; i < children.length; i++) {
                        if (children[i].getElementType() == IJavaElement.PACKAGE_FRAGMENT) {
                            IPackageFragment packageFragment = (IPackageFragment) children[i];
                            if (!collector.contains(packageFragment)) {
                                collector.addElement(packageFragment);
                            }
                        }
                    }
                    break;

                case IJavaElement.PACKAGE_FRAGMENT:
                    IPackageFragment currentPackageFragment = (IPackageFragment) javaElement;
                    // Passing false keeps just the same-named packages, so com.a in src and com.a
                    // in gen together contribute the types of both.
                    List samePackages = findSimilarPackageFragments(currentPackageFragment, false);
                    for (Iterator packageFragmentsIterator = samePackages.iterator(); packageFragmentsIterator.hasNext();) {
                        PackageFragment element = (PackageFragment) packageFragmentsIterator.next();
                        ICompilationUnit[] units = element.getCompilationUnits();
                        for (int i = 0; i < units.length; i++) {
                            collectTypes(units[i], collector);
                        }
                    }
                    break;

                case IJavaElement.TYPE:
                    IType type = (IType) javaElement;
                    // Interfaces get no children; a class lists its member types first, then its
                    // fields, each filtered.
                    if (!type.isInterface()) {

                        collectTypes(type, collector);
                        IField[] fields = type.getFields();
                        for (int i = 0; i < fields.length; i++) {
                            if (valider == null || valider.isValid(fields[i])) {
                                collector.addElement(fields[i]);
                            }
                        }
                    }
                    break;
            }
        }
        catch (JavaModelException e)
        {
            e.printStackTrace();
        }
    }
    
    

    /**
     * For every root on the project's classpath, takes the handle for the same package name and
     * keeps it only if it exists, since the handle is created whether or not the package is there.
     * With subPackages, also keeps each other package in that root whose name starts with it; for
     * the default package the empty prefix matches every package of the root. On a Java model
     * error the trace is printed and the partial list is returned.
     */
    private List findSimilarPackageFragments(IPackageFragment currentPackageFragment, boolean subPackages) {
        ArrayList arrayList = new ArrayList();
        try {
            IJavaProject javaProject = currentPackageFragment.getJavaProject();
            IPackageFragmentRoot[] packageFragmentRoots = javaProject.getAllPackageFragmentRoots();
            for (int i = 0; i < packageFragmentRoots.length; i++) {
                IPackageFragmentRoot root = packageFragmentRoots[i];
                IPackageFragment packageFragment = root.getPackageFragment(currentPackageFragment.getElementName());
                if (packageFragment.exists()) {
                    arrayList.add(packageFragment);
                    if (subPackages) {
                        IJavaElement javaElements[] = root.getChildren();
                        for (int j = 0; j < javaElements.length; j++) {
                            IJavaElement element = javaElements[j];
                            if (element.getElementType() == IJavaElement.PACKAGE_FRAGMENT){
                                if(element.getElementName().startsWith(packageFragment.getElementName()) && !element.equals(packageFragment))
                                    arrayList.add(element);
                            }
                        }
                    }
                }
            }
        } catch (JavaModelException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Returns null for every element, so the provider offers no way back up the tree.
     */
    public Object getParent(Object element) {
        return null;
    }

    /**
     * Builds the full child list just to test for emptiness, so each call costs as much as
     * expanding the node, recursion included.
     */
    public boolean hasChildren(Object element) {
        if (getChildren(element).length > 0)
            return true;
        return false;
    }

    /**
     * The input's children become the top level, so the input itself never appears as a node.
     */
    public Object[] getElements(Object inputElement) {
        return getChildren(inputElement);
    }

    /**
     * No state is held beyond the filter, and every call recomputes from the model, so disposal
     * and input changes need no work.
     */
    public void dispose() {}

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
}
