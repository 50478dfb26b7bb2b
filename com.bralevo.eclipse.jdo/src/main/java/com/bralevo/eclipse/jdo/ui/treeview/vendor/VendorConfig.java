/*
 * Holds a vendor's name and its extension definitions grouped by element kind, and picks the group
 * for a given metadata object. The constructor keeps the passed map itself, so later changes to
 * its inner maps show through getExtensionsMap and getExtensions.
 */
package com.bralevo.eclipse.jdo.ui.treeview.vendor;

import com.bralevo.eclipse.jdo.metadata.JDOArray;
import com.bralevo.eclipse.jdo.metadata.JDOClass;
import com.bralevo.eclipse.jdo.metadata.JDOCollection;
import com.bralevo.eclipse.jdo.metadata.JDOField;
import com.bralevo.eclipse.jdo.metadata.JDOMap;
import com.bralevo.eclipse.jdo.metadata.JDOObject;
import com.bralevo.eclipse.jdo.metadata.JDOPackage;

import java.util.Map;

public class VendorConfig {
	
	private Map extensionsMap;
	
	private String name;

	public VendorConfig(Map extensionsMap, String name) {
		super();
		this.extensionsMap = extensionsMap;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Map getExtensionsMap() {
		return extensionsMap;
	}
	
	/**
	 * Tests the type in the order package, class, field, collection, map, array and returns the
	 * first match; fields use the "property" key. Null or any other type yields null.
	 */
	public Map getExtensions(JDOObject jdoObject) {
		Map map = null;
		if (JDOPackage.class.isInstance(jdoObject)) {
			map  = (Map) extensionsMap.get("package");
		} else {
			if (JDOClass.class.isInstance(jdoObject)) {
				map  = (Map) extensionsMap.get("class");
			} else {
				if (JDOField.class.isInstance(jdoObject)) {
					map  = (Map) extensionsMap.get("property");
				} else {
					if (JDOCollection.class.isInstance(jdoObject)) {
						map  = (Map) extensionsMap.get("collection");
					} else {
						if (JDOMap.class.isInstance(jdoObject)) {
							map  = (Map) extensionsMap.get("map");
						} else {
							if (JDOArray.class.isInstance(jdoObject)) {
								map  = (Map) extensionsMap.get("array");
							}
						}
					}
				}
			}
		}
		return map;
	}
}
