/*
 * Builds metadata model objects and converts metadata enumeration values to and from text. Each
 * method picks its case by the numeric classifier ID of the EClass or EDataType it is given.
 * create sends each instantiable classifier to a create method, and each of those methods returns
 * a new implementation object on every call. createFromString and convertToString form a pair:
 * text is parsed by the enumeration type's own get method and written back with toString. Any
 * classifier ID without a case throws IllegalArgumentException, and the message includes the
 * classifier's name.
 */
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
 * JDO_MODEL_ELEMENT and JDO_OBJECT, like any other unlisted classifier, have no case and throw.
 */
public EObject create(EClass eClass) {
	// Only the numeric classifier ID is compared, so the caller must pass an EClass from this
	// metadata package; an EClass from another package with the same ID would take the same case.
	switch (eClass.getClassifierID()) {
		case MetadataPackage.JDO_PACKAGE:
			return createJDOPackage();
		case MetadataPackage.JDO_CLASS:
			return createJDOClass();
		case MetadataPackage.JDO_FIELD:
			return createJDOField();
		case MetadataPackage.JDO_EXTENSION:
			return createJDOExtension();
		case MetadataPackage.JDO_COLLECTION:
			return createJDOCollection();
		case MetadataPackage.JDO_MAP:
			return createJDOMap();
		case MetadataPackage.JDO_ARRAY:
			return createJDOArray();
		case MetadataPackage.JDO_FILE:
			return createJDOFile();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
	}
}

/**
 * Only the five datatypes from JDO_IDENTITY_TYPE to JDO_COMPILANT are supported; each is parsed by
 * its type's own get method.
 */
public Object createFromString(EDataType eDataType, String initialValue) {
	switch (eDataType.getClassifierID()) {
		case MetadataPackage.JDO_IDENTITY_TYPE:
			// No null or unknown-text check is made here, so for such input the result is whatever
			// get returns.
			return JDOIdentityType.get(initialValue);
		case MetadataPackage.JDO_PERSISTENCE_MODIFIER:
			return JDOPersistenceModifier.get(initialValue);
		case MetadataPackage.JDO_NULL_VALUE:
			return JDONullValue.get(initialValue);
		case MetadataPackage.JDO_BOOLEAN:
			return JDOBoolean.get(initialValue);
		case MetadataPackage.JDO_COMPILANT:
			return JDOCompilant.get(initialValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
	}
}

/**
 * Returns null for a null value in each supported case, so a missing attribute is not written as
 * the text "null".
 */
public String convertToString(EDataType eDataType, Object instanceValue) {
	switch (eDataType.getClassifierID()) {
		case MetadataPackage.JDO_IDENTITY_TYPE:
			// Null stays null; any other value is written with toString, which get is expected to
			// read back.
			return instanceValue == null ? null : instanceValue.toString();
		case MetadataPackage.JDO_PERSISTENCE_MODIFIER:
			return instanceValue == null ? null : instanceValue.toString();
		case MetadataPackage.JDO_NULL_VALUE:
			return instanceValue == null ? null : instanceValue.toString();
		case MetadataPackage.JDO_BOOLEAN:
			return instanceValue == null ? null : instanceValue.toString();
		case MetadataPackage.JDO_COMPILANT:
			return instanceValue == null ? null : instanceValue.toString();
		default:
			// Throws here as well, so a datatype that has no case in createFromString also has
			// none in this method.
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
	}
}

public JDOPackage createJDOPackage() {
	// Built here because the implementation constructors are protected.
	JDOPackageImpl jdoPackage = new JDOPackageImpl();
	return jdoPackage;
}

/**
 * The new object is not placed in any model. It becomes part of one only when it is added to a
 * containment list, such as a package's classes list.
 */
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
