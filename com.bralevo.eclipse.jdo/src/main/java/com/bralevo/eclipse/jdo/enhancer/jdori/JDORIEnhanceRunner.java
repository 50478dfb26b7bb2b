/*
 * Adapts EnhanceRunner to JDORIEnhancerImpl: each call builds a fresh enhancer from the project's
 * settings, then passes null to enhance every class, or the given class collection.
 */
package com.bralevo.eclipse.jdo.enhancer.jdori;

import com.bralevo.eclipse.jdo.enhancer.EnhanceRunner;

import java.util.Collection;

import org.eclipse.core.resources.IProject;

public class JDORIEnhanceRunner implements EnhanceRunner {
	
	public void enhance(IProject project) {
		JDORIEnhancerImpl enhancerModel = getEnhancer(project);
		
		//launch enhancement
		enhancerModel.enhance(null);
	}
	
	public void enhance(IProject project, Collection classesForEnhancement) {
	
		JDORIEnhancerImpl enhancerModel = getEnhancer(project);

		//launch enhancement with a specified set of classes
		enhancerModel.enhance(classesForEnhancement);
	}
	
	public void exceptionHandle(Exception e) {
		//	 do nothing
	}
	
	/**
	 * A new instance per call, so no selected classes or full-enhance flag carry over between
	 * calls.
	 */
	private JDORIEnhancerImpl getEnhancer(IProject project) {
		return new JDORIEnhancerImpl(project);
	}
	
	
}
