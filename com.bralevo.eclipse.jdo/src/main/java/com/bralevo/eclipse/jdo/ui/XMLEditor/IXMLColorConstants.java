package com.bralevo.eclipse.jdo.ui.XMLEditor;

import org.eclipse.swt.graphics.RGB;

/**
 * Colours of the XML scanners.
 */
public interface IXMLColorConstants {
	RGB STRING = new RGB(0, 128, 0);
}
