/*
 * Maps each road-map item kind to a numeric value and a string tag, and looks a kind up by its
 * number through the companion.
 */
package com.bravomex.road.bean;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum RoadDataType {
    LESSON(1, "lesson"),
    LESSON_HEAD_TITLE(2, "lesson_head_title"),
    LESSON_FOOT(3, "lesson_foot");

    public static final Companion Companion = new Companion(null);
    /**
     * Both fields are mutable through setters, so a change alters the shared constant everywhere
     * and changes what fromInt matches afterwards.
     */
    private int value;
    private String type;

    RoadDataType(int value, String type) {
        this.value = value;
        this.type = type;
    }

    public final String getType() {
        return type;
    }

    public final int getValue() {
        return value;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    /**
     * For example fromInt(2) gives LESSON_HEAD_TITLE, while fromInt(4) throws
     * NoSuchElementException.
     */
    public static final RoadDataType fromInt(int type) {
        return Companion.findByValue(type);
    }

    public static final class Companion {
        public Companion() {

        }

        public final RoadDataType findByValue(int value) {
            // Scans constants in declaration order, so if two values were equal the earlier
            // constant would win.
            for (RoadDataType item : RoadDataType.values()) {
                if (item.getValue() == value) {
                    return item;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
