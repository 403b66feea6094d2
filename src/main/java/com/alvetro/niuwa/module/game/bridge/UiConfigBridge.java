/*
 * Reports the window's safe area to the game for the getSafeArea action as a JSON object with top,
 * bottom, left and right values, starting from all zeros. On API 28 and above the values come from
 * the display cutout. On API 23 to 27 they come from NotchScreenUtil or the stable insets. They
 * stay zero on older versions or when the context, window, activity or insets are unavailable.
 */
package com.alvetro.niuwa.module.game.bridge;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;

import com.alvetro.niuwa.module.game.bridge.context.NativeGameBridgeContext;
import com.bravomex.bridge.BasePlugin;
import com.bravomex.bridge.context.CocosBridgeContext;

import app.core.util.common.NotchScreenUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class UiConfigBridge extends BasePlugin {
    public static final Companion Companion = new Companion();
    public static final String GET_SAFE_AREA = "getSafeArea";



    private JSONObject getWindowSafeArea(CocosBridgeContext bridgeContext) throws JSONException {
        JSONObject top = new JSONObject();
        top.put("top", 0);
        top.put("bottom", 0);
        top.put("left", 0);
        top.put("right", 0);
        // Any exception is swallowed, and the object is returned with whatever had been filled in
        // before the throw.
        if (bridgeContext != null && bridgeContext instanceof NativeGameBridgeContext) {
            try {
                Window window = ((NativeGameBridgeContext) bridgeContext).getBridgeWindow();
                Activity activity = ((NativeGameBridgeContext) bridgeContext).getBridgeActivity();
                if (window != null && activity != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // Root insets are null while the decor view is not attached to a window,
                        // and then all zeros are returned.
                        WindowInsets insets = window.getDecorView().getRootWindowInsets();
                        int notchHeight;
                        if (insets == null) {
                            return top;
                        }
                        DisplayCutout cutout = insets.getDisplayCutout();
                        if (cutout == null || cutout.getBoundingRects() == null) {
                            // With no cutout, the larger stable inset of the left and top edges is
                            // reported as left only; for example, a stable top of 63 px and a left
                            // of 0 give left 63, with top, bottom and right still 0.
                            notchHeight = Math.max(insets.getStableInsetLeft(), insets.getStableInsetTop());
                            top.put("left", notchHeight);
                        } else {
                            // The cutout's safe insets fill all four sides directly.
                            int top0 = cutout.getSafeInsetTop();
                            int bottom = cutout.getSafeInsetBottom();
                            int left = cutout.getSafeInsetLeft();
                            int right = cutout.getSafeInsetRight();
                            top.put("top", top0);
                            top.put("bottom", bottom);
                            top.put("left", left);
                            top.put("right", right);
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        WindowInsets insets = window.getDecorView().getRootWindowInsets();
                        if (insets == null) {
                            return top;
                        }

                        // Below API 28 there is no cutout API, so the notch height comes from
                        // NotchScreenUtil and, like the fallback, is reported as left only.
                        if (NotchScreenUtil.hasNotch(activity)) {
                            int notchHeight = NotchScreenUtil.getNotchHeight(activity);
                            top.put("left", notchHeight);
                        } else {
                            int notchHeight = Math.max(insets.getStableInsetLeft(), insets.getStableInsetTop());
                            top.put("left", notchHeight);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return top;
    }

    @Override // com.bravomex.bridge.BasePlugin
    public JSONObject call(CocosBridgeContext bridgeContext) throws JSONException {
        if (GET_SAFE_AREA.equals(getAction())) {
            return getWindowSafeArea(bridgeContext);
        }
        JSONObject call = super.call(bridgeContext);
        return call;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
