/*
 * Checked exception that carries only a message string and adds no other state.
 */
package com.alvetro.niuwa.logic.download.error;

public class ContentLengthException extends Exception {
    private static final long serialVersionUID = 1L;

    public ContentLengthException(String msg) {
        super(msg);
    }
}
