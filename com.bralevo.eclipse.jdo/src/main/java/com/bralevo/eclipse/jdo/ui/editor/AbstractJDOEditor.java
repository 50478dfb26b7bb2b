/*
 * Base class for JDO metadata editor panels. It holds the metadata modifier and the Java project,
 * and it builds a reusable extensions panel: a tree of element holders beside vendor, key and
 * value combos, an Apply button, a context menu that adds structured or raw extensions or removes
 * one, and an HTML hover tip for the selected row. getInitialInput supplies the tree's content by
 * wrapping the JDO object in a StandardHolder whose extensions come from the project's default
 * driver configuration. Selecting an extension node copies its fields into the combos, and Apply
 * copies the combo text back. Subclasses fill the container composite, which dispose releases.
 */
package com.bralevo.eclipse.jdo.ui.editor;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;
import com.bralevo.eclipse.jdo.driver.DriverConfiguration;
import com.bralevo.eclipse.jdo.metadata.JDOBoolean;
import com.bralevo.eclipse.jdo.metadata.JDOExtension;
import com.bralevo.eclipse.jdo.metadata.JDOIdentityType;
import com.bralevo.eclipse.jdo.metadata.JDONullValue;
import com.bralevo.eclipse.jdo.metadata.JDOObject;
import com.bralevo.eclipse.jdo.metadata.JDOPersistenceModifier;
import com.bralevo.eclipse.jdo.metadata.MetadataModelModifier;
import com.bralevo.eclipse.jdo.project.JDOProjectHelper;
import com.bralevo.eclipse.jdo.ui.VendorExtensionProperties;
import com.bralevo.eclipse.jdo.ui.treeview.ElementHolderContentProvider;
import com.bralevo.eclipse.jdo.ui.treeview.ElementHolderLabelProvider;
import com.bralevo.eclipse.jdo.ui.treeview.holder.ElementHolder;
import com.bralevo.eclipse.jdo.ui.treeview.holder.ExtensionsHolder;
import com.bralevo.eclipse.jdo.ui.treeview.holder.StandardHolder;
import com.bralevo.eclipse.jdo.ui.treeview.structuredExtension.RawExtension;
import com.bralevo.eclipse.jdo.ui.treeview.structuredExtension.StructuredExtension;
import com.bralevo.eclipse.jdo.ui.treeview.vendor.ImportVendorConfig;
import com.bralevo.eclipse.jdo.ui.treeview.vendor.VendorConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.search.SearchEngine;
import org.eclipse.jface.internal.text.html.HTMLTextPresenter;
import org.eclipse.jdt.ui.IJavaElementSearchConstants;
import org.eclipse.jdt.ui.JavaUI;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.text.DefaultInformationControl;
import org.eclipse.jface.text.IInformationControl;
import org.eclipse.jface.text.IInformationControlCreator;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.dialogs.SelectionDialog;
import org.osgi.framework.Bundle;

public abstract class AbstractJDOEditor {

    /**
     * The combo choice arrays put an empty string at index 0 so that a combo can show "not set";
     * the null-value array has no such entry, so its index 0 is a real literal.
     */
    protected static String[] JDOBOOLEAN_STRINGS = { "", JDOBoolean.TRUE_LITERAL.getName(),
            JDOBoolean.FALSE_LITERAL.getName() };

    protected static String[] JDOCLASS_IDENTITY_TYPE_STRINGS = { "", JDOIdentityType.APPLICATION_LITERAL.getName(), JDOIdentityType.DATASTORE_LITERAL
            .getName(), JDOIdentityType.NONDURABLE_LITERAL.getName() };

    protected static String[] JDOPERSISTENCE_MODIFIER_STRINGS = { "", JDOPersistenceModifier.PERSISTENT_LITERAL.getName(),
            JDOPersistenceModifier.TRANSACTIONAL_LITERAL.getName(), JDOPersistenceModifier.NONE_LITERAL.getName() };

    protected static String[] JDONULLVALUE_STRINGS = { JDONullValue.NONE_LITERAL.getName(), JDONullValue.EXCEPTION_LITERAL.getName(),
            JDONullValue.DEFAULT_LITERAL.getName() };

    /**
     * Indices line up with the FIELD_TYPE constants and with JDOLIST_STRINGS_LABEL: index 2 is
     * "map" here, FIELD_TYPE_MAP and "Map" in the label array.
     */
    protected static String[] JDOLIST_STRINGS = { "", "collection", "map", "array" };

    /**
     * The FIELD_TYPE values double as indices into JDOLIST_STRINGS and JDOLIST_STRINGS_LABEL, so
     * they must stay 0 to 3 in that order.
     */
    static final int FIELD_TYPE_NONE = 0;

    static final int FIELD_TYPE_COLLECTION = 1;

    static final int FIELD_TYPE_MAP = 2;

    static final int FIELD_TYPE_ARRAY = 3;

    protected static String[] JDOLIST_STRINGS_LABEL = { "None", "Collection", "Map", "Array" };

    protected MetadataModelModifier modifier;

    /**
     * Scopes the class search in selectClassInProject and is the project whose default driver
     * configuration getInitialInput reads.
     */
    protected IJavaProject currentJavaProject;

    boolean containerInitialize = false;

    /**
     * Subclasses create this composite; dispose releases it and sets it back to null.
     */
    protected Composite container;

    public AbstractJDOEditor(MetadataModelModifier modifier, IJavaProject project) {
        super();
        this.modifier = modifier;
        this.currentJavaProject = project;
    }

    /**
     * Opens a single-selection type dialog limited to the current project and returns the first
     * chosen type's name. Cancelling, an empty result or a JavaModelException all return null, so
     * callers must handle null.
     */
    protected String selectClassInProject() {
        Shell shell = EclipseJDOPlugin.getShell();
        try {
            SelectionDialog dialog = JavaUI.createTypeDialog(shell, new ProgressMonitorDialog(shell),
                    SearchEngine.createJavaSearchScope(new IJavaElement[] { this.currentJavaProject }), IJavaElementSearchConstants.CONSIDER_TYPES,
                    false);
            dialog.setTitle(EclipseJDOPlugin.getResourceString("MetadataComposer_typeSelection_title"));
            dialog.setMessage(EclipseJDOPlugin.getResourceString("MetadataComposer_typeSelection_message"));
            if (dialog.open() == SelectionDialog.CANCEL)
                return null;
            Object[] types = dialog.getResult();
            if (types != null && types.length > 0) {
                IType type = (IType) types[0];
                // With '.' as the separator, member types come back in source form: a nested type
                // C in a.B reads "a.B.C" rather than "a.B$C".
                return type.getFullyQualifiedName('.');
            }
        } catch (JavaModelException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The font, made for the label alone, is released with the label.
     */
    protected static void disposeWithLabel(Label label, final Font font) {
        label.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                font.dispose();
            }
        });
    }

    /**
     * The disposed check and the reset to null make repeated calls harmless: a second call finds
     * null and does nothing.
     */
    public void dispose() {
        if (container != null && !container.isDisposed()) {
            container.dispose();
            container = null;
        }
    }

    /**
     * Creates the Tree Viewer Extensions.
     * 
     * @param container -
     *            the parent composite
     * @param jdoObject -
     *            the jdo object on which we set the extensions.
     * @param horizontalSpan -
     *            controls the layout used by the tree viewer (usually this value is 3)
     * @return the tree view extensions
     */
    protected TreeViewer createExtensionTreeViewer(Composite container, JDOObject jdoObject, int horizontalSpan) {

        // The viewer is created before comboComposite, so in this two-column grid the tree takes
        // the first cell and the combo panel the second.
        Composite extensionComposite = new Composite(container, SWT.NONE);
        final TreeViewer extensionsViewer = new TreeViewer(extensionComposite);
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalAlignment = GridData.FILL;

        gridData.horizontalSpan = horizontalSpan;
        extensionComposite.setLayoutData(gridData);
        GridLayout layout = new GridLayout();
        layout.verticalSpacing = 12;
        layout.numColumns = 2;
        extensionComposite.setLayout(layout);

        Composite comboComposite = new Composite(extensionComposite, SWT.NONE);
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalAlignment = GridData.FILL;
        comboComposite.setLayoutData(gridData);
        layout = new GridLayout();
        layout.verticalSpacing = 12;
        layout.numColumns = 2;
        comboComposite.setLayout(layout);

        Label text = new Label(comboComposite, SWT.NONE);
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        text.setLayoutData(gridData);
        text.setText("Vendor Name"); //$NON-NLS-1$

        // The combos are created with SWT.NONE, so they are editable and accept text that is not
        // in their item lists; Apply writes whatever text they hold.
        final Combo fVendorCombo = new Combo(comboComposite, SWT.NONE);
        fVendorCombo.setItems(VendorExtensionProperties.getVendorArray());
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        fVendorCombo.setLayoutData(gridData);

        text = new Label(comboComposite, SWT.NONE);
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        text.setLayoutData(gridData);
        text.setText("Key"); //$NON-NLS-1$

        final Combo fKeyCombo = new Combo(comboComposite, SWT.NONE);
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        fKeyCombo.setLayoutData(gridData);

        text = new Label(comboComposite, SWT.NONE);
        text.setText("Value"); //$NON-NLS-1$
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        text.setLayoutData(gridData);

        final Combo fValueCombo = new Combo(comboComposite, SWT.NONE);
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        fValueCombo.setLayoutData(gridData);

        // Choosing a vendor offers its keys, choosing a key offers its values.
        fVendorCombo.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event event) {
                // The lists refresh only on Selection events. Typing a vendor name does not reload
                // the keys, and picking a new vendor leaves the value list from the last key in
                // place.
                fKeyCombo.setItems(VendorExtensionProperties.getKeysArray(fVendorCombo.getText()));
            }
        });
        fKeyCombo.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event event) {
                fValueCombo.setItems(VendorExtensionProperties.getValuesArray(fVendorCombo.getText(), fKeyCombo.getText()));
            }
        });

        Button applyButton = new Button(comboComposite, SWT.PUSH);
        applyButton.setText("Apply");
        gridData = new GridData(GridData.END);
        gridData.horizontalAlignment = GridData.END;
        gridData.horizontalSpan = 2;
        applyButton.setLayoutData(gridData);

        // Apply reacts to the mouse button being released; the press and double-click handlers do
        // nothing.
        applyButton.addMouseListener(new MouseListener() {

            public void mouseDoubleClick(MouseEvent arg0) {
            }

            public void mouseDown(MouseEvent arg0) {
            }

            // Apply acts only when the first selected node is an ExtensionsHolder; any other
            // selection, including none, leaves the model untouched. The key and vendor name are
            // always written, but the value is written only if it passes the enum check.
            public void mouseUp(MouseEvent arg0) {
                IStructuredSelection treeSelection = (IStructuredSelection) extensionsViewer.getSelection();
                Object tmpObj = treeSelection.getFirstElement();
                if (ExtensionsHolder.class.isInstance(tmpObj)) {
                    ExtensionsHolder extensionsHolder = (ExtensionsHolder) tmpObj;
                    JDOExtension jdoExtension = extensionsHolder.getJdoExtension();
                    String keyText = fKeyCombo.getText();
                    jdoExtension.setKey(keyText);

                    String valueText = fValueCombo.getText();
                    // if enum values are known, the value must be one of them.
                    List enumValues = extensionsHolder.getEnumValues();
                    // Because && binds tighter than ||, this reads (list present and contains
                    // value) or no list. Example: with enum values ["true","false"] and typed
                    // "yes", indexOf gives -1, so the old value stays while the key and vendor
                    // still change.
                    if (enumValues != null && enumValues.indexOf(valueText) >= 0 || enumValues == null)
                        jdoExtension.setValue(valueText);

                    String vendorNameText = fVendorCombo.getText();
                    jdoExtension.setVendorName(vendorNameText);
                    // The node shows the new key, value and vendor name.
                    extensionsViewer.refresh(extensionsHolder);
                }
            }
        });

        // The providers must be set before updateTreeViewInput runs, because that method sets
        // input only when a content provider is present.
        ElementHolderContentProvider elementHolderContentProvider = new ElementHolderContentProvider();
        extensionsViewer.setContentProvider(elementHolderContentProvider);

        LabelProvider labelProvider = new ElementHolderLabelProvider();
        extensionsViewer.setLabelProvider(labelProvider);
        // With hash lookup the viewer finds tree items by the holders' hashCode and equals, which
        // refresh(holder) and expandToLevel(holder) rely on.
        extensionsViewer.setUseHashlookup(true);

        // The tree fills and grabs spare space in both directions, with a preferred size of 200 by
        // 100 pixels.
        GridData layoutData = new GridData();
        layoutData.grabExcessHorizontalSpace = true;
        layoutData.grabExcessVerticalSpace = true;
        layoutData.widthHint = 200;
        layoutData.heightHint = 100;
        layoutData.horizontalAlignment = GridData.FILL;
        layoutData.verticalAlignment = GridData.FILL;
        Control treeViewControl = extensionsViewer.getControl();
        treeViewControl.setLayoutData(layoutData);
        updateTreeViewInput(jdoObject, extensionsViewer);

        // Expanding after the input is set shows every existing extension at once.
        extensionsViewer.expandAll();

        // menu Manager
        final MenuManager menuManager = new MenuManager();
        menuManager.addMenuListener(new IMenuListener() {

            JDOHoverManager hoverManager;

            IInformationControlCreator controlCreator;

            public void menuAboutToShow(IMenuManager mgr) {

                if (!extensionsViewer.getSelection().isEmpty()) {
                    IStructuredSelection selection = (IStructuredSelection) extensionsViewer.getSelection();
                    Object firstElement = selection.getFirstElement();
                    if (ElementHolder.class.isInstance(firstElement)) {
                        ElementHolder elementHolder = (ElementHolder) firstElement;
                        // The rebuilt menu order is: one entry per applicable structured extension
                        // (in the map's value order), a separator, "Raw Extension", a separator,
                        // then "Remove" only when the holder allows it.
                        menuManager.removeAll();

                        // add the possible extensions

                        Map applicableExtensions = elementHolder.getApplicableExtensions();
                        if (applicableExtensions != null) {
                            Iterator elementHolderIterator = applicableExtensions.values().iterator();
                            while (elementHolderIterator.hasNext()) {
                                StructuredExtension structuredExtension = (StructuredExtension) elementHolderIterator.next();
                                // Each action's label and behaviour come from makeCreateAction,
                                // which subclasses can override.
                                IAction action = makeCreateAction(elementHolder, structuredExtension, extensionsViewer);
                                menuManager.add(action);
                            }
                        }
                        menuManager.add(new Separator());
                        addRawExtension(elementHolder, extensionsViewer, menuManager);
                        menuManager.add(new Separator());
                        if (elementHolder.canRemoveStereotype())
                            removeItem(elementHolder, extensionsViewer, menuManager);
                    }
                }
            }

        });
        // The menu is attached to the tree control itself, so it opens on right-click over the
        // tree.
        Menu menu = menuManager.createContextMenu(treeViewControl);
        treeViewControl.setMenu(menu);
        // Selection handling is wired last, once the combos and the viewer both exist.
        hookListeners(extensionsViewer, fKeyCombo, fValueCombo, fVendorCombo);

        return extensionsViewer;
    }

    /**
     * On the first call it builds the whole panel with a span of 3; after that it only swaps the
     * input. The caller must keep the returned viewer and pass it back, or each call builds a new
     * panel.
     */
    protected TreeViewer createUpdateExtensions(JDOObject jdoObject, TreeViewer treeViewer, Composite container) {
        if (treeViewer == null)
            treeViewer = createExtensionTreeViewer(container, jdoObject, 3);
        else
            updateTreeViewInput(jdoObject, treeViewer);

        return treeViewer;
    }

    /**
     * A null JDO object gives a null input, which empties the tree. A viewer without a content
     * provider is left untouched.
     */
    protected void updateTreeViewInput(JDOObject jdoObject, TreeViewer extensionsViewer) {
        if (extensionsViewer != null) {
            ElementHolder initialInput = null;
            if (jdoObject != null)
                initialInput = getInitialInput(jdoObject).getParent(); // must give the parent
            if (extensionsViewer.getContentProvider() != null) {
                extensionsViewer.setInput(initialInput);
                extensionsViewer.refresh();
            }
        }
    }

    /**
     * Each selection change first turns the hover off. Only an ExtensionsHolder then turns the
     * hover back on for its row and fills the three combos from its extension.
     */
    protected void hookListeners(final TreeViewer extensionsViewer, final Combo fKeyCombo, final Combo fValueCombo, final Combo fVendorCombo) {
        extensionsViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            // The hover manager and its control creator are created the first time an extension is
            // selected, installed on the tree once, and reused afterwards.
            JDOHoverManager hoverManager;

            IInformationControlCreator controlCreator;

            public void selectionChanged(SelectionChangedEvent event) {
                if (event.getSelection() instanceof IStructuredSelection) {
                    IStructuredSelection selection = (IStructuredSelection) event.getSelection();
                    reinitTips();
                    Object tmpObj = selection.getFirstElement();

                    if (ExtensionsHolder.class.isInstance(tmpObj)) {
                        tips(extensionsViewer, (ElementHolder) tmpObj);

                        ExtensionsHolder extensionsHolder = (ExtensionsHolder) tmpObj;
                        JDOExtension jdoExtension = extensionsHolder.getJdoExtension();
                        String key = jdoExtension.getKey();
                        // A null key, value or vendor name is shown as an empty string.
                        fKeyCombo.setText(key != null ? key : ""); //$NON-NLS-1$

                        String value = jdoExtension.getValue();
                        List enumValues = extensionsHolder.getEnumValues();
                        if (enumValues != null) {
                            // When the extension has enumerated values, the value combo's list is
                            // replaced by them, so the user picks from the allowed set.
                            String[] stringValues = (String[]) enumValues.toArray(new String[enumValues.size()]);
                            fValueCombo.setItems(stringValues);

                            // indexOf gives -1 for a null value or one not in the list, and
                            // select(-1) selects no item.
                            fValueCombo.select(value == null ? -1 : enumValues.indexOf(value));
                        } else {
                            // Without enum values only the text is set; the item list keeps what
                            // an earlier key or selection put there.
                            fValueCombo.setText(value != null ? value : ""); //$NON-NLS-1$
                        }

                        String vendorName = jdoExtension.getVendorName();
                        fVendorCombo.setText(vendorName != null ? vendorName : ""); //$NON-NLS-1$
                    }
                }
            }

            /**
             * Re-initializes the tips context
             */
            private void reinitTips() {
                // Before the first tip is shown both fields are null, so there is nothing to
                // disable.
                if (controlCreator != null && hoverManager != null)
                    hoverManager.setEnabled(false);
            }

            // The tip is bound to the first selected TreeItem. It is called only for a selected
            // extension node, so the selection array is not empty.
            private void tips(TreeViewer extensionsViewer, ElementHolder tmpObj) {
                Tree tree = extensionsViewer.getTree();

                TreeItem[] treeItems = tree.getSelection();
                TreeItem item = treeItems[0];

                if (controlCreator == null) {
                    controlCreator = getInformationPresenterControlCreator();
                    hoverManager = new JDOHoverManager(controlCreator);
                    hoverManager.install(tree);
                }
                hoverManager.setEnabled(true);
                // The hover is given the holder's info text, with the row's bounds as the area it
                // applies to.
                Rectangle itemBounds = item.getBounds();
                String info = tmpObj.getInfo();
                // The selected row's bounds are the hover's subject area.
                hoverManager.setContext(info, itemBounds);

            }
        });
    }

    /**
     * Adds a "Remove" entry that detaches the holder from its parent and refreshes the parent, so
     * the node disappears.
     */
    private void removeItem(final ElementHolder elementHolder, final TreeViewer extensionsViewer, MenuManager menuManager) {
        Action removeAction = new Action() {

            public void run() {
                ElementHolder parentHolder = elementHolder.getParent();
                parentHolder.removeExtension(elementHolder);
                extensionsViewer.refresh(parentHolder);
            }
        };
        removeAction.setText("Remove");
        menuManager.add(removeAction);
    }

    /**
     * Adds a "Raw Extension" entry. Each run creates a new RawExtension named "rawExtension" for
     * vendor "NoVendor", so repeated runs add separate nodes, which the user then edits through
     * the combos and Apply.
     */
    private void addRawExtension(final ElementHolder elementHolder, final TreeViewer extensionsViewer, MenuManager menuManager) {
        Action rawExtensionAction = new Action() {

            public void run() {
                RawExtension rawExtension = new RawExtension("rawExtension", "NoVendor");
                elementHolder.addExtension(rawExtension);
                extensionsViewer.refresh(elementHolder);
                extensionsViewer.refresh(elementHolder);

                // Expanding every level below the holder makes the new child visible and
                // selectable for editing.
                extensionsViewer.expandToLevel(elementHolder, TreeViewer.ALL_LEVELS);

            }
        };
        rawExtensionAction.setText("Raw Extension");
        menuManager.add(rawExtensionAction);
    }


    /**
     * Builds a menu action that attaches the given structured extension to the holder, refreshes
     * it and expands it so the new extension shows.
     */
    protected IAction makeCreateAction(final ElementHolder elementHolder, final StructuredExtension structuredExtension, final TreeViewer extensionsViewer) {

        // The label is the vendor name, a space, then the extension name. For vendor "acme" and
        // name "cache" it reads "acme cache". A null vendor name reads "null".
        Action action = new Action(structuredExtension.getVendorName() + " " + structuredExtension.getName()) {

            public void run() {
                elementHolder.addExtension(structuredExtension);
                extensionsViewer.refresh(elementHolder);

                extensionsViewer.expandToLevel(elementHolder, TreeViewer.ALL_LEVELS);

            }
        };
        return action;

    }

    /**
     * Returns null for a null object. Otherwise it loads the extensions available for the object
     * from the vendor configuration file of the project's default driver configuration. A missing
     * configuration, a missing file name or any CoreException, MalformedURLException or
     * IOException leaves the extensions empty, but a holder is still returned.
     */
    protected ElementHolder getInitialInput(JDOObject jdoObject) {
        if (jdoObject == null)
            return null;
        DriverConfiguration driverConfiguration = null;
        // The empty map is the fallback for every path where no vendor configuration is read.
        Map extensions = Collections.EMPTY_MAP;

        try {
            VendorConfig vendorConfig = null;
            driverConfiguration = JDOProjectHelper.getDefaultConfig(currentJavaProject.getProject());
            if (driverConfiguration != null) {

                String vendorConfigFilename = driverConfiguration.getExtensionConfig();
                if (vendorConfigFilename != null) {

                    Bundle bundle = driverConfiguration.getBundle();
                    URL installURL = bundle.getEntry("/");
                    // The file name is resolved against the driver bundle's root entry, so a
                    // relative name such as "conf/vendor.xml" points inside that bundle, while a
                    // full URL string replaces the base.
                    URL url = new URL(installURL, vendorConfigFilename);
                    InputStream inputStream = url.openStream();
                    vendorConfig = ImportVendorConfig.inportVendorConfig(inputStream);
                    extensions = vendorConfig.getExtensions(jdoObject);
                }
            }
        } catch (CoreException e) {

            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ElementHolder holder = new StandardHolder(jdoObject, extensions);

        return holder;

    }

    /**
     * Hover tips open in a resizable, bordered information control whose HTML presenter renders
     * markup in a holder's info text.
     */
    private IInformationControlCreator getInformationPresenterControlCreator() {
        return new IInformationControlCreator() {
            public IInformationControl createInformationControl(Shell parent) {
                int shellStyle = SWT.RESIZE;
                int style = SWT.BORDER;
                return new DefaultInformationControl(parent, shellStyle, style, new HTMLTextPresenter(false));
            }
        };
    }

    /**
     * Sets the enabled state of the composite's direct children only. Grandchildren and the
     * composite itself are not changed, and an empty composite is a no-op.
     */
    protected void setEnabledComposite(Composite composite, boolean enabled) {
        Control[] children = composite.getChildren();
        for (int i = 0; i < children.length; i++) {
            final Control control = children[i];
            control.setEnabled(enabled);
        }
    }
}
