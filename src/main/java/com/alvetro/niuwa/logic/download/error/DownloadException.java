/*
 * Checked exception with a message and an optional extra string. The one-argument constructor
 * leaves extra null, so getExtra can return null.
 */
package com.alvetro.niuwa.logic.download.error;

public class DownloadException extends Exception {
    private static final long serialVersionUID = 1L;
    private String extra;

    public DownloadException(String msg) {
        super(msg);
    }

    public String getExtra() {
        return this.extra;
    }

    public DownloadException(String msg, String extra) {
        super(msg);
        this.extra = extra;
    }
}
