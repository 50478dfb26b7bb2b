package com.bralevo.eclipse.jdo.ui;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;
import com.bralevo.eclipse.jdo.metadata.JDOExtension;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jdt.internal.ui.wizards.IStatusChangeListener;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;

/**
 * The list of the nested extensions of one extension. It works on copies, so the extension that
 * was handed in is left as it was.
 */
public class ExtensionConfigurationBlock {

	private List fExtensions = new ArrayList();

	/**
	 * Neither a status listener nor a project is needed: the block holds no setting of its own.
	 */
	public ExtensionConfigurationBlock(IStatusChangeListener context, IProject project) {
	}

	public void setExtension(EList extensions) {
		fExtensions = new ArrayList(EcoreUtil.copyAll(extensions));
	}

	public List getExtension() {
		return new ArrayList(EcoreUtil.copyAll(fExtensions));
	}

	public Control createContents(Composite parent) {
		Group group = new Group(parent, SWT.NONE);
		group.setText(EclipseJDOPlugin.getResourceString("ExtensionConfigurationBlock.nested.label"));
		group.setLayout(new GridLayout());
		group.setLayoutData(new GridData(GridData.FILL_BOTH));
		ListViewer viewer = new ListViewer(group);
		viewer.getControl().setLayoutData(new GridData(GridData.FILL_BOTH));
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				JDOExtension extension = (JDOExtension) element;
				return extension.getVendorName() + " " + extension.getKey() + "=" + extension.getValue();
			}
		});
		viewer.setInput(fExtensions);
		return group;
	}
}
