package com.bralevo.eclipse.jdo.metadata.impl;

import com.bralevo.eclipse.jdo.metadata.JDOExtension;
import com.bralevo.eclipse.jdo.metadata.JDOObject;
import com.bralevo.eclipse.jdo.metadata.MetadataPackage;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An abstract implementation of the model object '<em><b>Object</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * Every JDO Object should extend this class.
 * </p>
 *
 * @generated
 */
public abstract class JDOObjectImpl
    extends EObjectImpl
    implements JDOObject
{
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected JDOObjectImpl()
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
        return MetadataPackage.eINSTANCE.getJDOObject();
    }

    /**
     * Not supported here; subclasses holding Extensions (instances of JDOExtension) override it.
     * @throws UnsupportedOperationException always
     */
    public EList getExtensions()
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns true, when every Extension of this JDO Object is empty
     * @return true, when it is empty
     */
    public boolean isEmpty()
    {
        EList extensions = getExtensions();
        if( extensions != null ) {
            for( Iterator<JDOExtension> iterator = new ArrayList<JDOExtension>(extensions).iterator(); iterator
                    .hasNext(); ) {
                JDOExtension extension = iterator.next();
                if( !extension.isEmpty() ) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Remove every empty Extension 
     */
    public void shrink()
    {
        EList extensions = getExtensions();
        if( extensions != null ) {
            for( Iterator<JDOExtension> iterator = new ArrayList<JDOExtension>(extensions).iterator(); iterator
                    .hasNext(); ) {
                JDOExtension jdoExtension = iterator.next();
                if( jdoExtension.isEmpty() ) {
                    getExtensions().remove(jdoExtension);
                }
            }
        }
    }

} //JDOObjectImpl
