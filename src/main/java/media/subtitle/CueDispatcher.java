/*
 * Hands subtitle cue lists to a change listener by running itself on the shared task executor. The
 * list is kept in a field between submitCues and run.
 */
package media.subtitle;

import java.util.List;

import app.video.engine.media.subtitle.executor.TaskExecutors;
import app.video.engine.media.subtitle.model.SubtitleCue;

public class CueDispatcher implements Runnable {
    public List<SubtitleCue> cues;
    public final SubtitleRenderer.SubtitleChangeListener listener;

    public CueDispatcher(SubtitleRenderer.SubtitleChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Each call replaces the stored list and queues another run, so a run executed later delivers
     * whichever list was stored last.
     */
    public void submitCues(List<SubtitleCue> cues) {
        this.cues = cues;
        TaskExecutors.getExecutor().execute(this);
    }

    @Override
    public void run() {
        // A null listener makes the run a no-op.
        if (this.listener != null) {
            this.listener.onSubtitleChanged(this.cues);
        }
    }
}
