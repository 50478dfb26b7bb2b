/*
 * Shows a JDO metadata file as a checkbox tree of Java elements on the left and a scrolled form on
 * the right. The form is drawn by a MetadataSwitch over the file's EMF resource. init must run
 * before createPartControl, because the tree scope, the form and the check marks all read
 * metadataFile and composer, which init sets. Ticking a tree item makes the element persistent or
 * transient in the model. The model change reaches DirtyAdapter, which refreshes the title, the
 * dirty flag and the check marks. Selecting a package, type or field asks the composer for its
 * form, and doSave writes every modified resource of the resource set.
 */
package com.bralevo.eclipse.jdo.ui;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;
import com.bralevo.eclipse.jdo.exceptions.ModificationException;
import com.bralevo.eclipse.jdo.metadata.JDOFile;
import com.bralevo.eclipse.jdo.metadata.MetadataModelManager;
import com.bralevo.eclipse.jdo.metadata.util.JDOModelHelper;
import com.bralevo.eclipse.jdo.ui.editor.JDOHoverManager;
import com.bralevo.eclipse.jdo.ui.editor.MetadataSwitch;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jface.internal.text.html.HTMLTextPresenter;
import org.eclipse.jdt.ui.JavaElementLabelProvider;
import org.eclipse.jdt.ui.JavaUI;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.text.DefaultInformationControl;
import org.eclipse.jface.text.IInformationControl;
import org.eclipse.jface.text.IInformationControlCreator;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.information.IInformationProvider;
import org.eclipse.jface.text.information.IInformationProviderExtension2;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.events.TreeListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

/**
 * The editor is its own tree's selection listener; the tree registers it, and selectionChanged
 * turns the selected row into a form.
 */
public class MetadataEditorMain extends EditorPart implements ISelectionChangedListener {

  private static final int HORIZONTAL_SCROLL_INCREMENT = 10;
  private static final int VERTICAL_SCROLL_INCREMENT = 10;

  private IFile metadataFile;
  private SashForm splitter;
  private ScrolledComposite scrolledContainer;
  private Composite composerContainer;
  private CheckboxTreeViewer fileTree;
  /**
   * Set first thing in dispose so DirtyAdapter ignores the notification that removing it from the
   * resource sends.
   */
  private boolean disposed;
  private MetadataSwitch composer;
  /**
   * The last selection whose form was shown; an equal selection is skipped, and null forces the
   * next one to be shown.
   */
  private IStructuredSelection oldSelection;

  /**
   * The same instance is added in init and removed in dispose, so the removal finds it.
   */
  private DirtyAdapter dirtyListener = new DirtyAdapter(this);

  /**
   * controlCreator and hoverManager stay null until the first hover over a type or field; tips
   * creates both.
   */
  private IInformationControlCreator controlCreator;
  private JDOHoverManager hoverManager;
  private JavaJDOSourceHover javaSourceHover = new JavaJDOSourceHover();



  /**
   * Static, so it reaches the editor only through the reference it is given, including the
   * protected updateTitle and firePropertyChange.
   */
  static class DirtyAdapter extends AdapterImpl {
      final MetadataEditorMain editor;

    DirtyAdapter(MetadataEditorMain editor) {
      this.editor = editor;
    }

    public void notifyChanged(Notification msg) {
      // Removing this adapter in dispose notifies it once more, when the tree is gone.
      if (editor.disposed) {
        return;
      }
      editor.updateTitle();
      editor.firePropertyChange(IEditorPart.PROP_DIRTY);
      // A model change may add or drop persistent names, so the check marks are read from the
      // model again.
      editor.updateCheckState();
    }
  }

  public String getContent() {
    // The content comes from the in-memory model, so unsaved edits are included.
    return composer.getMeta().getMetadataContent();
  }

  public void dispose() {
    disposed = true;
    // composer is set only in init, and only for a file editor input.
    composer.getResource().eAdapters().remove(dirtyListener);
    if (hoverManager != null)
      hoverManager.dispose();
    super.dispose();
  }

  protected void updateTitle() {
    String modelDisplayName = metadataFile.getName();
    // The tab shows the bare file name, for example "Order.jdo", not its path.
    setPartName(modelDisplayName);
  }

  public IProject getProject() {
    return metadataFile.getProject();
  }

  public IJavaProject getJavaProject() {
    // JavaCore.create gives a Java project handle for the project without checking its nature.
    return JavaCore.create(getProject());
  }

  /**
   * Saves every modified resource other than the main one first, then the main resource last, and
   * then offers a full project build. A failure is shown in an error dialog.
   */
  public void doSave(IProgressMonitor monitor) {
    try {
        // The project is taken before saving so the rebuild prompt can name it.
        IProject project = getJavaProject().getProject();
        Resource mainResource = composer.getResource();
        ResourceSet resourceSet = mainResource.getResourceSet();
        Iterator iterator = resourceSet.getResources().iterator();
        while (iterator.hasNext()) {
            Resource resource = (Resource)iterator.next();
            // The main resource is left out here so that it is always written after every other
            // modified resource.
            if (resource.isModified() && resource != mainResource) {
                List content = resource.getContents();
                if (!content.isEmpty()) {
                    // The first root of each resource is cast to JDOFile; any other type throws,
                    // which the outer catch reports, so the remaining resources are not saved.
                    JDOFile jdoFile = (JDOFile) (content.get(0));
                    // shrink runs on the root before each save, for the other resources as for the
                    // main one.
                    jdoFile.shrink();
                }
                // An empty option map saves with the resource's default options.
                resource.save(Collections.EMPTY_MAP);
            }
        }
        List content = mainResource.getContents();
        if (!content.isEmpty()) {
            JDOFile jdoFile = (JDOFile) (content.get(0));
            jdoFile.shrink();
        }
        mainResource.save(Collections.EMPTY_MAP);
        // The full build runs only if the user confirms, and it reports to the monitor that the
        // save was given.
        if (MessageDialog.openConfirm(EclipseJDOPlugin.getShell(), EclipseJDOPlugin.getResourceString("Dialog.confirm.title"), EclipseJDOPlugin.getFormattedString("Project.rebuild.description", project.getName()))) {
            try {
                project.build(IncrementalProjectBuilder.FULL_BUILD, monitor);
            } catch (CoreException e) {
                // A build failure is only printed; by then every resource has been saved.
                e.printStackTrace();
            }
        }
    } catch (Exception e) {
        e.printStackTrace();
        MessageDialog.openError(EclipseJDOPlugin.getShell(), EclipseJDOPlugin.getResourceString("Dialog.error.title"), String.valueOf(e.getMessage()));
    }
    // Fired after success and after failure alike, so the workbench asks isDirty again and sees
    // whichever resources are still modified.
    firePropertyChange(IEditorPart.PROP_DIRTY);
  }

  public void doSaveAs() {

  }

  public void gotoMarker(IMarker marker) {

  }

  public void init(IEditorSite site, IEditorInput input)
      throws PartInitException {
    IFileEditorInput fileInput = null;
    if (input instanceof IFileEditorInput) {
      fileInput = (IFileEditorInput) input;
      metadataFile = fileInput.getFile();
      // The resource comes from the shared model manager, so other resources may sit in the same
      // resource set.
      Resource resource = MetadataModelManager.INSTANCE.getResource(metadataFile, true);
      // Tracking makes isModified report edits; both isDirty and doSave rely on it.
      resource.setTrackingModification(true);
      composer = new MetadataSwitch(resource);
      // From here on, every change to the resource reaches DirtyAdapter.
      composer.getResource().eAdapters().add(dirtyListener);
    }
    setSite(site);
    setInput(input);
    updateTitle();
  }

  /**
   * The editor is dirty if any resource in the set is modified, not just the main one. For
   * example, a second metadata file loaded beside it and edited also makes this editor dirty.
   */
  public boolean isDirty() {
      Resource mainResource = composer.getResource();
      ResourceSet resourceSet = mainResource.getResourceSet();
      Iterator iterator = resourceSet.getResources().iterator();
      while (iterator.hasNext()) {
          Resource resource = (Resource)iterator.next();
          if (resource.isModified()) {
              return true;
          }
      }
      return false;
  }

  public boolean isSaveAsAllowed() {
    return false;
  }

  public void createPartControl(Composite parent) {
    try {
      // The tree is created before the composer, so the sash's first child is the tree and the
      // second is the form.
      splitter = new SashForm(parent, SWT.NONE);
      splitter.setLayoutData(new GridData(GridData.FILL_BOTH));
      initializeTree();
      initializeComposer();
      // The composer draws its forms into the container that the scrolled composite wraps.
      composer.setRootParent(composerContainer);
      // The weights are relative, in sash child order: 35 of 100 parts for the tree and 65 for the
      // form.
      splitter.setWeights(new int[] {35, 65});

    } catch (Exception e) {
      // A failure here is only printed, and the part keeps whatever controls were already created.
      e.printStackTrace();
    }
  }

  private void initializeComposer() {
    scrolledContainer = new ScrolledComposite(splitter, SWT.V_SCROLL
        | SWT.H_SCROLL);
    scrolledContainer.setLayoutData(new GridData(GridData.FILL_BOTH));
    // With both expand flags set, the content fills the viewport, and the minimum size alone
    // decides when scroll bars appear.
    scrolledContainer.setAlwaysShowScrollBars(false);
    scrolledContainer.setExpandHorizontal(true);
    scrolledContainer.setExpandVertical(true);

    composerContainer = new Composite(scrolledContainer, SWT.NONE);
    composerContainer.setLayoutData(new GridData(GridData.FILL_BOTH));
    composerContainer.setVisible(true);
    composerContainer.setLayout(new GridLayout());

    scrolledContainer.setContent(composerContainer);
    // The minimum size is the content's preferred size; a viewport smaller than that gets scroll
    // bars.
    scrolledContainer.setMinSize(scrolledContainer.computeSize(SWT.DEFAULT,
        SWT.DEFAULT));
    scrolledContainer.addControlListener(new ControlListener() {
      public void controlMoved(ControlEvent e) {
      }

      public void controlResized(ControlEvent e) {
        // Resizing the view recomputes the minimum size so the scroll bars match the current form.
        updateScrolledSetting();
      }
    });

  }

  private void initializeTree() {
    fileTree = new CheckboxTreeViewer(splitter);
    final Tree tree = fileTree.getTree();
    // Hovering over a type or a field shows its source in a tooltip; other items, such as folders
    // or packages, show none.
    tree.addMouseMoveListener(new MouseMoveListener(){

      public void mouseMove(MouseEvent e) {
        Point point = new Point(e.x, e.y);
        TreeItem treeItem = tree.getItem(point);
        if (treeItem != null && treeItem.getData() instanceof IJavaElement) {
          IJavaElement javaElement = (IJavaElement)treeItem.getData();
          if (javaElement.getElementType() == IJavaElement.TYPE) {
            IType type = (IType)javaElement;
            tips(type, treeItem.getBounds());
          } else if (javaElement.getElementType() == IJavaElement.FIELD) {
            IField field = (IField)javaElement;
            tips(field, treeItem.getBounds());
          }
        }
      }

    });
    fileTree.addCheckStateListener(new ICheckStateListener(){
      public void checkStateChanged(CheckStateChangedEvent event) {
        checkStateChangedHandle(event);
      }
    });
    // Items created by expanding start unchecked, and collectTocheckTreeItems walks only items
    // that exist, so the check marks are recomputed on every expand and collapse.
    fileTree.getTree().addTreeListener(new TreeListener(){
      public void treeCollapsed(TreeEvent e) {
        updateCheckState();
      }
      public void treeExpanded(TreeEvent e) {
        updateCheckState();
      }
    });

    JavaElementLabelProvider labelProvider = new JavaElementLabelProvider();
    // For a type, the tree starts at its package, limited by a class scope. For a folder that is a
    // Java package, it is limited by a package scope. Anything else gets an unlimited content
    // provider.
    Object scopeObject = getScopeObject();
    if (scopeObject instanceof IType) {
      IType root = (IType)scopeObject;
      IPackageFragment parent = root.getPackageFragment();
      IResourceScopeValider scopeValider = new ClassScopeValider(parent, root);
      fileTree.setContentProvider(new JDTTreeScopeContentProvider(scopeValider));
      fileTree.setInput(parent);
    } else if (scopeObject instanceof IFolder) {
      IFolder folder = (IFolder)scopeObject;
      IJavaProject javaProject = JavaCore.create(getProject());
      IPackageFragment parent = null;
      try {
        // A lookup error is ignored; parent stays null and the folder gets the unlimited provider.
        parent = javaProject.findPackageFragment(folder.getFullPath());
      } catch (JavaModelException e) {
      }
      if (parent != null) {
        IResourceScopeValider scopeValider = new PackageScopeValider(parent);
        fileTree.setContentProvider(new JDTTreeScopeContentProvider(scopeValider));
      } else {
        fileTree.setContentProvider(new JDTTreeScopeContentProvider());
      }
      // The tree input is the folder itself, even when a package was found for it.
      fileTree.setInput(folder);
    } else {
      fileTree.setContentProvider(new JDTTreeScopeContentProvider());
      fileTree.setInput(scopeObject);
    }

    fileTree.setLabelProvider(labelProvider);
    fileTree.addSelectionChangedListener(this);
    fileTree.addDoubleClickListener(new IDoubleClickListener(){
      public void doubleClick(DoubleClickEvent event) {
        // A double-click opens a type's compilation unit, or opens a field's unit and reveals the
        // field. Any other element does nothing.
        IStructuredSelection selection = (IStructuredSelection)event.getSelection();
        if (selection == null) {
          return;
        }

        IJavaElement selectedObject = (IJavaElement)selection.getFirstElement();
        if (selectedObject == null) {
          return;
        }

        try {
          switch (selectedObject.getElementType()) {
            case IJavaElement.TYPE:
              IType type = (IType)selectedObject;
              JavaUI.openInEditor(type.getCompilationUnit());
              break;
            case IJavaElement.FIELD:
              IField field = (IField)selectedObject;
              IEditorPart javaEditor = JavaUI.openInEditor(field.getCompilationUnit());
              JavaUI.revealInEditor(javaEditor, selectedObject);
              break;
          }
        } catch (JavaModelException e) {
          e.printStackTrace();
        } catch (PartInitException e) {
          e.printStackTrace();
        }
      }
    });
    // The first check marks are set once the input and providers are in place.
    updateCheckState();
  }

  /**
   * Items whose qualified Java name is among the model's persistent names are gathered.
   * setCheckedElements then replaces all marks, so every other item ends unchecked.
   */
  protected void updateCheckState() {
    Collection persistanceHandles = composer.getMeta().getPersistentNames();
    Collection checkStates = new HashSet();
    collectTocheckTreeItems(fileTree.getTree().getItems(), persistanceHandles, checkStates);
    Object[] toChecked = checkStates.toArray();
    fileTree.setCheckedElements(toChecked);
  }

  /**
   * A depth-first walk over the widget's existing items; each item's children are visited whether
   * or not the item itself matched.
   */
  protected void collectTocheckTreeItems(TreeItem[] items, Collection persistanceHandles, Collection collector) {
    for (int i = 0; i < items.length; i++) {
      Object object = items[i].getData();
      if (object instanceof IJavaElement) {
        IJavaElement javaElement = (IJavaElement)object;
        String handle = JDOModelHelper.getJavaQulifiedName(javaElement);
        if (persistanceHandles.contains(handle)) {
          collector.add(object);
        }
      }
      if (object instanceof IFolder) {
        // A folder item is turned into its Java element so its qualified name can be compared; the
        // Java element, not the folder, is collected.
        IJavaElement javaElement = JavaCore.create((IFolder)object);
        String handle = JDOModelHelper.getJavaQulifiedName(javaElement);
        if (persistanceHandles.contains(handle)) {
          collector.add(javaElement);
        }
      }
      collectTocheckTreeItems(items[i].getItems(), persistanceHandles, collector);
    }
  }

  /**
   * A folder is turned into its Java element; a checked item that is neither a folder nor a Java
   * element is ignored.
   */
  protected void checkStateChangedHandle(CheckStateChangedEvent event) {
    IJavaElement javaElement = null;
    Object object = event.getElement();
    if (object instanceof IFolder) {
      javaElement = JavaCore.create((IFolder)object);
    } else if (object instanceof IJavaElement) {
      javaElement = (IJavaElement)object;
    }
    if (javaElement == null) {
      return;
    }

    // The dialog gives the model change a progress monitor and is closed in finally whether the
    // change works or fails.
    ProgressMonitorDialog dialog = new ProgressMonitorDialog(EclipseJDOPlugin.getShell());
    try {
      dialog.open();
      IProgressMonitor monitor = dialog.getProgressMonitor();
      if (event.getChecked()) {
        composer.getMeta().makePersistent(javaElement, monitor);
      } else {
        composer.getMeta().makeTransient(javaElement, monitor);
      }
      updateCheckState();
      // The click selected the row before its check state changed, so the form is shown again.
      oldSelection = null;
      selectionChanged(new SelectionChangedEvent(fileTree, fileTree.getSelection()));
    } catch (Exception e) {
      e.printStackTrace();
      // The check marks are set back to what the model holds.
      updateCheckState();
      // String.valueOf turns a null message into the text "null" instead of passing null to the
      // dialog.
      MessageDialog.openError(EclipseJDOPlugin.getShell(), EclipseJDOPlugin.getResourceString("Dialog.error.title"), String.valueOf(e.getMessage()));
    } finally {
      dialog.close();
    }
  }

  /**
   * For the file "src/com/x/Order.jdo", the parent path is "src/com/x" and the type name is
   * "Order". Order is first looked up in the package of the file's folder, then with findType by
   * that name alone. If no type exists, "package.jdo" in any letter case gives the folder
   * "src/com/x". Any other name gives the folder handle "src/com/x/Order", which need not exist.
   */
  protected Object getScopeObject() {
    IPath filePath = metadataFile.getProjectRelativePath();
    IPath parentPath = filePath.removeLastSegments(1);
    String typeName = filePath.removeFileExtension().lastSegment();
    IProject project = metadataFile.getProject();
    try {
      IJavaProject javaProject = JavaCore.create(project);
      IContainer parentResource = metadataFile.getParent();
      IPackageFragment parentPackageElement = javaProject.findPackageFragment(parentResource.getFullPath());
      IType type = null;
      // The package lookup is tried only for a package that exists.
      if (parentPackageElement != null && parentPackageElement.exists()) {
        type = javaProject.findType(parentPackageElement.getElementName(), typeName);
      }
      if (type == null || !type.exists()) {
        type = javaProject.findType(typeName);
      }
      if (type != null && type.exists()) {
        return type;
      }
    } catch (JavaModelException e) {
      e.printStackTrace();
    }

    if ("package.jdo".equalsIgnoreCase(filePath.lastSegment())) {
      return project.getFolder(parentPath);
    }
    filePath = filePath.removeFileExtension();
    IFolder folder = project.getFolder(filePath);
    return folder;
  }



  /**
   * Reselecting the same items is ignored. Otherwise the composer is asked for the form of the
   * first selected element, and the scroll area is fitted again only when it reports true.
   */
  public void selectionChanged(SelectionChangedEvent event) {
    try {
      IStructuredSelection selection = (IStructuredSelection)event.getSelection();
      if (oldSelection != null && selection.equals(oldSelection)) {
        return;
      }
      oldSelection = selection;
      // Only Java elements have a form; a folder item shows none.
      IJavaElement selectedObject = selection.getFirstElement() instanceof IJavaElement ? (IJavaElement)selection.getFirstElement() : null;
      if (selection == null || selectedObject == null) {
        return;
      }
      // A new selection switches off any hover that is showing.
      reinitTips();
      switch (selectedObject.getElementType()) {
      case IJavaElement.PACKAGE_FRAGMENT:
        if (composer.packageSelected((IPackageFragment)selectedObject)) {
          updateScrolledSetting();
        }
        break;
      case IJavaElement.TYPE:
        IType type = (IType)selectedObject;
        if (composer.classSelected(type)) {
          updateScrolledSetting();
        }
        break;
      case IJavaElement.FIELD:
        if (composer.attributeSelected((IField)selectedObject)) {
          updateScrolledSetting();
        }
        break;
      default:
      }
    } catch (ModificationException me) {
      // A failed form change is only printed, and oldSelection already holds the new selection.
      me.printStackTrace();
    }
  }

  /**
   * Does nothing until tips has created the hover manager.
   */
  private void reinitTips() {
    if (controlCreator != null) {
      if (hoverManager != null) {
        hoverManager.setEnabled(false);
      }
    }
  }

  private void tips(IJavaElement javaElement, Rectangle area) {
    Tree tree = fileTree.getTree();
    // The hover manager is created and installed on the tree once, on the first hover; later calls
    // only update its content and area.
    if (hoverManager == null) {
      javaSourceHover = new JavaJDOSourceHover();
      controlCreator = javaSourceHover.getHoverControlCreator();
      hoverManager = new JDOHoverManager(controlCreator);
      hoverManager.install(tree);
    }
    hoverManager.setEnabled(true);
    // The tooltip shows the element's source, placed over the bounds of the tree item under the
    // mouse.
    hoverManager.setContext(javaSourceHover.getSourceContent(new IJavaElement[] {javaElement}), area);
  }


  /**
   * The form is laid out first, so the size computed afterwards reflects the newly built controls.
   */
  protected void updateScrolledSetting() {
    composerContainer.layout();
    splitter.update();
    scrolledContainer.setMinSize(scrolledContainer.computeSize(SWT.DEFAULT,
        SWT.DEFAULT));
  }

  private IField[] getAttributeClass(IJavaElement packageElement,
                                     String className) {
    try {
      IPackageFragment pf = getJavaProject().findPackageFragment(packageElement.getPath());
      if (pf == null) {
        return null;
      }
      ICompilationUnit unit = pf.getCompilationUnit(className);
      if (unit == null)
        return null;
      if (!unit.exists())
        return null;
      // strip the ".java" suffix to get the type name
      IType type = unit.getType(className.substring(0,
          className.length() - 5));
      if (type == null)
        return null;
      return type.getFields();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public void openTypeInEditor(IType type) {
    // The package is expanded before the type, so the type's item exists when it is selected;
    // reveal true scrolls it into view. Expanding in code fires no tree event, so the check
    // marks of the new items are set here.
    fileTree.setExpandedElements(new IJavaElement[] {type.getPackageFragment(), type});
    updateCheckState();
    StructuredSelection selection = new StructuredSelection(type);
    // reveal true scrolls the type into view, and setting the selection notifies the selection
    // listeners, which shows the type's form.
    fileTree.setSelection(selection, true);
  }

  public void setFocus() {
  }

  /**
   * Each call creates a resizable information control with an HTML presenter; since cutDown is
   * false, the style always has both scroll bars.
   */
  public IInformationControlCreator getInformationPresenterControlCreator() {
    return new IInformationControlCreator() {
      public IInformationControl createInformationControl(Shell shell) {
        boolean cutDown = false;
        int style = cutDown ? SWT.NONE : (SWT.V_SCROLL | SWT.H_SCROLL);
        return new DefaultInformationControl(shell, SWT.RESIZE, style, new HTMLTextPresenter(
            cutDown));
      }
    };
  }

  /**
   * Returns the same region, text and control creator it was built with, whatever viewer or offset
   * it is asked about.
   */
  class InformationProvider implements IInformationProvider,
      IInformationProviderExtension2 {

    private IRegion fHoverRegion;

    private String fHoverInfo;

    private IInformationControlCreator fControlCreator;

    InformationProvider(IRegion hoverRegion, String hoverInfo,
        IInformationControlCreator controlCreator) {
      fHoverRegion = hoverRegion;
      fHoverInfo = hoverInfo;
      fControlCreator = controlCreator;
    }

    /*
     * @see org.eclipse.jface.text.information.IInformationProvider#getSubject(org.eclipse.jface.text.ITextViewer,
     *      int)
     */
    public IRegion getSubject(ITextViewer textViewer, int invocationOffset) {
      return fHoverRegion;
    }

    /*
     * @see org.eclipse.jface.text.information.IInformationProvider#getInformation(org.eclipse.jface.text.ITextViewer,
     *      org.eclipse.jface.text.IRegion)
     */
    public String getInformation(ITextViewer textViewer, IRegion subject) {
      return fHoverInfo;
    }

    /*
     * @see org.eclipse.jface.text.information.IInformationProviderExtension2#getInformationPresenterControlCreator()
     */
    public IInformationControlCreator getInformationPresenterControlCreator() {
      return fControlCreator;
    }
  }
}
