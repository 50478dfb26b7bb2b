package com.bralevo.eclipse.jdo.exceptions;

/**
 * This exception is thrown if the enhancement was incorrect.
 */
public class EnhancementException extends Exception {

	/**
	 * @see java.lang.Exception#Exception(String)
	 */
	public EnhancementException(String s) {
		// The message is passed unchanged and returned by getMessage().
		super(s);
	}

}
