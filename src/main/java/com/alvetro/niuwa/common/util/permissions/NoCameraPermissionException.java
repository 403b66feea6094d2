/*
 * Checked exception that carries only a caller-supplied message.
 */
package com.alvetro.niuwa.common.util.permissions;

public class NoCameraPermissionException extends Exception {

    public NoCameraPermissionException(String msg) {
        super(msg);
    }
}
