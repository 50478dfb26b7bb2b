/*
 * Builds the JDO Genie vendor configuration: a VendorConfig whose map groups extension definitions
 * by the kind of metadata element they attach to (package, class, property, collection, array,
 * map). createJDOGenieConfig first creates the six empty per-kind maps and hands the outer map to
 * a new VendorConfig. It then builds a tree of SubExtension objects bottom-up, since each parent
 * takes its already-built children in its constructor. Finally it registers top-level definitions
 * through createItemLevelStereotype, which wraps each in a MainExtension carrying the vendor name
 * and stores it in the map of every kind it applies to.
 */
package com.bralevo.eclipse.jdo.ui.treeview.vendor;

import com.bralevo.eclipse.jdo.ui.treeview.structuredExtension.MainExtension;
import com.bralevo.eclipse.jdo.ui.treeview.structuredExtension.SubExtension;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields, so each call to createJDOGenieConfig builds fresh maps and definitions and
 * separate calls share nothing.
 */
public class JDOGenieBuilder implements JDOBuilder {
	
	/**
	 * Returns a configuration named "jdogenie" whose per-kind maps are filled by the registration
	 * calls at the end. The SubExtension definitions built along the way reach the result only
	 * through those registrations, either directly or nested as children of a registered
	 * definition.
	 */
	public VendorConfig createJDOGenieConfig() {
		
		// top level tag
		Map extensionsMap = new HashMap();
		
		// extensions level 2
		extensionsMap.put("package", new HashMap());
		// These keys are the exact kind strings that the registration calls and
		// VendorConfig.getExtensions look up; registering under any other kind string finds no
		// inner map.
		extensionsMap.put("class", new HashMap());
		extensionsMap.put("property", new HashMap());
		extensionsMap.put("collection", new HashMap());
		extensionsMap.put("array", new HashMap());
		extensionsMap.put("map", new HashMap());
		
		
		// The same string goes into every SubExtension and is read back through
		// vendorConfig.getName() when each MainExtension is created, so definitions and their
		// wrappers carry one vendor name.
		String vendorName = "jdogenie";

		// Created while the inner maps are still empty. This works because VendorConfig keeps this
		// same map object, so entries put into the inner maps below show up in the returned
		// configuration. It must exist before the registrations, which read its name.
		VendorConfig vendorConfig = new VendorConfig(extensionsMap, vendorName);
		
		
		// sub extensions for the tree
		
		SubExtension ordered = new SubExtension("ordered", new String[] { "true", "false" }, null, null, vendorName,
						"Configure a collection or array as ordered or not (boolean extension). " +
						"By default JDO Genie preserves the order of elements in List's and arrays by " +
						"adding a sequence column to the table used to store the elements. If the " +
						"order is not important use this option to disable ordering.");
		
		// Boolean-style definitions use the six-argument constructor: a literal value array in
		// second place, then null children and null in the fourth argument.
		SubExtension readOnly = new SubExtension("read-only", new String[] { "true", "false" }, null, null, vendorName, null);
		
		// Free-text definitions use the five-argument constructor with the type text "String"
		// second, the child array third (null for a leaf), then vendor name and description.
		SubExtension validClass = new SubExtension("valid-class", "String", null, vendorName, null);
		
		
		
		SubExtension ordering = new SubExtension("ordering", "String", null, vendorName, null);
		
		
		
		SubExtension jdbcPkConstraintName = new SubExtension("jdbc-pk-constraint-name", "String", null, vendorName, null);
		
		
		SubExtension oidsInDefaultFetchGroup = new SubExtension("oids-in-default-fetch-group", 
													new String[] { "true", "false" }, null, null, vendorName, null);
		
	
		
		// Attached only as a child of field-name and never registered on its own, so it appears
		// only beneath field-name.
		SubExtension nextFetchGroup = new SubExtension("next-fetch-group", "String", null, vendorName, null);
		

		// One value array serves both join definitions, so changing these options changes
		// jdbc-use-join and jdbc-use-key-join alike.
		String[] jdbcUse = new String[] { "no", "outer", "inner" };		
		SubExtension jdbcUseJoin = new SubExtension("jdbc-use-join", jdbcUse, null, "jdbcUseJoinEnum", vendorName, null);
		SubExtension jdbcUseKeyJoin = new SubExtension("jdbc-use-key-join", jdbcUse, null, "jdbcUseJoinEnum", vendorName, null);
		
		// field-name is a shared child: this one instance is nested under fetch-group, jdbc-index
		// and jdbc-optimistic-locking, so changing its children changes all three trees. Its own
		// children are built first because its constructor takes them.
		SubExtension fieldName = new SubExtension("field-name", "String", new SubExtension[] { nextFetchGroup, jdbcUseJoin, jdbcUseKeyJoin }, vendorName, null);

		// Top of a three-level tree: fetch-group, then field-name, then next-fetch-group,
		// jdbc-use-join and jdbc-use-key-join. The two join definitions are also registered
		// directly further down, so they appear both nested here and at top level.
		SubExtension fetchGroup = new	SubExtension("fetch-group", 
									"String", 
									new SubExtension[] { fieldName },
									 vendorName,
									"Define a named fetch group for a class or set the fetch group for a " +
									"field. JDO Genie supports multiple fetch groups per class for " +
									"precise control over which fields are fetched and how they " +
									"are fetched. A field may have a fetch group specified for it (this " +
									"overrides the standard default-fetch-group attribute). All the " +
									"fields in that group will be fetched when the field is fetched. A " +
									"fetch group may also be named when executing a JDOQL " +
									"query. Fetch groups are defined at class level. Each field in the " +
									"fetch group is named using a field-name extension. Additional child " +
									"extensions of field-name control how the field is fetched if it is a " +
									"reference or a collection, array or map of a persistent class." +
									" " +
									"The next-fetch-group extension specifies the name of the fetch " +
									"group to use to fetch the fields of the referenced class or value. " +
									"The jdbc-use-join extension controls the type of join done to " +
									"retrieve these fields. " +
									"These extensions allow fetch groups to be chained together to " +
									"fetch a section of an object graph with a single query solving " +
									"the N+1 database calls problem." +
									" " +
									"The next-key-fetch-group and jdbc-use-key-join extensions " +
									"control how the keys of a map are fetched (if they are instances " +
									"of a persistent class).");
		
		// The eight jdbc-column children are built before jdbc-column because its constructor
		// takes them as an array; their child order comes from that array (jdbc-type second), not
		// from the order of construction here.
		SubExtension jdbcColumnName = new SubExtension("jdbc-column-name", "String", null, vendorName, 
								"Set the name of the column. The default name is provided by the name generator for the datastore of the table.");

		SubExtension jdbcSqlType = new SubExtension("jdbc-sql-type", "String", null, vendorName, 
								"Database specific SQL type for the create script");
		
		SubExtension jdbcLength = new SubExtension("jdbc-length", "String", null, vendorName, 
								"Length (or precision)");
		
		SubExtension jdbcScale = new SubExtension("jdbc-scale", "String", null, vendorName, 
								"Scale (digits after the decimal point)");
		
		SubExtension jdbcNulls = new SubExtension("jdbc-nulls", "String", null, vendorName, 
								"True or false to allow nulls or not (defaults to false for primitive types " +
								"and true for all others)");		

		SubExtension jdbcShared = new SubExtension("jdbc-shared", "String", null, vendorName, 
								"This extension is no longer required and is ignored if present");

		SubExtension jdbcConverter = new SubExtension("jdbc-converter", "String", null, vendorName, 
								"JdbcConverterFactory to use for this column");
		
		SubExtension jdbcType = new SubExtension("jdbc-type", "String", null, vendorName, 
								"JDBC type from java.sql.Types");
		

		// The same jdbc-column instance is the sole child of jdbc-class-id, jdbc-value,
		// jdbc-sequence, jdbc-primary-key and jdbc-ref, and is itself registered for property, so
		// all those trees share its eight children.
		SubExtension jdbcColumn = new 	SubExtension("jdbc-column", 
									"String", 
									new SubExtension[] { jdbcColumnName, jdbcType, jdbcSqlType, jdbcLength, jdbcScale, jdbcNulls, jdbcShared, jdbcConverter },
									 
									vendorName,
									"Define one or more properties for a column in a table. This " +
									"extension is used wherever a value needs to a JDBC column. " +
									"The optional value attribute specifies the type of database that " +
									"the mapping applies to or all database if not specified. " +
									"Any child extensions not set are defaulted by JDO Genie based " +
									"on the inferred Java type of the column (e.g. the type of the " +
									"field). The example below sets the length (precision) and scale " +
									"for a BigDecimal field to (10,4) for all databases except sybase " +
									"which is (12,4). JDO Genie will use a NUMERIC column for a " +
									"BigDecimal field by default so there is no need to specify the " +
									"type of the column. Normally it is best to let JDO Genie choose " +
									"as many things as possible as this will result in a portable " +
									"database schema.");
		
		// Like the other wrappers of jdbc-column, it has a one-element child array; it is
		// registered for both class and property.
		SubExtension jdbcClassID = new	SubExtension("jdbc-class-id", 
									"String", 
									new SubExtension[] { jdbcColumn },
									 
									vendorName,
									"Set the JDBC class ID for a class and/or define what the JDBC " +
									"class ID column looks like. JDO Genie supports inheritance " +
									"by using a class ID column in the base class table to specify " +
									"the type of each row. The default class ID value for each class is a 31 " +
									"bit hash generated from the fully qualified class name. This " +
									"extension can be used to specify any positive 32 bit integer " +
									"(unique within the heirachy) as the JDBC class ID.");
		
		
		SubExtension jdbcValue = new	SubExtension("jdbc-value", 
									"String", 
									new SubExtension[] { jdbcColumn },
									 
									vendorName,
									"he value column(s). If the value or element is a simple type (e.g. " +
									"String) or a reference to a PC class with a single column primary " +
									"key then use nested jdbc-column extensions to change column " +
									"properties (see Section 20.10). If the value is a reference to a " +
									"composite primary key class then use nested jdbc-ref extensions");
		
		SubExtension jdbcSequence = new	SubExtension("jdbc-sequence", 
									"String", 
									new SubExtension[] { jdbcColumn },
									 
									vendorName,
									"The sequence number column for collections that are ordered " +
									"(e.g. List's) to maintain the ordering. Use nested jdbc-column " +
									"extensions to change the properties of this column.");
		
		// Used twice: as a child of jdbc-link-table and as a top-level definition registered for
		// the class kind.
		SubExtension jdbcTableName = new SubExtension("jdbc-table-name", "String", null, vendorName, 
								"The name of the link table");
	
		
		SubExtension jdbcKey = new SubExtension("jdbc-key", "String", null, vendorName, 
						"The key column(s) for maps. If the key is a simple type (e.g. " +
						"String) or a reference to a PC class with a single column primary " +
						"key then use nested jdbc-column extensions to change column " +
						"properties. If the key is a reference to a composite primary key " +
						"class then use nested jdbc-ref extensions.");
		
		SubExtension jdbcOwnerRef = new SubExtension("jdbc-owner-ref", "String", null, vendorName, 
						"The column(s) that reference the class containing the field that " +
						"the link table is for. If the owning class has a composite primary " +
						"key then use nested jdbc-ref extensions to change column " +
						"properties. Otherwise use jdbc-column extensions");
		
		
		// A three-level tree: jdbc-link-table nests jdbc-table-name, jdbc-sequence and jdbc-value,
		// and the last two nest jdbc-column. jdbc-sequence and jdbc-value reach the result only
		// through this node. Registered for collection, array and map, each getting its own
		// MainExtension around this one instance.
		SubExtension jdbcLinkTable = new 	SubExtension("jdbc-link-table", 
									"String", 
									new SubExtension[] { jdbcTableName, jdbcSequence, jdbcValue },
									 
									vendorName,
									"Set properties of the link table used to store a collection, " +
									"map or array field");
		
		
		// Registered for class only, with the shared jdbc-column node as its sole child.
		SubExtension jdbcPrimaryKey = new	SubExtension("jdbc-primary-key", 
									"String", 
									new SubExtension[] { jdbcColumn },
									 
									vendorName,
									"Define one or more properties of the primary key column for a class " +
									"using datastore identity. This extension uses nested " +
									"jdbc-column extensions. If the type of the primary key column " +
									"is not compatible with INTEGER then a jdbc-key-generator " +
									"is required to persist new instances");
		
		
		// jdbc-unique and jdbc-clustered appear only as children of jdbc-index, alongside the
		// shared field-name node.
		SubExtension jdbcUnique = new SubExtension("jdbc-unique", new String[] { "true", "false" }, null, null, vendorName, null);

		
		SubExtension jdbcClustered = new SubExtension("jdbc-clustered", new String[] { "true", "false" }, null, null, vendorName, null);
		
		
		SubExtension jdbcIndex = new 	SubExtension("jdbc-index", 
									"String", 
									new SubExtension[] { fieldName, jdbcUnique, jdbcClustered },
									 
									vendorName,
									"Define a JDBC index on one or more fields of a class or " +
									"control automatic index generation for columns used to complete " +
									"collections mapped using a foreign key.\n");

			
			// The only definition here that combines a fixed value array with child definitions:
			// four locking modes plus the shared field-name node, with null in the fourth
			// argument.
			SubExtension jdbcOptimisticLocking = new SubExtension(
						"jdbc-optimistic-locking", 
						new String[] { "none", "version", "timestamp", "changed" }, 
						new SubExtension[] { fieldName },
						null,
						vendorName,
						"Control optimistic locking for a class. This can be set at datastore " +
							"and class level. The value set at datastore level becomes the " +
							"default for all classes in that datastore. " +
							"Optimistic locking prevents changes made in one transaction from " +
							"overwriting changes committed by another transaction after the instance " +
							"in the first transaction had been read. This avoids the need to pin a " +
							"database connection to a PersistenceManager for the duration of a " +
							"transaction to maintain database locks.\n" +
							"All the optimistic locking modes add extra where clauses to the " +
							"update statement to check that the instance has not been changed " +
							"since it was read. If no row is modified by the update a " +
							"za.co.hemtech.jdo.common.JdoConcurrentUpdateException is " +
							"thrown. This is done even if the transaction is using pessimistic " +
							"locking as other concurrent transactions may be using optimistic locking.");
		
		SubExtension autoset = new SubExtension("autoset", new String[] { "none", "created", "modified", "both" }, null, null, vendorName, 
						"Configure a field to be automatically set by JDO Genie when new " +
							"instances and/or changes are committed. This may only be used " +
							"on java.util.Date, byte, short and int fields. When used on a " +
							"java.util.Date field the current time is set. When used on a " +
							"byte, short or int field the current value of the field is incremented " +
							"by one (wrapping to 0 at max positive value) or it is set to 1 for " +
							"new objects. This is useful for automatically maintaining date created, " +
							"date last modified and version number fields.");
		
		
		SubExtension jdbcKeyGenerator = new SubExtension("jdbc-key-generator", "String", null, vendorName, 
						"Define the primary key generator for a class. This can be set at " +
							"class and datastore level. The key generator set at datastore level " +
							"becomes the default for all datastore identity classes in that " +
							"datastore. The value attribute specifies the name of a built in key " +
							"generator or the name of a za.co.hemtech.jdo.server.jdbc.JdbcKeyGeneratorFactory " +
							"class to use as a factory. The first time a jdbc-key-generator class " +
							"is encountered in the meta data an instance is created and stored for " +
							"later use. Nested property extensions may be used to pass properties to " +
							"the factory each time a key generator is created");
		
		
		SubExtension datastore = new SubExtension("datastore", "String", null, vendorName, 
						"Set the name of the datastore used to store a class. The default " +
							"datastore for a class is the first datastore defined in the .jdogenie " +
							"project file.");
		
		SubExtension cacheStrategy = new SubExtension("cache-strategy", new String[] { "no", "yes", "all" }, null, null, vendorName, 
						"Control how instances of a class are cached. This can be set at " +
							"datastore and class level. The value set at datastore level becomes the " +
							"default for all classes in that datastore. This extension is ignored if a " +
							"cache is not being used.");
		
		SubExtension deleteOrphans = new SubExtension("delete-orphans", new String[] { "true", "false" }, null, null, vendorName, 
						"Boolean class level option to control the automatic deletion of certain " +
							"types of unreferenced instances. If delete-orphans is true and the " +
							"class is involved on the many side of at least one one-to-many " +
							"relationship then it is deleted on commit if all of the reference fields " +
							"used as inverses for the one-to-many relationship(s) are null. If you " +
							"use this option you should should not set dependent on the " +
							"collections. Instances used by one collection might be deleted when " +
							"the other collection is deleted causing a JDOGenieObjectNotFoundException " +
							"when the collection is retrieved. Versions of JDO Genie earlier than " +
							"1.4 effectively had delete-orphans on by default if any of the " +
							"collections were flagged as dependent. This caused problems for " +
							"models using multiple one-to-many collections to the same many class.");
		
		
		SubExtension dependent = new SubExtension("dependent", new String[] { "true", "false" }, null, null, vendorName, 
						"Set a reference to a persistent class or the persistent values in a " +
							"collection, array or map to be considered dependent. Dependent " +
							"objects are deleted when the instance refering to them is deleted. " +
							"Note that JDO Genie does not check for other references to the " +
							"instances deleted so this extension should only be used for objects " +
							"that are not referenced from anywhere else.");


			// It is stored under "inverse", the string passed at registration, and only in the
			// collection map.
			SubExtension jdbcInverse = new SubExtension("inverse", "String", null, vendorName, 
				"Set the name of the field used to complete a collection implemented " +
					"using an inverse reference or collection field in the element class " +
					"(one-to-many or many-to-many relationship)");

			
			SubExtension jdbcConstraint = new SubExtension("jdbc-constraint", "String", null, vendorName, 
				"Set the name of a JDBC referential integrity constraint or disable the " +
					"constraint. If the value attribute of the extension is \"{no}\" then no " +
					"constraint is generated. Any other value is used as the name of the " +
					"constraint instead of the default name provided by the name generator " +
					"for the datastore. Currently this extension may be used for fields " +
					"that reference persistent classes. This extension is ignored if the " +
					"field allows nulls and the target database does not support referential " +
					"integrity constraints on columns that allow nulls.");
		
		
		SubExtension keysDependent = new SubExtension("keys-dependent", 
			new String[] { "true", "false" }, null, null, vendorName, null);
		
		// Registered for package only; with read-only it is one of the two definitions the package
		// map receives.
		SubExtension interfaceExtension = new SubExtension("interface", "String", null, vendorName, 
				"Declare a persistent interface. All references to the interface are considered persistent by default ");
		
		SubExtension jdbcRef = new	SubExtension("jdbc-ref", 
									"String", 
									new SubExtension[] { jdbcColumn },
									 
									vendorName,
									"Define column properties for part of a reference to an application " +
									"identity class using a composite primary key. You must supply " +
									"one jdbc-ref extension for each field in the referenced class'es " +
									"primary key and the value attribute of each must contain " +
									"the name of the field. Composite primary keys are not supported " +
									"for datastore identity classes. " +
									"This extension may contain zero or more nested jdbc-column " +
									"extensions to change the default column properties. " +
									"Here is an example for a reference to the Customer class " +
									"which has a composite primary key consisting of branch " +
									"and code. The code column from the reference is renamed " +
									"customer_code.");
		
		SubExtension jdbcDoNotCreateTable = new SubExtension("jdbc-do-not-create-table", new String[] { "true", "false" }, null, null, vendorName, 
						"Turn table generation for a class or link table on or off (boolean " +
							"extension). The can be set at datastore and class level. The value " +
							"set at datastore level becomes the default for all classes in that " +
							"datastore. This is useful when some of the classes in your model map " +
							"to legacy database tables to leave these tables out of the generated " +
							"schema.");
		
		
		// create the extensions for the extensionsMap
		
		createItemLevelStereotype("autoset", autoset, "property", extensionsMap, vendorConfig);
		
		// The array overload registers one definition for several kinds. For cache-strategy this
		// yields two MainExtension objects, one in the class map and one in the property map, both
		// wrapping the same cacheStrategy instance.
		createItemLevelStereotype("cache-strategy", cacheStrategy, new String[] { "class", "property" }, extensionsMap, vendorConfig);
		
		// A one-element array ends in the same single-kind overload as passing the kind as a plain
		// string.
		createItemLevelStereotype("datastore", datastore, new String[] { "class" }, extensionsMap, vendorConfig);
		
		createItemLevelStereotype("delete-orphans", deleteOrphans, new String[] { "class" }, extensionsMap, vendorConfig);
		
		createItemLevelStereotype("dependent", dependent, "property", extensionsMap, vendorConfig);
		
		createItemLevelStereotype("interface", interfaceExtension, new String[] { "package" }, extensionsMap, vendorConfig);
		
		createItemLevelStereotype("inverse", jdbcInverse, "collection", extensionsMap, vendorConfig);
		
		createItemLevelStereotype("jdbc-class-id", jdbcClassID, new String[] { "class", "property" }, extensionsMap, vendorConfig);
		
		createItemLevelStereotype("jdbc-column", jdbcColumn, "property", extensionsMap, vendorConfig);
		
		createItemLevelStereotype("jdbc-constraint", jdbcConstraint, "property", extensionsMap, vendorConfig);
		
		createItemLevelStereotype("jdbc-do-not-create-table", jdbcDoNotCreateTable, "collection", extensionsMap, vendorConfig);
		
		createItemLevelStereotype("jdbc-index", jdbcIndex, "class", extensionsMap, vendorConfig);
		
		createItemLevelStereotype("jdbc-key-generator", jdbcKeyGenerator, new String[] { "class" }, extensionsMap, vendorConfig);

		
		createItemLevelStereotype("jdbc-link-table", jdbcLinkTable, new String[] { "collection", "array", "map" }, extensionsMap, vendorConfig);
		
		createItemLevelStereotype("jdbc-optimistic-locking", jdbcOptimisticLocking, "class", extensionsMap, vendorConfig);
		
		createItemLevelStereotype("jdbc-pk-constraint-name", jdbcPkConstraintName, "class", extensionsMap, vendorConfig);
		
		createItemLevelStereotype("jdbc-primary-key", jdbcPrimaryKey, "class", extensionsMap, vendorConfig);
		
		createItemLevelStereotype("jdbc-ref", jdbcRef, "property", extensionsMap, vendorConfig);
		
		createItemLevelStereotype("jdbc-table-name", jdbcTableName, new String[] { "class" }, extensionsMap, vendorConfig);
		
		// The widest registration: five wrappers keyed "jdbc-use-join", one in each map except
		// package. The same definition also sits under field-name inside fetch-group.
		createItemLevelStereotype("jdbc-use-join", jdbcUseJoin, new String[] { "class", "property", "collection", "array", "map" }, extensionsMap, vendorConfig);
		
		createItemLevelStereotype("jdbc-use-key-join", jdbcUseKeyJoin, new String[] { "map" }, extensionsMap, vendorConfig);
		
		
		createItemLevelStereotype("fetch-group", fetchGroup, new String[] { "property", "class" }, extensionsMap, vendorConfig);
		
		createItemLevelStereotype("keys-dependent", keysDependent, "property", extensionsMap, vendorConfig);
		
		
		createItemLevelStereotype("oids-in-default-fetch-group", oidsInDefaultFetchGroup, "property", extensionsMap, vendorConfig);
		
		createItemLevelStereotype("ordered", ordered, new String[] { "collection", "array" }, extensionsMap, vendorConfig);
		
		createItemLevelStereotype("ordering", ordering, new String[] { "collection", "array" }, extensionsMap, vendorConfig);
		
		createItemLevelStereotype("read-only", readOnly, new String[] { "package", "class" }, extensionsMap, vendorConfig);
		
		createItemLevelStereotype("valid-class", validClass, "property", extensionsMap, vendorConfig);
		
		
		
		
		
		
		// The object created before registration; its inner maps now hold every definition added
		// above.
		return vendorConfig;
	}
	
	/**
	 * Fans a definition out by calling the single-kind overload once per array entry, in array
	 * order. An empty array registers nothing; a null array throws NullPointerException at the
	 * length check. A kind repeated in the array replaces the earlier wrapper under the same key.
	 */
	private void createItemLevelStereotype(String name, 
										SubExtension item, 
										String[] applicableElements, 
										Map extensionsMap, 
										VendorConfig vendorConfig){
		
		for (int i = 0; i < applicableElements.length; i++) {
			
			String applicableElement = applicableElements[i];
			
			createItemLevelStereotype(name, item, applicableElement, extensionsMap, vendorConfig);

		}
		
	}

	
	/**
	 * Stores the wrapped definition in the inner map for applicableElement under name.
	 * applicableElement must be one of the six keys created in createJDOGenieConfig; otherwise
	 * getMap returns null and the put throws NullPointerException. Registering the same name twice
	 * for one kind replaces the earlier entry, because HashMap.put overwrites.
	 */
	private void createItemLevelStereotype(String name, 
											SubExtension item, 
											String applicableElement, 
											Map extensionsMap, 
											VendorConfig vendorConfig){
		// A fresh wrapper per kind: kinds share the SubExtension but never a MainExtension.
		MainExtension applicableExtension = new MainExtension(name, vendorConfig.getName(), item);
		
		Map map = getMap(applicableElement, extensionsMap);
		map.put(name, applicableExtension);
		
	}
	
	/**
	 * Returns null for a kind string that has no entry in the outer map.
	 */
	private Map getMap(String applicableElement, Map extensionsMap){
		// Every value put into the outer map in createJDOGenieConfig is a HashMap, so this cast
		// succeeds for those keys.
		Map map = (Map) extensionsMap.get(applicableElement);
		return map;
	}
	
}
