/*
 * Callback carrying a new integer subtitle offset value.
 */
package media.subtitle;

public interface SubtitleIntListener {
    void onOffsetChanged(int offset);
}
