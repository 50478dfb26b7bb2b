package com.bralevo.eclipse.jdo.ui;

import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.internal.ui.text.java.hover.JavaSourceHover;

public class JavaJDOSourceHover extends JavaSourceHover
{
	/**
	 * Returns the inherited hover text built for the given elements.
	 */
	public String getSourceContent(IJavaElement[] result)
	{
		return getHoverInfo(result);
	}
}
