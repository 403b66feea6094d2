package com.alvetro.niuwa.module.game.download.unzip;

/**
 * <p>
 * cocos文件解压回调
 */
public interface IResUnzipCallback {
    /**
     * 开始解压
     */
    void onUnzipStart();

    /**
     * 解压进度
     */
    void onUnzipProgress(int progress);

    /**
     * 解压成功
     */
    void onUnzipSuccess();

    /**
     * 解压失败
     */
    void onUnzipFail();
}
