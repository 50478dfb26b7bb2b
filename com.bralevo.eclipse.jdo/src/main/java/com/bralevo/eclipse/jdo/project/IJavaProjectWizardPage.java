/*
 * Contract for a project wizard page that exposes its project name and accepts a wizard control.
 */
package com.bralevo.eclipse.jdo.project;

import org.eclipse.swt.widgets.Control;

public interface IJavaProjectWizardPage {
	public String getProjectName();
	public void setProjectName(String projectName);
	public void setConrolFromWizard(Control control);	
}
