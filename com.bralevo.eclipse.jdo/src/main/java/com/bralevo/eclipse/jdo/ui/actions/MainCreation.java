/*
 * Object action that opens the main creation wizard on the current selection. SelectionChanged
 * keeps the latest selection, and run casts it, hands it to the wizard and shows the wizard in a
 * dialog.
 */
package com.bralevo.eclipse.jdo.ui.actions;

import com.bralevo.eclipse.jdo.ui.wizards.MainCreationWizard;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Action will open the main creation wizard for the current selection.
 */

public class MainCreation implements IObjectActionDelegate {

	/**
	 * Constructor for MainCreation.
	 */
	public MainCreation() {
		super();
	}

	/**
	 * @see IObjectActionDelegate#setActivePart(IAction, IWorkbenchPart)
	 */
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	        part = targetPart;
	        this.action = action;
		
	}

	/**
	 * @see IActionDelegate#run(IAction)
	 */
	public void run(IAction action) {
	    // Requires that selectionChanged has run and stored a structured selection; any other kind
	    // fails this cast.
	    IStructuredSelection structuredSelection = (IStructuredSelection) sel;
        MainCreationWizard wizard = new MainCreationWizard(structuredSelection); 
        WizardDialog wizardDialog = new WizardDialog(wizard.getShell(), wizard);
        // WizardDialog blocks on open, so run returns only after the wizard is finished or
        // cancelled.
        wizardDialog.open();
	    
	}

	/**
	 * @see IActionDelegate#selectionChanged(IAction, ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	    sel = selection;
	}
	
    private IWorkbenchPart part;
    private IAction action;
    private ISelection sel;
    
}
