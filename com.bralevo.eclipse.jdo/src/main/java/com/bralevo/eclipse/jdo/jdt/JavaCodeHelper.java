package com.bralevo.eclipse.jdo.jdt;

import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.Block;
import org.eclipse.jdt.core.dom.ClassInstanceCreation;
import org.eclipse.jdt.core.dom.Expression;
import org.eclipse.jdt.core.dom.ExpressionStatement;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.Modifier;
import org.eclipse.jdt.core.dom.PrimitiveType;
import org.eclipse.jdt.core.dom.SimpleName;
import org.eclipse.jdt.core.dom.SimpleType;
import org.eclipse.jdt.core.dom.SingleVariableDeclaration;
import org.eclipse.jdt.core.dom.Statement;
import org.eclipse.jdt.core.dom.StringLiteral;
import org.eclipse.jdt.core.dom.Type;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.jdt.core.dom.VariableDeclarationFragment;
import org.eclipse.jdt.core.dom.VariableDeclarationStatement;

/**
 * This class provides helper methods which are needed for the custom structure editor and the
 * Create Main Class Wizard.<br>
 *  
 */
public class JavaCodeHelper {

	/**
	 * Returns the MethodDeclaration for the given methodName if such a MethodDeclaration is contained in
	 * the MethodDeclaration[] methodArray, otherwise null is returned.
	 * 
	 * @param methodArray the MethodDeclaration array
	 * @param methodName the method name to be checked
	 * 
	 * @return the MethodDeclaration for the given methodName if such a MethodDeclaration is contained in
	 * the MethodDeclaration[] methodArray, otherwise null
	 */
	public static MethodDeclaration getMethod(MethodDeclaration methodArray[], String methodName) {
		// This is a linear search by simple name, so the first match wins and overloads are not
		// told apart.
		for (int j = 0; j < methodArray.length; j++) {
			MethodDeclaration tmp = methodArray[j];
			if (tmp.getName().toString().equals(methodName)) {
				return tmp;
			}
		}
		return null;
	}

	/**
	 * Creates the main method for the given TypeDeclaration type.<br>
	 * 
	 * @param type the TypeDeclaration for which the main method should be created
	 * 
	 * @return the created main method
	 */
	public static MethodDeclaration createMainMethod(TypeDeclaration type) {
		// Every node is created from the type's own AST, because nodes from another AST cannot be
		// added to it.
		AST ast = type.getAST();
		MethodDeclaration mainMethod = ast.newMethodDeclaration();

		mainMethod.setName(ast.newSimpleName("main"));
		mainMethod.setReturnType(ast.newPrimitiveType(PrimitiveType.VOID));
		// The modifier flags are distinct bits, so + gives the same result as |.
		mainMethod.setModifiers(Modifier.PUBLIC + Modifier.STATIC);

		List params = mainMethod.parameters();

		SingleVariableDeclaration argsParameter = ast.newSingleVariableDeclaration();
		argsParameter.setName(ast.newSimpleName("args"));
		// The plain name "String" relies on the implicit java.lang import of the edited unit.
		argsParameter.setType(ast.newArrayType(ast.newSimpleType(ast.newName(new String[] { "String" }))));
		params.add(argsParameter);

		Block block = ast.newBlock();
		mainMethod.setBody(block);

		// The method is appended after the existing body declarations, so main becomes the last
		// member.
		type.bodyDeclarations().add(mainMethod);

		return mainMethod;
	}

	/**
	 * Checks if the Properties object will be identified by the method code. If so, the properties are adjusted.
	 * If not the all properties are added as statements in the method code. If the PersistenceManagerFactory object
	 * or the PersistenceManager object could not be identified, then these objects are created by using appropriate
	 * new statements.
	 * 
	 * @param method the MethodDeclaration whose body is adjusted
	 * @param prop the given Properties object
	 * @param emptyBlock the flag which specifies if the MethodDeclaration is an empty block
	 */
	public static void adjustPropertiesAndManagers(MethodDeclaration method, Properties prop, boolean emptyBlock) {
		// A name that is still null after the scan means no declaration was found, and a default
		// declaration is generated below.
		String propertiesObjectName = null;
		String persistenceManagerFactoryObjectName = null;
		String persistenceManagerObjectName = null;
		String transactionName = null;
		// The last statement that declares or sets the Properties object, and the factory and
		// manager declarations; the statements generated below go after them.
		Statement propertiesStatement = null;
		Statement persistenceManagerFactoryStatement = null;
		Statement persistenceManagerStatement = null;
		Block block = method.getBody();
		List statements = block.statements();
		// There must be code to be parsed
		if (!emptyBlock) {
			for (int k = 0; k < statements.size(); k++) {
				Statement statementTmp = (Statement) statements.get(k);
				if (statementTmp instanceof VariableDeclarationStatement) {
					VariableDeclarationStatement varState = (VariableDeclarationStatement) statementTmp;
					Type typeVar = varState.getType();
					if (typeVar.isSimpleType()) {
						SimpleType simType = (SimpleType) typeVar;

						// Needs bindings. If several statements declare the same type, the name
						// from the last one scanned is kept.
						if (simType.resolveBinding().getQualifiedName().equals("java.util.Properties")) {
							List frag = varState.fragments();
							if (frag.size() > 0) {
								for (int i = 0; i < frag.size(); i++) {
									VariableDeclarationFragment varFrag = (VariableDeclarationFragment) frag.get(0);
									propertiesObjectName = varFrag.getName().getIdentifier();
									propertiesStatement = statementTmp;
								}
							}
						}

						if (simType.resolveBinding().getQualifiedName().equals("javax.jdo.PersistenceManagerFactory")) {
							List frag = varState.fragments();
							if (frag.size() > 0) {
								for (int i = 0; i < frag.size(); i++) {
									VariableDeclarationFragment varFrag = (VariableDeclarationFragment) frag.get(0);
									persistenceManagerFactoryObjectName = varFrag.getName().getIdentifier();
									persistenceManagerFactoryStatement = statementTmp;
								}
							}
						}

						if (simType.resolveBinding().getQualifiedName().equals("javax.jdo.PersistenceManager")) {
							List frag = varState.fragments();
							if (frag.size() > 0) {
								for (int i = 0; i < frag.size(); i++) {
									VariableDeclarationFragment varFrag = (VariableDeclarationFragment) frag.get(0);
									persistenceManagerObjectName = varFrag.getName().getIdentifier();
									persistenceManagerStatement = statementTmp;
								}
							}
						}

						if (simType.resolveBinding().getQualifiedName().equals("javax.jdo.Transaction")) {
							List frag = varState.fragments();
							if (frag.size() > 0) {
								for (int i = 0; i < frag.size(); i++) {
									VariableDeclarationFragment varFrag = (VariableDeclarationFragment) frag.get(0);
									transactionName = varFrag.getName().getIdentifier();
								}
							}
						}
					}
				}

				if (statementTmp instanceof ExpressionStatement) {
					ExpressionStatement expState = (ExpressionStatement) statementTmp;
					Expression expVar = expState.getExpression();

					if (expVar instanceof MethodInvocation) {
						MethodInvocation mi = (MethodInvocation) expVar;
						List argList = mi.arguments();
						// Matches any two-argument call with two string literals on a
						// Properties-typed receiver. The method name is not checked. A call
						// without a receiver is passed over.
						if (mi.getExpression() != null && mi.getExpression().resolveTypeBinding().getName().equals("Properties") && argList.size() == 2
								&& argList.get(0) instanceof StringLiteral && argList.get(1) instanceof StringLiteral) {
							String keyProperties = ((StringLiteral) argList.get(0)).getLiteralValue();
							propertiesStatement = statementTmp;
							// Matched keys are removed from the caller's Properties object.
							// Afterwards it holds only keys that the code did not already set.
							if (prop.containsKey(keyProperties)) {
								String newValueForKey = (String) prop.get(keyProperties);
								if (!newValueForKey.equals(((StringLiteral) argList.get(1)).getLiteralValue())) {
									// With exactly two arguments, removing the second and
									// appending the new literal keeps the value in second place.
									argList.remove(1);
									StringLiteral newValue = mi.getAST().newStringLiteral();
									newValue.setLiteralValue(newValueForKey);
									argList.add(newValue);
								}
								// remove the key from the hashtable and proceed with the next key
								// in the Properties file
								prop.remove(keyProperties);
							}
						}
					}
				}
			}
		}

		AST ast = block.getAST();
		// position is where the next generated statement goes. A generated Properties declaration
		// goes to the top of the body; the setProperty calls still to add go after the Properties
		// object is declared and set, the factory after them, the manager after the factory and
		// the transaction after the manager, each after the declaration whose name it uses.
		int position = 0;
		// if no Properties object was specified, then create this object with the name properties
		if (propertiesObjectName == null) {
			propertiesObjectName = "properties";
			statements.add(position++, createObject(ast, "Properties", "Properties", propertiesObjectName, null));
		} else {
			position = statements.indexOf(propertiesStatement) + 1;
		}

		// add all remaining properties as statements in the block code
		for (Enumeration enumeration = prop.keys(); enumeration.hasMoreElements();) {
			String key = (String) enumeration.nextElement();
			statements.add(position++, makePropertieInvocationStatement(ast, propertiesObjectName, key, prop.getProperty(key)));
		}

		// if no PersistenceManagerFactory object has been specified, then create this object
		if (persistenceManagerFactoryObjectName == null) {
			persistenceManagerFactoryObjectName = "pmfactory";
			statements.add(position++, createFromStaticObject(ast, "PersistenceManagerFactory", persistenceManagerFactoryObjectName,
					"JDOHelper", "getPersistenceManagerFactory", new Expression[] { ast.newSimpleName(propertiesObjectName) }));
		} else {
			position = statements.indexOf(persistenceManagerFactoryStatement) + 1;
		}

		// if no PersistenceManager object has been specified, then create this object
		if (persistenceManagerObjectName == null) {
			persistenceManagerObjectName = "pm";
			statements.add(position++, invokeAndGetResult(ast, "PersistenceManager", persistenceManagerObjectName,
					persistenceManagerFactoryObjectName, "getPersistenceManager", null));
		} else {
			position = statements.indexOf(persistenceManagerStatement) + 1;
		}

		// if no Transaction object has been specified, then create this object
		if (transactionName == null) {
			transactionName = "tx";
			statements.add(position++, invokeAndGetResult(ast, "Transaction", transactionName, persistenceManagerObjectName, "currentTransaction",
					null));
		}
	}

	/**
	 * Returns the java package to which the given <code>IJavaElement</code>
	 * belongs.<br>
	 * 
	 * @param element the given <code>IJavaElement</code>
	 * 
	 * @return the java package to which the given <code>IJavaElement</code>
	 * belongs
	 */
	public static IPackageFragment getJavaPackage(IJavaElement element) {
		// Walks up the parents and returns null if no package fragment is found above the element,
		// or if element is null.
		while (element != null && element.getElementType() != IJavaElement.PACKAGE_FRAGMENT) {
			element = element.getParent();
		}
		if (element == null) {
			return null;
		} else {
			return (IPackageFragment) element;
		}
	}

	/**
	 * Creates a new Statement for the given properties key and the properties value using the given AST.<br>
	 * 
	 * @param ast the ast to be used to create the Statement
	 * @param propertiesObjectName the properties object name to which the statement refers
	 * @param key the properties key to be added
	 * @param value the properties value to be added
	 * 
	 * @return the newly generated Statement for the given properties input data
	 */
	private static Statement makePropertieInvocationStatement(AST ast, String propertiesObjectName, String key, String value) {
		// Builds the statement name.setProperty("key", "value"). The key and value go into string
		// literals, which escape their contents.
		MethodInvocation mi = ast.newMethodInvocation();

		SimpleName propertiesObject = ast.newSimpleName(propertiesObjectName);
		mi.setExpression(propertiesObject);
		StringLiteral stringLiteral = ast.newStringLiteral();
		stringLiteral.setLiteralValue(key);
		mi.arguments().add(stringLiteral);

		mi.setName(ast.newSimpleName("setProperty"));

		stringLiteral = ast.newStringLiteral();
		stringLiteral.setLiteralValue(value);

		mi.arguments().add(stringLiteral);

		return ast.newExpressionStatement(mi);
	}

	/**
	 * Creates the local variable and the expression to initialize the local variable.<br>
	 * 
	 * @param ast the ast to be used
	 * @param refObjectType the type of the local variable
	 * @param resultVariableName the local variable name
	 * @param instanceInvokeObjectName the instance which is used to call the method
	 * @param methodName the method name to be used
	 * @param params the expressions which are used as arguments in the method invocation
	 * 
	 * @return the created variable declaration statement
	 */
	private static Statement invokeAndGetResult(AST ast, String refObjectType, String resultVariableName, String instanceInvokeObjectName,
			String methodName, Expression params[]) {
		// Create the initializer
		MethodInvocation methodInvoke = makeInvocation(ast, instanceInvokeObjectName, methodName, params);

		// create a the variable declaration fragment and set the initializer
		VariableDeclarationFragment varFrag = ast.newVariableDeclarationFragment();
		// Builds the statement Type name = receiver.method(args).
		varFrag.setInitializer(methodInvoke);
		varFrag.setName(ast.newSimpleName(resultVariableName));

		VariableDeclarationStatement varState = ast.newVariableDeclarationStatement(varFrag);
		Type type = ast.newSimpleType(ast.newName(new String[] { refObjectType }));
		varState.setType(type);
		return varState;
	}

	/**
	 * Creates the method invocation for the given parameters.<br>
	 * 
	 * @param ast the AST to be used to create method invocation
	 * @param instanceObjectName the instance which provides the method
	 * @param methodName the method name to be used
	 * @param params the expressions used as arguments
	 * 
	 * @return the created method invocation
	 */
	private static MethodInvocation makeInvocation(AST ast, String instanceObjectName, String methodName, Expression params[]) {
		MethodInvocation staticInvoc = ast.newMethodInvocation();
		SimpleName factoryObject = ast.newSimpleName(instanceObjectName);
		staticInvoc.setExpression(factoryObject);
		staticInvoc.setName(ast.newSimpleName(methodName));
		// A null params array produces a call with no arguments.
		if (params != null) {
			List args = staticInvoc.arguments();
			for (int i = 0; i < params.length; i++) {
				args.add(params[i]);
			}
		} else {
			return staticInvoc;
		}
		return staticInvoc;
	}

	/**
	 * Creates an object for the given type from the class instance creation, that means using the new keyword.<br>
	 * 
	 * @param ast the ast to be used to create the object
	 * @param refObjectType the declared type of the variable
	 * @param qualObjectType the type name used in the instance creation
	 * @param variableName the name of the object
	 * @param constructorParams the constructor params for the instance creation
	 * 
	 * @return the generated variable declaration
	 */
	private static Statement createObject(AST ast, String refObjectType, String qualObjectType, String variableName, Expression constructorParams[]) {
		// Create the fragment
		VariableDeclarationFragment varFrag = ast.newVariableDeclarationFragment();
		SimpleName propertiesObject = ast.newSimpleName(variableName);
		varFrag.setName(propertiesObject);
		// Create the instance creation
		ClassInstanceCreation instanceCreation = ast.newClassInstanceCreation();
		// ClassInstanceCreation.setName exists only at JLS2 level, which matches the JLS2 parser
		// used for the unit.
		SimpleName snProperties = ast.newSimpleName(qualObjectType);
		instanceCreation.setName(snProperties);
		if (constructorParams != null) {
			List args = instanceCreation.arguments();
			for (int i = 0; i < constructorParams.length; i++) {
				args.add(constructorParams[i]);
			}
		}

		// instance created, now set the initializer
		varFrag.setInitializer(instanceCreation);
		VariableDeclarationStatement varState = ast.newVariableDeclarationStatement(varFrag);
		Type type = ast.newSimpleType(ast.newName(new String[] { refObjectType }));
		varState.setType(type);
		return varState;
	}

	/**
	 * Creates a local variable initialized by invoking a method on the given factory object.<br>
	 * 
	 * @param ast the ast to be used
	 * @param refObjectType the type of the local variable
	 * @param variableName the local variable name
	 * @param factoryObjectName the name of the object providing the method
	 * @param staticMethodName the method name to be used
	 * @param params the expressions used as arguments
	 * 
	 * @return the created variable declaration statement
	 */
	private static Statement createFromStaticObject(AST ast, String refObjectType, String variableName, String factoryObjectName,
			String staticMethodName, Expression params[]) {
		VariableDeclarationFragment varFrag = ast.newVariableDeclarationFragment();
		SimpleName propertiesObject = ast.newSimpleName(variableName);
		varFrag.setName(propertiesObject);
		// The receiver is a simple name. "JDOHelper" therefore has to be resolvable in the unit,
		// for example through the javax.jdo.* import.
		MethodInvocation staticInvoc = makeInvocation(ast, factoryObjectName, staticMethodName, params);
		varFrag.setInitializer(staticInvoc);
		VariableDeclarationStatement varState = ast.newVariableDeclarationStatement(varFrag);
		Type type = ast.newSimpleType(ast.newName(new String[] { refObjectType }));
		varState.setType(type);
		return varState;
	}

	/**
	 * Returns the superclass of the given type, or null if it has none or cannot be resolved.
	 */
	public static IType getSuperclass(IType type) {
		// Returns null when no superclass name is recorded, when the name cannot be resolved, or
		// when the model throws. Only the first candidate from resolveType is used, with its
		// package as [0][0] and its type name as [0][1].
		try {
			String supername = type.getSuperclassName();
			if (supername == null)
				return null;
			String[][] resolveTypes = type.resolveType(supername);
			if (resolveTypes == null)
				return null;
			IJavaProject javaProject = type.getJavaProject();

			return javaProject.findType(resolveTypes[0][0], resolveTypes[0][1]);
		} catch (JavaModelException e) {
			return null;
		}

	}
}
