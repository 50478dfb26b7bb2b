/*
 * A wizard page that lists the selected element's Java project in a tree, through a JDT label
 * provider and the plugin's package content provider. The page becomes complete only while
 * something is selected, and getSelectedPackage hands the first selected element back to the
 * wizard.
 */
package com.bralevo.eclipse.jdo.ui.wizards;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;
import com.bralevo.eclipse.jdo.ui.JDTPackageContentProvider;

import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.ui.JavaElementLabelProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * A standard JDT-like tree with just the packages and folders within a project.
 */
public class NewMetadataWizardPage extends WizardPage {

    IStructuredSelection selection;
    TreeViewer viewer;

    public NewMetadataWizardPage(String pageName, IStructuredSelection selection) {
        super(pageName);
        setTitle(EclipseJDOPlugin.getResourceString("wizard_page_new_metadata_title"));
        setDescription(EclipseJDOPlugin
                .getResourceString("wizard_page_new_metadata_description"));
        this.selection = selection;
    }

    /**
     * @see org.eclipse.jface.dialogs.IDialogPage#createControl(Composite)
     */
    public void createControl(Composite parent) {
        
        viewer = new TreeViewer(parent);
        viewer.setLabelProvider(new JavaElementLabelProvider());
        viewer.setContentProvider(new JDTPackageContentProvider());
        // The input is the Java project of the first selected element; if that element is not a
        // Java element, an error dialog appears and the input is null.
        viewer.setInput(getJavaProject());
        GridData data = new GridData(GridData.FILL_BOTH);
        viewer.getTree().setLayoutData(data);        
        
        setControl(viewer.getControl());
        // Completion follows the tree selection, so clearing the selection blocks Finish again.
        viewer.addSelectionChangedListener(new ISelectionChangedListener(){
            public void selectionChanged(SelectionChangedEvent event) {
                setPageComplete(!event.getSelection().isEmpty());
            }
        });
        // The page starts incomplete because the tree has no selection yet.
        setPageComplete(false);
        
    }
    
    /**
     * Returns null when nothing is selected. The cast assumes the tree holds Java elements, and
     * the viewer exists only after createControl.
     */
    public IJavaElement getSelectedPackage() {
        IStructuredSelection s = (IStructuredSelection) viewer.getSelection();
        return (IJavaElement)s.getFirstElement();
        
    }
    protected IJavaProject getJavaProject() {
        
        // A selected element that is not an IJavaElement takes the error branch, as does an empty
        // selection, whose first element is null.
        Object selected = selection.getFirstElement();
        if ( selected != null && selected instanceof IJavaElement ) {
            return ((IJavaElement)selected).getJavaProject();
        } else {
            MessageDialog.openError(EclipseJDOPlugin.getShell(),
                    EclipseJDOPlugin.getResourceString("Dialog.error.title"),
                    EclipseJDOPlugin.getResourceString("Project.nojavaProject.description"));
            return null;
        }
    }
    

}
