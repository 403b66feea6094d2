package com.alvetro.niuwa.module.game;

/**
 * A speech-scoring failure with the code SOEExceptionHelper shows.
 */
public class SOEException extends Exception {

    private final int code;

    public SOEException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
