/*
 * Creates a JDO metadata file for a package the user picks. init stores the workbench selection,
 * and addPages hands it to the single page, which shows a package tree. performFinish takes the
 * page's selected element, asks MetadataModelManager to create the file, reports failure in an
 * error dialog and, if openEditor is set, opens the new file in an editor.
 */
package com.bralevo.eclipse.jdo.ui.wizards;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;
import com.bralevo.eclipse.jdo.jdt.EditorUtil;
import com.bralevo.eclipse.jdo.metadata.MetadataModelManager;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class NewMetadataWizard extends Wizard implements INewWizard {
    
    private IStructuredSelection selection;
    private IWorkbench workbench;
    private NewMetadataWizardPage mainPage;
    /**
     * Defaults to opening the created file; callers can turn this off through setOpenEditor before
     * finishing.
     */
    private boolean openEditor = true;
        
    public NewMetadataWizard() {
        super();
    }

    /**
     * Must run before addPages, because the page is built from the selection stored here.
     */
    public void init(IWorkbench aWorkbench, IStructuredSelection currentSelection) {
        workbench = aWorkbench;
        selection = currentSelection;
        setWindowTitle(EclipseJDOPlugin.getResourceString("wizard_page_metadata_window_title"));
    }

    public void addPages() {
        mainPage = new NewMetadataWizardPage("JDO Metadata", selection);
        
        addPage(mainPage);
    }

    /**
     * Returning false keeps the wizard open. A missing selection returns false with no message,
     * while a null result from file creation shows an error dialog first.
     */
    public boolean performFinish() {
        
        try {
            IJavaElement javaElement =mainPage.getSelectedPackage();
            if (javaElement == null)
                return false;
            
            IFile fileResource = 
                MetadataModelManager.INSTANCE.createMetadataFile(javaElement);
            
            if (fileResource == null) {
                MessageDialog.openError(
                        EclipseJDOPlugin.getShell(),
                        EclipseJDOPlugin.getResourceString("Dialog.error.title"),
                        EclipseJDOPlugin
                                .getResourceString("wizard_page_metadata_error_createFile"));
                return false;
            }
            
            if (isOpenEditor())
                EditorUtil.openEditor(fileResource);
            
            return true;
        } catch (Exception ex) {
            // Any exception is printed and shown to the user; String.valueOf keeps the dialog
            // working when the message is null.
            ex.printStackTrace();
            MessageDialog.openError(
                    EclipseJDOPlugin.getShell(),
                    EclipseJDOPlugin.getResourceString("Dialog.error.title"),
                    String.valueOf(ex.getMessage()));
            return false;
        }
    }
    
    /**
     * Returns the resource adapted from the first selected element, or null.
     */
    protected IResource getInitialElement() {
        IResource resource = null;
        if (selection != null && !selection.isEmpty()){
            Object selectedElement = selection.getFirstElement();
            if (selectedElement instanceof IAdaptable) {
                IAdaptable adaptable = (IAdaptable) selectedElement;
                
                // The result stays null when the element has no IResource adapter.
                resource = adaptable.getAdapter(IResource.class);
            }
        }
        return resource;
    }

    public boolean isOpenEditor() {
        return openEditor;
    }

    public void setOpenEditor(boolean b) {
        openEditor = b;
    }
 
}
