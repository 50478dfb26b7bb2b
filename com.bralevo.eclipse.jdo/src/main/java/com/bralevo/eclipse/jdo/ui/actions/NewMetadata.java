/*
 * Object action that creates a metadata file for the selected Java element and opens it in an
 * editor. Run takes the first element of the selection stored by selectionChanged and resolves it
 * to a Java element. It then asks the metadata model manager to create the file and reports any
 * failure in an error dialog.
 */
package com.bralevo.eclipse.jdo.ui.actions;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;
import com.bralevo.eclipse.jdo.jdt.EditorUtil;
import com.bralevo.eclipse.jdo.metadata.MetadataModelManager;

import org.eclipse.core.resources.IFile;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IType;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

public class NewMetadata implements IObjectActionDelegate {

	/**
	 * Constructor for NewMetadata.
	 */
	public NewMetadata() {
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
	    IStructuredSelection structured = (IStructuredSelection) sel;
	    Object object = structured.getFirstElement();
	    IJavaElement unit = null;
	    
	    // A selected type is replaced by its compilation unit and any other Java element is passed
	    // as is. Other objects, including the null from an empty selection, leave unit null, so
	    // nothing happens and no dialog appears.
	    if (object instanceof IType) { 
	        unit = ((IType) object).getCompilationUnit();
	    } else if (object instanceof IJavaElement) {
	        unit = (IJavaElement) object;        
	    } 
	    if (unit != null) {
	        try  {
	            IFile fileResource = MetadataModelManager.INSTANCE.createMetadataFile(unit);
	            // A null result means no file was created; the editor is opened only for a real
	            // file.
	            if (fileResource == null) {
	                MessageDialog.openError(EclipseJDOPlugin.getShell(), 
	                        EclipseJDOPlugin.getResourceString("Dialog.error.title"),//$NON-NLS-1$
	                        EclipseJDOPlugin.getResourceString("wizard_page_metadata_error_createFile")); //$NON-NLS-1$
	                return;
	            }
	            EditorUtil.openEditor(fileResource);
	        } catch(Exception e) {
	            e.printStackTrace();
	            // String.valueOf turns a null exception message into the text "null", so the
	            // dialog always receives a string.
	            MessageDialog.openError(EclipseJDOPlugin.getShell(), 
	                    EclipseJDOPlugin.getResourceString("Dialog.error.title"),//$NON-NLS-1$
	                    String.valueOf(e.getMessage()));
	        }
	    }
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
