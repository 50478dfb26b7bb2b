/*
 * Opens a workspace file in its registered editor and activates it, on the active page of the
 * active window or, when none is active, of the first workbench window.
 */
package com.bralevo.eclipse.jdo.jdt;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * Opens workspace files in the editor registered for them.
 */
public class EditorUtil {

  public static IEditorPart openEditor(IFile file) throws PartInitException {
    IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    if (window == null) {
      // An empty window array throws here.
      window = PlatformUI.getWorkbench().getWorkbenchWindows()[0];
    }
    return IDE.openEditor(window.getActivePage(), file, true);
  }
}
