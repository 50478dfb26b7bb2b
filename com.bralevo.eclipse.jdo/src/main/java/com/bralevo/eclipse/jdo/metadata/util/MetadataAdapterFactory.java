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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.bralevo.eclipse.jdo.metadata.MetadataPackage
 * @generated
 */
public class MetadataAdapterFactory extends AdapterFactoryImpl
{
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static MetadataPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MetadataAdapterFactory()
	{
		if (modelPackage == null)
		{
			modelPackage = MetadataPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	public boolean isFactoryForType(Object object)
	{
		if (object == modelPackage)
		{
			return true;
		}
		if (object instanceof EObject)
		{
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected MetadataSwitch modelSwitch =
		new MetadataSwitch()
		{
			public Object caseJDOPackage(JDOPackage object)
			{
				return createJDOPackageAdapter();
			}
			public Object caseJDOClass(JDOClass object)
			{
				return createJDOClassAdapter();
			}
			public Object caseJDOField(JDOField object)
			{
				return createJDOFieldAdapter();
			}
			public Object caseJDOExtension(JDOExtension object)
			{
				return createJDOExtensionAdapter();
			}
			public Object caseJDOCollection(JDOCollection object)
			{
				return createJDOCollectionAdapter();
			}
			public Object caseJDOMap(JDOMap object)
			{
				return createJDOMapAdapter();
			}
			public Object caseJDOModelElement(JDOModelElement object)
			{
				return createJDOModelElementAdapter();
			}
			public Object caseJDOArray(JDOArray object)
			{
				return createJDOArrayAdapter();
			}
			public Object caseJDOObject(JDOObject object)
			{
				return createJDOObjectAdapter();
			}
			public Object caseJDOFile(JDOFile object)
			{
				return createJDOFileAdapter();
			}
			public Object caseEModelElement(EModelElement object)
			{
				return createEModelElementAdapter();
			}
			public Object caseENamedElement(ENamedElement object)
			{
				return createENamedElementAdapter();
			}
			public Object caseEPackage(EPackage object)
			{
				return createEPackageAdapter();
			}
			public Object defaultCase(EObject object)
			{
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target)
	{
		return (Adapter)modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.bralevo.eclipse.jdo.metadata.JDOPackage <em>JDO Package</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOPackage
	 * @generated
	 */
	public Adapter createJDOPackageAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.bralevo.eclipse.jdo.metadata.JDOClass <em>JDO Class</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOClass
	 * @generated
	 */
	public Adapter createJDOClassAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.bralevo.eclipse.jdo.metadata.JDOField <em>JDO Field</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOField
	 * @generated
	 */
	public Adapter createJDOFieldAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.bralevo.eclipse.jdo.metadata.JDOExtension <em>JDO Extension</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOExtension
	 * @generated
	 */
	public Adapter createJDOExtensionAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.bralevo.eclipse.jdo.metadata.JDOCollection <em>JDO Collection</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOCollection
	 * @generated
	 */
	public Adapter createJDOCollectionAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.bralevo.eclipse.jdo.metadata.JDOMap <em>JDO Map</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOMap
	 * @generated
	 */
	public Adapter createJDOMapAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.bralevo.eclipse.jdo.metadata.JDOModelElement <em>JDO Model Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOModelElement
	 * @generated
	 */
	public Adapter createJDOModelElementAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.bralevo.eclipse.jdo.metadata.JDOArray <em>JDO Array</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOArray
	 * @generated
	 */
	public Adapter createJDOArrayAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.bralevo.eclipse.jdo.metadata.JDOObject <em>JDO Object</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOObject
	 * @generated
	 */
	public Adapter createJDOObjectAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.bralevo.eclipse.jdo.metadata.JDOFile <em>JDO File</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOFile
	 * @generated
	 */
	public Adapter createJDOFileAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.EModelElement <em>EModel Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.emf.ecore.EModelElement
	 * @generated
	 */
	public Adapter createEModelElementAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.ENamedElement <em>ENamed Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.emf.ecore.ENamedElement
	 * @generated
	 */
	public Adapter createENamedElementAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.emf.ecore.EPackage <em>EPackage</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.emf.ecore.EPackage
	 * @generated
	 */
	public Adapter createEPackageAdapter()
	{
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter()
	{
		return null;
	}

}
