/*
 * Shows short text messages as toasts, either directly or by starting this service. displayMessage
 * checks isBackground, which LifecycleChecker flips on process ON_STOP and ON_START. In the
 * background it shows a plain Toast; otherwise it starts the service with the text in the content
 * extra. onStartCommand passes that text to showContent, which builds a centered custom toast,
 * picks the icon layout for one fixed message, and posts dismissRunnable to cancel it after 2000
 * ms. showMessage adds a check of AppConfig.systemMessageEnabled in front of displayMessage.
 */
package com.alvetro.niuwa.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.log.compat.LegacyLog;
import app.report2.LogDispatcher;
import app.core.AppContext;
import app.core.util.common.config.AppConfig;

import com.bravomex.android.platform.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SystemMsgService extends Service {
    public final static String TAG = SystemMsgService.class.getSimpleName();
    public TextView messageView;
    // 1: 普通提示, 2: 失败提示
    public int currentType = 1;
    public ToastHandler handler;
    public Toast toast;
    /**
     * Cancels whichever toast the field holds when it runs. showContent removes any pending run
     * before replacing the toast, so each post cancels only the newest one.
     */
    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (toast != null) {
                toast.cancel();
            }
        }
    };

    public static void showMessage(String message) {
        if (!AppConfig.systemMessageEnabled) {
            return;
        }
        displayMessage(message);
    }

    public static boolean isBackground = false;

    static {
        // The lifecycle observer is added on the main thread. Until then isBackground stays false,
        // so every message goes through the service.
        Observable.just(0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleChecker());
        });
    }

    public static void displayMessage(String message) {
        if (isBackground) {
            Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            // The foreground path goes through the service so the custom layout is used. Any
            // exception from startService is logged and the message is dropped.
            Intent intent = new Intent(AppContext.getContext(), SystemMsgService.class);
            intent.putExtra("content", message);
            try {
                AppContext.getContext().startService(intent);
            } catch (Exception e) {
                LogDispatcher.logThrowable(e);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        LegacyLog.logDebug(TAG, "[onBind]");
        return null;
    }

    private static boolean setBackground(boolean background) {
        isBackground = background;

        return background;
    }

    @Override
    public void onCreate() {
        LegacyLog.logDebug(TAG, "[onCreate]");
        // The no-argument Handler constructor binds to the looper of the thread running onCreate,
        // which for a service is the main thread, so dismissRunnable runs there.
        handler = new ToastHandler(this);
    }

    /**
     * Registered from the static initializer against ProcessLifecycleOwner, so its events describe
     * the whole app process rather than one activity.
     */
    public static class LifecycleChecker implements LifecycleObserver {
        private LifecycleChecker() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private void onAppBackground() {
            setBackground(true);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private void onAppForeground() {
            setBackground(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        LegacyLog.logDebug(TAG, "[onStartCommand]");
        if (null != intent) {
            String message = intent.getStringExtra("content");
            if (!TextUtils.isEmpty(message)) {
                showContent(message);
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed. A restart may
        // deliver a null intent, which the check above ignores.
        return START_STICKY;
    }

    public final void showContent(CharSequence content) {
        if (content == null) {
            return;
        }
        LegacyLog.logDebug(TAG, "[showContent]");
        // Removing the pending dismissal first keeps an older timer from cancelling this new toast
        // early.
        handler.removeCallbacks(dismissRunnable);
        toast = null;
        toast = new Toast(AppContext.getContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        View v = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.platform_layout_custom_toast_withouticon, null);
        toast.setView(v);
        messageView = v.findViewById(R.id.msg);
        currentType = 1;
        int type = 1;
        // Only this exact text selects type 2. Any other content keeps the icon-free layout
        // already set above.
        if (content.equals("验证码错误")) {
            type = 2;
        }
        // Because currentType was just set to 1, this branch runs only for type 2. It swaps in the
        // icon layout and reassigns messageView so the text lands in the new view.
        if (currentType != type) {
            currentType = type;
            switch (currentType) {
                case 2:
                    v = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.platform_layout_custom_toast, null);
                    ImageView iv = v.findViewById(R.id.icon);
                    iv.setImageResource(R.drawable.platform_icon_failed_face);
                    messageView = v.findViewById(R.id.msg);
                    break;
                case 1:
                default:
                    v = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.platform_layout_custom_toast_withouticon, null);
                    messageView = v.findViewById(R.id.msg);
                    break;
            }
            toast.setView(v);
        }
        messageView.setText(content);
        handler.postDelayed(dismissRunnable, 2000);
        toast.show();
    }

    public static class ToastHandler extends Handler {
        public ToastHandler(SystemMsgService service) {
            WeakReference<SystemMsgService> wsms = new WeakReference<>(service);
        }
    }
}
