/*
 * Feeds a structured viewer from a List input by returning that list's elements as an array. Any
 * other input, null included, gives an empty array, so the viewer shows nothing. One shared
 * instance serves every viewer that uses it.
 */
package com.bralevo.eclipse.jdo.ui.preferences;

import com.bralevo.eclipse.jdo.driver.DriverConfiguration;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * This class act as a ContentProvider for the drivers list.
 */
public class DriverListContentProvider implements IStructuredContentProvider {

	public static DriverListContentProvider instance =
		new DriverListContentProvider();



	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof List) {

			List list = (List) inputElement;
			
			return list.toArray();
		}else{
		return new DriverConfiguration[0];
		
		}
	}

	public void dispose() {
		
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
