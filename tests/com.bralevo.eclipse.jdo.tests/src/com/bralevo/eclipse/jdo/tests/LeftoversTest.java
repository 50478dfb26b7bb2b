/*
 * Two UI tests, one for the extension input dialog and one for the XML tag scanner, plus
 * widget-walking helpers that the other test classes reuse. collect flattens a shell's control
 * tree into lists. button and press find a button by its label and fire its Selection listeners,
 * and shows looks for a message in a label. Dialogs are opened without blocking so the test thread
 * can drive their widgets and then close them.
 */
package com.bralevo.eclipse.jdo.tests;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.Test;

import com.bralevo.eclipse.jdo.metadata.JDOExtension;
import com.bralevo.eclipse.jdo.metadata.MetadataFactory;
import com.bralevo.eclipse.jdo.ui.ExtensionInputDialogOLD;
import com.bralevo.eclipse.jdo.ui.XMLEditor.ColorManager;
import com.bralevo.eclipse.jdo.ui.XMLEditor.IXMLColorConstants;
import com.bralevo.eclipse.jdo.ui.XMLEditor.XMLTagScanner;

public class LeftoversTest {

	@Test
	public void extensionDialogRejectsEmptyKeyAndReturnsTheExtension() {
		// The extension being edited is acme/cache/yes with one child, acme/size/10.
		JDOExtension task = extension("acme", "cache", "yes");
		task.getExtensions().add(extension("acme", "size", "10"));
		// other entries: one with the vendor, one with the key, none with both
		ExtensionInputDialogOLD dialog = new ExtensionInputDialogOLD(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), task,
				new ArrayList(List.of(task, extension("acme", "size", "1"), extension("other", "cache", "2"))));
		// Without this, open() would run the dialog's event loop and not return until the dialog
		// closed, so no line below would run.
		dialog.setBlockOnOpen(false);
		dialog.open();
		// The finally block closes the dialog even when an assertion fails, so no shell is left
		// open for later tests.
		try {
			List texts = new ArrayList();
			List all = new ArrayList();
			collect(dialog.getShell(), texts, all);
			// Index 1 is the second Text in depth-first creation order, which the test takes to be
			// the key field.
			Text key = (Text) texts.get(1);
			Button ok = button(all, "OK");

			// An empty key must disable OK and put "Enter a key." into a Label or CLabel.
			key.setText("");
			assertFalse(ok.isEnabled(), "OK disabled for an empty key");
			assertTrue(shows(all, "Enter a key."), "the error is shown");

			// acme/size clashes with the entry extension("acme", "size", "1") in the given list.
			key.setText("size");
			assertFalse(ok.isEnabled(), "OK disabled for an entry that exists");

			// The list also holds task itself, acme/cache, yet OK is expected to be enabled, so
			// the entry being edited must not count as a clash with itself.
			key.setText("cache");
			assertTrue(ok.isEnabled(), "a vendor and a key each in use, but not together");
			// The result is read while the dialog is still open; it must carry the edited key, the
			// original value and the one child.
			JDOExtension result = dialog.getResult();
			assertEquals("acme", result.getVendorName());
			assertEquals("cache", result.getKey());
			assertEquals("yes", result.getValue());
			assertEquals(1, result.getExtensions().size());
			assertEquals("size", ((JDOExtension) result.getExtensions().get(0)).getKey());
			assertEquals(1, task.getExtensions().size(), "the given extension keeps its children");
		} finally {
			dialog.close();
		}
	}

	@Test
	public void xmlTagScannerColoursQuotedStrings() {
		XMLTagScanner scanner = new XMLTagScanner(new ColorManager());
		String text = "a  \"quoted\" b";
		scanner.setRange(new Document(text), 0, text.length());
		// found stops the test from passing when no token has a TextAttribute, since the loop
		// alone would then assert nothing.
		boolean found = false;
		for (IToken token = scanner.nextToken(); !token.isEOF(); token = scanner.nextToken()) {
			if (token.getData() instanceof TextAttribute) {
				assertEquals(IXMLColorConstants.STRING, ((TextAttribute) token.getData()).getForeground().getRGB());
				// In "a  \"quoted\" b" the first quote is at index 3 (a, space, space), and the
				// token spans 8 characters including both quotes.
				assertEquals(text.indexOf('"'), scanner.getTokenOffset());
				assertEquals("\"quoted\"".length(), scanner.getTokenLength());
				found = true;
			}
		}
		assertTrue(found);
	}

	private static JDOExtension extension(String vendor, String key, String value) {
		JDOExtension extension = MetadataFactory.eINSTANCE.createJDOExtension();
		extension.setVendorName(vendor);
		extension.setKey(key);
		extension.setValue(value);
		return extension;
	}

	/**
	 * Pre-order walk: each control is added before its children, so list positions follow the
	 * widget tree's creation order. Only Text controls also go into texts.
	 */
	static void collect(Control control, List texts, List all) {
		all.add(control);
		if (control instanceof Text) texts.add(control);
		if (control instanceof Composite) {
			Control[] children = ((Composite) control).getChildren();
			for (int i = 0; i < children.length; i++) collect(children[i], texts, all);
		}
	}

	/**
	 * Stripping '&' removes mnemonic markers, so "&Finish" matches "Finish". The first match wins,
	 * and a missing button fails the test with an AssertionError.
	 */
	static Button button(List controls, String text) {
		for (Object c : controls)
			if (c instanceof Button && ((Button) c).getText().replace("&", "").equals(text)) return (Button) c;
		throw new AssertionError("no button " + text);
	}

	static void press(List controls, String text) {
		// Fires the Selection listeners directly and synchronously, as a click would, without
		// going through the event queue.
		button(controls, text).notifyListeners(org.eclipse.swt.SWT.Selection, new org.eclipse.swt.widgets.Event());
	}

	static boolean shows(List controls, String message) {
		for (Object c : controls) {
			// Only an exact match of the whole label text counts.
			if (c instanceof Label && message.equals(((Label) c).getText())) return true;
			if (c instanceof org.eclipse.swt.custom.CLabel && message.equals(((org.eclipse.swt.custom.CLabel) c).getText())) return true;
		}
		return false;
	}
}
