/*
 * Callback notified with the new caption style after a change.
 */
package media.subtitle;

import com.bravomex.android.video.caption.CaptionStyle;

public interface CaptionStyleListener {
    void onStyleChanged(CaptionStyle style);
}
