package app.log.writer;

/** A log file ready for upload: its name (the day, in millis) and the path to read. */
public final class LogFileInfo {
    private final String fileName;
    private final String path;

    public LogFileInfo(String fileName, String path) {
        this.fileName = fileName;
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPath() {
        return path;
    }
}
