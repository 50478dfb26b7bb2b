/*
 * Drives the wizard that writes JDO setup code into a main method, then inspects the resulting
 * source and builds the project. createMain opens the wizard without blocking, fills the first
 * page's connection URL through reflection, presses Finish and requires that Fixtures.errorsLogged
 * reports nothing. compileErrors runs a full build and turns each error marker into "file:
 * message". Both tests end by requiring that list to be empty, so the generated code must compile.
 * One test starts from a class without main; the other starts from classes that already have one.
 */
package com.bralevo.eclipse.jdo.tests;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaModelMarker;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.Test;

import com.bralevo.eclipse.jdo.IEclipseJDOConstants;
import com.bralevo.eclipse.jdo.ui.wizards.MainCreationWizard;

public class MainCreationTest {

	/** Runs the wizard as the Create JDO main popup opens it, with the given connection URL. */
	static void createMain(ICompilationUnit unit, String url) throws Exception {
		// The compilation unit is passed as the selection, the way the popup action hands it over.
		MainCreationWizard wizard = new MainCreationWizard(new StructuredSelection(unit));
		WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		dialog.setBlockOnOpen(false);
		dialog.open();
		((Text) PreferencesTest.field(wizard.getPages()[0], "connectionURL")).setText(url);
		List all = new ArrayList();
		LeftoversTest.collect(dialog.getShell(), new ArrayList(), all);
		// Finish runs inside Fixtures.accepting and Fixtures.errorsLogged; the test fails if the
		// returned list is not empty.
		assertEquals(List.of(), Fixtures.errorsLogged(() -> Fixtures.accepting(() -> LeftoversTest.press(all, "Finish"))));
	}

	@Test
	public void classWithoutMainGetsImportsAndMain() throws Exception {
		IJavaProject javaProject = Fixtures.javaProject("mainNew");
		IProject project = javaProject.getProject();
		Fixtures.write(project, "src/demo/App.java", "package demo;\n\npublic class App {\n}\n");
		ICompilationUnit unit = javaProject.findType("demo.App").getCompilationUnit();
		createMain(unit, "jdbc:test:db");

		String source = unit.getSource();
		assertTrue(source.contains("import javax.jdo.*;") && source.contains("import java.util.*;"), source);
		// Spaces are removed so layout does not matter: "public static void main(String[] args)"
		// becomes "publicstaticvoidmain(String[]args)".
		assertTrue(source.replace(" ", "").contains("publicstaticvoidmain(String[]args)"), source);
		// This match is exact, so the generated call must have no space after the comma.
		assertTrue(source.contains("setProperty(\"javax.jdo.option.ConnectionURL\",\"jdbc:test:db\")"), source);
		assertTrue(source.contains(IEclipseJDOConstants.ENHANCERCONFIG_REFERENCE_PM_FACTORY), "the driver's factory by default: " + source);
		assertTrue(source.contains("getPersistenceManagerFactory") && source.contains("currentTransaction"), source);
		assertTrue(project.hasNature(IEclipseJDOConstants.PROJECT_NATURE_ID), "add JDO nature is checked by default");

		// The wizard must leave the project free of compile errors.
		assertEquals(List.of(), compileErrors(project), "the project still compiles");
	}

	static List<String> compileErrors(IProject project) throws Exception {
		Fixtures.accepting(() -> {
			try {
				// The lambda cannot throw CoreException, so it is rethrown unchecked.
				project.build(IncrementalProjectBuilder.FULL_BUILD, null);
			} catch (CoreException e) {
				throw new RuntimeException(e);
			}
		});
		// DEPTH_INFINITE with subtypes included gathers Java problem markers from every resource
		// in the project.
		IMarker[] problems = project.findMarkers(IJavaModelMarker.JAVA_MODEL_PROBLEM_MARKER, true, IResource.DEPTH_INFINITE);
		// Markers without a severity read as 0 and are dropped, so only errors are kept, each
		// reported as e.g. "App.java: message".
		return Arrays.stream(problems).filter(m -> m.getAttribute(IMarker.SEVERITY, 0) == IMarker.SEVERITY_ERROR)
				.map(m -> m.getResource().getName() + ": " + m.getAttribute(IMarker.MESSAGE, "")).toList();
	}

	@Test
	public void existingMainGetsThePropertyValues() throws Exception {
		IJavaProject javaProject = ProjectsTest.jdoProject("mainExisting");
		// Both classes import Properties and javax.jdo, so they compile before the wizard touches
		// them.
		String head = "package demo;\nimport java.util.Properties;\nimport javax.jdo.*;\n\n";
		Fixtures.write(javaProject.getProject(), "src/demo/App.java", head
				+ "public class App {\n  public static void main(String[] args) {\n    Properties props = new Properties();\n"
				+ "    props.setProperty(\"javax.jdo.option.ConnectionURL\", \"jdbc:old\");\n"
				+ "    PersistenceManagerFactory pmf = JDOHelper.getPersistenceManagerFactory(props);\n"
				+ "    System.out.println(\"factory \" + pmf);\n  }\n}\n");
		// Bare has a Properties local but no setProperty call, plus init(), a call with no
		// receiver.
		Fixtures.write(javaProject.getProject(), "src/demo/Bare.java", head
				+ "public class Bare {\n  static void init() {\n  }\n\n  public static void main(String[] args) {\n"
				+ "    Properties props = new Properties();\n    init();\n  }\n}\n");
		ICompilationUnit unit = javaProject.findType("demo.App").getCompilationUnit();
		createMain(unit, "jdbc:new");
		ICompilationUnit bare = javaProject.findType("demo.Bare").getCompilationUnit();
		createMain(bare, "jdbc:bare");

		String source = unit.getSource();
		assertTrue(source.contains("jdbc:new") && !source.contains("jdbc:old"), source);
		// split yields one more piece than there are matches; for example "x void main y" gives 2
		// pieces, i.e. exactly one main.
		assertEquals(1, source.split("void main").length - 1, source);
		assertTrue(source.contains("System.out.println"), source);
		// Bare must gain the new URL and transaction code while keeping its init() call.
		assertTrue(bare.getSource().contains("jdbc:bare") && bare.getSource().contains("currentTransaction")
				&& bare.getSource().contains("init();"), "a call without a receiver is passed over: " + bare.getSource());
		assertEquals(List.of(), compileErrors(javaProject.getProject()), "each statement follows the declaration it uses");
	}
}
