package com.bralevo.eclipse.jdo.metadata.impl;

import com.bralevo.eclipse.jdo.metadata.JDOBoolean;
import com.bralevo.eclipse.jdo.metadata.JDOCollection;
import com.bralevo.eclipse.jdo.metadata.JDOExtension;
import com.bralevo.eclipse.jdo.metadata.MetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>JDO Collection</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOCollectionImpl#getExtensions <em>Extensions</em>}</li>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOCollectionImpl#getElementType <em>Element Type</em>}</li>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOCollectionImpl#getEmbeddedElemnt <em>Embedded Elemnt</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class JDOCollectionImpl extends JDOObjectImpl implements JDOCollection {
	/**
	 * The cached value of the '{@link #getExtensions() <em>Extensions</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtensions()
	 * @generated
	 * @ordered
	 */
	protected EList extensions = null;

	/**
	 * The default value of the '{@link #getElementType() <em>Element Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getElementType()
	 * @generated
	 * @ordered
	 */
	protected static final String ELEMENT_TYPE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getElementType() <em>Element Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getElementType()
	 * @generated
	 * @ordered
	 */
	protected String elementType = ELEMENT_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getEmbeddedElemnt() <em>Embedded Elemnt</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEmbeddedElemnt()
	 * @generated
	 * @ordered
	 */
	protected static final JDOBoolean EMBEDDED_ELEMNT_EDEFAULT = JDOBoolean.IMPLIED_LITERAL;

	/**
	 * The cached value of the '{@link #getEmbeddedElemnt() <em>Embedded Elemnt</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEmbeddedElemnt()
	 * @generated
	 * @ordered
	 */
	protected JDOBoolean embeddedElemnt = EMBEDDED_ELEMNT_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected JDOCollectionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return MetadataPackage.eINSTANCE.getJDOCollection();
	}

	/**
	 * <!-- begin-user-doc -->
	 * Empty only while both attributes still hold their default values.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isEmpty() {
		if (this.embeddedElemnt == EMBEDDED_ELEMNT_EDEFAULT && ELEMENT_TYPE_EDEFAULT.equals(this.elementType) )
			return super.isEmpty();
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getElementType() {
		return elementType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setElementType(String newElementType) {
		String oldElementType = elementType;
		elementType = newElementType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MetadataPackage.JDO_COLLECTION__ELEMENT_TYPE, oldElementType, elementType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public JDOBoolean getEmbeddedElemnt() {
		return embeddedElemnt;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setEmbeddedElemnt(JDOBoolean newEmbeddedElemnt) {
		JDOBoolean oldEmbeddedElemnt = embeddedElemnt;
		embeddedElemnt = newEmbeddedElemnt == null ? EMBEDDED_ELEMNT_EDEFAULT : newEmbeddedElemnt;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MetadataPackage.JDO_COLLECTION__EMBEDDED_ELEMNT, oldEmbeddedElemnt, embeddedElemnt));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getExtensions() {
		if (extensions == null) {
			extensions = new EObjectContainmentEList(JDOExtension.class, this, MetadataPackage.JDO_COLLECTION__EXTENSIONS);
		}
		return extensions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case MetadataPackage.JDO_COLLECTION__EXTENSIONS:
					return ((InternalEList)getExtensions()).basicRemove(otherEnd, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case MetadataPackage.JDO_COLLECTION__EXTENSIONS:
				return getExtensions();
			case MetadataPackage.JDO_COLLECTION__ELEMENT_TYPE:
				return getElementType();
			case MetadataPackage.JDO_COLLECTION__EMBEDDED_ELEMNT:
				return getEmbeddedElemnt();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case MetadataPackage.JDO_COLLECTION__EXTENSIONS:
				getExtensions().clear();
				getExtensions().addAll((Collection)newValue);
				return;
			case MetadataPackage.JDO_COLLECTION__ELEMENT_TYPE:
				setElementType((String)newValue);
				return;
			case MetadataPackage.JDO_COLLECTION__EMBEDDED_ELEMNT:
				setEmbeddedElemnt((JDOBoolean)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case MetadataPackage.JDO_COLLECTION__EXTENSIONS:
				getExtensions().clear();
				return;
			case MetadataPackage.JDO_COLLECTION__ELEMENT_TYPE:
				setElementType(ELEMENT_TYPE_EDEFAULT);
				return;
			case MetadataPackage.JDO_COLLECTION__EMBEDDED_ELEMNT:
				setEmbeddedElemnt(EMBEDDED_ELEMNT_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case MetadataPackage.JDO_COLLECTION__EXTENSIONS:
				return extensions != null && !extensions.isEmpty();
			case MetadataPackage.JDO_COLLECTION__ELEMENT_TYPE:
				return ELEMENT_TYPE_EDEFAULT == null ? elementType != null : !ELEMENT_TYPE_EDEFAULT.equals(elementType);
			case MetadataPackage.JDO_COLLECTION__EMBEDDED_ELEMNT:
				return embeddedElemnt != EMBEDDED_ELEMNT_EDEFAULT;
		}
		return eDynamicIsSet(eFeature);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (elementType: ");
		result.append(elementType);
		result.append(", embeddedElemnt: ");
		result.append(embeddedElemnt);
		result.append(')');
		return result.toString();
	}

} //JDOCollectionImpl
