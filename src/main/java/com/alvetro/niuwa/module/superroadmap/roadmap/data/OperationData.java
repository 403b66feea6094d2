/*
 * Holds one operation entry of the road map: size, image, navigation target, mode, level and
 * related attributes, plus an optional Button with its own image, size and bottom offset. It
 * extends RoadData, so it also carries the start and end dot flags and is Serializable through
 * that base. Every value is a plain field behind final getters and setters, with no validation or
 * derived state, so whatever is set is returned unchanged.
 */
package com.alvetro.niuwa.module.superroadmap.roadmap.data;

import java.io.Serializable;

/**
 * All fields are boxed types or strings, so each stays null when unset rather than taking a zero
 * or false default.
 */
public final class OperationData extends RoadData {
    private String afterAction;
    private Boolean anchor;
    private Button button;
    private Boolean freeLessonsCompleted;
    /**
     * Integer and Boolean values return null when unset, and unboxing null into int or boolean
     * throws NullPointerException, so a null check must come before any unboxing.
     */
    private Integer height;
    private String id;
    private String image;
    private String level;
    private String mode;
    private String target;
    private String type;
    private Integer width;

    public final String getAfterAction() {
        return this.afterAction;
    }

    public final Boolean getAnchor() {
        return this.anchor;
    }

    public final Button getButton() {
        return this.button;
    }

    public final Boolean getFreeLessonsCompleted() {
        return this.freeLessonsCompleted;
    }

    public final Integer getHeight() {
        return this.height;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getLevel() {
        return this.level;
    }

    public final String getMode() {
        return this.mode;
    }

    public final String getTarget() {
        return this.target;
    }

    public final String getType() {
        return this.type;
    }

    public final Integer getWidth() {
        return this.width;
    }

    public final void setAfterAction(String afterAction) {
        this.afterAction = afterAction;
    }

    public final void setAnchor(Boolean anchor) {
        this.anchor = anchor;
    }

    public final void setButton(Button button) {
        this.button = button;
    }

    public final void setFreeLessonsCompleted(Boolean freeLessonsCompleted) {
        this.freeLessonsCompleted = freeLessonsCompleted;
    }

    public final void setHeight(Integer height) {
        this.height = height;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setLevel(String level) {
        this.level = level;
    }

    public final void setMode(String mode) {
        this.mode = mode;
    }

    public final void setTarget(String target) {
        this.target = target;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setWidth(Integer width) {
        this.width = width;
    }

    /**
     * Nested types do not inherit Serializable from the outer class, so Button declares it itself;
     * without it, serializing an OperationData that holds a button would throw
     * NotSerializableException.
     */
    public static final class Button implements Serializable {
        private Integer bottom;
        private Integer height;
        private String image;
        private Integer width;

        public final Integer getBottom() {
            return this.bottom;
        }

        public final Integer getHeight() {
            return this.height;
        }

        public final String getImage() {
            return this.image;
        }

        public final Integer getWidth() {
            return this.width;
        }

        public final void setBottom(Integer bottom) {
            this.bottom = bottom;
        }

        public final void setHeight(Integer height) {
            this.height = height;
        }

        public final void setImage(String image) {
            this.image = image;
        }

        public final void setWidth(Integer width) {
            this.width = width;
        }
    }
}
