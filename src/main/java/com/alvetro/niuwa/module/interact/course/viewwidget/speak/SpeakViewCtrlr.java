/*
 * Controls one speaking-exercise widget. startRecord sends the first item's sentence, or its
 * pronunciation when the sentence is empty, to AISOEHelper for scoring. Recognizer results reach
 * onSuccess and are queued as strings on mEvaHandler. processEvaSuccessResult parses such strings
 * and either updates the volume icon or turns the score into a jump id reported to
 * InteractListener. A finished recording path goes to CdnDownloader, and onSucceed(String) reports
 * the returned string with the last score. The shared flags isFocused and isDetached silence late
 * results, and setFolderName must come before startRecord, which reads the folder name.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvetro.common.router.PreDownloadService;
import com.alvetro.niuwa.logic.network.http.entity.InteractSpeakItem;
import com.alvetro.niuwa.logic.network.http.entity.SpeakWidget;
import com.alvetro.niuwa.logic.network.json.Pronunciation;
import com.alvetro.niuwa.logic.network.json.RecordTemplete;
import com.alvetro.niuwa.module.game.AISOEHelper;
import com.alvetro.niuwa.module.game.ExposeCallBack;
import com.alvetro.niuwa.module.interact.course.viewwidget.InteractListener;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.asr.UnifiedASRError;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.asr.UnifiedASRResponse;
import com.alvetro.niuwa.services.SystemMsgService;
import com.alvetro.soe.R;

import app.core.AppContext;
import app.core.util.common.FileUtil;
import app.network2.CdnDownloader;
import app.network2.GsonUtils;
import app.log.compat.LegacyLog;
import app.sound.SoundPlayer;
import app.base.common.util.dialog.ErrorDialog;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;

public class SpeakViewCtrlr implements CdnDownloader.DownloadCallback, ExposeCallBack, EvaProcessResult {

    public static final String TAG = "SpeakViewCtrlr";
    private Context mContext;
    private ISpeakView mSpeakView;
    private PreDownloadService mPreDownloadService;
    private EvaCommonHandler mEvaHandler;
    private InteractListener mInteractListener;
    private String mFolderName;
    private boolean timeOut = false;
    private boolean stopped = false;
    /**
     * Last score passed through checkResultList; onSucceed sends it truncated to int. It keeps its
     * previous value when the result map is null.
     */
    private float mTotalScore;
    private SpeakWidget mSpeakWidget;
    /**
     * Maps score-band keys "0" to "4", as read by getJumpIdByScore, to jump ids. When it is null,
     * every score is reported as -1 with "default".
     */
    private HashMap<String, String> mPossibleResultMap;
    private ArrayList<InteractSpeakItem> mItems;
    public boolean isDetached = false;
    private SoundPlayer mSoundPoolWrapper;
    private final int mTappingSoundId;
    private String mRecSentence;
    private Pronunciation mPronunciation;
    /**
     * Cleared when the window loses focus; while false, processEvaSuccessResult discards every
     * result, volume updates included.
     */
    private boolean isFocused = true;
    private int mResultCount;

    /**
     * Requires widget.items to hold at least one item, because the first item's content and
     * pronunciation are the reference that startRecord uses; an empty list throws here.
     */
    public SpeakViewCtrlr(Context context, ISpeakView speakView, SpeakWidget widget) {
        mContext = context;
        mSpeakView = speakView;
        mSpeakWidget = widget;
        AISOEHelper.INSTANCE.initAISOE(this);
        mResultCount = mSpeakWidget.resultCount;
        mPossibleResultMap = mSpeakWidget.resultMapping;
        mItems = mSpeakWidget.items;
        mRecSentence = mItems.get(0).content;
        mPronunciation = mItems.get(0).pronunciation;
        mSoundPoolWrapper = new SoundPlayer(mContext);
        mTappingSoundId = mSoundPoolWrapper.loadSound(R.raw.tapping);
        mEvaHandler = new EvaCommonHandler(this);
        // ARouter注入
        Object service = ARouter.getInstance().build("/game/pre_download_service").navigation();
        // mPreDownloadService stays null when the route yields no PreDownloadService;
        // onRecordFinish checks for that.
        if (service instanceof PreDownloadService) {
            mPreDownloadService = (PreDownloadService) service;
        }
    }

    /**
     * @param totalScore 总分数
     */
    private void checkResultList(float totalScore) {
        // Without a result map no score is stored or mapped: the listener gets -1 and "default".
        if (mPossibleResultMap == null) {
            if (mInteractListener != null) {
                mInteractListener.onScoreAnswer(-1, "default");
            }
            return;
        }
        mTotalScore = totalScore;
        // Example: 85.4 falls in the 80 to 90 band, key "3". A missing key gives null, which is
        // reported as "default", and the cast below truncates 85.4 to 85.
        String jumpId = getJumpIdByScore(mTotalScore);
        LegacyLog.logWarning(TAG, "evaluatorResult, mTotalScore = %f", mTotalScore);
        if (mInteractListener != null) {
            mInteractListener.onScoreAnswer((int) mTotalScore, TextUtils.isEmpty(jumpId) ? "default" : jumpId);
        }
    }

    private void doUploadAudio(String filePath) {
        // Passes the recording path and a fixed 5 to CdnDownloader with this controller as
        // callback; only onSucceed(String) acts on the outcome, while failures and progress are
        // ignored.
        new CdnDownloader(AppContext.getContext()).downloadFile(5, filePath, SpeakViewCtrlr.this);
    }

    @Override
    public void onSucceed(String result, CdnDownloader.DownloadTask task) {
    }

    @Override
    public void onSucceed(String result) {
        if (mInteractListener != null && mSpeakWidget != null) {
            mInteractListener.reportInteractScoreToServer(mSpeakWidget.widgetType, mSpeakWidget.id, result, "" + (int) mTotalScore);
        }
    }

    @Override
    public void onFailed(int errId, String error, String errorMsg) {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onRecordFinish(String recordPath) {
        // Only a non-empty, readable recording is transferred, and any pre-download is stopped
        // before the transfer starts.
        if (recordPath != null && !recordPath.isEmpty() && FileUtil.isReadable(recordPath)) {
            if (mPreDownloadService != null) {
                mPreDownloadService.stopPreDownload();
            }
            doUploadAudio(recordPath);
        }
    }

    @Override
    public void onSuccess(boolean stop, String recognizeResult, String skillId, String pageId) {
        Pair<String, UnifiedASRResponse> pair = AISOEHelper.INSTANCE.convertToRecordTemplete(recognizeResult);
        // Once detached, results are dropped so that no score reaches a detached widget. Otherwise
        // the first element of the converted pair is queued, and onWindowChanged can clear that
        // queue.
        if (isDetached) {
            return;
        }
        Message msg = mEvaHandler.obtainMessage(65536);
        msg.obj = pair.getFirst();
        mEvaHandler.sendMessage(msg);
    }

    @Override
    public boolean isEvaActivityFinish() {
        // A context that is not a FragmentActivity is treated as finished.
        if (mContext instanceof FragmentActivity) {
            return ((FragmentActivity) mContext).isFinishing();
        }
        return true;
    }

    @Override
    public void processEvaSuccessResult(String evaResult) {
        FragmentActivity activity = (FragmentActivity) mContext;
        // Results that arrive after focus loss are ignored; onWindowChanged also clears the ones
        // still queued.
        if (isFocused == false) {
            return;
        }
        final RecordTemplete recordTemplete = GsonUtils.fromJsonString(evaResult, RecordTemplete.class);
        LegacyLog.logDebug(TAG, "result-->" + evaResult);
        // Volume callbacks only move the volume icon and never produce a score.
        if (recordTemplete.isVolumeCallBack()) {
            if (mSpeakView != null) {
                mSpeakView.changeVolumeIcon(recordTemplete.sound_intensity);
            }
            return;
        }
        if (!recordTemplete.isErrorResult()) {
            // processScore turns the engine's overall value into the integer score that selects
            // the jump id.
            int processScore = recordTemplete.processScore(recordTemplete.result.overall);
            LegacyLog.logDebug(TAG, "result,result:%s,score:%s", evaResult, processScore);
            checkResultList(processScore);
        } else {
            LegacyLog.logDebug(TAG, "result,error-->" + recordTemplete.errId);
            // Every error ends with a score of 0, which maps to key "0", so the listener still
            // gets an answer. A duration over the limit shows ErrorDialog; any other error shows
            // its message only when that message is non-empty.
            if (VoiceEvaluationWrapper.ERROR_ID_DURATION_OVER_LIMIT.equals(recordTemplete.errId)) {
                ErrorDialog.create(activity.getSupportFragmentManager()).show(activity.getSupportFragmentManager());
            } else if (!TextUtils.isEmpty(recordTemplete.error)) {
                SystemMsgService.displayMessage(recordTemplete.error);
            }
            checkResultList(0);
        }
    }

    @Override
    public void onSOEAutoStop(String recResult) {
    }

    @Override
    public void onError(UnifiedASRError error) {
    }

    @Override
    public void processEvaErrorResult(String evaResult) {
    }

    @Override
    public void onSOEDbLow() {
    }

    @Override
    public void onDecibelValue(double decibelValue) {
    }

    public boolean hasStopped() {
        return stopped;
    }

    public boolean isTimeOut() {
        return timeOut;
    }

    public void onDetach() {
        LegacyLog.logDebug(TAG, "[onDetach]");
        // Set before stopping so that any result still arriving through onSuccess is dropped.
        isDetached = true;
        stopSpeakRecord();
    }

    public void onWindowChanged(boolean focus) {
        // Pending queued results are dropped on every focus change, whether focus is gained or
        // lost.
        mEvaHandler.removeCallbacksAndMessages(null);
        this.isFocused = focus;
        // Losing focus stops recording and clears the listener's show-speak flag; regaining focus
        // does not restart recording.
        if (!focus) {
            LegacyLog.logDebug(TAG, "Focused ==> stopEvaluation");
            stopSpeakRecord();
            if (mInteractListener != null) {
                mInteractListener.resetShowSpeakFlag(false);
            }
        }
    }

    public void playTapingMusic() {
        if (mSoundPoolWrapper != null) {
            mSoundPoolWrapper.playSound(mTappingSoundId);
        }
    }

    public void releaseMediaPlayer() {
        if (mSoundPoolWrapper != null) {
            mSoundPoolWrapper.release();
        }
    }

    public void setFolderName(String folderName) {
        mFolderName = folderName;
    }

    public void setInteractListener(InteractListener interactListener) {
        mInteractListener = interactListener;
    }

    /**
     * 开始录制.
     */
    public void startRecord() {
        LegacyLog.logDebug(TAG, "[startDetect]");
        // A non-empty sentence is scored as a word or as a sentence, depending on isRefTextWord.
        // An empty one falls back to phoneme scoring of the item's pronunciation with empty text.
        if (!TextUtils.isEmpty(mRecSentence)) {
            AISOEHelper.INSTANCE.startASC(AISOEHelper.isRefTextWord(mRecSentence) ? "WORD.SCORE" : "SENT.SCORE",
                    "en", mRecSentence, mFolderName);
        } else {
            AISOEHelper.INSTANCE.startASC("PHONEME.SCORE", "en", AISOEHelper.getRefText("", mPronunciation), mFolderName);
        }
        // Reset after starting, so a new attempt clears what a timeout or stop left behind.
        timeOut = false;
        stopped = false;
    }

    private void stopSpeakRecord() {
        // Stops the engine only while it records, so repeated stops leave the engine untouched;
        // the volume icon goes back to 0 either way.
        if (AISOEHelper.INSTANCE.isRecording()) {
            AISOEHelper.INSTANCE.stopRecord();
        }
        if (mSpeakView != null) {
            mSpeakView.changeVolumeIcon(0);
        }
    }

    /**
     * 录音时间超过最大值时停止录音
     */
    public void stopRecordWhenTimeout() {
        // Unlike stopRecord, marks timeOut and does not call onStopInteract.
        timeOut = true;
        stopSpeakRecord();
        stopped = true;
        if (mInteractListener != null) {
            mInteractListener.resetShowSpeakFlag(false);
        }
    }

    public void stopRecord() {
        LegacyLog.logDebug(TAG, "[stopEvaluation]");
        stopSpeakRecord();
        // timeOut is left as it is here; only startRecord clears it.
        stopped = true;
        if (mInteractListener != null) {
            mInteractListener.onStopInteract();
            mInteractListener.resetShowSpeakFlag(false);
        }
    }

    private String getJumpIdByScore(float score) {
        try {
            if (mPossibleResultMap == null) {
                return "";
            }
            // Bands are half-open: 59.9 gives "0", 60 gives "1", 89.9 gives "3", and 90 or above
            // gives "4". NaN fails every comparison and also lands in "4". A missing key yields
            // null and any exception yields "", and checkResultList reports both as "default".
            if (score < 60) {
                return mPossibleResultMap.get("0");
            } else if (score >= 60 && score < 70) {
                return mPossibleResultMap.get("1");
            } else if (score >= 70 && score < 80) {
                return mPossibleResultMap.get("2");
            } else if (score >= 80 && score < 90) {
                return mPossibleResultMap.get("3");
            } else {
                return mPossibleResultMap.get("4");
            }
        } catch (Exception e) {
            LegacyLog.logInfo(TAG, e.toString());
        }
        return "";
    }
}
