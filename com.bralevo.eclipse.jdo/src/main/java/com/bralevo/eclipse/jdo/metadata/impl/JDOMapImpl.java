package com.bralevo.eclipse.jdo.metadata.impl;

import com.bralevo.eclipse.jdo.metadata.JDOBoolean;
import com.bralevo.eclipse.jdo.metadata.JDOMap;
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
 * An implementation of the model object '<em><b>Map</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOMapImpl#getExtensions <em>Extensions</em>}</li>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOMapImpl#getKeyType <em>Key Type</em>}</li>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOMapImpl#getEmbeddedKey <em>Embedded Key</em>}</li>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOMapImpl#getValueType <em>Value Type</em>}</li>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOMapImpl#getEmbeddedValue <em>Embedded Value</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class JDOMapImpl
    extends JDOObjectImpl
    implements JDOMap
{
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
     * The default value of the '{@link #getKeyType() <em>Key Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getKeyType()
     * @generated
     * @ordered
     */
    protected static final String KEY_TYPE_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getKeyType() <em>Key Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getKeyType()
     * @generated
     * @ordered
     */
    protected String keyType = KEY_TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getEmbeddedKey() <em>Embedded Key</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getEmbeddedKey()
     * @generated
     * @ordered
     */
    protected static final JDOBoolean EMBEDDED_KEY_EDEFAULT = JDOBoolean.IMPLIED_LITERAL;

    /**
     * The cached value of the '{@link #getEmbeddedKey() <em>Embedded Key</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getEmbeddedKey()
     * @generated
     * @ordered
     */
    protected JDOBoolean embeddedKey = EMBEDDED_KEY_EDEFAULT;

    /**
     * The default value of the '{@link #getValueType() <em>Value Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getValueType()
     * @generated
     * @ordered
     */
    protected static final String VALUE_TYPE_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getValueType() <em>Value Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getValueType()
     * @generated
     * @ordered
     */
    protected String valueType = VALUE_TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getEmbeddedValue() <em>Embedded Value</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getEmbeddedValue()
     * @generated
     * @ordered
     */
    protected static final JDOBoolean EMBEDDED_VALUE_EDEFAULT = JDOBoolean.IMPLIED_LITERAL;

    /**
     * The cached value of the '{@link #getEmbeddedValue() <em>Embedded Value</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getEmbeddedValue()
     * @generated
     * @ordered
     */
    protected JDOBoolean embeddedValue = EMBEDDED_VALUE_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected JDOMapImpl()
    {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected EClass eStaticClass()
    {
        return MetadataPackage.eINSTANCE.getJDOMap();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EList getExtensions()
    {
        if( extensions == null ) {
            extensions = new EObjectContainmentEList(com.bralevo.eclipse.jdo.metadata.JDOExtension.class, this, MetadataPackage.JDO_MAP__EXTENSIONS);
        }
        return extensions;
    }

    /* (non-Javadoc)
     * @see com.bralevo.eclipse.jdo.metadata.impl.JDOObjectImpl#isEmpty()
     */
    public boolean isEmpty() {
        if( KEY_TYPE_EDEFAULT.equals(keyType) &&
                valueType == VALUE_TYPE_EDEFAULT &&
                embeddedValue == EMBEDDED_VALUE_EDEFAULT &&
                embeddedKey == EMBEDDED_KEY_EDEFAULT ) {
            return super.isEmpty();
        }
        return false;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getKeyType()
    {
        return keyType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setKeyType(String newKeyType)
    {
        String oldKeyType = keyType;
        keyType = newKeyType;
        if( eNotificationRequired() )
            eNotify(new ENotificationImpl(this, Notification.SET, MetadataPackage.JDO_MAP__KEY_TYPE, oldKeyType, keyType));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public JDOBoolean getEmbeddedKey()
    {
        return embeddedKey;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setEmbeddedKey(JDOBoolean newEmbeddedKey)
    {
        JDOBoolean oldEmbeddedKey = embeddedKey;
        embeddedKey = newEmbeddedKey != null ? newEmbeddedKey : EMBEDDED_KEY_EDEFAULT;
        if( eNotificationRequired() )
            eNotify(new ENotificationImpl(this, Notification.SET, MetadataPackage.JDO_MAP__EMBEDDED_KEY, oldEmbeddedKey, embeddedKey));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getValueType()
    {
        return valueType;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setValueType(String newValueType)
    {
        String oldValueType = valueType;
        valueType = newValueType;
        if( eNotificationRequired() )
            eNotify(new ENotificationImpl(this, Notification.SET, MetadataPackage.JDO_MAP__VALUE_TYPE, oldValueType, valueType));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public JDOBoolean getEmbeddedValue()
    {
        return embeddedValue;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setEmbeddedValue(JDOBoolean newEmbeddedValue)
    {
        JDOBoolean oldEmbeddedValue = embeddedValue;
        embeddedValue = newEmbeddedValue != null ? newEmbeddedValue : EMBEDDED_VALUE_EDEFAULT;
        if( eNotificationRequired() )
            eNotify(new ENotificationImpl(this, Notification.SET, MetadataPackage.JDO_MAP__EMBEDDED_VALUE, oldEmbeddedValue, embeddedValue));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs)
    {
        if( featureID >= 0 ) {
            switch( eDerivedStructuralFeatureID(featureID, baseClass) ) {
            case MetadataPackage.JDO_MAP__EXTENSIONS:
                return ((InternalEList)getExtensions()).basicRemove(otherEnd, msgs);
            }
            return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
        } else {
            return eBasicSetContainer(null, featureID, msgs);
        }
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Object eGet(EStructuralFeature structuralfeature, boolean resolve)
    {
        switch( eDerivedStructuralFeatureID(structuralfeature) ) {
        case MetadataPackage.JDO_MAP__EXTENSIONS:
            return getExtensions();

        case MetadataPackage.JDO_MAP__KEY_TYPE:
            return getKeyType();

        case MetadataPackage.JDO_MAP__EMBEDDED_KEY:
            return getEmbeddedKey();

        case MetadataPackage.JDO_MAP__VALUE_TYPE:
            return getValueType();

        case MetadataPackage.JDO_MAP__EMBEDDED_VALUE:
            return getEmbeddedValue();
        }
        return eDynamicGet(structuralfeature, resolve);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void eSet(EStructuralFeature structuralfeature, Object newValue)
    {
        switch( eDerivedStructuralFeatureID(structuralfeature) ) {
        case MetadataPackage.JDO_MAP__EXTENSIONS:
            getExtensions().clear();
            getExtensions().addAll((Collection)newValue);
            return;

        case MetadataPackage.JDO_MAP__KEY_TYPE:
            setKeyType((String)newValue);
            return;

        case MetadataPackage.JDO_MAP__EMBEDDED_KEY:
            setEmbeddedKey((JDOBoolean)newValue);
            return;

        case MetadataPackage.JDO_MAP__VALUE_TYPE:
            setValueType((String)newValue);
            return;

        case MetadataPackage.JDO_MAP__EMBEDDED_VALUE:
            setEmbeddedValue((JDOBoolean)newValue);
            return;
        }
        eDynamicSet(structuralfeature, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void eUnset(EStructuralFeature structuralfeature)
    {
        switch( eDerivedStructuralFeatureID(structuralfeature) ) {
        case MetadataPackage.JDO_MAP__EXTENSIONS:
            getExtensions().clear();
            return;

        case MetadataPackage.JDO_MAP__KEY_TYPE:
            setKeyType(KEY_TYPE_EDEFAULT);
            return;

        case MetadataPackage.JDO_MAP__EMBEDDED_KEY:
            setEmbeddedKey(EMBEDDED_KEY_EDEFAULT);
            return;

        case MetadataPackage.JDO_MAP__VALUE_TYPE:
            setValueType(VALUE_TYPE_EDEFAULT);
            return;

        case MetadataPackage.JDO_MAP__EMBEDDED_VALUE:
            setEmbeddedValue(EMBEDDED_VALUE_EDEFAULT);
            return;
        }
        eDynamicUnset(structuralfeature);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean eIsSet(EStructuralFeature structuralfeature)
    {
        switch( eDerivedStructuralFeatureID(structuralfeature) ) {
        case MetadataPackage.JDO_MAP__EXTENSIONS:
            return extensions != null && !extensions.isEmpty();

        case MetadataPackage.JDO_MAP__KEY_TYPE:
            return KEY_TYPE_EDEFAULT != null ? !KEY_TYPE_EDEFAULT.equals(keyType) : keyType != null;

        case MetadataPackage.JDO_MAP__EMBEDDED_KEY:
            return embeddedKey != EMBEDDED_KEY_EDEFAULT;

        case MetadataPackage.JDO_MAP__VALUE_TYPE:
            return VALUE_TYPE_EDEFAULT != null ? !VALUE_TYPE_EDEFAULT.equals(valueType) : valueType != null;

        case MetadataPackage.JDO_MAP__EMBEDDED_VALUE:
            return embeddedValue != EMBEDDED_VALUE_EDEFAULT;
        }
        return eDynamicIsSet(structuralfeature);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String toString()
    {
        if( eIsProxy() )
            return super.toString();
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (keyType: ");
        result.append(keyType);
        result.append(", embeddedKey: ");
        result.append(embeddedKey);
        result.append(", valueType: ");
        result.append(valueType);
        result.append(", embeddedValue: ");
        result.append(embeddedValue);
        result.append(')');
        return result.toString();
    }

} //JDOMapImpl
