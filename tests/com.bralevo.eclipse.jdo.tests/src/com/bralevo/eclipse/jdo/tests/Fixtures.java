/*
 * Helpers the tests share: make a Java project, write files with their folders, run code while
 * answering dialogs or collecting logged errors, and wait for the UI and jobs to go quiet.
 * accepting and errorsLogged both run their job and then settle, so work the job queued is done
 * before they return. All of these run on the UI thread, since settle and accepting take
 * Display.getCurrent.
 */
package com.bralevo.eclipse.jdo.tests;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.launching.JavaRuntime;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;

/** Workspace and dialog helpers of the tests. */
public class Fixtures {

	/** A Java project with src/ and bin/ and the default JRE, made as JDT makes it. */
	public static IJavaProject javaProject(String name) throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		// An existing project of the same name is deleted with its content first, so each test
		// starts from a new project.
		if (project.exists()) project.delete(true, true, null);
		project.create(null);
		project.open(null);
		IProjectDescription description = project.getDescription();
		description.setNatureIds(new String[] { JavaCore.NATURE_ID });
		project.setDescription(description, null);
		IFolder src = project.getFolder("src");
		src.create(true, true, null);
		IJavaProject javaProject = JavaCore.create(project);
		// The classpath is the src folder plus the default JRE container, with bin as output.
		javaProject.setRawClasspath(new IClasspathEntry[] { JavaCore.newSourceEntry(src.getFullPath()),
				JavaRuntime.getDefaultJREContainerEntry() }, project.getFullPath().append("bin"), null);
		return javaProject;
	}

	public static IFile write(IProject project, String path, String content) throws Exception {
		IFile file = project.getFile(path);
		// Creates each missing parent folder from the top down; i stops before the last segment,
		// the file itself. For src/demo/Other.java it makes src, then src/demo.
		for (int i = 1; i < file.getProjectRelativePath().segmentCount(); i++) {
			IFolder folder = project.getFolder(file.getProjectRelativePath().uptoSegment(i));
			if (!folder.exists()) folder.create(true, true, null);
		}
		ByteArrayInputStream in = new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
		// An existing file is overwritten with force on and no local history kept.
		if (file.exists()) file.setContents(in, true, false, null);
		else file.create(in, true, null);
		return file;
	}

	/**
	 * Runs the job while every dialog it opens (and no window open before) is answered with its default button (OK, Yes), as a
	 * user who accepts would; returns the titles of the dialogs answered.
	 */
	public static List<String> accepting(Runnable job) {
		final Display display = Display.getCurrent();
		final List<String> titles = new ArrayList<>();
		// Shells open before the job are never touched, so only dialogs the job opens are
		// answered.
		final List<Shell> before = Arrays.asList(display.getShells());
		final boolean[] done = { false };
		// Polls every 100 ms on the UI thread, so it runs only while the display dispatches, as
		// inside a modal dialog's loop or settle. A new visible shell's title is recorded; its
		// enabled default button gets Selection, otherwise the shell is closed. It reschedules
		// itself until done is set.
		Runnable answer = new Runnable() {
			public void run() {
				if (done[0]) return;
				for (Shell shell : display.getShells()) {
					if (!before.contains(shell) && shell.isVisible() && !shell.isDisposed()) {
						titles.add(shell.getText());
						Button button = shell.getDefaultButton();
						if (button != null && button.isEnabled()) {
							button.notifyListeners(SWT.Selection, new Event());
						} else {
							shell.close();
						}
					}
				}
				display.timerExec(100, this);
			}
		};
		display.timerExec(100, answer);
		// done is set in finally, so the poll stops even if the job throws.
		try {
			job.run();
			settle();
		} finally {
			done[0] = true;
		}
		return titles;
	}

	/** Runs the job and returns the messages of the errors it leaves in the platform log. */
	public static List<String> errorsLogged(Runnable job) {
		final List<String> errors = new ArrayList<>();
		// Only ERROR statuses are kept, as message plus exception, the latter printing null when
		// the status has none.
		ILogListener listener = (status, plugin) -> {
			if (status.getSeverity() == IStatus.ERROR) errors.add(status.getMessage() + " " + status.getException());
		};
		Platform.addLogListener(listener);
		try {
			job.run();
			settle();
		} finally {
			// The listener is removed in finally, so a failing job does not leave it attached.
			Platform.removeLogListener(listener);
		}
		return errors;
	}

	/** Lets pending UI work and jobs finish. */
	public static void settle() {
		// Dispatches for at least 500 ms and then until the job manager is idle, sleeping 10 ms
		// whenever the queue is empty. It gives up 60 s past the first 500 ms, or on interruption.
		// The last loop drains any events still queued.
		Display display = Display.getCurrent();
		long end = System.currentTimeMillis() + 500;
		while (System.currentTimeMillis() < end || !Job.getJobManager().isIdle()) {
			if (!display.readAndDispatch()) {
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					return;
				}
			}
			if (System.currentTimeMillis() > end + 60000) return;
		}
		while (display.readAndDispatch()) {
		}
	}
}
