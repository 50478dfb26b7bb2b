/*
 * Builds and refreshes the form for one Java package's JDO metadata: a bold caption, the package
 * name and a tree viewer of the package's extensions. initializePackageContainer creates the
 * widgets on a given parent. Unlike the class form, it does not fill them, so updatePackage has to
 * follow, as MetadataSwitch.packageSelected does. updatePackage shows the package name and then
 * checks whether the modifier reports the package as persistent. If it does, it rebuilds the
 * extension viewer from the JDOPackage. If not, it empties the viewer and removes the package data
 * from the modifier.
 */
package com.bralevo.eclipse.jdo.ui.editor;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;
import com.bralevo.eclipse.jdo.exceptions.ModificationException;
import com.bralevo.eclipse.jdo.metadata.JDOPackage;
import com.bralevo.eclipse.jdo.metadata.MetadataModelModifier;

import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * This Class represents a Package container for the metadata composer
 * it is used by using the MetadataSwitch class  
 */
public class PackageEditor extends AbstractJDOEditor {

    protected Label packageLabel;
    protected TreeViewer extensionsTreeviewer;

    public PackageEditor(MetadataModelModifier modifier,IJavaProject currentJavaProject) {
        super(modifier,currentJavaProject);
    }

    public Composite initializePackageContainer(Composite rootParent) {
        container = new Composite(rootParent, SWT.NONE);
        GridData data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalIndent = 5;
        container.setLayoutData(data);

        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        layout.horizontalSpacing = 12;
        layout.verticalSpacing = 12;
        container.setLayout(layout);

        Label packageNameLabel = new Label(container, SWT.NONE);

        packageNameLabel.setText(EclipseJDOPlugin.getResourceString("MetadataComposer_packageName_label"));
        // Bold 8-point caption in the face of the label's first FontData; the font is handed to
        // disposeWithLabel with the label, since SWT does not free it along with the widget.
        final Font packageNameFont = new Font(container.getDisplay(), packageNameLabel.getFont().getFontData()[0].getName(),8, SWT.BOLD);
        packageNameLabel.setFont(packageNameFont);
        disposeWithLabel(packageNameLabel, packageNameFont);

        data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalAlignment = GridData.FILL;
        packageNameLabel.setLayoutData(data);

        packageLabel = new Label(container, SWT.NONE);

        data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalAlignment = GridData.FILL;
        // A width hint of 100 gives the name column a starting width before any name is set.
        data.widthHint = 100;
        packageLabel.setLayoutData(data);

        // extensions
        JDOPackage theJDOPackage = null;
        // A package that is not persistent gets a viewer built with no JDOPackage.
        if (modifier.isPackagePersistence())
            theJDOPackage = modifier.getJdoPackage();
        extensionsTreeviewer = createExtensionTreeViewer(container, theJDOPackage, 1);

        return container;

    }

    /**
     * Needs initializePackageContainer to have run, since it writes to packageLabel and the
     * viewer; enabling is done last, after the viewer may have been replaced.
     */
    public void updatePackage() throws ModificationException {
        boolean persistence = modifier.isPackagePersistence();
        packageLabel.setText(modifier.getJavaPackageName());
        packageLabel.pack();

        if (persistence) {
            JDOPackage jdoPackage = modifier.getJdoPackage();
            // The viewer returned by createUpdateExtensions replaces the field before it is
            // refreshed, so the refresh acts on the current one.
            extensionsTreeviewer = createUpdateExtensions(jdoPackage, extensionsTreeviewer, container);
          extensionsTreeviewer.refresh();
        } else {
          // containerInitialize stays true while the viewer input is removed and the package data
          // is cleaned, and is reset afterwards.
          containerInitialize = true;
          updateTreeViewInput(null,extensionsTreeviewer);
          modifier.cleanPackage();
            containerInitialize = false;
        }
        setEnabledPackageAttributeContainer(persistence);

    }

    /**
     * Toggles the composite that holds the viewer control, so the whole extension area follows the
     * package's persistence state.
     */
    private void setEnabledPackageAttributeContainer(boolean bool) {
        Composite treeviewerComposite = extensionsTreeviewer.getControl().getParent();
        setEnabledComposite(treeviewerComposite, bool);
    }

}
