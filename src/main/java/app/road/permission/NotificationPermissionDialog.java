/*
 * Shows a full-screen, non-cancelable prompt asking the user to turn on notifications.
 * Companion.showIfNeeded is the entry point. It returns at once when notifications are already
 * enabled; otherwise it shows the dialog at most once per seven days, using a timestamp kept in
 * KvStore. The right button dismisses the dialog and opens this app's system notification
 * settings. The left button and the close icon only dismiss it. Each choice is logged as
 * notification_float_btn_click with allow or not_allow.
 */
package app.road.permission;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bravomex.road.R;
import com.bravomex.widget.button.JButtonView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.context2.AppProvider;
import app.kv.KvStore;
import app.childlock.dialog.FullScreenDialogFragment;
import app.analytics.Analytics;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class NotificationPermissionDialog extends FullScreenDialogFragment {

    public static final Companion Companion = new Companion();

    public static void showIfNeeded(Context context, FragmentManager fragmentManager) {
        Companion.showIfNeeded(context, fragmentManager);
    }
    /**
     * View cache keyed by id. onDestroyView empties it so no views from a destroyed layout are
     * kept.
     */
    public Map<Integer, View> cachedViews3 = new LinkedHashMap();

    public NotificationPermissionDialog() {
    }

    /**
     * Close-icon handler. It logs the same not_allow event as the left button, then reports the
     * view click to the Sensors auto-track helper, which the left button's listener does not do.
     */
    @SensorsDataInstrumented
    public static final void onNotAllowClick(NotificationPermissionDialog notificationPermissionDialog, View view) {

        notificationPermissionDialog.dismissAllowingStateLoss();
        Map map = MapsKt.mapOf(new Pair("btn", "not_allow"));
        Analytics.trackWithProperties("notification_float_btn_click", map);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public final void openNotificationSettings() {
        Intent intent = new Intent();

        // Chooses the settings screen by API level. From Android 8.0 it uses the app notification
        // page with the package extra. On 5.0 to 7.1 it uses the same action with app_package and
        // app_uid. Below 5.0 it opens the app details page through a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            AppProvider instance = AppProvider.INSTANCE;
            Context requireContext = requireContext();
            intent.putExtra("android.provider.extra.APP_PACKAGE", instance.getPackageNameOf(requireContext));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", requireContext().getPackageName());
            intent.putExtra("app_uid", requireContext().getApplicationInfo().uid);
        } else {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", requireContext().getPackageName(), (String) null));
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The window is configured before inflating the layout. Every step is null-guarded because
        // getDialog() or its window may be absent.
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {


            View decorView = window.getDecorView();
            if (decorView != null) {
                // Zero decor padding together with MATCH_PARENT width and height lets the layout
                // reach every screen edge.
                decorView.setPadding(0, 0, 0, 0);
            }
        }
        WindowManager.LayoutParams attributes = window == null ? null : window.getAttributes();
        if (attributes != null) {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (attributes != null) {
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (attributes != null) {
            attributes.gravity = Gravity.CENTER;
        }

        if (attributes != null) {
            attributes.windowAnimations = R.style.AlphaToAnim;
        }
        if (window != null) {
            window.setAttributes(attributes);
        }

        if (window != null) {
            // A ColorDrawable with no color set is transparent, so only the inflated layout is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable());
        }
        // Back presses and outside taps cannot dismiss the dialog; only the two buttons and the
        // close icon can.
        setCancelable(false);
        return layoutInflater.inflate(R.layout.road_permisson_notification_dialog, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((JButtonView) view.findViewById(R.id.bt_common_dialog_left)).setOnClick(new JButtonView.OnButtonClickListener() {
            @Override
            public void onClick() {
                NotificationPermissionDialog.this.dismissAllowingStateLoss();
                Map map = MapsKt.mapOf(new Pair("btn", "not_allow"));
                Analytics.trackWithProperties("notification_float_btn_click", map);
            }
        });
        ((JButtonView) view.findViewById(R.id.bt_common_dialog_right)).setOnClick(new JButtonView.OnButtonClickListener() {
            @Override
            public void onClick() {
                NotificationPermissionDialog.this.dismissAllowingStateLoss();
                NotificationPermissionDialog.this.openNotificationSettings();
                Map map = MapsKt.mapOf(new Pair("btn", "allow"));
                Analytics.trackWithProperties("notification_float_btn_click", map);
            }
        });
        ((ImageView) view.findViewById(R.id.bt_common_dialog_close)).setOnClickListener(v -> NotificationPermissionDialog.onNotAllowClick(NotificationPermissionDialog.this, v));
    }

    public void _$_clearFindViewByIdCache() {
        this.cachedViews3.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public static final class Companion {
        public Companion() {
        }

        public void showIfNeeded(Context context, FragmentManager fragmentManager) {
            if (hasNotificationPermission(context)) {
                return;
            }

            // Last show time in milliseconds. With the default -1, now minus it is larger than
            // 604800000 (7 × 24 × 3600 × 1000) on any current clock, so the first eligible call
            // shows the dialog.
            long timestamp = KvStore.Companion.getDefault().getLong("notification_last_show_time", -1L);
            long now = System.currentTimeMillis();

            // show at most once every seven days
            if (now - timestamp > 604800000L) {
                // Reuses a fragment already registered under this tag, or else creates one. The
                // same tag is passed to show.
                DialogFragment fragment = (NotificationPermissionDialog) fragmentManager.findFragmentByTag("NotificationPermissionDialog");

                if (fragment == null) {
                    fragment = new NotificationPermissionDialog();
                }

                fragment.show(fragmentManager, "NotificationPermissionDialog");
                Analytics.track("notification_float_view");
                // Reads the clock again here instead of reusing now.
                KvStore.Companion.getDefault().putLong("notification_last_show_time", System.currentTimeMillis());
            }
        }

        public boolean hasNotificationPermission(Context context) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            // Checks only the app-wide notification switch; individual channels are not checked.
            return notificationManager.areNotificationsEnabled();
        }


    }
}
