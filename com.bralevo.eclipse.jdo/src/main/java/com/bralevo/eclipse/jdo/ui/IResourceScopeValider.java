/*
 * Predicate that decides whether a given Java element is acceptable.
 */
package com.bralevo.eclipse.jdo.ui;

import org.eclipse.jdt.core.IJavaElement;

public interface IResourceScopeValider {

	boolean isValid(IJavaElement elm);
}
