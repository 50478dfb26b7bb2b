/*
 * Passes a click on the as-default button to its enhancer preference page, which then makes the
 * selected driver the pending default enhancer.
 */
package com.bralevo.eclipse.jdo.ui.preferences;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * This class is the SelectionListener for the asDefaultButton
 */
final class AsDefaultSelectionListener extends SelectionAdapter {
	final EnhancerPreferencePage enhancerPage;
	AsDefaultSelectionListener(EnhancerPreferencePage page) {
		enhancerPage = page;
	}
	public void widgetSelected(SelectionEvent e) {
		enhancerPage.asDefaultEnhancer();
	}
}
