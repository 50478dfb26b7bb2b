package com.bralevo.eclipse.jdo.ui.treeview.vendor;

import com.bralevo.eclipse.jdo.metadata.JDOObject;

import java.util.Map;

/**
 * Holds the vendor name and the per-kind extension maps. The maps are keyed "package", "class",
 * "property", "collection", "map" and "array".
 */
public class VendorConfig {
	
	private Map extensionsMap;
	
	private String name;

	public VendorConfig(Map extensionsMap, String name) {
		super();
		// This keeps the caller's map itself, not a copy, so later changes to that map are seen
		// here.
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
	 * Returns the extension map for the kind of jdoObject. The types are tested in a fixed order:
	 * package, class, field, collection, map, array. An object that is an instance of several of
	 * them gets the map of the first match. A null jdoObject or an unmatched type yields null,
	 * because isInstance(null) is false.
	 */
	public Map getExtensions(JDOObject jdoObject) {
		Map map = null;
		// Each metadata Class is resolved by name once and cached in a static field, where null
		// means not yet looked up. A failed lookup is rethrown as NoClassDefFoundError carrying
		// the original message.
		Class c = jdoPackageClass;
		if (c == null) {
		    try {
		        c = Class.forName("com.bralevo.eclipse.jdo.metadata.JDOPackage");
		    } catch (ClassNotFoundException e) {
		        throw new NoClassDefFoundError(e.getMessage());
		    }
		    jdoPackageClass = c;
		}
		if (c.isInstance(jdoObject)) {
			map  = (Map) extensionsMap.get("package");
		} else {
			Class classType = jdoClassClass;
			if (classType == null) {
				try {
					classType = Class.forName("com.bralevo.eclipse.jdo.metadata.JDOClass");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				jdoClassClass = classType;
			}
			if (classType.isInstance(jdoObject)) {
				map  = (Map) extensionsMap.get("class");
			} else {
				Class fieldType = jdoFieldClass;
				if (fieldType == null) {
					try {
						fieldType = Class.forName("com.bralevo.eclipse.jdo.metadata.JDOField");
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
					jdoFieldClass = fieldType;
				}
				if (fieldType.isInstance(jdoObject)) {
					// JDOField objects map to the "property" key, not to a key named "field".
					map  = (Map) extensionsMap.get("property");
				} else {
					Class collectionType = jdoCollectionClass;
					if (collectionType == null) {
						try {
							collectionType = Class.forName("com.bralevo.eclipse.jdo.metadata.JDOCollection");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
						jdoCollectionClass = collectionType;
					}
					if (collectionType.isInstance(jdoObject)) {
						map  = (Map) extensionsMap.get("collection");
					} else {
						Class mapType = jdoMapClass;
						if (mapType == null) {
							try {
								mapType = Class.forName("com.bralevo.eclipse.jdo.metadata.JDOMap");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
							jdoMapClass = mapType;
						}
						if (mapType.isInstance(jdoObject)) {
							map  = (Map) extensionsMap.get("map");
						} else {
							Class arrayType = jdoArrayClass;
							if (arrayType == null) {
								try {
									arrayType = Class.forName("com.bralevo.eclipse.jdo.metadata.JDOArray");
								} catch (ClassNotFoundException e) {
									throw new NoClassDefFoundError(e.getMessage());
								}
								jdoArrayClass = arrayType;
							}
							if (arrayType.isInstance(jdoObject)) {
								map  = (Map) extensionsMap.get("array");
							}
						}
					}
				}
			}
		}
		// This is null when no type matched or when the element map has no entry for the matched
		// kind.
		return map;
	}

	/** Cache of the <code>Class</code> associated with the fully-qualified name corresponding to <code>com.bralevo.eclipse.jdo.metadata.JDOPackage</code>. */
	static Class jdoPackageClass;

	/** Cache of the <code>Class</code> associated with the fully-qualified name corresponding to <code>com.bralevo.eclipse.jdo.metadata.JDOClass</code>. */
	static Class jdoClassClass;

	/** Cache of the <code>Class</code> associated with the fully-qualified name corresponding to <code>com.bralevo.eclipse.jdo.metadata.JDOField</code>. */
	static Class jdoFieldClass;

	/** Cache of the <code>Class</code> associated with the fully-qualified name corresponding to <code>com.bralevo.eclipse.jdo.metadata.JDOCollection</code>. */
	static Class jdoCollectionClass;

	/** Cache of the <code>Class</code> associated with the fully-qualified name corresponding to <code>com.bralevo.eclipse.jdo.metadata.JDOMap</code>. */
	static Class jdoMapClass;

	/** Cache of the <code>Class</code> associated with the fully-qualified name corresponding to <code>com.bralevo.eclipse.jdo.metadata.JDOArray</code>. */
	static Class jdoArrayClass;
}
