/*
 * SOEException variant that the helper reports with the permission toast.
 */
package com.alvetro.niuwa.module.game;

public final class VoiceIsNullException extends SOEException {
    public VoiceIsNullException(int code,  String msg) {
        super(code, msg);
    }
}
