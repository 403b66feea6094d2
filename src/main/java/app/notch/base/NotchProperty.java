/*
 * Result of a notch query, carrying only the stored height, which getHeight returns.
 */
package app.notch.base;

public class NotchProperty {

    public int height;

    public NotchProperty() {

    }

    public void setTopOffset(int offset) {
    }

    public void setHeight(int h) {
        height = h;
    }

    public int getHeight() {
        return height;
    }

    public void setHasNotch(boolean has) {
        // 是否有刘海屏
    }
}
