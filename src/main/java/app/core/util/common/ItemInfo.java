/*
 * Holds a text, a title and a size as public mutable fields with getters and setters. Text and
 * title start as empty strings and size as 0, and the String setters throw on null.
 */
package app.core.util.common;

public final class ItemInfo {

    
    /**
     * The fields are public, so direct writes skip the setters' null checks and can store null.
     */
    public String text = "";
    
    public String title = "";
    
    public int size;

    public final String getText() {
        return this.text;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getSize() {
        return this.size;
    }

    public final void setText(String text) {
        // Each String setter passes its value to Intrinsics.checkNotNullParameter, with the label "<set-?>", before
        // storing it.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }

    public final void setTitle(String title) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final void setPlaceholder(String placeholder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placeholder, "<set-?>");
    }
}
