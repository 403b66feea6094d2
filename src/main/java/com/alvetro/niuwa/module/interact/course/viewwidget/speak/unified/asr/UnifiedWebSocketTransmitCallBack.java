/*
 * Receives each decoded reply with its raw text, or an error, plus the session's recognize type.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.asr;

public interface UnifiedWebSocketTransmitCallBack {
    /**
     * 解析成功
     */
    void onSuccess(String content, UnifiedASRResponse resp, String recognizeType);

    /**
     * 解析失败
     */
    void onError(UnifiedASRError error, String recognizeType);
}
