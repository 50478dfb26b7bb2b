/*
 * Contributed entry point that registers its initializers when the registry first loads.
 */
package com.bralevo.eclipse.jdo.metadata.initializers;

public interface JDOInitializer {
	public void registerInitializers();
}
