package app.video.engine.media.subtitle.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Where subtitle changes are delivered: the main thread, since they update views.
 */
public class TaskExecutors {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Executor EXECUTOR = MAIN::post;

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
