/*
 * Builds a project property page that shows and edits JDO enhancement settings in SWT widgets.
 * createContents creates every widget through the add methods, and each one fills its widget from
 * the project's stored values via JDOProjectHelper. initalizeEnhancerType then picks a driver
 * configuration into currentConfig, and updateFields overwrites the driver-dependent widgets from
 * it. Choosing a driver in the combo reruns updateFields for the matching entry of drivers, whose
 * order matches the combo items. performDefaults resets the widgets to the user default driver,
 * and performOk writes the editable settings and the chosen driver id back to the project.
 */
package com.bralevo.eclipse.jdo.ui.preferences;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;
import com.bralevo.eclipse.jdo.driver.DriverConfiguration;
import com.bralevo.eclipse.jdo.driver.JDODriverRegistry;
import com.bralevo.eclipse.jdo.jdt.MainCreationHelper;
import com.bralevo.eclipse.jdo.project.JDOProjectHelper;

import java.util.Iterator;

import org.eclipse.core.internal.resources.Project;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPropertyPage;
import org.eclipse.ui.dialogs.ContainerSelectionDialog;
import org.eclipse.ui.dialogs.PropertyPage;

public class JDOPropertyPage extends PropertyPage implements IWorkbenchPropertyPage 
{
	/**
	 * Width hint for the input folder text, counted in characters of the page font and converted
	 * to pixels in addClassesType.
	 */
	private final static int TEXT_FIELD_WIDTH = 50;
	
	private Text jdoJarPath = null;
	private Text enhancerJarPath = null;
	private Combo jdoEnhancerType = null;
	private Text mainEnhancerText = null;
	private Text extensionVendor=null;
	private List otherJarsList = null;
	private Combo metadataChoice = null;
	private Text metadataPrefix;

	private Button classesInFolder;
	private Text folderName;
	private Button chooseFolder;
	private Text classesPrefix;
	private Text pmFactory;
	private Text metadataDocType;
	private Text jdoCompliantText;
	private Button enableEnhancementButton;
	private Button showLaunchButton;
	private Button enhancerViewButton;
	
	private Text beVerboseText;
	private Button beVerboseButton;
	private Composite container;
	
	/**
	 * Driver configuration the page currently shows. updateFields mirrors it into the widgets and
	 * performOk stores its id. It is set by initalizeEnhancerType, enhancerTypeChanged and
	 * performDefaults.
	 */
	private DriverConfiguration currentConfig;
	/**
	 * Registered drivers in the order their names were added to jdoEnhancerType, so a combo index
	 * selects the matching entry here.
	 */
	private java.util.List drivers;
	
	/**
	 * @see PreferencePage#createContents(Composite)
	 */
	protected Control createContents(Composite parent) 
	{
		container = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
        container.setLayout(layout);
        GridData data = new GridData(GridData.FILL_BOTH);
        data.grabExcessHorizontalSpace = true;
        container.setLayoutData(data);
		
		// Each add method catches and prints its own exceptions, so a failure in one leaves the
		// rest of the page built.
		addEnableEnhancement(container);
		addSeparator(container);
		
		// Two columns, with labels in the first and values in the second. addChooseEnhanceType
		// makes its heading span both.
		Composite enhancerSetup = createDefaultComposite(container,2, true);
		addChooseEnhanceType(enhancerSetup);
		addJdoImplementationJarSection(enhancerSetup);
		addOtherJars(enhancerSetup);
		manageEnhancementProcess(enhancerSetup);
		addPMFactort(enhancerSetup);
		addMetadataDocType(enhancerSetup);
		addJDO101Scheme(enhancerSetup);
		
		addSeparator(container);
		
		// This must run after the widgets exist, because updateFields writes into the enable,
		// verbose, jar, enhancer class, prefix, factory, doctype, compliance and jar-list widgets.
		// Those values replace what the add methods read from the project, while the show-launch,
		// enhancer view, vendor and folder widgets keep the project values.
		initalizeEnhancerType();
		return container;
	}

	/**
	 * Adds the enhancer class, vendor extension and classes rows, in that order, to the two-column
	 * section.
	 */
	private void manageEnhancementProcess(Composite enhancerSetup) 
	{
		addMainEnhancer(enhancerSetup);
		addExtensionConfigFile(enhancerSetup);
		addClassesType(enhancerSetup);
	}
	
	/**
	 * Read-only persistence manager factory row. The project value set here is replaced by the
	 * driver's value when initalizeEnhancerType runs updateFields.
	 */
	private void addPMFactort(Composite parent) 
	{
		try
		{
			Label label = new Label(parent, SWT.NULL);
			label.setText(EclipseJDOPlugin.getResourceString("pref_enhancer_persistance_manager_factory_text")); //$NON-NLS-1$

			pmFactory = new Text(parent, SWT.BORDER | SWT.READ_ONLY);
	        GridData gridData = new GridData (GridData.FILL_HORIZONTAL);
	        gridData.horizontalAlignment = GridData.FILL;
	        pmFactory.setLayoutData (gridData);
	        
			String pmFactoryText = JDOProjectHelper.getPMFactory(getProject());
			pmFactory.setText (pmFactoryText);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Read-only metadata doctype row. Like the factory row, it is overwritten by updateFields.
	 */
	private void addMetadataDocType(Composite parent) 
	{
		try
		{
			Label label = new Label(parent, SWT.NULL);
			label.setText(EclipseJDOPlugin.getResourceString("pref_metadata_doctype_text")); //$NON-NLS-1$

			metadataDocType = new Text(parent, SWT.BORDER | SWT.READ_ONLY);
	        GridData gridData = new GridData (GridData.FILL_HORIZONTAL);
	        gridData.horizontalAlignment = GridData.FILL;
	        metadataDocType.setLayoutData (gridData);
	        
			String docType = JDOProjectHelper.getMetadataDocType(getProject());
			metadataDocType.setText (docType);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private void addJDO101Scheme(Composite parent) 
	{
		try
		{
			Label label = new Label(parent, SWT.NULL);
			label.setText(EclipseJDOPlugin.getResourceString("pref_enhancer_JDO_compliant_text")); //$NON-NLS-1$

			jdoCompliantText = new Text(parent, SWT.BORDER | SWT.READ_ONLY);
	        GridData gridData = new GridData (GridData.FILL_HORIZONTAL);
	        gridData.horizontalAlignment = GridData.FILL;
	        jdoCompliantText.setLayoutData (gridData);
	        // The helper's result is shown through getName. A null result would throw here, and
	        // the exception is caught below, leaving the field empty.
	        jdoCompliantText.setText(JDOProjectHelper.getJDOCompilant(getProject()).getName());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Full-width horizontal rule. grabExcessHorizontalSpace stretches it across the container's
	 * single column.
	 */
	private void addSeparator(Composite parent) 
	{
		try
		{
			Label sep = new Label(parent, SWT.HORIZONTAL | SWT.SEPARATOR);
			GridData gd = new GridData();
			gd.horizontalAlignment = GridData.FILL;
			gd.grabExcessHorizontalSpace = true;
			sep.setLayoutData(gd);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Builds the checkbox block at the top of the page: enable enhancement, show launch, enhancer
	 * view and verbose, each checked from the project's stored flag, plus the verbose option text.
	 */
	private void addEnableEnhancement(Composite parent) 
	{
		try
		{
			// Four columns: the enable and show-launch label/check pairs fill the first row, the
			// enhancer view and verbose pairs the second, and the verbose text wraps onto the third.
			Composite enableEnhancementComposite = createDefaultComposite(parent,4,false);
			
			Label ownerLabel = new Label(enableEnhancementComposite, SWT.NULL);
			ownerLabel.setText(EclipseJDOPlugin.getResourceString("prop_jdo_enableEnhancementLabel_text")); //$NON-NLS-1$
			Font font = ownerLabel.getFont();
			// Uses the face of the label's first font data at a fixed 10 points bold. A Font holds
			// a system resource, so it must be disposed explicitly.
			Font newFont = new Font( parent.getDisplay(), font.getFontData()[0].getName(), 10, SWT.BOLD);
			ownerLabel.setFont(newFont);
			// The font is released with the label.
			ownerLabel.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					newFont.dispose();
				}
			});
			
			enableEnhancementButton = new Button(enableEnhancementComposite,SWT.CHECK);
			boolean enable = JDOProjectHelper.isAutoEnhancement(getProject());
			enableEnhancementButton.setSelection(enable);
			
			Label showLaunchLabel = new Label(enableEnhancementComposite, SWT.NULL);
			showLaunchLabel.setText(EclipseJDOPlugin.getResourceString("prop_jdo_showEnhancement_launch_manager_text")); //$NON-NLS-1$
			
			showLaunchButton = new Button(enableEnhancementComposite,SWT.CHECK);
			enable = JDOProjectHelper.isShowLaunch(getProject());
			showLaunchButton.setSelection(enable);
			
			Label enhancerViewLabel = new Label(enableEnhancementComposite, SWT.NULL);
			enhancerViewLabel.setText(EclipseJDOPlugin.getResourceString("prop_jdo_enableEnhancerView_text")); //$NON-NLS-1$
			
			enhancerViewButton = new Button(enableEnhancementComposite,SWT.CHECK);
			enhancerViewButton.setSelection(JDOProjectHelper.isEnableEnhancerView(getProject()));

			Label beVerboseLabel = new Label(enableEnhancementComposite, SWT.NULL);
			beVerboseLabel.setText("Be verbose"); //$NON-NLS-1$
			
			beVerboseButton = new Button(enableEnhancementComposite,SWT.CHECK);
			boolean isVerbose =JDOProjectHelper.isEnableVerbose(getProject());
			beVerboseButton.setSelection (isVerbose);
			// The listener refers to beVerboseText, which is created further down. This works
			// because the listener runs only on user clicks, after this method has finished.
			beVerboseButton.addListener (SWT.Selection, new Listener () {
				public void handleEvent (Event e) {
					boolean selection = beVerboseButton.getSelection();
					beVerboseText.setVisible(selection);
				}
			});
			
			// A null option shows as empty text, and the text box is hidden whenever the verbose
			// box is unchecked.
			String beVerboseButtonContent =JDOProjectHelper.getVerboseOption(getProject()); 

			beVerboseText = new Text(enableEnhancementComposite,SWT.BORDER);
	        GridData gridData = new GridData (GridData.FILL_HORIZONTAL);
	        gridData.horizontalAlignment = GridData.FILL;
	        beVerboseText.setLayoutData (gridData);

	        enable=false;
	        if (beVerboseButtonContent==null)
	        	beVerboseText.setText("");
	        else
	        {
		        if (!beVerboseButtonContent.equals(""))
		        	enable=true;
	        	beVerboseText.setText(beVerboseButtonContent);	        	
	        }
	        // Visibility follows the stored verbose flag, not whether an option string exists.
	        beVerboseText.setVisible(isVerbose);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Read-only path of the driver's enhancer jar. A CoreException from the project lookup shows
	 * an empty path, and initalizeEnhancerType later replaces it with the driver value.
	 */
	private void addJdoImplementationJarSection(Composite parent) 
	{
		try
		{
			Label ownerLabel = new Label(parent, SWT.NULL);
			ownerLabel.setText(EclipseJDOPlugin.getResourceString("prop_jdo_impJarPathLabel_text")); //$NON-NLS-1$
			
			enhancerJarPath = new Text(parent, SWT.SINGLE | SWT.BORDER|SWT.READ_ONLY);
	        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalAlignment = GridData.FILL;
			enhancerJarPath.setLayoutData(gd);
			try 
			{
				String enhancerJar = JDOProjectHelper.getDriverEnhancerJar(getProject());
				enhancerJarPath.setText(enhancerJar);
			} 
			catch (CoreException e) 
			{
				enhancerJarPath.setText(""); //$NON-NLS-1$
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the bold section heading and the driver combo. It lists every registered driver by
	 * name and selects the project's driver, or the plugin's DefaultEnhancer preference when the
	 * project has none.
	 */
	private void addChooseEnhanceType(Composite parent) 
	{
		try
		{
			Label info = new Label(parent, SWT.NULL);
			info.setText(EclipseJDOPlugin.getResourceString("prop_jdo_enhancerConfigurationLabel_text")); //$NON-NLS-1$
			Font font = info.getFont();
			Font newFont = new Font( parent.getDisplay(), font.getFontData()[0].getName(), 10, SWT.BOLD);
			info.setFont(newFont);
			// The font is released with the label.
			info.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					newFont.dispose();
				}
			});
	        GridData gd = new GridData();
	        // The heading spans both columns of the section, so the following label starts a new
	        // row.
	        gd.horizontalSpan = 2;
			info.setLayoutData (gd);
			
			Label ownerLabel = new Label(parent, SWT.NULL);
			ownerLabel.setText(EclipseJDOPlugin.getResourceString("prop_jdo_enhancerTypeLabel_text")); //$NON-NLS-1$
			
			// READ_ONLY limits the combo to its items, so setText below only takes effect for a
			// name that matches an item, and it then selects that item.
			jdoEnhancerType = new Combo(parent, SWT.DROP_DOWN | SWT.BORDER | SWT.READ_ONLY);
	        gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalAlignment = GridData.FILL;
			jdoEnhancerType.setLayoutData(gd);
			
			
			drivers = JDODriverRegistry.getAllDrivers();
			java.util.Iterator iterator = drivers.iterator();
			while(iterator.hasNext())
			{
				DriverConfiguration driver = (DriverConfiguration)iterator.next();
				jdoEnhancerType.add(driver.getName());
			}
			
			String driverID = JDOProjectHelper.getEnhancerId(getProject());
			if (driverID == null) 
			{
				driverID = EclipseJDOPlugin.getDefault().getPreferenceStore().getString("DefaultEnhancer"); //$NON-NLS-1$
			}
			DriverConfiguration config = JDODriverRegistry.getDriver(driverID);
			jdoEnhancerType.setText(config.getName());
			// The listener is added after setText, so the initial selection does not trigger
			// enhancerTypeChanged. If anything above throws, no listener is attached and later
			// choices do not refresh the fields.
			jdoEnhancerType.addModifyListener(new ModifyListener(){
				public void modifyText(ModifyEvent e) 
				{
					enhancerTypeChanged();
				}
			});
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Maps the combo index to drivers and refreshes the widgets. For example, with drivers A, B
	 * and C and B chosen, index 1 yields B, and an index of -1 falls back to the first driver. The
	 * registry entry itself becomes currentConfig, without the project's auto-build and verbose
	 * values that initalizeEnhancerType applies.
	 */
	private void enhancerTypeChanged()
	{
		try
		{
			int selectIndex = jdoEnhancerType.getSelectionIndex();
			if (selectIndex < 0)
				selectIndex = 0;
			currentConfig = (DriverConfiguration)drivers.get(selectIndex);
			updateFields(currentConfig);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Sets the starting currentConfig from the combo selection made in addChooseEnhanceType. With
	 * no selection it clones the first driver as is. Otherwise it clones the selected driver and
	 * overlays the project's auto-enhancement, verbose flag and verbose option, so the checkboxes
	 * show stored values rather than driver defaults. With no registered drivers, get(0) throws
	 * and the exception is printed, leaving currentConfig unset.
	 */
	private void initalizeEnhancerType()
	{
		try
		{	
			int selectIndex = jdoEnhancerType.getSelectionIndex();
			if (selectIndex < 0)
			{
				DriverConfiguration config = (DriverConfiguration)drivers.get(0);
				currentConfig =  (DriverConfiguration) config.clone();				
			}
			else
			{
				DriverConfiguration config = (DriverConfiguration)drivers.get(selectIndex);
				currentConfig = (DriverConfiguration) config.clone();
				
				IProject project = getProject();
				currentConfig.setAutoBuild(JDOProjectHelper.isAutoEnhancement(project));
				currentConfig.setEnableVerbose(JDOProjectHelper.isEnableVerbose(project));
				currentConfig.setVersboseOption(JDOProjectHelper.getVerboseOption(project));
			}
			updateFields(currentConfig);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Copies a configuration into the widgets in order and catches nothing. A null widget, or a
	 * null string that SWT rejects, stops the remaining updates, and the callers catch and print
	 * the exception.
	 */
	private void updateFields(DriverConfiguration config)
	{
		enableEnhancementButton.setSelection(config.isAutoBuild());
		boolean verbose = config.isVersbose();
		String verboseOption = config.getVersboseOption();
		beVerboseButton.setSelection(verbose);
		// The option text is hidden rather than cleared when verbose is off, and performOk decides
		// whether it is stored.
		beVerboseText.setVisible(verbose);
		beVerboseText.setText(verboseOption);
		
		enhancerJarPath.setText(config.getDriverEnhancerJar());
		mainEnhancerText.setText(config.getEnhancerClassName());
		classesPrefix.setText(config.getPrefixClass());
		pmFactory.setText(config.getPMFactory());
		metadataDocType.setText(config.getMetadataDocType());
		jdoCompliantText.setText(config.getJDOCompliant().getName());
		
		otherJarsList.removeAll();
		// setItems replaces whatever the list held, so the jars read from the project in
		// addOtherJars are shown only until this runs.
		otherJarsList.setItems(config.getJars());
	}
	
	/**
	 * Read-only enhancer class name row. A null name from the project shows as empty text.
	 */
	private void addMainEnhancer(Composite parent) 
	{
		try
		{
			Label label = new Label(parent, SWT.NULL);
			label.setText(EclipseJDOPlugin.getResourceString("prop_jdo_enhancerMainLabel_text")); //$NON-NLS-1$

			mainEnhancerText = new Text(parent, SWT.BORDER | SWT.READ_ONLY);
	        GridData gridData = new GridData (GridData.FILL_HORIZONTAL);
	        gridData.horizontalAlignment = GridData.FILL;
	        mainEnhancerText.setLayoutData (gridData);
	        
			String mainEnhancerTextContent = JDOProjectHelper.getEnhancerClassName(getProject());
			if (mainEnhancerTextContent == null) 
			{
				mainEnhancerTextContent = ""; //$NON-NLS-1$
			}
			mainEnhancerText.setText (mainEnhancerTextContent);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Read-only vendor extension row. updateFields does not touch it, so it keeps the project
	 * value, and performOk writes that same text back.
	 */
	private void addExtensionConfigFile(Composite parent) 
	{
		try
		{
			Label label = new Label(parent, SWT.NULL);
			label.setText("Vendor extensions"); //$NON-NLS-1$

			extensionVendor = new Text(parent, SWT.BORDER | SWT.READ_ONLY);
	        GridData gridData = new GridData (GridData.FILL_HORIZONTAL);
	        gridData.horizontalAlignment = GridData.FILL;
	        extensionVendor.setLayoutData (gridData);
	        
			String extensionVendorTextContent = JDOProjectHelper.getExtensionVendor(getProject());
			if (extensionVendorTextContent == null) 
			{
				extensionVendorTextContent = ""; //$NON-NLS-1$
			}
			extensionVendor.setText (extensionVendorTextContent);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private void addOtherJars(Composite parent) 
	{
		try
		{
			Label label = new Label(parent, SWT.NULL);
			label.setText(EclipseJDOPlugin.getResourceString("prop_jdo_otherJarsLabel_text")); //$NON-NLS-1$
			// The label aligns to the top of its cell so it lines up with the first item of the
			// scrolling list, which fills both directions of the second column.
			label.setLayoutData (new GridData(GridData.VERTICAL_ALIGN_BEGINNING));
			
			otherJarsList = new List(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
			GridData gridData = new GridData(GridData.FILL_BOTH);
			gridData.horizontalAlignment = GridData.FILL;
			gridData.verticalAlignment = GridData.FILL;
			otherJarsList.setLayoutData(gridData);
			otherJarsList.removeAll();
			String[] otherJars = JDOProjectHelper.getOtherJars(getProject());
			otherJarsList.setItems(otherJars);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds a metadata label in the parent's first column and, in the second, a four-column
	 * composite holding the read-only metadata prefix read from the project. update processes the
	 * parent's pending paint requests.
	 */
	private void addMetadata(Composite parent) 
	{
		try
		{
			Label label = new Label(parent, SWT.NULL);
			label.setText(EclipseJDOPlugin.getResourceString("prop_jdo_metadataLabel_text")); //$NON-NLS-1$

			Composite metadataComposite = createDefaultComposite(parent, 4, false);
			Label l = new Label(metadataComposite, SWT.NULL);
			l.setText(EclipseJDOPlugin.getResourceString("prop_jdo_metadataPrefixLabel_text")); //$NON-NLS-1$
			
			metadataPrefix = new Text(metadataComposite, SWT.BORDER | SWT.READ_ONLY);
	        GridData gridData = new GridData (GridData.FILL_HORIZONTAL);
	        gridData.horizontalAlignment = GridData.FILL;
	        metadataPrefix.setLayoutData (gridData);
	        
			String metadataPrefixText = JDOProjectHelper.getPrefixMetadata(getProject());
			metadataPrefix.setText (metadataPrefixText);
			
			parent.update();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the classes row: a three-column composite with the read-only class prefix and a
	 * nested four-column composite holding the input folder label, checkbox, path text and browse
	 * button. The checkbox starts checked only when the project has a non-empty input folder.
	 */
	private void addClassesType(Composite parent) 
	{
		try
		{
			Label label = new Label(parent, SWT.NULL);
			label.setText(EclipseJDOPlugin.getResourceString("prop_jdo_classesLabel_text")); //$NON-NLS-1$

			Composite classesSettingComposite = createDefaultComposite(parent,3, false);

			Label l = new Label(classesSettingComposite, SWT.NULL);
			l.setText(EclipseJDOPlugin.getResourceString("prop_jdo_classesPrefixLabel_text")); //$NON-NLS-1$
			
			classesPrefix = new Text(classesSettingComposite, SWT.BORDER | SWT.READ_ONLY);
	        GridData gridData = new GridData (GridData.FILL_HORIZONTAL);
	        gridData.horizontalAlignment = GridData.FILL;
	        classesPrefix.setLayoutData (gridData);

		    Composite classesFolderComposite = new Composite(classesSettingComposite, SWT.NONE);
		    
		    GridLayout layout = new GridLayout();
		    layout.numColumns = 4;
		    classesFolderComposite.setLayout(layout);
		    GridData data = new GridData(GridData.FILL_HORIZONTAL);
		    data.verticalAlignment = GridData.FILL;
		    data.horizontalAlignment = GridData.FILL;
		    classesFolderComposite.setLayoutData(data);
	        
			String classesPrefixText = JDOProjectHelper.getPrefixClass(getProject());
			classesPrefix.setText (classesPrefixText);
			
			l = new Label(classesFolderComposite, SWT.NULL);
			l.setText(EclipseJDOPlugin.getResourceString("prop_jdo_inputFolderLabel_text")); //$NON-NLS-1$
			
			classesInFolder = new Button(classesFolderComposite,SWT.CHECK);

			folderName = new Text(classesFolderComposite, SWT.BORDER);
			gridData = new GridData(GridData.FILL_HORIZONTAL);
			gridData.horizontalAlignment = GridData.FILL;
			folderName.setLayoutData(gridData);

			chooseFolder = new Button(classesFolderComposite, SWT.NONE);
			gridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
			gridData.horizontalAlignment = GridData.FILL;
			// The folder text ends up with this layout data, sized to TEXT_FIELD_WIDTH characters
			// of the page font.
			gridData.widthHint = convertWidthInCharsToPixels(TEXT_FIELD_WIDTH);
			folderName.setLayoutData(gridData);
			chooseFolder.setText(EclipseJDOPlugin.getResourceString("prop_jdo_inputFolderButton_text")); //$NON-NLS-1$
			chooseFolder.addListener(SWT.Selection, new Listener(){
                public void handleEvent(Event e){chooseFolder();}
            });

            boolean useFolder = false;
			String folder = JDOProjectHelper.getInputFolder(getProject());
			if( folder != null && !folder.equals(""))//$NON-NLS-1$
			{
				useFolder = true;
	        	folderName.setText (folder);
			}
			
            // The listener handles user clicks. setSelection below sends no Selection event, so
            // classesInFolderChanged is called directly to match visibility to the stored state.
            classesInFolder.addListener(SWT.Selection, new Listener(){
                public void handleEvent(Event e)
                {
                	classesInFolderChanged(classesInFolder.getSelection());
                }});
            
			classesInFolder.setSelection(useFolder);
			classesInFolderChanged(useFolder);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Shows or hides the path text and browse button. Their contents are kept while hidden, and
	 * performOk ignores them unless the box is checked.
	 */
	private void classesInFolderChanged(boolean check)
	{
		folderName.setVisible(check);
		chooseFolder.setVisible(check);
	}
	
	/**
	 * Opens a container picker starting at the page's element. If the user confirms a choice, it
	 * writes the first selected path in OS form into the folder text; a cancelled dialog returns
	 * null and leaves the text unchanged.
	 */
	private void chooseFolder()
	{
		ContainerSelectionDialog dialog = new ContainerSelectionDialog(
                getShell(), (IContainer) getElement(), false, EclipseJDOPlugin.getResourceString("prop_jdo_inputFolderDialog_text")); //$NON-NLS-1$
        dialog.open();
        Object[] result = dialog.getResult();
        if (result == null || result.length == 0)
        {
            return;
        }
        folderName.setText(((Path) result[0]).toOSString());
	}
	
	/** 
	 * Creates a simple composite with the given number of columns
	 * 
	 * @param parent the parent of the new composite
	 * @param columns the number of grid columns
	 * @param fill whether the composite fills the available space
	 * @return the newly-created composite
	 */
	private Composite createDefaultComposite(Composite parent, int columns, boolean fill) 
	{
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = columns;
		layout.horizontalSpacing = 8;
		layout.verticalSpacing = 9;
		composite.setLayout(layout);
        // FILL_BOTH also grabs spare space in both directions, while the plain GridData keeps only
        // the column's size. In both cases the composite fills its cell.
        GridData data = fill?new GridData(GridData.FILL_BOTH):new GridData();
        data.verticalAlignment = GridData.FILL;
        data.horizontalAlignment = GridData.FILL;
		composite.setLayoutData(data);
		return composite;
	}
	
	/**
	 * @see PreferencePage#performDefaults()
	 */
	protected void performDefaults() 
	{
		// Only the widgets change here; nothing reaches the project until performOk. Show-launch,
		// enhancer view and vendor keep their current values.
		enableEnhancementButton.setSelection(false);
		
		classesInFolder.setSelection(false);
		classesInFolderChanged(false);
		folderName.setText(""); //$NON-NLS-1$
		
		// The combo shows the user default driver, the one stored on OK.
		jdoEnhancerType.select(drivers.indexOf(EclipseJDOPlugin.getDefault().getUserDefaultJDODriver()));
		currentConfig = EclipseJDOPlugin.getDefault().getUserDefaultJDODriver();
		// The clone keeps later edits to currentConfig away from the object the plugin returns. If
		// the default driver is not in drivers, indexOf gives -1, which select ignores, while the
		// fields still show the default.
		currentConfig = (DriverConfiguration) currentConfig.clone();
		updateFields(currentConfig);
	}
	
	/**
	 * @see IPreferencePage#performOk()
	 */
	public boolean performOk() 
	{
		// Setters run in order and are not rolled back, so values written before a CoreException
		// stay stored; the page shows the error and returning false keeps the dialog open.
		try 
		{
			IProject project = getProject();
			JDOProjectHelper.setAutoEnhancement(project,enableEnhancementButton.getSelection());
			// The stored id is the one of currentConfig, which follows the last combo choice or
			// the defaults.
			JDOProjectHelper.setEnhancerId(project,currentConfig.getId());
			JDOProjectHelper.setShowLaunch(project,showLaunchButton.getSelection());
			JDOProjectHelper.setEnableEnhancerView(project,enhancerViewButton.getSelection());
			JDOProjectHelper.setExtensionVendor(project,extensionVendor.getText());
			
			JDOProjectHelper.setEnableVerbose(project,beVerboseButton.getSelection());
			// The option text is stored only while verbose is checked; otherwise an empty string
			// is stored, whatever the hidden text holds. For example, unchecked with the text abc
			// stores an empty string.
			String verbose = ""; //$NON-NLS-1$
			if (beVerboseButton.getSelection())
				verbose=beVerboseText.getText();
			JDOProjectHelper.setVerboseOption(project,verbose);
			
			// The folder works the same way. Unchecked stores an empty string, which
			// addClassesType reads back as an unchecked box with hidden controls.
			String folder=""; //$NON-NLS-1$
            if (classesInFolder.getSelection())
            	folder = folderName.getText();
			JDOProjectHelper.setInputFolder(project,folder);
			
			//list not must save
			//enhancerJarPath not must set
			MainCreationHelper.setJdoJarToProject(getProject());
			
		} 
		catch (CoreException e) 
		{
			setErrorMessage(e.getMessage());
			return false;
		}
		return true;
	}
	
	/**
	 * Resolves the page element to a workspace project through its Java element adapter. A Java
	 * project yields its IProject, and the Project class is also accepted. A null element or any
	 * other adapter result gives null, which callers pass straight to JDOProjectHelper.
	 */
	private IProject getProject() 
	{
		IAdaptable adaptable = getElement();
		if (adaptable != null) 
		{
			IJavaElement elem = adaptable.getAdapter(IJavaElement.class);
			if (elem instanceof IJavaProject)
			{
				return ((IJavaProject) elem).getProject();
			}
			else if (elem instanceof Project)
			{
				return ((Project) elem).getProject();
			}
		}
		return null;
	}

}
