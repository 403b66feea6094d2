/*
 * Marks a failed AI request by passing its id and message to SOEException.
 */
package com.alvetro.niuwa.module.game;

public final class AIRequestFailedException extends SOEException {
    public AIRequestFailedException(int id, String msg) {
        super(id, msg);
    }
}
