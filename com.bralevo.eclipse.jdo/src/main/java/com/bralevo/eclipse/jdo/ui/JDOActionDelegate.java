/*
 * Editor action that, for the Java file open in a compilation-unit editor, opens the JDO metadata
 * resource of its first top-level type. setActiveEditor remembers that editor, or null for any
 * other editor kind, and run works from it; with no editor remembered, run does nothing. When the
 * editor opened for the metadata is a MetadataEditorMain, the type is then shown inside it.
 */
package com.bralevo.eclipse.jdo.ui;

import com.bralevo.eclipse.jdo.project.JDOProjectHelper;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jdt.internal.ui.javaeditor.CompilationUnitEditor;
import org.eclipse.jdt.internal.ui.javaeditor.EditorUtility;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;

public class JDOActionDelegate
    implements IEditorActionDelegate {

  CompilationUnitEditor fEditor;

  public JDOActionDelegate() {
    super();

    fEditor= null;
  }

  /* (non-Javadoc)
   * @see org.eclipse.ui.IEditorActionDelegate#setActiveEditor(org.eclipse.jface.action.IAction, org.eclipse.ui.IEditorPart)
   */
  public void setActiveEditor(IAction action, IEditorPart targetEditor) {
    // Clearing the field for other editors keeps run from acting on a previously active Java
    // editor.
    if (targetEditor instanceof CompilationUnitEditor)
      fEditor= (CompilationUnitEditor) targetEditor;
    else
      fEditor= null;
  }

  /* (non-Javadoc)
   * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
   */
  public void run(IAction action) {
    if (fEditor == null)
      return;
    try {
      IEditorInput editorInput = fEditor.getEditorInput();
      IFile file = editorInput.getAdapter(IFile.class);
      // Resolves the editor's file to its Java model element; only a compilation unit goes
      // further.
      IJavaElement element = JavaCore.create(file);
      if (element != null && element.getElementType() == IJavaElement.COMPILATION_UNIT){
        ICompilationUnit icu = (ICompilationUnit)element;
        IType[] types = icu.getTypes();
        if(types != null && types.length > 0){
          // Only the first type returned by getTypes is used; other top-level types in the same
          // file are ignored.
          IType t = types[0];
          IResource resMeta = JDOProjectHelper.getMetadataFromJavaType(t, true);
          if(resMeta != null){
            IWorkbenchPage p = JavaPlugin.getActivePage();
            // Without an active workbench page nothing can be opened, so the action stops.
            if(p == null) return;
            IEditorPart ep = EditorUtility.openInEditor(resMeta);

            if (MetadataEditorMain.class.isAssignableFrom(ep.getClass()) ) {
              MetadataEditorMain me = (MetadataEditorMain)ep;               
              me.openTypeInEditor(t);
            }
          }
        }
      }
    } catch (PartInitException ex) {
      // Failures to open the editor or read the Java model are only printed, and the action ends
      // without feedback.
      ex.printStackTrace();
    } catch (JavaModelException e) {
      e.printStackTrace();
    }
  }

  /* (non-Javadoc)
   * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
   */
  public void selectionChanged(IAction action, ISelection selection) {

  }

}
