/*
 * Gives the one-line text shown for each driver in a list viewer: the driver name, then the
 * version after a space and the provider after " - ", each added only when it is non-empty. It
 * supplies no images, ignores listeners and reports no label properties; one shared instance is
 * used.
 */
package com.bralevo.eclipse.jdo.ui.preferences;

import com.bralevo.eclipse.jdo.driver.DriverConfiguration;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

public class DriverLabelProvider implements ILabelProvider {

	public static DriverLabelProvider instance = new DriverLabelProvider();

	public Image getImage(Object element) {
		return null;
	}

	public String getText(Object element) {
		
		if (element instanceof DriverConfiguration) {

			DriverConfiguration dc = (DriverConfiguration) element;
			// Example: name Foo, version 2.0 and provider P give "Foo 2.0 - P"; with an empty
			// version the result is "Foo - P".
			StringBuffer b = new StringBuffer(dc.getName());
	
			String v = dc.getVersion();
			if (v != null && v.length() > 0) {
				b.append(" " + v);
			}
			String p = dc.getProvider();
			if (p != null && p.length() > 0) {
				b.append(" - " + p);
			}
			
			return b.toString();
	
		}else return null;
}

	public void addListener(ILabelProviderListener listener) {
	}

	public void dispose() {
	}

	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
		
	}
}
