/*
 * Drives the JDO plug-in's project actions and its new-project wizard as a user would, then checks
 * the natures, builders, classpath and JDO settings they leave behind. Small static helpers run an
 * object action on a one-element selection, read builder names in build-spec order, and look for
 * the JDO library container on the raw classpath. The wizard test opens non-blocking dialogs,
 * gathers each dialog's widgets into its own list, and presses buttons by label, so every press
 * must use the list collected from the dialog it means.
 */
package com.bralevo.eclipse.jdo.tests;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.Test;

import com.bralevo.eclipse.jdo.IEclipseJDOConstants;
import com.bralevo.eclipse.jdo.project.JDOProjectHelper;
import com.bralevo.eclipse.jdo.ui.actions.AddJDONature;
import com.bralevo.eclipse.jdo.ui.actions.RemoveJDONature;
import com.bralevo.eclipse.jdo.ui.wizards.JDOProjectNewWizard;

public class ProjectsTest {

	static void run(IObjectActionDelegate action, Object selected) {
		// The delegate acts on the selection it was last given, so selectionChanged has to come
		// before run; the empty Action only fills the IAction parameter.
		action.selectionChanged(new Action() {}, new StructuredSelection(selected));
		action.run(new Action() {});
	}

	static List<String> builders(IProject project) throws Exception {
		// Names come back in build-spec order, so the equality checks below test order as well as
		// presence, with the Java builder first and the enhancer second.
		return Arrays.stream(project.getDescription().getBuildSpec()).map(ICommand::getBuilderName).toList();
	}

	static boolean hasContainer(IJavaProject javaProject) throws Exception {
		// Only raw entries are scanned, so the container is recognised by its id as first path
		// segment, not by the jars it resolves to.
		for (IClasspathEntry entry : javaProject.getRawClasspath())
			if (entry.getPath().segment(0).equals(IEclipseJDOConstants.JDO_LIB_CONTAINER)) return true;
		return false;
	}

	/** Add JDO Nature on a Java project, as its popup action runs it. */
	public static IJavaProject jdoProject(String name) throws Exception {
		IJavaProject javaProject = Fixtures.javaProject(name);
		// Run under accepting so any dialog the action opens is answered instead of blocking the
		// test.
		Fixtures.accepting(() -> run(new AddJDONature(), javaProject));
		return javaProject;
	}

	@Test
	public void addNatureGivesBuilderContainerAndProperties() throws Exception {
		IJavaProject javaProject = Fixtures.javaProject("addNature");
		List<String> dialogs = Fixtures.accepting(() -> run(new AddJDONature(), javaProject));
		IProject project = javaProject.getProject();

		assertTrue(project.hasNature(IEclipseJDOConstants.PROJECT_NATURE_ID));
		assertEquals(List.of(JavaCore.BUILDER_ID, IEclipseJDOConstants.ENHANCER_BUILDER_ID), builders(project));
		assertTrue(hasContainer(javaProject));
		// findType only succeeds if the container really resolves to a jar holding the JDO API.
		assertNotNull(javaProject.findType("javax.jdo.PersistenceManager"), "the driver's JDO jar is on the build path");
		assertEquals(IEclipseJDOConstants.ENHANCERCONFIG_REFERENCE_ID, JDOProjectHelper.getEnhancerId(project));
		assertTrue(JDOProjectHelper.isAutoEnhancement(project));
		assertTrue(dialogs.stream().anyMatch(t -> t.contains("addNature")), "the property dialog opens: " + dialogs);
	}

	@Test
	public void addNatureOnPlainProjectShowsError() throws Exception {
		// A bare project with no Java nature; the exists check lets a rerun reuse it instead of
		// failing on create.
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("plain");
		if (!project.exists()) project.create(null);
		project.open(null);
		List<String> dialogs = Fixtures.accepting(() -> run(new AddJDONature(), project));
		// The action must open exactly one dialog, titled Error, and add no nature.
		assertEquals(List.of("Error"), dialogs);
		assertFalse(project.hasNature(IEclipseJDOConstants.PROJECT_NATURE_ID));
	}

	@Test
	public void removeNatureTakesContainerBuilderAndNature() throws Exception {
		IJavaProject javaProject = jdoProject("removeNature");
		IProject project = javaProject.getProject();
		// Removal must both finish its dialogs and log no errors, hence accepting nested inside
		// errorsLogged.
		assertEquals(List.of(), Fixtures.errorsLogged(() -> Fixtures.accepting(() -> run(new RemoveJDONature(), project))));

		assertFalse(project.hasNature(IEclipseJDOConstants.PROJECT_NATURE_ID));
		assertEquals(List.of(JavaCore.BUILDER_ID), builders(project));
		assertFalse(hasContainer(javaProject));
	}

	static WizardDialog newProjectWizard(String name, List all) {
		JDOProjectNewWizard wizard = new JDOProjectNewWizard();
		wizard.init(PlatformUI.getWorkbench(), StructuredSelection.EMPTY);
		WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		// Without this, open would block until the dialog closed and the test could not reach its
		// widgets.
		dialog.setBlockOnOpen(false);
		dialog.open();
		LeftoversTest.collect(dialog.getShell(), new java.util.ArrayList(), all);
		nameAndNext(all, name);
		return dialog;
	}

	/** Types the project name on the first page, then presses Next; returns whether Next was enabled. */
	static boolean nameAndNext(List all, String name) {
		((Text) all.stream().filter(c -> c instanceof Text).findFirst().get()).setText(name);
		// Read before pressing, because pressing moves to the next page.
		boolean enabled = LeftoversTest.button(all, "Next >").isEnabled();
		LeftoversTest.press(all, "Next >");
		return enabled;
	}

	@Test
	public void newProjectWizardMakesJdoProject() throws Exception {
		// A folder with content but no project, made under the workspace location to check the
		// wizard neither damages nor loses existing files.
		IPath keep = ResourcesPlugin.getWorkspace().getRoot().getLocation().append("keepme");
		Files.createDirectories(keep.append("src/old").toFile().toPath());
		Files.writeString(keep.append("notes.txt").toFile().toPath(), "notes");
		Files.writeString(keep.append("src/old/Old.java").toFile().toPath(), "package old;\npublic class Old {}\n");
		Files.createDirectories(keep.append("bin").toFile().toPath());
		Files.writeString(keep.append("bin/run.sh").toFile().toPath(), "java -cp . old.Old");
		List<String> keepFiles = files(keep);
		List keeping = new java.util.ArrayList(), cancelling = new java.util.ArrayList(), finishing = new java.util.ArrayList(),
				keepFinishing = new java.util.ArrayList();
		// One-element arrays let the lambda below hand results out, since captured locals must be
		// effectively final.
		WizardDialog[] dialog = new WizardDialog[1];
		boolean[] nextAfterBack = new boolean[1];
		List[] afterCancel = new List[1];
		List<String> errors = Fixtures.errorsLogged(() -> {
			newProjectWizard("keepme", keeping);
			Fixtures.settle();
			// Next was already pressed on the existing folder; cancelling must leave its files as
			// snapshotted in keepFiles.
			LeftoversTest.press(keeping, "Cancel");
			afterCancel[0] = files(keep);
			newProjectWizard("cancelledProject", cancelling);
			LeftoversTest.press(cancelling, "Cancel");
			dialog[0] = newProjectWizard("renamedProject", finishing);
			// Going back and renaming means the folder Next made for renamedProject must be
			// removed, which the loop below checks.
			LeftoversTest.press(finishing, "< Back");
			nameAndNext(finishing, "wizardProject");
			LeftoversTest.press(finishing, "< Back");
			// A second Back and Next with an unchanged name checks that Next stays enabled.
			nextAfterBack[0] = nameAndNext(finishing, "wizardProject");
			Fixtures.accepting(() -> LeftoversTest.press(finishing, "Finish"));
			// Finishing on the existing folder should turn it into a JDO project in place.
			newProjectWizard("keepme", keepFinishing);
			Fixtures.accepting(() -> LeftoversTest.press(keepFinishing, "Finish"));
		});
		assertEquals(List.of(), errors, "Next, Back, Cancel and Finish log nothing");
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		assertEquals(keepFiles, afterCancel[0], "Next and Cancel leave an existing folder as it was");
		for (String gone : List.of("cancelledProject", "renamedProject")) {
			assertFalse(root.getProject(gone).exists(), gone);
			assertFalse(root.getLocation().append(gone).toFile().exists(), "the folder made for " + gone + " goes");
		}
		assertTrue(nextAfterBack[0], "Back, then Next with the same name");
		// A closed dialog has no shell, so null here shows Finish closed it.
		assertTrue(dialog[0].getShell() == null, "Finish closes the wizard");

		IProject project = root.getProject("wizardProject");
		assertTrue(project.hasNature(JavaCore.NATURE_ID));
		assertTrue(project.hasNature(IEclipseJDOConstants.PROJECT_NATURE_ID));
		assertEquals(List.of(JavaCore.BUILDER_ID, IEclipseJDOConstants.ENHANCER_BUILDER_ID), builders(project));
		assertTrue(hasContainer(JavaCore.create(project)));
		assertEquals(project.getFolder("bin").getFullPath(), JavaCore.create(project).getOutputLocation());
		assertTrue(project.getFolder("src").exists());
		IProject kept = root.getProject("keepme");
		// The location matching the prepared folder shows the project sits on it, and notes.txt
		// below shows its files survived.
		assertTrue(kept.hasNature(IEclipseJDOConstants.PROJECT_NATURE_ID) && kept.getLocation().equals(keep), "a JDO project on the folder");
		assertTrue(kept.getFile("notes.txt").exists());
	}

	/** The files under a folder, as paths relative to it. */
	static List<String> files(IPath folder) {
		// try-with-resources closes the walk's directory handles; the walk lists the folder itself
		// and directories as well as files.
		try (java.util.stream.Stream<java.nio.file.Path> walk = Files.walk(folder.toFile().toPath())) {
			// Sorting makes two snapshots comparable whatever order the walk visits entries in.
			return walk.map(p -> folder.toFile().toPath().relativize(p).toString()).sorted().toList();
		} catch (java.io.IOException e) {
			// Rethrown unchecked so files can be called inside the errorsLogged lambda.
			throw new java.io.UncheckedIOException(e);
		}
	}
}
