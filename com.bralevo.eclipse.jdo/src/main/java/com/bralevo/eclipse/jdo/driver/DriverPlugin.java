package com.bralevo.eclipse.jdo.driver;

import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Plugin to expose the extension.
 *
 *
 */
public class DriverPlugin  extends AbstractUIPlugin {

}
