/*
 * Collects the options for adding JDO setup code to a Java compilation unit: whether to add
 * imports, whether to add main-class properties, the connection URL, the PersistenceManagerFactory
 * class and whether to add the JDO nature to the project. The page is built either from a
 * selection, which yields a target unit, or from a bare project; both prefill the factory class
 * from the project's settings. When a unit is known, createControl shows a read-only target row
 * and calls selectTarget. selectTarget scans the unit through updateAndCheckUnit, which resets and
 * sets the four has-flags and may fill the URL and factory fields from literal property calls
 * inside main. The wizard reads the choices through the getters, and every widget getter or setter
 * needs createControl to have run first.
 */
package com.bralevo.eclipse.jdo.ui.wizards;

import com.bralevo.eclipse.jdo.EclipseJDOPlugin;
import com.bralevo.eclipse.jdo.project.JDOProjectHelper;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.Block;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.Expression;
import org.eclipse.jdt.core.dom.ExpressionStatement;
import org.eclipse.jdt.core.dom.ImportDeclaration;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.Statement;
import org.eclipse.jdt.core.dom.StringLiteral;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.jdt.core.search.SearchEngine;
import org.eclipse.jdt.ui.IJavaElementSearchConstants;
import org.eclipse.jdt.ui.JavaUI;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.SelectionDialog;

public class MainCreationWizardPage extends WizardPage 
{

	/**
	 * Created only when a unit is known at createControl time; otherwise it stays null and
	 * getFileName reports an empty name.
	 */
	private Text fileText;
	/**
	 * The target compilation unit. It is replaced by selectTarget (after a browse) and by setUnit.
	 */
	private ICompilationUnit unit;
	private IProject project ;
	/**
	 * Java-model handle of the project; handleBrowse resolves packages in it and the package
	 * chooser lists its packages.
	 */
	private IJavaProject jp;
    private Text connectionURL;
    private Text persistenceManagerFactoryClass;
    /**
     * Initial text for the factory class field. After either constructor it is never null, since a
     * null lookup becomes "" and a CoreException leaves the initializer's "".
     */
    String persistenceManagerFactory = "";
    private Button importJDOButton;
    private Button jarButton;
    private Button mainClass;
    
    /**
     * These flags are cleared and recomputed on every updateAndCheckUnit call; the setters let the
     * wizard override them afterwards.
     */
    private boolean hasJavaUtilImport =false;
    private boolean hasJDOOImport = false;
    private boolean hasProperties = false;
    private boolean hasMainMethod = false;
    
	private IStructuredSelection selection;

	/**
	 * The first selected element decides the unit: an IType gives its compilation unit and an
	 * ICompilationUnit is used as is. Anything else, including an empty selection, leaves unit, jp
	 * and project null.
	 */
	public MainCreationWizardPage(IStructuredSelection selection) {
		super("wizardPage");
		setTitle(EclipseJDOPlugin.getResourceString("MainCreationWizardPage.Main_creation_wizard_3"));
		setDescription(EclipseJDOPlugin.getResourceString("MainCreationWizardPage.This_wizard_is_used_to_created_the_common_java_code_to_use_JDO_4"));
		
		Object o = selection.getFirstElement();
		if (o instanceof IType)
			unit = ((IType)o).getCompilationUnit();
		else if (o instanceof ICompilationUnit)
			unit = (ICompilationUnit)o;
		
		if (unit != null)
		{
			jp = unit.getJavaProject();
			project = jp.getProject();
			try {
				persistenceManagerFactory = JDOProjectHelper.getPMFactory(project);
				if (persistenceManagerFactory == null)
					persistenceManagerFactory = "";	
			} catch (CoreException e) {
				e.printStackTrace();
			}
		}
		
		
	}

	/**
	 * The unit stays null here, so createControl omits the target row and dialogChanged never
	 * demands a file.
	 */
	public MainCreationWizardPage(IProject p) {
		super("wizardPage");
		setTitle(EclipseJDOPlugin.getResourceString("MainCreationWizardPage.Main_creation_wizard_7"));
		setDescription(EclipseJDOPlugin.getResourceString("MainCreationWizardPage.This_wizard_is_used_to_created_the_common_java_code_to_use_JDO_8"));

		this.project = p;
		jp= JavaCore.create(project);
		try {
			persistenceManagerFactory = JDOProjectHelper.getPMFactory(project);
			if (persistenceManagerFactory==null)
				persistenceManagerFactory ="";
		} catch (CoreException e) {
			e.printStackTrace();
		}	
	}

	/**
	 * The grid has three columns, so widget creation order sets the layout: each row is a label in
	 * one column and a control spanning the other two.
	 */
	public void createControl(Composite parent) 
	{
		Composite container = new Composite(parent, SWT.NULL);
		try
		{
			GridLayout layout = new GridLayout();
			container.setLayout(layout);
			layout.numColumns = 3;
			layout.verticalSpacing = 9;
			
			if (unit != null)
			{
				Label label = new Label(container, SWT.NULL);
				label.setText(EclipseJDOPlugin.getResourceString("MainCreationWizardPage.&Target_File__10"));
		
				fileText = new Text(container, SWT.BORDER | SWT.H_SCROLL | SWT.SINGLE);
				// Read-only, so it changes only through selectTarget or setFileName; the modify
				// listener revalidates the page on each change.
				fileText.setEditable(false);
				
				GridData gd = new GridData(GridData.FILL_HORIZONTAL);
				gd.widthHint = 150;
				fileText.setLayoutData(gd);
				fileText.addModifyListener(new ModifyListener()
						{
							public void modifyText(ModifyEvent e) 
							{
								dialogChanged();
							}
						});
		
				Button button = new Button(container, SWT.PUSH);
				button.setText(EclipseJDOPlugin.getResourceString("MainCreationWizardPage.Choose_File..._11"));
				gd = new GridData(GridData.FILL_HORIZONTAL);
				
				button.setLayoutData(gd);
				button.addSelectionListener(new SelectionAdapter() 
						{
							public void widgetSelected(SelectionEvent e)
							{
								handleBrowse();
							}
						});
			}
			
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			Label label = new Label(container, SWT.NULL); 
			label.setText(EclipseJDOPlugin.getResourceString("MainCreationWizardPage.Add_imports_12"));
		    label.setLayoutData(gd);
		    
		    gd = new GridData(GridData.FILL_HORIZONTAL);
			importJDOButton=new Button(container, SWT.CHECK);
			importJDOButton.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event e) {
					dialogChanged();
				}			
			});
			// Spanning two columns lets the label and this check fill one full row.
			gd.horizontalSpan = 2;
			importJDOButton.setLayoutData(gd);
			importJDOButton.setSelection(true);
			
			gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
			gd.horizontalSpan = 1;
		    
		    label = new Label(container, SWT.NULL); 
			label.setText(EclipseJDOPlugin.getResourceString("MainCreationWizardPage.Add_main_class_properties_13"));
		    label.setLayoutData(gd);
			mainClass=new Button(container, SWT.CHECK);
		    gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		    gd.horizontalSpan = 2;
		    mainClass.setLayoutData(gd);
		    // Unchecking makes the URL and factory fields read-only and revalidates, because this
		    // check takes part in the target-file rule.
		    mainClass.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event e) {
					mainClassChanged(mainClass.getSelection());
				}
			});
		    
			// In SWT, setting the selection programmatically fires no Selection event, so
			// mainClassChanged does not run here; the fields stay editable through their own
			// setEditable(true).
			mainClass.setSelection(true);
			
			gd = new GridData(GridData.FILL_HORIZONTAL);
			label = new Label(container, SWT.NULL); 
			label.setText(EclipseJDOPlugin.getResourceString("MainCreationWizardPage.ConnectionURL_14"));
			label.setLayoutData(gd);
			
			connectionURL = new Text(container, SWT.BORDER |  SWT.FILL);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 2;
			connectionURL.setLayoutData(gd);
			connectionURL.setEditable(true);
			
			gd = new GridData(GridData.FILL_HORIZONTAL);
			label = new Label(container, SWT.NULL); 
			label.setText(EclipseJDOPlugin.getResourceString("MainCreationWizardPage.PersistenceManagerFactoryClass_15"));
			label.setLayoutData(gd);

			persistenceManagerFactoryClass = new Text(container, SWT.BORDER |  SWT.FILL);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 2;
			persistenceManagerFactoryClass.setLayoutData(gd);
			persistenceManagerFactoryClass.setEditable(true);
			// This value can still be overwritten by selectTarget below if main in the target unit
			// sets the factory class property.
			persistenceManagerFactoryClass.setText(persistenceManagerFactory);
			
			label = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 3;
			label.setLayoutData(gd);
			
			gd = new GridData(GridData.FILL_HORIZONTAL);
			label = new Label(container, SWT.NULL); 
			label.setText(EclipseJDOPlugin.getResourceString("MainCreationWizardPage.Add_JDO_Nature_in_project_16"));
			label.setLayoutData(gd);
			gd = new GridData(GridData.FILL_HORIZONTAL);
			jarButton=new Button(container, SWT.CHECK);
			gd.horizontalSpan = 2;
			jarButton.setLayoutData(gd);
			jarButton.setSelection(true);
			
			// This call must come after every widget exists, because updateAndCheckUnit writes to
			// the import check, the URL field and the factory field.
			if (unit != null)
				selectTarget(unit);
			
			// Sets the initial error and page-complete state before the control is handed over.
			dialogChanged();
			setControl(container);
			
		}
		catch( Exception e)
		{
			e.printStackTrace();
			// The page keeps what was built and shows the error.
			setControl(container);
			// String.valueOf makes sure an error is shown even when the exception has no message,
			// since a null message would clear it.
			setErrorMessage(String.valueOf(e.getMessage()));
		}
	}
	
	private void mainClassChanged(boolean checked) {
		connectionURL.setEditable(checked);
		persistenceManagerFactoryClass.setEditable(checked);
		dialogChanged();	
	}

	/**
	 * Works in two steps: first a package chooser, then a class chooser scoped to that package.
	 * Cancelling or an empty result at either step returns with the target unchanged, and
	 * exceptions are only printed.
	 */
	final void handleBrowse() 
	{
		try
		{	
			IPackageFragment selectedPackage = selectType();
			if (selectedPackage==null)
				return;
			// Re-resolves the chosen package by its path within this project; it returns when the
			// package is not found there.
			IPackageFragment root = jp.findPackageFragment(selectedPackage.getPath());
			if (root==null)
				return;
			
			// A package with no compilation units ends the browse without opening the class
			// dialog.
			ICompilationUnit units[]= root.getCompilationUnits();
			if (units==null)
				return;
			if (units.length==0)
				return;
			
			// The initial selections are the units' file names as strings, in the same order as
			// units.
			Object elements[] = new Object[root.getCompilationUnits().length];
			
			for (int i = 0; i < root.getCompilationUnits().length; i++) 
			{
				elements[i]=units[i].getElementName();
			}
			// The class dialog searches only the package's children, lists classes only, allows a
			// single selection and starts with the "*" filter.
			SelectionDialog dialog = JavaUI.createTypeDialog(EclipseJDOPlugin.getShell(), new ProgressMonitorDialog(getShell()), 
							SearchEngine.createJavaSearchScope(root.getChildren(), true), 
							IJavaElementSearchConstants.CONSIDER_CLASSES, false, "*");
			dialog.setTitle(EclipseJDOPlugin.getResourceString("MainCreationWizardPage.Select_a_class_18"));
			dialog.setInitialSelections(elements);
			dialog.open();
			Object resultTypes[] = dialog.getResult();
			if (resultTypes == null)
				return;
			if (!(resultTypes[0] instanceof IType))
				return;
			
			IType type = (IType) resultTypes[0];	

			selectTarget(type.getCompilationUnit());
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Strips the extension from the unit's name, for example "Order.java" becomes "Order", and
	 * shows it followed by a localized separator and the package name. Setting the text fires the
	 * modify listener, so the page revalidates before the unit is scanned.
	 */
	private void selectTarget(ICompilationUnit openable)
	{
		String name = openable.getElementName();
		String className = name.substring(0,name.lastIndexOf('.'));
		fileText.setText(className+EclipseJDOPlugin.getResourceString("MainCreationWizardPage._in_package__19")+openable.getParent().getElementName());
		// The unit is stored before the scan, so getUnit already returns the new target while the
		// flags are recomputed.
		unit = openable;
		updateAndCheckUnit(openable);

	}
	
    /**
     * Parses with the JLS2 AST. The four has flags are raised here, after being cleared for the
     * newly chosen unit.
     */
    public void updateAndCheckUnit(ICompilationUnit openable){
        hasJavaUtilImport = false;
        hasJDOOImport = false;
        hasProperties = false;
        hasMainMethod = false;
        // The check is re-enabled because a previous unit that imported javax.jdo will have
        // disabled it.
        importJDOButton.setEnabled(true);
    
    	ASTParser parser = ASTParser.newParser(AST.JLS2);
    	parser.setSource(openable);
    	// Because the source is a compilation unit, createAST returns a CompilationUnit node,
    	// which makes the cast hold.
    	CompilationUnit cu = (CompilationUnit) parser.createAST(new NullProgressMonitor());
    	
        List imports = cu.imports();
        for (int i = 0; i < imports.size(); i++ ) {
            // The whole import name is compared. `import javax.jdo.*;` has the name "javax.jdo"
            // and matches, while `import javax.jdo.JDOHelper;` does not.
            if ( ((ImportDeclaration)imports.get(i)).getName().toString().equals("javax.jdo") ) {
                hasJDOOImport = true;
                // When the import is already present, the check is cleared and locked so that no
                // import is added again.
                importJDOButton.setSelection(false);
    			importJDOButton.setEnabled(false);
            }
            if ( ((ImportDeclaration)imports.get(i)).getName().toString().equals("java.util") ) {
                hasJavaUtilImport = true;
            }
        }

        List typesList = cu.types();
        for (int i = 0; i < typesList.size(); i++ ) {
            // Only top-level class and interface declarations are searched; getMethods returns a
            // type's own methods, so nested types are not scanned.
            if (typesList.get(i) instanceof TypeDeclaration) {
                TypeDeclaration typeDecl = (TypeDeclaration) typesList.get(i);
                MethodDeclaration[] methodDecl = typeDecl.getMethods();
                
                for (int j = 0; j < methodDecl.length; j++ ) {
                    MethodDeclaration tmp = methodDecl[j];         
                    // The match is on the name alone, so any method called main counts, whatever
                    // its parameters or modifiers.
                    if ( tmp.getName().toString().equals("main") ) {                                       
                        hasMainMethod = true;

                        
                        Block block = tmp.getBody();
                        // An abstract or native main has no body.
                        List statements = block == null ? Collections.EMPTY_LIST : block.statements();
                        
                        // look for property setter calls with string literal key and value
                        for (int k = 0; k < statements.size(); k++ ) {
                            Statement statementTmp = (Statement)statements.get(k);
                            // Only direct statements of main's body are examined, so calls inside
                            // nested blocks, loops or try statements are not seen.
                            if (statementTmp instanceof ExpressionStatement) {
                                ExpressionStatement expState = (ExpressionStatement)statementTmp;
                                Expression expVar = expState.getExpression();
                                if (expVar instanceof MethodInvocation) {                                    
                                    MethodInvocation mi = (MethodInvocation) expVar;
                                    List argList = mi.arguments();
                                    // Any call with exactly two string literal arguments counts,
                                    // whatever its receiver or method name. For example,
                                    // p.put("javax.jdo.option.ConnectionURL", "x") fills the URL
                                    // field with "x". When several calls match, the last one wins.
                                    if ( argList.size()==2 && argList.get(0) instanceof StringLiteral && argList.get(1) instanceof StringLiteral) {
                                        StringLiteral keyProperties = (StringLiteral) argList.get(0);
                                        
                                        if ( keyProperties.getLiteralValue().endsWith("ConnectionURL")) {
                                            connectionURL.setText(((StringLiteral) argList.get(1)).getLiteralValue());
                                            hasProperties = true;
                                        }
                                        if ( keyProperties.getLiteralValue().endsWith("PersistenceManagerFactoryClass")) {
                                            persistenceManagerFactoryClass.setText(((StringLiteral) argList.get(1)).getLiteralValue());
                                            hasProperties = true;
                                        }
                                    }
                                }
                            }
                        }
                    }        
                }
            }
        }
    }
	
    /**
     * Returns the first chosen package, or null when the dialog is cancelled or returns nothing.
     */
    public IPackageFragment selectType() throws JavaModelException 
    {
        SelectionDialog dialog = createPackageDialog();
        if (dialog.open() == Window.CANCEL)
            return null;
        Object[] results = dialog.getResult();
        if ((results == null) || (results.length == 0))
            return null;
        return ((IPackageFragment) results[0]);
    }

    public SelectionDialog createPackageDialog() throws JavaModelException {
        // Lists the packages of jp with no style flags and an empty initial filter.
        SelectionDialog packageDialog = JavaUI.createPackageDialog(getShell(), jp, 0, "");
        packageDialog.setTitle(EclipseJDOPlugin.getResourceString("MainCreationWizardPage.Package_chooser_26"));
        packageDialog.setMessage(EclipseJDOPlugin.getResourceString("MainCreationWizardPage.Select_a_package_27"));

        return packageDialog;
    }
	
	
	/**
	 * An error is shown only when a target unit exists, the file name is empty and either the
	 * main-class check or the import check is on. A page built from a project has a null unit, so
	 * it is always complete.
	 */
	private void dialogChanged() 
	{
		String fileName = getFileName();
			
		if (fileName.length() == 0 && unit != null && (mainClass.getSelection() || importJDOButton.getSelection())) 
		{
			updateStatus(EclipseJDOPlugin.getResourceString("MainCreationWizardPage.A_target_file_must_be_specified_28"));
			return;
		}
		updateStatus(null);
	}

	private void updateStatus(String message) 
	{
		setErrorMessage(message);
		// A null message clears the error and marks the page complete; any message marks it
		// incomplete.
		setPageComplete(message == null);
	}

	public String getFileName() {
		if (fileText == null)
			return "";
		else
			return fileText.getText();
	}

	public ICompilationUnit getUnit() {
		return unit;
	}

	/**
	 * Only stores the unit; the target field and the has-flags are not refreshed.
	 */
	public void setUnit(ICompilationUnit u)
	{
		unit=u;
	}
	
	/**
	 * This and the other widget accessors below need createControl to have run, since the widgets
	 * are created there.
	 */
	public boolean getimportJDOButton() 
	{
		return importJDOButton.getSelection();
	}

	public boolean getJarButton() 
	{
		return jarButton.getSelection();
	}
	public String getConnectionURL() 
	{
		return connectionURL.getText();
	}
	
	public String getPersistenceManagerFactoryClass() 
	{
		return persistenceManagerFactoryClass.getText();
	}
	
	/**
	 * Replacing the project also replaces jp, which later browses and package choosers use.
	 */
	public void setProject(IProject p)
	{
		project = p;
		jp = JavaCore.create(p);
	}
	
	/**
	 * Needs the target row to exist; the text change fires the modify listener and revalidates the
	 * page.
	 */
	public void setFileName(String fileName)
	{
		fileText.setText(fileName);
	}
	
	public void setConnectionURL(String url)
	{
		connectionURL.setText(url);
	}
	public void setimportJDOButton(boolean b)
	{
		importJDOButton.setSelection(b);
	}
	
	public void setJarButton(boolean b)
	{
		jarButton.setSelection(b);
	}

	public void setPersistenceManagerFactoryClass(String pm)
	{
		persistenceManagerFactoryClass.setText(pm);
	}

	public boolean getMainClass() {
		return mainClass.getSelection();
	}

    public boolean isHasJavaUtilImport() {
        return hasJavaUtilImport;
    }
	public boolean isHasJDOOImport() {
        return hasJDOOImport;
    }

    public void setHasJavaUtilImport(boolean hasJavaUtilImport) {
        this.hasJavaUtilImport = hasJavaUtilImport;
    }
    public void setHasJDOOImport(boolean hasJDOOImport) {
        this.hasJDOOImport = hasJDOOImport;
    }

    public boolean isHasProperties() {
        return hasProperties;
    }

    public void setHasProperties(boolean hasProperties) {
        this.hasProperties = hasProperties;
    }

    public void setMainClass(boolean b) {
       mainClass.setSelection(b);
    }

    public boolean isHasMainMethod() {
        return hasMainMethod;
    }

    public void setHasMainMethod(boolean hasMainMethod) {
        this.hasMainMethod = hasMainMethod;
    }
}
