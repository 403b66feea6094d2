/*
 * SOEException variant that the helper reports with the unable toast.
 */
package com.alvetro.niuwa.module.game;

public final class SOERequestException extends SOEException {
    public SOERequestException(int code,  String msg) {
        super(code, msg);
    }
}
