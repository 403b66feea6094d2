package app.log.writer;

/** Told by the log file writer about its files. */
public interface CacheCallback {
    void onFileEvent(String fileName, int event);
}
