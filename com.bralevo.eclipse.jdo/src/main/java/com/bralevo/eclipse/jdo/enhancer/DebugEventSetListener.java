/*
 * Watches debug events and, when a process launched from a configuration whose name starts with
 * "JDO_GLA" terminates, deletes that launch configuration unless the configuration's project is
 * set to show launches. The name prefix is read first for every process event, and only then is
 * the event kind checked, so only terminate events can lead to a deletion.
 */
package com.bralevo.eclipse.jdo.enhancer;

import com.bralevo.eclipse.jdo.project.JDOProjectHelper;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.IDebugEventSetListener;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.jdt.launching.IJavaLaunchConfigurationConstants;

public class DebugEventSetListener implements IDebugEventSetListener {

    public void handleDebugEvents(DebugEvent[] events) {
        if (events == null) {
            return;
        }

        // Events whose source is not a process, such as thread or debug-target events, are
        // skipped.
        for (int i = 0; i < events.length; i++) {
            if (events[i].getSource() instanceof IProcess) {
                IProcess process = (IProcess) events[i].getSource();
                String launchName = "";
                try {
                    ILaunch launch = process.getLaunch();
                    if (launch != null) {
                        ILaunchConfiguration launchConfiguration = launch
                                .getLaunchConfiguration();
                        if (launchConfiguration != null) {
                            String name = launchConfiguration.getName();
                            // Only the first seven characters are kept, the length of the
                            // "JDO_GLA" prefix; a name shorter than seven leaves launchName empty,
                            // so that launch never matches. For example "JDO_GLA_Enhance" yields
                            // "JDO_GLA".
                            if (name != null && name.length() >= 7) {
                                launchName = name.substring(0, 7);
                            }
                        }
                    }
                    if (launchName == null) {
                        launchName = "";
                    }
                } catch (StringIndexOutOfBoundsException se) {
                    return;
                }

                if ((events[i].getKind() == DebugEvent.TERMINATE)
                        && launchName.equals("JDO_GLA")) {
                    try {
                        //delete the launch configuration of a terminated process
                        //unless the project wants launches to be shown
                        boolean showLaunch = false;
                        ILaunchConfiguration launchConfig = process.getLaunch()
                                .getLaunchConfiguration();
                        if (launchConfig.exists()) {
                            // The project is resolved from the configuration's Java project
                            // attribute; a missing attribute falls back to the empty name, and the
                            // show-launch setting is read for that project handle.
                            String projectName = launchConfig.getAttribute(
                                    IJavaLaunchConfigurationConstants.ATTR_PROJECT_NAME,
                                    "");
                            IProject project = ResourcesPlugin.getWorkspace()
                                    .getRoot().getProject(projectName);
                            showLaunch = JDOProjectHelper.isShowLaunch(project);
                            if (!showLaunch) {
                                if (process != null && process.getLaunch() != null)
                                    process.getLaunch()
                                            .getLaunchConfiguration().delete();
                            }
                        }
                    } catch (CoreException ce) {
                        ce.printStackTrace();
                    } catch (Exception e) {
                        // Any other failure, such as a runtime exception during lookup or
                        // deletion, is printed and the loop moves on to the next event.
                        e.printStackTrace();
                    } finally {
                        process = null;
                    }
                }
            }
        }
    }
}
