/*
 * Checked exception holding only a message; it extends Exception directly, so handlers for
 * DownloadException do not catch it.
 */
package com.alvetro.niuwa.logic.download.error;

public class ResourceNotExistException extends Exception {

	private static final long serialVersionUID = 1L;
	
	public ResourceNotExistException(String msg){
		super(msg);
	}

}
