/*
 * Picks one NotchSupport implementation for the device on first use and forwards each notch query
 * to it. initNotchHelper chooses by API level: below O it uses a default helper. From O to just
 * below P it uses a vendor helper chosen by DeviceRomInfo checks, falling back to the default.
 * From P on it uses one of two helpers, depending on one ROM check. The choice is cached in
 * notchHelper and never changed afterwards. The attach variants delay the query until the
 * Activity's decor view is attached to a window.
 */
package app.notch;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import app.notch.base.NotchCallback;
import app.notch.base.NotchSupport;
import app.notch.detect.DeviceRomInfo;
import app.notch.detect.NotchProbeFlags;
import app.main.core.util.common.notch.impl.AndroidPNotchImpl;
import app.main.core.util.common.notch.impl.DefaultNotchImpl;
import app.main.core.util.common.notch.impl.HuaweiNotchImpl;
import app.main.core.util.common.notch.impl.MiuiNotchImpl;
import app.main.core.util.common.notch.impl.OppoNotchImpl;
import app.main.core.util.common.notch.impl.PieNotchImpl;
import app.main.core.util.common.notch.impl.SamsungNotchImpl;
import app.main.core.util.common.notch.impl.VivoNotchImpl;

public class NotchManager {

    /**
     * Read once when the class loads.
     */
    public static final int sdkVersion = Build.VERSION.SDK_INT;
    public static NotchManager instance = null;
    public NotchManager() {}
    public NotchSupport notchHelper = null;

    /**
     * Sets NotchProbeFlags.shouldProbe on every call, even when the instance already exists, then
     * lazily creates the singleton under a class lock.
     */
    public static NotchManager getInstance() {
        NotchProbeFlags.shouldProbe = true;
        if (null == instance) {
            synchronized (NotchManager.class) {
                if (null == instance) {
                    instance = new NotchManager();
                }
            }
        }
        return instance;
    }


    /**
     * Returns at once when a helper is already cached, so the selection below runs at most once
     * per instance.
     */
    public final void initNotchHelper(Window win) {
        if (null != notchHelper) {
            return;
        }
        // Devices below API 26 get the default helper without consulting DeviceRomInfo.
        if (sdkVersion < Build.VERSION_CODES.O) {
            notchHelper = new DefaultNotchImpl();
            return;
        }
        DeviceRomInfo romInfo = DeviceRomInfo.getInstance();
        // API 26 and 27 choose a vendor helper from the first matching ROM check, in the order
        // shown.
        if (sdkVersion < Build.VERSION_CODES.P) {
            if (romInfo.isHuawei()) {
                notchHelper = new HuaweiNotchImpl();
            } else if (romInfo.isOppo()) {
                notchHelper = new OppoNotchImpl();
            } else if (romInfo.isSamsung()) {
                notchHelper = new SamsungNotchImpl();
            } else if (romInfo.isVivo()) {
                notchHelper = new VivoNotchImpl();
            } else if (romInfo.isMiui()) {
                notchHelper = new MiuiNotchImpl();
            } else {
                notchHelper = new DefaultNotchImpl();
            }
            return;
        }
        // API 28 and above choose between the two P-level helpers on a single ROM check.
        if (romInfo.isHuawei()) {
            notchHelper = new PieNotchImpl();
        } else {
            notchHelper = new AndroidPNotchImpl();
        }
    }

    /**
     * Same as the callback variant with a null callback.
     */
    public void requestNotchInfo(Activity activity) {
        requestNotchInfoWithCallback(activity, null);
    }

    /**
     * Selects the helper on first use, then delegates the whole query to it.
     */
    public void requestNotchInfoWithCallback(Activity activity, NotchCallback cb) {
        if (null == notchHelper) {
            initNotchHelper(activity.getWindow());
        }
        if (null != notchHelper) {
            notchHelper.requestNotchInfoWithCallback(activity, cb);
        }
    }

    /**
     * The listener is never removed, so the query runs on every attach of the decor view. A view
     * that is already attached triggers it only on its next attach.
     */
    public void requestNotchOnAttach(final Activity activity) {
        View v = activity.getWindow().getDecorView();
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                requestNotchInfo(activity);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {}
        });
    }

    public void requestNotchOnAttachWithCallback(final Activity activity, final NotchCallback cb) {
        View v = activity.getWindow().getDecorView();
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                requestNotchInfoWithCallback(activity, cb);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {}
        });
    }

    /**
     * Same lazy selection as requestNotchInfoWithCallback, but queries a Window directly instead
     * of an Activity.
     */
    public void requestNotchInfoForWindow(Window win, NotchCallback cb) {
        if (null == notchHelper) {
            initNotchHelper(win);
        }
        if (null != notchHelper) {
            notchHelper.requestNotchInfoForWindow(win, cb);
        }
    }
}
