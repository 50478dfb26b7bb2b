package com.bralevo.eclipse.jdo.ui.editor;

import org.eclipse.jface.text.AbstractHoverInformationControlManager;
import org.eclipse.jface.text.AbstractInformationControlManager;
import org.eclipse.jface.text.IInformationControlCreator;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;

/**
 * This class controlles simple hovers.
 * Displays the given content at the given position.
 */
public class JDOHoverManager extends AbstractHoverInformationControlManager{

	private String content;
	private Point position;

	public JDOHoverManager(IInformationControlCreator creator) {
        super(creator);
    }
	
	/**
	 * Must be called before a hover is computed, because computeInformation reads position without
	 * a null check.
	 */
	public void setContext(String content,Point postion){
		this.position = postion;
		this.content = content;
	}
	
	protected void computeInformation() {
		// A fixed 100 by 100 area at the given point is used as the subject area, and the hover is
		// anchored below it.
		Rectangle rectangle = new Rectangle(position.x,position.y,100,100);
		setAnchor(AbstractInformationControlManager.ANCHOR_BOTTOM);
		setSizeConstraints(50, 8, true, true);
		setInformation(content,rectangle);
	}

}
