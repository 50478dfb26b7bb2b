package com.bralevo.eclipse.jdo.ui.editor;

import org.eclipse.jface.text.AbstractHoverInformationControlManager;
import org.eclipse.jface.text.AbstractInformationControlManager;
import org.eclipse.jface.text.IInformationControlCreator;
import org.eclipse.swt.graphics.Rectangle;

/**
 * This class controlles simple hovers.
 * Displays the given content below the given area.
 */
public class JDOHoverManager extends AbstractHoverInformationControlManager{

	private String content;
	private Rectangle area;

	public JDOHoverManager(IInformationControlCreator creator) {
        super(creator);
    }
	
	/**
	 * Must be called before a hover is computed, because computeInformation reads the area without
	 * a null check.
	 */
	public void setContext(String content,Rectangle area){
		this.area = area;
		// A source popup shows only the first content it is given, so a new content gets a new
		// information control.
		if (this.content != null && !this.content.equals(content))
			disposeInformationControl();
		this.content = content;
	}
	
	protected void computeInformation() {
		// The hovered element's area is the subject area, so the hover closes and the next one is
		// computed once the mouse leaves it. The hover is anchored below it.
		setAnchor(AbstractInformationControlManager.ANCHOR_BOTTOM);
		setSizeConstraints(50, 8, true, true);
		setInformation(content,area);
	}

}
