/*
 * A RecyclerView smooth scroller with one snap preference, fixed at construction and used for both
 * axes. When snapping to either side, it keeps the target an offset away from the edge. Its speed
 * comes from a static value that all instances share.
 */
package app.road.scroll;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class SnapSmoothScroller extends LinearSmoothScroller {
    /**
     * Milliseconds per inch. At 480 dpi the default gives 5/480 ≈ 0.0104 ms per pixel, about 10 ms
     * for 1000 px. Changing it affects every instance.
     */
    public static float scrollSpeed = 5;

    public SnapSmoothScroller(Context context, int snapPreference, int scrollPreferenceOffset) {
        super(context);
        this.snapPreference = snapPreference;
        this.offset = scrollPreferenceOffset;
    }

    public static void setScrollSpeed(float scrollSpeed) {
        SnapSmoothScroller.scrollSpeed = scrollSpeed;
    }

    @Override
    public int getHorizontalSnapPreference() {
        return snapPreference;
    }

    @Override
    public int getVerticalSnapPreference() {
        return snapPreference;
    }

    public int snapPreference = 0;
    public int offset = 0;

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        switch (snapPreference) {
            case SNAP_TO_START:
                return boxStart - viewStart;
            case SNAP_TO_END:
                return boxEnd - viewEnd;
            case SNAP_TO_ANY:
                // Example with box 0..1000 and offset 20. A view at -50..150 gets dtStart 70 and
                // lands at 20..220. A view at 900..1100 gets dtStart -880, so dtEnd -120 applies
                // and it lands at 780..980. A view already inside both margins returns 0.
                int dtStart = boxStart - viewStart + offset;
                if (dtStart > 0) {
                    return dtStart;
                }
                int dtEnd = boxEnd - viewEnd - offset;
                if (dtEnd < 0) {
                    return dtEnd;
                }
                break;
            default:
                throw new IllegalArgumentException("snap preference should be one of the"
                        + " constants defined in SmoothScroller, starting with SNAP_");
        }
        return 0;
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return SnapSmoothScroller.scrollSpeed / displayMetrics.densityDpi;

    }
}
