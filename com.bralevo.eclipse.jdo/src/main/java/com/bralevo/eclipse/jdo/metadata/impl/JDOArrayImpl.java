package com.bralevo.eclipse.jdo.metadata.impl;

import com.bralevo.eclipse.jdo.metadata.JDOArray;
import com.bralevo.eclipse.jdo.metadata.JDOBoolean;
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
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>JDO Array</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOArrayImpl#getExtensions <em>Extensions</em>}</li>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOArrayImpl#getEmbeddedElement <em>Embedded Element</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class JDOArrayImpl extends JDOObjectImpl implements JDOArray {
    /**
     * The cached value of the '{@link #getExtensions() <em>Extensions</em>}'
     * containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getExtensions()
     * @generated
     * @ordered
     */
    protected EList extensions = null;

    /**
     * The default value of the '{@link #getEmbeddedElement() <em>Embedded Element</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getEmbeddedElement()
     * @generated
     * @ordered
     */
    protected static final JDOBoolean EMBEDDED_ELEMENT_EDEFAULT = JDOBoolean.IMPLIED_LITERAL;

    /**
     * The cached value of the '{@link #getEmbeddedElement() <em>Embedded Element</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getEmbeddedElement()
     * @generated
     * @ordered
     */
    protected JDOBoolean embeddedElement = EMBEDDED_ELEMENT_EDEFAULT;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected JDOArrayImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected EClass eStaticClass() {
        return MetadataPackage.eINSTANCE.getJDOArray();
    }

    /**
     * <!-- begin-user-doc --> {@inheritDoc} <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean isEmpty() {
        if (embeddedElement != EMBEDDED_ELEMENT_EDEFAULT) {
            return false;
        }
        return super.isEmpty();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public JDOBoolean getEmbeddedElement() {
        return embeddedElement;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void setEmbeddedElement(JDOBoolean newEmbeddedElement) {
        JDOBoolean oldEmbeddedElement = embeddedElement;
        embeddedElement = newEmbeddedElement == null ? EMBEDDED_ELEMENT_EDEFAULT
                : newEmbeddedElement;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MetadataPackage.JDO_ARRAY__EMBEDDED_ELEMENT,
                    oldEmbeddedElement, embeddedElement));
    }

    public EList getExtensions() {
        if (extensions == null) {
            extensions = new EObjectContainmentEList(JDOExtension.class, this, MetadataPackage.JDO_ARRAY__EXTENSIONS);
        }
        return extensions;
    }

    /**
     * <!-- begin-user-doc --> {@inheritDoc} <!-- end-user-doc -->
     * @generated NOT
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd,
            int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
            case MetadataPackage.JDO_ARRAY__EXTENSIONS:
                return ((InternalEList) getExtensions()).basicRemove(otherEnd,
                        msgs);
            default:
                return eDynamicInverseRemove(otherEnd, featureID, baseClass,
                        msgs);
            }
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> {@inheritDoc} <!-- end-user-doc -->
     * @generated NOT
     */
    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
        case MetadataPackage.JDO_ARRAY__EXTENSIONS:
            return getExtensions();
        case MetadataPackage.JDO_ARRAY__EMBEDDED_ELEMENT:
            return getEmbeddedElement();
        }
        return eDynamicGet(eFeature, resolve);
    }

    /**
     * <!-- begin-user-doc --> {@inheritDoc} <!-- end-user-doc -->
     * @generated NOT
     */
    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
        case MetadataPackage.JDO_ARRAY__EXTENSIONS:
            getExtensions().clear();
            getExtensions().addAll((Collection) newValue);
            return;
        case MetadataPackage.JDO_ARRAY__EMBEDDED_ELEMENT:
            setEmbeddedElement((JDOBoolean) newValue);
            return;
        }
        eDynamicSet(eFeature, newValue);
    }

    /**
     * <!-- begin-user-doc --> {@inheritDoc} <!-- end-user-doc -->
     * @generated NOT
     */
    public void eUnset(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
        case MetadataPackage.JDO_ARRAY__EXTENSIONS:
            getExtensions().clear();
            return;
        case MetadataPackage.JDO_ARRAY__EMBEDDED_ELEMENT:
            setEmbeddedElement(EMBEDDED_ELEMENT_EDEFAULT);
            return;
        }
        eDynamicUnset(eFeature);
    }

    /**
     * <!-- begin-user-doc --> {@inheritDoc} <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
        case MetadataPackage.JDO_ARRAY__EXTENSIONS:
            return extensions != null && !extensions.isEmpty();
        case MetadataPackage.JDO_ARRAY__EMBEDDED_ELEMENT:
            return embeddedElement != EMBEDDED_ELEMENT_EDEFAULT;
        }
        return eDynamicIsSet(eFeature);
    }

    /**
     * <!-- begin-user-doc --> {@inheritDoc} <!-- end-user-doc -->
     * @generated NOT
     */
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (embeddedElement: ");
        result.append(embeddedElement);
        result.append(')');
        return result.toString();
    }

} //JDOArrayImpl
