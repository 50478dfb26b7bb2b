package com.bralevo.eclipse.jdo.metadata.util;

import com.bralevo.eclipse.jdo.metadata.JDOClass;
import com.bralevo.eclipse.jdo.metadata.JDOField;
import com.bralevo.eclipse.jdo.metadata.JDOFile;
import com.bralevo.eclipse.jdo.metadata.JDOModelElement;

import java.util.Stack;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jdt.core.IJavaElement;

/**
 * Helper class for JDO model
 * 
 */
public class JDOModelHelper {
	private final static String TYPE_TAG = "/";
	private final static String FIELD_TAG = "#";
	
	/**
	 * Returns the qualified name of a JDO model element, built from its
	 * enclosing model elements up to the JDO file: class names are prefixed
	 * with "/" and field names with "#".
	 * 
	 * @param modelElement JDO model element
	 * @return the qualified name
	 */
	public static String getJDOQulifiedName(JDOModelElement modelElement) {
		// The walk runs from the element up to the root, and the stack reverses it so the
		// outermost name comes first.
		Stack stack = new Stack();
		EObject object = modelElement;
		while(object != null) {
			// The JDOFile ends the walk and is never part of the name. Containers that are not
			// model elements are skipped.
			if(object instanceof JDOFile)
				break;
			if(!(object instanceof JDOModelElement)) {
				object = object.eContainer();
				continue;
			}
			stack.push(object);
			object = object.eContainer();
		}
		StringBuffer sb = new StringBuffer();
		while(!stack.isEmpty()) {
			EObject obj = (EObject)stack.pop();
			// Elements other than classes and fields get no prefix. For example, package "p",
			// class "C" and field "f" give "p/C#f".
			if(obj instanceof JDOClass) {
				sb.append(TYPE_TAG);
			} else if( obj instanceof JDOField) {
				sb.append(FIELD_TAG);
			}
			sb.append(((JDOModelElement)obj).getName());
		}
		return sb.toString();
	}
	
	/**
	 * Returns the qualified name of a Java element in the same form as
	 * {@link #getJDOQulifiedName(JDOModelElement)}, built from its enclosing
	 * package fragment, types and fields up to the package fragment root.
	 * 
	 * @param javaElement Java element
	 * @return the qualified name
	 */
	public static String getJavaQulifiedName(IJavaElement javaElement) {
		Stack stack = new Stack();
		IJavaElement element = javaElement;
		while(element != null) {
			// Compilation units and other element kinds are skipped. A nested type yields
			// "p/Outer/Inner#f", matching the JDO form.
			if(element.getElementType() == IJavaElement.PACKAGE_FRAGMENT_ROOT)
				break;
			switch(element.getElementType()) {
			case IJavaElement.PACKAGE_FRAGMENT :
			case IJavaElement.TYPE :
			case IJavaElement.FIELD :
				stack.push(element);
			}
			element = element.getParent();
		}
		StringBuffer sb = new StringBuffer();
		while(!stack.isEmpty()) {
			IJavaElement obj = (IJavaElement)stack.pop();
			switch(obj.getElementType()) {
			case IJavaElement.TYPE :
				sb.append(TYPE_TAG);
				break;
			case IJavaElement.FIELD :
				sb.append(FIELD_TAG);
				break;
			}
			sb.append(obj.getElementName());
		}
		return sb.toString();
	}
}
