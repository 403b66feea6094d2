package com.alvetro.intl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.UnifiedConstants;

import app.lifecycle2.LifecycleTracker;

import appserver.AppServer;
import speechserver.SpeechServer;

/**
 * The start command (README), not a test: under Robolectric, the Android host, it starts the
 * server replacement and the speech scoring stand-in, points the app's environment setting and
 * speech URL at them, boots the Application the
 * manifest names, launches the manifest's launcher Activity, runs the main looper and follows the
 * screens the app opens by itself. Each screen is written to target/start/NN-Name.png (and a
 * dialog it shows to NN-Name-dialog.png) and the
 * app's log to target/start/app.log. With -Dalvetro.debug=true (a system property surefire hands
 * on to this JVM) it is a debug start, whose floating window is drawn over each screen. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartRunner {
    private static final File OUT = new File("target/start");
    private static final int MAX_SCREENS = 8;

    @Test
    public void start() throws Exception {
        OUT.mkdirs();
        ShadowLog.stream = new PrintStream(new FileOutputStream(new File(OUT, "app.log")), true, "UTF-8");
        AppServer server = AppServer.start(0);
        SpeechServer speech = SpeechServer.start(0);
        try {
            AppEnvironment.pointAt(server.baseUrl());
            Application app = RuntimeEnvironment.getApplication();
            UnifiedConstants.ASRURL.INSTANCE.setURL(speech.url());
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            ActivityController<? extends Activity> behind = null;
            for (int n = 1; intent != null && n <= MAX_SCREENS; n++) {
                Class<? extends Activity> screen =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                ShadowLog.stream.println("start: screen " + n + " " + screen.getName());
                // As on a device, the screen behind pauses before the next one resumes, and stops after.
                if (behind != null) behind.pause();
                ActivityController<? extends Activity> shown = Robolectric.buildActivity(screen, intent).setup();
                if (behind != null) behind.stop();
                behind = shown;
                Activity activity = shown.get();
                runLooper(Duration.ofSeconds(5));
                // A debug start's floating window (its own window) is drawn over the screen.
                View floating = LifecycleTracker.debugOverlay == null ? null : LifecycleTracker.debugOverlay.getFloatingView();
                writeScreen(activity.getWindow().getDecorView(), floating, String.format("%02d-%s.png", n, screen.getSimpleName()));
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
                    writeScreen(dialog.getWindow().getDecorView(), null, String.format("%02d-%s-dialog.png", n, screen.getSimpleName()));
                }
                intent = shadowOf(app).getNextStartedActivity();
            }
        } finally {
            speech.stop();
            server.stop();
        }
    }

    /** Runs the main looper's due work for the given app time, letting background threads post theirs. */
    private static void runLooper(Duration time) throws InterruptedException {
        for (long t = 0; t < time.toMillis(); t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static void writeScreen(View root, View over, String name) throws Exception {
        DisplayMetrics metrics = root.getResources().getDisplayMetrics();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (over != null && over.isAttachedToWindow()) {
            WindowManager.LayoutParams at = (WindowManager.LayoutParams) over.getLayoutParams();
            canvas.translate(at.x, at.y);
            over.draw(canvas);
        }
        try (OutputStream out = new FileOutputStream(new File(OUT, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
