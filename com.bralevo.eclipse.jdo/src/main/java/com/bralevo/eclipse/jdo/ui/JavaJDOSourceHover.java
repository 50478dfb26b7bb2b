/*
 * Extends the JDT source hover so that the source of several Java elements is joined into one
 * string.
 */
package com.bralevo.eclipse.jdo.ui;

import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.ISourceReference;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.internal.ui.text.java.hover.JavaSourceHover;

public class JavaJDOSourceHover extends JavaSourceHover
{
	/**
	 * Returns the source of the given elements, one after the other.
	 */
	public String getSourceContent(IJavaElement[] result)
	{
		StringBuffer source = new StringBuffer();
		for (int i = 0; i < result.length; i++) {
			try {
				// Elements that are no source reference, or whose source is null, add nothing, and
				// no separator goes between sources.
				if (result[i] instanceof ISourceReference && ((ISourceReference) result[i]).getSource() != null)
					source.append(((ISourceReference) result[i]).getSource());
			} catch (JavaModelException e) {
				// A failing element is printed and skipped, and later elements still append.
				e.printStackTrace();
			}
		}
		return source.toString();
	}
}
