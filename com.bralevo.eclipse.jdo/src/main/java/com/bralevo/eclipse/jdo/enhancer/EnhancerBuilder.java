/*
 * Incremental builder that runs the project's JDO enhancer after compilation when auto-enhancement
 * is on. build picks the path by build kind: a full build enhances the whole project, while auto
 * and incremental builds walk the resource delta with the inner visitor. That visitor collects
 * project-relative class-file paths into changedFileNames and sets the shared runEnhancer and
 * inputDir flags, which the build methods read afterwards. Two static helpers map a Java element
 * to its class file under the output folder, using the chain of enclosing package fragment root,
 * packages and types.
 */
package com.bralevo.eclipse.jdo.enhancer;

import com.bralevo.eclipse.jdo.project.JDOProjectHelper;

import java.io.File;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.IClassFile;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.Signature;

public class EnhancerBuilder extends IncrementalProjectBuilder {

    /**
     * Project-relative OS paths of class files to enhance; the set is recreated at the start of
     * each build, filled by the delta visitor, and drops duplicates.
     */
    HashSet changedFileNames;

    /**
     * Set by the visitor when a class file or the config file changed; autoBuild enhances nothing
     * unless it is true.
     */
    boolean runEnhancer = false;

    /**
     * Set together with runEnhancer when the config file changed, telling autoBuild to enhance the
     * whole project instead of only the changed list.
     */
    boolean inputDir = false;

    String configFile = null;

    private IProject project;

    /**
     * Synchronized, so builds on this builder instance run one at a time over the shared fields.
     * Projects that do not exist or lack auto-enhancement do nothing, and returning null asks for
     * no other projects' deltas.
     */
    protected synchronized IProject[] build(int kind, Map args,
            IProgressMonitor monitor) throws CoreException {
        changedFileNames = new HashSet();
        if (!getProject().exists())
            return null;
        project = getProject();

        if (!JDOProjectHelper.isAutoEnhancement(getProject()))
            return null;

        if (kind == IncrementalProjectBuilder.AUTO_BUILD) {
            autoBuild(project);
        }
        if (kind == IncrementalProjectBuilder.FULL_BUILD) {
            fullBuild();
        }
        if (kind == IncrementalProjectBuilder.INCREMENTAL_BUILD) {
            incrementalBuild();
        }
        return null;
    }

    private void autoBuild(IProject project) {
        EnhanceRunner enhancer = getEnhancer();
        // Both flags are reset before each walk so a previous build's result cannot trigger
        // enhancement.
        runEnhancer = false;
        inputDir = false;
        try {
            IResourceDelta delta = getDelta(project);
            // Without a delta, for example when no earlier build state exists, nothing is enhanced
            // here.
            if (delta == null)
                return;
            delta.accept(new MyResourceDeltaVisitor());
        } catch (CoreException ex) {
            ex.printStackTrace();
        }
        // Example: a delta where only com/x/A.class changed enhances just that path, while a
        // config-file change enhances the whole project.
        if (runEnhancer) {
            if (!inputDir)
                enhancer.enhance(getProject(), changedFileNames);
            else
                enhancer.enhance(getProject());
        }
    }

    private void incrementalBuild() {
        EnhanceRunner enhancer = getEnhancer();
        try {
            getDelta(project).accept(new MyResourceDeltaVisitor());
        } catch (CoreException e) {
        }
        // Unlike autoBuild, the enhancer is called even when the visitor found no class files,
        // passing an empty set, and a CoreException from the walk is swallowed so whatever was
        // collected is still enhanced.
        enhancer.enhance(getProject(), changedFileNames);
    }

    private void fullBuild() {
        EnhanceRunner enhancer = getEnhancer();
        enhancer.enhance(getProject());
    }

    /**
     * Protected, so a subclass can supply a different runner; by default the helper picks the
     * runner for the cached project.
     */
    protected EnhanceRunner getEnhancer() {
        return JDOProjectHelper.getEnhanceRunner(project);
    }

    private String getClassNames(Collection fileNames) {
        StringBuffer buffer = new StringBuffer();
        Iterator iterator = fileNames.iterator();
        while (iterator.hasNext()) {
            Object fileName = iterator.next();
            buffer.append(fileName);
            buffer.append("\t");
        }
        return buffer.toString();
    }

    /**
     * Records changed class files for the enclosing builder, writing into its runEnhancer,
     * inputDir and changedFileNames fields.
     */
    class MyResourceDeltaVisitor implements IResourceDeltaVisitor {

        /**
         * Visits the given resource delta and records added or changed
         * class files; a change to the config file requests a full enhancement.
         *
         * @param delta resource delta
         * @return true if the children of the resource should be visited
         */
        public boolean visit(IResourceDelta delta) {
            IResource res = delta.getResource();
            switch (delta.getKind()) {
            case IResourceDelta.ADDED:
                if (res.getType() == IResource.FILE) {
                    // The output location is made project-relative by dropping its first segment,
                    // so /proj/bin becomes bin; if it cannot be read, it stays empty and class
                    // paths keep their output folder.
                    IJavaProject jp = JavaCore.create(project);
                    IPath output = new Path("");
                    try {
                        output = jp.getOutputLocation().removeFirstSegments(1);
                    } catch (JavaModelException je) {
                        je.printStackTrace();
                    }

                    IFile file = (IFile) res;
                    // Example: /proj/bin/com/x/A.class becomes bin/com/x/A.class. For a class file
                    // with a non-empty output, the output's segments are dropped, giving
                    // com/x/A.class.
                    IPath loc = file.getFullPath().removeFirstSegments(1);
                    String extension = file.getFileExtension();
                    if (!output.equals(new Path(""))
                            && "class".equals(extension) && file.exists()) {
                        loc = loc.removeFirstSegments(output.segmentCount());
                    }
                    // When the file's OS location equals configFile, ignoring case, the whole
                    // project is marked for enhancement and the walk does not descend below this
                    // resource; if loc, read as a file relative to the working directory, is empty
                    // or missing, runEnhancer is cleared instead.
                    if (loc != null
                            && file.getLocation().toOSString().equalsIgnoreCase(
                                    configFile)) {
                        File jFile = loc.toFile();
                        if (jFile != null && jFile.length() <= 0) {
                            runEnhancer = false;
                            break;
                        }
                        runEnhancer = true;
                        inputDir = true;
                        return false;
                    }
                    extension = file.getFileExtension();
                    // Any .class file requests enhancement, even if addChangedFile later rejects
                    // its path.
                    if (extension != null && extension.equals("class")) {
                        runEnhancer = true;
                        if (loc != null)
                            addChangedFile(loc);
                    }
                }
                break;
            // Changed files go through exactly the same steps as added ones; any other delta kind
            // just lets the walk continue.
            case IResourceDelta.CHANGED:
                if (res.getType() == IResource.FILE) {
                    IJavaProject jp = JavaCore.create(project);
                    IPath output = new Path("");
                    try {
                        output = jp.getOutputLocation().removeFirstSegments(1);
                    } catch (JavaModelException je) {
                        je.printStackTrace();
                    }

                    IFile file = (IFile) res;
                    IPath loc = file.getFullPath().removeFirstSegments(1);
                    String extension = file.getFileExtension();
                    if (!output.equals(new Path(""))
                            && "class".equals(extension) && file.exists()) {
                        loc = loc.removeFirstSegments(output.segmentCount());
                    }

                    if (loc != null
                            && file.getLocation().toOSString().equalsIgnoreCase(
                                    configFile)) {
                        File jFile = loc.toFile();
                        if (jFile != null && jFile.length() <= 0) {
                            runEnhancer = false;
                            break;
                        }
                        runEnhancer = true;
                        inputDir = true;
                        return false;
                    }
                    extension = file.getFileExtension();
                    if (extension != null && extension.equals("class")) {
                        runEnhancer = true;
                        if (loc != null)
                            addChangedFile(loc);
                    }
                }
            }
            return true;
        }

        /**
         * Turns a class path into a type name and keeps the path only if the type is found and the
         * file exists under that type's package output folder. Example: com/x/A.class gives
         * com.x.A; with output /proj/bin the checked path is bin/com/x/A.class, and com/x/A.class
         * in OS form is stored. Unknown types and Java model errors drop the path silently.
         */
        private void addChangedFile(IPath loc) {
            IProject project = getProject();
            IPath typePath = loc.removeFileExtension();

            IJavaProject javaProject = JavaCore.create(project);
            if (javaProject != null && javaProject.exists()) {
                String typeFile = typePath.toString();

                typeFile = typeFile.replace('/', '.');
                try {
                    IType currentType = javaProject.findType(typeFile);
                    if (currentType != null) {
                        IPath outputPath = JDOProjectHelper
                                .getOutputLocationFromPackage(javaProject,
                                        currentType);
                        outputPath = outputPath.removeFirstSegments(1);

                        IPath path = outputPath.append(loc);
                        if (project.exists(path)) {
                            changedFileNames.add(loc.toOSString());
                        }
                        return;
                    }
                } catch (JavaModelException e) {
                }
            }
        }
    }

    /**
     * Returns the class file in the project's output location that belongs
     * to the given element, or null if it cannot be determined.
     */
    public static IClassFile getOutoutClassFile(IJavaElement javaModel) {
        IJavaProject javaProject = javaModel.getJavaProject();
        String projectName = javaProject.getProject().getName();
        StringBuffer simpleFileName = new StringBuffer();
        try {
            IPath outputLocation = javaProject.getOutputLocation();
            String outputString = outputLocation.toString();

            // if the fullpath is /loveTest/bin, then the output location is /bin
            String outputDirectoryName = ""; // so if this happens, it will use the projectLocation
            // For "/loveTest/bin" the name has 8 characters, 9 < 13 holds, and substring(10) gives
            // "bin". When the output is the project itself ("/loveTest"), 9 < 9 fails and the
            // directory part stays empty.
            if (projectName.length() + 1 < outputString.length()) {
                outputDirectoryName = outputString
                        .substring(projectName.length() + 2);
            }
            simpleFileName.append(outputDirectoryName);
            simpleFileName.append('/');

            IJavaElement[] elements = getAllJavaParentPackages(javaModel);

            boolean firstFileName = true;
            // The package fragment root adds nothing; each package name is split on dots into
            // folders, and enclosing types are joined with '$'. For element Inner in type Outer of
            // package com.x with output bin, the result is bin/com/x/Outer$Inner.class.
            for (int i = 0; i < elements.length; i++) {
                IJavaElement element = elements[i];
                String elementName = elements[i].getElementName();
                if (element instanceof IPackageFragment) {
                    String[] simpleNames = Signature
                            .getSimpleNames(elementName);
                    for (int m = 0; m < simpleNames.length; m++) {
                        simpleFileName.append(simpleNames[m]);
                        simpleFileName.append('/');
                    }
                } else if (element instanceof IType) {
                    if (!firstFileName) {
                        simpleFileName.append('$');
                    }
                    simpleFileName.append(elementName);
                    firstFileName = false;
                }
            }

            // The '$' before the element's own name is added only if at least one enclosing type
            // was written, so a top-level type gives bin/com/x/A.class.
            if (!firstFileName) {
                simpleFileName.append('$');
            }
            simpleFileName.append(javaModel.getElementName());
            simpleFileName.append(".class"); //$NON-NLS-1$

            IFile classIFile = javaProject.getProject().getFile(
                    simpleFileName.toString());
            if (classIFile == null)
                return null;
            return JavaCore.createClassFileFrom(classIFile);
        } catch (JavaModelException e) {
            // ignore exception - return null if none can be found
        }
        return null;
    }

    /**
     * Returns the element's enclosing package fragment root, packages and
     * types, ordered from the outermost to the innermost.
     */
    public static IJavaElement[] getAllJavaParentPackages(IJavaElement javaModel) {
        // Parents are pushed innermost first and popped at the end, so the returned array starts
        // with the package fragment root.
        Stack stack = new Stack();
        IJavaElement parent = javaModel.getParent();
        while (parent != null) {
            if (parent instanceof IPackageFragment) {
                stack.push(parent);
            } else if (parent instanceof IPackageFragmentRoot) {
                stack.push(parent);
                // The walk ends at the package fragment root; the Java project and model above it
                // are never included.
                break;
            } else if (parent instanceof IType) {
                stack.push(parent);
            } else if (parent instanceof IClassFile) {
                // For a class file whose type name contains '$', the enclosing type is looked up
                // by the part before the last '$' and pushed, and the walk goes on from that
                // type's parent; com.x.Outer$Inner, for example, pushes com.x.Outer.
                IClassFile classFile = (IClassFile) parent;
                try {
                    IType type = classFile.getType();
                    String qualifiedName = type.getFullyQualifiedName();
                    int lastDollar = qualifiedName.lastIndexOf('$');
                    if (lastDollar != -1) {
                        String parentName = qualifiedName.substring(0, lastDollar);
                        parent = type.getJavaProject().findType(parentName);
                        stack.push(parent);
                    }
                } catch (JavaModelException e) {
                    // keep the elements collected so far
                }
            }
            parent = parent.getParent();
        }

        // turn this stack into an array, so the elements appear with the type at the end
        Vector vector = new Vector();
        while (!stack.empty()) {
            Object element = stack.pop();
            vector.add(element);
        }
        IJavaElement[] modelElements = new IJavaElement[vector.size()];
        vector.copyInto(modelElements);

        return modelElements;
    }
}
