/*
 * Creates, loads, saves and edits .jdo metadata files through the action, the wizard,
 * MetadataModelManager and MetadataModelModifier. project builds a JDO project with a Person class
 * whose fields cover each case the model treats differently. text reads a file back as UTF-8 so
 * the saved XML can be checked. assertOpenedIn checks that the metadata editor is active on the
 * expected file. Most tests load a resource with getResource(file, true), change it, save it and
 * then read either the text or a freshly loaded model.
 */
package com.bralevo.eclipse.jdo.tests;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IType;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;
import org.junit.jupiter.api.Test;

import com.bralevo.eclipse.jdo.metadata.JDOClass;
import com.bralevo.eclipse.jdo.metadata.JDOExtension;
import com.bralevo.eclipse.jdo.metadata.JDOField;
import com.bralevo.eclipse.jdo.metadata.JDOFile;
import com.bralevo.eclipse.jdo.metadata.MetadataFactory;
import com.bralevo.eclipse.jdo.metadata.MetadataModelManager;
import com.bralevo.eclipse.jdo.metadata.MetadataModelModifier;
import com.bralevo.eclipse.jdo.ui.MetadataEditorMain;
import com.bralevo.eclipse.jdo.ui.actions.NewMetadata;
import com.bralevo.eclipse.jdo.ui.wizards.NewMetadataWizard;

public class MetadataTest {

	/**
	 * Saved files are expected to contain this doctype ahead of the jdo root element.
	 */
	static final String DOCTYPE = "<!DOCTYPE jdo SYSTEM \"file:/javax/jdo/jdo.dtd\">";

	static IJavaProject project(String name) throws Exception {
		IJavaProject javaProject = ProjectsTest.jdoProject(name);
		Fixtures.write(javaProject.getProject(), "src/demo/Person.java",
				"package demo;\nimport java.util.*;\npublic class Person {\n  String name;\n  List items;\n  Map index;\n  String[] tags;\n  static int count;\n  transient int cache;\n}\n");
		return javaProject;
	}

	static String text(IFile file) throws Exception {
		// Reads the whole file and decodes it as UTF-8.
		return new String(file.getContents().readAllBytes(), StandardCharsets.UTF_8);
	}

	static IEditorPart activeEditor() {
		// getActiveEditor returns null when no editor is open, and assertOpenedIn then fails with
		// the message "null".
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
	}

	static void assertOpenedIn(IFile file) {
		IEditorPart editor = activeEditor();
		assertTrue(editor instanceof MetadataEditorMain, String.valueOf(editor));
		assertEquals(file, ((FileEditorInput) editor.getEditorInput()).getFile());
	}

	@Test
	public void newMetadataActionWritesClassAndPackageFiles() throws Exception {
		IJavaProject javaProject = project("newMetadata");
		IProject project = javaProject.getProject();
		IType person = javaProject.findType("demo.Person");

		// Run on the type, the action writes Person.jdo next to the source with a package and
		// class element; run on the package fragment, it writes package.jdo with no class element.
		Fixtures.accepting(() -> ProjectsTest.run(new NewMetadata(), person));
		IFile classFile = project.getFile("src/demo/Person.jdo");
		String text = text(classFile);
		assertTrue(text.startsWith("<?xml") && text.contains(DOCTYPE), text);
		assertTrue(text.contains("<package name=\"demo\">") && text.contains("<class name=\"Person\""), text);
		assertOpenedIn(classFile);

		Fixtures.accepting(() -> ProjectsTest.run(new NewMetadata(), person.getPackageFragment()));
		IFile packageFile = project.getFile("src/demo/package.jdo");
		assertTrue(text(packageFile).contains("<package name=\"demo\""), text(packageFile));
		assertFalse(text(packageFile).contains("<class"));
		assertOpenedIn(packageFile);
	}

	@Test
	public void newMetadataWizardCreatesTheChosenFile() throws Exception {
		IJavaProject javaProject = project("metadataWizard");
		IType person = javaProject.findType("demo.Person");
		NewMetadataWizard wizard = new NewMetadataWizard();
		// The package fragment selection makes the wizard default to package.jdo in demo.
		wizard.init(PlatformUI.getWorkbench(), new StructuredSelection(person.getPackageFragment()));
		WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		dialog.setBlockOnOpen(false);
		dialog.open();
		TreeViewer tree = (TreeViewer) PreferencesTest.field(wizard.getPages()[0], "viewer");
		// Expanding first makes sure the tree has created the package item before it is selected
		// and revealed.
		tree.expandAll();
		tree.setSelection(new StructuredSelection(person.getPackageFragment()), true);
		java.util.List all = new java.util.ArrayList();
		LeftoversTest.collect(dialog.getShell(), new java.util.ArrayList(), all);
		Fixtures.accepting(() -> LeftoversTest.press(all, "Finish"));

		IFile file = javaProject.getProject().getFile("src/demo/package.jdo");
		assertTrue(file.exists());
		assertOpenedIn(file);
	}

	@Test
	public void handWrittenFileLoadsAndSavesWithTheDriversDoctype() throws Exception {
		IJavaProject javaProject = project("roundTrip");
		// The hand-written file has no doctype; saving it must add the driver's doctype after the
		// XML declaration and before the root element.
		IFile file = Fixtures.write(javaProject.getProject(), "src/demo/package.jdo", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<jdo><package name=\"demo\"><class name=\"Person\" identity-type=\"datastore\">"
				+ "<field name=\"items\"><collection element-type=\"java.lang.String\"/></field>"
				+ "<field name=\"index\"><map key-type=\"java.lang.String\" value-type=\"java.lang.Integer\"/></field>"
				+ "<field name=\"tags\"><array/></field>"
				+ "<extension vendor-name=\"acme\" key=\"cache\" value=\"true\"><extension vendor-name=\"acme\" key=\"size\" value=\"10\"/></extension>"
				+ "</class></package></jdo>\n");
		Resource resource = MetadataModelManager.INSTANCE.getResource(file, true);
		JDOClass person = ((JDOFile) resource.getContents().get(0)).findPackage("demo").findClass("Person");
		assertEquals("java.lang.String", person.findField("items").getCollection().getElementType());
		assertEquals("java.lang.Integer", person.findField("index").getMap().getValueType());
		assertNotNull(person.findField("tags").getArray());
		// The child extension must load as nested under the class-level extension.
		assertEquals("size", ((JDOExtension) ((JDOExtension) person.getExtensions().get(0)).getExtensions().get(0)).getKey());

		resource.save(Collections.emptyMap());
		String saved = text(file);
		assertTrue(saved.startsWith("<?xml") && saved.indexOf(DOCTYPE) < saved.indexOf("<jdo"), saved);
		// Loading again after the save checks that the three fields, the map key type and the
		// nested extension value survive the save.
		JDOClass again = ((JDOFile) MetadataModelManager.INSTANCE.getResource(file, true).getContents().get(0)).findPackage("demo").findClass("Person");
		assertEquals(3, again.getFields().size());
		assertEquals("java.lang.String", again.findField("index").getMap().getKeyType());
		assertEquals("10", ((JDOExtension) ((JDOExtension) again.getExtensions().get(0)).getExtensions().get(0)).getValue());

		IFile packageOnly = Fixtures.write(javaProject.getProject(), "src/shop/package.jdo", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<jdo><package name=\"shop\"><extension vendor-name=\"acme\" key=\"schema\" value=\"SHOP\"/></package></jdo>\n");
		resource = MetadataModelManager.INSTANCE.getResource(packageOnly, true);
		((JDOFile) resource.getContents().get(0)).shrink();
		resource.save(Collections.emptyMap());
		assertTrue(text(packageOnly).contains("key=\"schema\""), "an extension with no nested ones is kept: " + text(packageOnly));
	}

	@Test
	public void aPackageMadeTransientTakesLaterEditsAgain() throws Exception {
		IJavaProject javaProject = project("packageEdits");
		IType person = javaProject.findType("demo.Person");
		IFile file = MetadataModelManager.INSTANCE.createMetadataFile(person.getPackageFragment());
		Resource resource = MetadataModelManager.INSTANCE.getResource(file, true);
		MetadataModelModifier modifier = new MetadataModelModifier(resource);
		// The package must be set on the modifier before its extension and persistence are
		// changed.
		modifier.setJavaPackage(person.getPackageFragment());
		modifier.getPackageExtension();
		// The package is made non-persistent first; the extension set afterwards must still end up
		// inside the package element.
		modifier.setPackagePersistence(false);
		JDOExtension extension = MetadataFactory.eINSTANCE.createJDOExtension();
		extension.setVendorName("acme");
		extension.setKey("schema");
		extension.setValue("DEMO");
		modifier.setPackageExtension(new Vector(List.of(extension)));
		resource.save(Collections.emptyMap());
		assertTrue(text(file).contains("<package name=\"demo\"") && text(file).contains("key=\"schema\""), text(file));
	}

	@Test
	public void renamingAClassRenamesItsFileInADottedPackage() throws Exception {
		IJavaProject javaProject = project("renames");
		IProject project = javaProject.getProject();
		Fixtures.write(project, "src/com/acme/Order.jdo", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<jdo><package name=\"com.acme\"><class name=\"Order\"/></package></jdo>\n");
		// Arguments: the project, package com.acme, old name Order, new name Invoice, source
		// folder src. The returned list holds only the renamed file.
		List files = MetadataModelManager.INSTANCE.findMetadataFilesRename(javaProject, "com.acme", "Order", "Invoice", "src");
		assertEquals(List.of(project.getFile("src/com/acme/Invoice.jdo")), files);
		assertTrue(project.getFile("src/com/acme/Invoice.jdo").exists());
		// A source folder that does not exist yields an empty list rather than an error.
		assertEquals(List.of(), MetadataModelManager.INSTANCE.findAllMetadataFiles(javaProject, "package.jdo", "nowhere"));
	}

	@Test
	public void initializersGiveContainerFieldsTheirChild() throws Exception {
		IJavaProject javaProject = project("initializers");
		IType person = javaProject.findType("demo.Person");
		IFile file = MetadataModelManager.INSTANCE.createMetadataFile(person.getPackageFragment());
		Resource resource = MetadataModelManager.INSTANCE.getResource(file, true);
		// makePersistent adds a field entry per eligible field; a null second argument is accepted
		// here.
		new MetadataModelModifier(resource).makePersistent(person, null);

		JDOClass jdoClass = ((JDOFile) resource.getContents().get(0)).findPackage("demo").findClass("Person");
		JDOField items = jdoClass.findField("items");
		assertNotNull(items.getCollection(), "a List field gets <collection>");
		assertNull(items.getMap());
		assertNotNull(jdoClass.findField("index").getMap(), "a Map field gets <map>");
		assertNotNull(jdoClass.findField("tags").getArray(), "an array field gets <array>");
		JDOField name = jdoClass.findField("name");
		// A plain String field gets no collection, map or array child.
		assertTrue(name.getCollection() == null && name.getMap() == null && name.getArray() == null);
		assertNull(jdoClass.findField("count"), "static fields stay out");
		assertNull(jdoClass.findField("cache"), "transient fields stay out");
	}
}
