package com.bralevo.eclipse.jdo.metadata;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;
import com.bralevo.eclipse.jdo.project.JDOProjectHelper;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IType;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * Class that managers the corresponding between the Java and metadata files.
 */
public class MetadataModelManager {
	/** The singleton instance */
	public static MetadataModelManager INSTANCE = new MetadataModelManager();

	/**
	 * Set the persistence-capable superclass of the JDO class mapped to the given type.
	 */
	protected void setPersistenceCapableSuperclass(EObject contexte, IType type, IType superType) {
		// First look into the current JDO metadata file of the contexte.
		Resource resource = contexte.eResource();
		JDOClass jdoClass = getJDOClass(resource, type);
		if (jdoClass == null) {
			// It seems that the contexte didn't contain the JDO class related to the given
			// java type. Try to find its JDO file.
			IFile jdoFile = findMetadataFile(type);
			// No metadata file declares the type, so nothing is changed.
			if (jdoFile == null)
				return;
			// Loading through the context's resource set makes the edited class part of the same
			// set as the context, so it is saved along with it.
			jdoClass = getJDOClass(contexte, jdoFile, type);
		}

		if (jdoClass != null) {
			// The superclass is stored by its fully qualified name.
			jdoClass.setPersistenceCapableSuperclass(superType.getFullyQualifiedName());
		}
	}

	protected void clearPersistenceCapcableSuperclass(EObject contexte, IType type) {
		// First look into the current JDO metadata file of the contexte.
		Resource resource = contexte.eResource();
		JDOClass jdoClass = getJDOClass(resource, type);
		if (jdoClass == null) {
			// It seems that the contexte didn't contain the JDO class related to the given
			// java type. Try to find its JDO file.
			IFile jdoFile = findMetadataFile(type);
			if (jdoFile == null)
				return;
			jdoClass = getJDOClass(contexte, jdoFile, type);
		}

		if (jdoClass != null) {
			// Setting null removes the superclass reference from the class entry.
			jdoClass.setPersistenceCapableSuperclass(null);
		}
	}
	
	public List findMetadataFilesRename(IJavaProject javaProject,
			String packageName, String className, String newClassName, String rootMetaDir) {
		List fileToChange = new ArrayList();
		IProject project = javaProject.getProject();
		getClassNameMetadata(packageName, className, newClassName, fileToChange, project,
				rootMetaDir);
		// A per-class file holding the class is taken as the only file to change; the package and
		// root files are searched only when none is found.
		if (!fileToChange.isEmpty()) {
			return fileToChange;
		}

		getAllJDOFilesFromPackage(packageName, fileToChange, project, rootMetaDir);
		getRootMetadata(packageName, className, fileToChange, project, rootMetaDir, true);

		return fileToChange;
	}

	public List findMetadataFilesRenamePackage(IJavaProject javaProject,
			String oldPackageName, String newPackageName, String rootMetaDir) {
		List fileToChange = new ArrayList();
		IProject project = javaProject.getProject();
		// Both the old and new package folders are scanned, so the same file can appear twice when
		// their folder chains overlap.
		getAllJDOFilesFromPackage(oldPackageName, fileToChange, project, rootMetaDir);
		getAllJDOFilesFromPackage(newPackageName, fileToChange, project, rootMetaDir);
		// The root package.jdo is added without checking its contents.
		getRootMetadata(oldPackageName, "", fileToChange, project, rootMetaDir, false);
		return fileToChange;
	}

	public List findMetadataFilesRenameAttribute(IJavaProject javaProject,
			String packageName, String className, String rootMetaDir) {
		List fileToChange = new ArrayList();
		IProject project = javaProject.getProject();
		getAllJDOFilesFromPackage(packageName, fileToChange, project, rootMetaDir);
		getRootMetadata(packageName, "", fileToChange, project, rootMetaDir, false);
		return fileToChange;
	}

	public List findMetadataFilesMoved(IJavaProject javaProject, String oldPackageName,
			String className, String rootMetaDir) {
		List fileToChange = new ArrayList();
		IProject project = javaProject.getProject();
		getClassNameMetadata(oldPackageName, className, className, fileToChange, project,
				rootMetaDir);
		if (!fileToChange.isEmpty()) {
			return fileToChange;
		}

		getAllJDOFilesFromPackage(oldPackageName, fileToChange, project, rootMetaDir);
		getRootMetadata(oldPackageName, className, fileToChange, project, rootMetaDir, true);

		return fileToChange;
	}
	
	
	public List findAllMetadataFiles(IJavaProject javaProject, String jdoName,
			String rootMetaDir) {
		List fileToChange = new ArrayList();
		IProject project = javaProject.getProject();

		IContainer root = null;
		if (rootMetaDir != null) {
			root = (IContainer) project.findMember(rootMetaDir);
		} else {
			root = project;
		}
		if (root != null)
			internalFindJdoFiles(root, fileToChange);

		return fileToChange;
	}
	
	private void internalFindJdoFiles(IContainer parentResource, List jdoFiles) {
		try {
			// Recurses into every folder; on a CoreException the files gathered so far are still
			// returned.
			IResource[] resources = parentResource.members(IContainer.INCLUDE_PHANTOMS);
			IResource tmpResource = null;
			for (int i = 0; i < resources.length; i++) {
				tmpResource = resources[i];
				if (tmpResource.getType() == IResource.FILE) {
					IFile file = (IFile) resources[i];
					String fileName = file.getName();
					if (fileName.endsWith(".jdo")) {
						jdoFiles.add(file);
					}
				} else if (tmpResource.getType() == IResource.FOLDER) {
					internalFindJdoFiles((IContainer)tmpResource, jdoFiles);
				}
			}
		} catch (CoreException e) {
			e.printStackTrace();
		}
		
	}

	private void getClassNameMetadata(String packageName, String className,
			String newClassName, List fileToCheck, IProject project,
			String rootMetaDir) {
		String metaFileName = className + ".jdo";
		String oldMetadata = packageName.replace('.', '/') + "/" + metaFileName;
		if (rootMetaDir != null) {
			oldMetadata = rootMetaDir + "/" + oldMetadata;
		}
		IPath path = new Path(oldMetadata);
		IResource oldFile = project.findMember(path);
		if (oldFile != null && oldFile.exists()) {
			// Only a per-class file that really declares the class is renamed and reported.
			if (hasJDOClass(oldFile, packageName, className)) {
				// rename the jdo file with the new class name.
				if (!className.equals(newClassName)) {
					try {
						IPath newPath = new Path(newClassName + ".jdo");
						// A relative path in move is taken relative to the resource's parent, so
						// the file stays in its folder under the new name.
						oldFile.move(newPath, true, new NullProgressMonitor());
						oldFile = oldFile.getParent().findMember(newPath);
					} catch (CoreException e) {
						e.printStackTrace();
					}
				}
				fileToCheck.add(oldFile);
			}
		}
	}

	private void getRootMetadata(String packageName, String className,
			List fileToCheck, IProject project, String rootMetaDir, boolean check) {
		String metaFileName = "package.jdo";
		// Only the project-level package.jdo is looked at; with check false it is added whatever
		// it holds.
		IResource oldFile = project.findMember(metaFileName);
		if (oldFile != null && oldFile.exists()) {
			if (!check || hasJDOClass(oldFile, packageName, className)) {
				fileToCheck.add(oldFile);
			}
		}
	}

	/**
	 * Collect the .jdo files of the package folder and of every enclosing folder up to
	 * the project.
	 */
	private void getAllJDOFilesFromPackage(String packageName, List fileToCheck,
			IProject project, String rootMetaDir) {
		// com.foo becomes com/foo, placed under rootMetaDir when one is given.
		String currentPackageName = packageName.replace('.', '/');
		if (rootMetaDir != null) {
			currentPackageName = rootMetaDir + "/" + currentPackageName;
		}
		IPath currentPath = new Path(currentPackageName);
		IResource tmpResource = null;
		IContainer currentPackage = (IContainer) project.findMember(currentPath);
		try {
			// The walk stops before the project, so project-level .jdo files are not collected
			// here; a missing package folder adds nothing.
			while (currentPackage != null
					&& currentPackage.getType() != IResource.PROJECT) {
				IResource[] resources = currentPackage.members(IContainer.INCLUDE_PHANTOMS);
				for (int i = 0; i < resources.length; i++) {
					tmpResource = resources[i];
					if (tmpResource.getType() == IResource.FILE) {
						IFile file = (IFile) resources[i];
						String fileName = file.getName();
						if (fileName.endsWith(".jdo")) {
							fileToCheck.add(file);
						}
					}
				}
				// Moves one level up each pass, gathering every .jdo file in each enclosing
				// folder.
				currentPackage = currentPackage.getParent();
			}
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Find the JDO metadata file that defined the given class in the current Java
	 * Project. The rule is the following: from the root of the project to the package
	 * folder of the given class. Search within the list of <i>.jdo</i> files that have
	 * the same name as the folders and return the first one that contains the given
	 * class.
	 * 
	 * @param type
	 *            the java type.
	 * @return the JDO metadata IFile, null if not found.
	 */
	public IFile findMetadataFile(IType type) {
		// Calculate the hierarchy of the folders
		IResource resource = type.getResource();
		if (resource == null)
			return null;

		// The stack is filled from the type's file up to the workspace root, so popping visits the
		// outermost container first and the file last; the first matching file nearest the root
		// wins.
		Stack resourceStack = new Stack();
		IResource r = resource;
		while (r != null) {
			resourceStack.push(r);
			r = r.getParent();
		}

		// Search the run through the hierarchical order until the file is found
		IResource childFile;
		IContainer parentFile;
		IResource currentResource;

		IProject project = resource.getProject();

		// Check whether the root .jdo file is present and its name is package.jdo
		childFile = project.findMember("package.jdo");
		if (childFile != null && childFile.exists()) {
			if (hasJDOClass(childFile, type)) {
				return (IFile) childFile;
			}
		}
		parentFile = null;
		// For src/com/foo/Bar.java the probes run project/package.jdo, src/package.jdo,
		// project/src.jdo, com/package.jdo, src/com.jdo, foo/package.jdo, com/foo.jdo, then
		// foo/Bar.jdo. The workspace root falls to the default branch.
		while (!resourceStack.isEmpty()) {
			currentResource = (IResource) resourceStack.pop();
			switch (currentResource.getType()) {
				case IResource.FOLDER:
				case IResource.PROJECT:
					childFile = ((IContainer) currentResource).findMember("package.jdo");
					if (childFile != null && childFile.exists()) {
						if (hasJDOClass(childFile, type)) {
							return (IFile) childFile;
						}
					}
					// The .jdo file has generally the same name as the corresponding
					// folder
					if (parentFile != null) {
						childFile = parentFile.findMember(currentResource.getName() + ".jdo");
						if (childFile != null && childFile.exists()) {
							if (hasJDOClass(childFile, type)) {
								return (IFile) childFile;
							}
						}
					}
					// Checking against the previous container gives the folder-named file that
					// sits beside the folder, not inside it.
					parentFile = (IContainer) currentResource;
					break;
				case IResource.FILE:
					if (parentFile != null) {
						// The jdo file might be associated with a java file, if such
						// cases the name of the jdo file
						// would have the same name as the java file
						String resourceName = currentResource.getName();
						// Only a .java suffix is stripped; other file names get .jdo appended as
						// they are.
						if (resourceName.endsWith(".java")) {
							resourceName = resourceName.substring(0, resourceName
									.lastIndexOf('.'));
						}
						resourceName = resourceName + ".jdo";
						childFile = parentFile.findMember(resourceName);
						if (childFile != null && childFile.exists()) {
							if (hasJDOClass(childFile, type)) {
								return (IFile) childFile;
							}
						}
					}
					break;
				default:
					break;
			}
		}

		return null;
	}

	/**
	 * Answer whether the given resourceFile defined metadata for the given java type.
	 * 
	 * @param resourceFile
	 *            the JDO metadata file resource
	 * @param type
	 *            the java type
	 * @return boolean true if the resourceFile contained metadata for the given java
	 *         type.
	 */
	protected boolean hasJDOClass(IResource resourceFile, IType type) {
		// Each call loads into a fresh ResourceSetImpl, so nothing loaded here is shared or cached
		// between calls.
		Resource jdoResource = getResource(resourceFile, true);
		return hasJDOClass(jdoResource, type);
	}

	protected boolean hasJDOClass(IResource resourceFile, String packageName,
			String className) {
		Resource jdoResource = getResource(resourceFile, true);
		return hasJDOClass(jdoResource, packageName, className);
	}

	private boolean hasJDOClass(Resource jdoResource, String packageName,
			String className) {
		// Only the first root object is inspected, and it must be a JDOFile or the cast fails.
		List contents = jdoResource.getContents();
		if (!contents.isEmpty()) {
			JDOFile jdoFile = (JDOFile) contents.get(0);
			JDOPackage jdoPackage = jdoFile.findPackage(packageName);
			if (jdoPackage == null) {
				return false;
			}
			// Classes are matched by simple name within the named package.
			JDOClass jdoClass = jdoPackage.findClass(className);
			if (jdoClass != null) {
				return true;
			}
		}
		return false;
	}

	public Resource getResource(IResource jdoResource, boolean loadOnDemand) {
		String path = "platform:/resource" + jdoResource.getFullPath();
		// A new resource set per call; changes made to the returned resource are not visible
		// through any other set.
		ResourceSetImpl set = new ResourceSetImpl();
		Resource resource = set.getResource(URI.createURI(path), loadOnDemand);
		return resource;
	}

	public Resource getResource(String jdoResource, boolean loadOnDemand) {
		String path = "platform:/resource" + jdoResource;
		ResourceSetImpl set = new ResourceSetImpl();
		Resource resource = set.getResource(URI.createURI(path), loadOnDemand);
		return resource;
	}

	public void collectAllClass(String resourceName, StringBuffer buffer) {
		Resource resource = getResource(resourceName, true);
		if (resource == null) {
			return;
		}
		List contents = resource.getContents();
		if (!contents.isEmpty()) {
			JDOFile jdoFile = (JDOFile) contents.get(0);
			Iterator jdoPackageIter = jdoFile.getPackages().iterator();
			while (jdoPackageIter.hasNext()) {
				JDOPackage jdoPackage = (JDOPackage) jdoPackageIter.next();
				// The trailing dot turns into a separator, e.g. com.foo. becomes com/foo/ on Unix,
				// so each entry reads " com/foo/Bar.class" with a leading space.
				String packageName = jdoPackage.getName() + ".";
				Iterator jdoClassIter = jdoPackage.getClasses().iterator();
				while (jdoClassIter.hasNext()) {
					JDOClass jdoClass = (JDOClass) jdoClassIter.next();
					buffer.append(" " + getFormatedString(packageName)
							+ jdoClass.getName() + ".class");
				}
			}
		}
	}

	/**
	 * Replace all separation . into the current platform separator
	 */
	private String getFormatedString(String str) {
		// The separator comes from the running platform, so the output differs between Windows and
		// Unix.
		String fileSep = System.getProperty("file.separator");

		StringCharacterIterator iter = new StringCharacterIterator(str);
		String retStr = "";
		for (char c = iter.first(); c != CharacterIterator.DONE; c = iter.next()) {
			if (c == '.') {
				retStr += fileSep;
			} else {
				retStr += c;
			}
		}
		return retStr;
	}

	/**
	 * Create and save a new JDO metadata file for the given java element.
	 */
	public IFile createMetadataFile(IJavaElement element) {
		String filePath;
		Resource jdoResource;
		JDOFile jdoFile;
		JDOPackage jdoPackage;
		JDOClass jdoClass;
		ResourceSetImpl resourceSet = new ResourceSetImpl();
		IFile iFile = null;
		IResource resource = element.getResource();
		IPath path = null;
		jdoResource = null;

		switch (element.getElementType()) {
			case IJavaElement.PACKAGE_FRAGMENT_ROOT: {
				path = resource.getFullPath();
				path = path.append("package.jdo");
				filePath = "platform:/resource" + path;
				jdoResource = resourceSet.createResource(URI.createURI(filePath));
				jdoFile = MetadataFactory.eINSTANCE.createJDOFile();
				jdoResource.getContents().add(jdoFile);
				break;
			}
			case IJavaElement.PACKAGE_FRAGMENT: {
				IPackageFragment packageFragment = (IPackageFragment) element;
				path = resource.getFullPath();
				try {
					// JDO 1.0.1 names package metadata files package.jdo
					if (JDOProjectHelper.isJDO101Compliant(packageFragment
							.getJavaProject().getProject())) {
						// For JDO 1.0.1 the file goes inside the package folder as package.jdo;
						// otherwise the folder path gets .jdo, giving a sibling such as
						// /p/src/com/foo.jdo. If the check throws, the sibling form is used.
						path = path.append("package");
					}
				} catch (CoreException e) {
					e.printStackTrace();
				}

				filePath = "platform:/resource" + path + ".jdo";
				jdoResource = resourceSet.createResource(URI.createURI(filePath));
				jdoFile = MetadataFactory.eINSTANCE.createJDOFile();
				jdoResource.getContents().add(jdoFile);

				jdoPackage = MetadataFactory.eINSTANCE.createJDOPackage();
				jdoFile.getPackages().add(jdoPackage);
				jdoPackage.setName(packageFragment.getElementName());

				break;
			}
			case IJavaElement.COMPILATION_UNIT: {
				ICompilationUnit compilationUnit = (ICompilationUnit) element;
				path = resource.getFullPath().removeFileExtension();
				filePath = "platform:/resource" + path + ".jdo";
				jdoResource = resourceSet.createResource(URI.createURI(filePath));

				IPackageFragment packageFragment = (IPackageFragment) compilationUnit
						.getParent();

				jdoFile = MetadataFactory.eINSTANCE.createJDOFile();
				jdoResource.getContents().add(jdoFile);

				jdoPackage = MetadataFactory.eINSTANCE.createJDOPackage();
				jdoFile.getPackages().add(jdoPackage);
				jdoPackage.setName(packageFragment.getElementName());

				jdoClass = MetadataFactory.eINSTANCE.createJDOClass();
				jdoPackage.getClasses().add(jdoClass);
				String className = compilationUnit.getElementName();
				// Assumes the unit name ends in .java: Bar.java has length 8, so end is 3 and the
				// name becomes Bar.
				int end = className.length() - ".java".length();
				className = className.substring(0, end);
				jdoClass.setName(className);
				break;
			}
			case IJavaElement.TYPE: {
				IType type = (IType) element;
				// A type's resource is its compilation unit, so the file is named after the .java
				// file while the class entry takes the type's own name.
				path = resource.getFullPath().removeFileExtension();
				filePath = "platform:/resource" + path + ".jdo";
				jdoResource = resourceSet.createResource(URI.createURI(filePath));

				IPackageFragment packageFragment = type.getPackageFragment();

				jdoFile = MetadataFactory.eINSTANCE.createJDOFile();
				jdoResource.getContents().add(jdoFile);

				jdoPackage = MetadataFactory.eINSTANCE.createJDOPackage();
				jdoFile.getPackages().add(jdoPackage);
				jdoPackage.setName(packageFragment.getElementName());

				jdoClass = MetadataFactory.eINSTANCE.createJDOClass();
				jdoPackage.getClasses().add(jdoClass);
				jdoClass.setName(type.getElementName());
				break;
			}
			default:
				// Unsupported element types return null without creating or saving anything.
				return null;
		}
		try {
			Map options = new HashMap();
			options.put(XMLResource.OPTION_ENCODING, "UTF-8");
			jdoResource.save(options);
			// On a failed save the error is shown, iFile stays null and null is returned.
			iFile = getIResource(jdoResource);
		} catch (Exception e) {
			MessageDialog.openError(EclipseJDOPlugin.getShell(), "Error", e.getMessage());
			e.printStackTrace();
		}
		return iFile;
	}

	public static IFile getIResource(Resource jdoResource) {
		URI resourceURI = jdoResource.getURI();
		String path = resourceURI.path();
		// A platform resource URI path has the form /resource/<project>/...; removing the prefix
		// gives the workspace path, e.g. /resource/p/src/Bar.jdo becomes /p/src/Bar.jdo.
		path = path.substring("/resource".length());
		IWorkspaceRoot root = EclipseJDOPlugin.getWorkspace().getRoot();
		IFile iFile = (IFile) root.findMember(path);
		return iFile;
	}

	/**
	 * Check type is persistent type or not
	 */
	public boolean isPersistenceClass(JDOPackage jdoPackage, IType type) {
		// A class already listed in the given package is enough; the folder search only runs when
		// it isn't.
		JDOClass jdoClass = jdoPackage.findClass(type.getElementName());
		if (jdoClass != null) {
			return true;
		}
		IResource resource = type.getResource();
		// A library type has no resource, and no .jdo file of the project describes it.
		if (resource == null) {
			return false;
		}
		IContainer r = resource.getParent();
		// The stack starts at the parent folder, so unlike findMetadataFile no per-file .jdo
		// beside the Java file is checked here.
		Stack resourceStack = new Stack();
		while (r != null) {
			resourceStack.push(r);
			r = r.getParent();
		}

		// Search the run through the hierarchical order until the file is found
		IResource childFile;
		IContainer parentFile;
		IContainer currentResource;

		IProject project = resource.getProject();

		// Check whether the root .jdo file is present and its name is package.jdo
		childFile = project.findMember("package.jdo");
		if (childFile != null && childFile.exists()) {
			if (hasJDOClass(childFile, type)) {
				return true;
			}
		}
		parentFile = null;
		while (!resourceStack.isEmpty()) {
			currentResource = (IContainer) resourceStack.pop();
			childFile = currentResource.findMember("package.jdo");
			if (childFile != null && childFile.exists()) {
				if (hasJDOClass(childFile, type)) {
					return true;
				}
			}
			// The .jdo file has generally the same name as the corresponding folder
			if (parentFile != null) {
				childFile = parentFile.findMember(currentResource.getName() + ".jdo");
				if (childFile != null && childFile.exists()) {
					if (hasJDOClass(childFile, type)) {
						return true;
					}
				}
			}
			parentFile = currentResource;
		}

		return false;
	}

	/**
	 * Check resourceFile contain JDOClass
	 */
	protected boolean hasJDOClass(Resource jdoResource, IType type) {
		List contents = jdoResource.getContents();
		if (!contents.isEmpty()) {
			JDOFile jdoFile = (JDOFile) contents.get(0);
			IPackageFragment packageFragment = type.getPackageFragment();
			JDOPackage jdoPackage = jdoFile.findPackage(packageFragment.getElementName());
			if (jdoPackage == null) {
				return false;
			}
			JDOClass jdoClass = jdoPackage.findClass(type.getElementName());
			if (jdoClass != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @param contexte
	 * @param jdoFile
	 * @param type
	 * @return the jdoClass.
	 */
	public JDOClass getJDOClass(EObject contexte, IFile jdoFile, IType type) {
		String resourceName = "platform:/resource" + jdoFile.getFullPath();
		ResourceSet resourceSet = contexte.eResource().getResourceSet();
		Resource jdoResource = resourceSet.getResource(URI.createURI(resourceName), true);
		// The loaded resource mirrors the context's modification tracking, so both report dirty
		// state the same way.
		jdoResource.setTrackingModification(contexte.eResource().isTrackingModification());

		return getJDOClass(jdoResource, type);
	}

	public JDOClass getJDOClass(Resource jdoResource, IType type) {
		List contents = jdoResource.getContents();
		if (!contents.isEmpty()) {
			JDOFile jdoFile = (JDOFile) contents.get(0);
			IPackageFragment packageFragment = type.getPackageFragment();
			JDOPackage jdoPackage = jdoFile.findPackage(packageFragment.getElementName());
			if (jdoPackage == null) {
				return null;
			}
			JDOClass jdoClass = jdoPackage.findClass(type.getElementName());
			if (jdoClass != null) {
				return jdoClass;
			}
		}
		return null;
	}
}
