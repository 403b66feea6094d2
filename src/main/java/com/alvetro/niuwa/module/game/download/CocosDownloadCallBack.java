/*
 * Callback that receives one download resource's outcome and, when it fails, a reason.
 */
package com.alvetro.niuwa.module.game.download;

import com.alvetro.niuwa.module.game.download.model.CocosDownloadResource;

public interface CocosDownloadCallBack {
    void onResult(CocosDownloadResource resource, boolean result, String reason);
}
