/*
 * Callback for being told, without details, that a model changed.
 */
package com.bralevo.eclipse.jdo.ui;

public interface IModelChangeListener {

	void notifyChanged();

}
