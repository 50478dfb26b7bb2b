package com.bralevo.eclipse.jdo.metadata.impl;

import com.bralevo.eclipse.jdo.metadata.JDOArray;
import com.bralevo.eclipse.jdo.metadata.JDOBoolean;
import com.bralevo.eclipse.jdo.metadata.JDOClass;
import com.bralevo.eclipse.jdo.metadata.JDOCollection;
import com.bralevo.eclipse.jdo.metadata.JDOCompilant;
import com.bralevo.eclipse.jdo.metadata.JDOExtension;
import com.bralevo.eclipse.jdo.metadata.JDOField;
import com.bralevo.eclipse.jdo.metadata.JDOFile;
import com.bralevo.eclipse.jdo.metadata.JDOIdentityType;
import com.bralevo.eclipse.jdo.metadata.JDOMap;
import com.bralevo.eclipse.jdo.metadata.JDONullValue;
import com.bralevo.eclipse.jdo.metadata.JDOPackage;
import com.bralevo.eclipse.jdo.metadata.JDOPersistenceModifier;
import com.bralevo.eclipse.jdo.metadata.MetadataFactory;
import com.bralevo.eclipse.jdo.metadata.MetadataPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class MetadataFactoryImpl extends EFactoryImpl 
	implements MetadataFactory {
	
/**
 * Classifier IDs 6 and 8, like any other unlisted ID, have no case and throw.
 */
public EObject create(EClass eClass) {
	switch (eClass.getClassifierID()) {
		case 0:
			return createJDOPackage();
		case 1:
			return createJDOClass();
		case 2:
			return createJDOField();
		case 3:
			return createJDOExtension();
		case 4:
			return createJDOCollection();
		case 5:
			return createJDOMap();
		case 7:
			return createJDOArray();
		case 9:
			return createJDOFile();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
	}
}

/**
 * Only datatype IDs 10 to 14 are supported; each is parsed by its type's own get method.
 */
public Object createFromString(EDataType eDataType, String initialValue) {
	switch (eDataType.getClassifierID()) {
		case 10:
			return JDOIdentityType.get(initialValue);
		case 11:
			return JDOPersistenceModifier.get(initialValue);
		case 12:
			return JDONullValue.get(initialValue);
		case 13:
			return JDOBoolean.get(initialValue);
		case 14:
			return JDOCompilant.get(initialValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
	}
}

public String convertToString(EDataType eDataType, Object instanceValue) {
	switch (eDataType.getClassifierID()) {
		case 10:
			// Null stays null; any other value is written with toString, which get is expected to
			// read back.
			return instanceValue == null ? null : instanceValue.toString();
		case 11:
			return instanceValue == null ? null : instanceValue.toString();
		case 12:
			return instanceValue == null ? null : instanceValue.toString();
		case 13:
			return instanceValue == null ? null : instanceValue.toString();
		case 14:
			return instanceValue == null ? null : instanceValue.toString();
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
	}
}

public JDOPackage createJDOPackage() {
	// Built here because the implementation constructors are protected.
	JDOPackageImpl jdoPackage = new JDOPackageImpl();
	return jdoPackage;
}

public JDOClass createJDOClass() {
	JDOClassImpl jdoClass = new JDOClassImpl();
	return jdoClass;
}

public JDOField createJDOField() {
	JDOFieldImpl jdoField = new JDOFieldImpl();
	return jdoField;
}

public JDOExtension createJDOExtension() {
	JDOExtensionImpl jdoExtension = new JDOExtensionImpl();
	return jdoExtension;
}

public JDOCollection createJDOCollection() {
	JDOCollectionImpl jdoCollection = new JDOCollectionImpl();
	return jdoCollection;
}

public JDOMap createJDOMap() {
	JDOMapImpl jdoMap = new JDOMapImpl();
	return jdoMap;
}

public JDOArray createJDOArray() {
	JDOArrayImpl jdoArray = new JDOArrayImpl();
	return jdoArray;
}

public JDOFile createJDOFile() {
	JDOFileImpl jdoFile = new JDOFileImpl();
	return jdoFile;
}

public MetadataPackage getMetadataPackage() {
	// The cast assumes this factory was registered with the MetadataPackage.
	return (MetadataPackage)getEPackage();
}

/**
 * Static access that needs no factory instance.
 */
public static MetadataPackage getPackage() {
	return MetadataPackage.eINSTANCE;
}

}
