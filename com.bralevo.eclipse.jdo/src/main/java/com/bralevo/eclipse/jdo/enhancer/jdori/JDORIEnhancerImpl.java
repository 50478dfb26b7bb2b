package com.bralevo.eclipse.jdo.enhancer.jdori;

import com.bralevo.eclipse.jdo.EclipseJDOLogger;
import com.bralevo.eclipse.jdo.EclipseJDOPlugin;
import com.bralevo.eclipse.jdo.enhancer.StreamListener;
import com.bralevo.eclipse.jdo.exceptions.EnhancementException;
import com.bralevo.eclipse.jdo.metadata.MetadataModelManager;
import com.bralevo.eclipse.jdo.project.JDOProjectHelper;
import com.bralevo.eclipse.jdo.ui.viewpart.EnhancerView;

import java.text.StringCharacterIterator;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.launching.IJavaLaunchConfigurationConstants;
import org.eclipse.jdt.launching.IRuntimeClasspathEntry;
import org.eclipse.jdt.launching.JavaRuntime;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.internal.Workbench;

/**
 * Class that manage enhancement
 *
 */
public class JDORIEnhancerImpl {
	static String fileSeparator = System.getProperty("file.separator");
	
	public static final String JDO_PROCESS = "jdo.process";
	
	private String jdoDriverPath = "";
	private String enhancerMain = "com.sun.jdori.enhancer.Main";
	private String prefixMetadata = "";
	private String prefixClasses =  "";
	private String inputFolder = "";
	private boolean showLaunch    = false;
	private String verboseOption = "";
	private String projectName  = "";
	
	private IProject project;
	private String[] otherJars;
	//	the last list of modified or added classes
	private HashSet allLastClassesSelected = new HashSet();
	
	//	true : do a full enhancement -> all classes
	private boolean fullEnhance = false;
	
	ILaunch launche;

	public JDORIEnhancerImpl(IProject project) {
		projectName = project.getName();
		this.project = project;
		
		try {
			//	retrieve properties
			jdoDriverPath = JDOProjectHelper.getDriverEnhancerJar(project);
			prefixMetadata = JDOProjectHelper.getPrefixMetadata(project);
			prefixClasses = JDOProjectHelper.getPrefixClass(project);
			inputFolder = JDOProjectHelper.getInputFolder(project);
			// Stored as a workspace path; the enhancer runs outside the workspace and needs the
			// folder's file-system path.
			IResource folder = inputFolder.equals("") ? null : ResourcesPlugin.getWorkspace().getRoot().findMember(inputFolder);
			if (folder != null)
				inputFolder = folder.getLocation().toOSString();
			otherJars = JDOProjectHelper.getOtherJars(project);
			showLaunch = JDOProjectHelper.isShowLaunch(project);
			verboseOption = JDOProjectHelper.getVerboseOption(project);
		} catch (CoreException ce) {
			// Nulling enhancerMain and jdoDriverPath makes enhance() return without launching.
			// inputFolder stays "" and otherJars stays null.
			ce.printStackTrace();
			//	to not launch enhancement
			enhancerMain = null;
			jdoDriverPath = null;
			prefixMetadata = null;
			prefixClasses = null;
			showLaunch = false;
		}
	}

	public String getJdoDriverPath() {
		return jdoDriverPath;
	}
	
	public void setJdoDriverPath(String jdoDriverPath) {
		this.jdoDriverPath = jdoDriverPath;
	}
	
	
	public void exceptionHandle(Exception e) {
		e.printStackTrace();
	}
	
	public IProject getProject() {
		return project;
	}
	
	public String getEnhancerMain() {
		return enhancerMain;
	}
	
	public void setEnhancerMain(String enhancerMain) {
		this.enhancerMain = enhancerMain;
	}
	
	
	public String getPrefixClass() {
		return prefixClasses;
	}
	
	public String getPrefixJdo() {
		return prefixMetadata;
	}

	//*************************************************************************
	// Getter methods
	//*************************************************************************
	/**
	 * @return inputFolder
	 */
	public String getInputFolder() {
		return inputFolder;
	}

	/**
	 * @return otherJars
	 */
	public String[] getOtherJars() {
		return otherJars;
	}
	
	//*************************************************************************
	// Enhancement methods
	//*************************************************************************
	/**
	 * launch the Lauch : <BR />
	 * add jdo binary output and the classes modified in the command line <BR/>
	 * call the doEnhance() method asynchronously
	 */
	public void enhance(Collection classesForEnhancement) {
		//	if no enhancer for this project -> not JDO Project
		if((enhancerMain == null) || (jdoDriverPath == null)) {
			return;
		}
		else {
			if(enhancerMain.equals("") || jdoDriverPath.equals("")) {
				return;
			}
		}
		
		//	add classes into the list
		if(! fullEnhance) {
			if(classesForEnhancement == null) {
				fullEnhance = true;
			} else {
				allLastClassesSelected.addAll(classesForEnhancement);
			}	
		}
		
		//	the enhancement is launch
		Workbench.getInstance().getDisplay().asyncExec(new Runnable() {
		
			public void run() {
				doEnhance();
			}
		
		});
	}
	
	/**
	 * do enhancement
	 */
	private void doEnhance() {

		char fileSeparatorChar;
		String pathSeparator;
		
		// creation of the complete command line 
		String enhancerCommandLine = verboseOption + " ";
		enhancerCommandLine += " " + prefixClasses + " ";

		// retrieve the support path separatode
		pathSeparator = System.getProperty("path.separator");
		fileSeparatorChar = System.getProperty("file.separator").charAt(0);
		
		//	contains all the classes indexed by their source location
		Map ouputsClasses = null;
		String metadataFiles = null;

		try {
			if(JDOProjectHelper.isJDO101Compliant(getProject())) {
				// JDO1.0.1 compliance
				String option = " -s .";
				String allJars = getClassPath();
				if (allJars != null) {
					option += pathSeparator + allJars;
				}
				enhancerCommandLine += option + " ";
			}
			
			// no input folder specified
			if (inputFolder.equals("")) {
				if(fullEnhance) {
					//Standard enhancement
					metadataFiles = JDOProjectHelper.collectAllMetadataFiles(JavaCore.create(getProject()));
					//get all class to enhance by their containing elements
					ouputsClasses = getAllClassToEnhance();
					if(ouputsClasses.isEmpty()) {
						return;
					}
				}
			}
			// an input folder is specified
			else {
				// With an input folder the enhancer gets that quoted folder instead of class
				// files.
				enhancerCommandLine += " \"" + inputFolder + "\"";
			}
			
			// The map is only built for a full enhancement with no input folder. Otherwise the
			// recorded class set is used.
			if(ouputsClasses != null) {
				Iterator srcIterator = ouputsClasses.entrySet().iterator();
				
				while(srcIterator.hasNext()) {
					Map.Entry entry = (Map.Entry)srcIterator.next();
					IPackageFragmentRoot rootFrag = (IPackageFragmentRoot)entry.getKey();
					StringBuffer classesBuffer = (StringBuffer)entry.getValue();
					String classesToEnhance = classesBuffer.toString();
					
					//	no metadata collected in JDO1.0.1 compliance
					if(JDOProjectHelper.isJDO101Compliant(getProject())) {
						metadataFiles = null;
					}
					else {
						//	 collect it for all meta-data
						if(metadataFiles == null) {
							// Metadata is collected from the first root's classes and reused for
							// later roots. An empty result ends the whole run.
							metadataFiles = getMetadataFiles(classesToEnhance);
							if(isEmpty(metadataFiles)) {
								// Returning here skips the reset of fullEnhance below.
								return;
							}
						}
					}
					
					// get the output location for the class path (look ouput location in classpath entry)
					IClasspathEntry classpathEntry = rootFrag.getRawClasspathEntry();	
					// The classpath entry's own output folder is used first, falling back to the
					// project's default output.
					IPath outputLocation = classpathEntry.getOutputLocation();
					if(outputLocation == null) {
						IJavaProject javaProject = rootFrag.getJavaProject();
						outputLocation = javaProject.getOutputLocation();
					}
					
					performEnhance(enhancerCommandLine, 
								convertToAbsoluteFile(metadataFiles) + " " + classesToEnhance,
								outputLocation);
				}
			}
			else {
				IJavaProject javaProject = JavaCore.create(project);
				
				// for each changed element
				Iterator classesIterator = allLastClassesSelected.iterator();
				String classesStr = "";
				while (classesIterator.hasNext()) {
					String element = (String) classesIterator.next();
					
					// classesStr keeps growing, so each launch gets every class seen so far. For
					// example, "a/B.class" and then "a/C.class" make the second launch receive
					// "a/B.class a/C.class ".
					classesStr += element + " ";
					
					if(JDOProjectHelper.isJDO101Compliant(getProject())) {
						metadataFiles = null;
					}
					else {
						// acquisition of all the meta-data with the space separator
						if(metadataFiles == null) {
							metadataFiles = getMetadataFiles(classesStr);
							if(isEmpty(metadataFiles)) {
								return;
							}
						}
					}
					
					//	extract the qualified class name
					String qualifiedClassName = element.replace(fileSeparatorChar, '.').substring(0, element.length() - 6);
					IType type = javaProject.findType(qualifiedClassName);
					//	check if it valid
					if(type != null) {	
						IResource metadataFile = JDOProjectHelper.getMetadataFromJavaType(type, false);
						//	at least one element of the class is an persistence class
						if(metadataFile != null) {
							IPath outputLocation = JDOProjectHelper.getOutputLocationFromPackage(javaProject, type);
							performEnhance(enhancerCommandLine, 
									convertToAbsoluteFile(metadataFiles) + " " + classesStr, 
									outputLocation);
						}
					}
				}
			}
		} catch (Exception e) {
			exceptionHandle(e);
		}
		
		// Reached only when the try block finishes or throws, not after the early returns above.
		fullEnhance = false;
	}
	/**
	 * Check if the String is empty
	 */
	protected boolean isEmpty(String string) {
		// A string that holds only whitespace counts as empty.
		StringTokenizer tokenizer = new StringTokenizer(string);
		return !tokenizer.hasMoreTokens();
	}

	/**
	 * Convert the string in argument in a list of string <BR/>
	 * such as each string are in absolute file 
	 * @param files
	 */
	protected String convertToAbsoluteFile(String files) {
		// Each token, quoted or not, becomes a quoted absolute path under the project location.
		// "src/a.jdo" becomes " \"<project location>/src/a.jdo\"", and null gives "".
		if (files == null) {
			return "";
		}
		StringBuffer buffer = new StringBuffer();
		IPath projectLocaltion = getProject().getLocation();
		StringTokenizer tokenizer = new StringTokenizer(files);
		while (tokenizer.hasMoreTokens()) {
			String file = tokenizer.nextToken().replace("\"", "");
			buffer.append(" \"" + projectLocaltion.append(file).toString() + "\"");			
		}
		return buffer.toString();
	}
	
	/**
	 * Perform enhancement for the sources in argument <BR/>
	 * <li>create a Launch Configuration     
	 * <li>add Jdo output in the config
	 * <li>call the main of the Enhancer Class
	 * @param enhancerCommandLine
	 * @param classesForEnhancement
	 * @param outputLocation
	 * @throws EnhancementException
	 */
	public void performEnhance(String enhancerCommandLine, String classesForEnhancement, IPath outputLocation) throws EnhancementException {
		
		IJavaProject jp = JavaCore.create(project);
		
		try {
			// Completes the argument order: verbose option, class prefix, optional "-s" path,
			// optional input folder, then metadata prefix, metadata files outside JDO 1.0.1
			// compliance, and class files.
			enhancerCommandLine += " " + prefixMetadata + " " + classesForEnhancement;
			
			ILaunchManager lm = DebugPlugin.getDefault().getLaunchManager();
			ILaunchConfigurationType ljt = lm.getLaunchConfigurationType(IJavaLaunchConfigurationConstants.ID_JAVA_APPLICATION);
			//figure the name of the launch configuration
			String launchName = "JDO_GLA" + projectName;
					
			ILaunchConfigurationWorkingCopy wc = ljt.newInstance(null, launchName);
			
			wc.setAttribute(IJavaLaunchConfigurationConstants.ATTR_MAIN_TYPE_NAME, enhancerMain);
			wc.setAttribute(IJavaLaunchConfigurationConstants.ATTR_PROGRAM_ARGUMENTS, enhancerCommandLine);
			wc.setAttribute(IJavaLaunchConfigurationConstants.ATTR_PROJECT_NAME, projectName);
			// Drops the first segment of the workspace output path, which is the project name.
			// "/proj/bin" becomes "<project location>/bin".
			wc.setAttribute(IJavaLaunchConfigurationConstants.ATTR_WORKING_DIRECTORY, project.getLocation().append(outputLocation.removeFirstSegments(1)).toOSString());
			// Turns off the default classpath so that only the list from getClassPathList is used.
			wc.setAttribute(IJavaLaunchConfigurationConstants.ATTR_DEFAULT_CLASSPATH, false);
			wc.setAttribute(IJavaLaunchConfigurationConstants.ATTR_CLASSPATH, getClassPathList());
			//	Save the configuration file
			ILaunchConfiguration configObject = wc;
			// The configuration is written to disk only when show-launch is on. Otherwise the
			// unsaved working copy is launched directly.
			if(JDOProjectHelper.isShowLaunch(jp)) {
				configObject = wc.doSave();
			}
			
			String text = "Project " + projectName + " will be enhanced with " + EclipseJDOLogger.LINE_SEPARATOR + enhancerCommandLine + EclipseJDOLogger.LINE_SEPARATOR;
			text += "additional jars : " + EclipseJDOLogger.LINE_SEPARATOR; 
			if(otherJars != null) {
				for(int i = 0; i < otherJars.length; i ++) {
					text += otherJars[i] + EclipseJDOLogger.LINE_SEPARATOR;
				}
			}
			EclipseJDOPlugin.getDefault().getLog().log(new Status(Status.INFO, "com.bralevo.eclipse.jdo", Status.OK, text, null));
						
			launche = configObject.launch("run", new NullProgressMonitor());

			IProcess[] processes = launche.getProcesses();
			// The Enhancer view, when the project asks for it, gets what each process prints.
			boolean toView = JDOProjectHelper.isEnableEnhancerView(project);
			for (int i = 0; i < processes.length; i++) {
				StreamListener out = new StreamListener();
				StreamListener err = new StreamListener();
				if (toView) {
					processes[i].getStreamsProxy().getOutputStreamMonitor().addListener(out);
					processes[i].getStreamsProxy().getErrorStreamMonitor().addListener(err);
				}
				try {
					// The caller runs on the display thread through asyncExec, so this polling
					// keeps handling the display's events until every enhancer process has
					// terminated.
					Display display = Display.getCurrent();
					while(! processes[i].isTerminated()) {
						//	sleep some time	when no event is waiting
						if (display == null || !display.readAndDispatch())
							Thread.sleep(50); 
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				EnhancerView view = toView ? EnhancerView.getEnhancerView() : null;
				if (view != null) {
					String errors = err.getStreamContent();
					view.setEnhancerTextText(out.getStreamContent() + errors, errors.length() > 0);
				}
			}
		
		} catch (CoreException ce) {
			MessageDialog.openError(EclipseJDOPlugin.getShell(), EclipseJDOPlugin.getResourceString("Dialog.error.title"), ce.getMessage());
			ce.printStackTrace();
		}
	}
	
	public String getMetadataFiles(String classesForEnhancement) {
		return JDOProjectHelper.collectMetadataFiles(JavaCore.create(getProject()), classesForEnhancement);
	}
	
	//*************************************************************************
	// Private methods
	//*************************************************************************
	/**
	 * Build a memento entry definition
	 * @param arg argument to integrate the memento in XML format in the config. file
	 * @return the memento XML definition
	 */
	private String createMemento(final String arg) {
		return "<runtimeClasspathEntry externalArchive=\"" + arg + "\"" + " path=\"3\" type=\"2\"/>";
	}

	/**
	 * Add all the path that compose the Eclipse Class path
	 * @return ClassPath of the Eclipse Project
	 */
	private String getClassPath() {
		String pathSeparator = System.getProperty("path.separator");
		StringBuffer buffer = new StringBuffer();
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		try {
			IJavaProject javaProject = JavaCore.create(getProject());
			// Resolving replaces variable and container entries with library and project entries,
			// so only those two kinds are emitted.
			IClasspathEntry[] entries = javaProject.getResolvedClasspath(true);
			boolean isFirst = true;
			
			for(int i = 0; i < entries.length; i++) {
				IClasspathEntry entry = entries[i];
				IPath path = entry.getPath();
				switch (entry.getEntryKind()) {
					case IClasspathEntry.CPE_SOURCE :
						break;
					case IClasspathEntry.CPE_LIBRARY :
						// Entries are quoted and joined by the platform path separator, with no
						// separator before the first one.
						if(!isFirst) buffer.append(pathSeparator);
						buffer.append('"');
						// A library inside the workspace is mapped to its file-system location. A
						// path that is not found is used as an external path.
						IResource resource = root.findMember(path);
						if (resource != null) { // internal target
							path = resource.getLocation();
						}
						// else external library path
						buffer.append(path.toOSString());
						buffer.append('"');
						isFirst = false;
						break;
					case IClasspathEntry.CPE_VARIABLE :
						break;
					case IClasspathEntry.CPE_CONTAINER :
						break;
					case IClasspathEntry.CPE_PROJECT :
						if (path.segmentCount() > 0) {
							if(!isFirst) buffer.append(pathSeparator);
							buffer.append('"');
							String projectName = path.segment(0);
							IProject entryProject = getProject().getWorkspace().getRoot().getProject(projectName);
							IJavaProject entryJavaProject = JavaCore.create(entryProject);
							IPath outputPath = entryJavaProject.getOutputLocation();
							// Uses the referenced project's output folder. "/other/bin" becomes
							// "<other location>/bin".
							outputPath = outputPath.removeFirstSegments(1); // project relative bin
							outputPath = entryProject.getLocation().append(outputPath);
							buffer.append(outputPath.toOSString());
							buffer.append('"');
							isFirst = false;
						}
						break;
				}
			}
		} catch (CoreException ce) {
			ce.printStackTrace();
		}
		return buffer.toString();
	}
	
	/**
	 * Construction of a list containing all the XML description of the archive
	 * that must be in the list classpath
	 * @return list of JAR for the configuration
	 */
	private List getClassPathList() {
		
		List list = new LinkedList();
		
		try {
			// Order: driver jar, then the other jars, then the JRE container. A CoreException
			// leaves the entries that were not added yet out of the list.
			String driverMemento = createMemento(jdoDriverPath);
			// The driver entry goes through JavaRuntime and back to a memento. The other jars are
			// added as raw XML strings.
			IRuntimeClasspathEntry driverEntry = JavaRuntime.newRuntimeClasspathEntry(driverMemento);
			list.add(driverEntry.getMemento());
			
			//other elements
			if(otherJars != null) {
				for(int i = 0; i < otherJars.length; i ++) {
					list.add(createMemento(otherJars[i]));
				}
			}
			
			//the JRE lib is always needed 
			list.add("<runtimeClasspathEntry containerPath=\"org.eclipse.jdt.launching.JRE_CONTAINER\" path=\"2\" sourceRootPath=\"\" type=\"4\"/>");
		} catch (CoreException ce) {
			ce.printStackTrace();
		}
		return list;
	}
	
	/**
	 * @param files files relative path
	 * @return a String for classes to enhance
	 */
	public String getAllClassToEnhance(String files) throws EnhancementException {
		StringBuffer buffer = new StringBuffer();
		
		// Each whitespace-separated file is handed to the metadata manager, which appends its
		// classes to the shared buffer.
		StringTokenizer tokenizer = new StringTokenizer(files);
		while (tokenizer.hasMoreTokens()) {
			MetadataModelManager.INSTANCE.collectAllClass(tokenizer.nextToken(), buffer);
		}
		return buffer.toString();
	}
	
	/**
	 * Collect all classes of the project's source package fragment roots
	 * @return a map from each package fragment root to the list of its classes <BR />
	 * each list is as folowing : <BR />
	 *	<li>It contains : xxxx.class xxxxx.class
	 */
	public Map getAllClassToEnhance() {
		IProject project = getProject();
		//contains the list of all the classes indexed by source location
		Map map = new HashMap();

		try {
			IJavaProject javaProject = JavaCore.create(project);

			IPackageFragmentRoot[] packageFragmentRoots = javaProject.getPackageFragmentRoots();
			
			for(int i = 0; i < packageFragmentRoots.length; i ++) {
				IPackageFragmentRoot root = packageFragmentRoots[i];
				// Archive roots are skipped, so classes inside jars are never listed.
				if (! root.isArchive()) {
					IJavaElement[] allRootChildren = root.getChildren();
					
					Vector packages = new Vector();
					
					for (int j = 0; j < allRootChildren.length; j++) {
						IJavaElement element = allRootChildren[j];
						if (element.getElementType() == IJavaElement.PACKAGE_FRAGMENT) {
							packages.add(element);
						}
					}
					
					Iterator packagesIterator = packages.iterator();
					StringBuffer buffer = new StringBuffer();
					// Every source root gets a buffer, even if it stays empty. doEnhance only
					// checks whether the map itself is empty.
					map.put(root, buffer);

					while (packagesIterator.hasNext()) {
						IPackageFragment currentpackage = (IPackageFragment) packagesIterator.next();
						// skip packages that don't contain java resources
						if (!currentpackage.containsJavaResources()) {
							continue;
						}
						if(currentpackage.getKind() == IPackageFragmentRoot.K_SOURCE) {
							String packageName = currentpackage.getElementName();
							if (packageName != "") {
								ICompilationUnit[] units = currentpackage.getCompilationUnits();
								for (int k = 0; k < units.length; k++) {
									ICompilationUnit unit = units[k];	
									// Adds one entry per compilation unit, named after its file.
									// Foo.java in com.x gives "com/x/Foo.class " on a '/'
									// platform.
									buffer.append(getFormatedString(packageName) + fileSeparator + extractClassName(unit.getElementName()) + ".class ");
								}
							}
						}
					}
				}
			}
		} catch (JavaModelException e) {
			e.printStackTrace();
		}
		return map;
	}
	
	/**
	 * @return correct file string
	 */
	private String getFormatedString(String s) {
		// Replaces each dot with the file separator, so "com.x" becomes "com/x".
		StringCharacterIterator ite = new StringCharacterIterator(s);
		String out = "";
		for(char c = ite.first(); c != ite.DONE; c = ite.next()) {
			if(c == '.') {
				out += fileSeparator;
			}
			else {
				out += c;
			}
		}
		return out;
	}
	
	/**
	 * Extract the class name from a java file
	 */
	public String extractClassName(String elementName) {
		// Only a ".java" suffix is removed: "Foo.java" becomes "Foo", and other names are returned
		// unchanged.
		if(elementName.endsWith(".java")) {
			elementName = elementName.substring(0, elementName.lastIndexOf('.'));
		}
		return elementName;
	}
}
