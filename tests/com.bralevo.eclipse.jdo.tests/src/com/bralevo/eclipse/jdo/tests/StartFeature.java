package com.bralevo.eclipse.jdo.tests;

/** An initFeature contribution: it records that the plug-in created it at start. */
public class StartFeature {
	static int created;

	public StartFeature() {
		created++;
	}
}
