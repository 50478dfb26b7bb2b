/*
 * Checks two effects of plugin start-up: the log listener that writes jdo.log in the plugin state
 * location, and a debug listener that deletes the enhancer's launch configuration once its process
 * ends. The second test saves a Java application configuration named "JDO_GLA" plus the project
 * name, starts a process that exits at once, and polls until the configuration is gone.
 */
package com.bralevo.eclipse.jdo.tests;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.Launch;
import org.eclipse.jdt.launching.IJavaLaunchConfigurationConstants;
import org.junit.jupiter.api.Test;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;

public class PluginStartTest {

	@Test
	public void startRegistersLoggerAndCreatesInitFeatures() throws Exception {
		EclipseJDOPlugin plugin = EclipseJDOPlugin.getDefault();
		assertNotNull(plugin);
		// StartFeature.created counts the contributed initFeature instances.
		assertEquals(1, StartFeature.created, "the initFeature contribution is created once at start");

		plugin.getLog().log(new Status(IStatus.WARNING, "com.bralevo.eclipse.jdo", "logged for jdo.log"));
		File log = plugin.getStateLocation().append("jdo.log").toFile();
		String text = new String(Files.readAllBytes(log.toPath()));
		assertTrue(text.contains("WARNING") && text.contains("logged for jdo.log"), text);
	}

	@Test
	public void debugListenerDropsTheEnhancerLaunchWhenItEnds() throws Exception {
		String project = Fixtures.javaProject("debugListener").getProject().getName();
		ILaunchConfigurationWorkingCopy copy = DebugPlugin.getDefault().getLaunchManager()
				.getLaunchConfigurationType(IJavaLaunchConfigurationConstants.ID_JAVA_APPLICATION).newInstance(null, "JDO_GLA" + project);
		copy.setAttribute(IJavaLaunchConfigurationConstants.ATTR_PROJECT_NAME, project);
		ILaunchConfiguration configuration = copy.doSave();
		Launch launch = new Launch(configuration, "run", null);
		// The "true" command exits immediately, so the launch ends almost at once.
		DebugPlugin.newProcess(launch, new ProcessBuilder("true").start(), "enhancer");
		// Polls for up to 20000 ms, letting Fixtures.settle run between checks, before the final
		// assertion.
		long end = System.currentTimeMillis() + 20000;
		while (configuration.exists() && System.currentTimeMillis() < end) Fixtures.settle();
		assertFalse(configuration.exists(), "the launch configuration of an ended enhancer run is deleted");
	}
}
