/*
 * Callback for a download result that also reports whether the task was cancelled.
 */
package com.alvetro.niuwa.module.game.download;

import com.alvetro.niuwa.module.game.download.model.CocosDownloadResource;

public interface DownloadCallBack {
    void onResult(CocosDownloadResource res, boolean result, boolean cancel, String reason);
}
