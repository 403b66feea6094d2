/*
 * Checked exception whose four constructors pass any message and cause straight to Exception, so
 * callers must catch or declare it.
 */
package com.alvetro.cdn;

public class CDNException extends Exception {

	public CDNException() {
		super();
	}

	public CDNException(String message) {
		super(message);
	}

	public CDNException(String message, Throwable cause) {
		super(message, cause);
	}

	public CDNException(Throwable cause) {
		super(cause);
	}

}
