package com.bralevo.eclipse.jdo.metadata.impl;

import com.bralevo.eclipse.jdo.metadata.JDOFile;
import com.bralevo.eclipse.jdo.metadata.JDOPackage;
import com.bralevo.eclipse.jdo.metadata.MetadataPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENamedElementImpl;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>File</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOFileImpl#getPackages <em>Packages</em>}</li>
 *   <li>{@link com.bralevo.eclipse.jdo.metadata.impl.JDOFileImpl#getExtensions <em>Extensions</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class JDOFileImpl
    extends EPackageImpl
    implements JDOFile
{
    /**
     * The cached value of the '{@link #getPackages() <em>Packages</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPackages()
     * @generated
     * @ordered
     */
    protected EList packages = null;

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
     *Protected constructor
     */
    protected JDOFileImpl()
    {
        super();
    }

    /**
     * Returns true, if empty (contains no non-empty Packages)
     * @return true, if empty (contains no non-empty Packages); false otherwise
     */
    public boolean isEmpty()
    {
        if( packages != null ) {
            for( Iterator iterator = packages.iterator() ; iterator.hasNext(); ) {
                JDOPackage p = (JDOPackage)iterator.next();
                if( !p.isEmpty() ) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Removes every empty Package
     */
    public void shrink()
    {
        if( packages != null ) {
            for( Iterator iterator = (new ArrayList(packages)).iterator(); iterator.hasNext(); ) {
                JDOPackage p = (JDOPackage)iterator.next();
                if( p.isEmpty() ) {
                    packages.remove(p);
                }
            }
            if( packages.isEmpty() ) {
                packages = null;
            }
        }
    }

    /**
     * Finds and returns the package with the given package name
     * @param packageName to search
     * @return JDOPackage JDOPackage with given name or null, if not found
     */
    public JDOPackage findPackage(String packageName)
    {
        if( packageName != null && packages != null ) {
            for( Iterator iterator = packages.iterator(); iterator.hasNext(); ) {
                JDOPackage jdopackage = (JDOPackage)iterator.next();
                if( packageName.equals(jdopackage.getName()) )
                    return jdopackage;
            }
        }
        return null;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected EClass eStaticClass()
    {
        return MetadataPackage.eINSTANCE.getJDOFile();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EList getPackages()
    {
        if( packages == null ) {
            packages = new EObjectContainmentEList(com.bralevo.eclipse.jdo.metadata.JDOPackage.class, this, 8);
        }
        return packages;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EList getExtensions()
    {
        if( extensions == null ) {
            extensions = new EObjectContainmentEList(com.bralevo.eclipse.jdo.metadata.JDOExtension.class, this, 9);
        }
        return extensions;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs)
    {
        if( featureID >= 0 ) {
            switch( eDerivedStructuralFeatureID(featureID, baseClass) ) {
            case 0: // '\0'
                return ((InternalEList)getEAnnotations()).basicAdd(otherEnd, msgs);

            case 7: // '\007'
                if( eContainer != null )
                    msgs = eBasicRemoveFromContainer(msgs);
                return eBasicSetContainer(otherEnd, 7, msgs);

            case 4: // '\004'
                if( eFactoryInstance != null ) {
                    InternalEObject internaleobject = (InternalEObject)eFactoryInstance;
                    Class class1 = eFactoryClass;
                    if( class1 == null ) {
                        try {
                            class1 = Class.forName("org.eclipse.emf.ecore.EFactory");
                        }
                        catch( ClassNotFoundException classnotfoundexception ) {
                            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
                        }
                        eFactoryClass = class1;
                    }
                    msgs = internaleobject.eInverseRemove(this, 1, class1, msgs);
                }
                return basicSetEFactoryInstance((EFactory)otherEnd, msgs);

            case 5: // '\005'
                return ((InternalEList)getEClassifiers()).basicAdd(otherEnd, msgs);

            case 6: // '\006'
                return ((InternalEList)getESubpackages()).basicAdd(otherEnd, msgs);
            }
            return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
        }
        if( eContainer != null )
            msgs = eBasicRemoveFromContainer(msgs);
        return eBasicSetContainer(otherEnd, featureID, msgs);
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
            case 0: // '\0'
                return ((InternalEList)getEAnnotations()).basicRemove(otherEnd, msgs);

            case 8: // '\b'
                return ((InternalEList)getPackages()).basicRemove(otherEnd, msgs);

            case 9: // '\t'
                return ((InternalEList)getExtensions()).basicRemove(otherEnd, msgs);

            case 7: // '\007'
                return eBasicSetContainer(null, 7, msgs);

            case 4: // '\004'
                return basicSetEFactoryInstance(null, msgs);

            case 5: // '\005'
                return ((InternalEList)getEClassifiers()).basicRemove(otherEnd, msgs);

            case 6: // '\006'
                return ((InternalEList)getESubpackages()).basicRemove(otherEnd, msgs);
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
    public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs)
    {
        if( eContainerFeatureID() >= 0 )
            switch( eContainerFeatureID() ) {
            case 7: // '\007'
                InternalEObject internaleobject = eContainer;
                Class class1 = ePackageClass;
                if( class1 == null ) {
                    try {
                        class1 = Class.forName("org.eclipse.emf.ecore.EPackage");
                    }
                    catch( ClassNotFoundException classnotfoundexception ) {
                        throw new NoClassDefFoundError(classnotfoundexception.getMessage());
                    }
                    ePackageClass = class1;
                }
                return internaleobject.eInverseRemove(this, 6, class1, msgs);
            }
        else
            return eContainer.eInverseRemove(this, -1 - eContainerFeatureID(), null, msgs);
        return eDynamicBasicRemoveFromContainer(msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Object eGet(EStructuralFeature structuralfeature, boolean resolve)
    {
        switch( eDerivedStructuralFeatureID(structuralfeature) ) {
        case 0: // '\0'
            return getEAnnotations();

        case 1: // '\001'
            return getName();

        case 2: // '\002'
            return getNsURI();

        case 3: // '\003'
            return getNsPrefix();

        case 4: // '\004'
            return getEFactoryInstance();

        case 5: // '\005'
            return getEClassifiers();

        case 6: // '\006'
            return getESubpackages();

        case 7: // '\007'
            return getESuperPackage();

        case 8: // '\b'
            return getPackages();

        case 9: // '\t'
            return getExtensions();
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
        case 0: // '\0'
            getEAnnotations().clear();
            getEAnnotations().addAll((Collection)newValue);
            return;

        case 1: // '\001'
            setName((String)newValue);
            return;

        case 2: // '\002'
            setNsURI((String)newValue);
            return;

        case 3: // '\003'
            setNsPrefix((String)newValue);
            return;

        case 4: // '\004'
            setEFactoryInstance((EFactory)newValue);
            return;

        case 5: // '\005'
            getEClassifiers().clear();
            getEClassifiers().addAll((Collection)newValue);
            return;

        case 6: // '\006'
            getESubpackages().clear();
            getESubpackages().addAll((Collection)newValue);
            return;

        case 8: // '\b'
            getPackages().clear();
            getPackages().addAll((Collection)newValue);
            return;

        case 9: // '\t'
            getExtensions().clear();
            getExtensions().addAll((Collection)newValue);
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
        case 0: // '\0'
            getEAnnotations().clear();
            return;

        case 1: // '\001'
            setName(ENamedElementImpl.NAME_EDEFAULT);
            return;

        case 2: // '\002'
            setNsURI(EPackageImpl.NS_URI_EDEFAULT);
            return;

        case 3: // '\003'
            setNsPrefix(EPackageImpl.NS_PREFIX_EDEFAULT);
            return;

        case 4: // '\004'
            setEFactoryInstance(null);
            return;

        case 5: // '\005'
            getEClassifiers().clear();
            return;

        case 6: // '\006'
            getESubpackages().clear();
            return;

        case 8: // '\b'
            getPackages().clear();
            return;

        case 9: // '\t'
            getExtensions().clear();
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
        case 0: // '\0'
            return eAnnotations != null && !eAnnotations.isEmpty();

        case 1: // '\001'
            return ENamedElementImpl.NAME_EDEFAULT != null ? !ENamedElementImpl.NAME_EDEFAULT.equals(name) : name != null;

        case 2: // '\002'
            return EPackageImpl.NS_URI_EDEFAULT != null ? !EPackageImpl.NS_URI_EDEFAULT.equals(nsURI) : nsURI != null;

        case 3: // '\003'
            return EPackageImpl.NS_PREFIX_EDEFAULT != null ? !EPackageImpl.NS_PREFIX_EDEFAULT.equals(nsPrefix)
                : nsPrefix != null;

        case 4: // '\004'
            return eFactoryInstance != null;

        case 5: // '\005'
            return eClassifiers != null && !eClassifiers.isEmpty();

        case 6: // '\006'
            return eSubpackages != null && !eSubpackages.isEmpty();

        case 7: // '\007'
            return getESuperPackage() != null;

        case 8: // '\b'
            return packages != null && !packages.isEmpty();

        case 9: // '\t'
            return extensions != null && !extensions.isEmpty();
        }
        return eDynamicIsSet(structuralfeature);
    }

    static Class eFactoryClass; // cache of Class for org.eclipse.emf.ecore.EFactory
    static Class ePackageClass; // cache of Class for org.eclipse.emf.ecore.EPackage

} //JDOFileImpl
