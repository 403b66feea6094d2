package com.alvetro.niuwa.logic.download.error;

/**
 * Subclass of DownloadException that only passes a message up, leaving extra null.
 */
public class DownloadSpeedException extends DownloadException {
    public DownloadSpeedException(String msg) {
        super(msg);
    }
}
