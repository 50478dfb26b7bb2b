package com.bralevo.eclipse.jdo.tests;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;
import com.bralevo.eclipse.jdo.project.JDOProjectHelper;
import com.bralevo.eclipse.jdo.ui.viewpart.EnhancerView;

public class EnhancementTest {

	static final String PERSON = "package demo;\npublic class Person {\n  String name;\n  public String getName() { return name; }\n}\n";

	@BeforeAll
	static void noAutoBuild() throws Exception {
		autoBuild(false);
	}

	@AfterAll
	static void autoBuildAgain() throws Exception {
		autoBuild(true);
	}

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

	static void build(IProject project, int kind) throws Exception {
		project.build(kind, null);
		Fixtures.settle();
	}

	static boolean enhanced(IProject project, String classFile) throws Exception {
		byte[] bytes = Files.readAllBytes(project.getFile(classFile).getLocation().toFile().toPath());
		return new String(bytes, StandardCharsets.ISO_8859_1).contains("org/datanucleus/enhancement/Persistable");
	}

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
