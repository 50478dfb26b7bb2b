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
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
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
            packages = new EObjectContainmentEList(com.bralevo.eclipse.jdo.metadata.JDOPackage.class, this, MetadataPackage.JDO_FILE__PACKAGES);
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
            extensions = new EObjectContainmentEList(com.bralevo.eclipse.jdo.metadata.JDOExtension.class, this, MetadataPackage.JDO_FILE__EXTENSIONS);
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
            case MetadataPackage.JDO_FILE__EANNOTATIONS:
                return ((InternalEList)getEAnnotations()).basicAdd(otherEnd, msgs);

            case MetadataPackage.JDO_FILE__ESUPER_PACKAGE:
                if( eContainer != null )
                    msgs = eBasicRemoveFromContainer(msgs);
                return eBasicSetContainer(otherEnd, MetadataPackage.JDO_FILE__ESUPER_PACKAGE, msgs);

            case MetadataPackage.JDO_FILE__EFACTORY_INSTANCE:
                if( eFactoryInstance != null )
                    msgs = ((InternalEObject)eFactoryInstance).eInverseRemove(this, EcorePackage.EFACTORY__EPACKAGE, EFactory.class, msgs);
                return basicSetEFactoryInstance((EFactory)otherEnd, msgs);

            case MetadataPackage.JDO_FILE__ECLASSIFIERS:
                return ((InternalEList)getEClassifiers()).basicAdd(otherEnd, msgs);

            case MetadataPackage.JDO_FILE__ESUBPACKAGES:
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
            case MetadataPackage.JDO_FILE__EANNOTATIONS:
                return ((InternalEList)getEAnnotations()).basicRemove(otherEnd, msgs);

            case MetadataPackage.JDO_FILE__PACKAGES:
                return ((InternalEList)getPackages()).basicRemove(otherEnd, msgs);

            case MetadataPackage.JDO_FILE__EXTENSIONS:
                return ((InternalEList)getExtensions()).basicRemove(otherEnd, msgs);

            case MetadataPackage.JDO_FILE__ESUPER_PACKAGE:
                return eBasicSetContainer(null, MetadataPackage.JDO_FILE__ESUPER_PACKAGE, msgs);

            case MetadataPackage.JDO_FILE__EFACTORY_INSTANCE:
                return basicSetEFactoryInstance(null, msgs);

            case MetadataPackage.JDO_FILE__ECLASSIFIERS:
                return ((InternalEList)getEClassifiers()).basicRemove(otherEnd, msgs);

            case MetadataPackage.JDO_FILE__ESUBPACKAGES:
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
            case MetadataPackage.JDO_FILE__ESUPER_PACKAGE:
                return eContainer.eInverseRemove(this, EcorePackage.EPACKAGE__ESUBPACKAGES, EPackage.class, msgs);
            }
        else
            return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID(), null, msgs);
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
        case MetadataPackage.JDO_FILE__EANNOTATIONS:
            return getEAnnotations();

        case MetadataPackage.JDO_FILE__NAME:
            return getName();

        case MetadataPackage.JDO_FILE__NS_URI:
            return getNsURI();

        case MetadataPackage.JDO_FILE__NS_PREFIX:
            return getNsPrefix();

        case MetadataPackage.JDO_FILE__EFACTORY_INSTANCE:
            return getEFactoryInstance();

        case MetadataPackage.JDO_FILE__ECLASSIFIERS:
            return getEClassifiers();

        case MetadataPackage.JDO_FILE__ESUBPACKAGES:
            return getESubpackages();

        case MetadataPackage.JDO_FILE__ESUPER_PACKAGE:
            return getESuperPackage();

        case MetadataPackage.JDO_FILE__PACKAGES:
            return getPackages();

        case MetadataPackage.JDO_FILE__EXTENSIONS:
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
        case MetadataPackage.JDO_FILE__EANNOTATIONS:
            getEAnnotations().clear();
            getEAnnotations().addAll((Collection)newValue);
            return;

        case MetadataPackage.JDO_FILE__NAME:
            setName((String)newValue);
            return;

        case MetadataPackage.JDO_FILE__NS_URI:
            setNsURI((String)newValue);
            return;

        case MetadataPackage.JDO_FILE__NS_PREFIX:
            setNsPrefix((String)newValue);
            return;

        case MetadataPackage.JDO_FILE__EFACTORY_INSTANCE:
            setEFactoryInstance((EFactory)newValue);
            return;

        case MetadataPackage.JDO_FILE__ECLASSIFIERS:
            getEClassifiers().clear();
            getEClassifiers().addAll((Collection)newValue);
            return;

        case MetadataPackage.JDO_FILE__ESUBPACKAGES:
            getESubpackages().clear();
            getESubpackages().addAll((Collection)newValue);
            return;

        case MetadataPackage.JDO_FILE__PACKAGES:
            getPackages().clear();
            getPackages().addAll((Collection)newValue);
            return;

        case MetadataPackage.JDO_FILE__EXTENSIONS:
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
        case MetadataPackage.JDO_FILE__EANNOTATIONS:
            getEAnnotations().clear();
            return;

        case MetadataPackage.JDO_FILE__NAME:
            setName(ENamedElementImpl.NAME_EDEFAULT);
            return;

        case MetadataPackage.JDO_FILE__NS_URI:
            setNsURI(EPackageImpl.NS_URI_EDEFAULT);
            return;

        case MetadataPackage.JDO_FILE__NS_PREFIX:
            setNsPrefix(EPackageImpl.NS_PREFIX_EDEFAULT);
            return;

        case MetadataPackage.JDO_FILE__EFACTORY_INSTANCE:
            setEFactoryInstance(null);
            return;

        case MetadataPackage.JDO_FILE__ECLASSIFIERS:
            getEClassifiers().clear();
            return;

        case MetadataPackage.JDO_FILE__ESUBPACKAGES:
            getESubpackages().clear();
            return;

        case MetadataPackage.JDO_FILE__PACKAGES:
            getPackages().clear();
            return;

        case MetadataPackage.JDO_FILE__EXTENSIONS:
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
        case MetadataPackage.JDO_FILE__EANNOTATIONS:
            return eAnnotations != null && !eAnnotations.isEmpty();

        case MetadataPackage.JDO_FILE__NAME:
            return ENamedElementImpl.NAME_EDEFAULT != null ? !ENamedElementImpl.NAME_EDEFAULT.equals(name) : name != null;

        case MetadataPackage.JDO_FILE__NS_URI:
            return EPackageImpl.NS_URI_EDEFAULT != null ? !EPackageImpl.NS_URI_EDEFAULT.equals(nsURI) : nsURI != null;

        case MetadataPackage.JDO_FILE__NS_PREFIX:
            return EPackageImpl.NS_PREFIX_EDEFAULT != null ? !EPackageImpl.NS_PREFIX_EDEFAULT.equals(nsPrefix)
                : nsPrefix != null;

        case MetadataPackage.JDO_FILE__EFACTORY_INSTANCE:
            return eFactoryInstance != null;

        case MetadataPackage.JDO_FILE__ECLASSIFIERS:
            return eClassifiers != null && !eClassifiers.isEmpty();

        case MetadataPackage.JDO_FILE__ESUBPACKAGES:
            return eSubpackages != null && !eSubpackages.isEmpty();

        case MetadataPackage.JDO_FILE__ESUPER_PACKAGE:
            return getESuperPackage() != null;

        case MetadataPackage.JDO_FILE__PACKAGES:
            return packages != null && !packages.isEmpty();

        case MetadataPackage.JDO_FILE__EXTENSIONS:
            return extensions != null && !extensions.isEmpty();
        }
        return eDynamicIsSet(structuralfeature);
    }


} //JDOFileImpl
