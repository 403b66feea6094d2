/*
 * Requests one Android runtime permission through AndPermission, records the request and its
 * result in Analytics, and on denial shows a dialog that leads to the app's system settings page.
 * Before asking, isPermissionMissing checks the current grant and, when it is missing, records a
 * request event. That flag is captured so the result event is only sent when the permission was
 * missing beforehand. Both request variants forward the result list to the caller's action, and a
 * denial always ends in showSettingsDialog.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.bravomex.android.platform.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.checker.StandardChecker;

import app.analytics.Analytics;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class PermissionUtils {

   /**
    * source hosts the request, while context is used for the grant check and for the denial
    * dialog. A null source, context or permission throws at once.
    */
   public static final void requestWithActivity(final Activity source, final Context context, final String permission, Action<List<String>> granted, Action<List<String>> denied) {
      Intrinsics.checkNotNullParameter(source, "source");
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(permission, "permission");
      // Computed before start, because once the request finishes the permission may already be
      // granted; the flag keeps the state from before the request.
      final boolean permissionMissing = isPermissionMissing(context, permission);
      AndPermission.with(source).runtime().permission(permission)
            .onGranted(list -> onActivityRequestGranted(permissionMissing, permission, granted, list))
            .onDenied(list -> onActivityRequestDenied(permissionMissing, permission, denied, context, list))
            .start();
   }

   /**
    * Same flow as requestWithActivity, with a Context passed to AndPermission.with instead of an
    * Activity.
    */
   public static final void requestWithContext(final Context source, final Context context, final String permission, Action<List<String>> granted, Action<List<String>> denied) {
      Intrinsics.checkNotNullParameter(source, "source");
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(permission, "permission");
      final boolean permissionMissing = isPermissionMissing(context, permission);
      AndPermission.with(source).runtime().permission(permission)
            .onGranted(list -> onContextRequestGranted(permissionMissing, permission, granted, list))
            .onDenied(list -> onContextRequestDenied(permissionMissing, permission, denied, context, list))
            .start();
   }

   /**
    * Records the "Permit" result only when the permission was missing before the request, then
    * passes the granted list to action if one was given.
    */
   public static final void onContextRequestGranted(boolean permissionMissing, final String permission, Action action, List list) {
      Intrinsics.checkNotNullParameter(permission, "$permission");
      if (permissionMissing) {
         trackResult(permission, true);
      }

      if (action != null) {
         action.onAction(list);
      }

   }

   /**
    * Records "Refuse" only when the permission was missing before, runs the caller's action first,
    * and then always shows the settings dialog, even when action is null.
    */
   public static final void onContextRequestDenied(boolean permissionMissing, final String permission, Action action, Context context, List list) {
      Intrinsics.checkNotNullParameter(permission, "$permission");
      Intrinsics.checkNotNullParameter(context, "$context");
      if (permissionMissing) {
         trackResult(permission, false);
      }

      if (action != null) {
         action.onAction(list);
      }

      showSettingsDialog(context, permission);
   }

   /**
    * Same handling as onContextRequestGranted, used by the Activity variant.
    */
   public static final void onActivityRequestGranted(boolean permissionMissing, final String permission, Action action, List list) {
      Intrinsics.checkNotNullParameter(permission, "$permission");
      if (permissionMissing) {
         trackResult(permission, true);
      }

      if (action != null) {
         action.onAction(list);
      }

   }

   /**
    * Same handling as onContextRequestDenied: tracking, then the caller's action, then the
    * settings dialog.
    */
   public static final void onActivityRequestDenied(boolean permissionMissing, final String permission, Action action, Context context, List list) {
      Intrinsics.checkNotNullParameter(permission, "$permission");
      Intrinsics.checkNotNullParameter(context, "$context");
      if (permissionMissing) {
         trackResult(permission, false);
      }

      if (action != null) {
         action.onAction(list);
      }

      showSettingsDialog(context, permission);
   }

   /**
    * Also has a side effect: when the permission is not granted it sends the authorization request
    * event, so each call for a missing permission records one request.
    */
   public static final boolean isPermissionMissing(Context context, String permission) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(permission, "permission");
      StandardChecker checker = new StandardChecker();
      boolean missing;
      if (!checker.hasPermission(context, permission)) {
         trackRequest(permission);
         missing = true;
      } else {
         missing = false;
      }

      return missing;
   }

   /**
    * Maps a permission to its analytics type name, with "NA" for anything unlisted. The
    * "Recording_Camera" case matches only the exact concatenated string shown. permission must not
    * be null, because a switch on a null String throws.
    */
   public static final String toTypeName(String permission) {
      switch (permission) {
         case "android.permission.READ_PHONE_STATE":
            return "DevInf";
         case "android.permission.CAMERA":
            return "Camera";
         case "android.permission.WRITE_EXTERNAL_STORAGE":
            return "Storage";
         case "android.permission.RECORD_AUDIOandroid.permission.CAMERA":
            return "Recording_Camera";
         case "android.permission.RECORD_AUDIO":
            return "Recording";
         default:
            break;
      }

      return "NA";
   }

   /**
    * Uses the same keys as toTypeName to pick a localized label; unlisted permissions get an empty
    * string, which then fills the dialog text.
    */
   public static final String getPermissionButtonText(Context context, String permission) {
      String text;
      switch (permission) {
         case "android.permission.READ_PHONE_STATE":
            text = context.getResources().getString(R.string.no_access_popup_btn_device);
            Intrinsics.checkNotNullExpressionValue(text, "context.resources.getStr…_access_popup_btn_device)");
            return text;
         case "android.permission.CAMERA":
            text = context.getResources().getString(R.string.no_access_popup_btn_camera);
            Intrinsics.checkNotNullExpressionValue(text, "context.resources.getStr…_access_popup_btn_camera)");
            return text;
         case "android.permission.WRITE_EXTERNAL_STORAGE":
            text = context.getResources().getString(R.string.no_access_popup_btn_storage);
            Intrinsics.checkNotNullExpressionValue(text, "context.resources.getStr…access_popup_btn_storage)");
            return text;
         case "android.permission.RECORD_AUDIOandroid.permission.CAMERA":
            text = context.getResources().getString(R.string.no_access_popup_btn_media);
            Intrinsics.checkNotNullExpressionValue(text, "context.resources.getStr…o_access_popup_btn_media)");
            return text;
         case "android.permission.RECORD_AUDIO":
            text = context.getResources().getString(R.string.no_access_popup_btn_record);
            Intrinsics.checkNotNullExpressionValue(text, "context.resources.getStr…_access_popup_btn_record)");
            return text;
         default:
            break;
      }

      return "";
   }

   /**
    * ButtonType is "ToEnable" for the settings button and "Cancel" for the dismiss button.
    */
   public static final void trackEnableDialogClick(String type, boolean enable) {
      Map map = (Map)(new HashMap());
      map.put("Type", type);
      map.put("ButtonType", enable ? "ToEnable" : "Cancel");
      Analytics.INSTANCE.track("to_enable_permission_dialog_click", map);
   }

   /**
    * Sends the request event tagged only with the mapped type name.
    */
   public static final void trackRequest(String permission) {
      String type = toTypeName(permission);
      Map map = (Map)(new HashMap());
      map.put("Type", type);
      Analytics.INSTANCE.track("app_authorization_request", map);
   }

   /**
    * Result is "Permit" when granted and "Refuse" when denied.
    */
   public static final void trackResult(String permission, boolean result) {
      String type = toTypeName(permission);
      Map map = (Map)(new HashMap());
      map.put("Type", type);
      map.put("Result", result ? "Permit" : "Refuse");
      Analytics.INSTANCE.track("app_authorization_result", map);
   }

   public static final void trackDialogShown(String type) {
      Map map = (Map)(new HashMap());
      map.put("Type", type);
      Analytics.INSTANCE.track("to_enable_permission_dialog", map);
   }

   /**
    * Records that the dialog was shown, then builds the title from a format with one label
    * argument and the message from a format with the label twice. Both buttons share one listener.
    * Any exception while building or showing the dialog is printed and swallowed, so a denial
    * never crashes the caller.
    */
   public static final void showSettingsDialog(final Context context, final String permission) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(permission, "permission");
      try {
         final String type = toTypeName(permission);
         trackDialogShown(type);
         DialogInterface.OnClickListener listener = (dialog, which) -> onSettingsDialogClick(type, context, dialog, which);
         String buttonText = getPermissionButtonText(context, permission);
         AlertDialog.Builder builder = new AlertDialog.Builder(context);
         StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
         String format = context.getResources().getString(R.string.no_access_popup_btn_camm);
         Intrinsics.checkNotNullExpressionValue(format, "context.resources.getStr…no_access_popup_btn_camm)");
         String formatted = String.format(format, Arrays.copyOf(new Object[]{buttonText}, 1));
         Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
         builder.setTitle(formatted);
         format = context.getResources().getString(R.string.no_access_popup_title_set);
         Intrinsics.checkNotNullExpressionValue(format, "context.resources.getStr…o_access_popup_title_set)");
         formatted = String.format(format, Arrays.copyOf(new Object[]{buttonText, buttonText}, 2));
         Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
         builder.setMessage(formatted);
         builder.setNegativeButton(context.getResources().getString(R.string.account_popup_btn_no), listener);
         builder.setPositiveButton(context.getResources().getString(R.string.system_popup_btn_sett), listener);
         builder.create().show();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * The settings button records the click and opens this app's details page through a "package:"
    * URI; NEW_TASK is needed because context may not be an Activity. The dismiss button only
    * records the click, other buttons do nothing, and every click is then reported to the
    * SensorsData dialog tracker.
    */
   @SensorsDataInstrumented
   public static final void onSettingsDialogClick(final String type, final Context context, DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter(type, "$type");
      Intrinsics.checkNotNullParameter(context, "$context");
      switch (which) {
         case DialogInterface.BUTTON_POSITIVE:
            trackEnableDialogClick(type, true);
            // open this app's system settings page
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse(Intrinsics.stringPlus("package:", context.getPackageName())));
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            break;
         case DialogInterface.BUTTON_NEGATIVE:
            trackEnableDialogClick(type, false);
            break;
         default:
            break;
      }

      SensorsDataAutoTrackHelper.trackDialog(dialog, which);
   }
}
