/*
 * Works out the top inset taken by a notch or status bar, in pixels. getNotchHeight picks the
 * method from the SDK level and vendor ROM: the DisplayCutout API from P on, reflection, system
 * properties or feature flags for some vendors on O and O_MR1, and 0 below O. Several vendor paths
 * fall back to getStatusBarHeight, which fills the shared static cachedStatusBarHeight once and
 * returns it from then on.
 */
package ui.device;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import app.notch.detect.DeviceRomInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotchUtils {
    /**
     * -1 means not yet computed; once set, every later getStatusBarHeight call returns it without
     * reading the context.
     */
    public static int cachedStatusBarHeight = -1;


    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 25dp at density 2.75 gives 68.75
     * + 0.5 = 69.25, cast to 69.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static int getNotchHeight(Activity activity) {
        // Below O there is no notch handling, so the result is 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return 0;
        }
        DeviceRomInfo romUtils = DeviceRomInfo.getInstance();
        // On O and O_MR1 the first matching vendor check wins, in the order Huawei, MIUI, Vivo,
        // Oppo; any other ROM falls through to return 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            if (romUtils.isHuawei()) {
                return getHuaweiNotchHeight(activity);
            } else if (romUtils.isMiui()) {
                return getMiuiNotchHeight(activity);
            } else if (romUtils.isVivo()) {
                return getVivoNotchHeight(activity);
            } else if (romUtils.isOppo()) {
                return getOppoNotchHeight(activity);
            }
        } else {
            // From P on the cutout API is used for every vendor.
            return getCutoutNotchHeight(activity.getWindow());
        }
        return 0;
    }

    @TargetApi(Build.VERSION_CODES.P)
    public static int getCutoutNotchHeight(Window window) {
        View decorView = window.getDecorView();
        WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
        // getRootWindowInsets returns null while the view is not attached to a window, so calling
        // this too early yields 0.
        if (rootWindowInsets == null) {
            return 0;
        }
        DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
        // With no cutout reported, the larger of the stable top and left insets is used.
        if (displayCutout == null || displayCutout.getBoundingRects() == null) {//表名没有刘海区
            return Math.max(rootWindowInsets.getStableInsetTop(), rootWindowInsets.getStableInsetLeft());
        }
        // Portrait reads the top safe inset; any other orientation reads the left one.
        boolean isPortrait = window.getDecorView().getContext().getResources().getConfiguration()
                .orientation == Configuration.ORIENTATION_PORTRAIT;
        return isPortrait ? displayCutout.getSafeInsetTop() : displayCutout.getSafeInsetLeft();
    }

    public static int getHuaweiNotchHeight(Context context) {
        if (!hasHuaweiNotch(context)) {
            return 0;
        }
        // The default of zeros means any reflection failure below returns 0.
        int[] recInt = new int[]{0, 0};
        try {
            Class HwNotchSizeUtil = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            recInt = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (Exception e) {
        } catch (Throwable e) {
        }
        // The second element of the array from getNotchSize is taken as the height.
        return recInt[1];
    }

    public static int getOppoNotchHeight(Context context) {
        if (!hasOppoNotch(context)) {
            return 0;
        }
        // Oppo has no height query here, so the status bar height is used.
        return getStatusBarHeight(context);
    }

    public static int getVivoNotchHeight(Context context) {
        if (!hasVivoNotch(context)) {
            return 0;
        }
        // Vivo also falls back to the status bar height.
        return getStatusBarHeight(context);
    }

    public static int getMiuiNotchHeight(Context context) {

        if (!hasMiuiNotch(context)) {
            return 0;
        }
        // hasMiuiNotch does not use the context, so a null context passes that check and is caught
        // here.
        if (context == null) {
            return 0;
        }
        // With force_black on, the status bar height is used; otherwise the notch_height dimension
        // is read.
        if (isForceBlackEnabled(context)) {
            return getStatusBarHeight(context);
        } else {
            return getNotchHeightFromResources(context);
        }
    }

    public static int getNotchHeightFromResources(Context context) {
        int result = 0;
        // getIdentifier returns 0 when no such resource exists, which sends control to the status
        // bar height.
        int resourceId = context.getResources().getIdentifier("notch_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            result = getStatusBarHeight(context);

        }
        return result;
    }

    /**
     * Tries three sources in order and caches the first that succeeds: the status_bar_height
     * dimension, then the same field read by reflection from the internal R$dimen class, then
     * 25dp.
     */
    public static int getStatusBarHeight(Context context) {
        if (cachedStatusBarHeight != -1) {
            return cachedStatusBarHeight;
        }
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
            cachedStatusBarHeight = result;
        }
        // Reached only when the resource id was not found. finally stores height2, which stays -1
        // if reflection fails.
        if (cachedStatusBarHeight < 0) {
            Class<?> c = null;
            Object obj = null;
            int height2 = -1;
            try {
                // Loads the internal resource class, reads its static status_bar_height id, then
                // resolves that id to pixels.
                c = Class.forName("com.android.internal.R$dimen");
                obj = c.newInstance();
                Field field2 = c.getField("status_bar_height");
                int temp2 = Integer.parseInt(field2.get(obj).toString());
                height2 = context.getResources().getDimensionPixelSize(temp2);
            } catch (Exception e) {
            } finally {
                cachedStatusBarHeight = height2;
            }
        }
        // If both lookups failed, 25dp converted with dpToPx is cached, so the result is never
        // negative.
        if (cachedStatusBarHeight < 0) {
            cachedStatusBarHeight = dpToPx(context, 25);
        }
        return cachedStatusBarHeight;
    }

    public static boolean hasHuaweiNotch(Context context) {

        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // The return in the finally block makes any failure above yield false after logging.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("UINotchUtils", "hasNotchAtHuawei ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("UINotchUtils", "hasNotchAtHuawei NoSuchMethodException");
        } catch (Exception e) {
            Log.e("UINotchUtils", "hasNotchAtHuawei Exception");
        } finally {
            return ret;
        }

    }

    public static boolean hasOppoNotch(Context context) {
        // Only the presence of this system feature is checked; no height comes from it.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static boolean hasVivoNotch(Context context) {

        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("android.util.FtFeature");
            Method get = HwNotchSizeUtil.getMethod("isFeatureSupport", int.class);
            // Calls FtFeature.isFeatureSupport by reflection; a missing class or method yields
            // false through the finally block.
            ret = (boolean) get.invoke(HwNotchSizeUtil, 0x00000020);
        } catch (ClassNotFoundException e) {
            Log.e("UINotchUtils", "hasNotchAtVivo ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("UINotchUtils", "hasNotchAtVivo NoSuchMethodException");
        } catch (Exception e) {
            Log.e("UINotchUtils", "hasNotchAtVivo Exception");
        } finally {
            return ret;
        }

    }

    public static boolean hasMiuiNotch(Context context) {
        // getProperty returns an empty string on any failure, so only an exact value of "1" counts
        // as a notch.
        return "1".equals(SystemPropertyReader.getInstance().getProperty("ro.miui.notch"));
    }


    public static boolean isForceBlackEnabled(Context context) {
        // A missing force_black setting reads as the default 0, meaning off.
        return Settings.Global.getInt(context.getContentResolver(), "force_black", 0) == 1;
    }
}
