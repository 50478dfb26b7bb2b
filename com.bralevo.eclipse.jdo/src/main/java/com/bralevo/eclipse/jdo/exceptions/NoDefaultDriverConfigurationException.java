package com.bralevo.eclipse.jdo.exceptions;

/**
 * This exception is a runtime exception. It is thrown if the defaultConfiguration 
 * could not found in the registry.
 */
public class NoDefaultDriverConfigurationException extends RuntimeException {

}
