/*
 * Classifies a JDO field by the declared type of the JDT field passed as context: an array
 * signature gives it a new JDOArray, a type that is or extends java.util.Collection a
 * JDOCollection, and one that is or extends java.util.Map a JDOMap. The type name is resolved in
 * the scope of the field's declaring type and looked up in its Java project, and isSubTypeOf walks
 * super-interfaces recursively. A JavaModelException or an unresolved type leaves the field
 * unchanged.
 */
package com.bralevo.eclipse.jdo.metadata.jdt.initializers;

import com.bralevo.eclipse.jdo.metadata.JDOArray;
import com.bralevo.eclipse.jdo.metadata.JDOCollection;
import com.bralevo.eclipse.jdo.metadata.JDOField;
import com.bralevo.eclipse.jdo.metadata.JDOMap;
import com.bralevo.eclipse.jdo.metadata.MetadataFactory;
import com.bralevo.eclipse.jdo.metadata.initializers.JDOFieldInitializer;

import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.Signature;

public class FieldInitializer implements JDOFieldInitializer {
	/* (non-Javadoc)
	 * @see com.bralevo.eclipse.jdo.metadata.initializers.JDOFieldInitializer#initialize(com.bralevo.eclipse.jdo.metadata.JDOField, java.lang.Object)
	 */
	public void initialize(JDOField jdoField, Object context) {
		IField field = (IField) context;
		IJavaProject javaProject = field.getJavaProject();
		// A field's parent is its declaring type, whose scope is used below to resolve the field's
		// type name.
		IType type = (IType) field.getParent();
		try {
			String signature = field.getTypeSignature();
			// Arrays are checked first, so a field of type List[] (count 1) becomes a JDOArray,
			// not a JDOCollection.
			int count = Signature.getArrayCount(signature);			
			if (count != 0) {
				JDOArray array = MetadataFactory.eINSTANCE.createJDOArray();
				jdoField.setArray(array);
				return;
			}
			String typeName = Signature.toString(signature);
			String[][] results = type.resolveType(typeName);
			if (results == null || results.length == 0)
				return;
			// Only the first match is used. Package and type name are joined with a dot, e.g.
			// {"java.util", "List"} gives "java.util.List"; the default package gives the type name.
			String qualifierName = results[0][0].length() == 0 ? results[0][1] : results[0][0] + "." + results[0][1];
			IType fieldType = javaProject.findType(qualifierName);
			if (fieldType == null)
				return;
			// Collection is tested before Map, so the first matching check decides and at most one
			// setter is called.
			if (isSubTypeOf(fieldType, "java.util.Collection")) {
				JDOCollection collection = MetadataFactory.eINSTANCE.createJDOCollection();
				jdoField.setCollection(collection);
				return;
			}
			if (isSubTypeOf(fieldType, "java.util.Map")) {
				JDOMap map = MetadataFactory.eINSTANCE.createJDOMap();
				jdoField.setMap(map);
				return;
			}
			
		} catch (JavaModelException e) {}
	}
	
	/**
	 * Returns true when the type's qualified name equals typeName or any super-interface matches,
	 * searched depth-first; superclass names are not examined.
	 */
	private static boolean isSubTypeOf(IType type, String typeName) {
		String name = type.getFullyQualifiedName('.');
		if (name.equals(typeName))
			return true;
		try {
			String[] superTypeNames = type.getSuperInterfaceNames();
			for (int i = 0; i < superTypeNames.length; i++) {
				if (superTypeNames[i].equals(typeName))
					return true;
				// Each interface name is first looked up as written, then resolved in this type's
				// scope and joined as package.Type, since getSuperInterfaceNames may return a
				// simple name.
				IType superType = type.getJavaProject().findType(superTypeNames[i]);
				if (superType != null && isSubTypeOf(superType, typeName))
					return true;
				String[][] results = type.resolveType(superTypeNames[i]);
				if (results == null || results.length == 0)
					continue;
				String qualifierName = results[0][0] + "." + results[0][1];
				superType = type.getJavaProject().findType(qualifierName);
				if (superType != null && isSubTypeOf(superType, typeName))
					return true;
			}
		} catch (JavaModelException e) {}
		return false;
	}
}
