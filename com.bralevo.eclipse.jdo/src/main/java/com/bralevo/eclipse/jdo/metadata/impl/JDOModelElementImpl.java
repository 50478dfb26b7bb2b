package com.bralevo.eclipse.jdo.metadata.impl;

import com.bralevo.eclipse.jdo.metadata.JDOModelElement;
import com.bralevo.eclipse.jdo.metadata.MetadataPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An abstract implementation of the model object '<em><b>Model Element</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * Every named model element that implements the "name" feature should extend this class.
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOModelElementImpl#getName <em>Name</em>}</li>
 * </ul>
 * </p>
 *
 *
 * @see com.bralevo.eclipse.jdo.metadata.impl.JDOModelElementImpl
 * @model abstract="true"
 * @generated
 */
public abstract class JDOModelElementImpl
    extends JDOObjectImpl
    implements JDOModelElement
{
    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getName()
     * @generated
     * @ordered
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getName()
     * @generated
     * @ordered
     */
    protected String name = NAME_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected JDOModelElementImpl()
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
        return MetadataPackage.eINSTANCE.getJDOModelElement();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getName()
    {
        return name;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setName(String newName)
    {
        String oldName = name;
        name = newName;
        if( eNotificationRequired() )
            eNotify(new ENotificationImpl(this, Notification.SET, MetadataPackage.JDO_MODEL_ELEMENT__NAME, oldName, name));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Object eGet(EStructuralFeature structuralfeature, boolean resolve)
    {
        switch( eDerivedStructuralFeatureID(structuralfeature) ) {
        case MetadataPackage.JDO_MODEL_ELEMENT__NAME:
            return getName();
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
        case MetadataPackage.JDO_MODEL_ELEMENT__NAME:
            setName((String)newValue);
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
        case MetadataPackage.JDO_MODEL_ELEMENT__NAME:
            setName(NAME_EDEFAULT);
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
        case MetadataPackage.JDO_MODEL_ELEMENT__NAME:
            return NAME_EDEFAULT != null ? !NAME_EDEFAULT.equals(name) : name != null;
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
        result.append(" (name: ");
        result.append(name);
        result.append(')');
        return result.toString();
    }

} //JDOModelElementImpl
