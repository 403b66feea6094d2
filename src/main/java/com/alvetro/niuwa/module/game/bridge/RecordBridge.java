/*
 * Connects a Cocos game's record requests to a native speech recognizer and sends the recognizer's
 * events back to the game's JavaScript. onInit builds the UnifiedASR with this object as its
 * callback, call routes the start and stop actions to it, and onDestroy releases it, so a start or
 * stop that arrives before onInit does nothing. Start first checks the microphone permission. When
 * the permission is missing, it shows a tip and reports an error instead of recording. Decibel
 * readings go to the voice channel, results and errors go to record onResult, and the finished
 * file path goes to the pending call's callback id.
 */
package com.alvetro.niuwa.module.game.bridge;

import android.util.Log;

import com.alvetro.game.R;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.AsrDynamicParam;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.asr.ASRAmplitudeHelper;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.asr.UnifiedASR;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.asr.UnifiedASRCallBack;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.asr.UnifiedASRError;
import com.alvetro.niuwa.services.SystemMsgService;
import com.bravomex.bridge.BasePlugin;
import com.bravomex.bridge.context.CocosBridgeContext;
import com.bravomex.bridge.context.IBridgeContext;
import com.yanzhenjie.permission.AndPermission;

import app.core.util.common.DeviceInfo;
import app.login.AccountManager;
import app.log.compat.LegacyLog;

import org.json.JSONException;
import org.json.JSONObject;

public final class RecordBridge extends BasePlugin implements UnifiedASRCallBack {

    public static final String TAG = "RecordBridge";
    public static final String START = "start";
    public static final String STOP = "stop";


    public static final Companion Companion = new Companion();
    /**
     * Overwritten on every start with the current time in milliseconds and given to the recognizer
     * as the save file name; it is separate from the game's own sessionId parameter.
     */
    private String sessionId;




    /**
     * Created in onInit and released in onDestroy; start and stop check it for null and skip the
     * recognizer when it is absent.
     */
    private UnifiedASR unifiedASR;

    /**
     * Reads the login token again on every start, so each recording uses the account's current
     * authorization.
     */
    private String getAuthorization() {
        String auth = AccountManager.getInstance().getAuth();
        return auth;
    }

    /**
     * Builds the recognizer request from the bridge call's parameters; missing keys become empty
     * strings or false through the opt getters. The local sessionId from the game names the
     * recognition session and the reports, while the field holds the file name. The permission
     * check is reported as passed here because call only reaches this method after the check
     * succeeds.
     */
    private void startRecord() {
        String recognizeType = getParam().optString("recognizeType");
        String subject = getParam().optString("subject");
        String refText = getParam().optString("reftext");
        boolean intermediateResult = getParam().optBoolean("intermediateResult");
        String sessionId = getParam().optString("sessionId");

        // the current timestamp is used as the name of the saved recording
        this.sessionId = String.valueOf(System.currentTimeMillis());
        Log.i(TAG, "startRecord:" + getParam());
        ASRAmplitudeHelper.reportSoePermissionsCheck(sessionId,true);

        ASRAmplitudeHelper.INSTANCE.reportRecordBridgeStartRecord(subject,recognizeType,sessionId,intermediateResult);

        AsrDynamicParam param = new AsrDynamicParam.Builder()
            .recognizeType(recognizeType)
            .sessionId(sessionId)
                .authorization(getAuthorization())
            .subject(subject)
            .saveFileName(this.sessionId)
            .refText(refText)
            .intermediateResult(intermediateResult)
            .build();
        if (unifiedASR != null) {
            unifiedASR.startASR(param);
        }
    }

    /**
     * Reports the stop and asks the recognizer to end the recording; nothing about the recording
     * is returned to the game from here.
     */
    private void stopRecord() {
            Log.i(TAG, "stopRecord:" + getParam());
        ASRAmplitudeHelper.INSTANCE.reportRecordBridgeStopRecord();

        if (unifiedASR != null) {
            unifiedASR.stopRecord();
        }
    }

    @Override
    public JSONObject call(CocosBridgeContext bridgeContext) throws JSONException {

        // Runs the action's side effect first and then always returns the base plugin's result, so
        // the return value does not carry the recording outcome; other actions go straight to the
        // base.
        String action = getAction();
        if (START.equals(action)) {
                // Recording starts only with a non-null bridge context whose Android context holds
                // RECORD_AUDIO.
                if (bridgeContext != null
                    && bridgeContext.getCtx() != null
                    && AndPermission.hasPermissions(bridgeContext != null ? bridgeContext.getCtx() : null, "android.permission.RECORD_AUDIO")){
                    startRecord();

                }else{
                    // Without a context, the tip and title stay empty, so the message and the
                    // error still go out with no text.
                    String tip = "";
                    String title = "";
                    if(bridgeContext != null && bridgeContext.getCtx() != null){
                        tip = bridgeContext.getCtx().getString(R.string.no_access_popup_desc_microphone);
                        title = bridgeContext.getCtx().getString(R.string.no_access_popup_title_microphone);
                    }
                    SystemMsgService.displayMessage(tip);
                    // The denial goes through the same onError path as recognizer failures, so the
                    // game receives it as a record onResult event with the title as its error.
                    onError(new UnifiedASRError(title));

                    //上报平台
                    ASRAmplitudeHelper.reportSoePermissionsCheck(getParam().optString("sessionId"),false);
                }
        } else if (STOP.equals(action)) {
                stopRecord();
        }
        return super.call(bridgeContext);
    }


    @Override
    public void onDecibelValue(double decibel) {
        // Sends each level reading to the game's voice decibel event as a db value; failures are
        // only logged, so an exception does not propagate back into the recognizer's callback.
        try{
            LegacyLog.logWarning(TAG, "onDecibelValue:" + decibel);
            JSONObject param = new JSONObject();
            param.put("db", decibel);
            callJsBridge("voice", "decibel", param);
        }catch (Exception e) {
            LegacyLog.logWarning(TAG, "onDecibelValue:Exception" + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unifiedASR != null) {
            unifiedASR.release();
        }
    }

    @Override
    public void onError(UnifiedASRError error) {
        try{
            JSONObject param = new JSONObject();
            String message = error.getMessage();
            // A null message is replaced with an empty string so the error key is still present in
            // the payload.
            if(message == null) {
                message = "";
            }
            param.put("error", message);
            callJsBridge("record", "onResult", param);

            LegacyLog.logWarning(TAG, "onError:" + error.getMessage());
            ASRAmplitudeHelper.INSTANCE.reportRecordBridgeOnError(error.getMessage());
        }catch (Exception e){
            LegacyLog.logWarning(TAG, "onError:Exception:" + e.getMessage());
            // Reporting again here keeps the error recorded even when building or sending the JS
            // event threw.
            ASRAmplitudeHelper.INSTANCE.reportRecordBridgeOnError(error.getMessage());
        }
    }

    @Override
    public void onInit(IBridgeContext bridgeContext) {
        super.onInit(bridgeContext);
        // The callback is this bridge, so all recognizer events land in this class's methods; the
        // device id is read once, at init.
        unifiedASR = new UnifiedASR.Builder()
            .source("jlgl")
            .deviceNo(DeviceInfo.getIdentifyId())
            .callback(this)
            .build();
    }


    @Override
    public void onRecordFinish(String wavePath, String sessionId) {
        try{
            LegacyLog.logWarning(TAG, "onRecordFinish:" + wavePath);
            JSONObject param = new JSONObject();
            // A null path is sent as an empty string; unlike the other events, this one answers
            // the pending call's callback id rather than a named channel.
            param.put("audioPath", wavePath == null ? "" : wavePath);
            callJsBridge(getCallbackId(), param);

            ASRAmplitudeHelper.INSTANCE.reportRecordBridgeOnRecordFinish(wavePath,sessionId);
        }catch (Exception e){
            LegacyLog.logWarning(TAG, "onRecordFinish:Exception:" + e.getMessage());
        }
    }

    @Override
    public void onSuccess(boolean suc, String msg, String recordFilePath, String recognizeType, String request) {
        try{
            LegacyLog.logWarning(TAG, "onSuccess:" + msg);
            // msg must be JSON object text; it is passed to the game unchanged as the onResult
            // payload.
            JSONObject result = new JSONObject(msg);

            callJsBridge("record", "onResult", result);

            ASRAmplitudeHelper.INSTANCE.reportRecordBridgeOnSuccess(request);
        }catch (Exception e){
            // When msg cannot be parsed or sending fails, the game still gets an onResult with an
            // empty object, and the exception message is reported as an error.
            JSONObject result = new JSONObject();

            LegacyLog.logWarning(TAG, "onSuccess:Exception:" + e.getMessage());
            callJsBridge("record", "onResult", result);
            ASRAmplitudeHelper.INSTANCE.reportRecordBridgeOnError(e.getMessage());
        }
    }

    /**
     * Has no members; its only instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }

}
