package com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.asr;

import org.json.JSONException;

/**
 * UnifiedASR
 */
public interface UnifiedASRCallBack {
    /**
     * 音波变更
     */
    void onDecibelValue(double decibel) throws JSONException;

    /**
     * 录音结束
     */
    void onRecordFinish(String wavePath, String sessionId);

    /**
     * 解析成功
     */
    void onSuccess(boolean isStream, String content, String wavePath, String recognizeType, String sessionId);

    /**
     * 解析失败
     */
    void onError(UnifiedASRError error);
}
