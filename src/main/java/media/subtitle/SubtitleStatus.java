/*
 * Reports whether subtitles are enabled and whether they are visible.
 */
package media.subtitle;

public interface SubtitleStatus {
    boolean isEnabled();
    boolean isVisible();
}
