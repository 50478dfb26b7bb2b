package com.bralevo.eclipse.jdo.exceptions;

/**
 * This exception is thrown if a class could not be successfully modified.
 */
public class ModificationException extends Exception {

	/**
	 * @see java.lang.Exception#Exception(String)
	 */
	public ModificationException(String s) {
		// The message is passed unchanged and returned by getMessage().
		super(s);
	}

}
