/*
 * Dialog that collects a vendor name, key and value for a JDOExtension, plus nested extensions
 * through an ExtensionConfigurationBlock, and builds a new JDOExtension from them. The constructor
 * records the vendor names and keys of every other existing entry in two parallel lists. It then
 * fills the three text fields from the edited entry or from defaults and attaches one shared
 * listener to them. Each text change runs doValidation, which checks emptiness, vendor/key
 * duplicates and surrounding whitespace and pushes the result to the status line. createDialogArea
 * lays the fields out, and getResult reads them back.
 */
package com.bralevo.eclipse.jdo.ui;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;
import com.bralevo.eclipse.jdo.metadata.JDOExtension;
import com.bralevo.eclipse.jdo.metadata.MetadataFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.dialogs.StatusDialog;
import org.eclipse.jdt.internal.ui.dialogs.StatusInfo;
import org.eclipse.jdt.internal.ui.wizards.dialogfields.DialogField;
import org.eclipse.jdt.internal.ui.wizards.dialogfields.IDialogFieldListener;
import org.eclipse.jdt.internal.ui.wizards.dialogfields.LayoutUtil;
import org.eclipse.jdt.internal.ui.wizards.dialogfields.StringDialogField;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class ExtensionInputDialogOLD extends StatusDialog {

	private StringDialogField fVendorNameDialogField;
	private StringDialogField fKeyDialogField;
	private StringDialogField fValueDialogField;
	/**
	 * Keys of all entries other than the one being edited, index-aligned with
	 * fExistingVendorNames.
	 */
	private List fExistingKeys;
	private List fExistingVendorNames;
	/**
	 * Edits the nested extensions of the entry; its contents are read back in getResult.
	 */
	private ExtensionConfigurationBlock fieldExtensionBlock;

	/**
	 * Routes every change in the three text fields to doValidation.
	 */
	private class CompilerExtensionInputAdapter implements IDialogFieldListener {
		public void dialogFieldChanged(DialogField field) {
			doValidation();
		}
	}

	public ExtensionInputDialogOLD(Shell parent, JDOExtension task,
			List existingEntries) {
		super(parent);

		// Walks the vendor collection and keeps its last element, or the empty string when it is
		// empty; the key and value walks below do the same, each using the previous result to pick
		// its collection.
		Collection col = VendorExtensionProperties.getVendor();
		Iterator it = col.iterator();
		String vendor = "";
		while (it.hasNext())
			vendor = (String) it.next();

		col = VendorExtensionProperties.getkeys(vendor);
		it = col.iterator();
		String key = "";
		while (it.hasNext())
			key = (String) it.next();

		col = VendorExtensionProperties.getValues(vendor, key);
		it = col.iterator();
		String value = "";
		while (it.hasNext())
			value = (String) it.next();

		// Skipping the entry being edited (matched with equals) lets an unchanged entry pass the
		// duplicate checks; when task is null nothing is skipped.
		fExistingVendorNames = new ArrayList(existingEntries.size());
		for (int i = 0; i < existingEntries.size(); i++) {
			JDOExtension curr = (JDOExtension) existingEntries.get(i);
			if (!curr.equals(task)) {
				fExistingVendorNames.add(curr.getVendorName());
			}
		}

		// Built by the same loop as the vendor list, so index i in both lists describes the same
		// entry; entryExists relies on this.
		fExistingKeys = new ArrayList(existingEntries.size());
		for (int i = 0; i < existingEntries.size(); i++) {
			JDOExtension curr = (JDOExtension) existingEntries.get(i);
			if (!curr.equals(task)) {
				fExistingKeys.add(curr.getKey());
			}
		}

		// A null task means a new entry is being created; otherwise the dialog edits task.
		if (task == null) {
			setTitle(EclipseJDOPlugin
					.getResourceString("ExtensionInputDialog.new.title"));
		} else {
			setTitle(EclipseJDOPlugin
					.getResourceString("ExtensionInputDialog.edit.title"));
		}

		CompilerExtensionInputAdapter adapter = new CompilerExtensionInputAdapter();

		// Each listener is attached before setText, so setting a text here may already trigger
		// doValidation; that is why the existing-entry lists are built first.
		fVendorNameDialogField = new StringDialogField();
		fVendorNameDialogField.setLabelText(EclipseJDOPlugin
				.getResourceString("ExtensionInputDialog.vendorName.label"));
		fVendorNameDialogField.setDialogFieldListener(adapter);
		// A new entry starts with the vendor name stored in the plugin preferences, while key and
		// value start empty.
		fVendorNameDialogField
				.setText((task != null) ? task.getVendorName() : EclipseJDOPlugin
						.getDefault().getPreferenceStore().getString(
								"com.bralevo.eclipse.jdo.VendorName"));

		fKeyDialogField = new StringDialogField();
		fKeyDialogField.setLabelText(EclipseJDOPlugin
				.getResourceString("ExtensionInputDialog.key.label"));
		fKeyDialogField.setDialogFieldListener(adapter);
		fKeyDialogField.setText((task != null) ? task.getKey() : "");

		fValueDialogField = new StringDialogField();
		fValueDialogField.setLabelText(EclipseJDOPlugin
				.getResourceString("ExtensionInputDialog.value.label"));
		fValueDialogField.setDialogFieldListener(adapter);
		fValueDialogField.setText((task != null) ? task.getValue() : "");

		fieldExtensionBlock = new ExtensionConfigurationBlock(null, null);
		if (task != null)
			fieldExtensionBlock.setExtension(task.getExtensions());
	}

	/**
	 * Builds a fresh JDOExtension instead of changing the edited one, trimming each text so
	 * surrounding spaces never reach the result; the nested extensions are copied from
	 * fieldExtensionBlock.
	 */
	public JDOExtension getResult() {
		JDOExtension task = MetadataFactory.eINSTANCE.createJDOExtension();

		task.setVendorName(fVendorNameDialogField.getText().trim());
		task.setKey(fKeyDialogField.getText().trim());
		task.setValue(fValueDialogField.getText().trim());

		task.getExtensions().clear();
		task.getExtensions().addAll(fieldExtensionBlock.getExtension());
		return task;
	}

	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		Composite inner = new Composite(composite, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		// Each field fills both columns, its label in one and its text control in the other.
		layout.numColumns = 2;
		inner.setLayout(layout);

		fVendorNameDialogField.doFillIntoGrid(inner, 2);
		fKeyDialogField.doFillIntoGrid(inner, 2);
		fValueDialogField.doFillIntoGrid(inner, 2);
		// Only the key text gets the grab and the 45-character width hint; the other text controls
		// share its column and widen with it.
		LayoutUtil.setHorizontalGrabbing(fKeyDialogField.getTextControl(null));
		LayoutUtil.setWidthHint(fKeyDialogField.getTextControl(null),
				convertWidthInCharsToPixels(45));

		fVendorNameDialogField.postSetFocusOnDialogField(parent.getDisplay());

		// The nested-extension block goes into the outer composite, below the two-column grid.
		fieldExtensionBlock.createContents(composite);

		Dialog.applyDialogFont(composite);
		return composite;
	}

	/**
	 * Validates the user input and updates the dialog's status line accordingly.
	 */
	private void doValidation() {
		StatusInfo status = new StatusInfo();
		String testVendorName = fVendorNameDialogField.getText();
		// Validation may run while the constructor is still setting field texts, before the key
		// and value fields exist, hence the null checks.
		String testKey =
				fKeyDialogField == null ? "" : fKeyDialogField.getText();
		String testValue =
				fValueDialogField == null ? "" : fValueDialogField.getText();

		// Vendor name
		if (testVendorName.length() == 0) {
			// An empty name fails first; a name used by another entry fails only as a full
			// vendor/key duplicate; otherwise the whitespace test runs, so charAt is never called
			// on an empty string.
			status
					.setError(EclipseJDOPlugin
							.getResourceString("ExtensionInputDialog.error.enterName"));
		} else if (fExistingVendorNames.contains(testVendorName)) {
			// Reports entryExists only when another entry has both this vendor name and this key.
			if (entryExists(testVendorName, testKey))
				status
						.setError(EclipseJDOPlugin
								.getResourceString("ExtensionInputDialog.error.entryExists"));
		} else if (Character.isWhitespace(testVendorName.charAt(0))
				|| Character.isWhitespace(testVendorName.charAt(testVendorName
						.length() - 1))) {
			// Example: " acme" fails here even though getResult would trim it.
			status
					.setError(EclipseJDOPlugin
							.getResourceString("ExtensionInputDialog.error.vendorName.noSpace"));
		}

		// Key
		if (testKey.length() == 0) {
			// Same three-step order as for the vendor name, writing into the same status object
			// after the vendor checks.
			status
					.setError(EclipseJDOPlugin
							.getResourceString("ExtensionInputDialog.error.enterKey"));
		} else if (fExistingKeys.contains(testKey)) {
			// Same rule as for the vendor name: an error only when another entry has both.
			if (entryExists(testVendorName, testKey))
				status
						.setError(EclipseJDOPlugin
								.getResourceString("ExtensionInputDialog.error.entryExists"));
		} else if (Character.isWhitespace(testKey.charAt(0))
				|| Character.isWhitespace(testKey.charAt(testKey.length() - 1))) {
			status
					.setError(EclipseJDOPlugin
							.getResourceString("ExtensionInputDialog.error.key.noSpace"));
		}

		// Value
		if (testValue.length() == 0) {
			// The value has no duplicate check, only emptiness and surrounding whitespace.
			status
					.setError(EclipseJDOPlugin
							.getResourceString("ExtensionInputDialog.error.enterValue"));
		} else if (Character.isWhitespace(testValue.charAt(0))
				|| Character
						.isWhitespace(testValue.charAt(testValue.length() - 1))) {
			status
					.setError(EclipseJDOPlugin
							.getResourceString("ExtensionInputDialog.error.value.noSpace"));
		}

		// One status update per change; StatusDialog shows the message and disables the OK button
		// while it is an error.
		updateStatus(status);
	}

	/**
	 * The two lists hold the other entries' vendor names and keys at the same indexes.
	 */
	private boolean entryExists(String vendorName, String key) {
		// Example: with other entries (A, k1) and (B, k2), typing vendor A and key k2 finds no
		// index where both match, so no error is reported.
		for (int i = 0; i < fExistingKeys.size(); i++) {
			if (vendorName.equals(fExistingVendorNames.get(i)) && key.equals(fExistingKeys.get(i)))
				return true;
		}
		return false;
	}
}
