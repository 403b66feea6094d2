package app.log.writer;

import java.io.File;

/** A day's log file (or its copy) with its yyyyMMdd date. */
public final class DateFile {
    private final String date;
    private final File file;

    public DateFile(String date, File file) {
        this.date = date;
        this.file = file;
    }

    public String getDate() {
        return date;
    }

    public File getFile() {
        return file;
    }
}
