package com.bralevo.eclipse.jdo.exceptions;

/**
 * This exception is thrown if the metadata could not be created successfully.
 */
public class MetadataException extends Exception {

	/**
	 * @see java.lang.Exception#Exception(String)
	 */
	public MetadataException(String s) {
		// The message is passed unchanged and returned by getMessage().
		super(s);
	}

}
