package app.download;

/**
 * A download that DownloadCache's thread runs with execute().
 */
public abstract class DownloadTask {

    public abstract void execute();
}
