package com.bralevo.eclipse.jdo.jdt;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;
import com.bralevo.eclipse.jdo.driver.DriverConfiguration;
import com.bralevo.eclipse.jdo.driver.JDODriverRegistry;
import com.bralevo.eclipse.jdo.project.JDOClasspathContainer;
import com.bralevo.eclipse.jdo.project.JDOProjectHelper;
import com.bralevo.eclipse.jdo.ui.wizards.MainCreationWizardPage;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Properties;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.IClasspathContainer;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.ImportDeclaration;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.jdt.internal.core.dom.NaiveASTFlattener;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * Serves helper method for the Wizard pages.
 * 
 *  
 */
public class MainCreationHelper {

	private MainCreationWizardPage page;

	private IProject project;

	private IJavaProject javaProject;

	/**
	 * Creates the MainCreationHelper.
	 *  
	 */
	public MainCreationHelper(MainCreationWizardPage page, IProject project) {
		this.page = page;
		this.project = project;
		this.javaProject = JavaCore.create(project);
	}

	/**
	 * Does some changes to the main class file, e.g. adds the properties and the
	 * necessary object creation and method calls.<br>
	 * 
	 * @return true if the change was successful otherwise false
	 */
	public boolean doChange() {
		// Any exception is shown in an error dialog and yields false, as does empty generated
		// content.
		try {
			// if import of the JDOJar button or the create Main Class button is selected
			if (page.getMainClass() || page.getimportJDOButton()) {
				ICompilationUnit unit = page.getUnit();
				String newContents = getNewContent(unit);
				// getNewContent returns "" for a null unit or on any failure. In that case nothing
				// is written.
				if (newContents.equals("")) {
					return false;
				}
				// copy the newContent in the buffer of the compilation unit
				unit.getBuffer().setContents(newContents);
				// Passing true forces the save even when the file is out of sync with the file
				// system.
				unit.save(new NullProgressMonitor(), true);
			}

			// if the jar selection has been checked at the second page (and the jdo jars have not been
			// already added to the project because of an import of the jdo package)
			if (page.getJarButton() && !page.isHasJDOOImport()) {
				JDOProjectHelper.addJDONature(javaProject);
				setJdoJarToProject(project);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(EclipseJDOPlugin.getShell(), EclipseJDOPlugin.getResourceString("Dialog.error.title"), e.getMessage());
			return false;
		}
		return true;
	}

	/**
	 * Removes the JDO Jars for the given IProject.<br>
	 * 
	 * @param project then IProject reference
	 */
	public static void removeJdoJarToProject(IProject project) {
		try {
			IJavaProject javaProject = JavaCore.create(project);
			// A copy: the array getRawClasspath returns is JDT's own cached classpath.
			IClasspathEntry[] oldclasspath = javaProject.getRawClasspath().clone();
			// Search for the com.bralevo.eclipse.jdo.JDO_CONTAINER entry
			for (int i = 0; i < oldclasspath.length; i++) {
				IPath path = oldclasspath[i].getPath();
				// Only the first container entry is nulled.
				if (path.segment(0).equals("com.bralevo.eclipse.jdo.JDO_CONTAINER")) {
					oldclasspath[i] = null;
					break;
				}
				// This is reached only when the last entry also failed to match, so no container
				// is present and the classpath stays unchanged.
				if (i == oldclasspath.length - 1) {
					return;
				}
			}
			// com.bralevo.eclipse.jdo.JDO_CONTAINER entry found
			IClasspathEntry[] newclasspath = new IClasspathEntry[oldclasspath.length - 1];
			int index = 0;
			// copy only non- null entries
			for (int i = 0; i < oldclasspath.length; i++) {
				if (oldclasspath[i] != null) {
					newclasspath[index++] = oldclasspath[i];
				}
			}
			javaProject.setRawClasspath(newclasspath, null);
		} catch (JavaModelException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds the JDO jars to the given IProject. The JDO jars
	 * which will be added are those which are specified for
	 * the registered JDO driver.<br>
	 * 
	 * @param project the IProject where the JDO jars will be added.
	 */
	public static void setJdoJarToProject(IProject project) {
		try {
			String configId = JDOProjectHelper.getEnhancerId(project);
			DriverConfiguration config = JDODriverRegistry.getDriver(configId);
			if (config == null) {
				return;
			}
			String configName = config.getName();
			IJavaProject javaProject = JavaCore.create(project);
			IClasspathEntry[] oldclasspath = javaProject.getRawClasspath();
			// first check, if the driver is already assigned to the project; 
			// then no changes will happen
			for (int i = 0; i < oldclasspath.length; i++) {
				// If any raw entry's path string equals the driver name, the project is left
				// unchanged.
				if (oldclasspath[i].getPath().toString().equals(configName)) {
					return;
				}
			}
			// at this point it is clear that the driver has not been assigned to the project
			// all jdo jar entries should be removed for this project before proceeding with 
			// the new implementation
			removeJdoJarToProject(project);
			// now the classpath should not contain the jdo_container information anymore

			// Get the current classpath
			oldclasspath = javaProject.getRawClasspath();

			// Get the JDO jar entries
			String[] jdoJars = config.getJars();

			// These jars are collected after the removal, so jars from the previous driver's
			// container are not counted as present.
			HashSet existingJars = new HashSet();
			collectJarEntries(javaProject, oldclasspath, existingJars);

			Hashtable entriesTable = new Hashtable();

			// create entries for every new jar
			for (int i = 0; i < jdoJars.length; i++) {
				// Skips jars already reachable directly, through a variable or in another
				// container. A jar listed twice in jdoJars is added once.
				if (!existingJars.contains(jdoJars[i])) {
					entriesTable.put(jdoJars[i], JavaCore.newLibraryEntry(new Path(jdoJars[i]), null, null));
					existingJars.add(jdoJars[i]);
				}
			}

			// create entry for the enhancer jar
			if (!existingJars.contains(config.getDriverEnhancerJar())) {
				// put replaces any entry under the same key, so the enhancer jar appears at most
				// once.
				entriesTable.put(config.getDriverEnhancerJar(), JavaCore.newLibraryEntry(new Path(config.getDriverEnhancerJar()), null, null));
			}

			IClasspathEntry[] entries = new IClasspathEntry[entriesTable.size()];
			// Hashtable values come back in no defined order, so the container order need not
			// follow getJars().
			entriesTable.values().toArray(entries);

			JDOClasspathContainer container = new JDOClasspathContainer(entries, configName);

			IClasspathEntry newContainerEntry = JavaCore.newContainerEntry(container.getPath());

			// The container is registered for the project before the raw classpath refers to its
			// path.
			JavaCore.setClasspathContainer(container.getPath(), new IJavaProject[] { javaProject }, new IClasspathContainer[] { container }, null);

			// copy all entries to new classPath Entries and append the new created entry
			IClasspathEntry[] newclasspath = new IClasspathEntry[oldclasspath.length + 1];
			// append old entries
			for (int i = 0; i < oldclasspath.length; i++) {
				newclasspath[i] = oldclasspath[i];
			}
			// append JdoContainer dummy entry
			newclasspath[newclasspath.length - 1] = newContainerEntry;

			// The new entry comes after all existing entries.
			javaProject.setRawClasspath(newclasspath, null);

		} catch (JavaModelException e) {
			e.printStackTrace();
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Recursively iterates through the given IClasspathEntry array and put the jar strings of the given
	 * IClasspathEntries into the HashSet set.<br>
	 * 
	 * @param javaProject the IJavaProject
	 * @param classpath the IClasspathEntry array
	 * @param set the HashSet into which the jar strings are put
	 */
	public static void collectJarEntries(IJavaProject javaProject, IClasspathEntry[] classpath, HashSet set) {
		// Recurses into containers that resolve. For variable entries it records the resolved path
		// rather than the entry path. Source and project entries are ignored.
		for (int i = 0; i < classpath.length; i++) {
			IClasspathEntry entry = classpath[i];
			switch (entry.getEntryKind()) {
				case IClasspathEntry.CPE_CONTAINER:
					try {
						IClasspathContainer container = JavaCore.getClasspathContainer(entry.getPath(), javaProject);
						if (container != null)
							collectJarEntries(javaProject, container.getClasspathEntries(), set);
					} catch (JavaModelException e) {
						e.printStackTrace();
					}
					break;
				case IClasspathEntry.CPE_VARIABLE:
					IPath path = JavaCore.getResolvedVariablePath(entry.getPath());
					if (path != null) {
						set.add(path.toString());
					}
					break;
				case IClasspathEntry.CPE_LIBRARY:
					set.add(entry.getPath().toString());
			}
		}
	}

	/**
	 * Returns the new content of the given compilation unit.<br>
	 * 
	 * @param unit the given compilation unit
	 * @return the new content of the compilation unit source file
	 */
	public String getNewContent(ICompilationUnit unit) {
		try {
			if (unit == null) {
				return "";
			}
			// JLS2 is required because setModifiers, setReturnType and
			// ClassInstanceCreation.setName, used by the helpers, are JLS2-only methods and throw
			// at later levels.
			ASTParser parser = ASTParser.newParser(AST.JLS2);
			parser.setSource(unit);
			// The existing main is read through the bindings of its declarations.
			parser.setResolveBindings(true);
			CompilationUnit cu = (CompilationUnit) parser.createAST(new NullProgressMonitor());

			AST ast = cu.getAST();

			//Add the javax.jdo.* import
			if (page.getimportJDOButton() && !page.isHasJDOOImport()) {
				ImportDeclaration newImport = ast.newImportDeclaration();
				newImport.setName(ast.newQualifiedName(ast.newName(new String[] { "javax" }), ast.newSimpleName("jdo")));
				newImport.setOnDemand(true);
				cu.imports().add(newImport);
			}

			//Add the java.util.* import
			if (!page.isHasJavaUtilImport()) {
				ImportDeclaration newImport = ast.newImportDeclaration();
				newImport.setName(ast.newQualifiedName(ast.newName(new String[] { "java" }), ast.newSimpleName("util")));
				newImport.setOnDemand(true);
				cu.imports().add(newImport);
			}

			//Set all the property data to a Properties initializer
			Properties p = new Properties();

			String connectionUrlString = page.getConnectionURL();
			// Empty fields are left out, so no setProperty call with an empty value is generated.
			if (!connectionUrlString.equals("")) {
				p.setProperty("javax.jdo.option.ConnectionURL", connectionUrlString);
			}

			String persistenceManagerFactoryClassString = page.getPersistenceManagerFactoryClass();
			if (!persistenceManagerFactoryClassString.equals("")) {
				p.setProperty("javax.jdo.PersistenceManagerFactoryClass", persistenceManagerFactoryClassString);
			}

			// add main method
			if (page.isHasMainMethod()) {
				// Only the first top-level type is edited. If it has no main method, only the
				// imports change.
				MethodDeclaration mainMethod = JavaCodeHelper.getMethod(((TypeDeclaration) cu.types().get(0)).getMethods(), "main");
				if (mainMethod != null) {
					JavaCodeHelper.adjustPropertiesAndManagers(mainMethod, p, false);
				}
			} else {
				MethodDeclaration mainMethod = JavaCodeHelper.createMainMethod((TypeDeclaration) cu.types().get(0));
				JavaCodeHelper.adjustPropertiesAndManagers(mainMethod, p, true);
			}

			// return the changed compilation unit code
			// NaiveASTFlattener prints every tree level, JLS2 included.
			NaiveASTFlattener visitor = new NaiveASTFlattener();
			cu.accept(visitor);
			return visitor.getResult();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

}
