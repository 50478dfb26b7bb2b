/*
 * Builds and refreshes the form that edits one Java class's JDO metadata: its name, identity type,
 * object-ID class, requires-extent flag, persistence-capable superclass and extensions.
 * initializeClassContainer creates the widgets on a given parent. It wires each input to write its
 * value into the JDOClass held by the shared modifier, and it ends by calling updateClass, which
 * copies the model back into the widgets. Whether the modifier reports the class as persistent
 * decides the path. If it does, the inputs are enabled and filled from the model. If not, they are
 * cleared and the modifier's class data is removed. The container must be built before updateClass
 * runs, because updateClass reads the tree viewer and widgets that it creates.
 */
package com.bralevo.eclipse.jdo.ui.editor;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;
import com.bralevo.eclipse.jdo.metadata.JDOClass;
import com.bralevo.eclipse.jdo.metadata.JDOIdentityType;
import com.bralevo.eclipse.jdo.metadata.MetadataModelModifier;

import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * This Class represents a Class container for the metadata composer
 * it is used by using the MetadataSwitch class  
 */
public class ClassEditor extends AbstractJDOEditor {
	protected Label classLabel;
	protected Composite classAttributesContainer;
	/**
	 * A selection index goes straight to JDOIdentityType.get, and updateClass maps back by name,
	 * so item i of JDOCLASS_IDENTITY_TYPE_STRINGS has to be the name of identity type i for the
	 * round trip to hold.
	 */
	protected Combo classIdentityType;
	protected Text classObjectIDType;
	protected Button classRequiresExtent;
	protected Text classPersistenceCapableSuperclass;
	/**
	 * Reassigned by updateClass, because createUpdateExtensions returns the viewer to keep using
	 * from then on.
	 */
	protected TreeViewer extensionsTreeviewer;
	protected Control classExtensionControl;

	public ClassEditor(MetadataModelModifier modifier,
			IJavaProject currentJavaProject) {
		super(modifier, currentJavaProject);
	}

	/**
	 * Creates the form as a new child of rootParent, stores it in the inherited container field
	 * and returns it; every edit is written through the modifier given to the constructor.
	 */
	public Composite initializeClassContainer(Composite rootParent) {
		container = new Composite(rootParent, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalIndent = 5;
		container.setLayoutData(data);

		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 12;
		layout.horizontalSpacing = 12;
		layout.numColumns = 2;
		container.setLayout(layout);

		// container name
		Label classNameLabel = new Label(container, SWT.NONE);
		classNameLabel.setText(EclipseJDOPlugin
				.getResourceString("MetadataComposer_className_label"));
		// The caption takes the face name of the label's first FontData at 8 points in bold; SWT
		// does not free a Font along with its widget, so the font is handed to disposeWithLabel
		// together with the label.
		final Font classNameFont = new Font(container.getDisplay(),
				classNameLabel.getFont().getFontData()[0].getName(),
				8, SWT.BOLD);
		classNameLabel.setFont(classNameFont);
		disposeWithLabel(classNameLabel, classNameFont);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalAlignment = GridData.FILL;
		classNameLabel.setLayoutData(data);

		classLabel = new Label(container, SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalAlignment = GridData.FILL;
		classLabel.setLayoutData(data);

		// classAttributesGroup (identity type, requires extent)
		classAttributesContainer = new Composite(container, SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalAlignment = GridData.FILL;
		data.horizontalSpan = 2;
		classAttributesContainer.setLayoutData(data);
		// Three columns: each label takes one and its control spans the other two, except the
		// superclass row, which holds a label, a text field and the Browse button.
		layout = new GridLayout();
		layout.horizontalSpacing = 7;
		layout.verticalSpacing = 12;
		layout.numColumns = 3;
		classAttributesContainer.setLayout(layout);

		// Identity Type
		Label label = new Label(classAttributesContainer, SWT.NONE);
		label.setText(EclipseJDOPlugin
				.getResourceString("MetadataComposer_identityType_label"));
		classIdentityType = new Combo(classAttributesContainer,
				SWT.READ_ONLY | SWT.BORDER);
		data = new GridData(GridData.HORIZONTAL_ALIGN_END);
		data.horizontalAlignment = GridData.FILL;
		data.horizontalSpan = 2;
		classIdentityType.setLayoutData(data);

		classIdentityType.setItems(JDOCLASS_IDENTITY_TYPE_STRINGS);
		classIdentityType.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// Edits reach the model only while the modifier reports the class as persistent;
				// otherwise the combo changes but nothing is stored.
				if (modifier.isClassPersistence()) {
					JDOClass jdoClass = modifier.getJdoClass();
					// With nothing selected the index is -1; it is clamped to 0, so the first
					// identity type is written.
					int index = classIdentityType.getSelectionIndex();
					if (index < 0)
						index = 0;
					jdoClass.setIdentityType(JDOIdentityType.get(index));
				}
				container.update();
			}
		});

		// Object ID
		label = new Label(classAttributesContainer, SWT.NONE);
		label.setText(EclipseJDOPlugin
				.getResourceString("MetadataComposer_ObjectID_label"));
		classObjectIDType = new Text(classAttributesContainer, SWT.BORDER);
		data = new GridData(GridData.HORIZONTAL_ALIGN_END);
		data.horizontalAlignment = GridData.FILL;
		data.horizontalSpan = 2;
		classObjectIDType.setLayoutData(data);
		// Fires on every keystroke, so the object-ID class is overwritten with the whole current
		// text each time.
		classObjectIDType.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				if (modifier.isClassPersistence()) {
					JDOClass jdoClass = modifier.getJdoClass();
					jdoClass.setObjectIdClass(classObjectIDType.getText());
				}
				container.update();
			}
		});

		// Requires Extent
		label = new Label(classAttributesContainer, SWT.NONE);
		label.setText(EclipseJDOPlugin
				.getResourceString("MetadataComposer_RequiresExtent_label"));
		classRequiresExtent = new Button(classAttributesContainer, SWT.CHECK);
		// Starts checked, and stays that way until updateClass copies the model's value or clears
		// it.
		classRequiresExtent.setSelection(true);
		data = new GridData(GridData.HORIZONTAL_ALIGN_END);
		data.horizontalAlignment = GridData.FILL;
		data.horizontalSpan = 2;
		classRequiresExtent.setLayoutData(data);

		// A click and a default selection both go through handleSelected, so either one stores the
		// checkbox state.
		classRequiresExtent.addSelectionListener(new SelectionListener() {
			protected void handleSelected() {
				if (modifier.isClassPersistence()) {
					JDOClass jdoClass = modifier.getJdoClass();
					jdoClass.setRequiresExtent(classRequiresExtent
							.getSelection());
				}
				container.update();
			}

			public void widgetSelected(SelectionEvent e) {
				handleSelected();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				handleSelected();
			}
		});

		// Persistence Capable Superclass
		label = new Label(classAttributesContainer, SWT.NONE);
		label
				.setText(EclipseJDOPlugin
						.getResourceString("MetadataComposer_PersistenceCapableSuperclass_label"));
		classPersistenceCapableSuperclass = new Text(classAttributesContainer,
				SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		classPersistenceCapableSuperclass.setLayoutData(data);

		classPersistenceCapableSuperclass.addModifyListener(new ModifyListener(){

			public void modifyText(ModifyEvent e) {
				modifier.getJdoClass().setPersistenceCapableSuperclass(classPersistenceCapableSuperclass.getText());
				container.update();
			}
			
		});

		Button button = new Button(classAttributesContainer, SWT.NONE);
		button.setText(EclipseJDOPlugin
						.getResourceString("MetadataComposer_Browse_label"));
		data = new GridData(GridData.HORIZONTAL_ALIGN_END);
		button.setLayoutData(data);
		button.addSelectionListener(new SelectionListener() {
			protected void handleSelected() {
				String className = selectClassInProject();
				// A null result leaves both the model and the text field unchanged.
				if(className != null) {
					modifier.getJdoClass().setPersistenceCapableSuperclass(className);
					// setText also fires the text field's modify listener, which writes the same
					// name to the model a second time.
					classPersistenceCapableSuperclass.setText(className);
					container.update();
				}
			}

			public void widgetSelected(SelectionEvent e) {
				handleSelected();
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				handleSelected();
			}
		});

		
		// extensions
		JDOClass theJDOClass = null;
		// When the class is not persistent, the viewer is built with no JDOClass.
		if (modifier.isClassPersistence())
			theJDOClass = modifier.getJdoClass();
		extensionsTreeviewer = createExtensionTreeViewer(container, theJDOClass, 1);

		// Must come after the tree viewer exists, because updateClass enables or disables the
		// composite that holds it.
		updateClass();
		return container;

	}// end initializeClassContainer

	

	/**
	 * Runs at the end of initializeClassContainer and again from MetadataSwitch.classSelected, so
	 * a newly built form is filled twice.
	 */
	public void updateClass() {
		boolean persistence = modifier.isClassPersistence();
		setEnabledClassAttributeContainer(persistence);
		classLabel.setText(modifier.getJavaClassName());
		classLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		classLabel.pack();
		if (persistence) {
			classAttributesContainer.update();
			container.update();
			JDOClass jdoClass = modifier.getJdoClass();
			// Matched by identity type name. A name not among the combo items gives -1, which
			// clears the selection, and the text is then emptied.
			int index = classIdentityType.indexOf(jdoClass
					.getIdentityType().getName());
			classIdentityType.select(index);
			if (index == -1)
				classIdentityType.setText("");
			classObjectIDType.setText(jdoClass.getObjectIdClass());
			classRequiresExtent.setSelection(jdoClass.isRequiresExtent());
			// The returned viewer replaces the field, so later enabling and clearing act on the
			// current one.
			extensionsTreeviewer = createUpdateExtensions( jdoClass,extensionsTreeviewer,container);
			String superClass = jdoClass.getPersistenceCapableSuperclass();
			// A class without a persistence-capable superclass shows an empty field rather than
			// failing on null.
			if(superClass == null)
				superClass = "";
			classPersistenceCapableSuperclass.setText(superClass);

		} else {
			// containerInitialize stays true across the clearing and the cleanClass call, and is
			// reset once both are done.
			containerInitialize = true;
			// These setText calls fire the identity and object-ID listeners, which store nothing
			// while isClassPersistence returns false.
			classIdentityType.setText("");
			classObjectIDType.setText("");
			classRequiresExtent.setText("");
			classRequiresExtent.setSelection(false);
			updateTreeViewInput(null, extensionsTreeviewer);

			// Class should remove all data from modifier
			modifier.cleanClass();
			containerInitialize = false;

		}

	}

	/**
	 * Needs extensionsTreeviewer to be set already; it toggles the viewer control's parent
	 * composite rather than the control itself.
	 */
	private void setEnabledClassAttributeContainer(boolean bool) {
		Composite treeviewerComposite = extensionsTreeviewer.getControl()
				.getParent();
		setEnabledComposite(treeviewerComposite, bool);
		setEnabledComposite(classAttributesContainer, bool);
	}

	

}
