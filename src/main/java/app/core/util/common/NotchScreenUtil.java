/*
 * Works out whether the device screen has a notch and how tall it is in pixels. On Android P and
 * later, getNotchHeight and hasNotch first read the DisplayCutout from the activity window's root
 * insets. When none is found, or on older releases, they switch on Build.MANUFACTURER to a vendor
 * probe: reflection for Huawei, Xiaomi and vivo, and a package-manager feature flag for OPPO and
 * realme. Each probe logs and swallows its errors and then reports false. A vendor height method
 * is consulted only after its probe returns true, and nothing is cached, so every call repeats the
 * lookups.
 */
package app.core.util.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.TypedValue;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import app.log.compat.LegacyLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public final class NotchScreenUtil {

    /**
     * applyDimension scales by display density and the int cast truncates, so 10 dp at density
     * 2.75 gives 27.5 and then 27.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }
    /**
     * 通过资源ID获取刘海屏高度
     *
     * @param context 上下文
     * @return int 刘海屏高度
     */
    public static int getNotchHeightFromResource(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the platform has no dimen named notch_height, so the method
        // then yields 0 instead of throwing.
        int resourceId = context.getResources().getIdentifier("notch_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getNotchHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getRootWindowInsets is null until the decor view is attached, so an early call skips
            // the cutout path and uses the manufacturer checks.
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            if (insets != null) {
                DisplayCutout displayCutout = insets.getDisplayCutout();
                if (displayCutout != null) {
                    // Any non-null cutout ends the lookup here, even with a top inset of 0. Vendor
                    // probes run only when no cutout is reported.
                    return displayCutout.getSafeInsetTop();
                }
            }
        }
        String deviceManufacturer = Build.MANUFACTURER;
        if (StringUtils.isEmpty(deviceManufacturer)) {
            return 0;
        }
        // Each vendor branch measures only after its own probe says yes. An unknown maker, or a
        // probe answering no, gives 0.
        if (deviceManufacturer.equalsIgnoreCase("HUAWEI")) {
            if (hasHuaweiNotch(activity)) {
                return getHuaweiNotchSize(activity);
            }
        } else if (deviceManufacturer.equalsIgnoreCase("xiaomi")) {
            if (hasXiaomiNotch()) {
                return getNotchHeightFromResource(activity);
            }
        } else if (deviceManufacturer.equalsIgnoreCase("oppo")||deviceManufacturer.equalsIgnoreCase("realme")) {
            if (hasOppoNotch(activity)) {
                return getOppoNotchHeight();
            }
        } else if (deviceManufacturer.equalsIgnoreCase("vivo")) {
            if (hasVivoNotch(activity)) {
                return getVivoNotchHeight(activity);
            }
        }
        return 0;
    }

    // 华为的刘海屏尺寸 这个结果只会在华为的手机里有
    public static int getHuaweiNotchSize(Context context) {
        // The {0, 0} default is what gets returned when the reflective lookup fails, so a failed
        // lookup reads as height 0. Element 1 of the result is used as the height.
        int[] notchSize = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            notchSize = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            LegacyLog.logInfo("NotchScreenUtil", "getNotchSize ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            LegacyLog.logInfo("NotchScreenUtil", "getNotchSize NoSuchMethodException");
        } catch (Exception e) {
            LegacyLog.logInfo("NotchScreenUtil", "getNotchSize Exception");
        }
        return notchSize[1];
    }

    // vivo 的刘海屏
    public static int getVivoNotchHeight(Context context) {
        // A fixed 32 dp, converted with dpToPx, e.g. 88 px at density 2.75.
        return dpToPx(context, 32);
    }

    public static boolean hasNotch(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            if (insets != null) {
                DisplayCutout displayCutout = insets.getDisplayCutout();
                if (displayCutout != null) {
                    // The cutout counts as a notch only if it has at least one bounding rect. An
                    // empty list falls through to the manufacturer checks.
                    List<Rect> rects = displayCutout.getBoundingRects();
                    for (Rect rect : rects) {
                        LegacyLog.logInfo("notch", "cutout.getSafeInsetTop():" + displayCutout.getSafeInsetTop()
                                + ", cutout.getSafeInsetBottom():" + displayCutout.getSafeInsetBottom()
                                + ", cutout.getSafeInsetLeft():" + displayCutout.getSafeInsetLeft()
                                + ", cutout.getSafeInsetRight():" + displayCutout.getSafeInsetRight()
                                + ", cutout.rects:" + rect);
                    }
                    int top = displayCutout.getSafeInsetTop();
                    int bottom = displayCutout.getSafeInsetBottom();
                    if (rects.size() > 0) {
                        return true;
                    }
                }
            }
        }
        String deviceManufacturer = Build.MANUFACTURER;
        if (StringUtils.isEmpty(deviceManufacturer)) {
            return false;
        }
        if (deviceManufacturer.equalsIgnoreCase("HUAWEI")) {
            return hasHuaweiNotch(activity);
        } else if (deviceManufacturer.equalsIgnoreCase("xiaomi")) {
            return hasXiaomiNotch();
        } else if (deviceManufacturer.equalsIgnoreCase("oppo")|| deviceManufacturer.equalsIgnoreCase("realme")) {
            return hasOppoNotch(activity);
        } else if (deviceManufacturer.equalsIgnoreCase("vivo")) {
            return hasVivoNotch(activity);
        }
        return false;
    }

    public static boolean hasHuaweiNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // Any lookup or call failure is logged and leaves ret false.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            LegacyLog.logError("NotchScreenUtil", "hasNotchInScreen ClassNotFoundException", e);
        } catch (NoSuchMethodException e) {
            LegacyLog.logError("NotchScreenUtil", "hasNotchInScreen NoSuchMethodException", e);
        } catch (Exception e) {
            LegacyLog.logError("NotchScreenUtil", "hasNotchInScreen Exception", e);
        }
        return ret;
    }

    public static boolean hasXiaomiNotch() {
        boolean ret = false;
        try {
            Class SystemProperties = Class.forName("android.os.SystemProperties");
            Method get = SystemProperties.getMethod("getInt", String.class, int.class);

            // Reads the system property ro.miui.notch through the hidden SystemProperties.getInt
            // with a default of 0. Only the value 1 counts as a notch.
            int notch = (int) get.invoke(SystemProperties, "ro.miui.notch", 0);
            ret = notch == 1;

        } catch (ClassNotFoundException e) {
            LegacyLog.logInfo("test", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            LegacyLog.logInfo("test", "hasNotchInScreen NoSuchMethodException");
        } catch (IllegalAccessException e) {
            LegacyLog.logInfo("test", "hasNotchInScreen IllegalAccessException");
        } catch (InvocationTargetException e) {
            LegacyLog.logInfo("test", "hasNotchInScreen InvocationTargetException");
        } catch (Throwable throwable) {
            // intentionally do nothing
        } finally {
            // Returning from finally makes the method give ret in every case, so even errors past
            // the listed catches end as false rather than propagating.
            return ret;

        }
    }
    public static boolean hasOppoNotch(Context context) {
        // Relies on a system feature flag declared by the device, not on reflection. Devices
        // without the flag report false.
        boolean ret = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        LegacyLog.logDebug("NotchScreenUtil", "this OPPO device has notch in screen？" + ret);
        return ret;
    }

    // Fixed notch height used for OPPO and realme devices
    public static int getOppoNotchHeight() {
        // Returned as raw pixels with no density scaling, unlike the vivo height.
        return 80;
    }

    public static boolean hasVivoNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class FtFeature = cl.loadClass("com.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);

            // Reflection failures are caught below and logged, leaving ret false.
            ret = (boolean) get.invoke(FtFeature, 0x00000020);

            LegacyLog.logDebug("NotchScreenUtil", "this VIVO device has notch in screen？" + ret);
        } catch (ClassNotFoundException e) {
            LegacyLog.logError("NotchScreenUtil", "hasNotchInScreen ClassNotFoundException", e);
        } catch (NoSuchMethodException e) {
            LegacyLog.logError("NotchScreenUtil", "hasNotchInScreen NoSuchMethodException", e);
        } catch (Exception e) {
            LegacyLog.logError("NotchScreenUtil", "hasNotchInScreen Exception", e);
        }
        return ret;
    }
}
