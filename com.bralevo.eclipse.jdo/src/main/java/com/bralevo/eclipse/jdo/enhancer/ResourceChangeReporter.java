/*
 * Before each build, adds the JDO nature to every open Java project that appears as added or
 * changed in the workspace delta and does not have it yet. resourceChanged acts only on PRE_BUILD
 * events. getProjects walks the delta with the inner visitor to collect those projects, and
 * addEnhancerBuilder then rewrites the nature list of each qualifying project.
 */
package com.bralevo.eclipse.jdo.enhancer;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;

import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.runtime.CoreException;

public class ResourceChangeReporter implements IResourceChangeListener {

    public void resourceChanged(IResourceChangeEvent event) {
        switch (event.getType()) {
        // Only the pre-build event does anything; every other event type is ignored.
        case IResourceChangeEvent.PRE_BUILD:
            addEnhancerBuilder(event);
            break;
        case IResourceChangeEvent.POST_BUILD:
            break;
        case IResourceChangeEvent.POST_CHANGE:
            break;
        case IResourceChangeEvent.PRE_DELETE:
            break;
        case IResourceChangeEvent.PRE_CLOSE:
            break;
        default:
            break;
        }
    }

    void addEnhancerBuilder(IResourceChangeEvent event) {
        IProject[] project = getProjects(event);
        for (int i = 0; i < project.length; i++) {
            try {
                // A project qualifies only when it is open, has the Java nature and does not yet
                // have the JDO nature, so repeated events never add the nature twice.
                if (project[i].isOpen()
                        && project[i]
                                .hasNature("org.eclipse.jdt.core.javanature")
                        && !project[i]
                                .hasNature("com.bralevo.eclipse.jdo.jdonature")) {
                    IProjectDescription desc = project[i].getDescription();
                    String[] natures = desc.getNatureIds();
                    // The JDO nature id is appended after the existing ones, so [javanature]
                    // becomes [javanature, jdonature]; the description is then set without a
                    // progress monitor.
                    String[] new_natures = new String[natures.length + 1];
                    System.arraycopy(natures, 0, new_natures, 0, natures.length);
                    new_natures[natures.length] = "com.bralevo.eclipse.jdo.jdonature";
                    desc.setNatureIds(new_natures);
                    project[i].setDescription(desc, null);
                }
            } catch (CoreException e) {
                // A failure on one project is written to the plugin log, and the loop continues
                // with the next project.
                EclipseJDOPlugin.getDefault().getLog().log(e.getStatus());
            }
        }
    }

    /**
     * Returns an empty array, never null, when no project was collected or the walk failed.
     */
    IProject[] getProjects(IResourceChangeEvent event) {
        IProject[] project = null;
        Vector projs = new Vector();
        try {
            event.getDelta().accept(new MyResourceDeltaVisitor(projs));
            if (projs.size() > 0) {
                project = new IProject[projs.size()];
                System.arraycopy(projs.toArray(), 0, project, 0, project.length);
            }
        } catch (CoreException e) {
        }
        if (project == null)
            project = new IProject[0];
        return project;
    }

    /**
     * Collects each added or changed project from the delta. Returning false at a project stops
     * descent into its contents, while returning true at the workspace root lets the walk reach
     * the projects; removed projects are not collected.
     */
    class MyResourceDeltaVisitor implements IResourceDeltaVisitor {
        Vector projects;

        public MyResourceDeltaVisitor(Vector projects) {
            this.projects = projects;
        }

        /**
         * Visits the given resource delta and collects added or changed
         * projects.
         *
         * @param delta resource delta
         * @return true if the children of the resource should be visited
         */
        public boolean visit(IResourceDelta delta) {
            IResource res = delta.getResource();
            switch (delta.getKind()) {
            case IResourceDelta.ADDED:
                if (res.getType() == IResource.PROJECT) {
                    projects.add(res);
                    return false;
                }
                break;
            case IResourceDelta.REMOVED:
                break;
            case IResourceDelta.CHANGED:
                if (res.getType() == IResource.PROJECT) {
                    projects.add(res);
                    return false;
                }
                break;
            }
            return true;
        }
    }
}
