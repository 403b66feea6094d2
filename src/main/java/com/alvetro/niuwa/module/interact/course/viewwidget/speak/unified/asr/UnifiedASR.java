/*
 * Runs one speech-recognition session at a time by tying a recorder, a WebSocket transmitter and a
 * handler on its own HandlerThread together. startASR sets the session parameters, opens the
 * socket and starts recording, and each recorded chunk is posted to the handler as message 1.
 * Server replies come back through onSuccess in order: an Auth reply cancels the auth timeout and
 * sends the Start message, a Start reply arms a timer that posts message 2 every 10 ms, and
 * Recognize replies carry partial results (flag not 1) or the final one (flag 1). The status field
 * is reset to DEFAULT per session, so only the first final result or first error reaches the
 * caller, while partial results always pass. release quits the handler's looper and drops the
 * recorder.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.asr;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.AsrDynamicParam;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.UnifiedConstants;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.recorder.UnifiedRecorder;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.recorder.UnifiedRecorderListener;
import com.alvetro.niuwa.services.SystemMsgService;
import com.alvetro.soe.R;

import app.core.AppContext;
import app.log.compat.LegacyLog;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

public final class UnifiedASR implements UnifiedWebSocketTransmitCallBack {
    public static final int DEFAULT = 0;
    public static final int SUCCESS = 1;
    public static final int ERROR = 2;
    /**
     * Sample rate in Hz, given once to the transmitter's common parameters in the constructor.
     */
    public static final int SAMPLE_RATE = 16000;
    /**
     * DEFAULT while a session is undecided, then SUCCESS or ERROR once its first final result or
     * error is handled, which blocks later reports. It is written from startASR, the recorder
     * listener and the transmitter callbacks, and volatile makes each write visible across
     * threads.
     */
    private volatile int status;
    private String mSaveFileName;
    private HandlerThread handlerThread;
    private UnifiedASRHandler recordHandler;
    private UnifiedRecorder unifiedRecorder;
    private UnifiedWebSocketTransmitter transmitter;
    private UnifiedASRCallBack callback;
    /**
     * One Timer per session: a cancelled Timer cannot take new tasks, so startASR cancels the old
     * one and creates a fresh one, which the handler also receives.
     */
    private Timer timer;

    /**
     * 伴生对象
     */
    public static final Companion Companion = new Companion();
    private static final String TAG = UnifiedASR.class.getSimpleName();

    /**
     * Only exposes TAG to callers of the class.
     */
    public final static class Companion {
        public String getTAG() {
            return TAG;
        }

        private Companion() {
        }
    }

    /**
     * 构造器
     */
    private UnifiedASR(Builder builder) {
        // The transmitter gets source, device number and sample rate once here; the per-session
        // values are set later in startASR.
        transmitter = new UnifiedWebSocketTransmitter();
        unifiedRecorder = new UnifiedRecorder();

        callback = builder.getCallback$lib_soe_release();
        transmitter.initCommonParams(builder.getSource$lib_soe_release(), builder.getDeviceNo$lib_soe_release(), SAMPLE_RATE);
        transmitter.setCallBack(this);

        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        handlerThread = new HandlerThread("UnifiedASRThread");
        if (handlerThread != null) {
            handlerThread.start();
            Looper looper = handlerThread.getLooper();
            recordHandler = new UnifiedASRHandler(this, transmitter, looper, callback);
        }
    }

    /**
     * 开始录音
     */
    public final void startASR(AsrDynamicParam param) {
        // Ends any earlier session first: a running recorder is stopped, otherwise only the
        // transmitter is closed.
        stopRecord();
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        if (recordHandler != null) {
            recordHandler.setTimer(timer);
        }
        if (recordHandler != null) {
            recordHandler.setSessionId(param.getSessionId());
        }
        LegacyLog.logWarning("UnifiedVoiceLog", "start ASR");
        mSaveFileName = param.getSaveFileName();
        // The same format string from getAudioFormat is also given to the recorder below, so the
        // socket and the recorder agree on pcm or mp3.
        transmitter.initDynamicParams(param.getSessionId(), param.getSubject(), param.getRecognizeType(), param.getRefText(), UnifiedASR.this.getAudioFormat(param), param.getIntermediateResult(), param.getAuthorization());
        // Reset before the socket opens so replies and errors of this session are not blocked by
        // the previous session's SUCCESS or ERROR.
        changeStatus(DEFAULT);
        transmitter.initWebSocket();
        if (unifiedRecorder != null) {
            unifiedRecorder.setRecPath(getWavePath());
        }

        if (recordHandler != null) {
            recordHandler.sendEmptyMessage(4);
        }
        // 鉴权超时
        if (recordHandler != null) {
            // If no Auth reply arrives within 5000 ms, message 6 fires. onSuccess removes it when
            // any Auth reply arrives. A pending one from an earlier session is dropped first.
            recordHandler.removeMessages(6);
            recordHandler.sendEmptyMessageDelayed(6, 5000L);
        }
        if (unifiedRecorder != null) {
            unifiedRecorder.setAudioFormat(getAudioFormat(param));
        }

        if (unifiedRecorder != null) {
            // Recording starts last, after the socket is opening and the auth timeout is armed.
            unifiedRecorder.startRecord(true, param.getSessionId(), new UnifiedRecorderListener() {
                @Override
                public void didOutputAudio(byte[] data, long length, int status) {
                    // Each non-null chunk becomes message 1 with the byte array as obj, so audio
                    // reaches the handler thread in recording order.
                    if (data != null) {
                        UnifiedASR asr = UnifiedASR.this;
                        Message message = Message.obtain();
                        message.what = 1;
                        message.obj = data;
                        if (asr.recordHandler != null) {
                            asr.recordHandler.sendMessage(message);
                        }
                    }
                    // Recorder status 1 marks the end of recording: message 3 is posted and the
                    // caller is handed the path of the saved wav file.
                    if (status == 1) {
                        if (recordHandler != null) {
                            recordHandler.sendEmptyMessage(3);
                        }
                        if (callback != null) {
                            callback.onRecordFinish(getWavePath(), param.getSessionId());
                        }
                    }
                    LegacyLog.logWarning(UnifiedASR.Companion.getTAG(), "Soe_Record_On_Callback>>traceid:" + param.getSessionId());
                }

                @Override
                public void dispatchDecibelValue(Double decibel) throws JSONException {
                    if (callback != null) {
                        // A null decibel value is reported as 0.0.
                        callback.onDecibelValue(decibel != null ? decibel.doubleValue() : 0.0d);
                    }
                }

                @Override
                public void onError(String s) {
                    // Only the first error of a session shows the failure toast (empty text if
                    // there is no context) and reaches the callback, with "record error" when the
                    // message is null; stopAsr runs either way.
                    if (isDefaultStatus()) {
                        changeStatus(ERROR);
                        Context context = AppContext.getContext();
                        String toastText = "";
                        if (context != null) {
                            String toast = context.getString(R.string.api_toast_evaluation_failed);
                            if (toast != null) {
                                toastText = toast;
                            }
                        }
                        SystemMsgService.displayMessage(toastText);
                        if (callback != null) {
                            callback.onError(new UnifiedASRError(s == null ? "record error" : s));
                        }
                    }
                    stopAsr();
                }
            });
        }
    }

    /**
     * 询问录音是否在进行中
     */
    public final boolean isRecording() {
        if (unifiedRecorder == null) {
            return false;
        }
        // Once release has set unifiedRecorder to null, this returns false.
        return unifiedRecorder.isbRecording();
    }

    /**
     * 停止录音
     */
    public final void stopRecord() {
        if (isRecording()) {
            LegacyLog.logWarning("UnifiedVoiceLog", "ASR stop recording");
            if (unifiedRecorder != null) {
                unifiedRecorder.stopRecord(true);
            }
        } else {
            LegacyLog.logInfo("UnifiedVoiceLog", "ASR stopped with record not begin");
            // With no recording in progress, closing the socket is the only thing left to stop.
            transmitter.close();
        }
    }

    /**
     * 释放录音资源
     */
    public final void release() {
        // Stops recording, closes the socket, frees the recorder, quits the handler thread's
        // looper and cancels the timer.
        stopRecord();
        transmitter.close();
        if (unifiedRecorder != null) {
            unifiedRecorder.release();
        }
        if (handlerThread != null) {
            Looper looper = handlerThread.getLooper();
            if (looper != null) {
                looper.quit();
            }
        }
        if (timer != null) {
            timer.cancel();
        }
        unifiedRecorder = null;
    }

    public final void changeStatus(int status) {
        this.status = status;
    }

    public final String getWavePath() {
        // For example, a save name of "abc" gives the storage path followed by "/abc.wav".
        return UnifiedConstants.Storage.INSTANCE.getPATH() + "/" + mSaveFileName + ".wav";
    }

    public final boolean isDefaultStatus() {
        return status == DEFAULT;
    }

    private final String getAudioFormat(AsrDynamicParam param) {
        // Only the exact type "ASR" gives "pcm"; any other type, including null, gives "mp3".
        return "ASR".equals(param.getRecognizeType()) ? "pcm" : "mp3";
    }

    /**
     * Closes the socket, stops the recorder and cancels the timer, which ends the 10 ms ticks; it
     * neither changes status nor posts to the handler.
     */
    private final void stopAsr() {
        transmitter.close();
        if (unifiedRecorder != null) {
            unifiedRecorder.stopRecord(true);
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    private final void handleError(UnifiedASRResponse resp, String content) {
        // Guarded by status so a session reports at most one failure; a server status of 500 gives
        // the message "Evaluation Error : 500".
        if (isDefaultStatus()) {
            changeStatus(ERROR);
            Context context = AppContext.getContext();
            String toastText = "";
            if (context != null) {
                String toast = context.getString(R.string.api_toast_evaluation_failed);
                if (toast != null) {
                    toastText = toast;
                }
            }
            SystemMsgService.displayMessage(toastText);
            if (callback != null) {
                callback.onError(new UnifiedASRError("Evaluation Error : " + resp.getStatus()));
            }
            ASRAmplitudeHelper.INSTANCE.reportSoeOnResultFailed(resp, content);
        }
    }

    /**
     * UnifiedWebSocketTransmitCallBack
     */
    @Override
    public void onError(UnifiedASRError error, String recognizeType) {
        LegacyLog.logWarning(UnifiedASR.Companion.getTAG(), "onError - " + error.getMessage());

        // Only the first error of a session reaches the callback, toast and report, but the
        // recorder, timer and message 5 below are handled for every error.
        if (isDefaultStatus()) {
            changeStatus(ERROR);
            if (callback != null) {
                callback.onError(error);
            }
            Context context = AppContext.getContext();
            String toastText = "";
            if (context != null) {
                String toast = context.getString(R.string.api_toast_evaluation_failed);
                if (toast != null) {
                    toastText = toast;
                }
            }
            SystemMsgService.displayMessage(toastText);
            ASRAmplitudeHelper.INSTANCE.reportUnifiedAsrOnError(error.getMessage());
        }
        if (unifiedRecorder != null) {
            unifiedRecorder.stopRecord(true);
        }
        if (timer != null) {
            timer.cancel();
        }
        if (recordHandler != null) {
            recordHandler.sendEmptyMessage(5);
        }
    }

    @Override
    public void onSuccess(String content, UnifiedASRResponse resp, String recognizeType) {
        // Reply types are matched as exact, case-sensitive strings.
        switch (resp.getMsgType()) {
            case UnifiedASRResponse.MSG_AUTH:
                if (recordHandler != null) {
                    // Any Auth reply, success or not, cancels the auth timeout armed in startASR.
                    recordHandler.removeMessages(6);
                }

                if (UnifiedASRResponse.STATUS_SUCCESS == resp.getStatus()) {
                    // 开始消息超时
                    if (recordHandler != null) {
                        // Message 7 is the start timeout, removed when a Start reply arrives.
                        recordHandler.sendEmptyMessageDelayed(7, 5000L);
                    }
                    ASRAmplitudeHelper.INSTANCE.reportSoeStartAuth(resp.getSessionId());
                    transmitter.transmitStartMessage();
                } else {
                    handleError(resp, content);
                    stopAsr();
                }
                ASRAmplitudeHelper.INSTANCE.reportUnifiedAsrMsgAuth(resp.getStatus());
                break;

            case UnifiedASRResponse.MSG_START:
                if (recordHandler != null) {
                    recordHandler.removeMessages(7);
                }

                if (UnifiedASRResponse.STATUS_SUCCESS == resp.getStatus()) {
                    if (timer != null) {
                        // Message 2 is posted at once and then every 10 ms until the timer is
                        // cancelled by stopAsr, onError, release or a new session.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if (recordHandler != null) {
                                    recordHandler.sendEmptyMessage(2);
                                }
                            }
                        }, 0L, 10L);
                    }
                    if (recordHandler != null) {
                        // Message 9 is posted only after a successful Start.
                        recordHandler.sendEmptyMessage(9);
                    }
                    ASRAmplitudeHelper.INSTANCE.reportSoeConnectOnStart(resp.getSessionId());
                } else {
                    handleError(resp, content);
                    stopAsr();
                    if (recordHandler != null) {
                        recordHandler.sendEmptyMessage(5);
                    }
                }
                ASRAmplitudeHelper.INSTANCE.reportUnifiedAsrMsgStart(resp.getStatus());
                break;

            case UnifiedASRResponse.MSG_RECOGNIZE:
                // Flag 1 marks the final result; any other flag is a partial result, sent with
                // isStream true and without a status check.
                if (resp.getFlag() == 1) {
                    if (isDefaultStatus()) {
                        changeStatus(SUCCESS);
                        if (callback != null) {
                            callback.onSuccess(false, content, getWavePath(), recognizeType, resp.getSessionId());
                        }
                        if (recordHandler != null) {
                            // Message 8 is removed on the final result and on a server Error
                            // reply.
                            recordHandler.removeMessages(8);
                        }
                        ASRAmplitudeHelper.INSTANCE.reportSoeOnResult(resp, content);
                    }
                    // Runs even when status is already set, so a late final reply still stops the
                    // session.
                    stopAsr();
                } else {
                    if (callback != null) {
                        callback.onSuccess(true, content, getWavePath(), recognizeType, resp.getSessionId());
                    }
                    LegacyLog.logWarning(UnifiedASR.Companion.getTAG(), "Soe_On_Result>>traceid:" + resp.getSessionId() + ",Type:Stream,Content:" + content);
                }
                ASRAmplitudeHelper.INSTANCE.reportUnifiedAsrMsgRecognize(resp.getStatus(), resp.getFlag());
                break;

            case UnifiedASRResponse.MSG_ERROR:
                handleError(resp, content);
                stopAsr();
                if (recordHandler != null) {
                    recordHandler.removeMessages(8);
                }
                break;
            // Any other message type is ignored.
            default:
                break;
        }
    }

    /**
     * source and deviceNo default to empty strings and callback to null; with a null callback
     * every report is skipped by the null checks.
     */
    public static final class Builder {
        private UnifiedASRCallBack callback;
        private String source = "";
        private String deviceNo = "";

        /**
         * Each build starts a new HandlerThread, so each built instance needs release to quit it.
         */
        public final UnifiedASR build() {
            return new UnifiedASR(this);
        }

        public final Builder callback(UnifiedASRCallBack callback) {
            this.callback = callback;
            return this;
        }

        public final Builder deviceNo(String deviceNo) {
            this.deviceNo = deviceNo;
            return this;
        }

        public final UnifiedASRCallBack getCallback$lib_soe_release() {
            return callback;
        }

        public final String getDeviceNo$lib_soe_release() {
            return deviceNo;
        }

        public final String getSource$lib_soe_release() {
            return source;
        }

        public final void setCallback$lib_soe_release(UnifiedASRCallBack callback) {
            this.callback = callback;
        }

        public final void setDeviceNo$lib_soe_release(String deviceNo) {
            this.deviceNo = deviceNo;
        }

        public final void setSource$lib_soe_release(String source) {
            this.source = source;
        }

        public final Builder source(String source) {
            this.source = source;
            return this;
        }
    }
}
