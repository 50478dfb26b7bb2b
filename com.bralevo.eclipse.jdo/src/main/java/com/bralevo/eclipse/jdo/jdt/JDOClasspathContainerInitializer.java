package com.bralevo.eclipse.jdo.jdt;

import com.bralevo.eclipse.jdo.project.JDOClasspathContainer;

import java.util.StringTokenizer;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.ClasspathContainerInitializer;
import org.eclipse.jdt.core.IClasspathContainer;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;

/**
 * Provides necessary initialisation of the JDOClasspathContainers.<br>
 *  
 */
public class JDOClasspathContainerInitializer extends ClasspathContainerInitializer {

	/**
	 * Implements the <code>ClasspathContainerInitializer</code> method.
	 * Creates a new <code>JDOClasspathContainer</code> for the specified
	 * containerPath and the specified project and sets the classpath
	 * container to the created JDOClasspathContainer.
	 * 
	 * @see org.eclipse.jdt.core.ClasspathContainerInitializer#initialize(IPath, IJavaProject)
	 */
	public void initialize(IPath containerPath, IJavaProject project) throws CoreException {
		int size = containerPath.segmentCount();
		if (size > 0) {
			// Only paths whose first segment is the container id are handled. Other container
			// paths are left unset.
			if (containerPath.segment(0).equals("com.bralevo.eclipse.jdo.JDO_CONTAINER")) {
				JDOClasspathContainer container = resolveContainer(containerPath.toString());
				JavaCore.setClasspathContainer(containerPath, new IJavaProject[] { project }, new IClasspathContainer[] { container }, null);
			}
		}
	}

	/**
	 * Creates a JDOClasspathContainer for the given containerPath.<br>
	 * 
	 * @param code the String representation of the containerPath
	 * 
	 * @return the created JDOClasspathContainer
	 */
	protected JDOClasspathContainer resolveContainer(String code) {
		// Drops the id and one separator, then splits at the first "=". The text before it is the
		// tag, and the text after it is an '&'-separated jar list with '@' standing for ':'. For
		// example, ".../lib=C@/a.jar&C@/b.jar" gives tag "lib" and the paths "C:/a.jar" and
		// "C:/b.jar". Without an "=", indexOf is -1 and substring throws.
		code = code.substring("com.bralevo.eclipse.jdo.JDO_CONTAINER".length() + 1);
		int index = code.indexOf("=");
		String tag = code.substring(0, index);
		code = code.substring(index + 1);
		code = code.replace('@', ':');

		StringTokenizer tokenizer = new StringTokenizer(code, "&");
		// The count is read before the loop because nextToken consumes tokens.
		int tokenCount = tokenizer.countTokens();
		IClasspathEntry paths[] = new IClasspathEntry[tokenCount];
		for (int i = 0; i < tokenCount; ++i)
			paths[i] = JavaCore.newLibraryEntry(new Path(tokenizer.nextToken()), null, null);

		return new JDOClasspathContainer(paths, tag);
	}
}
