package com.bralevo.eclipse.jdo.metadata.util;

import com.bralevo.eclipse.jdo.metadata.JDOArray;
import com.bralevo.eclipse.jdo.metadata.JDOClass;
import com.bralevo.eclipse.jdo.metadata.JDOCollection;
import com.bralevo.eclipse.jdo.metadata.JDOExtension;
import com.bralevo.eclipse.jdo.metadata.JDOField;
import com.bralevo.eclipse.jdo.metadata.JDOFile;
import com.bralevo.eclipse.jdo.metadata.JDOMap;
import com.bralevo.eclipse.jdo.metadata.JDOModelElement;
import com.bralevo.eclipse.jdo.metadata.JDOObject;
import com.bralevo.eclipse.jdo.metadata.JDOPackage;
import com.bralevo.eclipse.jdo.metadata.MetadataPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.bralevo.eclipse.jdo.metadata.MetadataPackage
 * @generated
 */
public class MetadataSwitch
{
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static MetadataPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MetadataSwitch()
	{
		if (modelPackage == null)
		{
			modelPackage = MetadataPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	public Object doSwitch(EObject theEObject)
	{
		EClass theEClass = theEObject.eClass();
		if (theEClass.eContainer() == modelPackage)
		{
			// classifier IDs of the metadata model
			switch (theEClass.getClassifierID())
			{
				case MetadataPackage.JDO_PACKAGE:
				{
					JDOPackage jdoPackage = (JDOPackage)theEObject;
					Object result = caseJDOPackage(jdoPackage);
					if (result == null) result = caseJDOModelElement(jdoPackage);
					if (result == null) result = caseJDOObject(jdoPackage);
					if (result == null) result = defaultCase(theEObject);
					return result;
				}
				case MetadataPackage.JDO_CLASS:
				{
					JDOClass jdoClass = (JDOClass)theEObject;
					Object result = caseJDOClass(jdoClass);
					if (result == null) result = caseJDOModelElement(jdoClass);
					if (result == null) result = caseJDOObject(jdoClass);
					if (result == null) result = defaultCase(theEObject);
					return result;
				}
				case MetadataPackage.JDO_FIELD:
				{
					JDOField jdoField = (JDOField)theEObject;
					Object result = caseJDOField(jdoField);
					if (result == null) result = caseJDOModelElement(jdoField);
					if (result == null) result = caseJDOObject(jdoField);
					if (result == null) result = defaultCase(theEObject);
					return result;
				}
				case MetadataPackage.JDO_EXTENSION:
				{
					JDOExtension jdoExtension = (JDOExtension)theEObject;
					Object result = caseJDOExtension(jdoExtension);
					if (result == null) result = caseJDOObject(jdoExtension);
					if (result == null) result = defaultCase(theEObject);
					return result;
				}
				case MetadataPackage.JDO_COLLECTION:
				{
					JDOCollection jdoCollection = (JDOCollection)theEObject;
					Object result = caseJDOCollection(jdoCollection);
					if (result == null) result = caseJDOObject(jdoCollection);
					if (result == null) result = defaultCase(theEObject);
					return result;
				}
				case MetadataPackage.JDO_MAP:
				{
					JDOMap jdoMap = (JDOMap)theEObject;
					Object result = caseJDOMap(jdoMap);
					if (result == null) result = caseJDOObject(jdoMap);
					if (result == null) result = defaultCase(theEObject);
					return result;
				}
				case MetadataPackage.JDO_ARRAY:
				{
					JDOArray jdoArray = (JDOArray)theEObject;
					Object result = caseJDOArray(jdoArray);
					if (result == null) result = caseJDOObject(jdoArray);
					if (result == null) result = defaultCase(theEObject);
					return result;
				}
				case MetadataPackage.JDO_FILE:
				{
					JDOFile jdoFile = (JDOFile)theEObject;
					Object result = caseJDOFile(jdoFile);
					if (result == null) result = caseEPackage(jdoFile);
					if (result == null) result = caseENamedElement(jdoFile);
					if (result == null) result = caseEModelElement(jdoFile);
					if (result == null) result = defaultCase(theEObject);
					return result;
				}
				default: return defaultCase(theEObject);
			}
		}
		else return defaultCase(theEObject);
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>JDO Package</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>JDO Package</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseJDOPackage(JDOPackage object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>JDO Class</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>JDO Class</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseJDOClass(JDOClass object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>JDO Field</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>JDO Field</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseJDOField(JDOField object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>JDO Extension</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>JDO Extension</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseJDOExtension(JDOExtension object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>JDO Collection</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>JDO Collection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseJDOCollection(JDOCollection object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>JDO Map</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>JDO Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseJDOMap(JDOMap object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>JDO Model Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>JDO Model Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseJDOModelElement(JDOModelElement object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>JDO Array</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>JDO Array</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseJDOArray(JDOArray object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>JDO Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>JDO Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseJDOObject(JDOObject object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>JDO File</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>JDO File</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseJDOFile(JDOFile object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>EModel Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>EModel Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseEModelElement(EModelElement object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>ENamed Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>ENamed Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseENamedElement(ENamedElement object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>EPackage</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>EPackage</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseEPackage(EPackage object)
	{
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public Object defaultCase(EObject object)
	{
		return null;
	}

}
