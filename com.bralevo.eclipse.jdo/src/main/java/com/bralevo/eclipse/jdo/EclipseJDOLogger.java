/*
 * Appends each status reported to this log listener to a file. write emits an ENTRY line (plugin
 * id, severity name, code, current time), a MESSAGE line and any exception's stack trace, then
 * recurses into the children one tab deeper. logging is synchronized, so calls on one instance
 * don't interleave in the file.
 */
package com.bralevo.eclipse.jdo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;

/**
 * Appends every status logged to the plugin's log to a file, one entry after the other.
 */
public class EclipseJDOLogger implements ILogListener {

	public static final String LINE_SEPARATOR = System.getProperty("line.separator");

	private File logFile;

	public EclipseJDOLogger(File logFile) {
		this.logFile = logFile;
	}

	public synchronized void logging(IStatus status, String plugin) {
		// Append mode keeps earlier entries; try-with-resources closes the writer even when
		// writing throws.
		try (PrintWriter writer = new PrintWriter(new FileWriter(logFile, true))) {
			write(writer, status, plugin, "");
		} catch (IOException e) {
			// Only opening the file can throw here, as PrintWriter hides write errors; the entry
			// is then lost and just printed.
			e.printStackTrace();
		}
	}

	/**
	 * Writes the status with its exception, then its children indented by one tab.
	 */
	private void write(PrintWriter writer, IStatus status, String plugin, String indent) {
		writer.print(indent + "!ENTRY " + status.getPlugin() + " " + severityName(status.getSeverity())
				+ " " + status.getCode() + " " + new Date() + LINE_SEPARATOR);
		writer.print(indent + "!MESSAGE " + status.getMessage() + LINE_SEPARATOR);
		if (status.getException() != null) {
			status.getException().printStackTrace(writer);
		}
		IStatus[] children = status.getChildren();
		for (int i = 0; i < children.length; i++) {
			write(writer, children[i], plugin, indent + "\t");
		}
	}

	private static String severityName(int severity) {
		switch (severity) {
		case IStatus.ERROR: return "ERROR";
		case IStatus.WARNING: return "WARNING";
		case IStatus.INFO: return "INFO";
		case IStatus.CANCEL: return "CANCEL";
		// Any other value, such as IStatus.OK, is written as OK.
		default: return "OK";
		}
	}
}
