package com.bralevo.eclipse.jdo.tests;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.junit.jupiter.api.Test;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;

public class PluginStartTest {

	@Test
	public void startRegistersLoggerAndCreatesInitFeatures() throws Exception {
		EclipseJDOPlugin plugin = EclipseJDOPlugin.getDefault();
		assertNotNull(plugin);
		assertEquals(1, StartFeature.created, "the initFeature contribution is created once at start");

		plugin.getLog().log(new Status(IStatus.WARNING, "com.bralevo.eclipse.jdo", "logged for jdo.log"));
		File log = plugin.getStateLocation().append("jdo.log").toFile();
		String text = new String(Files.readAllBytes(log.toPath()));
		assertTrue(text.contains("WARNING") && text.contains("logged for jdo.log"), text);
	}
}
