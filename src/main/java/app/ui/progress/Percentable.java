/*
 * Contract for objects whose state can be set and read as a float percent.
 */
package app.ui.progress;

public interface Percentable {
    void setPercent(float percent);
    float getPercent();
}
