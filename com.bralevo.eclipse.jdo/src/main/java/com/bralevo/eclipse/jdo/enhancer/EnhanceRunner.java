/*
 * Runs enhancement on a whole project or on a collection of files, and handles exceptions.
 */
package com.bralevo.eclipse.jdo.enhancer;

import java.util.Collection;

import org.eclipse.core.resources.IProject;

public interface EnhanceRunner {

    public void enhance(IProject project);

    public void enhance(IProject project, Collection fileNames);

    public void exceptionHandle(Exception e);

}
