/*
 * Opens a wizard with a single MainCreationWizardPage for the selected Java element. The actual
 * change is made by a MainCreationHelper, which is tied to that page and to the element's project.
 * Finishing the wizard runs the helper's doChange, and its result decides whether the wizard
 * closes.
 */
package com.bralevo.eclipse.jdo.ui.wizards;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;
import com.bralevo.eclipse.jdo.jdt.MainCreationHelper;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IWorkbench;

public class MainCreationWizard extends Wizard {

	private IStructuredSelection selection;

	private MainCreationHelper mainCreationHelper;
	private MainCreationWizardPage page;


	public void init(IWorkbench aWorkbench, IStructuredSelection currentSelection){
        this.selection = currentSelection;
        setWindowTitle(EclipseJDOPlugin.getResourceString("wizard_page_metadata_window_title"));		
	}

	public MainCreationWizard(IStructuredSelection selection) {
        this.selection = selection;
	}

	/**
	 * Adding the page to the wizard.
	 */
	public void addPages() {
		page = new MainCreationWizardPage(selection);
		addPage(page);
		
		// The first selected element must be an IJavaElement, or the cast fails; the selection
		// also must not be null.
		Object obj = selection.getFirstElement();
		IProject project = ((IJavaElement)obj).getJavaProject().getProject();
		mainCreationHelper = new MainCreationHelper(page, project);
	}
    /**
     * Returns the resource from the current selection. This resource is used
     * when deciding where to add the new resource.
     */
    protected IResource getInitialElement() {
		// Yields null for a null or empty selection, for a first element that is not IAdaptable,
		// or when it has no IResource adapter.
		IResource resource = null;
		if (selection != null && !selection.isEmpty()) {
			Object selectedElement = selection.getFirstElement();
			if (selectedElement instanceof IAdaptable) {
				IAdaptable adaptable = (IAdaptable) selectedElement;


				resource = adaptable.getAdapter(IResource.class);
			}
		}
		return resource;
	}
	

	/* (Non-Javadoc)
	 * Method declared in IWizard
	 */
	public boolean performFinish() {
		// Returning false from the helper keeps the wizard open.
		return doChange();
	}

	public boolean doChange() {
		return mainCreationHelper.doChange();
	}
	
}
