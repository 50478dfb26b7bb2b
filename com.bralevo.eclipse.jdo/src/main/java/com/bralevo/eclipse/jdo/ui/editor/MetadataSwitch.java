/*
 * Holds the metadata modifier for one EMF resource and switches between the package, class and
 * field editors as the user selects a Java element. The constructor wraps the resource in a
 * MetadataModelModifier, finds the Eclipse project that contains the resource, and gives the same
 * modifier and Java project to all three editors. Each selection method records the element in the
 * modifier, then disposes every editor, builds the matching one on rootParent, and updates it from
 * the model. setRootParent must be called before any selection, because the editors are built on
 * that composite.
 */
package com.bralevo.eclipse.jdo.ui.editor;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;
import com.bralevo.eclipse.jdo.exceptions.ModificationException;
import com.bralevo.eclipse.jdo.metadata.MetadataModelModifier;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.swt.widgets.Composite;

/**
 * Main editor for the form based metadata composer
 *
 */
public class MetadataSwitch {

	protected MetadataModelModifier modifier = null;
	protected PackageEditor packageEditor;
	protected ClassEditor classEditor;
	protected FieldEditor fieldEditor;
	protected IJavaProject currentJavaProject;
	protected Composite rootParent;

	boolean containerInitialize = false;

	public MetadataSwitch(Resource resource) {
		modifier = new MetadataModelModifier(resource);
		
		URI uri = resource.getURI();
		String path = uri.path();
		// chop off leading /resource
		path = path.substring("/resource".length());
		// A platform resource URI path begins with /resource; for /resource/Proj/meta.jdo the
		// substring is /Proj/meta.jdo, a workspace-relative path that findMember can resolve.
		IWorkspaceRoot workspaceRoot = EclipseJDOPlugin.getWorkspace().getRoot();
		IResource fileResource = workspaceRoot.findMember(path);
		IProject project = fileResource.getProject();
		currentJavaProject = JavaCore.create(project);
		
		packageEditor = new PackageEditor(modifier,currentJavaProject);
		classEditor = new ClassEditor(modifier,currentJavaProject);
		fieldEditor = new FieldEditor(modifier,currentJavaProject);
	}

	public Resource getResource(){
		if(modifier == null)
			return null;
		return modifier.getResource();
	}
	
	public MetadataModelModifier getMeta() {
		return modifier;
	}

	public IJavaProject getCurrentJavaProject() {
		return currentJavaProject;
	}

	/**
	 * Only this field changes; the editors keep the project they were given at construction.
	 */
	public void setCurrentJavaProject(IJavaProject javaProject) {
		currentJavaProject = javaProject;
	}

	public boolean packageSelected(IPackageFragment theIPackage)
			throws ModificationException {
		getMeta().setJavaPackage(theIPackage);
		containerToDisplay("package");
		packageEditor.updatePackage();
		return true;
	}

	public boolean attributeSelected(IField field) throws ModificationException {
		// Like package and class selection, this always rebuilds, so a field selected again shows
		// its current state.
		getMeta().setJavaField(field);
		containerToDisplay("field");
		fieldEditor.updateField();
		return true;
	}

	/**
	 * initializeClassContainer already calls updateClass, so this second call refills the form
	 * with the newly set class.
	 */
	public boolean classSelected(IType theClass) throws ModificationException {
		getMeta().setJavaClass(theClass);
		containerToDisplay("class");
		classEditor.updateClass();
		return true;
	}

	

	/**
	 * Names are compared ignoring case, and any other name leaves all three editors disposed with
	 * nothing built; the final layout call sizes the new child within rootParent.
	 */
	private void containerToDisplay(String container) {
		packageEditor.dispose();
		classEditor.dispose();
		fieldEditor.dispose();
		if (container.equalsIgnoreCase("package")) {
			packageEditor.initializePackageContainer(rootParent);
		} else if (container.equalsIgnoreCase("class")) {
			classEditor.initializeClassContainer(rootParent);
		} else if (container.equalsIgnoreCase("field")) {
			fieldEditor.initializeFieldContainer(rootParent);
		}
		rootParent.layout();
	}

	public void setRootParent(Composite rootParent) {
		this.rootParent = rootParent;
	}

	

}
