/*
 * Marker type for the JDO project nature; it adds no members.
 */
package com.bralevo.eclipse.jdo.project;

import org.eclipse.core.resources.IProjectNature;

public interface IJDONature extends IProjectNature{

}
