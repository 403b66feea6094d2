package app.ui.progress;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Moves a Percentable to a new percent in even steps, one per frame, on the main thread. A percent
 * set from outside while it runs ends the run.
 */
public class SmoothHandler extends Handler {
    private static final long FRAME_MILLIS = 16L;
    private static final long DEFAULT_MILLIS = 300L;

    private final WeakReference<Percentable> target;
    private float goal;
    private float step;
    private boolean stepping;

    public SmoothHandler(WeakReference<Percentable> target) {
        super(Looper.getMainLooper());
        this.target = target;
    }

    /** Told of every percent set on the target; one not set by this handler stops the run. */
    public void commitPercent(float percent) {
        if (!stepping) {
            removeMessages(0);
        }
    }

    public void smoothTo(float percent) {
        smoothTo(percent, DEFAULT_MILLIS);
    }

    public void smoothTo(float percent, long millis) {
        Percentable percentable = target.get();
        if (percentable == null) {
            return;
        }
        removeMessages(0);
        goal = percent;
        step = (goal - percentable.getPercent()) / Math.max(1L, millis / FRAME_MILLIS);
        sendEmptyMessage(0);
    }

    @Override
    public void handleMessage(Message msg) {
        Percentable percentable = target.get();
        if (percentable == null) {
            return;
        }
        float next = percentable.getPercent() + step;
        boolean done = step >= 0 ? next >= goal : next <= goal;
        stepping = true;
        percentable.setPercent(done ? goal : next);
        stepping = false;
        if (!done) {
            sendEmptyMessageDelayed(0, FRAME_MILLIS);
        }
    }
}
