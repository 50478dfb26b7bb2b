/*
 * Preference page that lists the JDO drivers from the registry, shows the selected driver's
 * details in read-only fields and lets the user pick one as the default enhancer. Each selection
 * change calls displayInfo, which clears the fields and fills them again from that driver. The
 * as-default button sets the pending userDefault through asDefaultEnhancer. That choice is kept in
 * memory until performOk stores it in the plugin. performDefaults puts the system default in its
 * place, and isModified compares the pending default with the one the plugin has stored.
 */
package com.bralevo.eclipse.jdo.ui.preferences;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;
import com.bralevo.eclipse.jdo.driver.DriverConfiguration;
import com.bralevo.eclipse.jdo.driver.JDODriverRegistry;

import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * The enhancer preference page allow to register predefined enhancer
 * for various provider
 */
public class EnhancerPreferencePage extends PreferencePage implements
		IWorkbenchPreferencePage {

	/**
	 * Drivers shown in the left list and passed to it as input; replaced by the registry's list in
	 * createContents and performDefaults.
	 */
	private List driverList;
	/**
	 * Pending default enhancer chosen on this page. It starts as the plugin's user default and is
	 * written back only by performOk or a confirmed performCancel. Its name is read directly, so
	 * it must not be null when shown.
	 */
	private DriverConfiguration userDefault;

	// left top
	private ListViewer driverViewer;

	// right top
	private Text nameText;
	private Text impJarText;
	private Text mainText;
	private Text prefixClassText;
	private Text prefixJdoText;
	private Text defaultEnhancerText;
	private Text pmFactoryText;
	private Text metadataDocTypeText;
	private Text jdoCompilantText;
	
	
	// right bottom
	private ListViewer jarList;

	// modes
	private final int ADD_MODE = 1;
	private final int MODIFY_MODE = 2;
	private final int DISPLAY_MODE = 3;
	private int mode = DISPLAY_MODE;

	/**
	 * Builds a grid of four equal columns: the driver list in the first, the info group across the
	 * other three, and the as-default button on the next row. A second composite below holds the
	 * default-enhancer field. Order matters: the detail fields and jarList must exist before
	 * displayInfo or clear runs, and userDefault must be loaded before resetUserDefault reads its
	 * name.
	 */
	protected Control createContents(Composite parent) {

		driverList = new Vector();

		reset();

		Composite entryTable = new Composite(parent, SWT.NULL);
		GridLayout 	 layout = new GridLayout(4, true);
		entryTable.setLayout(layout);
		GridData data = new GridData(GridData.FILL_BOTH);
		entryTable.setLayoutData(data);

		// Entry is the display in the preference list
		driverViewer = new ListViewer(entryTable);

		GridData dataList = new GridData(GridData.FILL_BOTH);
		driverViewer.getControl().setLayoutData(dataList);

        // Get all the Enhancer defined in the JDO Registry
		driverList = JDODriverRegistry.getAllDrivers();
		driverViewer.setLabelProvider(DriverLabelProvider.instance);
		driverViewer.setContentProvider(DriverListContentProvider.instance);

		driverViewer.setInput(driverList);
		driverViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			public void selectionChanged(SelectionChangedEvent event) {
				displayInfo();
			}

		});

		// enhancer info
		Group enhancerInfoGroup = new Group(entryTable, SWT.NULL);
		enhancerInfoGroup.setText(EclipseJDOPlugin.getResourceString("pref_enhancer_enhancerInfoGroup_text"));
		data = new GridData(GridData.FILL_BOTH);
		// Takes the three columns that the driver list leaves free.
		data.horizontalSpan = 3;
		enhancerInfoGroup.setLayoutData(data);

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		enhancerInfoGroup.setLayout(gridLayout);

		Label nameLabel = new Label(enhancerInfoGroup, SWT.CENTER | SWT.PUSH);
		nameLabel.setText(EclipseJDOPlugin.getResourceString("pref_enhancer_nameLabel_text"));
		nameLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		nameText = new Text(enhancerInfoGroup, SWT.BORDER | SWT.READ_ONLY);
		nameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Label enhancerJarLabel =
			new Label(enhancerInfoGroup, SWT.CENTER | SWT.PUSH);
		enhancerJarLabel.setText(EclipseJDOPlugin.getResourceString("pref_enhancer_impJarFieldEditor_label"));
		enhancerJarLabel.setLayoutData(new GridData());

		impJarText =
			new Text(enhancerInfoGroup, SWT.BORDER | SWT.READ_ONLY);
		impJarText.setLayoutData(
			new GridData(GridData.FILL_HORIZONTAL));

		Label mainLabel = new Label(enhancerInfoGroup, SWT.CENTER | SWT.PUSH);
		mainLabel.setText(EclipseJDOPlugin
						.getResourceString("pref_enhancer_mainLabel_text"));
		mainLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		mainText = new Text(enhancerInfoGroup, SWT.BORDER | SWT.READ_ONLY);
		mainText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Label prefixClassLabel = new Label(enhancerInfoGroup, SWT.CENTER | SWT.PUSH);
		prefixClassLabel.setText(EclipseJDOPlugin
						.getResourceString("pref_enhancer_prefixClassLabel_text"));
		prefixClassLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		prefixClassText = new Text(enhancerInfoGroup, SWT.BORDER | SWT.READ_ONLY);
		prefixClassText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Label prefixJdoLabel = new Label(enhancerInfoGroup, SWT.CENTER | SWT.PUSH);
		prefixJdoLabel.setText(EclipseJDOPlugin
						.getResourceString("pref_enhancer_prefixJdoLabel_text"));
		prefixJdoLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));

		prefixJdoText = new Text(enhancerInfoGroup, SWT.BORDER | SWT.READ_ONLY);
		prefixJdoText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Label pmFactoryLabel = new Label(enhancerInfoGroup, SWT.CENTER | SWT.PUSH);
		pmFactoryLabel.setText(EclipseJDOPlugin
						.getResourceString("pref_enhancer_persistance_manager_factory_text"));
		pmFactoryLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));

		pmFactoryText = new Text(enhancerInfoGroup, SWT.BORDER | SWT.READ_ONLY);
		pmFactoryText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Label metadataDocTypeLabel = new Label(enhancerInfoGroup, SWT.CENTER | SWT.PUSH);
		metadataDocTypeLabel.setText(EclipseJDOPlugin
						.getResourceString("pref_metadata_doctype_text"));
		metadataDocTypeLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
        metadataDocTypeText = new Text(enhancerInfoGroup, SWT.BORDER | SWT.READ_ONLY);
        metadataDocTypeText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		Label jdo101SchemeLabel = new Label(enhancerInfoGroup, SWT.CENTER | SWT.PUSH);
		jdo101SchemeLabel.setText(EclipseJDOPlugin.getResourceString("pref_enhancer_JDO_compliant_text"));
		jdo101SchemeLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		jdoCompilantText = new Text(enhancerInfoGroup, SWT.BORDER | SWT.READ_ONLY);
        jdoCompilantText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
              
        
		// The jars label and list go into the same two-column group, below the detail fields.
		addJarsListBlock(enhancerInfoGroup);

		Button asDefaultButton = new Button(entryTable, SWT.CENTER | SWT.PUSH);
		asDefaultButton.setText(EclipseJDOPlugin
					.getResourceString("pref_enhancer_asDefaultButton_text"));
		asDefaultButton.addSelectionListener(new AsDefaultSelectionListener(this));
		
		Composite defaultParent = new Composite (parent, SWT.NULL);
		GridData defaultData = new GridData(GridData.FILL_HORIZONTAL);
		defaultParent.setLayoutData(defaultData);
		defaultParent.setLayout(new GridLayout(2, false));
		
		Label defaultLabel = new Label(defaultParent,SWT.NULL);
		defaultLabel.setText("Default Enhancer:");
		defaultEnhancerText = new Text(defaultParent, SWT.BORDER | SWT.READ_ONLY);
		defaultEnhancerText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		EclipseJDOPlugin plugin = EclipseJDOPlugin.getDefault();
		userDefault = plugin.getUserDefaultJDODriver();
		resetUserDefault();
		// Preselects the user default so that the details shown match the default field;
		// displayInfo then fills them.
		driverViewer.setSelection(new StructuredSelection(userDefault));
		displayInfo();
		return null;
	}


	/**
	 * Initialize the page
	 */
	public void init(IWorkbench workbench) {
		JDODriverRegistry.getAllDrivers();
		setPreferenceStore(EclipseJDOPlugin.getDefault().getPreferenceStore());
	}

	/**
	 * Restore the default values
	 */
	protected void performDefaults() {
		// Reloads the drivers and makes the system default the pending default. Nothing is stored
		// in the plugin until performOk runs; the detail fields are then cleared.
		EclipseJDOPlugin plugin = EclipseJDOPlugin.getDefault();
		driverList = JDODriverRegistry.getAllDrivers();
		driverViewer.setInput(driverList);
		userDefault = plugin.getSystemDefaultJDODriver();
		resetUserDefault();
		clear();
		reset();
	}

	public boolean performCancel() {
		// The pending default is stored only when it differs from the stored one and the user
		// confirms the dialog.
		if (isModified() && MessageDialog.openConfirm(EclipseJDOPlugin.getShell(), EclipseJDOPlugin.getResourceString("Dialog.confirm.title"), EclipseJDOPlugin
				.getResourceString("pref_enhancer_confirm_modify"))) {
			EclipseJDOPlugin.getDefault().setDefaultJDODriver(userDefault);
		}
		return super.performCancel();
	}
	
	public boolean performOk() {
		// A null userDefault leaves the plugin's stored setting unchanged.
		if (userDefault != null)
			EclipseJDOPlugin.getDefault().setDefaultJDODriver(userDefault);
		return super.performOk();
	}

	/**
	 * Make the selected driver the user default enhancer
	 */
	final void asDefaultEnhancer() {
		// Get the element
		IStructuredSelection selection =
			(IStructuredSelection) driverViewer.getSelection();
		// With no driver selected the default stays as it is.
		if (selection.isEmpty())
			return;
		// Only the first selected element is used, and it stays in memory until performOk.
		userDefault = (DriverConfiguration) selection.getFirstElement();
		defaultEnhancerText.setText(userDefault.getName());
	}
	
	private void resetUserDefault() {
		defaultEnhancerText.setText(userDefault.getName());
	}

	/**
	 * Display information
	 */
	private void displayInfo() {
		mode = DISPLAY_MODE;
		try {
			// Clearing first means the fields stay empty, and the jar list shows no rows, when
			// nothing is selected.
			clear();
			reset();
			
			// Get the element
			IStructuredSelection selection =
				(IStructuredSelection) driverViewer.getSelection();
			// getFirstElement returns null for an empty selection; the check below handles that.
			DriverConfiguration driverConfig = (DriverConfiguration) selection.getFirstElement();
			// With no driver selected the fields stay empty.
			if (driverConfig == null)
				return;

			// set the info
			clear();
			nameText.setText(driverConfig.getName());
			impJarText.setText(driverConfig.getDriverEnhancerJar());
			mainText.setText(driverConfig.getEnhancerClassName());
			prefixClassText.setText(driverConfig.getPrefixClass());
			prefixJdoText.setText(driverConfig.getPrefixMetadata());
			pmFactoryText.setText(driverConfig.getPMFactory());
			metadataDocTypeText.setText(driverConfig.getMetadataDocType());
			// getJDOCompliant must not return null, because its name is read directly; any failure
			// here is caught below.
			jdoCompilantText.setText(driverConfig.getJDOCompliant().getName());

			// set the Jars
			String[] myJars = driverConfig.getJars();
			jarList.setInput(myJars);
			

		} catch (Exception e) {
			// Any exception while filling the fields, such as SWT rejecting a null text, shows an
			// information dialog and prints the stack trace. The fields are then left partly
			// filled.
			MessageDialog.openInformation(getShell(), "Enhancer Info", "euh probleme d'index");
			e.printStackTrace();
		}
	}

	/**
	 * Clear the page
	 */
	private void clear() {
		// Empties every detail field and gives jarList an empty array as input, so it must run
		// after addJarsListBlock.
		nameText.setText("");
		impJarText.setText("");
		mainText.setText("");
		prefixClassText.setText("");
		prefixJdoText.setText("");
		pmFactoryText.setText("");
		metadataDocTypeText.setText("");
		jdoCompilantText.setText("");
		
		jarList.setInput(new DriverConfiguration[0]);
	}

	/**
	 * Intialize the error message to null
	 */
	private void reset() {
		// Runs in createContents before any widget exists, because it touches only the page's
		// error message.
		setErrorMessage(null);
	}

	/**
	 * Splits a preference value on semicolons. StringTokenizer skips empty tokens, so
	 * "a.jar;;b.jar" gives the two elements a.jar and b.jar, and an empty string gives an empty
	 * array.
	 */
	public static String[] convert(String preferenceValue) {
		StringTokenizer tokenizer = new StringTokenizer(preferenceValue, ";");
		int tokenCount = tokenizer.countTokens();
		String[] elements = new String[tokenCount];
		for (int i = 0; i < tokenCount; i++) {
			elements[i] = tokenizer.nextToken();
		}
		return elements;
	}


	/**
	 * Adds a label and the jar list viewer to the given two-column group and returns that same
	 * group; the viewer is kept in jarList for clear and displayInfo.
	 */
	private Composite addJarsListBlock(Composite enhancerInfoGroup) {

		Label jarsLabel = new Label(enhancerInfoGroup, SWT.NONE);
		jarsLabel.setText(EclipseJDOPlugin
						.getResourceString("prop_jdo_otherJarsLabel_text"));
		jarsLabel.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
		jarList = new ListViewer(enhancerInfoGroup );
			GridData dataList2 = new GridData(GridData.FILL_BOTH);
			jarList.setLabelProvider(JarLabelProvider.instance);
			jarList.setContentProvider(JarListContentProvider.instance);
			jarList.getControl().setLayoutData(dataList2);

		return enhancerInfoGroup;
	}
	
	public boolean isModified() {
		// Compares by identity, so a different object that describes the same driver still counts
		// as a change.
		if (userDefault != EclipseJDOPlugin.getDefault().getUserDefaultJDODriver()) return true;
		return false;
	}



}
