/*
 * Callback for a lesson package download, with one signal for success and one for failure that
 * carries a message.
 */
package com.alvetro.niuwa.module.game.download.v2;

public interface ILessonPackageDownloadCallback {
    void onFail(String msg);

    void onSuccess();
}
