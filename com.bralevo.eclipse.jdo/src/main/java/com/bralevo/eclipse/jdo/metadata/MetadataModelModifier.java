/*
 * Keeps an EMF JDO metadata tree (file, packages, classes, fields) in step with Java elements from
 * the Eclipse Java model. Callers pick the current package, class and field with setJavaPackage,
 * setJavaClass and setJavaField, which reset the cached metadata nodes. checkPackageNode,
 * checkClassNode and checkFieldNode then find or create the matching nodes, each running the one
 * above it first. The persistence setters and the static helpers either add nodes and run the
 * registered initializers, or remove nodes and unlink subclass superclass references. The
 * remaining methods report persistence status, copy or replace extension lists, and serialize the
 * resource to text.
 */
package com.bralevo.eclipse.jdo.metadata;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;
import com.bralevo.eclipse.jdo.jdt.JavaCodeHelper;
import com.bralevo.eclipse.jdo.metadata.initializers.InitializerRegistry;
import com.bralevo.eclipse.jdo.metadata.util.JDOModelHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IClassFile;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.ITypeHierarchy;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.w3c.dom.Element;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

public class MetadataModelModifier {
  /**
   * The three Java fields hold the current selection; the four JDO fields below cache the matching
   * metadata nodes, and null means not looked up yet.
   */
  private IPackageFragment javaPackage;

  private IType javaClass;

  private IField javaField;

  private Resource resource = null;

  /**
   * First root of the resource, cast to JDOFile; it stays null when the resource has no contents.
   */
  private JDOFile jdoFile = null;

  private JDOPackage jdoPackage = null;

  private JDOClass jdoClass = null;

  private JDOField jdoField = null;

  private ArrayList listeners = new ArrayList();

  /**
   * The cast throws ClassCastException if the first root is not a JDOFile.
   */
  public MetadataModelModifier(Resource res) {
    this.resource = res;
    List roots = resource.getContents();
    if (!roots.isEmpty())
      jdoFile = (JDOFile) roots.get(0);
  }

  /**
   * Removes the cached package node from the file and forgets it; the class and field caches are
   * left as they are.
   */
  public void cleanPackage() {
    if (jdoPackage == null)
      return;
    jdoFile.getPackages().remove(jdoPackage);
    jdoPackage = null;
  }

  public void cleanClass() {
    if (jdoClass == null)
      return;
    // A class node is only cached by checkClassNode after a package node, so jdoPackage is
    // expected to be set whenever jdoClass is.
    jdoPackage.getClasses().remove(jdoClass);
    jdoClass = null;
  }

  public void cleanField() {
    if (jdoField == null)
      return;
    jdoClass.getFields().remove(jdoField);
    jdoField = null;
  }

  /**
   * Lookup is by the package's element name, so an existing node is reused and a new one is added
   * only when none matches. Nothing happens when no Java package is selected.
   */
  protected void checkPackageNode() {
    if (jdoPackage == null && javaPackage != null) {
      String name = javaPackage.getElementName();
      jdoPackage = jdoFile.findPackage(name);
      if (jdoPackage == null) {
        jdoPackage = MetadataFactory.eINSTANCE.createJDOPackage();
        jdoPackage.setName(name);
        jdoFile.getPackages().add(jdoPackage);
      }
    }
  }

  protected void checkClassNode() {
    // The package node must exist before the class can be found in it or added to it.
    checkPackageNode();
    if (jdoClass == null && javaClass != null && jdoPackage != null) {
      String name = javaClass.getElementName();
      jdoClass = jdoPackage.findClass(name);
      if (jdoClass == null) {
        jdoClass = MetadataFactory.eINSTANCE.createJDOClass();
        jdoClass.setName(name);
        jdoPackage.getClasses().add(jdoClass);
      }
    }
  }

  protected void checkFieldNode() {
    // Resolves package and class first, so a single call can create all three levels.
    checkClassNode();
    if (jdoField == null && javaField != null && jdoClass != null) {
      String name = javaField.getElementName();
      jdoField = jdoClass.findField(name);
      if (jdoField == null) {
        jdoField = MetadataFactory.eINSTANCE.createJDOField();
        jdoField.setName(name);
        jdoClass.getFields().add(jdoField);
      }
    }
  }

  /**
   * eAllContents walks every descendant of the file, not just the packages. The HashSet drops
   * duplicate qualified names.
   */
  public Collection getPersistentNames() {
    HashSet result = new HashSet();
    for (Iterator iter = jdoFile.eAllContents(); iter.hasNext();) {
      Object element = iter.next();
      if (element instanceof JDOModelElement)
        result.add(JDOModelHelper.getJDOQulifiedName((JDOModelElement) element));
    }
    return result;
  }
  
  /**
   * True creates any missing nodes, marks the field PERSISTENT and runs the field initializer;
   * false only removes the field node. Exceptions, such as those from having no field selected,
   * are printed and not rethrown.
   */
  public void setFieldPersistence(boolean v) {
    try {
    if (v) {
      checkFieldNode();
      jdoField.setPersistenceModifier(JDOPersistenceModifier.PERSISTENT_LITERAL);
      InitializerRegistry.initializerField(jdoField, javaField);
    } else {
      cleanField();
    }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Records the superclass only when the metadata already treats it as persistent. Each persistent
   * subclass found in the type hierarchy is then pointed at clazz. The class initializer runs
   * last, even if building the hierarchy failed.
   */
  public final static void makeClassPersistent(JDOPackage jdoPackage, IType clazz, JDOClass jdoClass, IProgressMonitor monitor) {
    IType sup = JavaCodeHelper.getSuperclass(clazz);
    if(sup != null && MetadataModelManager.INSTANCE.isPersistenceClass(jdoPackage, sup)){
      jdoClass.setPersistenceCapableSuperclass(sup.getFullyQualifiedName());
    }
    ITypeHierarchy th = null;
    try {
      th = clazz.newTypeHierarchy(monitor);
      IType[] subclasses = th.getSubclasses(clazz);
      for(int i=0;i<subclasses.length;i++){
        if (MetadataModelManager.INSTANCE.isPersistenceClass(jdoPackage, subclasses[i])){
          MetadataModelManager.INSTANCE.setPersistenceCapableSuperclass(jdoPackage, subclasses[i], clazz);
        }
        
      }
    } catch (JavaModelException e) {
      e.printStackTrace();
    }
    InitializerRegistry.initializerClass(jdoClass, clazz);
  }
  
  /**
   * Reverse of makeClassPersistent for subclasses only: persistent subclasses lose their
   * superclass reference, and the class node itself is left for the caller to remove.
   */
  protected final static void makeClassTransient(JDOPackage jdoPackage, IType clazz, JDOClass jdoClass, IProgressMonitor monitor) {
    try {
      ITypeHierarchy th  = clazz.newTypeHierarchy(null);
      IType[] subclasses = th.getSubclasses(clazz);
      for(int i=0;i<subclasses.length;i++){
        if (MetadataModelManager.INSTANCE.isPersistenceClass(jdoPackage, subclasses[i])){
          MetadataModelManager.INSTANCE.clearPersistenceCapcableSuperclass(jdoPackage, subclasses[i]);
        }
        
      }    } catch (JavaModelException e) {
      e.printStackTrace();
    }
  
  }


  
  /**
   * Both branches run inside a progress dialog, and the finally block closes it. True marks the
   * class persistent and then adds its fields; false unlinks subclasses, removes the class node
   * and clears the cache.
   */
  public void setClassPersistence(boolean v) {
    try {

      checkClassNode();

      ProgressMonitorDialog pm = new ProgressMonitorDialog(EclipseJDOPlugin.getShell());
      try {
        pm.open();
        if (v) {
          makeClassPersistent(jdoPackage, javaClass, jdoClass, pm.getProgressMonitor());
          IField[] fds = javaClass.getFields();
          for(int i=0;i<fds.length;i++){
            IField fd = fds[i];
            int flags = fd.getFlags();
            // Example: a plain private String field gets a new PERSISTENT node, but static or
            // transient fields are skipped. Fields that already have a node keep their settings.
            if(!Flags.isTransient(flags)&&!Flags.isStatic(flags)){
              String name = fd.getElementName();
              JDOField jdoField = jdoClass.findField(name);
              if (jdoField == null) {
                jdoField = MetadataFactory.eINSTANCE.createJDOField();
                jdoField.setName(name);
                jdoClass.getFields().add(jdoField);
                jdoField.setPersistenceModifier(JDOPersistenceModifier.PERSISTENT_LITERAL);
                InitializerRegistry.initializerField(jdoField, fd);
              }
            }
          }
        } else {
          makeClassTransient(jdoPackage, javaClass, jdoClass, pm.getProgressMonitor());
          jdoPackage.getClasses().remove(jdoClass);
          jdoClass = null;
        }
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        pm.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  
  }

  /**
   * Returns a copy, so editing the Vector does not change the model; setPackageExtension writes
   * changes back.
   */
  public Vector getPackageExtension() {
    checkPackageNode();
    return new Vector(jdoPackage.getExtensions());
  }

  public Vector getClassExtension() {
    checkClassNode();
    return new Vector(jdoClass.getExtensions());
  }

  public Vector getFieldExtension() {
    checkFieldNode();
    return new Vector(jdoField.getExtensions());
  }

  /**
   * Replaces the whole extension list with the given contents, creating the package node first if
   * needed.
   */
  public void setPackageExtension(Vector e) {
    checkPackageNode();
    jdoPackage.getExtensions().clear();
    jdoPackage.getExtensions().addAll(e);
  }

  public void setClassExtension(Vector e) {
    checkClassNode();
    jdoClass.getExtensions().clear();
    jdoClass.getExtensions().addAll(e);
  }

  public void setFieldExtension(Vector e) {
    checkFieldNode();
    jdoField.getExtensions().clear();
    jdoField.getExtensions().addAll(e);
  }

  /**
   * Climbs parents until a package fragment is found; an element outside any package does nothing.
   * The package node is found or created before either branch runs.
   */
  public void makePersistent(IJavaElement element, IProgressMonitor monitor) {
    IJavaElement packageElement = element;
    while (packageElement != null && packageElement.getElementType() != IJavaElement.PACKAGE_FRAGMENT)
      packageElement = packageElement.getParent();
    if (packageElement == null)
      return;
    JDOPackage pack = jdoFile.findPackage(packageElement.getElementName());
    if (pack == null) {
      pack = MetadataFactory.eINSTANCE.createJDOPackage();
      pack.setName(packageElement.getElementName());
      jdoFile.getPackages().add(pack);
    }
    // Reference comparison: a package passed in directly goes through doPackagePersistence, and
    // any element inside a package is handled by type.
    if (packageElement != element)
      makeJavaElementPersistent(pack, element, monitor);
    else
      doPackagePersistence((IPackageFragment) packageElement, pack, true, monitor);
  }

  /**
   * Unlike makePersistent, this creates nothing: a package without a metadata node returns at
   * once.
   */
  public void makeTransient(IJavaElement element, IProgressMonitor monitor) {
    IJavaElement packageElement = element;
    while (packageElement != null && packageElement.getElementType() != IJavaElement.PACKAGE_FRAGMENT)
      packageElement = packageElement.getParent();
    if (packageElement == null)
      return;
    JDOPackage pack = jdoFile.findPackage(packageElement.getElementName());
    if (pack == null)
      return;
    if (packageElement != element)
      makeJavaElementTransient(pack, element, monitor);
    else {
      // doPackagePersistence with false already removes pack, so the removal below finds nothing
      // left.
      doPackagePersistence((IPackageFragment) packageElement, pack, false, monitor);
      jdoFile.getPackages().remove(pack);
    }
  }

  /**
   * Dispatches on the element kind and recurses down to types and fields. Element kinds other than
   * the four cases fall through and change nothing.
   */
  protected final static void makeJavaElementPersistent(JDOPackage pack, IJavaElement element,
      IProgressMonitor monitor) {
    try {
      switch (element.getElementType()) {
        case IJavaElement.COMPILATION_UNIT:
          ICompilationUnit compilationUnit = (ICompilationUnit) element;
          // getAllTypes includes nested types, and each one goes back through the TYPE case.
          IType[] types = compilationUnit.getAllTypes();
          for (int i = 0; i < types.length; i++)
            makeJavaElementPersistent(pack,  types[i], monitor);
          break;
        case IJavaElement.CLASS_FILE:
          IClassFile clazz = (IClassFile) element;
          makeJavaElementPersistent(pack,  clazz.getType(), monitor);
          break;
        case IJavaElement.TYPE:
          IType type = (IType) element;
          // Anonymous types and interfaces get no class node.
          if ((type.isAnonymous()) || (type.isInterface()))
            return;
          String name = type.getElementName();
          // Classes are matched by simple name. An existing class node is left untouched, so its
          // fields are not refreshed.
          JDOClass jdoClass = pack.findClass(name);
          if (jdoClass == null) {
            jdoClass = MetadataFactory.eINSTANCE.createJDOClass();
            jdoClass.setName(name);
            pack.getClasses().add(jdoClass);
            makeClassPersistent(pack, type, jdoClass, monitor);
            IField[] fields = type.getFields();
            for (int i = 0; i < fields.length; i++) {
              IField field = fields[i]; 
              makeFieldPersistent(jdoClass, field);
            }
          }

        break;
        case IJavaElement.FIELD:
          IField field = (IField) element;
          IType declaringType = field.getDeclaringType();
          if ((declaringType.isAnonymous()) || (declaringType.isInterface()))
            return;
          String typeName = declaringType.getElementName();
          JDOClass jdoClas = pack.findClass(typeName);
          // A field whose class has no node yet first gets the class node, created and made
          // persistent as in the TYPE case.
          if (jdoClas == null) {
            jdoClas = MetadataFactory.eINSTANCE.createJDOClass();
            jdoClas.setName(typeName);
            pack.getClasses().add(jdoClas);
            makeClassPersistent(pack, declaringType, jdoClas, monitor);
          }
          makeFieldPersistent(jdoClas, field);
          break;
      }
    } catch (JavaModelException ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Same rule as setClassPersistence: only non-static, non-transient fields without a node get
   * one, marked PERSISTENT and initialized.
   */
  protected static void makeFieldPersistent(JDOClass jdoClass, IField field) throws JavaModelException {
    int flags = field.getFlags();
    if(!Flags.isTransient(flags)&&!Flags.isStatic(flags)){
      String fieldName = field.getElementName();
      JDOField newField = jdoClass.findField(fieldName);
      if (newField == null) {
        newField = MetadataFactory.eINSTANCE.createJDOField();
        newField.setName(fieldName);
        jdoClass.getFields().add(newField);
        newField.setPersistenceModifier(JDOPersistenceModifier.PERSISTENT_LITERAL);
        InitializerRegistry.initializerField(newField, field);
      }
    }

}
  /**
   * Mirrors makeJavaElementPersistent, but only removes nodes that already exist and never creates
   * any.
   */
  protected final static void makeJavaElementTransient(JDOPackage pack, IJavaElement element,
      IProgressMonitor monitor) {
    try {
      switch (element.getElementType()) {
        case IJavaElement.COMPILATION_UNIT:
          ICompilationUnit compilationUnit = (ICompilationUnit) element;
          IType[] types = compilationUnit.getAllTypes();
          for (int i = 0; i < types.length; i++) {
            makeJavaElementTransient(pack,  types[i], monitor);
          }
        break;
        case IJavaElement.CLASS_FILE:
          IClassFile clazz = (IClassFile) element;
          makeJavaElementTransient(pack,  clazz.getType(), monitor);
        break;
        case IJavaElement.TYPE:
          IType type = (IType) element;
          // Only anonymous types are skipped here, so a node under an interface's name would still
          // be removed.
          if (type.isAnonymous())
            return;
          String name = type.getElementName();
          JDOClass jdoClass = pack.findClass(name);
          if (jdoClass != null) {
              makeClassTransient(pack, type, jdoClass, monitor);
              pack.getClasses().remove(jdoClass);
          }
        break;
        case IJavaElement.FIELD:
          IField field = (IField) element;
          IType declaringType = field.getDeclaringType();

          String typeName = declaringType.getElementName();
          JDOClass jdoClas = pack.findClass(typeName); 
          // Only the field node is removed; the class node stays, even when it has no fields left.
          if (jdoClas != null) {
            JDOField jdoField = jdoClas.findField(field.getElementName());
            if(jdoField!=null){
              jdoClas.getFields().remove(jdoField);
            }
          }
        
        
        break;
      }
    } catch (JavaModelException ex) {
      ex.printStackTrace();
    }
  }
  /**
   * Applies to the currently selected package and its cached node, with a modal progress dialog as
   * the monitor.
   */
  public void setPackagePersistence(boolean v) {
    try {
      checkPackageNode();
      ProgressMonitorDialog pm = new ProgressMonitorDialog(EclipseJDOPlugin.getShell());
      try {
        pm.open();
        IProgressMonitor monitor = pm.getProgressMonitor();
        doPackagePersistence(javaPackage, jdoPackage, v, monitor);
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        pm.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Finds or creates the package node by name first. With false, a node created here is removed
   * again by doPackagePersistence.
   */
  public void setPackagePersistence(IPackageFragment pack, boolean v, IProgressMonitor monitor) {
    JDOPackage newPack = jdoFile.findPackage(pack.getElementName());
    if (newPack == null) {
      newPack = MetadataFactory.eINSTANCE.createJDOPackage();
      newPack.setName(pack.getElementName());
      jdoFile.getPackages().add(newPack);
    }
    doPackagePersistence(pack, newPack, v, monitor);
  }

  /**
   * The monitor counts one unit per package child. Each child, a compilation unit or class file,
   * goes through the recursive helpers, and the package initializer runs only after all children
   * are handled.
   */
  public void doPackagePersistence(IPackageFragment pack, JDOPackage newPack, boolean v, IProgressMonitor monitor) {
    try {
      if (v) {
        IJavaElement[] childrens = pack.getChildren();
        monitor.beginTask("Set package content persistent", childrens.length);
        for (int i = 0; i < childrens.length; i++) {
          monitor.subTask("Set " + childrens[i].getElementName() + " persistent");
          makeJavaElementPersistent(newPack, childrens[i], monitor);
          monitor.worked(1);
        }
        InitializerRegistry.initializerPackage(newPack, pack);
      } else {
        IJavaElement[] childrens = pack.getChildren();
        monitor.beginTask("Clean package content persistent", childrens.length);
        for (int i = 0; i < childrens.length; i++) {
          monitor.subTask("Clean " + childrens[i].getElementName() + " persistent");
          makeJavaElementTransient(newPack, childrens[i], monitor);
          monitor.worked(1);
        }
        // The package node is removed after its children are handled, so subclass references are
        // unlinked first.
        jdoFile.getPackages().remove(newPack);
        // The cached nodes of the removed package are dropped, so later edits add it again.
        if (newPack == jdoPackage) {
          jdoPackage = null;
          jdoClass = null;
          jdoField = null;
        }
        newPack = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public boolean isFieldPersistence() {
    // A field counts as persistent only when its class and package do as well.
    boolean v = isClassPersistence();
    if (!v)
      return false;
    // isClassPersistence has just confirmed the class node exists, so this finds the node instead
    // of creating one.
    checkClassNode();
    if (jdoClass == null || javaField == null)
      return false;
    JDOField field = jdoClass.findField(javaField.getElementName());
    if (field != null)
      return true;
    return false;
  }

  public boolean isClassPersistence() {
    boolean v = isPackagePersistence();
    if (!v)
      return false;
    // isPackagePersistence has confirmed the package node exists, so this lookup does not add a
    // new node.
    checkPackageNode();
    if (javaClass == null)
      return false;
    JDOClass clazz = jdoPackage.findClass(javaClass.getElementName());
    if (clazz != null)
      return true;
    return false;
  }

  public boolean isPackagePersistence() {
    if (javaPackage == null)
      return false;
    // A package node that exists but reports isEmpty still counts as not persistent.
    JDOPackage node = jdoFile.findPackage(javaPackage.getElementName());
    if(node == null) return false;
    return !node.isEmpty();
  }


  /**
   * Removes the attribute only when the value is the empty string and the element has it; a null
   * val throws.
   */
  private void cleanEmptyAttribute(Element el, String attribute, String val) {
    if (val.equals("") && el.hasAttribute(attribute)) //$NON-NLS-1$
      el.removeAttribute(attribute);

  }

  /**
   * Matching is case-insensitive. Null or empty clears all three kinds. A known kind sets that
   * kind and clears the other two. Any other string changes nothing.
   */
  public void changeFieldList(String type) {
    // Creates the field node if needed. Each known kind installs a freshly created container, so
    // asking for the current kind again replaces it and its settings with an empty one.
    checkFieldNode();
    if (type == null || type.length() == 0) {
      jdoField.setArray(null);
      jdoField.setMap(null);
      jdoField.setCollection(null);
    } else if (type.equalsIgnoreCase("collection")) {
      JDOCollection list = MetadataFactory.eINSTANCE.createJDOCollection();
      jdoField.setArray(null);
      jdoField.setMap(null);
      jdoField.setCollection(list);
    } else if (type.equalsIgnoreCase("map")) {
      JDOMap list = MetadataFactory.eINSTANCE.createJDOMap();
      jdoField.setArray(null);
      jdoField.setCollection(null);
      jdoField.setMap(list);
    } else if (type.equalsIgnoreCase("array")) {
      JDOArray list = MetadataFactory.eINSTANCE.createJDOArray();
      jdoField.setMap(null);
      jdoField.setCollection(null);
      jdoField.setArray(list);
    }

  }

  /**
   * Sends parser warnings to the plugin log as WARNING, and both errors and fatal errors as ERROR,
   * instead of throwing them from the handler. Returns the same builder so calls can be chained.
   */
  public static DocumentBuilder setJDOErrorHandle(DocumentBuilder db) {
    ErrorHandler eh = new ErrorHandler() {

      public void warning(SAXParseException exception) {
        EclipseJDOPlugin.getDefault().getLog().log(
            new Status(Status.WARNING, "com.bralevo.eclipse.jdo", 0, exception.getMessage(), null));
      }

      public void error(SAXParseException exception) {
        EclipseJDOPlugin.getDefault().getLog().log(
            new Status(Status.ERROR, "com.bralevo.eclipse.jdo", 0, exception.getMessage(), null));
      }

      public void fatalError(SAXParseException exception) {
        EclipseJDOPlugin.getDefault().getLog().log(
            new Status(Status.ERROR, "com.bralevo.eclipse.jdo", 0, exception.getMessage(), null));
      }

    };
    db.setErrorHandler(eh);
    return db;
  }

  /**
   * Serializes the resource into memory to get its text. Saving can clear the modified flag, so
   * the flag is set again when it was true before. Returns null if saving fails, and decodes the
   * bytes with the platform default charset.
   */
  public String getMetadataContent(){
    ByteArrayOutputStream os =  new ByteArrayOutputStream();
    try {
      boolean modify = resource.isModified();
      resource.save(os, Collections.EMPTY_MAP);
      if(modify) resource.setModified(modify);
      return os.toString();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;    
  }
  
  /**
   * Each name getter returns an empty string when nothing is selected at that level.
   */
  public String getJavaFieldName() {
    if(javaField == null) return "";
    return javaField.getElementName();
  }
  public IField getJavaField() {
    return javaField;
  }
  public String getJavaClassName() {
    if(javaClass == null) return "";
    // The type-qualified name leaves out the package and joins nested types with '$', as in
    // Outer$Inner.
    return javaClass.getTypeQualifiedName();
  }
  public String getJavaPackageName() {
    if(javaPackage == null) return "";
    return javaPackage.getElementName();
  }
  /**
   * Reselecting the same class only drops the field selection and keeps the cached class nodes. For
   * a new class, setJavaPackage runs first because it nulls javaClass, so javaClass must be
   * assigned after it.
   */
  public void setJavaClass(IType currentClass) {
    if(javaClass == currentClass) {
      javaField = null;
      jdoField = null;
      return;
    }
    setJavaPackage(currentClass.getPackageFragment());
    javaClass = currentClass;
    jdoClass = null;
    jdoField = null;
    javaField = null;
  }
  public void setJavaPackage(IPackageFragment currentPackage) {
    // Reference comparison: reselecting the same package keeps all caches. A new package clears
    // every cache and the class and field selections.
    if(javaPackage == currentPackage) return;
    javaPackage = currentPackage;
    jdoPackage = null;
    jdoClass = null;
    jdoField = null;
    javaClass = null;
    javaField = null;
  }
  public void setJavaField(IField currentField) {
    if(javaField == currentField){
      return;
    }
    // A field's parent is its declaring type. setJavaClass clears javaField, so the new field is
    // assigned only after that call.
    IType type = (IType) currentField.getParent();
    setJavaClass(type);
    javaField = currentField;
    jdoField = null;
  }
  public IPackageFragment getJavaPackage() {
    return javaPackage;
  }
  /**
   * These JDO getters create and add the node to the model when it is missing, so even reading can
   * change the resource.
   */
  public JDOClass getJdoClass() {
    checkClassNode();
    return jdoClass;
  }
  public JDOField getJdoField() {
    checkFieldNode();
    return jdoField;
  }
  
  public JDOPackage getJdoPackage() {
    checkPackageNode();
    return jdoPackage;
  }
  
  public Resource getResource() {
    return resource;
  }
  public IType getJavaClass() {
    return javaClass;
  }
}
