package com.bralevo.eclipse.jdo.ui.wizards;

import java.io.File;
import java.net.URI;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.internal.ui.util.CoreUtility;
import org.eclipse.jdt.internal.ui.wizards.buildpaths.BuildPathsBlock;
import org.eclipse.jdt.ui.wizards.JavaCapabilityConfigurationPage;
import org.eclipse.ui.dialogs.WizardNewProjectCreationPage;

/**
 * The Java settings page of the new JDO project wizard. It takes the project name and location
 * from the main page, creates the Java project when it is shown, and configures it on finish.
 */
public class JDONewProjectCreationWizardPage extends JavaCapabilityConfigurationPage {

    private WizardNewProjectCreationPage fMainPage;

    /** The project this page created, removed again if the wizard is cancelled or left by Back. */
    private IProject fCreatedProject;

    /** Whether the folder of the created project did not exist before, so that its contents may go with it. */
    private boolean fCanRemoveContent;

    /** The description file that the created project wrote into the folder, which goes with the project. */
    private File fAddedDescription;

    /** Whether the workspace built automatically before this page made its project; null once that is restored. */
    private Boolean fIsAutobuild;

    public JDONewProjectCreationWizardPage(WizardNewProjectCreationPage mainPage) {
        fMainPage = mainPage;
    }

    public void setVisible(boolean visible) {
        if (visible) {
            try {
                initFromMainPage(null);
            } catch (CoreException e) {
                e.printStackTrace();
            }
        } else {
            // Back to the main page: the project made for its name goes, so the name can be taken again.
            performCancel();
            fCreatedProject = null;
        }
        super.setVisible(visible);
    }

    /**
     * Creates the Java project named on the main page, unless it exists, and points the build
     * path settings at it, with the default source folder, output folder and JRE. Nothing is done
     * when this page made the project already; one made for another name went when Back was pressed.
     */
    private void initFromMainPage(IProgressMonitor monitor) throws CoreException {
        IProject project = fMainPage.getProjectHandle();
        if (!project.equals(fCreatedProject)) {
            if (!project.exists()) {
                URI location = fMainPage.useDefaults() ? null : fMainPage.getLocationURI();
                File folder = location == null
                        ? project.getWorkspace().getRoot().getLocation().append(project.getName()).toFile() : new File(location);
                fCanRemoveContent = !folder.exists();
                File description = new File(folder, IProjectDescription.DESCRIPTION_FILE_NAME);
                fAddedDescription = description.exists() ? null : description;
                // Until Finish writes its build path, a build would take the whole folder as source and empty bin/.
                if (fIsAutobuild == null) fIsAutobuild = Boolean.valueOf(CoreUtility.setAutoBuilding(false));
                createProject(project, location, monitor);
                fCreatedProject = project;
            }
            // The build path page reads the project through JDT, which sees Java projects only.
            BuildPathsBlock.addJavaNature(project, monitor);
            init(JavaCore.create(project), null, null, false);
        }
    }

    public void performFinish(IProgressMonitor monitor) throws CoreException, InterruptedException {
        initFromMainPage(monitor);
        configureJavaProject(monitor);
        restoreAutoBuilding();
    }

    public void performCancel() {
        if (fCreatedProject != null) {
            try {
                fCreatedProject.delete(fCanRemoveContent, true, null);
                if (fAddedDescription != null) fAddedDescription.delete();
                restoreAutoBuilding();
            } catch (CoreException e) {
                e.printStackTrace();
            }
        }
    }

    private void restoreAutoBuilding() throws CoreException {
        if (fIsAutobuild != null) CoreUtility.setAutoBuilding(fIsAutobuild.booleanValue());
        fIsAutobuild = null;
    }
}
