/*
 * Shows enhancer status messages in a workbench view made of one "Enhancer" tab holding a
 * read-only, scrollable text box. createPartControl builds the widgets. Callers then use
 * setEnhancerTextText to replace the message and flushEnhancerText to clear it. The static
 * getEnhancerView finds the view in the active page, opening it if needed, so callers can obtain
 * an instance from anywhere. Each message is also written to the plug-in log with a severity that
 * matches its colour.
 */
package com.bralevo.eclipse.jdo.ui.viewpart;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.internal.ui.DebugUIPlugin;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.ui.actions.ShowInPackageViewAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.ViewPart;

public class EnhancerView extends ViewPart {
	
	private Text enhancerInfo;
    private Label projectName;
    private Label metadata;
    private Label javaElementPersistence;
	private Label projectNameLab;
    private Label metadataLab;
    private TabFolder tabFolder;
    private TabItem tab1;
    
    private IJavaProject currentJavaProject = null;
    private Composite packageContainer;
    private Composite classContainer;
    private Composite fieldContainer;
    ScrolledComposite scrollComposerContainer;
    private ShowInPackageViewAction showInPackageViewAction;
    
	public EnhancerView() {
	}

	/**
	 * Builds the tab folder, then the "Enhancer" tab and its composite, and finally the text
	 * widget. The text widget must exist before setEnhancerTextText or flushEnhancerText is
	 * called, because both dereference it.
	 */
	public void createPartControl(Composite parent) {
        tabFolder = new TabFolder(parent, SWT.NONE);
        
        GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalAlignment = GridData.FILL;
        tabFolder.setLayoutData(gridData);

        GridLayout layout = new GridLayout();
        layout.verticalSpacing = 12;
        layout.numColumns = 2;
        tabFolder.setLayout(layout);

        tab1 = new TabItem(tabFolder, SWT.NULL);
        tab1.setText("&Enhancer");

        
        Composite tabCompo = new Composite(tabFolder, SWT.NONE);
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.horizontalAlignment = GridData.FILL;
        tabCompo.setLayoutData(gridData);
        layout = new GridLayout();
        tabCompo.setLayout(layout);
        tab1.setControl(tabCompo);
        
        // Only the scroll-bar styles are given, so the widget is single-line; setEditable(false)
        // keeps users from typing while still letting them select and copy.
        enhancerInfo = new Text(tabCompo, SWT.H_SCROLL | SWT.V_SCROLL);
        enhancerInfo.setText("Enhancer Information");
        enhancerInfo.setEditable(false);
        gridData = new GridData(GridData.FILL_BOTH | GridData.GRAB_VERTICAL | GridData.GRAB_HORIZONTAL);
        gridData.horizontalAlignment = GridData.FILL;
        enhancerInfo.setLayoutData(gridData);        
	}

	/**
	 * Replaces, rather than appends to, the shown text with the current local time and the
	 * message, for example "yyyy-MM-dd HH:mm:ss" followed by two spaces and then the text. The
	 * text is dark red when error is true and dark green otherwise. The plug-in log receives the
	 * bare text, without the timestamp, at ERROR or OK severity.
	 */
	public void setEnhancerTextText(String text, boolean error) {
        Display display = enhancerInfo.getDisplay();
        Color color;
        int severity;
        if (error) {
            color = display.getSystemColor(SWT.COLOR_DARK_RED);
            severity = IStatus.ERROR; 
        } else {
            color = display.getSystemColor(SWT.COLOR_DARK_GREEN);
            severity = IStatus.OK;
        }
        enhancerInfo.setForeground(color);
        // Both the calendar and the formatter use the default time zone, so the stamp shows local
        // wall-clock time.
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        String timeMsg = "";
        String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        sdf.setTimeZone(TimeZone.getDefault());
        timeMsg += sdf.format(cal.getTime()) + "  ";
        timeMsg += text; 
        enhancerInfo.setText(timeMsg);
         
        EclipseJDOPlugin.getDefault().getLog().log(
            new Status(severity , "com.bralevo.eclipse.jdo", IStatus.OK, text, null));
	}
	
	public void flushEnhancerText() {
        enhancerInfo.setText("");
	}

    // navigate to the parent IJavaProject
    private IJavaProject getJavaProject(IJavaElement je) {
        // Climbs the parent chain one level per call until it reaches an IJavaProject, so the
        // element must have a Java project among its ancestors.
        if (je instanceof IJavaProject)
            return (IJavaProject) je;
        else
            return getJavaProject(je.getParent());
    }

	public void setFocus() {
		
	}

	  /**
     * Finds the enhancer view in the active page, opening it if it is not
     * shown yet, and returns it.
     *
     * @return the enhancer view or <code>null</code>
     */
    public static EnhancerView getEnhancerView() {
        IViewPart enhancerView= null;
        IWorkbenchPage page= null;
        // Returns null when there is no active window or page, or when opening the view fails;
        // callers must check for this.
        IWorkbenchWindow window= DebugUIPlugin.getActiveWorkbenchWindow();
        if (window != null) {
            page= window.getActivePage();
            if (page != null) {
                try {
                    enhancerView = page.findView("com.bralevo.eclipse.jdo.ui.viewpart.EnhancerView");
                    if (enhancerView == null) {
                        // showView activates the view it opens, so the previously active part is
                        // saved here and reactivated below so the user's focus is not moved.
                        IWorkbenchPart activePart = page.getActivePart();
                        page.showView("com.bralevo.eclipse.jdo.ui.viewpart.EnhancerView");
                        page.activate(activePart);
                    } else {
                        page.bringToTop(enhancerView);
                    }
                    // The result of showView is not kept, so the view is looked up again; this
                    // gives the same reference in both the found and the newly opened case.
                    enhancerView = page.findView("com.bralevo.eclipse.jdo.ui.viewpart.EnhancerView");
                } catch (PartInitException pie) {
                    DebugUIPlugin.log(pie);
                }

            }
        }
        return (EnhancerView) enhancerView;
    }
}
