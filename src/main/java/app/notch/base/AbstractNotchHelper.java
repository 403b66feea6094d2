/*
 * Base NotchSupport that measures the notch through the subclass's getNotchHeight and reports the
 * result as a NotchProperty. Subclasses provide hasNotch and getNotchHeight. Each request method
 * measures the height, then dispatches it. A dispatch builds and delivers a property only when a
 * callback is given, so a null callback makes the request do only the measurement.
 */
package app.notch.base;

import android.app.Activity;
import android.view.Window;

public abstract class AbstractNotchHelper implements NotchSupport {

    @Override
    public void requestNotchInfoForWindow(Window win, NotchCallback cb) {
        int height = getNotchHeight(win);
        dispatchWindowNotch(win, height, cb);
    }

    @Override
    public void requestNotchInfoWithCallback(Activity activity, NotchCallback cb) {
        int height = getNotchHeight(activity.getWindow());
        dispatchActivityNotch(activity, height, cb);
    }

    /**
     * The passed height becomes the property's height. The top offset comes from a second
     * getNotchHeight call, so each request measures the window twice.
     */
    public void dispatchActivityNotch(final Activity activity, int notchHeight, final NotchCallback cb) {
        if (null != cb) {
            NotchProperty prop = new NotchProperty();
            prop.setTopOffset(getNotchHeight(activity.getWindow()));
            prop.setHasNotch(hasNotch(activity.getWindow()));
            prop.setHeight(notchHeight);
            if (null != cb) {
                cb.onNotchPropertyCallback(prop);
            }
        }
    }

    /**
     * Window counterpart of dispatchActivityNotch, with the same rules for a null callback and the
     * same double measurement.
     */
    public void dispatchWindowNotch(final Window window, int notchHeight, final NotchCallback cb) {
        if (null != cb) {
            NotchProperty prop = new NotchProperty();
            prop.setTopOffset(getNotchHeight(window));
            prop.setHasNotch(hasNotch(window));
            prop.setHeight(notchHeight);
            if (null != cb) {
                cb.onNotchPropertyCallback(prop);
            }
        }
    }
}
