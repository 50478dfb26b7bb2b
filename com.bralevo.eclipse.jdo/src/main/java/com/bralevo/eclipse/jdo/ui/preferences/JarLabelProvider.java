package com.bralevo.eclipse.jdo.ui.preferences;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Shared label provider for jar lists: each element is a jar path, shown as it is.
 */
public class JarLabelProvider extends LabelProvider {

	public static JarLabelProvider instance = new JarLabelProvider();

	public String getText(Object element) {
		if (element instanceof String) {
			return (String) element;
		}
		return null;
	}
}
