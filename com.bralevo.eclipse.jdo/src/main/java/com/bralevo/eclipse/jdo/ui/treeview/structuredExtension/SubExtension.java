package com.bralevo.eclipse.jdo.ui.treeview.structuredExtension;

import com.bralevo.eclipse.jdo.metadata.JDOExtension;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describes one extension key: its vendor, its info text, either enum values or a UML2 type, and
 * the sub extensions allowed beneath it, keyed by their own keys.
 */
public class SubExtension extends AbstractStructuredExtension{

    private String key;
    private boolean hasEnumValues;
    private List enumValues;
    private String enumerationName;
    private String uml2Type;
    private Map subLevel;
    private String vendorName;
    private String infos;


    /**
     * Create a SubExtension with only a key and a vendor name.
     * Use the constructor with the enumValuesArray for an enum value with a subLevel,
     * or the constructor with the uml2Type for an attribute with a subLevel.
     *
     * @param key
     * @param vendorName
     */
    public SubExtension(String key, String vendorName) {
        // subLevel stays null until the first getSubLevel call; enumValues stays null, so
        // hasEnumValues() returns false.
        this.key = key;
        this.vendorName = vendorName;
    }

    public SubExtension(String key, String[] enumValuesArray,SubExtension[] subSubLevel, String enumerationName, String vendorName, String infos) {
        checkSubLevel(subSubLevel);
        this.key = key;
        // enumValuesArray must not be null, or checkEnumValues throws NullPointerException.
        checkEnumValues(enumValuesArray);
        this.enumerationName = enumerationName;
        // hasEnumValues() reads the list, not this field, so an empty array still reports false.
        this.hasEnumValues = true;
        this.vendorName = vendorName;
        this.infos = infos;
    }

public SubExtension(String key, String uml2Type, SubExtension[] subSubLevel, String vendorName, String infos) {
    this.key = key;
    checkSubLevel(subSubLevel);
    this.uml2Type = uml2Type;
    this.hasEnumValues = false;
    this.vendorName = vendorName;
    this.infos = infos;
}



    /** Create EnumValues string array into a list.
     * @param enumValuesArray
     */
    private void checkEnumValues(String[] enumValuesArray) {
        enumValues = new ArrayList();
        for (int i = 0; i < enumValuesArray.length; i++) {
            enumValues.add( enumValuesArray[i]);
        }
    }

    /**
     * Create hashmap with sublevel and there keys.
     * @param subSubLevel
     */
    private void checkSubLevel(SubExtension[] subSubLevel) {
        // A null array leaves an empty map. With duplicate keys, the later SubExtension replaces
        // the earlier one.
        subLevel = new HashMap();
        if(subSubLevel != null){
            for (int i = 0; i < subSubLevel.length; i++) {
                SubExtension level = subSubLevel[i];
                subLevel.put( level.getKey(), level);
            }
        }
    }



    /**
     * @param enumValues The enumValues to set.
     */
    public void setEnumValues(List enumValues) {
        // Stores the given list itself, so later changes to it show through getEnumValues.
        this.enumValues = enumValues;
    }
    /**
     * @return Returns the enumValues.
     */
    public List getEnumValues() {
        return enumValues;
    }
    /**
     * @return Returns true if the enumValues list is not empty.
     */
    public boolean hasEnumValues() {
        if(enumValues == null || enumValues.isEmpty())
            return false;
        else return true;
    }
    /**
     * @return Returns the key.
     */
    public String getKey() {
        return key;
    }

    /**
     * @return Returns the type.
     */
    public String getUml2Type() {
        return uml2Type;
    }

    /**
     * Get the map of the sublevel element.
     */
    public Map getSubLevel() {
        if(subLevel == null){
            subLevel = new HashMap();
        }
        return subLevel;
    }


    /**
     * Get the name of the enumeration.
     */
    public String getEnumerationName() {
        return enumerationName;
    }


    /**
     * Set a new SubExtension as a child for this SubExtension.
     * @param subExtension
     */
    public void addSubLevel(SubExtension subExtension) {
        String key = subExtension.getKey();
        // Replaces any existing child with the same key.
        getSubLevel().put( key,subExtension);
    }

    public String getVendorName() {
        return vendorName;
    }


    /** Set a new uml2Type.
     * @param uml2Type
     */
    public void setType(String uml2Type) {
        this.uml2Type = uml2Type;
    }

    public String getName() {
        return key;
    }


    public JDOExtension createJDOExtension() {
        // The created extension carries only this key and vendor name.
        return createJDOExtension(this);
    }

    /*
     * (non-Javadoc)
     * @see com.bralevo.eclipse.jdo.ui.treeview.structuredExtension.StructuredExtension#getInfo()
     */
    public String getInfo() {
        return infos;
    }
    /**
     * @param infos The infos to set.
     */
    public void setInfos(String infos) {
        this.infos = infos;
    }
}
