/*
 * Abstract, empty implementation of DownloadListener; concrete subclasses must implement all four
 * callbacks.
 */
package app.download;

public abstract class DownloadListenerAdapter implements DownloadListener {

}
