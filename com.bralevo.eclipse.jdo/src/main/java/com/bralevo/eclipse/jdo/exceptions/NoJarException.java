package com.bralevo.eclipse.jdo.exceptions;

/**
 * This exception is thrown if a necessary jar could not be found.
 */
public class NoJarException extends Exception {

}
