/*
 * Adds the enhancer builder to a project's build spec and removes it again. Both methods copy the
 * description's build commands into a mutable list, edit it and store the description back, so
 * setProject must be called first. configure changes nothing if the builder is already present;
 * deconfigure removes every occurrence.
 */
package com.bralevo.eclipse.jdo.project;

import com.bralevo.eclipse.jdo.IEclipseJDOConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.core.JavaCore;

/**
 * The JDO project nature: it puts the enhancer builder into the project's build spec, right after
 * the Java builder, and takes it out again.
 */
public class JDONature implements IJDONature {

	private IProject project;

	public void configure() throws CoreException {
		IProjectDescription description = project.getDescription();
		// Arrays.asList is fixed-size, so this copy is what lets add and remove work.
		List commands = new ArrayList(Arrays.asList(description.getBuildSpec()));
		int javaBuilder = -1;
		for (int i = 0; i < commands.size(); i++) {
			String name = ((ICommand) commands.get(i)).getBuilderName();
			if (name.equals(IEclipseJDOConstants.ENHANCER_BUILDER_ID))
				return;
			if (name.equals(JavaCore.BUILDER_ID))
				javaBuilder = i;
		}
		ICommand command = description.newCommand();
		command.setBuilderName(IEclipseJDOConstants.ENHANCER_BUILDER_ID);
		// With spec [java, X] the builder goes to index 1, giving [java, enhancer, X]; with no
		// Java builder it is appended.
		commands.add(javaBuilder >= 0 ? javaBuilder + 1 : commands.size(), command);
		description.setBuildSpec((ICommand[]) commands.toArray(new ICommand[commands.size()]));
		project.setDescription(description, null);
	}

	public void deconfigure() throws CoreException {
		IProjectDescription description = project.getDescription();
		List commands = new ArrayList(Arrays.asList(description.getBuildSpec()));
		// Walking backwards keeps the indices still to be checked from shifting after a removal.
		for (int i = commands.size() - 1; i >= 0; i--) {
			if (((ICommand) commands.get(i)).getBuilderName().equals(IEclipseJDOConstants.ENHANCER_BUILDER_ID))
				commands.remove(i);
		}
		description.setBuildSpec((ICommand[]) commands.toArray(new ICommand[commands.size()]));
		project.setDescription(description, null);
	}

	public IProject getProject() {
		return project;
	}

	public void setProject(IProject project) {
		this.project = project;
	}
}
