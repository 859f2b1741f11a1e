/*
 * Unchecked exception that carries a message and the underlying cause, which may be null.
 */
package com.mirito.nbrb.parser;

/**
 * A feed that could not be fetched or parsed. Unchecked: the api calls declare nothing.
 */
public class ApiException extends RuntimeException {

	public ApiException(String message, Throwable cause) {
		super(message, cause);
	}
}
