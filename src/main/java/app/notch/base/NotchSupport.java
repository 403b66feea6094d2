/*
 * Contract for notch helpers: notch presence, notch height, and callback-based queries for an
 * Activity or a Window.
 */
package app.notch.base;

import android.app.Activity;
import android.view.Window;

public interface NotchSupport {

    boolean hasNotch(Window window);

    void requestNotchInfoWithCallback(Activity activity, NotchCallback cb);

    void requestNotchInfoForWindow(Window window, NotchCallback cb);

    int getNotchHeight(Window window);
}
