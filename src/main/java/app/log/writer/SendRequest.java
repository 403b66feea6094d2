package app.log.writer;

/**
 * A request to hand day log files to a callback: one day ({@link #setDate}) or several
 * ({@link #setDates} with batch). Days are named by their start in millis, as the files are.
 * Today's file is copied first, under its name plus {@link #getSuffix}.
 */
public class SendRequest {
    private String date;
    private String[] dates;
    private boolean batch;
    private LogCallback callback;
    private String path;
    private LogFileInfo[] files;

    public void setDate(String date) {
        this.date = date;
    }

    public void setDates(String[] dates) {
        this.dates = dates;
    }

    public void setBatch(boolean batch) {
        this.batch = batch;
    }

    public boolean isMultiple() {
        return batch;
    }

    public String getFileName() {
        return date;
    }

    public String[] getFileNames() {
        return dates;
    }

    public String getSuffix() {
        return ".copy";
    }

    public LogCallback getCallback() {
        return callback;
    }

    public void setCallback(LogCallback callback) {
        this.callback = callback;
    }

    public boolean isValid() {
        return callback != null && (batch ? dates != null && dates.length > 0 : date != null && date.length() > 0);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The files found for a batch request; a single request gives its one path. */
    public LogFileInfo[] getFiles() {
        if (files == null && path != null && path.length() > 0) {
            return new LogFileInfo[]{new LogFileInfo(date, path)};
        }
        return files;
    }

    public void setFiles(LogFileInfo[] files) {
        this.files = files;
    }
}
