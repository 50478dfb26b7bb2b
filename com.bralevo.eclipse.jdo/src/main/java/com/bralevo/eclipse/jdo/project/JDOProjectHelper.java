/*
 * Static helpers that link a Java project to JDO support. They find .jdo metadata files for types,
 * build quoted lists of those files, add or remove the JDO nature, and read or write per-project
 * settings. Settings live in project persistent properties keyed by the QualifiedName fields. Most
 * driver-related getters resolve a DriverConfiguration through getDefaultConfig, which prefers the
 * stored driver id and otherwise falls back to the user's default driver. addJDONature saves the
 * nature first, then seeds the properties, adds the JDO jar and opens the project property dialog.
 * Most failures are printed or shown in a dialog rather than rethrown.
 */
package com.bralevo.eclipse.jdo.project;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;
import com.bralevo.eclipse.jdo.IEclipseJDOConstants;
import com.bralevo.eclipse.jdo.driver.DriverConfiguration;
import com.bralevo.eclipse.jdo.driver.JDODriverRegistry;
import com.bralevo.eclipse.jdo.enhancer.EnhanceRunner;
import com.bralevo.eclipse.jdo.jdt.JavaCodeHelper;
import com.bralevo.eclipse.jdo.jdt.MainCreationHelper;
import com.bralevo.eclipse.jdo.metadata.JDOClass;
import com.bralevo.eclipse.jdo.metadata.JDOCompilant;
import com.bralevo.eclipse.jdo.metadata.JDOFile;
import com.bralevo.eclipse.jdo.metadata.JDOPackage;
import com.bralevo.eclipse.jdo.metadata.MetadataModelManager;
import com.bralevo.eclipse.jdo.ui.wizards.NewMetadataWizard;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.dialogs.PropertyDialogAction;

public class JDOProjectHelper {
  /**
   * Persistent property keys. Each is wrapped in a QualifiedName below and read or written through
   * the project's persistent properties.
   */
  static String PROP_DRIVER_ID = "driver.id";
  static String PROP_INPUT_FOLDER = "folder.classes";
  static String PROP_EXTENSION_VENDOR = "extensions.vendor";
  static String PROP_ENABLE_ENHANCEMENT = "enable.enhancement";
  static String PROP_SHOW_LAUNCH ="show.launch";
  static String PROP_ENABLE_ENHANCER_VIEW ="enable.enhancer.view";
  static String PROP_BE_VERBOSE = "be.verbose";
  static String PROP_ENABLE_VERBOSE = "enable.verbose";
  //project peristent properties 
  static QualifiedName QnInputFolder = new QualifiedName("", PROP_INPUT_FOLDER);
  static QualifiedName QnExtensionsVendor = new QualifiedName("", PROP_EXTENSION_VENDOR);
  static QualifiedName QnAutoEnhancement = new QualifiedName("", PROP_ENABLE_ENHANCEMENT);
  /**
   * Holds the driver configuration id that getDefaultConfig looks up in the driver registry.
   */
  static QualifiedName QnEnhancerId = new QualifiedName("", PROP_DRIVER_ID);
  static QualifiedName QnShowLaunch = new QualifiedName("", PROP_SHOW_LAUNCH);
  static QualifiedName QnEnableEnhancerView = new QualifiedName("", PROP_ENABLE_ENHANCER_VIEW); 
  /**
   * Holds the verbose option string. This is separate from the boolean enable-verbose flag on the
   * next line.
   */
  static QualifiedName QnVerboseOption = new QualifiedName("", PROP_BE_VERBOSE);
  static QualifiedName QnEnableVerbose =  new QualifiedName("", PROP_ENABLE_VERBOSE);
  
  /**
	 * Return jdo mapping file corrsponding the given java class
	 * @param type IType: 
	 * @param getClosest boolean : return the last examined jdo file when no exact match is found
	 * @return IResource : jdo file associated to the type
	 */	
	public static IResource getMetadataFromJavaType(IType type,boolean getClosest)
	{
  	// is this an jdo aware class
  	ArrayList jdoFiles = new ArrayList();
  	IJavaProject javaProject = type.getJavaProject();
  	try
  	{
    	// Only source roots are scanned. Every .jdo file under each source folder, at any depth,
    	// is gathered before any file is parsed.
    	IPackageFragmentRoot[] packageFragmentRoots = javaProject.getAllPackageFragmentRoots();
    	for (int i=0;i<packageFragmentRoots.length;i++)
    	{
      	IPackageFragmentRoot packageRoot = packageFragmentRoots[i];
        if (packageRoot.getKind() == IPackageFragmentRoot.K_SOURCE)
        {
          // A source root may have no underlying resource, so a null container is skipped rather
          // than searched.
          IContainer container = (IContainer) packageRoot.getResource();
          if ( container != null )
          {
        		internalFindJdoFiles(container, jdoFiles);
        	}
        }
      }
    }
		catch (JavaModelException e1) 
		{
			// A model failure leaves the list with whatever was gathered so far, and matching
			// continues over those files.
			e1.printStackTrace();
		}	
		IResource result =null;

		Iterator iterator = jdoFiles.iterator();
		while (iterator.hasNext())
		{	
			IResource resource = (IResource)iterator.next();
			// Each file is loaded through the shared model manager, and the first content object
			// is taken as the JDOFile root.
			Resource emfResource = MetadataModelManager.INSTANCE.getResource(resource,true);
	    List list = emfResource.getContents();
	    if (!list.isEmpty())
	    {
	      JDOFile file = (JDOFile) list.get(0);
	      // result is overwritten for every file that has content, whether or not its package
	      // matches. It therefore ends as the last such file examined.
	      result = resource;
	      // An exact match needs both the package name and the simple type name. For example, type
	      // com.acme.Order matches a file holding package com.acme with class Order, and that file
	      // is returned at once.
	      JDOPackage jdoPackage = file.findPackage(type.getPackageFragment().getElementName());
	      if (jdoPackage != null)
	      {
	        result = resource;
	        JDOClass jdoClass = jdoPackage.findClass(type.getElementName());
	      	if (jdoClass != null)
	      	{
	      		result = resource;
	      		return resource;
	      	}
	      }
	    }
	  }
    // With no exact match, getClosest selects the last file with content. Without getClosest, or
    // when no file had content, the result is null.
    if (getClosest && result != null)
      return result;
    else
      return null;	
	}

	/**
	 * Recursively adds every file whose name ends in .jdo beneath the container to jdoFiles,
	 * descending only into folders. If listing one container fails, the error is printed and that
	 * container contributes nothing.
	 */
	private static void internalFindJdoFiles(IContainer container, List jdoFiles) 
	{
		try 
		{
			IResource[] members = container.members();
			for (int i = 0; i < members.length; i++) 
			{
				IResource resource = members[i];
				if ( resource.getType() == IResource.FILE )
				{
					IFile file = (IFile) members[i];
					if ( file.getName().endsWith(".jdo") )
					{
						jdoFiles.add(file);		
					}
				}
				else if ( resource.getType() == IResource.FOLDER )
				{
					internalFindJdoFiles((IContainer)resource, jdoFiles);
				}
			}
		} catch (CoreException e) 
		{
			e.printStackTrace();
		}			
	}
  

   /**
   * 
   * @param javaProject IJavaProject : the java project to deal with
   * @return String : the quoted project relative paths of all jdo files of the project,
   *         skipping the output folders.
   */
  public static String collectAllMetadataFiles(IJavaProject javaProject)
  {
    StringBuffer buffer = new StringBuffer();
    IProject project = javaProject.getProject();
    
    try
    {
      // A workspace path such as "/proj/bin" becomes the project-relative "bin", which is then
      // excluded from the scan. An output at the project root excludes nothing.
      String rootFolder = javaProject.getOutputLocation().removeFirstSegments(1).toString();
      if ( rootFolder.length() == 0 )
      	rootFolder = null;
      // The first pass walks the whole project, pruning only the default output folder.
      collectMetadataFiles(project, rootFolder, buffer );
    
      IPackageFragmentRoot roots[] = javaProject.getPackageFragmentRoots();
      for ( int i=0; i < roots.length; i++)
      {
        // Archive roots have no workspace folders to scan, so only folder roots are considered.
        if ( !roots[i].isArchive())
        {
          IPackageFragmentRoot root = roots[i];
          // collect metadata files in this folder
          IClasspathEntry entry = root.getRawClasspathEntry();
          // Only roots whose classpath entry names its own output location trigger another pass.
          // That pass rescans the whole project, prunes only that output folder, and appends to
          // the same buffer.
          IPath outputFolder = entry.getOutputLocation();
          if (outputFolder== null)
            continue;
          // Drops the project segment so the value compares against project-relative paths; for
          // example, /proj/classes becomes classes.
          outputFolder = outputFolder.removeFirstSegments(1);
          collectMetadataFiles(project, outputFolder.toString(), buffer);
        }
      }
    }
    catch(JavaModelException e)
    {
      // On a model failure the buffer keeps what earlier passes collected.
      e.printStackTrace();
    }
    // The format comes from the three-argument collectMetadataFiles: each path is quoted and
    // followed by a space.
    return buffer.toString();
  }
  
  /**
   * For a currentType return the ouput location of this type. 
   * @param javaProject IJavaProject
   * @param currentType IType
   * @return outputLocation IPath 
   * @throws JavaModelException
   */
  public static IPath getOutputLocationFromPackage(IJavaProject javaProject, IType currentType) 
      throws JavaModelException
  {
  	IPath outputLocation = null;
		// The package fragment's parent is normally its package fragment root. That root's raw
		// classpath entry may carry a folder-specific output location.
		IJavaElement parentQuery = currentType.getPackageFragment().getParent();
		if (parentQuery.getElementType() == IJavaElement.PACKAGE_FRAGMENT_ROOT){
			IPackageFragmentRoot root = (IPackageFragmentRoot)parentQuery;
			IClasspathEntry rawClasspathEntry = root.getRawClasspathEntry();
			outputLocation = rawClasspathEntry.getOutputLocation();
		}
    // Falls back to the project's default output location when the parent is not a root or its
    // entry has no own output location.
    if (outputLocation == null)
    	outputLocation = javaProject.getOutputLocation();
    return outputLocation;
  }
  
  /**
   *  Process the jdo aware classes to find the metadata files needed by them  
   *
   * @param javaProject IJavaProject: the java project to deal with
   * @param classes String list of jdo aware classes to check.
   * @return String : return list of metadata files relevant for the given classes
   */
  public static String collectMetadataFiles( IJavaProject javaProject, String classes)
  {
    // Process list of JDO aware classes
    // --
    StringBuffer buffer = new StringBuffer();
    // Class names are separated by whitespace, so class file paths from a listing can be passed
    // directly.
    StringTokenizer tokenizer = new StringTokenizer(classes);
    // Tracks files already appended, so a metadata file shared by several classes or superclasses
    // appears once.
    HashSet mappingFiles = new HashSet();
    while (tokenizer.hasMoreTokens())
    {
      // A class file path is turned into a qualified name; for example, com/acme/Order.class loses
      // its suffix, then both slash kinds become dots, giving com.acme.Order.
      String qualifiedClassName = tokenizer.nextToken();
      if ( qualifiedClassName.endsWith(".class") )
      {
        qualifiedClassName = 
          qualifiedClassName.substring(0, qualifiedClassName.length() - (".class".length()));
      }
      qualifiedClassName = qualifiedClassName.replace('\\','.');
      qualifiedClassName = qualifiedClassName.replace('/','.');
      try
      {
        // Names that the project cannot resolve to a type contribute nothing and are skipped
        // without a message.
        IType type = javaProject.findType(qualifiedClassName);
        if (type != null)
        {
          IResource resource = MetadataModelManager.INSTANCE.findMetadataFile(type);
	        if (resource != null)  
	        {
	          if (!mappingFiles.contains(resource))
	          {
					    buffer.append(" \""+resource.getProjectRelativePath().toString()+ "\"");
					    mappingFiles.add(resource);
	          }  		    
		      }
  		    
  		    // Do the same for all super classes
  		    IType superClass = JavaCodeHelper.getSuperclass(type);
  		    // Walks the whole superclass chain so that metadata declaring persistent superclasses
  		    // is included as well. The loop ends once JavaCodeHelper.getSuperclass yields null.
  		    while (superClass != null)
  		    {
				  	resource = MetadataModelManager.INSTANCE.findMetadataFile(superClass);
				    if (resource != null)
				    {   				      
              if (!mappingFiles.contains(resource))
              {
                buffer.append(" \""+resource.getProjectRelativePath().toString()+ "\"");
                mappingFiles.add(resource);
              }   		
				    }
  		      superClass = JavaCodeHelper.getSuperclass(superClass);
  		    }	  	  
        }
      }
      catch ( JavaModelException e)
      {
          // A failure on one class is printed, and the remaining tokens are still processed.
          e.printStackTrace();
      }
    }
    // Each entry was appended with a leading space, so the result looks like a space, then
    // "src/a.jdo", a space, "src/b.jdo", and one trailing space. It is a single space when nothing
    // matched.
    buffer.append(" ");
    return buffer.toString();
        
  }

  /**
  * Explore recursively container or folder to find any metadata file
  * for the given target entry. 
  * @param entry IResource
  * @param target String
  * @param exclusiveFolder String
  * @return matchedEntry IResource
  */
  
  protected static IResource findMetadataFile( IResource entry, String target, String exclusiveFolder)
  {
    // base case is 'file'
    // if this is a file just check if name matches target
    if ( ! (entry.getType() == IResource.FOLDER ||
    		entry.getType() == IResource.PROJECT ||
    		entry.getType() == IResource.ROOT))
    {
      // Any resource that is not a folder, project or workspace root is treated as a file. It
      // matches when its last path segment equals target, ignoring case.
      IPath path = entry.getProjectRelativePath();
      if (path != null && path.lastSegment().equalsIgnoreCase( target))
        return entry;
      else 
        return null;
    }
    
    String projectRelativePath = entry.getProjectRelativePath().toString();
    // A container whose project-relative path equals exclusiveFolder, ignoring case, is pruned
    // together with its whole subtree. A null exclusiveFolder matches nothing.
    if ( projectRelativePath.equalsIgnoreCase(exclusiveFolder))
    {
      return null;
    }
  
    IContainer container = (IContainer) entry;
    try
    {
      // Depth-first over the members in the order they are returned. The first match found wins
      // and ends the search.
      IResource[] members = container.members();
      for ( int i=0 ; i<members.length; i++)
      {
        IResource item = findMetadataFile( members[i], target, exclusiveFolder);
        if ( item != null)
          return item;
      }
    }
    catch (CoreException e)
    {
      // A listing failure is printed, and this container then yields no match.
      e.printStackTrace();
    }

    return null;
  }
/**
 * @param entry IResource
 * @param exclusiveFolder String
 * @param buffer StringBuffer
 */
protected static void collectMetadataFiles( IResource entry, String exclusiveFolder, StringBuffer buffer)
{

	// Containers are recursed into, and the excluded folder is pruned the same way
	// findMetadataFile does it.
	if ( entry.getType() == IResource.FOLDER ||
			 entry.getType() == IResource.PROJECT ||
			 entry.getType() == IResource.ROOT)
	{
	  String projectRelativePath = entry.getProjectRelativePath().toString();
	  if ( projectRelativePath.equalsIgnoreCase(exclusiveFolder))
	    return;
	  IContainer container = (IContainer) entry;
	  try
	  {
	    IResource[] members = container.members();
	    for ( int i=0 ; i<members.length; i++)
	    {
	      collectMetadataFiles( members[i], exclusiveFolder, buffer);
	    }
	  }
	  catch (CoreException e)
	  {
	    e.printStackTrace();
	  }
	}
	
  // The extension test runs for every entry, containers included, after any recursion. A match
  // appends the quoted project-relative path plus a space, for example "src/model/package.jdo"
  // followed by a space.
  String extension = entry.getFileExtension();
  if ( extension != null  && extension.equalsIgnoreCase("jdo"))
	{
	  IPath path = entry.getProjectRelativePath();
	  if ( path != null)
		  buffer.append("\"" + path.toString()+ "\" ");
	}
}

protected static void runConfigureWizard(IJavaProject javaProject)
{
  IProject project = javaProject.getProject();
  // Configure the wizard.
  NewMetadataWizard wizard = new NewMetadataWizard();
  StructuredSelection selection = new StructuredSelection(new Object[] { project });
  IWorkbench workbench = EclipseJDOPlugin.getDefault().getWorkbench();
  wizard.init(workbench, selection);
  Shell parent = workbench.getActiveWorkbenchWindow().getShell();
  WizardDialog dialog = new WizardDialog(parent, wizard);
  wizard.setOpenEditor(false);
  // create() runs before getShell() so the shell exists when its title is set.
  dialog.create();
  String title = EclipseJDOPlugin.getResourceString("wizard_page_metadata_window_title");
  dialog.getShell().setText(title);
  if (dialog.open() == Window.OK)
  {
    JDOProjectHelper.addJDONature(javaProject);
  }  
}

public static void removeJDONature(IJavaProject javaProject)
{
	IProject project = javaProject.getProject();
	  try
	  {
	    // Returning early when the nature is absent is what allows the new array to be exactly one
	    // element shorter.
	    if ( !project.hasNature("com.bralevo.eclipse.jdo.jdonature"))
	       return;
        // remove jdo jar
			MainCreationHelper.removeJdoJarToProject(project);
      // remove jdo nature in project description
	    IProjectDescription description = project.getDescription();
	    String[] natures = description.getNatureIds();
	    String [] newNatures = new String[natures.length-1];
	    int m = 0;
	    // Copies every other nature id in order; for example, [com.bralevo.eclipse.jdo.jdonature,
	    // javanature] becomes [javanature].
	    for (int i =0;i < natures.length;i++){
	      if (!natures[i].equals("com.bralevo.eclipse.jdo.jdonature"))
	      	newNatures[m++] = natures[i];
	    }
	    description.setNatureIds( newNatures);
	    project.setDescription(description,null);
	  }
	  catch (CoreException e)
	  {
	    // A failure while removing the jar or rewriting the description is reported in an error
	    // dialog and printed.
	    MessageDialog.openError(EclipseJDOPlugin.getShell(), 
	    		                     "Error", 
	        EclipseJDOPlugin.getFormattedString("Project.unexpected.error.description",
	        EclipseJDOPlugin.getResourceString("Operation.remove.JDONature")));
	    e.printStackTrace();
	  }
}

public static void addJDONature(IJavaProject javaProject)
{
  IProject project = javaProject.getProject();
  try
  {
    // A project without the Java nature gets an error dialog and is left unchanged.
    if ( !project.hasNature(JavaCore.NATURE_ID))
    {
      MessageDialog.openError(EclipseJDOPlugin.getShell(), 
    		  "Error", 
    		  EclipseJDOPlugin.getFormattedString("Project.nature.notJDTNature.description",project.getName()));
      
      return;
    }
    
    // Projects that already have the nature are left as they are, so their stored properties are
    // not reset.
    if ( project.hasNature("com.bralevo.eclipse.jdo.jdonature"))
       return;
    
    // To add the new nature
    IProjectDescription description = project.getDescription();
    String[] natures = description.getNatureIds();
    String [] newNatures = new String[natures.length+1];
    // The JDO nature goes first and the existing ids shift right by one; for example, [javanature]
    // becomes [com.bralevo.eclipse.jdo.jdonature, javanature].
    System.arraycopy(natures, 0, newNatures, 1, natures.length);
    newNatures[0] = "com.bralevo.eclipse.jdo.jdonature";
    description.setNatureIds( newNatures);
    project.setDescription(description,null);
  }
  catch (CoreException e)
  {
    MessageDialog.openError(EclipseJDOPlugin.getShell(), 
    		"Error", 
    		EclipseJDOPlugin.getFormattedString("Project.unexpected.error.description",
    		EclipseJDOPlugin.getResourceString("Operation.add.JDONature")));
    e.printStackTrace();
    // A failed description update stops here, before the properties, the jar or the dialog are
    // touched.
    return;
  }

  // Seeding properties, adding the jar and showing the property dialog happen only after the
  // nature has been saved.
  initializeProjectProperty(javaProject);
// add jdo jar
	MainCreationHelper.setJdoJarToProject(project);

  runProperty(project);
}
public static void runProperty(IProject project)
{
  Shell activeShell = EclipseJDOPlugin.getShell();
  // Minimal provider that just stores one selection. Adding and removing listeners do nothing.
  ISelectionProvider selectionProvider = new ISelectionProvider (){
    public void addSelectionChangedListener(ISelectionChangedListener listener){}
    ISelection selection;
    public ISelection getSelection()
    {
	    return selection; 
	  }
    public void removeSelectionChangedListener(
      ISelectionChangedListener listener){}
    public void setSelection(ISelection selection)
    {
      this.selection = selection;
    }
  };
  StructuredSelection selection = new StructuredSelection(new Object[]{project});
  selectionProvider.setSelection(selection);
  
  // The action reads the provider's selection, so the selection must be set first. The action then
  // opens the property dialog for the project.
  PropertyDialogAction action = new PropertyDialogAction(activeShell,selectionProvider);
  action.run();
}

public static void initializeProjectProperty(IJavaProject javaProject)
{
  try
  {
    IProject project = javaProject.getProject();
    // Seeds persistent properties from the resolved driver: auto-enhancement, driver id and
    // verbose option. Show-launch is set to false and the input folder to an empty value.
    DriverConfiguration config = getDefaultConfig(project);
    setAutoEnhancement(project,config.isAutoBuild());
    setEnhancerId(project,config.getId());
    setShowLaunch(project,false);
    setVerboseOption(project, config.getVersboseOption());
    // If an earlier write throws, this and any later writes are skipped and the exception is not
    // reported.
    setInputFolder(project,"");
  }
  catch ( CoreException e)
  {
  }
}

public static boolean isShowLaunch(IProject project)
{
  try
  {
    String showLaunchString = project.getPersistentProperty(QnShowLaunch);
    // A stored value parses as true only when it equals true, ignoring case. A missing property or
    // a read failure yields false.
    if (showLaunchString != null){
      Boolean res = new Boolean(showLaunchString);  
      return res.booleanValue();
    }
  }
  catch(CoreException e)
  {
    e.printStackTrace();
  }
  return false;
}

public static boolean isShowLaunch(IJavaProject javaProject) throws CoreException
{
  IProject project = javaProject.getProject();
  return isShowLaunch(project);
}


public static boolean isEnableEnhancerView(IProject project) throws CoreException
{
  try
  {
    // Same parsing as isShowLaunch: a missing value or a read failure gives false.
    String enableEnhancerViewString = project.getPersistentProperty(QnEnableEnhancerView);
    if (enableEnhancerViewString != null){
      Boolean res = new Boolean(enableEnhancerViewString);  
      return res.booleanValue();
    }
  }
  catch(CoreException e)
  {
    e.printStackTrace();
  }
  return false;
}

public static void setEnableEnhancerView(IProject project,boolean value) throws CoreException
{
  // Booleans are stored as the strings true or false, so the getters can parse them back.
  project.setPersistentProperty(QnEnableEnhancerView, value?"true":"false");
}

public static void setShowLaunch(IProject project,boolean value) throws CoreException
{
  project.setPersistentProperty(QnShowLaunch, value?"true":"false");
}

public static void setShowLaunch(IJavaProject javaProject,boolean value) throws CoreException
{
  IProject project = javaProject.getProject();
  setShowLaunch( project,value);
}

public static boolean isAutoEnhancement(IProject project) throws CoreException
{
  // A missing value reaches the Boolean constructor as null, which gives false. Unlike
  // isShowLaunch, read failures propagate to the caller.
  String autoEnhancementString = project.getPersistentProperty(QnAutoEnhancement);
  Boolean res = new Boolean(autoEnhancementString);
  return res.booleanValue();
}

public static void setAutoEnhancement(IProject project,boolean value) throws CoreException
{
  project.setPersistentProperty(QnAutoEnhancement, value?"true":"false");
}

public static String getEnhancerClassName(IProject project) throws CoreException
{
  DriverConfiguration config = getDefaultConfig(project);
  return config.getEnhancerClassName();
}

public static EnhanceRunner getEnhanceRunner(IProject project)
{
  try
  {
    DriverConfiguration config = getDefaultConfig(project);
    // If the configuration cannot be resolved, the error is printed and null is returned.
    return config.getEnhanceRunner();
  }
  catch (CoreException e)
  {
    e.printStackTrace();
    return null;
  }
}
public static String getEnhancerName(IProject project) throws CoreException
{
  DriverConfiguration config = getDefaultConfig(project);
  return config.getName();
}

/**
 * The value stored by setExtensionVendor; until one is stored, the driver configuration's.
 */
public static String getExtensionVendor(IProject project) throws CoreException
{
  String vendor = project.getPersistentProperty(QnExtensionsVendor);
  if (vendor != null)
    return vendor;
  DriverConfiguration config = getDefaultConfig(project);
  return config.getExtensionConfig();
}

public static void setExtensionVendor(IProject project,String vendor) throws CoreException
{
  project.setPersistentProperty(QnExtensionsVendor, vendor);
}

public static String getEnhancerId(IProject project) throws CoreException
{
  DriverConfiguration config = getDefaultConfig(project);
  return config.getId();
}

public static DriverConfiguration getDefaultConfig(IProject project) throws CoreException
{
  // Lookup order is the stored driver id, when it is set and the registry knows it, then the
  // user's default driver from the plugin. An id with no registered driver falls back without
  // notice.
  String configurationId = project.getPersistentProperty(QnEnhancerId);
  DriverConfiguration config = null;
  if (configurationId != null) 
  {
    config = JDODriverRegistry.getDriver(configurationId);
    if (config != null)
      return config;
  }
  config = EclipseJDOPlugin.getDefault().getUserDefaultJDODriver();
  return config;
}

public static void setEnhancerId(IProject project,String enhancerId) throws CoreException
{
  // getDefaultConfig reads this stored id, so changing it switches every driver-derived getter for
  // this project.
  project.setPersistentProperty(QnEnhancerId, enhancerId);
}

public static String getDriverEnhancerJar(IProject project) throws CoreException
{
  DriverConfiguration config = getDefaultConfig(project);
  return config.getDriverEnhancerJar();
}

public static String getJDOJar(IProject project) throws CoreException
{
  DriverConfiguration config = getDefaultConfig(project);
  return config.getDriverJDOJar();
}

public static String getPrefixMetadata(IProject project) throws CoreException
{
  DriverConfiguration config = getDefaultConfig(project);
  return config.getPrefixMetadata();
}

public static String getPrefixClass(IProject project) throws CoreException
{
  DriverConfiguration config = getDefaultConfig(project);
  return config.getPrefixClass();
}

public static String getInputFolder(IProject project) throws CoreException
{
  // A missing value reads as an empty string, so callers need no null check.
  String result = project.getPersistentProperty(QnInputFolder);
	if (result == null)
		result = "";
  return result;
}

public static void setInputFolder(IProject project,String inputFolder) throws CoreException
{
  project.setPersistentProperty(QnInputFolder, inputFolder);
}

public static String getPMFactory(IProject project) throws CoreException
{
  DriverConfiguration config = getDefaultConfig(project);
  // A null from the driver is normalised to an empty string.
  String result = config.getPMFactory();
  if (result == null)
    result = "";
  return result;
}

public static JDOCompilant getJDOCompilant(IProject project) throws CoreException
{
  DriverConfiguration config = getDefaultConfig(project);
  return config.getJDOCompliant();  
}

public static boolean isJDO101Compliant(IProject project) throws CoreException
{
  DriverConfiguration config = getDefaultConfig(project);
  JDOCompilant result = config.getJDOCompliant();  
  // A driver that declares no compliance counts as not compliant with JDO_101_LITERAL.
  if (result == null)
    return false;
  return result.isCompliant(JDOCompilant.JDO_101_LITERAL);
}

public static String getMetadataDocType(IProject project) throws CoreException
{
  DriverConfiguration config = getDefaultConfig(project);
  String result = config.getMetadataDocType();
  if (result == null)
    result = "";
  return result;
}

public static String getVerboseOption(IProject project) throws CoreException
{
  // A missing value reads as an empty string.
  String result = project.getPersistentProperty(QnVerboseOption);
  if (result == null)
    result = "";
  return result;
}

public static void setVerboseOption(IProject project,String option) throws CoreException
{
  project.setPersistentProperty(QnVerboseOption, option);
}

public static void setEnableVerbose(IProject project,boolean value) throws CoreException
{
  project.setPersistentProperty(QnEnableVerbose, value?"true":"false");
}

public static boolean isEnableVerbose(IProject project) throws CoreException
{
  String enableVerboseString = project.getPersistentProperty(QnEnableVerbose);
  // Same parsing as isAutoEnhancement: an absent value means false, and read failures propagate.
  Boolean res = new Boolean(enableVerboseString);
  return res.booleanValue();
}

public static String[] getOtherJars(IProject project) throws CoreException
{
  DriverConfiguration config = getDefaultConfig(project);
  return config.getJars();
}

public static String findMetadataDocType(Resource resource)
{
  URI uri= resource.getURI();
  String rp = uri.path();
  // The URI path is expected to start with /resource; for example, /resource/proj/model/a.jdo
  // becomes /proj/model/a.jdo, a workspace path that findMember can resolve.
  rp = rp.substring("/resource".length());
  IWorkspaceRoot root = EclipseJDOPlugin.getWorkspace().getRoot();
  IResource rc = root.findMember(rp);
  // When the member exists, its project's driver decides the doc type. Otherwise, or after a read
  // failure, the workspace preference value is returned.
  if (rc != null){
    IProject prj = rc.getProject();
    try
    {
      return getMetadataDocType(prj);
    }
    catch (CoreException e)
    {
      e.printStackTrace();
    }
  }
  return EclipseJDOPlugin.getDefault().getPreferenceStore().getString(IEclipseJDOConstants.PREF_METADATA_DOC_TYPE);
} 
  
}
