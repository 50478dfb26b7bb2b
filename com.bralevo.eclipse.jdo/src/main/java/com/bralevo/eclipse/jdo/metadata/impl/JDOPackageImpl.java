/*
 * Keeps a named JDO package as an EMF model object with two containment lists, classes and
 * extensions, each created only on first access. The reflective eGet, eSet, eUnset and eIsSet
 * methods map MetadataPackage feature IDs onto the name and those lists, and pass any other
 * feature to the dynamic fallbacks. shrink, isEmpty and findClass work on the classes list.
 */
package com.bralevo.eclipse.jdo.metadata.impl;

import com.bralevo.eclipse.jdo.metadata.JDOClass;
import com.bralevo.eclipse.jdo.metadata.JDOExtension;
import com.bralevo.eclipse.jdo.metadata.JDOPackage;
import com.bralevo.eclipse.jdo.metadata.MetadataPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class JDOPackageImpl extends JDOModelElementImpl 
	implements JDOPackage {
	
protected EList classes = null;

protected EList extensions = null;

protected JDOPackageImpl() {
	super();
}

protected EClass eStaticClass() {
	return MetadataPackage.eINSTANCE.getJDOPackage();
}

/**
 * Creates the list on first call; it holds JDOClass objects that this package contains.
 */
public EList getClasses() {
	if (classes == null) {
		classes = new EObjectContainmentEList(JDOClass.class, this, MetadataPackage.JDO_PACKAGE__CLASSES);
	}
	return classes;
}

public EList getExtensions() {
	if (extensions == null) {
		extensions = new EObjectContainmentEList(JDOExtension.class, this, MetadataPackage.JDO_PACKAGE__EXTENSIONS);
	}
	return extensions;
}

/**
 * Any class makes the package non-empty; with no list or an empty one, the inherited check
 * decides.
 */
public boolean isEmpty() {
    if (this.classes != null  &&  !this.classes.isEmpty()) {
        return false;
    }
    return super.isEmpty();
}

public void shrink() {
	if (this.classes != null) {
		// Walks a copy so the loop still works even if a class's shrink changes this list.
		Iterator iterator = new ArrayList(this.classes).iterator();
		while (iterator.hasNext()) {
			JDOClass jdoClass = (JDOClass) iterator.next();
			jdoClass.shrink();
		}
		// Drops the empty list so eIsSet sees it as unset; getClasses makes a new one on demand.
		if (this.classes.isEmpty()) {
			this.classes = null;
		}
	}
	super.shrink();
}

/**
 * Returns the first class whose name equals className, or null for a null name, no list or no
 * match, without creating the list.
 */
public JDOClass findClass(String className) {
	if (className == null  ||  this.classes == null) {
		return null;
	}
	for (Iterator iterator = this.classes.iterator(); iterator.hasNext(); ) {
		JDOClass jdoClass = (JDOClass) iterator.next();
		if (className.equals(jdoClass.getName())) {
			return jdoClass;
		}
	}
	return null;
}

public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
	// A non-negative ID names one of this object's own features; a negative one refers to the
	// container link, which is cleared instead.
	if (featureID >= 0) {
		switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case MetadataPackage.JDO_PACKAGE__CLASSES:
				return ((InternalEList)getClasses()).basicRemove(otherEnd, msgs);
			case MetadataPackage.JDO_PACKAGE__EXTENSIONS:
				return ((InternalEList)getExtensions()).basicRemove(otherEnd, msgs);
			default:
				return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
		}
	}
	else {
		return eBasicSetContainer(null, featureID, msgs);
	}
}

public Object eGet(EStructuralFeature eFeature, boolean resolve) {
	switch (eDerivedStructuralFeatureID(eFeature)) {
		case MetadataPackage.JDO_PACKAGE__NAME:
			return getName();
		case MetadataPackage.JDO_PACKAGE__CLASSES:
			return getClasses();
		case MetadataPackage.JDO_PACKAGE__EXTENSIONS:
			return getExtensions();
	}
	return eDynamicGet(eFeature, resolve);
}

public void eSet(EStructuralFeature eFeature, Object newValue) {
	switch (eDerivedStructuralFeatureID(eFeature)) {
		case MetadataPackage.JDO_PACKAGE__NAME:
			setName((String)newValue);
			return;
		case MetadataPackage.JDO_PACKAGE__CLASSES:
			// Replaces the list contents: it clears the list, then adds every element of the given
			// collection in order.
			getClasses().clear();
			getClasses().addAll((Collection)newValue);
			return;
		case MetadataPackage.JDO_PACKAGE__EXTENSIONS:
			getExtensions().clear();
			getExtensions().addAll((Collection)newValue);
			return;
	}
	eDynamicSet(eFeature, newValue);
}

public void eUnset(EStructuralFeature eFeature) {
	switch (eDerivedStructuralFeatureID(eFeature)) {
		case MetadataPackage.JDO_PACKAGE__NAME:
			setName(NAME_EDEFAULT);
			return;
		case MetadataPackage.JDO_PACKAGE__CLASSES:
			getClasses().clear();
			return;
		case MetadataPackage.JDO_PACKAGE__EXTENSIONS:
			getExtensions().clear();
			return;
	}
	eDynamicUnset(eFeature);
}

public boolean eIsSet(EStructuralFeature eFeature) {
	switch (eDerivedStructuralFeatureID(eFeature)) {
		case MetadataPackage.JDO_PACKAGE__NAME:
			// The name counts as set when it differs from the default; with a null default, any
			// non-null name counts as set.
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case MetadataPackage.JDO_PACKAGE__CLASSES:
			// Reads the fields, not the getters, so checking never creates an empty list.
			return classes != null && !classes.isEmpty();
		case MetadataPackage.JDO_PACKAGE__EXTENSIONS:
			return extensions != null && !extensions.isEmpty();
	}
	return eDynamicIsSet(eFeature);
}

}
