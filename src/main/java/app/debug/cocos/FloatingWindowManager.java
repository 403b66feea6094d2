/*
 * Shows one small draggable view, inflated from dialog_floating_window, as a window above an
 * Activity, and removes it again. show takes the Activity's WindowManager, reuses or inflates the
 * single view, builds layout params at the remembered posX/posY and adds the view. hide removes
 * that same view and clears the stored WindowManager. The touch listener moves the window once a
 * drag passes the touch slop and saves the final position on release, so the next show places the
 * view where it was left. Activities implementing FloatingWindowMarker are skipped, and one
 * implementing FloatingWindowOwner receives this manager when the view is first inflated.
 */
package app.debug.cocos;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.alvetro.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.log.compat.LegacyLog;

import java.lang.ref.WeakReference;

public class FloatingWindowManager {

    /**
     * Used for the touch slop and for inflating the view, so the view is not tied to any one
     * Activity's context.
     */
    public Context context;
    /**
     * Inflated once by createFloatingView and reused by every later show.
     */
    public View floatingView;
    /**
     * Last dragged window offset in pixels from the top-left, starting at (0, 160), read by
     * createLayoutParams.
     */
    public int posX;
    public int posY;
    /**
     * Set only after addView returns and cleared after removal; hide does nothing while this is
     * false.
     */
    public boolean isShowing;
    public int touchSlop;
    /**
     * The WindowManager of the Activity most recently passed to show or hide. It is null after
     * hide, and the touch listener ignores events while it is null.
     */
    public WindowManager windowManager;
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        // True once the current gesture has passed the slop. Returning it consumes the events of a
        // drag, so a drag does not also fire the click listener.
        public boolean moved = false;
        public int downX;
        public int downY;
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (windowManager == null || floatingView == null || event == null) {
                return false;
            }
            int nAction = event.getAction();
            // Raw screen coordinates are used, so the values do not shift as the window itself
            // moves.
            int x = (int)event.getRawX();
            int y = (int)event.getRawY();
            switch (nAction) {
                case MotionEvent.ACTION_DOWN:
                    moved = false;
                    downX = x;
                    downY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int offsetX = x - downX;
                    int offsetY = y - downY;
                    // Uses the summed distance from the down point, e.g. dx 5 and dy 4 give 9,
                    // which moves the window only if the slop is below 9.
                    if (Math.abs(offsetX) + Math.abs(offsetY) > touchSlop) {
                        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams)v.getLayoutParams();
                        // Puts the window's left and top edges one view size before the finger,
                        // e.g. finger at x 300 with view width 100 gives x 200.
                        layoutParams.x = x - v.getWidth();
                        layoutParams.y = y - v.getHeight();
                        windowManager.updateViewLayout(floatingView, layoutParams);
                        moved = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A tap without a drag leaves the saved position unchanged.
                    if (moved) {
                        WindowManager.LayoutParams up = (WindowManager.LayoutParams)v.getLayoutParams();
                        posY = up.y;
                        posX = up.x;
                    }
                    break;
            }
            return moved;
        }
    };

    public FloatingWindowManager(Context context) {
        this.context = context;
        // Scaled per device density, as read from ViewConfiguration.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.posX = 0;
        this.posY = 160;
    }

    @SensorsDataInstrumented
    private void onFloatingClick(WeakReference<Activity> act, View v) {
        LegacyLog.logDebug("FloatingWindowManager", "onClick: float window is clicked.");
        releaseActivity(act);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void show(Activity act) {
        if (null == act) {
            return;
        }
        try {
            // Activities implementing the marker interface never get the floating view.
            if (act instanceof FloatingWindowMarker) {
                return;
            }
            // The WindowManager is taken before adding the view, so touch handling and hide use
            // this Activity's window.
            WindowManager windowManager = attachWindowManager(act);
            View floatView = createFloatingView(act);
            WindowManager.LayoutParams params = createLayoutParams();
            windowManager.addView(floatView, params);
            isShowing = true;
        } catch (Throwable tr) {
            // Any failure, including from addView, is logged and leaves isShowing unchanged.
            LegacyLog.logError("FloatingWindowManager", "fail to add floating window", tr);
        }
    }

    /**
     * The Activity passed here should be the one whose WindowManager added the view, because
     * removal goes through that Activity's manager.
     */
    public void hide(Activity act) {
        if (null == act) {
            return;
        }
        try {
            if (!isShowing) {
                return;
            }
            WindowManager windowManager = attachWindowManager(act);
            // Removes the view synchronously, unlike removeView.
            windowManager.removeViewImmediate(floatingView);
            this.windowManager = null;
            isShowing = false;
        } catch (Throwable tr) {
            LegacyLog.logError("FloatingWindowManager", "fail to remove floating window", tr);
        }
    }

    public View getFloatingView() {
        return floatingView;
    }

    public final void releaseActivity(WeakReference<Activity> weakActivity) {
        Activity activity = weakActivity.get();
    }

    /**
     * Offsets are measured from the top-left because of the START | TOP gravity. The flags keep
     * the window from taking key focus and pass touches outside it to the windows behind.
     */
    public final WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.START | Gravity.TOP;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.format = PixelFormat.RGBA_8888;
        params.x = posX;
        params.y = posY;
        return params;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final View createFloatingView(Activity act) {
        // Inflation, the touch listener and the owner callback happen only on the first call.
        if (this.floatingView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            floatingView = inflater.inflate(R.layout.dialog_floating_window, null);
            floatingView.setOnTouchListener(touchListener);
            if (act instanceof FloatingWindowOwner) {
                FloatingWindowOwner owner = (FloatingWindowOwner)act;
                owner.setFloatingWindow(this);
            }
        }
        // The Activity is held weakly so the reused view's click listener does not keep it alive.
        // The listener is replaced on every call, so clicks always refer to the latest Activity.
        WeakReference<Activity> weakAct = new WeakReference<>(act);
        floatingView.setOnClickListener(view -> onFloatingClick(weakAct, view));
        return floatingView;
    }

    /**
     * Replaces the stored manager with this Activity's, which the touch listener then uses.
     */
    public final WindowManager attachWindowManager(Activity act) {
        windowManager = null;
        windowManager = act.getWindowManager();
        return windowManager;
    }
}
