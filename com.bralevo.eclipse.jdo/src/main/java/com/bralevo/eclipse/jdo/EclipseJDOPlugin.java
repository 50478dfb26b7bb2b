/*
 * Acts as the Eclipse UI plugin activator, keeping the single live instance in a static field so
 * the static helpers can reach the message bundle, bundle entries and preference store.
 * Construction loads the messages bundle and builds a debug listener. start then attaches a log
 * listener that writes jdo.log in the plugin state location, registers the debug listener and
 * instantiates every initFeature contribution. stop detaches both listeners again. The driver
 * getters read a driver id from the preference store and resolve it through JDODriverRegistry,
 * falling back from the user value to the default value and then to an exception.
 */
package com.bralevo.eclipse.jdo;

import com.bralevo.eclipse.jdo.driver.DriverConfiguration;
import com.bralevo.eclipse.jdo.driver.JDODriverRegistry;
import com.bralevo.eclipse.jdo.enhancer.DebugEventSetListener;
import com.bralevo.eclipse.jdo.enhancer.ResourceChangeReporter;
import com.bralevo.eclipse.jdo.exceptions.NoDefaultDriverConfigurationException;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The main plugin of EclipseJDO
 */
public class EclipseJDOPlugin extends AbstractUIPlugin {

	/**
	 * Assigned in init during construction; static helpers that call getDefault() dereference it,
	 * so they need a constructed plugin.
	 */
	private static EclipseJDOPlugin plugin;
	
	/**
	 * Null when the messages bundle cannot be found; lookups then hand back their keys unchanged.
	 */
	private ResourceBundle resourceBundle;
	
	/**
	 * Created in start; stop removes this same instance from the log.
	 */
	private EclipseJDOLogger jdoLogger; 

    /**
     * Built once here so that the add in start and the remove in stop pass the same object; a
     * fresh instance would not match the registered one.
     */
    private DebugEventSetListener debugListener;

	/**
	 * The constructor of plugin
	 */
	public EclipseJDOPlugin() {
		super();
		init();
	}

	/**
	 * Initializes the shared instance, the resource bundle
	 * and the debug event listener.
	 */
	protected void init(){
		plugin = this;
		try {
			// The base name resolves to messages.properties in the com/bralevo/eclipse/jdo
			// package, with locale variants such as messages_de.properties chosen by the default
			// locale.
			resourceBundle = ResourceBundle.getBundle("com.bralevo.eclipse.jdo.messages",
													  Locale.getDefault());
		} catch (MissingResourceException x) {
			resourceBundle = null;
		}
        debugListener = new DebugEventSetListener();
	}
	
	/**
	 * check for extension point defining some feature to init
	 */
	private void checkInitFeatures(){
		IExtensionRegistry extensionRegistry= Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint= extensionRegistry.getExtensionPoint(InitFeature.EXTENSION_POINT);
		// Null when no plugin declares the extension point, in which case nothing is instantiated.
		if (extensionPoint != null) {
			IConfigurationElement[] members = extensionPoint.getConfigurationElements();
			IConfigurationElement member;
			for (int m = 0; m < members.length; m++) {
				member = members[m];
				try {
					// The created object is not kept, so a contribution must do its work while
					// being created.
					member.createExecutableExtension("class");
				} catch (CoreException e) {
					// A failing contribution is printed and skipped; the loop goes on with the
					// remaining ones.
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * The method that returns the shared instance.
	 */
	public static EclipseJDOPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns the current shell
	 */
	public static Shell getShell() {
		IWorkbench workbench= PlatformUI.getWorkbench();
		IWorkbenchWindow activeWorkbenchWindow= workbench.getActiveWorkbenchWindow();
		if (activeWorkbenchWindow == null) { // no active window: fall back to a new shell
			return new Shell();
		}
		return activeWorkbenchWindow.getShell();
	}
	
	/**
	 * Returns Eclipse Workspace
	 */
	public static IWorkspace getWorkspace(){
		return ResourcesPlugin.getWorkspace();
	}

	/**
	 * Returns the string from the plugin's resource bundle,
	 * or 'key' if not found.
	 */
	public static String getResourceString(String key) {
		// Example: with no bundle loaded, getResourceString("foo.title") returns "foo.title".
		ResourceBundle bundle = getDefault().getResourceBundle();
		if (bundle == null) {
			return key;
		}
		try {
			return bundle.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}
	
	public static String getFormattedString(String key, Object arg) {
		String string = getResourceString(key);
		return MessageFormat.format(string, new Object[] { arg });
	}
	
	public static String getFormattedString(String key, Object arg0, Object arg1) {
		String string = getResourceString(key);
		return MessageFormat.format(string, new Object[] { arg0, arg1 });
	}

	public static String getFormattedString(String key, Object arg0, Object arg1, Object arg2) {
		String string = getResourceString(key);
		return MessageFormat.format(string, new Object[] { arg0, arg1, arg2});
	}

	/**
	 * The boolean becomes the text "true" or "false" before formatting.
	 */
	public static String getFormattedString(String key, boolean arg) {
		String string = getResourceString(key);
		return MessageFormat.format(string, new Object[] { String.valueOf(arg) });
	}
	
	public static String getFormattedString(String key, int arg) {
		String string = getResourceString(key);
		// A Number goes through MessageFormat's number formatting, so 1234 prints as "1,234" under
		// an English default locale.
		return MessageFormat.format(string, new Object[] { new Integer(arg) });
	}
	
	public static String getFormattedString(String key, Object[] args) {
		String string = getResourceString(key);
		// If the pattern refers to more arguments than the array holds, MessageFormat leaves those
		// placeholders as literal text such as "{1}".
		return MessageFormat.format(string, args);
	}


	/**
	 * Returns the plugin's resource bundle,
	 */
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

    /**
     * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    public void start(BundleContext context) throws Exception {
        super.start(context);
		// getStateLocation is used only after super.start, so the bundle is already started when
		// the log path is built.
		jdoLogger = new EclipseJDOLogger(getDefault().getStateLocation().append("jdo.log").toFile());
		getLog().addLogListener(jdoLogger);
		setDebugListner(true);  
		// Runs last so contributed classes find the log listener and debug listener already in
		// place.
		checkInitFeatures();
    }

    /**
     * Removes what start added: the log listener and the debug listener.
     */
    public void stop(BundleContext context) throws Exception {
        // Undoes start in reverse order and calls super.stop last, so getLog is still usable while
        // the log listener is removed.
        setDebugListner(false);
        getLog().removeLogListener(jdoLogger);
        super.stop(context);
    }

    /**
     * true registers and false unregisters the listener built in init; start and stop pair the two
     * calls.
     */
    public void setDebugListner(boolean set){
        if(set)
    	    DebugPlugin.getDefault().addDebugEventListener(debugListener);
        else
            DebugPlugin.getDefault().removeDebugEventListener(debugListener);
    }

	
	private void addResourceChangeReporter(){
        IResourceChangeListener listener = new ResourceChangeReporter();
        // PRE_BUILD means the reporter is notified before each workspace build.
        getWorkspace().addResourceChangeListener(listener, IResourceChangeEvent.PRE_BUILD);
	}

    /**
     * Adds the JDO nature to every open Java project that does not have it yet
     */
    void addEnhancerBuilder() throws CoreException{
        IProject[] project = getWorkspace().getRoot().getProjects();
           for (int i = 0; i < project.length; i++) {
           // isOpen is tested first because hasNature throws CoreException for a closed project;
           // the && short-circuit avoids that call.
           if (project[i].isOpen() &&
               project[i].hasNature("org.eclipse.jdt.core.javanature") &&
               !project[i].hasNature("com.bralevo.eclipse.jdo.jdonature")){
                  IProjectDescription desc = project[i].getDescription();
                  String[] natures = desc.getNatureIds();
                  // The nature array grows by one with its order kept, e.g. [javanature] becomes
                  // [javanature, jdonature].
                  String[] new_natures = new String[natures.length + 1];
                  System.arraycopy(natures, 0, new_natures, 0, natures.length);

                  new_natures[natures.length] = "com.bralevo.eclipse.jdo.jdonature";
                  desc.setNatureIds(new_natures);
                  // A CoreException here propagates and stops the loop, leaving later projects
                  // unchanged.
                  project[i].setDescription(desc, null);
              }
           }
    }

	/** 
	 * Overrides method to set default preferences
	 */
	protected void initializeDefaultPreferences(IPreferenceStore store){
		store.setDefault(IEclipseJDOConstants.PREF_VENDOR_NAME,IEclipseJDOConstants.VENDOR_DEFAULT_NAME);
		// The default driver id is the reference driver id, which getSystemDefaultJDODriver reads
		// back.
		store.setDefault(IEclipseJDOConstants.ENHANCERCONFIG_DEFAULT,IEclipseJDOConstants.ENHANCERCONFIG_REFERENCE_ID);
		store.setDefault(IEclipseJDOConstants.PREF_METADATA_DOC_TYPE,IEclipseJDOConstants.METADATA_DOC_TYPE);
	}

    /**
     * returns the system default DriverConfiguration to use in this IDE
     */
    public DriverConfiguration getSystemDefaultJDODriver(){
        // getDefaultString ignores any user setting, so the result depends only on the default set
        // in initializeDefaultPreferences.
        String userDefaultId = getPreferenceStore().getDefaultString(IEclipseJDOConstants.ENHANCERCONFIG_DEFAULT);
        DriverConfiguration config = JDODriverRegistry.getDriver(userDefaultId);
        if(config!= null){
            return config;
        }else{
            throw new NoDefaultDriverConfigurationException();
        }
    }


    /**
     * returns the user default DriverConfiguration to use in this IDE
     * if not default return system default
     */
    public DriverConfiguration getUserDefaultJDODriver(){
        // getString yields the user's stored id or, if unset, the default id; an id the registry
        // no longer knows drops through to the system default.
        String userDefaultId = getPreferenceStore().getString(IEclipseJDOConstants.ENHANCERCONFIG_DEFAULT);
        DriverConfiguration config = JDODriverRegistry.getDriver(userDefaultId);
        if(config!= null){
            return config;
        }else{
            return this.getSystemDefaultJDODriver();
        }
    }

    public void setDefaultJDODriver(DriverConfiguration config){
        // Only the id is stored, and the driver is resolved again through the registry on every
        // read; a null config throws NullPointerException.
        getPreferenceStore().setValue(IEclipseJDOConstants.ENHANCERCONFIG_DEFAULT, config.getId());
    }

	/**
	 * Returns the image descriptor with the given relative path.
	 */
	public static ImageDescriptor getImageDescriptor(String name) {
		String iconPath = "icons/"; //$NON-NLS-1$
		try {
			Bundle bundle = EclipseJDOPlugin.getDefault().getBundle();
			URL installURL = bundle.getEntry("/"); //$NON-NLS-1$
			// Names are relative to icons/ at the bundle root, e.g. "run.gif" resolves to
			// icons/run.gif in the bundle.
			URL url = new URL(installURL, iconPath + name);
			return ImageDescriptor.createFromURL(url);
		} catch (MalformedURLException e) {
			// A bad URL yields the placeholder image descriptor instead of an exception.
			return ImageDescriptor.getMissingImageDescriptor();
		}
	}

}
