package com.alvetro.niuwa.module.game.download.v2.model;

/**
 * Whether one package (by name) of a game is ready after the version check.
 */
public class CocosResState {

    private final String name;

    private boolean state;

    public CocosResState(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
