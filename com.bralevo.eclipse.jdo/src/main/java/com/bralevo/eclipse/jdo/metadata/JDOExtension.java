/*
 * A key/value setting qualified by a vendor name, which may itself carry a further list of
 * extensions.
 */
package com.bralevo.eclipse.jdo.metadata;

import org.eclipse.emf.common.util.EList;

public interface JDOExtension extends JDOObject {

    String getVendorName();

    void setVendorName(String value);

    String getKey();

    void setKey(String value);

    String getValue();

    void setValue(String value);

    EList getExtensions();

}
