/*
 * Builds and drives an SWT form for editing the JDO metadata of one Java field. The form holds a
 * persistence checkbox, combos for the field attributes, a tree of extensions, and a radio group
 * that picks none, collection, map or array; a sub-container for the chosen kind is built only
 * when needed. Widget listeners write user input into modifier.getJdoField(), and updateField
 * copies the model back into the widgets, so each change goes widget, then model, then
 * updateField. The inherited containerInitialize flag and the persistence state together decide
 * whether a listener may write. initializeFieldContainer must run before any other public method,
 * because those methods use the widgets it creates.
 */
package com.bralevo.eclipse.jdo.ui.editor;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;
import com.bralevo.eclipse.jdo.metadata.JDOArray;
import com.bralevo.eclipse.jdo.metadata.JDOBoolean;
import com.bralevo.eclipse.jdo.metadata.JDOCollection;
import com.bralevo.eclipse.jdo.metadata.JDOField;
import com.bralevo.eclipse.jdo.metadata.JDOMap;
import com.bralevo.eclipse.jdo.metadata.JDONullValue;
import com.bralevo.eclipse.jdo.metadata.JDOPersistenceModifier;
import com.bralevo.eclipse.jdo.metadata.MetadataModelModifier;
import com.bralevo.eclipse.jdo.ui.treeview.holder.ElementHolder;

import java.util.List;

import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.internal.ui.wizards.dialogfields.SelectionButtonDialogFieldGroup;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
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
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * At most one of the collection, map and array containers exists at any time. Each container field
 * is set to null together with its tree viewer field whenever that container is disposed, so a
 * null container means that part of the form is absent.
 */
public class FieldEditor extends AbstractJDOEditor {

    /**
     * Besides driving persistence, the listeners of the child containers read this checkbox: they
     * write to the model only while it is ticked and the modifier also reports the field as
     * persistent.
     */
    protected Button fieldCheckBox;
    /**
     * Holds the attribute combos, the primary key checkbox and the field type group.
     * setEnabledFieldAttributeContainer enables or disables it as a whole.
     */
    protected Composite fieldAttributesContainer;
    /**
     * updateField finds the entry by the name from getPersistenceModifier().getName(), while the
     * listener maps the selected index through JDOPersistenceModifier.get. The item strings must
     * therefore match those names and also follow that index order.
     */
    protected Combo fieldPersistentModifier;
    protected Button fieldPrimaryKey;
    /**
     * The combo index and the model value are the same number in both directions:
     * JDONullValue.get(index) on input and getValue() on output. The order of the item strings has
     * to follow that numbering.
     */
    protected Combo fieldNullValue;
    protected Combo fieldDefaultFetchGroup;
    protected Combo fieldEmbedded;
    protected boolean focus;
    protected boolean disposed;

    /**
     * Shows the extensions of the field itself. It is built with the JDOField when the field is
     * persistent and with null otherwise, and its parent composite is enabled and disabled along
     * with the attributes.
     */
    protected TreeViewer extensionsTreeviewer;
    protected Label fieldLabel;

    /**
     * Parent of whichever collection, map or array container is currently shown. It is created
     * once and never disposed by this class.
     */
    protected Composite fieldChildContainer;
    protected Composite collectionContainer;
    protected Composite mapContainer;
    protected Composite arrayContainer;

    /**
     * Each viewer is created lazily by the matching createUpdate...ExtensionsContainer method
     * inside its own container. It goes back to null when that container is disposed, so the next
     * call builds a fresh viewer.
     */
    protected TreeViewer collectionTreeView;
    protected TreeViewer mapTreeView;
    protected TreeViewer arrayTreeView;

    /**
     * Radio buttons labelled by JDOLIST_STRINGS_LABEL. A button's position is the field type
     * index, and the same index selects the list kind name in JDOLIST_STRINGS.
     */
    SelectionButtonDialogFieldGroup radioFieldChildChoose;
    protected Group fieldTypeGroup;

    // collection container
    protected Text textCollectionElementType;
    protected Combo comboCollectionEmbeddedElement;

    // map container
    protected Text textMapKeyType;
    protected Combo comboMapEmbeddedKey;
    protected Text textMapValueType;
    protected Combo comboMapEmbeddedValue;

    /**
     * Kept so that resizeScrollbar can walk up from it to the enclosing ScrolledComposite and
     * SashForm.
     */
    protected Composite parentComposite;


    // array composer

    protected Combo comboArrayEmbeddedElement;


    /**
     * Only stores the modifier and project through the superclass. No widgets exist until
     * initializeFieldContainer is called.
     */
    public FieldEditor(MetadataModelModifier modifier, IJavaProject project) {
        super(modifier, project);
    }

    /**
     * Builds the whole form inside parent and returns the new top-level composite. The order
     * matters: fieldTypeGroup must exist before initializeFieldChildContainer, and
     * fieldChildContainer must exist before any collection, map or array container is built.
     */
    public Composite initializeFieldContainer(Composite parent) {
        parentComposite = parent;
        container = new Composite(parent, SWT.NONE);
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalIndent = 5;
        gridData.horizontalSpan = 2;
        container.setLayoutData(gridData);

        GridLayout layout = new GridLayout();
        layout.horizontalSpacing = 12;
        layout.verticalSpacing = 12;
        layout.numColumns = 2;
        container.setLayout(layout);

        Label fieldNameLabel = new Label(container, SWT.NONE);
        fieldNameLabel.setText(EclipseJDOPlugin.getResourceString(
            "MetadataComposer_fieldName_label"));
        // Creates an 8 point bold font that uses the face name of the label's first FontData. A
        // Font is an operating-system resource that SWT does not free on its own, so it is handed
        // to disposeWithLabel together with the label that uses it.
        final Font fieldNameFont = new Font(
            container.getDisplay(), fieldNameLabel.getFont().
            getFontData()[0].getName(), 8, SWT.BOLD);
        fieldNameLabel.setFont(fieldNameFont);
        disposeWithLabel(fieldNameLabel, fieldNameFont);
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalAlignment = GridData.BEGINNING;
        gridData.horizontalSpan = 1;
        fieldNameLabel.setLayoutData(gridData);

        this.fieldLabel = new Label(container, SWT.NONE);
        gridData = new GridData(GridData.BEGINNING);
        gridData.horizontalSpan = 1;
        this.fieldLabel.setLayoutData(gridData);

        Label fieldPersistenceLabel = new Label(container, SWT.NONE);
        fieldPersistenceLabel.setText(
            EclipseJDOPlugin.getResourceString(
                "MetadataComposer_Persistence_label"));
        final Font fieldPersistenceFont =
            new Font(container.getDisplay(),
                     fieldPersistenceLabel.getFont().getFontData()[0].
                     getName(),
                     8, SWT.BOLD);
        fieldPersistenceLabel.setFont(fieldPersistenceFont);
        disposeWithLabel(fieldPersistenceLabel, fieldPersistenceFont);
        gridData = new GridData(GridData.BEGINNING);
        gridData.horizontalSpan = 1;
        fieldPersistenceLabel.setLayoutData(gridData);

        // Any change of the persistence tick goes straight to fieldPersistenceChanged, which
        // updates the model first and then refreshes the form.
        fieldCheckBox = new Button(container, SWT.CHECK | SWT.NONE);
        fieldCheckBox.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event e) {
                fieldPersistenceChanged();
            }
        });

        gridData = new GridData(GridData.BEGINNING);
        fieldPersistenceLabel.setLayoutData(gridData);

        fieldAttributesContainer = new Composite(container, SWT.NONE);
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalAlignment = GridData.FILL;
        fieldAttributesContainer.setLayoutData(gridData);

        layout = new GridLayout();
        layout.horizontalSpacing = 7;
        layout.verticalSpacing = 12;
        layout.numColumns = 2;
        // The same GridData object is already attached to fieldAttributesContainer, so this change
        // still makes it span two columns at the next layout.
        gridData.horizontalSpan = 2;
        fieldAttributesContainer.setLayout(layout);

        Label label = new Label(fieldAttributesContainer, SWT.NONE);
        label.setText(EclipseJDOPlugin.getResourceString(
            "MetadataComposer_PersistenceModifier_label"));
        gridData = new GridData(GridData.FILL);
        gridData.horizontalSpan = 1;
        label.setLayoutData(gridData);

        fieldPersistentModifier = new Combo(fieldAttributesContainer,
                                            SWT.READ_ONLY | SWT.BORDER);
        fieldPersistentModifier.setItems(JDOPERSISTENCE_MODIFIER_STRINGS);
        gridData = new GridData(GridData.BEGINNING);
        gridData.horizontalAlignment = GridData.FILL;
        fieldPersistentModifier.setLayoutData(gridData);
        // Writes the chosen modifier into the model. It does nothing while containerInitialize is
        // set or while the field is not persistent, so clearing the widgets never leaks into the
        // model.
        fieldPersistentModifier.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                if (!containerInitialize
                    && modifier.isFieldPersistence()) {
                    int index = fieldPersistentModifier.getSelectionIndex();
                    // getSelectionIndex returns -1 when nothing is selected, for example after
                    // setText(""). The first entry is then used, so JDOPersistenceModifier.get
                    // never receives a negative index.
                    if (index < 0) {
                        index = 0;
                    }
                    modifier.getJdoField().setPersistenceModifier(JDOPersistenceModifier.
                        get(index));
                    // Forces pending paint requests of the container to be handled now, so the new
                    // state shows at once.
                    container.update();
                }
            }
        });

        label = new Label(fieldAttributesContainer, SWT.NONE);
        label.setText(EclipseJDOPlugin.getResourceString(
            "MetadataComposer_PrimaryKey_label"));
        this.fieldPrimaryKey = new Button(fieldAttributesContainer,
            SWT.CHECK | SWT.NONE);
        fieldPrimaryKey.setSelection(false);
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_END
                                );
        gridData.horizontalAlignment = GridData.FILL;
        gridData.horizontalSpan = 1;
        this.fieldPrimaryKey.setLayoutData(gridData);
        // Normal and default selection take the same path, and both are guarded like the combos:
        // no write while initializing or while the field is not persistent.
        this.fieldPrimaryKey.addSelectionListener(new
            SelectionListener() {
                public void widgetSelected(SelectionEvent e) {
                    if (!containerInitialize
                        && modifier.isFieldPersistence()) {
                        modifier.getJdoField().setPrimaryKey(
                            fieldPrimaryKey.getSelection());
                        container.update();
                    }
                }

                public void widgetDefaultSelected(SelectionEvent e) {
                    if (!containerInitialize
                        && modifier.isFieldPersistence()) {
                        modifier.getJdoField().setPrimaryKey(
                            fieldPrimaryKey.getSelection());
                        container.update();
                    }
                }
            });

        label = new Label(fieldAttributesContainer, SWT.NONE);
        label.setText(EclipseJDOPlugin.getResourceString(
            "MetadataComposer_NullValue_label"));
        this.fieldNullValue = new Combo(fieldAttributesContainer,
                                        SWT.READ_ONLY | SWT.BORDER);
        fieldNullValue.setItems(JDONULLVALUE_STRINGS);
        gridData = new GridData(
            GridData.HORIZONTAL_ALIGN_END);
        gridData.horizontalAlignment = GridData.FILL;
        gridData.horizontalSpan = 1;
        this.fieldNullValue.setLayoutData(gridData);
        fieldNullValue.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                if (!containerInitialize
                    && modifier.isFieldPersistence()) {
                    // As with the persistence modifier, -1 becomes 0, so JDONullValue.get always
                    // receives index 0 or a real position.
                    int index = fieldNullValue.getSelectionIndex();
                    if (index < 0) {
                        index = 0;
                    }
                    modifier.getJdoField().setNullValue(JDONullValue.get(index));
                    container.update();
                }
            }
        });


        label = new Label(fieldAttributesContainer, SWT.NONE);
        label.setText(EclipseJDOPlugin.getResourceString(
            "MetadataComposer_DefaultFetchGroup_label"));
        this.fieldDefaultFetchGroup = new Combo(fieldAttributesContainer,
                                                SWT.READ_ONLY |
                                                SWT.BORDER);
        fieldDefaultFetchGroup.setItems(JDOBOOLEAN_STRINGS);
        gridData = new GridData(
            GridData.HORIZONTAL_ALIGN_END);
        gridData.horizontalAlignment = GridData.FILL;
        gridData.horizontalSpan = 1;
        this.fieldDefaultFetchGroup.setLayoutData(gridData);
        fieldDefaultFetchGroup.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                if (!containerInitialize
                    && modifier.isFieldPersistence()) {
                    // The selection index doubles as the JDOBoolean value: -1 becomes 0, so with
                    // nothing selected the first boolean entry is stored.
                    int index = fieldDefaultFetchGroup.
                                getSelectionIndex();
                    if (index < 0) {
                        index = 0;
                    }
                    modifier.getJdoField().setDefaultFetchGroup(JDOBoolean.
                        get(index));
                    container.update();
                }
            }
        });

        label = new Label(fieldAttributesContainer, SWT.NONE);
        label.setText(EclipseJDOPlugin.getResourceString(
            "MetadataComposer_Embedded_label"));
        this.fieldEmbedded = new Combo(fieldAttributesContainer,
                                       SWT.READ_ONLY | SWT.BORDER);
        fieldEmbedded.setItems(JDOBOOLEAN_STRINGS);
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
        gridData.horizontalAlignment = GridData.FILL;
        gridData.horizontalSpan = 1;
        this.fieldEmbedded.setLayoutData(gridData);
        fieldEmbedded.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                if (!containerInitialize
                    && modifier.isFieldPersistence()) {
                    // Same mapping as for the default fetch group: the index goes through
                    // JDOBoolean.get, and -1 becomes 0.
                    int index = fieldEmbedded.getSelectionIndex();
                    if (index < 0) {
                        index = 0;
                    }
                    modifier.getJdoField().setEmbedded(JDOBoolean.get(index));
                    container.update();
                }
            }
        });


        // The extension viewer must be built even for a non-persistent field so that
        // setEnabledFieldAttributeContainer can find its parent composite later. It therefore gets
        // null as input in that case.
        JDOField theJDOField = null;
        if (modifier.isFieldPersistence()) {
            theJDOField = modifier.getJdoField();
        }
        extensionsTreeviewer = createExtensionTreeViewer(
            container, theJDOField, 1);

        // create field type container

        this.fieldTypeGroup = new Group(fieldAttributesContainer,
                                        SWT.NONE);
        this.fieldTypeGroup.setText(EclipseJDOPlugin.getResourceString(
            "MetadataComposer_FieldType_label"));

        gridData = new GridData(GridData.FILL_BOTH |
                                GridData.GRAB_HORIZONTAL);
        gridData.horizontalSpan = 2;
        this.fieldTypeGroup.setLayoutData(gridData);
        this.fieldTypeGroup.setLayout(new GridLayout());

        // One radio button per label, laid out in four columns inside the group. doFillIntoGrid is
        // told that the group's grid has two columns.
        radioFieldChildChoose = new
            SelectionButtonDialogFieldGroup(
            SWT.RADIO,
            JDOLIST_STRINGS_LABEL, 4);
        this.radioFieldChildChoose.doFillIntoGrid(fieldTypeGroup, 2);

        // Every radio button maps its own label back to an index through getSelectedFieldType. SWT
        // sends a selection event to the button being deselected as well as to the new one, and
        // fieldListChanged drops the deselection through its isSelected check.
        for (int i = 0; i < JDOLIST_STRINGS_LABEL.length; i++) {
            Button button =
                this.radioFieldChildChoose.
                getSelectionButton(i);
            button.addSelectionListener(new
                SelectionListener() {
                    public void widgetSelected(SelectionEvent
                        e) {
                        Button source = (Button) e.
                            widget;
                        fieldListChanged(
                            getSelectedFieldType(source));
                    }

                    public void widgetDefaultSelected(
                        SelectionEvent e) {
                        Button source = (Button) e.
                            widget;
                        fieldListChanged(
                            getSelectedFieldType(source));
                    }

                });
        }

        // fieldChildContainer has to exist before any initialize...Container call, because those
        // methods create their composites inside it.
        initializeFieldChildContainer();

        // Builds the sub-container for the field's current list kind. Collection is checked before
        // map and map before array, so if several are set only the first non-null one is shown.
        if (modifier.isFieldPersistence()) {
            JDOField jdoField = modifier.getJdoField();
            JDOCollection collection = jdoField.getCollection();
            JDOMap map = jdoField.getMap();
            JDOArray array = jdoField.getArray();
            if (collection != null) {
                initializeCollectionContainer();
                createUpdateCollectionExtensionsContainer(
                    collection);
            } else if (map != null) {
                initializeMapContainer();
                createUpdateMapExtensionsContainer(map);
            } else if (array != null) {
                initializeArrayContainer();
                createUpdateArrayExtensionsContainer(array);
            }
        }
        // The checkbox starts unticked whatever the model holds. updateField later sets it from
        // modifier.isFieldPersistence().
        fieldChildContainer.layout(true);
        fieldCheckBox.setSelection(false);
        return container;
    }


    /**
     * Finds the radio index by comparing the button's text with each label in turn. For example, a
     * button whose text equals the third label gives 2. Text that matches no label gives
     * FIELD_TYPE_NONE.
     */
    protected int getSelectedFieldType(Button eventButton) {
        String text = eventButton.getText();
        for (int i = 0; i < JDOLIST_STRINGS_LABEL.length; i++) {
            if (text.equals(JDOLIST_STRINGS_LABEL[i])) {
                return i;
            }
        }
        return FIELD_TYPE_NONE;
    }


    /**
     * Copies the modifier's current field into every widget. For a non-persistent field it clears
     * the widgets and then calls cleanField on the modifier. The FIELD_TYPE_* radio indices used
     * below must match the order of JDOLIST_STRINGS_LABEL.
     */
    public void updateField() {
        boolean persistence = modifier.isFieldPersistence();
        this.fieldCheckBox.setSelection(persistence);
        this.fieldLabel.setText(modifier.getJavaFieldName());
        if (persistence) {
            JDOField jdoField = modifier.getJdoField();
            // indexOf gives -1 when the model's modifier name is not among the items. select(-1)
            // changes nothing on a Combo, so the text is then cleared explicitly.
            int index = fieldPersistentModifier.indexOf
                        (jdoField.getPersistenceModifier().getName());
            fieldPersistentModifier.select(index);
            if (index == -1) {
                fieldPersistentModifier.setText("");
            }
            fieldPrimaryKey.setSelection(jdoField.isPrimaryKey());
            // getValue() is used directly as the combo index. This relies on the combo items
            // following the same numbering as JDONullValue and JDOBoolean.
            fieldNullValue.select(jdoField.getNullValue().getValue());
            fieldDefaultFetchGroup.select(jdoField.getDefaultFetchGroup().getValue());
            fieldEmbedded.select(jdoField.getEmbedded().getValue());
            updateTreeViewInput(jdoField, extensionsTreeviewer);
            JDOCollection collection = jdoField.getCollection();
            JDOMap map = jdoField.getMap();
            JDOArray array = jdoField.getArray();
            // fieldListContainerToDisplay runs before the child widgets are filled, because it may
            // have just created them; before that call the text and combo fields can refer to
            // disposed widgets or be null.
            if (collection != null) {
                radioFieldChildChoose.setSelection(FIELD_TYPE_COLLECTION, true);
                fieldListContainerToDisplay(FIELD_TYPE_COLLECTION);
                textCollectionElementType.setText(collection.getElementType());
                comboCollectionEmbeddedElement.select(collection.getEmbeddedElemnt().
                    getValue());
                createUpdateCollectionExtensionsContainer(collection);
            } else if (map != null) {
                radioFieldChildChoose.setSelection(FIELD_TYPE_MAP, true);
                fieldListContainerToDisplay(FIELD_TYPE_MAP);
                textMapKeyType.setText(map.getKeyType());
                comboMapEmbeddedKey.select(map.getEmbeddedKey().getValue());
                textMapValueType.setText(map.getValueType());
                comboMapEmbeddedValue.select(map.getEmbeddedValue().getValue());
                createUpdateMapExtensionsContainer(map);
            } else if (array != null) {
                radioFieldChildChoose.setSelection(FIELD_TYPE_ARRAY, true);
                fieldListContainerToDisplay(FIELD_TYPE_ARRAY);
                comboArrayEmbeddedElement.select(array.getEmbeddedElement().getValue());
                createUpdateArrayExtensionsContainer(array);
            } else {
                // A persistent field with no collection, map or array still gets the radio group
                // set back to none and any leftover child widgets cleared.
                resetFieldChildContainer();
            }
        } else {
            // Set for the whole clearing so that listeners which check containerInitialize do not
            // write the blank values back. It is cleared again before the enabled state changes.
            containerInitialize = true;
            fieldPersistentModifier.setText("");
            fieldPrimaryKey.setText("");
            fieldNullValue.setText("");
            fieldDefaultFetchGroup.setText("");
            fieldEmbedded.setText("");
            // All four viewers get null as input. A map or array viewer seen again later finds a
            // null input, and its createUpdate method then sets a new one.
            updateTreeViewInput(null, extensionsTreeviewer);
            updateTreeViewInput(null, mapTreeView);
            updateTreeViewInput(null, collectionTreeView);
            updateTreeViewInput(null, arrayTreeView);
            resetFieldChildContainer();
            containerInitialize = false;
        }
        // The enabled state follows what the model reports, not the checkbox. cleanField runs only
        // after the widgets have been emptied.
        setEnabledFieldAttributeContainer(persistence);
        if (persistence == false) {
            modifier.cleanField();
        }
    }


    /**
     * Creates the collection extension viewer on first use. Afterwards the viewer's input is an
     * ElementHolder whose first child wraps the JDO object, and the input is replaced only when
     * that object differs from jdoCollection. A null or childless input is left as it is, and the
     * scroll area is resized in every case.
     */
    private void createUpdateCollectionExtensionsContainer(JDOCollection
        jdoCollection) {
        if (this.collectionTreeView == null) {
            this.collectionTreeView = createExtensionTreeViewer(
                this.collectionContainer, jdoCollection,
                2);
        } else {
            ElementHolder elementHolder = (ElementHolder)
                                          this.collectionTreeView.getInput();
            if (elementHolder != null) {
                List children = elementHolder.getChilden();
                if (children != null && !children.isEmpty()) {
                    ElementHolder realHolder = (ElementHolder)
                                               children.get(0);
                    if (!realHolder.getJDOObject().equals(
                        jdoCollection)) {
                        updateTreeViewInput(
                            jdoCollection, collectionTreeView);
                    }
                }
            }
        }
        resizeScrollbar();
    }

    /**
     * Assumes parentComposite sits directly in a ScrolledComposite, which in turn sits in a
     * SashForm; the casts throw otherwise. It lays out the parent again and sets the scroll
     * minimum to the preferred size (-1 is SWT.DEFAULT for both width and height), so scrollbars
     * appear when a sub-container makes the form taller.
     */
    private void resizeScrollbar() {
        ScrolledComposite scrolledComposite = (ScrolledComposite)
                                              this.parentComposite.getParent();
        SashForm splitter = (SashForm) scrolledComposite.
                            getParent();
        this.parentComposite.layout();
        splitter.update();
        scrolledComposite.setMinSize(scrolledComposite.computeSize(-1,
            -1));
    }

    /**
     * Same as the collection version, except that a missing input is replaced too. An input that
     * is there must hold at least one child.
     */
    private void createUpdateMapExtensionsContainer(JDOMap jdoMap) {
        if (this.mapTreeView == null) {
            this.mapTreeView = createExtensionTreeViewer(
                this.mapContainer, jdoMap, 2);
        } else {
            ElementHolder elementHolder = (ElementHolder)
                                          this.mapTreeView.getInput();
            // The input is null after the field was made transient.
            if (elementHolder == null || !((ElementHolder) elementHolder.
                                       getChilden().
                                       get(0)).getJDOObject().equals(jdoMap)) {
                updateTreeViewInput(jdoMap, mapTreeView);
            }
        }
        resizeScrollbar();
    }

    /**
     * Same as the map version: a missing input is replaced, and an input that is there is expected
     * to hold at least one child holder.
     */
    private void createUpdateArrayExtensionsContainer(JDOArray
        jdoArray) {
        if (this.arrayTreeView == null) {
            this.arrayTreeView = createExtensionTreeViewer(
                this.arrayContainer, jdoArray, 2);
        } else {
            ElementHolder elementHolder = (ElementHolder)
                                          this.arrayTreeView.getInput();
            // The input is null after the field was made transient.
            if (elementHolder == null || !((ElementHolder) elementHolder.
                                       getChilden().
                                       get(0)).getJDOObject().equals(jdoArray)) {
                updateTreeViewInput(jdoArray, arrayTreeView);
            }
        }

        resizeScrollbar();
    }




    /**
     * Called when the persistence checkbox changes. The model is updated first. The state is then
     * read back from the modifier rather than the checkbox, so the widgets reflect what the model
     * actually holds. An exception is shown in an error dialog and not passed on.
     */
    public void fieldPersistenceChanged() {
        try {
            // The checkbox value is the request. The persistence that is then read back from the
            // modifier is what decides the enabled state, so a model that refused the change keeps
            // the widgets consistent with itself.
            boolean check = this.fieldCheckBox.getSelection();
            modifier.setFieldPersistence(check);
            boolean persistence = modifier.isFieldPersistence();
            setEnabledFieldAttributeContainer(persistence);
            updateField();
            container.update();
        } catch (Exception e) {
            e.printStackTrace();
            // The check box is set back to what the model holds.
            this.fieldCheckBox.setSelection(modifier.isFieldPersistence());
            // String.valueOf turns a null message into the text "null", so the dialog always gets
            // a non-null string.
            MessageDialog.openError(EclipseJDOPlugin.getShell(), EclipseJDOPlugin.getResourceString("Dialog.error.title"), String.valueOf(e.getMessage()));
        }
    }

    /**
     * Handles a radio choice. Events from the button being deselected are ignored, and nothing
     * happens unless both the checkbox and the model say the field is persistent. Choosing none
     * while the field has no collection, map or array is also skipped, so a field with no list
     * kind is never rebuilt.
     */
    public void fieldListChanged(int listType
                                 ) {
        if (!this.radioFieldChildChoose.isSelected(listType)) {
            return;
        }
        if (this.fieldCheckBox.getSelection() &&
            modifier.isFieldPersistence()) {
            try {
                if (listType == FIELD_TYPE_NONE
                    && modifier.getJdoField().getCollection() == null
                    && modifier.getJdoField().getArray() == null
                    &&
                    modifier.getJdoField().getMap() == null) {
                    return;
                }
                // The widgets for the new kind are built before the model changes, because
                // updateField then writes the new model values into them. Exceptions are only
                // printed, so a failed change can leave the form and the model apart.
                fieldListContainerToDisplay(listType);
                // listType is also an index into JDOLIST_STRINGS, so the list kind names must
                // share the radio label order.
                modifier.changeFieldList(JDOLIST_STRINGS[listType]);
                updateField();
                container.getParent().layout();
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }

    /**
     * Puts the radio group back to none and empties whichever child widgets exist, without
     * disposing them. The child listeners do not look at containerInitialize; they are held back
     * by the checkbox and persistence checks instead.
     */
    private void resetFieldChildContainer() {
        containerInitialize = true;
        radioFieldChildChoose.setSelection(
            FIELD_TYPE_NONE, true);
        if (collectionContainer != null) {
            this.textCollectionElementType.setText("");
            // Clears the text and then selects the first entry, so the combo ends showing the
            // first boolean value rather than being blank.
            this.comboCollectionEmbeddedElement.setText("");
            comboCollectionEmbeddedElement.select(0);
        }
        if (mapContainer != null) {
            this.textMapKeyType.setText("");
            this.comboMapEmbeddedKey.select(0);
            this.textMapValueType.setText("");
            this.comboMapEmbeddedValue.select(0);
        }
        if (arrayContainer != null) {
            this.comboArrayEmbeddedElement.select(0);
        }
        fieldChildContainer.layout(true);
        containerInitialize = false;
    }

    /**
     * The extension viewer lives in its own composite outside fieldAttributesContainer, so that
     * parent has to be enabled or disabled separately through setEnabledComposite.
     */
    private void setEnabledFieldAttributeContainer(boolean enabled) {
        Composite treeviewerComposite = this.extensionsTreeviewer.
                                        getControl().getParent();
        setEnabledComposite(treeviewerComposite, enabled);
        setEnabledComposite(this.fieldAttributesContainer, enabled);
    }

    /**
     * A one-column grid that fills the field type group. It holds at most one collection, map or
     * array container at a time.
     */
    private void initializeFieldChildContainer() {
        this.fieldChildContainer = new Composite(this.fieldTypeGroup,
            SWT.NONE);
        GridData data = new GridData(GridData.FILL_BOTH |
                                     GridData.GRAB_HORIZONTAL);
        data.horizontalSpan = 2;
        this.fieldChildContainer.setLayoutData(data);
        this.fieldChildContainer.setLayout(new GridLayout());
    }


    /**
     * A three-column grid: element type label, text and browse button; then the embedded-element
     * label and a combo that spans the last two columns.
     */
    private void initializeCollectionContainer() {
        this.collectionContainer = new Composite(this.fieldChildContainer,
            SWT.NONE);

        GridLayout layout = new GridLayout();
        layout.numColumns = 3;

        this.collectionContainer.setLayout(layout);
        this.collectionContainer.setLayoutData(new GridData(
            GridData.FILL));

        Label label = new Label(this.collectionContainer, SWT.NONE);
        label.setText(EclipseJDOPlugin.getResourceString(
            "MetadataComposer_ElementType_label"));

        this.textCollectionElementType = new Text(
            this.collectionContainer, SWT.BORDER);
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 1;
        this.textCollectionElementType.
            setLayoutData(gridData);
        // Every keystroke is copied into the collection's element type, but only while the field
        // is persistent and has a collection.
        this.textCollectionElementType.addModifyListener(new
            ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    if (fieldCheckBox.getSelection() &&
                        modifier.isFieldPersistence()) {
                        JDOCollection collection =
                            modifier.getJdoField().getCollection();
                        if (collection != null) {
                            collection.setElementType
                                (textCollectionElementType.
                                 getText());
                        }
                    }
                }
            });

        Button button = new Button(this.collectionContainer, SWT.NONE);
        button.setText(EclipseJDOPlugin.getResourceString(
            "MetadataComposer_Browse_label"));
        gridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
        gridData.horizontalSpan = 1;
        button.setLayoutData(gridData);
        button.addSelectionListener(new SelectionListener() {
            // selectClassInProject returns null when no class was chosen, and then nothing
            // changes. Setting the text afterwards fires the modify listener above, which writes
            // the same name into the model again.
            protected void handleSelected() {
                String className =
                    selectClassInProject();
                if (className != null) {
                    modifier.getJdoField().getCollection().setElementType(
                        className);
                    textCollectionElementType.setText(className);
                }
            }

            public void widgetSelected(
                SelectionEvent e) {
                handleSelected();
            }

            public void widgetDefaultSelected(SelectionEvent e) {
                handleSelected();
            }
        });

        label = new Label(this.collectionContainer, SWT.NONE);
        label.setText(EclipseJDOPlugin.getResourceString(
            "MetadataComposer_EmbeddedElement_label"));

        this.comboCollectionEmbeddedElement = new Combo(this.
            collectionContainer,
            SWT.READ_ONLY | SWT.BORDER);
        this.comboCollectionEmbeddedElement.setItems(JDOBOOLEAN_STRINGS);
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 2;
        this.comboCollectionEmbeddedElement.setLayoutData(gridData);
        this.comboCollectionEmbeddedElement.addModifyListener(new
            ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    if (fieldCheckBox.getSelection() &&
                        modifier.isFieldPersistence()) {
                        JDOCollection collection =
                            modifier.getJdoField().getCollection();
                        if (collection != null) {
                            // As elsewhere, -1 becomes 0, so with nothing selected the first
                            // JDOBoolean is stored as the embedded-element flag.
                            int index =
                                comboCollectionEmbeddedElement.
                                getSelectionIndex();
                            if (index == -1) {
                                index = 0;
                            }
                            collection.setEmbeddedElemnt(
                                JDOBoolean.get(index));
                        }
                    }
                }
            });
    }


    /**
     * Rows for key type and value type (label, text, browse) and for embedded key and embedded
     * value (label and a combo spanning two columns), in a three-column grid.
     */
    private void initializeMapContainer() {
        this.mapContainer = new Composite(this.fieldChildContainer,
            SWT.NONE);

        GridLayout layout = new GridLayout();
        layout.horizontalSpacing = 7;
        layout.verticalSpacing = 12;
        layout.numColumns = 3;

        this.mapContainer.setLayout(layout);
        this.mapContainer.setLayoutData(new GridData(
            GridData.FILL));

        Label label = new Label(this.mapContainer, SWT.NONE);
        label.setText(EclipseJDOPlugin.getResourceString(
            "MetadataComposer_KeyType_label"));

        this.textMapKeyType = new Text(this.mapContainer,
                                       SWT.BORDER);

        GridData gridData = new GridData(GridData.FILL_BOTH |
                                         GridData.GRAB_HORIZONTAL);
        this.textMapKeyType.setLayoutData(gridData);
        // Copies the typed key type into the map, gated like the collection text on checkbox,
        // persistence and a non-null map.
        this.textMapKeyType.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                if (fieldCheckBox.getSelection() &&
                    modifier.isFieldPersistence()) {
                    JDOMap map = modifier.getJdoField().getMap();
                    if (map != null) {
                        map.setKeyType(textMapKeyType.
                                       getText());
                    }
                }
            }
        });

        Button button = new Button(this.mapContainer, SWT.NONE);
        button.setText(EclipseJDOPlugin.getResourceString(
            "MetadataComposer_Browse_label"));
        gridData = new GridData(
            GridData.HORIZONTAL_ALIGN_END);

        button.setLayoutData(gridData);
        button.addSelectionListener(new SelectionListener() {
            // A chosen class becomes the map key type in the model first and then in the text
            // field; the modify listener then writes the same value a second time.
            protected void handleSelected() {
                String className =
                    selectClassInProject();
                if (className != null) {
                    modifier.getJdoField().getMap().setKeyType(className);
                    textMapKeyType.setText(className);
                }
            }

            public void widgetSelected(SelectionEvent e) {
                handleSelected();
            }

            public void widgetDefaultSelected(SelectionEvent e) {
                handleSelected();
            }

        });

        label = new Label(this.mapContainer, SWT.NONE);
        label.setText(EclipseJDOPlugin.getResourceString(
            "MetadataComposer_EmbeddedKey_label"));

        this.comboMapEmbeddedKey = new Combo(this.mapContainer,
            SWT.READ_ONLY | SWT.BORDER);
        this.comboMapEmbeddedKey.setItems(JDOBOOLEAN_STRINGS);
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 2;
        this.comboMapEmbeddedKey.setLayoutData(gridData);
        this.comboMapEmbeddedKey.addModifyListener(new
            ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    if (fieldCheckBox.getSelection() &&
                        modifier.isFieldPersistence()) {
                        JDOMap map = modifier.getJdoField().getMap();
                        if (map != null) {
                            // -1 becomes 0, so with nothing selected the first JDOBoolean is
                            // stored as the embedded-key flag.
                            int index =
                                comboMapEmbeddedKey.
                                getSelectionIndex();
                            if (index == -1) {
                                index = 0;
                            }
                            map.setEmbeddedKey(
                                JDOBoolean.
                                get(index));
                        }
                    }
                }
            });


        // value part of the map

        label = new Label(this.mapContainer, SWT.NONE);
        label.setText(EclipseJDOPlugin.getResourceString(
            "MetadataComposer_ValueType_label"));

        gridData = new GridData(GridData.FILL_HORIZONTAL);
        this.textMapValueType = new Text(this.mapContainer,
                                         SWT.BORDER);
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        this.textMapValueType.setLayoutData(gridData);
        this.textMapValueType.addModifyListener(new
            ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    if (fieldCheckBox.getSelection() &&
                        modifier.isFieldPersistence()) {
                        JDOMap map = modifier.getJdoField().getMap();
                        if (map != null) {
                            map.setValueType(textMapValueType.
                                getText());
                        }
                    }
                }
            });

        button = new Button(this.mapContainer, SWT.NONE);
        button.setText(EclipseJDOPlugin.getResourceString(
            "MetadataComposer_Browse_label"));

        gridData = new GridData(
            GridData.HORIZONTAL_ALIGN_END);
        button.setLayoutData(gridData);
        button.addSelectionListener(new SelectionListener() {
            // Same pattern as the key browse button, but it writes the map value type.
            protected void handleSelected() {
                String className =
                    selectClassInProject();
                if (className != null) {
                    modifier.getJdoField().getMap()
                        .setValueType(className);
                    textMapValueType.setText(
                        className);
                }
            }

            public void widgetSelected(SelectionEvent e) {
                handleSelected();
            }

            public void widgetDefaultSelected(SelectionEvent e) {
                handleSelected();
            }
        });

        label = new Label(this.mapContainer, SWT.NONE);
        label.setText(EclipseJDOPlugin.getResourceString(
            "MetadataComposer_EmbeddedValue_label"));

        this.comboMapEmbeddedValue = new Combo(this.mapContainer,
            SWT.READ_ONLY | SWT.BORDER);
        this.comboMapEmbeddedValue.setItems(JDOBOOLEAN_STRINGS);
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 2;
        this.comboMapEmbeddedValue.setLayoutData(gridData);
        this.comboMapEmbeddedValue.addModifyListener(new
            ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    if (fieldCheckBox.getSelection() &&
                        modifier.isFieldPersistence()) {
                        JDOMap map = modifier.getJdoField().getMap();
                        if (map != null) {
                            // -1 becomes 0, so with nothing selected the first JDOBoolean is
                            // stored as the embedded-value flag.
                            int index =
                                comboMapEmbeddedValue.
                                getSelectionIndex();
                            if (index == -1) {
                                index = 0;
                            }
                            map.setEmbeddedValue(
                                JDOBoolean.
                                get(index));
                        }
                    }
                }
            });
    }

    /**
     * Only a label and the embedded-element combo, in a two-column grid that fills the child
     * container.
     */
    private void initializeArrayContainer() {
        this.arrayContainer = new Composite(this.fieldChildContainer,
            SWT.NONE);

        GridLayout layout = new GridLayout();
        layout.horizontalSpacing = 7;
        layout.verticalSpacing = 12;
        layout.numColumns = 2;

        this.arrayContainer.setLayout(layout);
        this.arrayContainer.setLayoutData(new GridData(GridData.FILL_BOTH));

        Label label = new Label(this.arrayContainer, SWT.NONE);
        label.setText(EclipseJDOPlugin.getResourceString(
            "MetadataComposer_EmbeddedElement_label"));

        this.comboArrayEmbeddedElement = new Combo(this.arrayContainer,
            SWT.READ_ONLY | SWT.BORDER);
        this.comboArrayEmbeddedElement.setItems(JDOBOOLEAN_STRINGS);
        GridData gridData = new GridData(GridData.FILL_BOTH);
        this.comboArrayEmbeddedElement.setLayoutData(gridData);
        this.comboArrayEmbeddedElement.addModifyListener(new
            ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    if (fieldCheckBox.getSelection() &&
                        modifier.isFieldPersistence()) {
                        JDOArray array = modifier.getJdoField().getArray();
                        if (array != null) {
                            // -1 becomes 0, so with nothing selected the first JDOBoolean is
                            // stored as the embedded-element flag of the array.
                            int index =
                                comboArrayEmbeddedElement.
                                getSelectionIndex();
                            if (index == -1) {
                                index = 0;
                            }
                            array.setEmbeddedElement(
                                JDOBoolean.
                                get(index));
                        }
                    }
                }
            });
    }

    /**
     * Makes fieldChildContainer show the sub-container for fieldType. If the wanted container
     * already exists, the method returns before resizing, so its widgets and viewer are kept.
     * Otherwise the other containers are disposed and their viewer fields set to null, because
     * disposing a composite also disposes the viewer's control. For example, going from map to
     * collection disposes the map container, builds the collection container and resizes. A
     * fieldType matching no case does nothing.
     */
    private void fieldListContainerToDisplay(int fieldType) {
        switch (fieldType) {
            case FIELD_TYPE_NONE: {
                if (this.collectionContainer != null) {
                    this.collectionContainer.dispose();
                    collectionContainer = null;
                    collectionTreeView = null;
                }
                if (this.mapContainer != null) {
                    this.mapContainer.dispose();
                    mapContainer = null;
                    mapTreeView = null;
                }
                if (this.arrayContainer != null) {
                    this.arrayContainer.dispose();
                    arrayContainer = null;
                    arrayTreeView = null;
                }
                resizeScrollbar();
                break;
            }
            case FIELD_TYPE_COLLECTION: {
                if (this.collectionContainer != null) {
                    return;
                }
                if (this.mapContainer != null) {
                    this.mapContainer.dispose();
                    mapContainer = null;
                    mapTreeView = null;
                }
                if (this.arrayContainer != null) {
                    this.arrayContainer.dispose();
                    arrayContainer = null;
                    arrayTreeView = null;
                }
                initializeCollectionContainer();
                resizeScrollbar();
                break;
            }
            case FIELD_TYPE_MAP: {
                if (this.mapContainer != null) {
                    return;
                }
                if (this.collectionContainer != null) {
                    this.collectionContainer.dispose();
                    collectionContainer = null;
                    collectionTreeView = null;
                }
                if (this.arrayContainer != null) {
                    this.arrayContainer.dispose();
                    arrayContainer = null;
                    arrayTreeView = null;
                }
                initializeMapContainer();
                resizeScrollbar();
                break;
            }
            case FIELD_TYPE_ARRAY: {
                if (this.arrayContainer != null) {
                    return;
                }
                if (this.collectionContainer != null) {
                    this.collectionContainer.dispose();
                    collectionContainer = null;
                    collectionTreeView = null;
                }
                if (this.mapContainer != null) {
                    this.mapContainer.dispose();
                    mapContainer = null;
                    mapTreeView = null;
                }
                initializeArrayContainer();
                resizeScrollbar();
                break;
            }
        }
    }

    /**
     * The superclass is disposed first, then any child container still present. Each container
     * field and its viewer field go back to null, so later null checks in this class see the part
     * as absent.
     */
    public void dispose() {
        super.dispose();
        if (this.collectionContainer != null) {
            this.collectionContainer.dispose();
            this.collectionContainer = null;
            this.collectionTreeView = null;
        }
        if (this.mapContainer != null) {
            this.mapContainer.dispose();
            this.mapContainer = null;
            this.mapTreeView = null;
        }
        if (this.arrayContainer != null) {
            this.arrayContainer.dispose();
            this.arrayContainer = null;
            this.arrayTreeView = null;
        }
    }
}
