/*
 * Workbench object action that adds the JDO nature to the selected project. The workbench reports
 * each selection through selectionChanged, which stores it for run. Run accepts a plain project,
 * which it wraps as a Java project, or a Java project, and shows an error dialog for anything
 * else.
 */
package com.bralevo.eclipse.jdo.ui.actions;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;
import com.bralevo.eclipse.jdo.project.JDOProjectHelper;

import org.eclipse.core.resources.IProject;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Action will add the JDO nature to a project.
 */

public class AddJDONature implements IObjectActionDelegate {

	/**
	 * Constructor for AddJDONature.
	 */
	public AddJDONature() {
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
	        // Assumes selectionChanged has already stored a structured selection; only its first
	        // element is used. An empty selection gives null, which falls to the error branch.
	        IStructuredSelection structured = (IStructuredSelection) sel;
	        Object object = structured.getFirstElement();
	        IJavaProject javaProject = null;
	        
	        if (object instanceof IProject) { 
	            // JavaCore.create gives the Java view of the project, so both accepted kinds reach
	            // the helper as an IJavaProject.
	            javaProject = JavaCore.create((IProject) object);
	        } else if (object instanceof IJavaProject) {
	            javaProject = (IJavaProject) object;        
	        } else {
	            MessageDialog.openError(EclipseJDOPlugin.getShell(), 
	                    EclipseJDOPlugin.getResourceString("Dialog.error.title"),//$NON-NLS-1$
	                    EclipseJDOPlugin.getResourceString("Project.unknown.nature.error.description")); //$NON-NLS-1$
	            return;
	        }
	        
	        if (javaProject != null)
	            JDOProjectHelper.addJDONature(javaProject);
		
	}

	/**
	 * @see IActionDelegate#selectionChanged(IAction, ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	    sel = selection;
		
	}
	
    /**
     * Part and action are kept from setActivePart, and sel holds the latest selection that run
     * reads.
     */
    private IWorkbenchPart part;
    private IAction action;
    private ISelection sel;

}
