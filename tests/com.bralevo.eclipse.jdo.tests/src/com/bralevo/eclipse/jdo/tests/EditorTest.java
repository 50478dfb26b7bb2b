/*
 * Drives the JDO metadata editor through its widgets as a user would. Each test builds a demo
 * project, opens a .jdo file in the workbench, ticks boxes, selects tree elements and edits form
 * controls, then saves and reads the file back through the metadata model. The helpers reach
 * private widgets such as fileTree and the composer's forms by field name through
 * PreferencesTest.field. They also send SWT events by hand, so the editor's own listeners run
 * without real input. Saves go through Fixtures.accepting, which answers the dialogs they open and
 * returns their titles, and closeEditors runs after each test.
 */
package com.bralevo.eclipse.jdo.tests;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourceAttributes;
import org.eclipse.core.resources.IProject;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.ui.JavaUI;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jdt.internal.ui.wizards.dialogfields.SelectionButtonDialogFieldGroup;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.bralevo.eclipse.jdo.metadata.JDOClass;
import com.bralevo.eclipse.jdo.metadata.JDOField;
import com.bralevo.eclipse.jdo.metadata.JDOFile;
import com.bralevo.eclipse.jdo.metadata.MetadataModelManager;
import com.bralevo.eclipse.jdo.project.JDOProjectHelper;
import com.bralevo.eclipse.jdo.ui.JDOActionDelegate;
import com.bralevo.eclipse.jdo.ui.MetadataEditorMain;
import com.bralevo.eclipse.jdo.ui.treeview.holder.ElementHolder;

public class EditorTest {

	/**
	 * Runs after each test so that no editor, dirty or not, carries into the next test; false
	 * closes without asking to save, which tests that end with a dirty editor need.
	 */
	@AfterEach
	void closeEditors() {
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
	}

	/**
	 * Adds demo.Other, a subclass of java.util.Date with one int field, to the project
	 * MetadataTest makes, so tests can tick a class whose superclass comes from a library.
	 */
	static IJavaProject project(String name) throws Exception {
		IJavaProject javaProject = MetadataTest.project(name);
		Fixtures.write(javaProject.getProject(), "src/demo/Other.java",
				"package demo;\npublic class Other extends java.util.Date {\n  int count;\n}\n");
		return javaProject;
	}

	/**
	 * Fails unless the workbench picked the metadata editor for the file, then expands the whole
	 * tree so item can reach nested field rows, and settles so pending UI work is done before the
	 * caller looks.
	 */
	static MetadataEditorMain open(IFile file) throws Exception {
		IEditorPart editor = IDE.openEditor(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage(), file);
		assertTrue(editor instanceof MetadataEditorMain, String.valueOf(editor));
		tree(editor).expandAll();
		Fixtures.settle();
		return (MetadataEditorMain) editor;
	}

	/**
	 * Reads the editor's private fileTree field; the cast holds only while that field is a
	 * CheckboxTreeViewer.
	 */
	static CheckboxTreeViewer tree(IEditorPart editor) throws Exception {
		return (CheckboxTreeViewer) PreferencesTest.field(editor, "fileTree");
	}

	/**
	 * Depth-first search over existing TreeItems, matching each item's data by equals; null means
	 * no row holds the element, which tests use to prove an element is left out. Only items
	 * already created are searched, which is why open expands everything first.
	 */
	static TreeItem item(TreeItem[] items, Object element) {
		for (TreeItem item : items) {
			if (element.equals(item.getData())) return item;
			TreeItem found = item(item.getItems(), element);
			if (found != null) return found;
		}
		return null;
	}

	/** Ticks or unticks an element's box, as a click on it does. */
	static void check(MetadataEditorMain editor, Object element, boolean checked) throws Exception {
		TreeItem item = item(tree(editor).getTree().getItems(), element);
		item.setChecked(checked);
		// setChecked alone notifies no one, so a Selection event carrying the item and SWT.CHECK
		// in detail is sent next, the shape a real click on the box produces.
		Event event = new Event();
		event.item = item;
		event.detail = SWT.CHECK;
		tree(editor).getTree().notifyListeners(SWT.Selection, event);
	}

	/**
	 * Selecting an element is what makes the composer show the class or field form that form then
	 * reads; true also reveals the row.
	 */
	static void select(MetadataEditorMain editor, Object element) throws Exception {
		tree(editor).setSelection(new StructuredSelection(element), true);
	}

	/**
	 * Two private reads: the editor's composer, then the named form held on it, such as
	 * classEditor or fieldEditor.
	 */
	static Object form(MetadataEditorMain editor, String name) throws Exception {
		return PreferencesTest.field(PreferencesTest.field(editor, "composer"), name);
	}

	/**
	 * setSelection does not notify listeners, so a Selection event follows by hand, as a click
	 * would send.
	 */
	static void click(Button button, boolean selected) {
		button.setSelection(selected);
		button.notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * doSave gets a null progress monitor; the titles of the dialogs the save opens come back, so
	 * a test can tell a confirmation from an error.
	 */
	static List<String> save(MetadataEditorMain editor) {
		return Fixtures.accepting(() -> editor.doSave(null));
	}

	/**
	 * Looks the file up through the model manager and finds the class in package demo; the first
	 * root is cast to JDOFile, so the file must hold a jdo root.
	 */
	static JDOClass saved(IFile file, String className) {
		return ((JDOFile) MetadataModelManager.INSTANCE.getResource(file, true).getContents().get(0)).findPackage("demo").findClass(className);
	}

	/**
	 * One package file through its life: tick Person and save, untick a field and save, tick a
	 * class with a library superclass and save, then make the file read-only so the next save
	 * fails.
	 */
	@Test
	public void checkingMakesPersistentAndSaveAsksForARebuild() throws Exception {
		IJavaProject javaProject = project("editorCheck");
		IType person = javaProject.findType("demo.Person");
		// A file for the whole package, so the tree shows each class of demo, Other as well as
		// Person.
		IFile file = MetadataModelManager.INSTANCE.createMetadataFile(person.getPackageFragment());
		MetadataEditorMain editor = open(file);
		CheckboxTreeViewer tree = tree(editor);
		assertNotNull(item(tree.getTree().getItems(), person.getField("name")));
		assertNull(item(tree.getTree().getItems(), person.getField("count")), "static fields are out of scope");
		assertNull(item(tree.getTree().getItems(), person.getField("cache")), "transient fields are out of scope");

		select(editor, person);
		check(editor, person, true);
		// Ticking the class also ticks its fields, here items.
		assertTrue(tree.getChecked(person) && tree.getChecked(person.getField("items")));
		assertTrue(((Button) PreferencesTest.field(form(editor, "classEditor"), "classRequiresExtent")).isEnabled(), "the form shows the new state");
		assertTrue(editor.isDirty());
		// The save asks for a rebuild; accepting answers it with the dialog's default button.
		List<String> dialogs = save(editor);
		assertTrue(dialogs.contains("JDO Confirmation"), dialogs.toString());
		assertFalse(editor.isDirty());
		assertNotNull(saved(file, "Person").findField("items"));

		select(editor, person.getField("items"));
		check(editor, person.getField("items"), false);
		assertFalse(((Button) PreferencesTest.field(form(editor, "fieldEditor"), "fieldCheckBox")).getSelection(), "the form shows the new state");
		save(editor);
		// An unticked field is left out of the written class while name stays.
		assertNull(saved(file, "Person").findField("items"), "unchecked is transient");
		assertNotNull(saved(file, "Person").findField("name"));

		IType other = javaProject.findType("demo.Other");
		check(editor, other, true);
		save(editor);
		assertNotNull(saved(file, "Other").findField("count"), "a class with a library superclass becomes persistent");

		// The read-only flag is cleared again before any assertion, so a failing assertion cannot
		// leave the file read-only for later steps.
		ResourceAttributes attributes = file.getResourceAttributes();
		attributes.setReadOnly(true);
		file.setResourceAttributes(attributes);
		check(editor, other, false);
		dialogs = save(editor);
		attributes.setReadOnly(false);
		file.setResourceAttributes(attributes);
		assertEquals(List.of("JDO Error"), dialogs, "a save that fails is reported");
		// A failed save leaves the editor dirty, and closing it unsaved must put no error in the
		// log.
		assertTrue(editor.isDirty());
		assertEquals(List.of(), Fixtures.errorsLogged(() -> editor.getSite().getPage().closeEditor(editor, false)), "closing logs nothing");
	}

	/**
	 * A .jdo named for no type, holding only an empty package element, must open with no logged
	 * error and show no rows.
	 */
	@Test
	public void aFileNamedForNoTypeOpensOnAnEmptyTree() throws Exception {
		IJavaProject javaProject = project("editorNotes");
		IFile file = Fixtures.write(javaProject.getProject(), "src/demo/notes.jdo",
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<jdo><package name=\"demo\"/></jdo>\n");
		// A one-element array lets the lambda hand the opened editor out; the checked exception is
		// wrapped because Runnable cannot throw it.
		MetadataEditorMain[] editor = { null };
		assertEquals(List.of(), Fixtures.errorsLogged(() -> {
			try {
				editor[0] = open(file);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}));
		assertEquals(0, tree(editor[0]).getTree().getItemCount());
	}

	/**
	 * A per-class file, made from the type rather than the package, so only Person shows; it then
	 * edits the class and field forms and checks what is saved.
	 */
	@Test
	public void classEditorForClassFileAndFieldForms() throws Exception {
		IJavaProject javaProject = project("editorForms");
		IType person = javaProject.findType("demo.Person");
		IFile file = MetadataModelManager.INSTANCE.createMetadataFile(person);
		MetadataEditorMain editor = open(file);
		assertNotNull(item(tree(editor).getTree().getItems(), person.getField("name")));
		assertNull(item(tree(editor).getTree().getItems(), javaProject.findType("demo.Other")), "a class file shows its class only");
		check(editor, person.getField("items"), true);

		// Class form edits: application identity, demo.PersonKey as object-id class and
		// requires-extent off, each checked in the saved class below.
		select(editor, person);
		Object classForm = form(editor, "classEditor");
		((Combo) PreferencesTest.field(classForm, "classIdentityType")).setText("application");
		((Text) PreferencesTest.field(classForm, "classObjectIDType")).setText("demo.PersonKey");
		click((Button) PreferencesTest.field(classForm, "classRequiresExtent"), false);

		select(editor, person.getField("items"));
		Object fieldForm = form(editor, "fieldEditor");
		click((Button) PreferencesTest.field(fieldForm, "fieldPrimaryKey"), true);
		SelectionButtonDialogFieldGroup kinds = (SelectionButtonDialogFieldGroup) PreferencesTest.field(fieldForm, "radioFieldChildChoose");
		// Index 2 is the kind the test reads back as a map, with no collection left and the key
		// type set from textMapKeyType.
		choose(kinds, 2);
		assertNotNull(PreferencesTest.field(fieldForm, "mapTreeView"));
		((Text) PreferencesTest.field(fieldForm, "textMapKeyType")).setText("java.lang.Long");
		save(editor);

		JDOClass jdoClass = saved(file, "Person");
		assertEquals("application", jdoClass.getIdentityType().getName());
		assertEquals("demo.PersonKey", jdoClass.getObjectIdClass());
		assertFalse(jdoClass.isRequiresExtent(), "requires-extent=false is written");
		JDOField items = jdoClass.findField("items");
		assertTrue(items.isPrimaryKey());
		assertNotNull(items.getMap());
		assertNull(items.getCollection(), "switching to Map drops the collection");
		assertEquals("java.lang.Long", items.getMap().getKeyType());

		// Unticking and reticking the field, then switching to kind 3 and back to 2, must leave a
		// map and no array on the editor's unsaved model, and feed the map's extension tree.
		Button persistent = (Button) PreferencesTest.field(fieldForm, "fieldCheckBox");
		click(persistent, false);
		click(persistent, true);
		choose(kinds, 3);
		choose(kinds, 2);
		TreeViewer mapTree = (TreeViewer) PreferencesTest.field(fieldForm, "mapTreeView");
		assertNotNull(mapTree.getInput(), "the map's extension tree shows the new map");
		assertTrue(editor.isDirty());
		JDOField again = jdoFieldOf(editor, "items");
		assertNotNull(again.getMap());
		assertNull(again.getArray());
	}

	/**
	 * Reaches the composer's modifier and its JDOClass, the unsaved model the forms edit, and
	 * finds the field there by name.
	 */
	static JDOField jdoFieldOf(MetadataEditorMain editor, String name) throws Exception {
		return ((com.bralevo.eclipse.jdo.metadata.MetadataModelModifier) PreferencesTest.field(PreferencesTest.field(editor, "composer"), "modifier")).getJdoClass().findField(name);
	}

	/**
	 * Sets exactly one of the group's buttons on and the rest off, then fires Selection on the
	 * chosen one only, as a radio click would; the loop covers buttons 0 to 3, so the group is
	 * taken to hold four.
	 */
	static void choose(SelectionButtonDialogFieldGroup kinds, int index) {
		for (int i = 0; i < 4; i++) kinds.setSelection(i, i == index);
		kinds.getSelectionButton(index).notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * With PreferencesTest.TEST_DRIVER as enhancer, the extension menus offer acme keys; covers
	 * adding from the menu, hover descriptions, editing a raw extension in the combos, Apply, and
	 * Remove, each checked after a save.
	 */
	@Test
	public void vendorExtensionsAreAddedEditedAndRemoved() throws Exception {
		IJavaProject javaProject = project("editorExtensions");
		JDOProjectHelper.setEnhancerId(javaProject.getProject(), PreferencesTest.TEST_DRIVER);
		IType person = javaProject.findType("demo.Person");
		IFile file = MetadataModelManager.INSTANCE.createMetadataFile(person.getPackageFragment());
		MetadataEditorMain editor = open(file);
		check(editor, person, true);
		select(editor, person);
		Object classForm = form(editor, "classEditor");
		TreeViewer extensions = (TreeViewer) PreferencesTest.field(classForm, "extensionsTreeviewer");
		// The input's first child is the class's extensions root; menu entries add a new holder
		// under the selected one.
		ElementHolder root = (ElementHolder) ((ElementHolder) extensions.getInput()).getChilden().get(0);

		extensions.setSelection(new StructuredSelection(root));
		menu(extensions, "acme cache");
		ElementHolder cache = (ElementHolder) root.getChilden().get(0);
		assertEquals("cache", cache.getName());
		extensions.setSelection(new StructuredSelection(cache));
		menu(extensions, "acme size");
		// The shell is made active and the queue settled before hovering, since hover reads text
		// only from visible popups.
		extensions.getTree().getShell().forceActive();
		Fixtures.settle();
		assertEquals("Keeps the instances in the level 2 cache", hover(extensions.getTree(), cache), "the selected extension's description");
		ElementHolder size = (ElementHolder) cache.getChilden().get(0);
		extensions.setSelection(new StructuredSelection(size));
		assertEquals("Number of instances kept", hover(extensions.getTree(), size), "and the next one's");
		extensions.setSelection(new StructuredSelection(root));
		menu(extensions, "Raw Extension");
		ElementHolder raw = (ElementHolder) root.getChilden().get(1);
		assertEquals("rawExtension", raw.getName());

		// The three combos are taken in widget order as vendor, key and value, so adding or
		// reordering a combo in the form changes which one each name gets.
		List<Control> all = new ArrayList<>();
		LeftoversTest.collect(extensions.getControl().getParent(), new ArrayList(), all);
		Combo vendor = (Combo) all.stream().filter(c -> c instanceof Combo).toList().get(0);
		Combo key = (Combo) all.stream().filter(c -> c instanceof Combo).toList().get(1);
		Combo value = (Combo) all.stream().filter(c -> c instanceof Combo).toList().get(2);
		extensions.setSelection(new StructuredSelection(raw));
		// Choosing vendor acme must fill the key combo, and choosing key cache must fill the value
		// combo with true and false.
		vendor.select(Arrays.asList(vendor.getItems()).indexOf("acme"));
		vendor.notifyListeners(SWT.Selection, new Event());
		assertTrue(Arrays.asList(key.getItems()).contains("cache"), "the vendor's keys are offered");
		key.setText("cache");
		key.notifyListeners(SWT.Selection, new Event());
		assertEquals(List.of("true", "false"), Arrays.asList(value.getItems()), "the key's values are offered");
		// The raw extension is then set to acme with key fetch and value lazy; Apply is sent
		// MouseUp, the event its listener is given here.
		key.setText("fetch");
		value.setText("lazy");
		LeftoversTest.button((List) all, "Apply").notifyListeners(SWT.MouseUp, new Event());

		// Back on the cache extension, the first value, true, is applied.
		extensions.setSelection(new StructuredSelection(root.getChilden().get(0)));
		value.select(0);
		LeftoversTest.button((List) all, "Apply").notifyListeners(SWT.MouseUp, new Event());
		save(editor);
		// Expected order: cache=true with size nested under it, then fetch=lazy, both under vendor
		// acme.
		JDOClass saved = saved(file, "Person");
		assertEquals(2, saved.getExtensions().size());
		com.bralevo.eclipse.jdo.metadata.JDOExtension first = (com.bralevo.eclipse.jdo.metadata.JDOExtension) saved.getExtensions().get(0);
		assertEquals("acme", first.getVendorName());
		assertEquals("true", first.getValue());
		assertEquals("size", ((com.bralevo.eclipse.jdo.metadata.JDOExtension) first.getExtensions().get(0)).getKey());
		com.bralevo.eclipse.jdo.metadata.JDOExtension second = (com.bralevo.eclipse.jdo.metadata.JDOExtension) saved.getExtensions().get(1);
		assertEquals("acme", second.getVendorName());
		assertEquals("fetch", second.getKey());
		assertEquals("lazy", second.getValue());

		// Removing the second root child, the raw extension, leaves one extension after the save.
		extensions.setSelection(new StructuredSelection(root.getChilden().get(1)));
		menu(extensions, "Remove");
		save(editor);
		assertEquals(1, saved(file, "Person").getExtensions().size());
	}

	/**
	 * SWT.Show lets the menu build its items before they are searched; the first item whose text
	 * equals the label gets Selection, else the test fails listing the labels it saw.
	 */
	static void menu(TreeViewer viewer, String label) {
		Menu menu = viewer.getControl().getMenu();
		menu.notifyListeners(SWT.Show, new Event());
		for (MenuItem item : menu.getItems()) {
			if (label.equals(item.getText())) {
				item.notifyListeners(SWT.Selection, new Event());
				return;
			}
		}
		fail("no menu item " + label + " in " + Arrays.toString(Arrays.stream(menu.getItems()).map(MenuItem::getText).toArray()));
	}

	/** Rests the mouse on an element's row, as a user does; returns the text the hover shows. */
	static Object hover(Tree tree, Object element) throws Exception {
		TreeItem item = item(tree.getItems(), element);
		Event event = new Event();
		// A point two pixels inside the row's top-left corner; the real cursor is moved there too
		// before the move and hover events are sent.
		event.x = item.getBounds().x + 2;
		event.y = item.getBounds().y + 2;
		tree.getDisplay().setCursorLocation(tree.toDisplay(event.x, event.y));
		tree.notifyListeners(SWT.MouseMove, event);
		tree.notifyListeners(SWT.MouseHover, event);
		// The first StyledText in any visible child shell of the tree's shell holds the hover
		// text; null means no popup showed.
		for (Shell popup : tree.getShell().getShells()) {
			List all = new ArrayList();
			if (popup.isVisible()) LeftoversTest.collect(popup, new ArrayList(), all);
			for (Object control : all)
				if (control instanceof StyledText) return ((StyledText) control).getText();
		}
		return null;
	}

	@Test
	public void hoverShowsTheSource() throws Exception {
		IJavaProject javaProject = project("editorHover");
		IType person = javaProject.findType("demo.Person");
		MetadataEditorMain editor = open(MetadataModelManager.INSTANCE.createMetadataFile(person.getPackageFragment()));
		tree(editor).getTree().getShell().forceActive();
		Fixtures.settle();
		assertEquals(person.getSource(), hover(tree(editor).getTree(), person));
		assertEquals("String name;", hover(tree(editor).getTree(), person.getField("name")), "the next hover shows the element under the mouse");
		assertEquals("List items;", hover(tree(editor).getTree(), person.getField("items")), "and so does the one after it");
	}

	@Test
	public void openMetadataFromTheJavaEditorSelectsTheType() throws Exception {
		IJavaProject javaProject = project("editorOpen");
		IType person = javaProject.findType("demo.Person");
		// Person gets its own file, whose content is then replaced to list name as a field, so the
		// editor must open with name checked.
		IFile file = MetadataModelManager.INSTANCE.createMetadataFile(person);
		Fixtures.write(javaProject.getProject(), "src/demo/Person.jdo", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<jdo><package name=\"demo\"><class name=\"Person\"><field name=\"name\"/></class></package></jdo>\n");
		IEditorPart javaEditor = JavaUI.openInEditor(person.getCompilationUnit());
		// The action delegate is driven by hand: the open Java editor becomes its active editor,
		// and empty Actions stand in as the action; running it must open the metadata file with
		// Person selected.
		JDOActionDelegate action = new JDOActionDelegate();
		action.setActiveEditor(new Action() {}, javaEditor);
		action.run(new Action() {});
		IEditorPart editor = MetadataTest.activeEditor();
		assertTrue(editor instanceof MetadataEditorMain);
		assertEquals(file, editor.getEditorInput().getAdapter(IFile.class));
		assertEquals(person, ((StructuredSelection) tree(editor).getSelection()).getFirstElement());
		assertTrue(tree(editor).getChecked(person.getField("name")), "persistent fields show checked");
	}
}
