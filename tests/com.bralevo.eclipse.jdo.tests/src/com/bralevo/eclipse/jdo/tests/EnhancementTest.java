/*
 * Checks that building a JDO project runs the enhancer on the classes its .jdo files name and
 * leaves other classes as compiled. Auto-build is off for the whole class, so only the builds the
 * tests start run, and build settles UI and jobs after each. demoProject makes the same layout
 * every time, Person named in package.jdo and Other not. enhanced tells an enhanced class by a
 * byte search for the Persistable type name in its .class file, and the log checks read jdo.log
 * from the plugin's state location.
 */
package com.bralevo.eclipse.jdo.tests;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;
import com.bralevo.eclipse.jdo.project.JDOProjectHelper;
import com.bralevo.eclipse.jdo.ui.viewpart.EnhancerView;

public class EnhancementTest {

	/**
	 * Person's source; tests replace its field line to make an edit an incremental build must pick
	 * up.
	 */
	static final String PERSON = "package demo;\npublic class Person {\n  String name;\n  public String getName() { return name; }\n}\n";

	@BeforeAll
	static void noAutoBuild() throws Exception {
		autoBuild(false);
	}

	@AfterAll
	static void autoBuildAgain() throws Exception {
		autoBuild(true);
	}

	/**
	 * The auto-build flag lives in the workspace description, so a copy is changed and set back on
	 * the workspace.
	 */
	static void autoBuild(boolean on) throws Exception {
		IWorkspaceDescription description = ResourcesPlugin.getWorkspace().getDescription();
		description.setAutoBuilding(on);
		ResourcesPlugin.getWorkspace().setDescription(description);
	}

	/** A JDO project made with Add JDO Nature, with a persistent Person and a plain Other. */
	static IProject demoProject(String name) throws Exception {
		IProject project = ProjectsTest.jdoProject(name).getProject();
		Fixtures.write(project, "src/demo/Person.java", PERSON);
		Fixtures.write(project, "src/demo/Other.java", "package demo;\npublic class Other {\n  int count;\n}\n");
		Fixtures.write(project, "src/demo/package.jdo", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<!DOCTYPE jdo SYSTEM \"file:/javax/jdo/jdo.dtd\">\n"
				+ "<jdo><package name=\"demo\"><class name=\"Person\"/></package></jdo>\n");
		return project;
	}

	/**
	 * kind is an IncrementalProjectBuilder constant; settle then waits for the jobs and UI work
	 * the build leaves.
	 */
	static void build(IProject project, int kind) throws Exception {
		project.build(kind, null);
		Fixtures.settle();
	}

	/**
	 * Reads the class file from disk and searches it as ISO-8859-1 text, which maps each byte to
	 * one char, so the internal name of the DataNucleus Persistable interface is found whatever
	 * bytes surround it.
	 */
	static boolean enhanced(IProject project, String classFile) throws Exception {
		byte[] bytes = Files.readAllBytes(project.getFile(classFile).getLocation().toFile().toPath());
		return new String(bytes, StandardCharsets.ISO_8859_1).contains("org/datanucleus/enhancement/Persistable");
	}

	/**
	 * A full build enhances Person only and logs the project; an edited Person is then enhanced
	 * again by an incremental build.
	 */
	@Test
	public void buildsEnhanceTheClassesTheMetadataNames() throws Exception {
		IProject project = demoProject("enhance");
		build(project, IncrementalProjectBuilder.FULL_BUILD);
		assertTrue(enhanced(project, "bin/demo/Person.class"), "full build enhances Person");
		assertFalse(enhanced(project, "bin/demo/Other.class"), "a class no .jdo names stays as compiled");
		String log = new String(Files.readAllBytes(EclipseJDOPlugin.getDefault().getStateLocation().append("jdo.log").toFile().toPath()));
		assertTrue(log.contains("Project enhance will be enhanced with"), log);

		Fixtures.write(project, "src/demo/Person.java", PERSON.replace("String name;", "String name;\n  int age;"));
		build(project, IncrementalProjectBuilder.INCREMENTAL_BUILD);
		assertTrue(enhanced(project, "bin/demo/Person.class"), "the incremental build enhances the edited class");
	}

	@Test
	public void anIncrementalBuildWithANestedOutputFolder() throws Exception {
		IProject project = demoProject("nestedOutput");
		// The output folder is moved to bin/classes, nested inside bin.
		JavaCore.create(project).setOutputLocation(project.getFullPath().append("bin/classes"), null);
		build(project, IncrementalProjectBuilder.FULL_BUILD);
		assertTrue(enhanced(project, "bin/classes/demo/Person.class"));

		Fixtures.write(project, "src/demo/Person.java", PERSON.replace("String name;", "String name;\n  int age;"));
		// The flag is set by a runnable queued after the build starts; it is true only if some
		// launch is still running when the queue reaches it, which shows the UI keeps dispatching
		// while the enhancer runs.
		boolean[] handledWhileRunning = { false };
		project.build(IncrementalProjectBuilder.INCREMENTAL_BUILD, null);
		// an event that comes after the enhancement was asked for, handled while the enhancer runs
		Display.getCurrent().asyncExec(() -> handledWhileRunning[0] = Arrays.stream(DebugPlugin.getDefault().getLaunchManager().getLaunches())
				.anyMatch(launch -> !launch.isTerminated()));
		Fixtures.settle();
		assertTrue(enhanced(project, "bin/classes/demo/Person.class"), "the edited class is found under bin/classes");
		assertTrue(handledWhileRunning[0], "the workbench handles its events while the enhancer runs");
	}

	@Test
	public void outsideJDO101TheMetadataFilesGoOnTheCommandLine() throws Exception {
		IProject project = demoProject("meta");
		// With CHILD_DRIVER as enhancer, the full build must open no dialog, and the project's log
		// line must name the package.jdo path.
		JDOProjectHelper.setEnhancerId(project, PreferencesTest.CHILD_DRIVER);
		// an output folder named as the project is no reason to skip the project's metadata
		JavaCore.create(project).setOutputLocation(project.getFullPath().append("meta"), null);
		assertEquals(List.of(), Fixtures.accepting(() -> {
			try {
				build(project, IncrementalProjectBuilder.FULL_BUILD);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}));
		assertTrue(enhanced(project, "meta/demo/Person.class"));
		String log = new String(Files.readAllBytes(EclipseJDOPlugin.getDefault().getStateLocation().append("jdo.log").toFile().toPath()));
		// lastIndexOf takes the newest entry for this project, since earlier builds may have
		// written to the same log.
		String line = log.substring(log.lastIndexOf("Project meta will be enhanced with"));
		assertTrue(line.contains(project.getLocation().append("src/demo/package.jdo").toString()), line);
	}

	/**
	 * With the view enabled, its text gets the enhancer summary; after flushing and disabling the
	 * view, a build must leave the text empty.
	 */
	@Test
	public void enhancerViewShowsTheOutput() throws Exception {
		IProject project = demoProject("view");
		JDOProjectHelper.setEnableEnhancerView(project, true);
		build(project, IncrementalProjectBuilder.FULL_BUILD);
		EnhancerView view = EnhancerView.getEnhancerView();
		Text text = (Text) PreferencesTest.field(view, "enhancerInfo");
		assertTrue(text.getText().contains("1 classes enhanced"), text.getText());

		view.flushEnhancerText();
		JDOProjectHelper.setEnableEnhancerView(project, false);
		build(project, IncrementalProjectBuilder.FULL_BUILD);
		assertEquals("", text.getText(), "with the view unticked, the view is left alone");
	}

	/**
	 * The input folder is set to the project's bin after a first build; an incremental build must
	 * then still enhance Person and leave Other alone.
	 */
	@Test
	public void enhancementWithAnInputFolder() throws Exception {
		IProject project = demoProject("inputFolder");
		build(project, IncrementalProjectBuilder.FULL_BUILD);
		JDOProjectHelper.setInputFolder(project, "/inputFolder/bin");
		Fixtures.write(project, "src/demo/Person.java", PERSON.replace("String name;", "String name;\n  long id;"));
		build(project, IncrementalProjectBuilder.INCREMENTAL_BUILD);
		assertTrue(enhanced(project, "bin/demo/Person.class"));
		assertFalse(enhanced(project, "bin/demo/Other.class"));
	}
}
