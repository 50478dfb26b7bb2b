package com.bralevo.eclipse.jdo.ui.treeview.structuredExtension;

/**
 * A free extension that no vendor configuration describes: only a key and a vendor name, which
 * the user edits afterwards.
 */
public class RawExtension extends SubExtension {

    public RawExtension(String key, String vendorName) {
        super(key, vendorName);
    }
}
