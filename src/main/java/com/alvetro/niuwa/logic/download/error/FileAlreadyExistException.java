/*
 * DownloadException subtype built from a message alone, so getExtra returns null.
 */
package com.alvetro.niuwa.logic.download.error;

public class FileAlreadyExistException extends DownloadException {

	private static final long serialVersionUID = 1L;
	
	public FileAlreadyExistException(String msg){
		super(msg);
	}

}
