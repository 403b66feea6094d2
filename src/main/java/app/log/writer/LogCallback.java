package app.log.writer;

/**
 * Runs on the log writer's send thread once a SendRequest's files are ready. While it runs, the
 * writer holds further sends; {@link #finish} tells it the upload is over (state 10002).
 */
public abstract class LogCallback implements Runnable {
    public static final int STATE_RUNNING = 10001;
    public static final int STATE_FINISHED = 10002;

    protected SendRequest request;
    private UploadStateListener stateListener;

    public interface UploadStateListener {
        void onStateChanged(int newState);
    }

    public void prepare(SendRequest request) {
        this.request = request;
    }

    public void setUploadStateListener(UploadStateListener listener) {
        this.stateListener = listener;
    }

    protected void finish() {
        if (stateListener != null) {
            stateListener.onStateChanged(STATE_FINISHED);
        }
    }
}
