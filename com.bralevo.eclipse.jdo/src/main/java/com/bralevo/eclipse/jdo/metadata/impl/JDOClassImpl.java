package com.bralevo.eclipse.jdo.metadata.impl;

import com.bralevo.eclipse.jdo.metadata.JDOClass;
import com.bralevo.eclipse.jdo.metadata.JDOExtension;
import com.bralevo.eclipse.jdo.metadata.JDOField;
import com.bralevo.eclipse.jdo.metadata.JDOIdentityType;
import com.bralevo.eclipse.jdo.metadata.MetadataPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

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
 * <em><b>JDO Class</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOClassImpl#getFields <em>Fields</em>}</li>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOClassImpl#getExtensions <em>Extensions</em>}</li>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOClassImpl#getObjectIdClass <em>Object Id Class</em>}</li>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOClassImpl#isRequiresExtent <em>Requires Extent</em>}</li>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOClassImpl#getPersistenceCapableSuperclass <em>Persistence Capable Superclass</em>}</li>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOClassImpl#getIdentityType <em>Identity Type</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class JDOClassImpl extends JDOModelElementImpl implements JDOClass {
    /**
     * The cached value of the '{@link #getFields() <em>Fields</em>}'
     * containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getFields()
     * @generated
     * @ordered
     */
    protected EList fields = null;

    /**
     * The cached value of the '{@link #getExtensions() <em>Extensions</em>}'
     * containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getExtensions()
     * @generated
     * @ordered
     */
    protected EList extensions = null;

    /**
     * The default value of the '{@link #getObjectIdClass() <em>Object Id Class</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getObjectIdClass()
     * @generated
     * @ordered
     */
    protected static final String OBJECT_ID_CLASS_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getObjectIdClass() <em>Object Id Class</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getObjectIdClass()
     * @generated
     * @ordered
     */
    protected String objectIdClass = OBJECT_ID_CLASS_EDEFAULT;

    /**
     * The default value of the '{@link #isRequiresExtent() <em>Requires Extent</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #isRequiresExtent()
     * @generated
     * @ordered
     */
    protected static final boolean REQUIRES_EXTENT_EDEFAULT = true;

    /**
     * The cached value of the '{@link #isRequiresExtent() <em>Requires Extent</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #isRequiresExtent()
     * @generated
     * @ordered
     */
    protected boolean requiresExtent = REQUIRES_EXTENT_EDEFAULT;

    /**
     * The default value of the '{@link #getPersistenceCapableSuperclass() <em>Persistence Capable Superclass</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getPersistenceCapableSuperclass()
     * @generated
     * @ordered
     */
    protected static final String PERSISTENCE_CAPABLE_SUPERCLASS_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getPersistenceCapableSuperclass() <em>Persistence Capable Superclass</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getPersistenceCapableSuperclass()
     * @generated
     * @ordered
     */
    protected String persistenceCapableSuperclass = PERSISTENCE_CAPABLE_SUPERCLASS_EDEFAULT;

    /**
     * The default value of the '{@link #getIdentityType() <em>Identity Type</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getIdentityType()
     * @generated
     * @ordered
     */
    protected static final JDOIdentityType IDENTITY_TYPE_EDEFAULT = JDOIdentityType.NONE_LITERAL;

    /**
     * The cached value of the '{@link #getIdentityType() <em>Identity Type</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getIdentityType()
     * @generated
     * @ordered
     */
    protected JDOIdentityType identityType = IDENTITY_TYPE_EDEFAULT;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected JDOClassImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> {@inheritDoc} <!-- end-user-doc -->
     * @generated NOT
     */
    public boolean isEmpty() {
        if (!OBJECT_ID_CLASS_EDEFAULT.equals(objectIdClass) || requiresExtent != REQUIRES_EXTENT_EDEFAULT
                || !PERSISTENCE_CAPABLE_SUPERCLASS_EDEFAULT.equals(persistenceCapableSuperclass)
                || identityType != IDENTITY_TYPE_EDEFAULT) {
            return false;
        }
        if (fields != null) {
            for (Iterator it = fields.iterator(); it.hasNext();) {
                if (!((JDOField) it.next()).isEmpty()) {
                    return false;
                }
            }
        }
        return super.isEmpty();
    }

    /**
     * <!-- begin-user-doc --> {@inheritDoc} <!-- end-user-doc -->
     * @generated NOT
     */
    public void shrink() {
        if (fields != null) {
            for (Iterator it = new ArrayList(fields).iterator(); it.hasNext();) {
                JDOField o = (JDOField) it.next();
                if (o.isEmpty()) {
                    fields.remove(o);
                }
            }
            if (fields.isEmpty()) {
                fields = null;
            }
        }
        super.shrink();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected EClass eStaticClass() {
        return MetadataPackage.eINSTANCE.getJDOClass();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public String getObjectIdClass() {
        return objectIdClass;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void setObjectIdClass(String newObjectIdClass) {
        String oldObjectIdClass = objectIdClass;
        objectIdClass = newObjectIdClass;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MetadataPackage.JDO_CLASS__OBJECT_ID_CLASS,
                    oldObjectIdClass, objectIdClass));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public boolean isRequiresExtent() {
        return requiresExtent;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void setRequiresExtent(boolean newRequiresExtent) {
        boolean oldRequiresExtent = requiresExtent;
        requiresExtent = newRequiresExtent;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MetadataPackage.JDO_CLASS__REQUIRES_EXTENT,
                    oldRequiresExtent, requiresExtent));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public String getPersistenceCapableSuperclass() {
        return persistenceCapableSuperclass;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void setPersistenceCapableSuperclass(String newPersistenceCapableSuperclass) {
        String oldPersistenceCapableSuperclass = persistenceCapableSuperclass;
        persistenceCapableSuperclass = newPersistenceCapableSuperclass;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MetadataPackage.JDO_CLASS__PERSISTENCE_CAPABLE_SUPERCLASS,
                    oldPersistenceCapableSuperclass, persistenceCapableSuperclass));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public JDOIdentityType getIdentityType() {
        return identityType;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void setIdentityType(JDOIdentityType newIdentityType) {
        JDOIdentityType oldIdentityType = identityType;
        identityType = newIdentityType == null ? IDENTITY_TYPE_EDEFAULT : newIdentityType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MetadataPackage.JDO_CLASS__IDENTITY_TYPE,
                    oldIdentityType, identityType));
    }

    public EList getFields() {
        if (fields == null) {
            fields = new EObjectContainmentEList(JDOField.class, this, MetadataPackage.JDO_CLASS__FIELDS);
        }
        return fields;
    }

    public EList getExtensions() {
        if (extensions == null) {
            extensions = new EObjectContainmentEList(JDOExtension.class, this, MetadataPackage.JDO_CLASS__EXTENSIONS);
        }
        return extensions;
    }

    /**
     * <!-- begin-user-doc --> {@inheritDoc} <!-- end-user-doc -->
     * @generated NOT
     */
    public JDOField findField(String fieldName) {
        if (fieldName == null || fields == null) {
            return null;
        }
        for (Iterator it = fields.iterator(); it.hasNext();) {
            JDOField f = (JDOField)it.next();
            if (fieldName.equals(f.getName())) {
                return f;
            }
        }
        return null;
    }

    /**
     * <!-- begin-user-doc --> {@inheritDoc} <!-- end-user-doc -->
     * @generated NOT
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd,
            int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
            case MetadataPackage.JDO_CLASS__FIELDS:
                return ((InternalEList) getFields()).basicRemove(otherEnd, msgs);
            case MetadataPackage.JDO_CLASS__EXTENSIONS:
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
        case MetadataPackage.JDO_CLASS__NAME:
            return getName();
        case MetadataPackage.JDO_CLASS__FIELDS:
            return getFields();
        case MetadataPackage.JDO_CLASS__EXTENSIONS:
            return getExtensions();
        case MetadataPackage.JDO_CLASS__OBJECT_ID_CLASS:
            return getObjectIdClass();
        case MetadataPackage.JDO_CLASS__REQUIRES_EXTENT:
            return isRequiresExtent() ? Boolean.TRUE : Boolean.FALSE;
        case MetadataPackage.JDO_CLASS__PERSISTENCE_CAPABLE_SUPERCLASS:
            return getPersistenceCapableSuperclass();
        case MetadataPackage.JDO_CLASS__IDENTITY_TYPE:
            return getIdentityType();
        }
        return eDynamicGet(eFeature, resolve);
    }

    /**
     * <!-- begin-user-doc --> {@inheritDoc} <!-- end-user-doc -->
     * @generated NOT
     */
    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
        case MetadataPackage.JDO_CLASS__NAME:
            setName((String) newValue);
            return;
        case MetadataPackage.JDO_CLASS__FIELDS:
            getFields().clear();
            getFields().addAll((Collection) newValue);
            return;
        case MetadataPackage.JDO_CLASS__EXTENSIONS:
            getExtensions().clear();
            getExtensions().addAll((Collection) newValue);
            return;
        case MetadataPackage.JDO_CLASS__OBJECT_ID_CLASS:
            setObjectIdClass((String) newValue);
            return;
        case MetadataPackage.JDO_CLASS__REQUIRES_EXTENT:
            setRequiresExtent(((Boolean) newValue).booleanValue());
            return;
        case MetadataPackage.JDO_CLASS__PERSISTENCE_CAPABLE_SUPERCLASS:
            setPersistenceCapableSuperclass((String) newValue);
            return;
        case MetadataPackage.JDO_CLASS__IDENTITY_TYPE:
            setIdentityType((JDOIdentityType) newValue);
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
        case MetadataPackage.JDO_CLASS__NAME:
            setName(NAME_EDEFAULT);
            return;
        case MetadataPackage.JDO_CLASS__FIELDS:
            getFields().clear();
            return;
        case MetadataPackage.JDO_CLASS__EXTENSIONS:
            getExtensions().clear();
            return;
        case MetadataPackage.JDO_CLASS__OBJECT_ID_CLASS:
            setObjectIdClass(OBJECT_ID_CLASS_EDEFAULT);
            return;
        case MetadataPackage.JDO_CLASS__REQUIRES_EXTENT:
            setRequiresExtent(REQUIRES_EXTENT_EDEFAULT);
            return;
        case MetadataPackage.JDO_CLASS__PERSISTENCE_CAPABLE_SUPERCLASS:
            setPersistenceCapableSuperclass(PERSISTENCE_CAPABLE_SUPERCLASS_EDEFAULT);
            return;
        case MetadataPackage.JDO_CLASS__IDENTITY_TYPE:
            setIdentityType(IDENTITY_TYPE_EDEFAULT);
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
        case MetadataPackage.JDO_CLASS__NAME:
            return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT
                    .equals(name);
        case MetadataPackage.JDO_CLASS__FIELDS:
            return fields != null && !fields.isEmpty();
        case MetadataPackage.JDO_CLASS__EXTENSIONS:
            return extensions != null && !extensions.isEmpty();
        case MetadataPackage.JDO_CLASS__OBJECT_ID_CLASS:
            return OBJECT_ID_CLASS_EDEFAULT == null ? objectIdClass != null
                    : !OBJECT_ID_CLASS_EDEFAULT.equals(objectIdClass);
        case MetadataPackage.JDO_CLASS__REQUIRES_EXTENT:
            return requiresExtent != REQUIRES_EXTENT_EDEFAULT;
        case MetadataPackage.JDO_CLASS__PERSISTENCE_CAPABLE_SUPERCLASS:
            return PERSISTENCE_CAPABLE_SUPERCLASS_EDEFAULT == null ? persistenceCapableSuperclass != null
                    : !PERSISTENCE_CAPABLE_SUPERCLASS_EDEFAULT
                            .equals(persistenceCapableSuperclass);
        case MetadataPackage.JDO_CLASS__IDENTITY_TYPE:
            return identityType != IDENTITY_TYPE_EDEFAULT;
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
        result.append(" (objectIdClass: ");
        result.append(objectIdClass);
        result.append(", requiresExtent: ");
        result.append(requiresExtent);
        result.append(", persistenceCapableSuperclass: ");
        result.append(persistenceCapableSuperclass);
        result.append(", identityType: ");
        result.append(identityType);
        result.append(')');
        return result.toString();
    }

} //JDOClassImpl
