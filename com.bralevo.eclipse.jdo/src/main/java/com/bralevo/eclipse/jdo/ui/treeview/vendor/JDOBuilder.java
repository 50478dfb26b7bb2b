package com.bralevo.eclipse.jdo.ui.treeview.vendor;

/**
 * Marks the classes that build a vendor's extension configuration: the drivers and the vendor
 * builders. It declares no member.
 */
public interface JDOBuilder {
}
