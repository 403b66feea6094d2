package com.alvetro.niuwa.module.game.download;

import com.alvetro.niuwa.module.game.download.model.CocosDownloadResource;

/**
 * Batch outcome for one group: result is false if any resource in the batch failed.
 */
public interface CocosDownloadListCallBack {
    /**
     *
     * @param res 返回的结果
     * @param result 是否成功
     * @param reason 失败原因
     */
    void onResult(CocosDownloadResource[] res, boolean result, String reason);
}
