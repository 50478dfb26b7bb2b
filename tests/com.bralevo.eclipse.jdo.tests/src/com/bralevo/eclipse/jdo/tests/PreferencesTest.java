/*
 * Covers the driver registry and the enhancer, common and project property pages. The helpers
 * shell, field, check and controls open pages without blocking, reach private widgets by
 * reflection and press buttons by label through LeftoversTest. Each page test sets values, presses
 * Apply and Close, and then reads the stored result back through EclipseJDOPlugin,
 * JDOProjectHelper or the enhancer. The tests change plugin-wide preferences such as the default
 * driver and the vendor name. Only the last part of propertyPageWritesWhatTheEnhancerReads resets
 * the default driver, in a finally block.
 */
package com.bralevo.eclipse.jdo.tests;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.jdt.core.ClasspathContainerInitializer;
import org.eclipse.jdt.core.IClasspathContainer;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.junit.jupiter.api.Test;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;
import com.bralevo.eclipse.jdo.IEclipseJDOConstants;
import com.bralevo.eclipse.jdo.driver.DriverConfiguration;
import com.bralevo.eclipse.jdo.driver.JDODriverRegistry;
import com.bralevo.eclipse.jdo.enhancer.jdori.JDORIEnhancerImpl;
import com.bralevo.eclipse.jdo.jdt.JDOClasspathContainerInitializer;
import com.bralevo.eclipse.jdo.project.JDOProjectHelper;
import com.bralevo.eclipse.jdo.ui.ExtensionInputDialogOLD;

public class PreferencesTest {

	/**
	 * Driver ids looked up in JDODriverRegistry; CHILD_DRIVER must inherit its enhancer class
	 * through a chain of parents.
	 */
	static final String TEST_DRIVER = "com.bralevo.eclipse.jdo.tests.driver";
	static final String CHILD_DRIVER = "com.bralevo.eclipse.jdo.tests.driver.child";

	static Shell shell() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
	}

	/** The value of a private field of the object, declared in its class or a superclass. */
	static Object field(Object object, String name) throws Exception {
		// Walks from the runtime class up through its superclasses. The NoSuchFieldException is
		// rethrown only at the top of the chain, where getSuperclass is null, so a misspelt name
		// fails the test.
		for (Class<?> type = object.getClass();; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				// setAccessible allows reading private fields.
				field.setAccessible(true);
				return field.get(object);
			} catch (NoSuchFieldException e) {
				if (type.getSuperclass() == null) throw e;
			}
		}
	}

	static void check(Button button, boolean selected) {
		button.setSelection(selected);
		// setSelection alone does not notify SWT listeners, so a Selection event is fired to make
		// the page react as it would to a click.
		button.notifyListeners(SWT.Selection, new Event());
	}

	static List controls(PreferenceDialog dialog) {
		List all = new ArrayList();
		// Only the full control list is needed; the Text list is thrown away.
		LeftoversTest.collect(dialog.getShell(), new ArrayList(), all);
		return all;
	}

	@Test
	public void driversComeFromTheExtensionPointWithInheritance() {
		DriverConfiguration reference = EclipseJDOPlugin.getDefault().getSystemDefaultJDODriver();
		// The system default driver is the reference driver.
		assertEquals(IEclipseJDOConstants.ENHANCERCONFIG_REFERENCE_ID, reference.getId());
		DriverConfiguration inherited = JDODriverRegistry.getDriver(TEST_DRIVER);
		assertTrue(JDODriverRegistry.getAllDrivers().containsAll(List.of(reference, inherited)), "both enabled");
		assertEquals("Test Driver", inherited.getName());
		// The test driver declares no enhancer class or enhancer jar of its own, so both must
		// equal the reference driver's.
		assertEquals(reference.getEnhancerClassName(), inherited.getEnhancerClassName());
		assertEquals(reference.getDriverEnhancerJar(), inherited.getDriverEnhancerJar());
		assertEquals("1.0.1", inherited.getJDOCompliant().getName());
		// At least one jar path of the reference driver must end in jdo.jar and exist as a file.
		assertTrue(Arrays.stream(reference.getJars()).anyMatch(jar -> jar.endsWith("jdo.jar") && new java.io.File(jar).isFile()));
	}

	@Test
	public void aDriverChainInheritsWhateverTheOrderAndFindsJarsOfOtherPlugins() throws Exception {
		Field registry = JDODriverRegistry.class.getDeclaredField("driverRegistry");
		registry.setAccessible(true);
		String enhancer = JDODriverRegistry.getDriver(IEclipseJDOConstants.ENHANCERCONFIG_REFERENCE_ID).getEnhancerClassName();
		List<String> dialogs = Fixtures.accepting(() -> {
			// the registry is read anew each time, its parents met in another order
			for (int i = 0; i < 10; i++) {
				try {
					// Setting the static field to null makes the next getDriver rebuild the
					// registry.
					registry.set(null, null);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
				assertEquals(enhancer, JDODriverRegistry.getDriver(CHILD_DRIVER).getEnhancerClassName());
			}
		});
		// The list returned by Fixtures.accepting must be empty, so no rebuild may produce one.
		assertEquals(List.of(), dialogs);
		DriverConfiguration child = JDODriverRegistry.getDriver(CHILD_DRIVER);
		assertTrue(JDODriverRegistry.getAllDrivers().contains(child));
		// launchingsupport.jar belongs to another plugin, and its resolved path must point at an
		// existing file.
		assertTrue(Arrays.stream(child.getJars()).anyMatch(jar -> jar.endsWith("launchingsupport.jar") && new java.io.File(jar).isFile()),
				Arrays.toString(child.getJars()));
	}

	@Test
	public void enhancerPageSetsAndRestoresTheDefaultDriver() throws Exception {
		PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(shell(),
				"com.bralevo.eclipse.jdo.ui.preferences.EnhancerPreferencePage", null, null);
		dialog.setBlockOnOpen(false);
		dialog.open();
		Object page = dialog.getSelectedPage();
		org.eclipse.jface.viewers.ListViewer drivers = (org.eclipse.jface.viewers.ListViewer) field(page, "driverViewer");
		List all = controls(dialog);
		Text defaultText = (Text) field(page, "defaultEnhancerText");
		String shown = defaultText.getText();
		// With nothing selected, "Set as default" must log no error and leave the default text
		// unchanged.
		drivers.setSelection(org.eclipse.jface.viewers.StructuredSelection.EMPTY, true);
		List pageControls = all;
		assertEquals(List.of(), Fixtures.errorsLogged(() -> LeftoversTest.press(pageControls, "Set as default")));
		assertEquals(shown, defaultText.getText(), "with no driver selected the default stays");
		drivers.setSelection(new org.eclipse.jface.viewers.StructuredSelection(JDODriverRegistry.getDriver(TEST_DRIVER)), true);
		org.eclipse.swt.widgets.List jars = ((org.eclipse.jface.viewers.ListViewer) field(page, "jarList")).getList();
		// Selecting the test driver fills the jar list, which must include the inherited jdo.jar.
		assertTrue(Arrays.stream(jars.getItems()).anyMatch(jar -> jar.endsWith("jdo.jar")), Arrays.toString(jars.getItems()));
		LeftoversTest.press(all, "Set as default");
		LeftoversTest.press(all, "Apply and Close");
		// Apply and Close stores the chosen id both as the user default driver and under the
		// preference key "DefaultEnhancer".
		assertEquals(TEST_DRIVER, EclipseJDOPlugin.getDefault().getUserDefaultJDODriver().getId());
		assertEquals(TEST_DRIVER, EclipseJDOPlugin.getDefault().getPreferenceStore().getString("DefaultEnhancer"));

		// The first dialog closed on Apply and Close, so a fresh one is opened to check Restore
		// Defaults.
		dialog = PreferencesUtil.createPreferenceDialogOn(shell(),
				"com.bralevo.eclipse.jdo.ui.preferences.EnhancerPreferencePage", null, null);
		dialog.setBlockOnOpen(false);
		dialog.open();
		all = controls(dialog);
		LeftoversTest.press(all, "Restore Defaults");
		LeftoversTest.press(all, "Apply and Close");
		// Restore Defaults sets the reference driver back as the user default.
		assertEquals(IEclipseJDOConstants.ENHANCERCONFIG_REFERENCE_ID, EclipseJDOPlugin.getDefault().getUserDefaultJDODriver().getId());
	}

	@Test
	public void commonPageVendorNameIsTheNewExtensionsVendor() throws Exception {
		PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(shell(),
				"com.bralevo.eclipse.jdo.ui.preferences.CommonPreferencePage", null, null);
		dialog.setBlockOnOpen(false);
		dialog.open();
		List texts = new ArrayList(), all = new ArrayList();
		LeftoversTest.collect(dialog.getShell(), texts, all);
		// The vendor field is found by its current text, so it must still show
		// VENDOR_DEFAULT_NAME; otherwise get() throws.
		Text vendor = (Text) texts.stream().filter(t -> ((Text) t).getText().equals(IEclipseJDOConstants.VENDOR_DEFAULT_NAME)).findFirst().get();
		vendor.setText("Acme Vendor");
		LeftoversTest.press(all, "Apply and Close");

		// With a null extension and an empty list, the dialog must fill in the vendor name saved
		// by the common page.
		ExtensionInputDialogOLD input = new ExtensionInputDialogOLD(shell(), null, new ArrayList());
		input.setBlockOnOpen(false);
		input.open();
		assertEquals("Acme Vendor", input.getResult().getVendorName());
		input.close();
	}

	@Test
	public void propertyPageWritesWhatTheEnhancerReads() throws Exception {
		IJavaProject javaProject = ProjectsTest.jdoProject("properties");
		IProject project = javaProject.getProject();
		PreferenceDialog dialog = PreferencesUtil.createPropertyDialogOn(shell(), project,
				"com.bralevo.eclipse.jdo.ui.preferences.JDOPropertyPage", null, null);
		dialog.setBlockOnOpen(false);
		dialog.open();
		Object page = dialog.getSelectedPage();
		check((Button) field(page, "showLaunchButton"), true);
		check((Button) field(page, "enhancerViewButton"), true);
		check((Button) field(page, "beVerboseButton"), true);
		((Text) field(page, "beVerboseText")).setText("-v");
		check((Button) field(page, "classesInFolder"), true);
		((Text) field(page, "folderName")).setText("/properties/bin");
		// The vendor is read before applying and left unchanged, so the project must store exactly
		// this value.
		String vendor = ((Text) field(page, "extensionVendor")).getText();
		List all = controls(dialog);
		assertEquals(List.of(), Fixtures.errorsLogged(() -> LeftoversTest.press(all, "Apply and Close")));

		assertTrue(JDOProjectHelper.isShowLaunch(project));
		assertTrue(JDOProjectHelper.isEnableEnhancerView(project));
		assertEquals(vendor, JDOProjectHelper.getExtensionVendor(project));
		JDORIEnhancerImpl enhancer = new JDORIEnhancerImpl(project);
		assertEquals(project.getFolder("bin").getLocation().toOSString(), enhancer.getInputFolder());
		assertEquals("-v", JDOProjectHelper.getVerboseOption(project));

		// Restore Defaults shows the user default driver, and that is the driver OK stores
		List drivers = JDODriverRegistry.getAllDrivers();
		// Index 1 is the second registered driver, so the registry must hold at least two drivers.
		DriverConfiguration second = (DriverConfiguration) drivers.get(1);
		EclipseJDOPlugin.getDefault().setDefaultJDODriver(second);
		try {
			dialog = PreferencesUtil.createPropertyDialogOn(shell(), project, "com.bralevo.eclipse.jdo.ui.preferences.JDOPropertyPage", null, null);
			dialog.setBlockOnOpen(false);
			dialog.open();
			List again = controls(dialog);
			LeftoversTest.press(again, "Restore Defaults");
			// After Restore Defaults the enhancer combo must show the name of the user default
			// driver, not the system default.
			assertEquals(second.getName(), ((org.eclipse.swt.widgets.Combo) field(dialog.getSelectedPage(), "jdoEnhancerType")).getText());
			LeftoversTest.press(again, "Apply and Close");
			assertEquals(second.getId(), JDOProjectHelper.getEnhancerId(project));
		} finally {
			// The reference driver is put back as the user default even when an assertion fails.
			EclipseJDOPlugin.getDefault().setDefaultJDODriver(JDODriverRegistry.getDriver(IEclipseJDOConstants.ENHANCERCONFIG_REFERENCE_ID));
		}
	}

	@Test
	public void containerIsRestoredByItsInitializer() throws Exception {
		IJavaProject javaProject = ProjectsTest.jdoProject("container");
		// Finds the JDO library container on the raw classpath by the first segment of its path.
		IClasspathEntry entry = Arrays.stream(javaProject.getRawClasspath())
				.filter(e -> e.getEntryKind() == IClasspathEntry.CPE_CONTAINER && e.getPath().segment(0).equals(IEclipseJDOConstants.JDO_LIB_CONTAINER))
				.findFirst().get();
		ClasspathContainerInitializer initializer = JavaCore.getClasspathContainerInitializer(IEclipseJDOConstants.JDO_LIB_CONTAINER);
		assertTrue(initializer instanceof JDOClasspathContainerInitializer);
		// Calling the initializer directly and then asking JavaCore for the container checks that
		// the container is rebuilt with jdo.jar, so JDOHelper resolves.
		initializer.initialize(entry.getPath(), javaProject);
		IClasspathContainer container = JavaCore.getClasspathContainer(entry.getPath(), javaProject);
		assertTrue(Arrays.stream(container.getClasspathEntries()).anyMatch(e -> e.getPath().lastSegment().equals("jdo.jar")));
		assertNotNull(javaProject.findType("javax.jdo.JDOHelper"));
	}
}
