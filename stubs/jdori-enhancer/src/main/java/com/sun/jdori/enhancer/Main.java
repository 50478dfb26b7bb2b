/*
 * Stand-in for the command line of the JDO reference enhancer (com.sun.jdori.enhancer.Main), which
 * no registry serves. It takes the options that the plug-in's reference driver passes and hands the
 * enhancement itself to DataNucleus through the standard javax.jdo.JDOEnhancer API.
 *
 *   Main [-v] [-d dir] [-s sourcepath] [folder | file.class | file.jdo]...
 *
 * -v prints each enhanced class, -d writes the enhanced classes under dir (else in place), -s names
 * the folders and jars where the classes' dependencies and their .jdo files are found. A folder
 * argument stands for all the class files under it. Class files are named relative to the working
 * directory or to the folder they were found in.
 */
package com.sun.jdori.enhancer;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import javax.jdo.JDOEnhancer;
import javax.jdo.JDOHelper;

public class Main {

	public static void main(String[] args) throws Exception {
		boolean verbose = false;
		File destination = null;
		List<File> searchPath = new ArrayList<>();
		searchPath.add(new File("."));
		Set<String> files = new LinkedHashSet<>();
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("-v")) {
				verbose = true;
			} else if (args[i].equals("-d") && i + 1 < args.length) {
				destination = new File(args[++i]);
			} else if (args[i].equals("-s") && i + 1 < args.length) {
				for (String entry : args[++i].split(File.pathSeparator)) {
					if (!entry.isEmpty()) searchPath.add(new File(entry));
				}
			} else if (args[i].startsWith("-")) {
				System.err.println("Unknown option " + args[i]);
				System.exit(2);
			} else {
				File file = new File(args[i]);
				if (file.isDirectory()) {
					searchPath.add(file);
					collect(file, file, searchPath, files);
				} else {
					add(file, args[i], searchPath, files);
				}
			}
		}
		if (files.isEmpty()) {
			System.out.println("No class to enhance");
			return;
		}
		URL[] urls = new URL[searchPath.size()];
		for (int i = 0; i < urls.length; i++) {
			urls[i] = searchPath.get(i).toURI().toURL();
		}
		routeLog();
		JDOEnhancer enhancer = JDOHelper.getEnhancer();
		enhancer.setVerbose(verbose);
		enhancer.setClassLoader(new URLClassLoader(urls, Main.class.getClassLoader()));
		if (destination != null) {
			enhancer.setOutputDirectory(destination.getPath());
		}
		enhancer.addFiles(files.toArray(new String[0]));
		int count = enhancer.enhance();
		System.out.println(count + " classes enhanced");
	}

	/**
	 * The enhancer logs through java.util.logging: its lines go to standard output, its warnings
	 * and errors to standard error.
	 */
	private static void routeLog() {
		Logger root = Logger.getLogger("");
		for (Handler handler : root.getHandlers()) root.removeHandler(handler);
		final SimpleFormatter formatter = new SimpleFormatter();
		root.addHandler(new Handler() {
			public void publish(LogRecord record) {
				boolean error = record.getLevel().intValue() >= Level.WARNING.intValue();
				(error ? System.err : System.out).println(record.getLevel() + ": " + formatter.formatMessage(record));
				if (record.getThrown() != null) record.getThrown().printStackTrace();
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	private static void collect(File root, File dir, List<File> searchPath, Set<String> files) {
		File[] children = dir.listFiles();
		if (children == null) return;
		for (File child : children) {
			if (child.isDirectory()) {
				collect(root, child, searchPath, files);
			} else if (child.getName().endsWith(".class")) {
				add(child, root.toPath().relativize(child.toPath()).toString(), searchPath, files);
			}
		}
	}

	/**
	 * Adds a class file with the .jdo files that may describe it: package.jdo of its package and of
	 * each enclosing package, and Class.jdo, looked up in each folder of the search path.
	 */
	private static void add(File file, String relativeName, List<File> searchPath, Set<String> files) {
		if (relativeName.endsWith(".class")) {
			String[] segments = relativeName.replace(File.separatorChar, '/').split("/");
			String className = segments[segments.length - 1].replace(".class", "");
			for (File folder : searchPath) {
				String path = "";
				addIfExists(new File(folder, "package.jdo"), files);
				for (int i = 0; i < segments.length - 1; i++) {
					path += segments[i] + File.separator;
					addIfExists(new File(folder, path + "package.jdo"), files);
				}
				addIfExists(new File(folder, path + className + ".jdo"), files);
			}
		}
		files.add(file.getAbsolutePath());
	}

	private static void addIfExists(File file, Set<String> files) {
		if (file.isFile()) files.add(file.getAbsolutePath());
	}
}
