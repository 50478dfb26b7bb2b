package com.bralevo.eclipse.jdo.ui.wizards;

import java.net.URI;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.ui.wizards.JavaCapabilityConfigurationPage;
import org.eclipse.ui.dialogs.WizardNewProjectCreationPage;

/**
 * The Java settings page of the new JDO project wizard. It takes the project name and location
 * from the main page, and creates and configures the Java project on finish.
 */
public class JDONewProjectCreationWizardPage extends JavaCapabilityConfigurationPage {

    private WizardNewProjectCreationPage fMainPage;

    /** The project this page created, removed again if the wizard is cancelled. */
    private IProject fCreatedProject;

    public JDONewProjectCreationWizardPage(WizardNewProjectCreationPage mainPage) {
        fMainPage = mainPage;
    }

    public void setVisible(boolean visible) {
        if (visible) {
            initFromMainPage();
        }
        super.setVisible(visible);
    }

    /**
     * Points the build path settings at the project named on the main page, with the default
     * source folder, output folder and JRE.
     */
    private void initFromMainPage() {
        init(JavaCore.create(fMainPage.getProjectHandle()), null, null, false);
    }

    public void performFinish(IProgressMonitor monitor) throws CoreException, InterruptedException {
        IProject project = fMainPage.getProjectHandle();
        if (getJavaProject() == null || !getJavaProject().getProject().equals(project)) {
            initFromMainPage();
        }
        if (!project.exists()) {
            URI location = fMainPage.useDefaults() ? null : fMainPage.getLocationURI();
            createProject(project, location, monitor);
            fCreatedProject = project;
        }
        configureJavaProject(monitor);
    }

    public void performCancel() {
        if (fCreatedProject != null) {
            try {
                fCreatedProject.delete(true, true, null);
            } catch (CoreException e) {
                e.printStackTrace();
            }
        }
    }
}
