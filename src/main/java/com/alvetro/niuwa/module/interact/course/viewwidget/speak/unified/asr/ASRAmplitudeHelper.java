/*
 * A singleton that turns speech-recording and recognition events into analytics events through
 * Analytics.INSTANCE. Each report method builds a fresh HashMap of properties and passes it with a
 * fixed event name, or sends a bare event when there are none. Most nullable string arguments are
 * replaced with an empty string before being stored. The soe methods also write a warning through
 * LegacyLog. The class keeps no mutable state, so the methods can be called in any order.
 * getAvailableInternalMemorySize supplies the free-space figure that reportSoeRecordStart reports.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.asr;

import android.os.Environment;
import android.os.StatFs;

import app.log.compat.LegacyLog;

import java.io.File;
import java.util.HashMap;

import app.analytics.Analytics;

/**
 * 埋点上报帮助类
 */
public final class ASRAmplitudeHelper {
    /**
     * Log tag used only by the soe methods; the record-bridge and unified-interface reports send
     * events without logging.
     */
    private static final String TAG = "ASRAmplitudeHelper";

    // 录音桥接 
    // 开始录音
    private static final String Record_Bridge_Start_Record = "record_bridge_start_record";
    // 停止录音
    private static final String Record_Bridge_Stop_Record = "record_bridge_stop_record";
    // 录音成功事件
    private static final String Record_Bridge_On_Success = "record_bridge_on_success";
    // 录音失败事件
    private static final String Record_Bridge_On_Error = "record_bridge_on_error";
    // 录音结束(可获取到 session_id, 录音文件路径)
    private static final String Record_Bridge_On_Record_Finish = "record_bridge_on_record_finish";

    // 统一接口
    // 发送认证消息
    private static final String Unified_Asr_Msg_Auth = "unified_asr_msg_auth";
    // 发送开始消息
    private static final String Unified_Asr_Msg_Start = "unified_asr_msg_start";
    // 发送识别消息
    private static final String Unified_Asr_Msg_Recognize = "unified_asr_msg_recognize";
    // 出错
    private static final String Unified_Asr_Msg_On_Error = "unified_asr_msg_on_error";

    //soe接口
    private static final String Soe_Permissions_Check = "soe_permissions_check"; //soe 录音权限检查
    private static final String Soe_Start_Auth = "soe_start_auth"; //soe 开始鉴权
    private static final String Soe_Connect_On_Start = "soe_connect_on_start"; //soe 连接开始
    private static final String Soe_Record_Start = "soe_record_start"; //soe 开始录音
    private static final String Soe_Send_Coast = "soe_send_coast"; //soe 发送耗时
    private static final String Soe_Send_VOF = "soe_send_vof"; //soe 发送 VOF
    private static final String Soe_Start_Connect = "soe_start_connect"; //soe 开始连接服务器
    private static final String Soe_Connect_Timeout = "soe_connect_timeout"; //soe 连接超时
    private static final String Soe_Connect_Failed = "soe_connect_failed"; //soe 连接失败
    private static final String Soe_Connect_Success = "soe_connect_success"; //soe 连接成功
    private static final String Soe_On_Result = "soe_on_result"; //soe 结果反馈
    private static final String Soe_On_Result_Failed = "soe_on_result_failed"; //soe 结果反馈失败
    private static final String Soe_Close_Connect = "soe_close_connect"; //soe 关闭连接
    private static final String Soe_Record_Stop = "soe_record_stop"; //soe 停止录音

    // 科目
    private static final String SUBJECT = "subject";
    // ASR 识别类型
    private static final String RECOGNIZE_TYPE = "recognize_type";
    // 会话 session_id
    private static final String SESSION_ID = "session_id";
    // 录音文件路径
    private static final String RECORD_FILE_PATH = "record_file_path";
    // 是否中间结果
    private static final String INTERMEDIATE_RESULT = "intermediate_result";

    /**
     * Eagerly created single instance; every method except reportSoePermissionsCheck is reached
     * through it.
     */
    public static final ASRAmplitudeHelper INSTANCE = new ASRAmplitudeHelper();

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private ASRAmplitudeHelper() {
    }

    public final void reportRecordBridgeStartRecord(String subject, String recognizeType, String sessionId, Boolean intermediateResult) {
        HashMap<String, Object> prop = new HashMap();
        prop.put(SUBJECT, subject == null ? "" : subject);
        prop.put(RECOGNIZE_TYPE, recognizeType == null ? "" : recognizeType);
        prop.put(SESSION_ID, sessionId == null ? "" : sessionId);
        // A null Boolean is reported as false, so the event always carries all four properties.
        prop.put(INTERMEDIATE_RESULT, intermediateResult == null ? false : intermediateResult);

        Analytics.INSTANCE.trackWithProperties(Record_Bridge_Start_Record, prop);
    }

    public final void reportRecordBridgeStopRecord() {
        // Sends the event name alone, with no property map.
        Analytics.INSTANCE.trackSimpleEvent(Record_Bridge_Stop_Record);
    }

    public final void reportRecordBridgeOnSuccess(String sessionId) {
        HashMap<String, Object> prop = new HashMap();
        prop.put(SESSION_ID, sessionId == null ? "" : sessionId);
        Analytics.INSTANCE.trackWithProperties(Record_Bridge_On_Success, prop);
    }

    public final void reportRecordBridgeOnError(String message) {
        HashMap<String, Object> prop = new HashMap();
        // The key is a literal here, not one of the constants above; reportUnifiedAsrOnError uses
        // the same key.
        prop.put("message", message == null ? "" : message);
        Analytics.INSTANCE.trackWithProperties(Record_Bridge_On_Error, prop);
    }

    public final void reportRecordBridgeOnRecordFinish(String filePath, String sessionId) {
        HashMap<String, Object> prop = new HashMap();
        prop.put(RECORD_FILE_PATH, filePath == null ? "" : filePath);
        prop.put(SESSION_ID, sessionId == null ? "" : sessionId);
        Analytics.INSTANCE.trackWithProperties(Record_Bridge_On_Record_Finish, prop);
    }

    public final void reportUnifiedAsrMsgAuth(int status) {
        HashMap<String, Object> prop = new HashMap();
        // The int is autoboxed to an Integer in the map.
        prop.put("status", status);
        Analytics.INSTANCE.trackWithProperties(Unified_Asr_Msg_Auth, prop);
    }

    public final void reportUnifiedAsrMsgStart(int status) {
        HashMap<String, Object> prop = new HashMap();
        prop.put("status", status);
        Analytics.INSTANCE.trackWithProperties(Unified_Asr_Msg_Start, prop);
    }

    public final void reportUnifiedAsrMsgRecognize(int status, Integer flag) {
        HashMap<String, Object> prop = new HashMap();
        prop.put("status", status);
        // A null flag leaves the key out entirely rather than defaulting it, so this event carries
        // one or two properties.
        if (flag != null) {
            prop.put("flag", flag);
        }
        Analytics.INSTANCE.trackWithProperties(Unified_Asr_Msg_Recognize, prop);
    }

    public final void reportUnifiedAsrOnError(String message) {
        HashMap<String, Object> prop = new HashMap();
        prop.put("message", message == null ? "" : message);
        Analytics.INSTANCE.trackWithProperties(Unified_Asr_Msg_On_Error, prop);
    }


    /**
     * Declared static, unlike its siblings, so it is called on the class rather than on INSTANCE.
     */
    public static final void reportSoePermissionsCheck(String traceid, boolean state) {
        HashMap<String, Object> prop = new HashMap();
        prop.put("trace_id", traceid != null ? traceid : "");
        prop.put("state", state);
        Analytics.INSTANCE.trackWithProperties(Soe_Permissions_Check, prop);

        // The log formats the raw traceid, so a null prints as "null" even though the event stored
        // an empty string.
        LegacyLog.logWarning(TAG, String.format("Soe_Permissions_Check>>traceid:%s state:%s", traceid, String.valueOf(state)));
    }

    public final void reportSoeStartAuth(String traceid) {
        HashMap<String, Object> prop = new HashMap();
        prop.put("trace_id", traceid != null ? traceid : "");
        Analytics.INSTANCE.trackWithProperties(Soe_Start_Auth, prop);
        LegacyLog.logWarning(TAG, String.format("Soe_Start_Auth>>traceid:%s", traceid));
    }

    public final void reportSoeConnectOnStart(String traceid) {
        HashMap<String, Object> prop = new HashMap();
        prop.put("trace_id", traceid != null ? traceid : "");
        Analytics.INSTANCE.trackWithProperties(Soe_Connect_On_Start, prop);
        LegacyLog.logWarning(TAG, String.format("Soe_Connect_On_Start>>traceid:%s", traceid));

    }

    public final void reportSoeRecordStart(String traceid) {
        // Free bytes on the data partition, converted to a double so the division below keeps
        // fractions.
        double availableInternalMemorySize = ASRAmplitudeHelper.INSTANCE.getAvailableInternalMemorySize();
        double size = 1024.0 * 1024.0;

        // Bytes to MiB; for example, 2147483648 free bytes gives 2147483648 / 1048576 = 2048.0.
        double space = availableInternalMemorySize / size;
        HashMap<String, Object> prop = new HashMap();
        prop.put("space", space);
        prop.put("trace_id", traceid != null ? traceid : "");
        Analytics.INSTANCE.trackWithProperties(Soe_Record_Start, prop);

        // The double prints through %s, so the example above logs as "2048.0M".
        LegacyLog.logWarning(TAG, String.format("Soe_Record_Start>>space:%sM", space));
    }

    public final void reportSoeSendCoast(String traceid, long duration) {
        HashMap<String, Object> prop = new HashMap();
        prop.put("trace_id", traceid != null ? traceid : "");
        // Zero and negative durations are reported as 0. That 0 is boxed as an Integer, while a
        // positive value stays a Long.
        if (duration > 0) {
            prop.put("duration", duration);
        } else {
            prop.put("duration", 0);
        }
        Analytics.INSTANCE.trackWithProperties(Soe_Send_Coast, prop);

        // The log shows the duration as passed in, so a value of -5 logs as -5 while the event
        // carries 0.
        LegacyLog.logWarning(TAG, String.format("Soe_Send_Coast>>traceid:%s duration:%s", traceid, duration));
    }

    public final void reportSoeStartConnect(String traceid) {
        HashMap<String, Object> prop = new HashMap();
        prop.put("trace_id", traceid != null ? traceid : "");
        Analytics.INSTANCE.trackWithProperties(Soe_Start_Connect, prop);

        LegacyLog.logWarning(TAG, String.format("Soe_Start_Connect>>traceid:%s", traceid));
    }

    public final void reportSoeSendVOF(String traceid) {
        HashMap<String, Object> prop = new HashMap();
        prop.put("trace_id", traceid != null ? traceid : "");
        Analytics.INSTANCE.trackWithProperties(Soe_Send_VOF, prop);

        LegacyLog.logWarning(TAG, String.format("Soe_Send_VOF>>traceid:%s", traceid));
    }

    public final void reportSoeConnecTimeout(String traceid, String Stage) {
        HashMap<String, Object> prop = new HashMap();
        prop.put("trace_id", traceid != null ? traceid : "");
        prop.put("stage", Stage != null ? Stage : "");
        Analytics.INSTANCE.trackWithProperties(Soe_Connect_Timeout, prop);
        // String concatenation prints null arguments as "null", while the event holds empty
        // strings for them.
        LegacyLog.logWarning(TAG, "Soe_Connect_Timeout>>traceid:" + traceid + " Stage:" + Stage);
    }

    public final void reportSoeConnectFailed(String msg, String traceid) {
        HashMap<String, Object> prop = new HashMap();
        // The message is stored as given, without the empty-string default used for trace_id.
        prop.put("msg", msg);
        prop.put("trace_id", traceid != null ? traceid : "");
        Analytics.INSTANCE.trackWithProperties(Soe_Connect_Failed, prop);
        LegacyLog.logWarning(TAG, "Soe_Connect_Failed>>msg:" + msg + " traceid:" + traceid);

    }

    public final void reportSoeConnectSuccess(String traceid) {
        HashMap<String, Object> prop = new HashMap();
        prop.put("trace_id", traceid != null ? traceid : "");
        Analytics.INSTANCE.trackWithProperties(Soe_Connect_Success, prop);
        LegacyLog.logWarning(TAG, String.format("Soe_Connect_Success>>traceid:%s", traceid));

    }

    /**
     * resp is dereferenced, so it must not be null. The event's trace_id comes from the response's
     * session id, and the traceid argument is used only in the log line.
     */
    public final void reportSoeOnResult(UnifiedASRResponse resp, String traceid) {
        HashMap<String, Object> prop = new HashMap();
        prop.put("trace_id", resp.getSessionId());
        Analytics.INSTANCE.trackWithProperties(Soe_On_Result, prop);
        LegacyLog.logWarning(TAG, String.format("Soe_On_Result:%s", traceid));

    }

    /**
     * 结果反馈失败上报
     */
    public final void reportSoeOnResultFailed(UnifiedASRResponse resp, String traceid) {
        // As in reportSoeOnResult, trace_id is the response's session id, and resp must not be
        // null. The four response fields are stored without null defaults.
        HashMap<String, Object> prop = new HashMap();
        prop.put("trace_id", resp.getSessionId());
        prop.put("status", resp.getStatus());
        prop.put("task_id", resp.getTaskId());
        prop.put("msg_type", resp.getMsgType());
        Analytics.INSTANCE.trackWithProperties(Soe_On_Result_Failed, prop);
        LegacyLog.logWarning(TAG, String.format("Soe_On_Result_Failed:%s", traceid));
    }

    public final void reportSoeCloseConnect(String traceid) {
        HashMap<String, Object> prop = new HashMap();
        prop.put("trace_id", traceid != null ? traceid : "");
        Analytics.INSTANCE.trackWithProperties(Soe_Close_Connect, prop);
        // The event and the log carry the same trace id, apart from null handling.
        LegacyLog.logWarning(TAG, String.format("Soe_Close_Connect>>traceid:%s", traceid));
    }

    public final void reportSoeRecodeStop(String traceid) {
        HashMap<String, Object> prop = new HashMap();
        prop.put("trace_id", traceid != null ? traceid : "");
        // This method sends the Soe_Record_Stop event.
        Analytics.INSTANCE.trackWithProperties(Soe_Record_Stop, prop);
        LegacyLog.logWarning(TAG, String.format("Soe_Record_Stop>>traceid:%s", traceid));
    }

    /**
     * 内部存储可用空间大小(字节)
     */
    public final long getAvailableInternalMemorySize() {
        // The data directory is the partition holding app-private storage, so the figure reflects
        // space for writing files there.
        File path = Environment.getDataDirectory();

        // A StatFs is built on each call, so the figure is current at call time.
        StatFs fs = new StatFs(path.getPath());
        long blockSize = fs.getBlockSizeLong();
        long availableBlocks = fs.getAvailableBlocksLong();
        // Free bytes are the block size times the blocks available to the app. For example, 4096 *
        // 500000 = 2048000000 bytes; the product is computed in long arithmetic.
        return blockSize * availableBlocks;
    }
}
