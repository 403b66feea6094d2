/*
 * DownloadException subtype built from a message alone, so extra stays null.
 */
package com.alvetro.niuwa.logic.download.error;

public class NoMemoryException extends DownloadException {
	private static final long serialVersionUID = 1L;

	public NoMemoryException(String msg) {
		super(msg);
	}
	
	
}
