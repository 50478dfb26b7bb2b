package com.bralevo.eclipse.jdo.ui.preferences;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * This class act as a ContentProvider for the jar list of a driver: the input is the array of
 * its jar paths.
 */
public class JarListContentProvider implements IStructuredContentProvider {

	public static JarListContentProvider instance = new JarListContentProvider();

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof Object[]) {
			return (Object[]) inputElement;
		}
		return new String[0];
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
