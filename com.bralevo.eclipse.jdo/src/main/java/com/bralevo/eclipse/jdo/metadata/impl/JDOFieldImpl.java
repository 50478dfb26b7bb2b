package com.bralevo.eclipse.jdo.metadata.impl;

import com.bralevo.eclipse.jdo.metadata.JDOArray;
import com.bralevo.eclipse.jdo.metadata.JDOBoolean;
import com.bralevo.eclipse.jdo.metadata.JDOCollection;
import com.bralevo.eclipse.jdo.metadata.JDOExtension;
import com.bralevo.eclipse.jdo.metadata.JDOField;
import com.bralevo.eclipse.jdo.metadata.JDOMap;
import com.bralevo.eclipse.jdo.metadata.JDONullValue;
import com.bralevo.eclipse.jdo.metadata.JDOPersistenceModifier;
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
 * An implementation of the model object '<em><b>JDO Field</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOFieldImpl#getArray <em>Array</em>}</li>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOFieldImpl#getCollection <em>Collection</em>}</li>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOFieldImpl#getMap <em>Map</em>}</li>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOFieldImpl#getExtensions <em>Extensions</em>}</li>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOFieldImpl#isPrimaryKey <em>Primary Key</em>}</li>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOFieldImpl#getDefaultFetchGroup <em>Default Fetch Group</em>}</li>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOFieldImpl#getEmbedded <em>Embedded</em>}</li>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOFieldImpl#getPersistenceModifier <em>Persistence Modifier</em>}</li>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOFieldImpl#getNullValue <em>Null Value</em>}</li>
 * </ul>
 * </p>
 * Feature IDs: 0 name, 1 array, 2 collection, 3 map, 4 extensions, 5 primary key,
 * 6 default fetch group, 7 embedded, 8 persistence modifier, 9 null value.
 *
 * @generated
 */
public class JDOFieldImpl extends JDOModelElementImpl implements JDOField {
    /**
     * The cached value of the '{@link #getArray() <em>Array</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getArray()
     * @generated
     * @ordered
     */
    protected JDOArray array = null;

    /**
     * The cached value of the '{@link #getCollection() <em>Collection</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getCollection()
     * @generated
     * @ordered
     */
    protected JDOCollection collection = null;

    /**
     * The cached value of the '{@link #getMap() <em>Map</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMap()
     * @generated
     * @ordered
     */
    protected JDOMap map = null;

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
     * The default value of the '{@link #isPrimaryKey() <em>Primary Key</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isPrimaryKey()
     * @generated
     * @ordered
     */
    protected static final boolean PRIMARY_KEY_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isPrimaryKey() <em>Primary Key</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isPrimaryKey()
     * @generated
     * @ordered
     */
    protected boolean primaryKey = PRIMARY_KEY_EDEFAULT;

    /**
     * The default value of the '{@link #getDefaultFetchGroup() <em>Default Fetch Group</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDefaultFetchGroup()
     * @generated
     * @ordered
     */
    protected static final JDOBoolean DEFAULT_FETCH_GROUP_EDEFAULT = JDOBoolean.IMPLIED_LITERAL;

    /**
     * The cached value of the '{@link #getDefaultFetchGroup() <em>Default Fetch Group</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDefaultFetchGroup()
     * @generated
     * @ordered
     */
    protected JDOBoolean defaultFetchGroup = DEFAULT_FETCH_GROUP_EDEFAULT;

    /**
     * The default value of the '{@link #getEmbedded() <em>Embedded</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getEmbedded()
     * @generated
     * @ordered
     */
    protected static final JDOBoolean EMBEDDED_EDEFAULT = JDOBoolean.IMPLIED_LITERAL;

    /**
     * The cached value of the '{@link #getEmbedded() <em>Embedded</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getEmbedded()
     * @generated
     * @ordered
     */
    protected JDOBoolean embedded = EMBEDDED_EDEFAULT;

    /**
     * The default value of the '{@link #getPersistenceModifier() <em>Persistence Modifier</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPersistenceModifier()
     * @generated
     * @ordered
     */
    protected static final JDOPersistenceModifier PERSISTENCE_MODIFIER_EDEFAULT = JDOPersistenceModifier.IMPLIED_LITERAL;

    /**
     * The cached value of the '{@link #getPersistenceModifier() <em>Persistence Modifier</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPersistenceModifier()
     * @generated
     * @ordered
     */
    protected JDOPersistenceModifier persistenceModifier = PERSISTENCE_MODIFIER_EDEFAULT;

    /**
     * The default value of the '{@link #getNullValue() <em>Null Value</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getNullValue()
     * @generated
     * @ordered
     */
    protected static final JDONullValue NULL_VALUE_EDEFAULT = JDONullValue.NONE_LITERAL;

    /**
     * The cached value of the '{@link #getNullValue() <em>Null Value</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getNullValue()
     * @generated
     * @ordered
     */
    protected JDONullValue nullValue = NULL_VALUE_EDEFAULT;

    protected JDOFieldImpl() {
        super();
    }

	/**
	 * Returns true when all attributes have their defaults and
	 * no non-empty array, collection or map is attached.
	 */
	public boolean isEmpty()
	{
			if (primaryKey != false) return false;
			if (defaultFetchGroup != DEFAULT_FETCH_GROUP_EDEFAULT) return false;
			if (embedded != EMBEDDED_EDEFAULT) return false;
			if (persistenceModifier != PERSISTENCE_MODIFIER_EDEFAULT) return false;
			if (nullValue != NULL_VALUE_EDEFAULT) return false;		
			if  ( map != null && (! map.isEmpty())  ) return false;
		    if  ( array != null && (! array.isEmpty())  ) return false;
		    if  ( collection != null && (! collection.isEmpty())  ) return false;
			
		  return super.isEmpty();
	}
	
	/**
	 * Drops empty array, collection and map children.
	 */
	public void shrink()
	{
		  if  ( map != null && (map.isEmpty())  ) map = null;
		  if  ( array != null && (array.isEmpty()) ) array = null;
		  if  ( collection != null && (collection.isEmpty())  ) collection = null;
		  
		  super.shrink();
	}

	protected EClass eStaticClass() {
        return MetadataPackage.eINSTANCE.getJDOField();
    }

    public boolean isPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(boolean newPrimaryKey) {
        boolean oldPrimaryKey = primaryKey;
        primaryKey = newPrimaryKey;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MetadataPackage.JDO_FIELD__PRIMARY_KEY, oldPrimaryKey, primaryKey));
    }

    public JDOBoolean getDefaultFetchGroup() {
        return defaultFetchGroup;
    }

    public void setDefaultFetchGroup(JDOBoolean newDefaultFetchGroup) {
        JDOBoolean oldDefaultFetchGroup = defaultFetchGroup;
        defaultFetchGroup = newDefaultFetchGroup == null ? DEFAULT_FETCH_GROUP_EDEFAULT : newDefaultFetchGroup;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MetadataPackage.JDO_FIELD__DEFAULT_FETCH_GROUP, oldDefaultFetchGroup, defaultFetchGroup));
    }

    public JDOBoolean getEmbedded() {
        return embedded;
    }

    public void setEmbedded(JDOBoolean newEmbedded) {
        JDOBoolean oldEmbedded = embedded;
        embedded = newEmbedded == null ? EMBEDDED_EDEFAULT : newEmbedded;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MetadataPackage.JDO_FIELD__EMBEDDED, oldEmbedded, embedded));
    }

    public JDOPersistenceModifier getPersistenceModifier() {
        return persistenceModifier;
    }

    public void setPersistenceModifier(JDOPersistenceModifier newPersistenceModifier) {
        JDOPersistenceModifier oldPersistenceModifier = persistenceModifier;
        persistenceModifier = newPersistenceModifier == null ? PERSISTENCE_MODIFIER_EDEFAULT : newPersistenceModifier;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MetadataPackage.JDO_FIELD__PERSISTENCE_MODIFIER, oldPersistenceModifier, persistenceModifier));
    }

    public JDONullValue getNullValue() {
        return nullValue;
    }

    public void setNullValue(JDONullValue newNullValue) {
        JDONullValue oldNullValue = nullValue;
        nullValue = newNullValue == null ? NULL_VALUE_EDEFAULT : newNullValue;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MetadataPackage.JDO_FIELD__NULL_VALUE, oldNullValue, nullValue));
    }

    public EList getExtensions() {
        if (extensions == null) {
            extensions = new EObjectContainmentEList(JDOExtension.class, this, MetadataPackage.JDO_FIELD__EXTENSIONS);
        }
        return extensions;
    }

    public JDOArray getArray() {
        return array;
    }

    public NotificationChain basicSetArray(JDOArray newArray, NotificationChain msgs) {
        JDOArray oldArray = array;
        array = newArray;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MetadataPackage.JDO_FIELD__ARRAY, oldArray, newArray);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setArray(JDOArray newArray) {
    	//Only allow one sub object
    	if (getMap() != null) setMap(null);
    	if (getCollection() != null) setCollection(null);
        if (newArray != array) {
            NotificationChain msgs = null;
            if (array != null)
                msgs = ((InternalEObject)array).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MetadataPackage.JDO_FIELD__ARRAY, null, msgs);
            if (newArray != null)
                msgs = ((InternalEObject)newArray).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MetadataPackage.JDO_FIELD__ARRAY, null, msgs);
            msgs = basicSetArray(newArray, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MetadataPackage.JDO_FIELD__ARRAY, newArray, newArray));
    }

    public JDOCollection getCollection() {
        return collection;
    }

    public NotificationChain basicSetCollection(JDOCollection newCollection, NotificationChain msgs) {
        JDOCollection oldCollection = collection;
        collection = newCollection;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MetadataPackage.JDO_FIELD__COLLECTION, oldCollection, newCollection);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setCollection(JDOCollection newCollection) {
    	//Only allow one sub object
    	if (getMap() != null) setMap(null);
    	if (getArray() != null) setArray(null);
        if (newCollection != collection) {
            NotificationChain msgs = null;
            if (collection != null)
                msgs = ((InternalEObject)collection).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MetadataPackage.JDO_FIELD__COLLECTION, null, msgs);
            if (newCollection != null)
                msgs = ((InternalEObject)newCollection).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MetadataPackage.JDO_FIELD__COLLECTION, null, msgs);
            msgs = basicSetCollection(newCollection, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MetadataPackage.JDO_FIELD__COLLECTION, newCollection, newCollection));
    }

    public JDOMap getMap() {
        return map;
    }

    public NotificationChain basicSetMap(JDOMap newMap, NotificationChain msgs) {
        JDOMap oldMap = map;
        map = newMap;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MetadataPackage.JDO_FIELD__MAP, oldMap, newMap);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setMap(JDOMap newMap) {
    	//Only allow one sub object
    	if (getArray() != null) setArray(null);
    	if (getCollection() != null) setCollection(null);
        if (newMap != map) {
            NotificationChain msgs = null;
            if (map != null)
                msgs = ((InternalEObject)map).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MetadataPackage.JDO_FIELD__MAP, null, msgs);
            if (newMap != null)
                msgs = ((InternalEObject)newMap).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MetadataPackage.JDO_FIELD__MAP, null, msgs);
            msgs = basicSetMap(newMap, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MetadataPackage.JDO_FIELD__MAP, newMap, newMap));
    }

    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case MetadataPackage.JDO_FIELD__ARRAY:
                    return basicSetArray(null, msgs);
                case MetadataPackage.JDO_FIELD__COLLECTION:
                    return basicSetCollection(null, msgs);
                case MetadataPackage.JDO_FIELD__MAP:
                    return basicSetMap(null, msgs);
                case MetadataPackage.JDO_FIELD__EXTENSIONS:
                    return ((InternalEList)getExtensions()).basicRemove(otherEnd, msgs);
                default:
                    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case MetadataPackage.JDO_FIELD__NAME:
                return getName();
            case MetadataPackage.JDO_FIELD__ARRAY:
                return getArray();
            case MetadataPackage.JDO_FIELD__COLLECTION:
                return getCollection();
            case MetadataPackage.JDO_FIELD__MAP:
                return getMap();
            case MetadataPackage.JDO_FIELD__EXTENSIONS:
                return getExtensions();
            case MetadataPackage.JDO_FIELD__PRIMARY_KEY:
                return isPrimaryKey() ? Boolean.TRUE : Boolean.FALSE;
            case MetadataPackage.JDO_FIELD__DEFAULT_FETCH_GROUP:
                return getDefaultFetchGroup();
            case MetadataPackage.JDO_FIELD__EMBEDDED:
                return getEmbedded();
            case MetadataPackage.JDO_FIELD__PERSISTENCE_MODIFIER:
                return getPersistenceModifier();
            case MetadataPackage.JDO_FIELD__NULL_VALUE:
                return getNullValue();
        }
        return eDynamicGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case MetadataPackage.JDO_FIELD__NAME:
                setName((String)newValue);
                return;
            case MetadataPackage.JDO_FIELD__ARRAY:
                setArray((JDOArray)newValue);
                return;
            case MetadataPackage.JDO_FIELD__COLLECTION:
                setCollection((JDOCollection)newValue);
                return;
            case MetadataPackage.JDO_FIELD__MAP:
                setMap((JDOMap)newValue);
                return;
            case MetadataPackage.JDO_FIELD__EXTENSIONS:
                getExtensions().clear();
                getExtensions().addAll((Collection)newValue);
                return;
            case MetadataPackage.JDO_FIELD__PRIMARY_KEY:
                setPrimaryKey(((Boolean)newValue).booleanValue());
                return;
            case MetadataPackage.JDO_FIELD__DEFAULT_FETCH_GROUP:
                setDefaultFetchGroup((JDOBoolean)newValue);
                return;
            case MetadataPackage.JDO_FIELD__EMBEDDED:
                setEmbedded((JDOBoolean)newValue);
                return;
            case MetadataPackage.JDO_FIELD__PERSISTENCE_MODIFIER:
                setPersistenceModifier((JDOPersistenceModifier)newValue);
                return;
            case MetadataPackage.JDO_FIELD__NULL_VALUE:
                setNullValue((JDONullValue)newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    public void eUnset(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case MetadataPackage.JDO_FIELD__NAME:
                setName(NAME_EDEFAULT);
                return;
            case MetadataPackage.JDO_FIELD__ARRAY:
                setArray((JDOArray)null);
                return;
            case MetadataPackage.JDO_FIELD__COLLECTION:
                setCollection((JDOCollection)null);
                return;
            case MetadataPackage.JDO_FIELD__MAP:
                setMap((JDOMap)null);
                return;
            case MetadataPackage.JDO_FIELD__EXTENSIONS:
                getExtensions().clear();
                return;
            case MetadataPackage.JDO_FIELD__PRIMARY_KEY:
                setPrimaryKey(PRIMARY_KEY_EDEFAULT);
                return;
            case MetadataPackage.JDO_FIELD__DEFAULT_FETCH_GROUP:
                setDefaultFetchGroup(DEFAULT_FETCH_GROUP_EDEFAULT);
                return;
            case MetadataPackage.JDO_FIELD__EMBEDDED:
                setEmbedded(EMBEDDED_EDEFAULT);
                return;
            case MetadataPackage.JDO_FIELD__PERSISTENCE_MODIFIER:
                setPersistenceModifier(PERSISTENCE_MODIFIER_EDEFAULT);
                return;
            case MetadataPackage.JDO_FIELD__NULL_VALUE:
                setNullValue(NULL_VALUE_EDEFAULT);
                return;
        }
        eDynamicUnset(eFeature);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case MetadataPackage.JDO_FIELD__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case MetadataPackage.JDO_FIELD__ARRAY:
                return array != null;
            case MetadataPackage.JDO_FIELD__COLLECTION:
                return collection != null;
            case MetadataPackage.JDO_FIELD__MAP:
                return map != null;
            case MetadataPackage.JDO_FIELD__EXTENSIONS:
                return extensions != null && !extensions.isEmpty();
            case MetadataPackage.JDO_FIELD__PRIMARY_KEY:
                return primaryKey != PRIMARY_KEY_EDEFAULT;
            case MetadataPackage.JDO_FIELD__DEFAULT_FETCH_GROUP:
                return defaultFetchGroup != DEFAULT_FETCH_GROUP_EDEFAULT;
            case MetadataPackage.JDO_FIELD__EMBEDDED:
                return embedded != EMBEDDED_EDEFAULT;
            case MetadataPackage.JDO_FIELD__PERSISTENCE_MODIFIER:
                return persistenceModifier != PERSISTENCE_MODIFIER_EDEFAULT;
            case MetadataPackage.JDO_FIELD__NULL_VALUE:
                return nullValue != NULL_VALUE_EDEFAULT;
        }
        return eDynamicIsSet(eFeature);
    }

    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (primaryKey: ");
        result.append(primaryKey);
        result.append(", defaultFetchGroup: ");
        result.append(defaultFetchGroup);
        result.append(", embedded: ");
        result.append(embedded);
        result.append(", persistenceModifier: ");
        result.append(persistenceModifier);
        result.append(", nullValue: ");
        result.append(nullValue);
        result.append(')');
        return result.toString();
    }

} //JDOFieldImpl
