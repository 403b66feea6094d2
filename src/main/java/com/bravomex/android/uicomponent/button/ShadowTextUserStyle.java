/*
 * useType values 0 to 3 index the colour arrays in ShadowLoadingTextView and drive its useStyle
 * checks.
 */
package com.bravomex.android.uicomponent.button;

public enum  ShadowTextUserStyle {
    COMMON(0),
    SECONDARY(1),
    MARKETING(2),
    WARNING(3);

    public int useType;

    ShadowTextUserStyle(int useType) {
        this.useType = useType;
    }
}
