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
import com.bralevo.eclipse.jdo.metadata.JDOModelElement;
import com.bralevo.eclipse.jdo.metadata.JDONullValue;
import com.bralevo.eclipse.jdo.metadata.JDOObject;
import com.bralevo.eclipse.jdo.metadata.JDOPackage;
import com.bralevo.eclipse.jdo.metadata.JDOPersistenceModifier;
import com.bralevo.eclipse.jdo.metadata.MetadataFactory;
import com.bralevo.eclipse.jdo.metadata.MetadataPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!--
 * end-user-doc -->
 * @generated
 */

public class MetadataPackageImpl extends EPackageImpl implements MetadataPackage {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass jdoPackageEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass jdoClassEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass jdoFieldEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass jdoExtensionEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass jdoCollectionEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass jdoMapEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass jdoModelElementEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass jdoArrayEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass jdoObjectEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass jdoFileEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum jdoIdentityTypeEEnum = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum jdoPersistenceModifierEEnum = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum jdoNullValueEEnum = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum jdoBooleanEEnum = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum jdoCompilantEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the
	 * package package URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory
	 * method {@link #init init()}, which also performs initialization of the
	 * package, or returns the registered package, if one already exists. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 * @generated
	 */
	private MetadataPackageImpl() {
		super("http://www.bralevo.com/jdo/metadata", MetadataFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model.
	 * <p>Invocation of this method will not affect any packages that have
	 * already been initialized. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the initialized package
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static MetadataPackage init() {
		if (isInited) {
			return (MetadataPackage) EPackage.Registry.INSTANCE
					.get("http://www.bralevo.com/jdo/metadata");
		}

		MetadataPackageImpl theMetadataPackage =
				(MetadataPackageImpl) (EPackage.Registry.INSTANCE
						.get("http://www.bralevo.com/jdo/metadata") instanceof EPackage
						? EPackage.Registry.INSTANCE.get("http://www.bralevo.com/jdo/metadata")
						: new MetadataPackageImpl());

		isInited = true;

		// Create package meta-data objects
		theMetadataPackage.createPackageContents();

		// Initialize created meta-data
		theMetadataPackage.initializePackageContents();

		return theMetadataPackage;
	}

	/**
	 * Returns the meta object for class
	 * '{@link com.bralevo.eclipse.jdo.metadata.JDOPackage <em>Package</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Package</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOPackage
	 * @generated
	 */
	public EClass getJDOPackage() {
		return jdoPackageEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOPackage#getClasses
	 * <em>Classes</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '
	 *         <em>Classes</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOPackage#getClasses()
	 * @see #getJDOPackage()
	 * @generated
	 */
	public EReference getJDOPackage_Classes() {
		return (EReference) jdoPackageEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOPackage#getExtensions
	 * <em>Extensions</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '
	 *         <em>Extensions</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOPackage#getExtensions()
	 * @see #getJDOPackage()
	 * @generated
	 */
	public EReference getJDOPackage_Extensions() {
		return (EReference) jdoPackageEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class
	 * '{@link com.bralevo.eclipse.jdo.metadata.JDOClass <em>Class</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Class</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOClass
	 * @generated
	 */
	public EClass getJDOClass() {
		return jdoClassEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOClass#getFields
	 * <em>Fields</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '
	 *         <em>Fields</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOClass#getFields()
	 * @see #getJDOClass()
	 * @generated
	 */
	public EReference getJDOClass_Fields() {
		return (EReference) jdoClassEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOClass#getExtensions
	 * <em>Extensions</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '
	 *         <em>Extensions</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOClass#getExtensions()
	 * @see #getJDOClass()
	 * @generated
	 */
	public EReference getJDOClass_Extensions() {
		return (EReference) jdoClassEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOClass#getObjectIdClass
	 * <em>Object Id Class</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Object Id Class</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOClass#getObjectIdClass()
	 * @see #getJDOClass()
	 * @generated
	 */
	public EAttribute getJDOClass_ObjectIdClass() {
		return (EAttribute) jdoClassEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOClass#getRequiresExtent
	 * <em>Requires Extent</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Requires Extent</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOClass#getRequiresExtent()
	 * @see #getJDOClass()
	 * @generated
	 */
	public EAttribute getJDOClass_RequiresExtent() {
		return (EAttribute) jdoClassEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOClass#getPersistenceCapableSuperclass
	 * <em>Persistence Capable Superclass</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '
	 *         <em>Persistence Capable Superclass</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOClass#getPersistenceCapableSuperclass()
	 * @see #getJDOClass()
	 * @generated
	 */
	public EAttribute getJDOClass_PersistenceCapableSuperclass() {
		return (EAttribute) jdoClassEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOClass#getIdentityType
	 * <em>Identity Type</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Identity Type</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOClass#getIdentityType()
	 * @see #getJDOClass()
	 * @generated
	 */
	public EAttribute getJDOClass_IdentityType() {
		return (EAttribute) jdoClassEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for class
	 * '{@link com.bralevo.eclipse.jdo.metadata.JDOField <em>Field</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Field</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOField
	 * @generated
	 */
	public EClass getJDOField() {
		return jdoFieldEClass;
	}

	/**
	 * Returns the meta object for the containment reference '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOField#getArray <em>Array</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Array</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOField#getArray()
	 * @see #getJDOField()
	 * @generated
	 */
	public EReference getJDOField_Array() {
		return (EReference) jdoFieldEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOField#getCollection
	 * <em>Collection</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '
	 *         <em>Collection</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOField#getCollection()
	 * @see #getJDOField()
	 * @generated
	 */
	public EReference getJDOField_Collection() {
		return (EReference) jdoFieldEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOField#getMap <em>Map</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Map</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOField#getMap()
	 * @see #getJDOField()
	 * @generated
	 */
	public EReference getJDOField_Map() {
		return (EReference) jdoFieldEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference list '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOField#getExtensions
	 * <em>Extensions</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '
	 *         <em>Extensions</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOField#getExtensions()
	 * @see #getJDOField()
	 * @generated
	 */
	public EReference getJDOField_Extensions() {
		return (EReference) jdoFieldEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOField#getPrimaryKey
	 * <em>Primary Key</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Primary Key</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOField#getPrimaryKey()
	 * @see #getJDOField()
	 * @generated
	 */
	public EAttribute getJDOField_PrimaryKey() {
		return (EAttribute) jdoFieldEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOField#getDefaultFetchGroup
	 * <em>Default Fetch Group</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * @return the meta object for the attribute '
	 *         <em>Default Fetch Group</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOField#getDefaultFetchGroup()
	 * @see #getJDOField()
	 * @generated
	 */
	public EAttribute getJDOField_DefaultFetchGroup() {
		return (EAttribute) jdoFieldEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOField#getEmbedded
	 * <em>Embedded</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Embedded</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOField#getEmbedded()
	 * @see #getJDOField()
	 * @generated
	 */
	public EAttribute getJDOField_Embedded() {
		return (EAttribute) jdoFieldEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOField#getPersistenceModifier
	 * <em>Persistence Modifier</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '
	 *         <em>Persistence Modifier</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOField#getPersistenceModifier()
	 * @see #getJDOField()
	 * @generated
	 */
	public EAttribute getJDOField_PersistenceModifier() {
		return (EAttribute) jdoFieldEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOField#getNullValue
	 * <em>Null Value</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Null Value</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOField#getNullValue()
	 * @see #getJDOField()
	 * @generated
	 */
	public EAttribute getJDOField_NullValue() {
		return (EAttribute) jdoFieldEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for class
	 * '{@link com.bralevo.eclipse.jdo.metadata.JDOExtension <em>Extension</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Extension</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOExtension
	 * @generated
	 */
	public EClass getJDOExtension() {
		return jdoExtensionEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOExtension#getExtensions
	 * <em>Extensions</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '
	 *         <em>Extensions</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOExtension#getExtensions()
	 * @see #getJDOExtension()
	 * @generated
	 */
	public EReference getJDOExtension_Extensions() {
		return (EReference) jdoExtensionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOExtension#getVendorName
	 * <em>Vendor Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Vendor Name</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOExtension#getVendorName()
	 * @see #getJDOExtension()
	 * @generated
	 */
	public EAttribute getJDOExtension_VendorName() {
		return (EAttribute) jdoExtensionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOExtension#getKey
	 * <em>Key</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Key</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOExtension#getKey()
	 * @see #getJDOExtension()
	 * @generated
	 */
	public EAttribute getJDOExtension_Key() {
		return (EAttribute) jdoExtensionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOExtension#getValue
	 * <em>Value</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOExtension#getValue()
	 * @see #getJDOExtension()
	 * @generated
	 */
	public EAttribute getJDOExtension_Value() {
		return (EAttribute) jdoExtensionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class
	 * '{@link com.bralevo.eclipse.jdo.metadata.JDOCollection <em>Collection</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Collection</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOCollection
	 * @generated
	 */
	public EClass getJDOCollection() {
		return jdoCollectionEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOCollection#getExtensions
	 * <em>Extensions</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '
	 *         <em>Extensions</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOCollection#getExtensions()
	 * @see #getJDOCollection()
	 * @generated
	 */
	public EReference getJDOCollection_Extensions() {
		return (EReference) jdoCollectionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOCollection#getElementType
	 * <em>Element Type</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Element Type</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOCollection#getElementType()
	 * @see #getJDOCollection()
	 * @generated
	 */
	public EAttribute getJDOCollection_ElementType() {
		return (EAttribute) jdoCollectionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOCollection#getEmbeddedElemnt
	 * <em>Embedded Elemnt</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Embedded Elemnt</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOCollection#getEmbeddedElemnt()
	 * @see #getJDOCollection()
	 * @generated
	 */
	public EAttribute getJDOCollection_EmbeddedElemnt() {
		return (EAttribute) jdoCollectionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class
	 * '{@link com.bralevo.eclipse.jdo.metadata.JDOMap <em>Map</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Map</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOMap
	 * @generated
	 */
	public EClass getJDOMap() {
		return jdoMapEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOMap#getExtensions
	 * <em>Extensions</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '
	 *         <em>Extensions</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOMap#getExtensions()
	 * @see #getJDOMap()
	 * @generated
	 */
	public EReference getJDOMap_Extensions() {
		return (EReference) jdoMapEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOMap#getKeyType
	 * <em>Key Type</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Key Type</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOMap#getKeyType()
	 * @see #getJDOMap()
	 * @generated
	 */
	public EAttribute getJDOMap_KeyType() {
		return (EAttribute) jdoMapEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOMap#getEmbeddedKey
	 * <em>Embedded Key</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Embedded Key</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOMap#getEmbeddedKey()
	 * @see #getJDOMap()
	 * @generated
	 */
	public EAttribute getJDOMap_EmbeddedKey() {
		return (EAttribute) jdoMapEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOMap#getValueType
	 * <em>Value Type</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value Type</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOMap#getValueType()
	 * @see #getJDOMap()
	 * @generated
	 */
	public EAttribute getJDOMap_ValueType() {
		return (EAttribute) jdoMapEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOMap#getEmbeddedValue
	 * <em>Embedded Value</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Embedded Value</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOMap#getEmbeddedValue()
	 * @see #getJDOMap()
	 * @generated
	 */
	public EAttribute getJDOMap_EmbeddedValue() {
		return (EAttribute) jdoMapEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for class
	 * '{@link com.bralevo.eclipse.jdo.metadata.JDOModelElement <em>Model Element</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Model Element</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOModelElement
	 * @generated
	 */
	public EClass getJDOModelElement() {
		return jdoModelElementEClass;
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOModelElement#getName
	 * <em>Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOModelElement#getName()
	 * @see #getJDOModelElement()
	 * @generated
	 */
	public EAttribute getJDOModelElement_Name() {
		return (EAttribute) jdoModelElementEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class
	 * '{@link com.bralevo.eclipse.jdo.metadata.JDOArray <em>Array</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Array</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOArray
	 * @generated
	 */
	public EClass getJDOArray() {
		return jdoArrayEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOArray#getExtensions
	 * <em>Extensions</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '
	 *         <em>Extensions</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOArray#getExtensions()
	 * @see #getJDOArray()
	 * @generated
	 */
	public EReference getJDOArray_Extensions() {
		return (EReference) jdoArrayEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOArray#getEmbeddedElement
	 * <em>Embedded Element</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Embedded Element</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOArray#getEmbeddedElement()
	 * @see #getJDOArray()
	 * @generated
	 */
	public EAttribute getJDOArray_EmbeddedElement() {
		return (EAttribute) jdoArrayEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class
	 * '{@link com.bralevo.eclipse.jdo.metadata.JDOObject <em>Object</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Object</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOObject
	 * @generated
	 */
	public EClass getJDOObject() {
		return jdoObjectEClass;
	}

	/**
	 * Returns the meta object for class
	 * '{@link com.bralevo.eclipse.jdo.metadata.JDOFile <em>File</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>File</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOFile
	 * @generated
	 */
	public EClass getJDOFile() {
		return jdoFileEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOFile#getPackages
	 * <em>Packages</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '
	 *         <em>Packages</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOFile#getPackages()
	 * @see #getJDOFile()
	 * @generated
	 */
	public EReference getJDOFile_Packages() {
		return (EReference) jdoFileEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOFile#getExtensions
	 * <em>Extensions</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '
	 *         <em>Extensions</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOFile#getExtensions()
	 * @see #getJDOFile()
	 * @generated
	 */
	public EReference getJDOFile_Extensions() {
		return (EReference) jdoFileEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for enum '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOIdentityType <em>Identity Type</em>}
	 * '. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Identity Type</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOIdentityType
	 * @generated
	 */
	public EEnum getJDOIdentityType() {
		return jdoIdentityTypeEEnum;
	}

	/**
	 * Returns the meta object for enum '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOPersistenceModifier <em>Persistence Modifier</em>}
	 * '. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Persistence Modifier</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOPersistenceModifier
	 * @generated
	 */
	public EEnum getJDOPersistenceModifier() {
		return jdoPersistenceModifierEEnum;
	}

	/**
	 * Returns the meta object for enum '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDONullValue <em>Null Value</em>}
	 * '. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Null Value</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDONullValue
	 * @generated
	 */
	public EEnum getJDONullValue() {
		return jdoNullValueEEnum;
	}

	/**
	 * Returns the meta object for enum '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOBoolean <em>Boolean</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Boolean</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOBoolean
	 * @generated
	 */
	public EEnum getJDOBoolean() {
		return jdoBooleanEEnum;
	}

	/**
	 * Returns the meta object for enum '
	 * {@link com.bralevo.eclipse.jdo.metadata.JDOCompilant <em>Compilant</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Compilant</em>'.
	 * @see com.bralevo.eclipse.jdo.metadata.JDOCompilant
	 * @generated
	 */
	public EEnum getJDOCompilant() {
		return jdoCompilantEEnum;
	}

	/**
	 * Returns the factory that creates the instances of the model. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	public MetadataFactory getMetadataFactory() {
		return (MetadataFactory) getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to
	 * have no affect on any invocation but its first. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features; feature IDs count inherited features first
		jdoPackageEClass = createEClass(JDO_PACKAGE);
		createEReference(jdoPackageEClass, JDO_PACKAGE__CLASSES);
		createEReference(jdoPackageEClass, JDO_PACKAGE__EXTENSIONS);

		jdoClassEClass = createEClass(JDO_CLASS);
		createEReference(jdoClassEClass, JDO_CLASS__FIELDS);
		createEReference(jdoClassEClass, JDO_CLASS__EXTENSIONS);
		createEAttribute(jdoClassEClass, JDO_CLASS__OBJECT_ID_CLASS);
		createEAttribute(jdoClassEClass, JDO_CLASS__REQUIRES_EXTENT);
		createEAttribute(jdoClassEClass, JDO_CLASS__PERSISTENCE_CAPABLE_SUPERCLASS);
		createEAttribute(jdoClassEClass, JDO_CLASS__IDENTITY_TYPE);

		jdoFieldEClass = createEClass(JDO_FIELD);
		createEReference(jdoFieldEClass, JDO_FIELD__ARRAY);
		createEReference(jdoFieldEClass, JDO_FIELD__COLLECTION);
		createEReference(jdoFieldEClass, JDO_FIELD__MAP);
		createEReference(jdoFieldEClass, JDO_FIELD__EXTENSIONS);
		createEAttribute(jdoFieldEClass, JDO_FIELD__PRIMARY_KEY);
		createEAttribute(jdoFieldEClass, JDO_FIELD__DEFAULT_FETCH_GROUP);
		createEAttribute(jdoFieldEClass, JDO_FIELD__EMBEDDED);
		createEAttribute(jdoFieldEClass, JDO_FIELD__PERSISTENCE_MODIFIER);
		createEAttribute(jdoFieldEClass, JDO_FIELD__NULL_VALUE);

		jdoExtensionEClass = createEClass(JDO_EXTENSION);
		createEReference(jdoExtensionEClass, JDO_EXTENSION__EXTENSIONS);
		createEAttribute(jdoExtensionEClass, JDO_EXTENSION__VENDOR_NAME);
		createEAttribute(jdoExtensionEClass, JDO_EXTENSION__KEY);
		createEAttribute(jdoExtensionEClass, JDO_EXTENSION__VALUE);

		jdoCollectionEClass = createEClass(JDO_COLLECTION);
		createEReference(jdoCollectionEClass, JDO_COLLECTION__EXTENSIONS);
		createEAttribute(jdoCollectionEClass, JDO_COLLECTION__ELEMENT_TYPE);
		createEAttribute(jdoCollectionEClass, JDO_COLLECTION__EMBEDDED_ELEMNT);

		jdoMapEClass = createEClass(JDO_MAP);
		createEReference(jdoMapEClass, JDO_MAP__EXTENSIONS);
		createEAttribute(jdoMapEClass, JDO_MAP__KEY_TYPE);
		createEAttribute(jdoMapEClass, JDO_MAP__EMBEDDED_KEY);
		createEAttribute(jdoMapEClass, JDO_MAP__VALUE_TYPE);
		createEAttribute(jdoMapEClass, JDO_MAP__EMBEDDED_VALUE);

		jdoModelElementEClass = createEClass(JDO_MODEL_ELEMENT);
		createEAttribute(jdoModelElementEClass, JDO_MODEL_ELEMENT__NAME);

		jdoArrayEClass = createEClass(JDO_ARRAY);
		createEReference(jdoArrayEClass, JDO_ARRAY__EXTENSIONS);
		createEAttribute(jdoArrayEClass, JDO_ARRAY__EMBEDDED_ELEMENT);

		jdoObjectEClass = createEClass(JDO_OBJECT);

		jdoFileEClass = createEClass(JDO_FILE);
		createEReference(jdoFileEClass, JDO_FILE__PACKAGES);
		createEReference(jdoFileEClass, JDO_FILE__EXTENSIONS);

		// Create enums
		jdoIdentityTypeEEnum = createEEnum(JDO_IDENTITY_TYPE);
		jdoPersistenceModifierEEnum = createEEnum(JDO_PERSISTENCE_MODIFIER);
		jdoNullValueEEnum = createEEnum(JDO_NULL_VALUE);
		jdoBooleanEEnum = createEEnum(JDO_BOOLEAN);
		jdoCompilantEEnum = createEEnum(JDO_COMPILANT);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This
	 * method is guarded to have no affect on any invocation but its first. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("metadata");
		setNsPrefix("");
		setNsURI("http://www.bralevo.com/jdo/metadata");

		// Add supertypes to classes
		jdoPackageEClass.getESuperTypes().add(this.getJDOModelElement());
		jdoClassEClass.getESuperTypes().add(this.getJDOModelElement());
		jdoFieldEClass.getESuperTypes().add(this.getJDOModelElement());
		jdoExtensionEClass.getESuperTypes().add(this.getJDOObject());
		jdoCollectionEClass.getESuperTypes().add(this.getJDOObject());
		jdoMapEClass.getESuperTypes().add(this.getJDOObject());
		jdoModelElementEClass.getESuperTypes().add(this.getJDOObject());
		jdoArrayEClass.getESuperTypes().add(this.getJDOObject());
		jdoFileEClass.getESuperTypes().add(ecorePackage.getEPackage());

		// Initialize classes and features; add operations and parameters
		initEClass(jdoPackageEClass, JDOPackage.class, "JDOPackage",
				!IS_ABSTRACT, !IS_INTERFACE);

		initEReference(getJDOPackage_Classes(), this.getJDOClass(), null,
				"classes", null, 1, -1, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED);
		initEReference(getJDOPackage_Extensions(), this.getJDOExtension(), null,
				"extensions", null, 0, -1, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED);

		EOperation eOperation = addEOperation(jdoPackageEClass, this.getJDOClass(), "findClass");
		addEParameter(eOperation, ecorePackage.getEString(), "className");

		initEClass(jdoClassEClass, JDOClass.class, "JDOClass", !IS_ABSTRACT,
				!IS_INTERFACE);
		initEReference(getJDOClass_Fields(), this.getJDOField(), null,
				"fields", null, 0, -1, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED);
		initEReference(getJDOClass_Extensions(), this.getJDOExtension(),
				null, "extensions", null, 0, -1, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED);
		initEAttribute(getJDOClass_ObjectIdClass(), ecorePackage.getEString(),
				"objectIdClass", null, 0, 1, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED);
		initEAttribute(getJDOClass_RequiresExtent(), ecorePackage.getEBoolean(),
				"requiresExtent", "true", 0, 1, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED);
		initEAttribute(getJDOClass_PersistenceCapableSuperclass(),
				ecorePackage.getEString(), "persistenceCapableSuperclass", null,
				0, 1, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED);
		initEAttribute(getJDOClass_IdentityType(), this.getJDOIdentityType(), "identityType", null, 0, 1, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED);

		eOperation = addEOperation(jdoClassEClass, this.getJDOField(), "findField");
		addEParameter(eOperation, ecorePackage.getEString(), "fieldName");

		initEClass(jdoFieldEClass, JDOField.class, "JDOField", !IS_ABSTRACT,
				!IS_INTERFACE);
		initEReference(getJDOField_Array(), this.getJDOArray(), null, "array",
				null, 0, 1, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED);
		initEReference(getJDOField_Collection(), this.getJDOCollection(), null,
				"collection", null, 0, 1, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED);
		initEReference(getJDOField_Map(), this.getJDOMap(), null, "map", null,
				0, 1, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED);
		initEReference(getJDOField_Extensions(), this.getJDOExtension(), null,
				"extensions", null, 0, -1, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED);
		initEAttribute(getJDOField_PrimaryKey(), ecorePackage
				.getEBoolean(), "primaryKey", null, 0, 1, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED);
		initEAttribute(getJDOField_DefaultFetchGroup(),
				this.getJDOBoolean(), "defaultFetchGroup", null, 0, 1,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED);
		initEAttribute(getJDOField_Embedded(), this.getJDOBoolean(),
				"embedded", null, 0, 1, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED);
		initEAttribute(getJDOField_PersistenceModifier(), this
				.getJDOPersistenceModifier(), "persistenceModifier", null, 0, 1,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED);
		initEAttribute(getJDOField_NullValue(), this.getJDONullValue(),
				"nullValue", null, 0, 1, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED);

		initEClass(jdoExtensionEClass, JDOExtension.class, "JDOExtension",
				!IS_ABSTRACT, !IS_INTERFACE);
		initEReference(getJDOExtension_Extensions(), this.getJDOExtension(),
				null, "extensions", null, 0, -1, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED);
		initEAttribute(getJDOExtension_VendorName(),
				ecorePackage.getEString(), "vendorName", null, 0, 1,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED);
		initEAttribute(getJDOExtension_Key(), ecorePackage.getEString(),
				"key", null, 0, 1, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED);
		initEAttribute(getJDOExtension_Value(), ecorePackage.getEString(),
				"value", null, 0, 1, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED);

		initEClass(jdoCollectionEClass, JDOCollection.class, "JDOCollection",
				!IS_ABSTRACT, !IS_INTERFACE);
		initEReference(getJDOCollection_Extensions(),
				this.getJDOExtension(), null, "extensions", null, 0, -1,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED);
		initEAttribute(getJDOCollection_ElementType(), ecorePackage
				.getEString(), "elementType", null, 0, 1, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED);
		initEAttribute(getJDOCollection_EmbeddedElemnt(), this
				.getJDOBoolean(), "embeddedElemnt", null, 0, 1, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED);

		initEClass(jdoMapEClass, JDOMap.class, "JDOMap", !IS_ABSTRACT,
				!IS_INTERFACE);
		initEReference(getJDOMap_Extensions(), this.getJDOExtension(), null,
				"extensions", null, 0, -1, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED);
		initEAttribute(getJDOMap_KeyType(), ecorePackage.getEString(),
				"keyType", null, 0, 1, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED);
		initEAttribute(getJDOMap_EmbeddedKey(), this.getJDOBoolean(),
				"embeddedKey", null, 0, 1, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED);
		initEAttribute(getJDOMap_ValueType(), ecorePackage.getEString(),
				"valueType", null, 0, 1, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED);
		initEAttribute(getJDOMap_EmbeddedValue(), this.getJDOBoolean(),
				"embeddedValue", null, 0, 1, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED);

		initEClass(jdoModelElementEClass, JDOModelElement.class, "JDOModelElement", IS_ABSTRACT, !IS_INTERFACE);
		initEAttribute(getJDOModelElement_Name(), ecorePackage.getEString(), "name", null, 0, 1, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED);

		initEClass(jdoArrayEClass, JDOArray.class, "JDOArray", !IS_ABSTRACT,
				!IS_INTERFACE);
		initEReference(getJDOArray_Extensions(), this.getJDOExtension(),
				null, "extensions", null, 0, -1, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED);
		initEAttribute(getJDOArray_EmbeddedElement(), this.getJDOBoolean(),
				"embeddedElement", null, 0, 1, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED);

		initEClass(jdoObjectEClass, JDOObject.class, "JDOObject", IS_ABSTRACT,
				!IS_INTERFACE);
		addEOperation(jdoObjectEClass, ecorePackage.getEBoolean(), "isEmpty");
		addEOperation(jdoObjectEClass, null, "shrink");
		addEOperation(jdoObjectEClass, ecorePackage.getEEList(), "getExtensions");

		initEClass(jdoFileEClass, JDOFile.class, "JDOFile", !IS_ABSTRACT,
				!IS_INTERFACE);
		initEReference(getJDOFile_Packages(), this.getJDOPackage(), null,
				"packages", null, 0, -1, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED);
		initEReference(getJDOFile_Extensions(), this.getJDOExtension(), null, "extensions", null, 0, -1, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED);
		addEOperation(jdoFileEClass, ecorePackage.getEBoolean(), "isEmpty");
		addEOperation(jdoFileEClass, null, "shrink");

		eOperation = addEOperation(jdoFileEClass, this.getJDOPackage(), "findPackage");
		addEParameter(eOperation, ecorePackage.getEString(), "packageName");

		// Initialize enums and add enum literals
		initEEnum(jdoIdentityTypeEEnum, JDOIdentityType.class, "JDOIdentityType");
		addEEnumLiteral(jdoIdentityTypeEEnum, JDOIdentityType.NONE_LITERAL);
		addEEnumLiteral(jdoIdentityTypeEEnum,JDOIdentityType.APPLICATION_LITERAL);
		addEEnumLiteral(jdoIdentityTypeEEnum, JDOIdentityType.DATASTORE_LITERAL);
		addEEnumLiteral(jdoIdentityTypeEEnum, JDOIdentityType.NONDURABLE_LITERAL);

		initEEnum(jdoPersistenceModifierEEnum, JDOPersistenceModifier.class,
				"JDOPersistenceModifier");
		addEEnumLiteral(jdoPersistenceModifierEEnum,JDOPersistenceModifier.IMPLIED_LITERAL);
		addEEnumLiteral(jdoPersistenceModifierEEnum,JDOPersistenceModifier.PERSISTENT_LITERAL);
		addEEnumLiteral(jdoPersistenceModifierEEnum,JDOPersistenceModifier.TRANSACTIONAL_LITERAL);
		addEEnumLiteral(jdoPersistenceModifierEEnum,JDOPersistenceModifier.NONE_LITERAL);

		initEEnum(jdoNullValueEEnum, JDONullValue.class, "JDONullValue");
		addEEnumLiteral(jdoNullValueEEnum, JDONullValue.NONE_LITERAL);
		addEEnumLiteral(jdoNullValueEEnum, JDONullValue.EXCEPTION_LITERAL);
		addEEnumLiteral(jdoNullValueEEnum, JDONullValue.DEFAULT_LITERAL);

		initEEnum(jdoBooleanEEnum, JDOBoolean.class, "JDOBoolean");
		addEEnumLiteral(jdoBooleanEEnum, JDOBoolean.IMPLIED_LITERAL);
		addEEnumLiteral(jdoBooleanEEnum, JDOBoolean.TRUE_LITERAL);
		addEEnumLiteral(jdoBooleanEEnum, JDOBoolean.FALSE_LITERAL);

		initEEnum(jdoCompilantEEnum, JDOCompilant.class, "JDOCompilant");
		addEEnumLiteral(jdoCompilantEEnum, JDOCompilant.JDO_100_LITERAL);
		addEEnumLiteral(jdoCompilantEEnum, JDOCompilant.JDO_101_LITERAL);

		// Create resource
		createResource("http://www.bralevo.com/jdo/metadata");

		// Create annotations
		// http:///org/eclipse/emf/mapping/xsd2ecore/XSD2Ecore
		createXSD2EcoreAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/mapping/xsd2ecore/XSD2Ecore</b>.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void createXSD2EcoreAnnotations() {
		String source = "http:///org/eclipse/emf/mapping/xsd2ecore/XSD2Ecore";
		addAnnotation(this, source, new String[] { "representation", "schema", //$NON-NLS-1$ $NON-NLS-2$
				"targetNamespace", null }); //$NON-NLS-1$
		addAnnotation(jdoPackageEClass, source, new String[] {
				"representation", //$NON-NLS-1$
				"element", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"package", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				"http://www.bralevo.com/jdo/metadata" //$NON-NLS-1$
		});
		addAnnotation(getJDOPackage_Classes(), source, new String[] {
				"representation", //$NON-NLS-1$
				"element", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"class", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(getJDOPackage_Extensions(), source, new String[] {
				"representation", //$NON-NLS-1$
				"element", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"extension", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(jdoClassEClass, source, new String[] {
				"representation", //$NON-NLS-1$
				"element", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"class", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				"http://www.bralevo.com/jdo/metadata" //$NON-NLS-1$
		});
		addAnnotation(getJDOClass_Fields(), source, new String[] {
				"representation", //$NON-NLS-1$
				"element", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"field", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(getJDOClass_Extensions(), source, new String[] {
				"representation", //$NON-NLS-1$
				"element", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"extension", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(getJDOClass_ObjectIdClass(), source, new String[] {
				"representation", //$NON-NLS-1$
				"attribute", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"objectid-class", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(getJDOClass_RequiresExtent(), source, new String[] {
				"representation", //$NON-NLS-1$
				"attribute", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"requires-extent", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(getJDOClass_PersistenceCapableSuperclass(), source,
				new String[] {
						"representation", //$NON-NLS-1$
						"attribute", //$NON-NLS-1$
						"name", //$NON-NLS-1$
						"persistence-capable-superclass", //$NON-NLS-1$
						"targetNamespace", //$NON-NLS-1$
						null
				});
		addAnnotation(getJDOClass_IdentityType(), source, new String[] {
				"representation", //$NON-NLS-1$
				"attribute", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"identity-type", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(jdoFieldEClass, source, new String[] {
				"representation", //$NON-NLS-1$
				"element", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"field", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				"http://www.bralevo.com/jdo/metadata" //$NON-NLS-1$
		});
		addAnnotation(getJDOField_Array(), source, new String[] {
				"representation", //$NON-NLS-1$
				"element", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"array", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(getJDOField_Collection(), source, new String[] {
				"representation", //$NON-NLS-1$
				"element", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"collection", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(getJDOField_Map(), source, new String[] {
				"representation", //$NON-NLS-1$
				"element", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"map", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(getJDOField_Extensions(), source, new String[] {
				"representation", //$NON-NLS-1$
				"element", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"extension", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(getJDOField_PrimaryKey(), source, new String[] {
				"representation", //$NON-NLS-1$
				"attribute", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"primary-key", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(getJDOField_DefaultFetchGroup(), source, new String[] {
				"representation", //$NON-NLS-1$
				"attribute", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"default-fetch-group", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(getJDOField_Embedded(), source, new String[] {
				"representation", //$NON-NLS-1$
				"attribute", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"embedded", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(getJDOField_PersistenceModifier(), source, new String[] {
				"representation", //$NON-NLS-1$
				"attribute", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"persistence-modifier", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(getJDOField_NullValue(), source, new String[] {
				"representation", //$NON-NLS-1$
				"attribute", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"null-value", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(jdoExtensionEClass, source, new String[] {
				"representation", //$NON-NLS-1$
				"type", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"extension", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				"http://www.bralevo.com/jdo/metadata" //$NON-NLS-1$
		});
		addAnnotation(getJDOExtension_Extensions(), source, new String[] {
				"representation", //$NON-NLS-1$
				"element", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"extension", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(getJDOExtension_VendorName(), source, new String[] {
				"representation", //$NON-NLS-1$
				"attribute", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"vendor-name", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(getJDOExtension_Key(), source, new String[] {
				"representation", //$NON-NLS-1$
				"attribute", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"key", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(getJDOExtension_Value(), source, new String[] {
				"representation", //$NON-NLS-1$
				"attribute", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"value", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(jdoCollectionEClass, source, new String[] {
				"representation", //$NON-NLS-1$
				"type", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"collection", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				"http://www.bralevo.com/jdo/metadata" //$NON-NLS-1$
		});
		addAnnotation(getJDOCollection_Extensions(), source, new String[] {
				"representation", //$NON-NLS-1$
				"element", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"extension", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(getJDOCollection_ElementType(), source, new String[] {
				"representation", //$NON-NLS-1$
				"attribute", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"element-type", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(getJDOCollection_EmbeddedElemnt(), source, new String[] {
				"representation", //$NON-NLS-1$
				"attribute", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"embedded-element", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(jdoMapEClass, source, new String[] {
				"representation", //$NON-NLS-1$
				"type", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"map", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				"http://www.bralevo.com/jdo/metadata" //$NON-NLS-1$
		});
		addAnnotation(getJDOMap_Extensions(), source, new String[] {
				"representation", //$NON-NLS-1$
				"element", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"extension", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(getJDOMap_KeyType(), source, new String[] {
				"representation", //$NON-NLS-1$
				"attribute", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"key-type", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(getJDOMap_EmbeddedKey(), source, new String[] {
				"representation", //$NON-NLS-1$
				"attribute", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"embedded-key", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(getJDOMap_ValueType(), source, new String[] {
				"representation", //$NON-NLS-1$
				"attribute", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"value-type", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(getJDOMap_EmbeddedValue(), source, new String[] {
				"representation", //$NON-NLS-1$
				"attribute", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"embedded-value", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(jdoIdentityTypeEEnum, source, new String[] {
				"representation", //$NON-NLS-1$
				"type", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"identity-type", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				"http://www.bralevo.com/jdo/metadata" //$NON-NLS-1$
		});
		addAnnotation(jdoPersistenceModifierEEnum, source, new String[] {
				"representation", //$NON-NLS-1$
				"type", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"persistence-modifier", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				"http://www.bralevo.com/jdo/metadata" //$NON-NLS-1$
		});
		addAnnotation(jdoNullValueEEnum, source, new String[] {
				"representation", //$NON-NLS-1$
				"type", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"null-value", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				"http://www.bralevo.com/jdo/metadata" //$NON-NLS-1$
		});
		addAnnotation(getJDOModelElement_Name(), source, new String[] {
				"representation", //$NON-NLS-1$
				"attribute", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"name" //$NON-NLS-1$
		});
		addAnnotation(jdoArrayEClass, source, new String[] {
				"representation", //$NON-NLS-1$
				"type", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"array", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				"http://www.bralevo.com/jdo/metadata" //$NON-NLS-1$
		});
		addAnnotation(getJDOArray_Extensions(), source, new String[] {
				"representation", //$NON-NLS-1$
				"element", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"extension", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(getJDOArray_EmbeddedElement(), source, new String[] {
				"representation", //$NON-NLS-1$
				"attribute", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"embedded-element", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
		addAnnotation(jdoFileEClass, source,
				new String[] { "representation", "element", //$NON-NLS-1$ $NON-NLS-2$
						"name", "jdo" }); //$NON-NLS-1$ $NON-NLS-2$
		addAnnotation(getJDOFile_Packages(), source, new String[] { "representation", "element", //$NON-NLS-1$ $NON-NLS-2$
				"name", "package" }); //$NON-NLS-1$ $NON-NLS-2$
		addAnnotation(getJDOFile_Extensions(), source, new String[] {
				"representation", //$NON-NLS-1$
				"element", //$NON-NLS-1$
				"name", //$NON-NLS-1$
				"extension", //$NON-NLS-1$
				"targetNamespace", //$NON-NLS-1$
				null
		});
	}

} // MetadataPackageImpl
