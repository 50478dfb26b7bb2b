/*
 * Runs a two-page wizard that creates a Java project and then marks it as a JDO project. The first
 * page collects the project name and location. The second page is built on the first, and its
 * performFinish creates the project. init and setInitializationData are called before the wizard
 * opens; they store the workbench, the selection and the extension element used later for the
 * perspective switch. On finish, creation runs in the wizard container with a progress monitor.
 * Only after it succeeds is the JDO nature added, asynchronously on the UI thread.
 */
package com.bralevo.eclipse.jdo.ui.wizards;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;
import com.bralevo.eclipse.jdo.project.JDOProjectHelper;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jdt.internal.ui.JavaPluginImages;
import org.eclipse.jdt.internal.ui.actions.WorkbenchRunnableAdapter;
import org.eclipse.jdt.internal.ui.dialogs.OptionalMessageDialog;
import org.eclipse.jdt.internal.ui.util.ExceptionHandler;
import org.eclipse.jface.text.templates.persistence.TemplateStore;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.dialogs.WizardNewProjectCreationPage;
import org.eclipse.ui.wizards.newresource.BasicNewProjectResourceWizard;
import org.eclipse.ui.wizards.newresource.BasicNewResourceWizard;

public class JDOProjectNewWizard extends Wizard implements IExecutableExtension, INewWizard {
    
    public static final String NEW_PROJECT_WIZARD_ID = " com.bralevo.eclipse.jdo.common.JDOProjectNewWizard"; //$NON-NLS-1$
    
    private IStructuredSelection selection;
    private JDONewProjectCreationWizardPage fJavaPage;
    private WizardNewProjectCreationPage fMainPage;    
    private IConfigurationElement fConfigElement;
    private IWorkbench fWorkbench;
    
    public JDOProjectNewWizard() {
        // The progress monitor is needed because finishPage hands it to the Java page for the
        // whole creation run.
        setNeedsProgressMonitor(true);
        setDefaultPageImageDescriptor(JavaPluginImages.DESC_WIZBAN_NEWJPRJ);
        setDialogSettings(EclipseJDOPlugin.getDefault().getDialogSettings());
        setWindowTitle("New JDO Project Creation");
    }
    
    
    /*
     * @see Wizard#addPages
     */
    public void addPages() {
        super.addPages();
        fMainPage = new WizardNewProjectCreationPage("NewProjectCreationWizard"); //$NON-NLS-1$
        
        fMainPage.setTitle(EclipseJDOPlugin.getResourceString("JDONewProjectCreationWizardPage.title")); //$NON-NLS-1$
        fMainPage.setDescription(EclipseJDOPlugin.getResourceString("JDONewProjectCreationWizardPage.description")); //$NON-NLS-1$
        addPage(fMainPage);
        
        // The Java page receives the main page so it can read the project name and location
        // entered there.
        fJavaPage= new JDONewProjectCreationWizardPage(fMainPage);
        addPage(fJavaPage);
    }
    
    /*
     * @see Wizard#performFinish()
     */
    public boolean performFinish() {
        IWorkspaceRunnable op= new IWorkspaceRunnable() {
            // IWorkspaceRunnable.run declares only CoreException and OperationCanceledException,
            // so an interruption in finishPage is rethrown as a cancellation.
            public void run(IProgressMonitor monitor) throws CoreException, OperationCanceledException {
                try {
                    finishPage(monitor);
                } 
                catch  (InterruptedException e) {
                    throw new OperationCanceledException(e.getMessage());
                }
            }
        };
        
            try {
                // fork=false runs the operation in the UI thread, and cancelable=true enables the
                // monitor's cancel button. Returning false on failure or cancel keeps the wizard
                // open.
                getContainer().run(false, true, new WorkbenchRunnableAdapter(op));
            } catch (InvocationTargetException e) {
                handleFinishException(getShell(), e);
                return false;
            } catch  (InterruptedException e) {
                return false;
            }
            
            // The handle is taken from the main page's project name. By this point the Java page
            // has created the project on disk.
            IJavaProject javaProject = JavaCore.create(fMainPage.getProjectHandle());
            // Display.getCurrent() works here because performFinish runs on the UI thread. The
            // nature is added after the current event finishes, which is after the wizard has
            // returned true.
            Display.getCurrent().asyncExec(new Runnable() {
                public void run() {
        	    	// Associate JDO nature with this project 
        	    	JDOProjectHelper.addJDONature(javaProject);
                }
            });
            return true;
    }
            
    /**
     * Disables the type comment deprecation dialog unless the workspace still
     * has both file comment and type comment templates.
     */
    protected void warnAboutTypeCommentDeprecation() {
        String key = "org.eclipse.jdt.ui.typecomment.deprecated"; //$NON-NLS-1$
        if (OptionalMessageDialog.isDialogEnabled(key)) {
            TemplateStore templateStore = JavaPlugin.getDefault().getTemplateStore();
            // Both template kinds must exist. For example, one filecomment template and zero
            // typecomment templates give false, and the dialog is then switched off.
            boolean isOldWorkspace =
                    templateStore.getTemplates("filecomment").length > 0 //$NON-NLS-1$
                && templateStore.getTemplates("typecomment").length > 0; //$NON-NLS-1$
            if (!isOldWorkspace) {
                OptionalMessageDialog.setDialogEnabled(key, false);
            }
        }
    }    
    
	
	/**
	 * Gets the workbench.
	 * @return Returns a IWorkbench
	 */
	public IWorkbench getWorkbench() {
		return fWorkbench;
	}

	/** 
	 * Selects the resource in the workbench.
	 */
	protected void selectAndReveal(IResource newResource) {
		// Needs init to have run first, since fWorkbench is only set there.
		BasicNewResourceWizard.selectAndReveal(newResource, fWorkbench.getActiveWorkbenchWindow());
	}    
    /*
     * @see Wizard#performCancel()
     */
    public boolean performCancel() {
        // Gives the Java page a chance to undo its own work before the default cancel handling
        // closes the wizard.
        fJavaPage.performCancel();
        return super.performCancel();
    }
    
    protected void finishPage(IProgressMonitor monitor) throws InterruptedException, CoreException {
        fJavaPage.performFinish(monitor);  // use the full progress monitor
		// Uses the extension element stored by setInitializationData to switch to the perspective
		// declared for this wizard.
		BasicNewProjectResourceWizard.updatePerspective(fConfigElement);

    }
    
    protected void handleFinishException(Shell shell, InvocationTargetException e) {
        String title= "NewProjectCreationWizard.op_error.title"; //$NON-NLS-1$
        String message= "NewProjectCreationWizard.op_error_create.message"; //$NON-NLS-1$
        // The stack trace goes to standard error, and the exception is also shown in a dialog on
        // the wizard's shell.
        e.printStackTrace();
        ExceptionHandler.handle(e, getShell(), title, message);
    }
    
	/*
	 * @see IExecutableExtension#setInitializationData(IConfigurationElement, String, Object)
	 */
	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) {
		fConfigElement= config;		
	}    

   public void init(IWorkbench workbench, IStructuredSelection selection) { 
		fWorkbench = workbench;
		this.selection = selection;	}
		
	public IStructuredSelection getSelection(){
		return selection;
	}

}
