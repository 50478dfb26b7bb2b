/*
 * Preference page with two text fields tied to the plugin's preference store under the VendorName
 * and MetadataDOCTYPE keys. The store is set in both the constructor and init. The field editors
 * are laid out in a grid and load from and save to that store. Their labels and the page
 * description come from the plugin's resource strings.
 */
package com.bralevo.eclipse.jdo.ui.preferences;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class CommonPreferencePage extends FieldEditorPreferencePage implements
		IWorkbenchPreferencePage {

	public CommonPreferencePage() {
		super(GRID);
		setPreferenceStore(EclipseJDOPlugin.getDefault().getPreferenceStore());
		setDescription(EclipseJDOPlugin
				.getResourceString("pref_common_instructionLabel_text"));
	}

	public void createFieldEditors() {
		addField(new StringFieldEditor("com.bralevo.eclipse.jdo.VendorName",
				EclipseJDOPlugin
						.getResourceString("pref_common_vendorNameLabel_text"),
				getFieldEditorParent()));
		addField(new StringFieldEditor(
				"com.bralevo.eclipse.jdo.MetadataDOCTYPE",
				EclipseJDOPlugin
						.getResourceString("pref_metadata_doctype_text"),
				getFieldEditorParent()));
	}

	public void init(IWorkbench workbench) {
		setPreferenceStore(EclipseJDOPlugin.getDefault().getPreferenceStore());
	}

}
