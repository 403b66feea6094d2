/*
 * Wraps one audio player for the game screen and reports the end of each playback back to the
 * activity. startRecord and startRecordForAI set playAI before starting. A later completion or
 * error then goes through one shared handler, which calls either the AI callback or the plain
 * callback on the activity. Pausing sets audioResume only when audio was actually playing, so
 * resumePlayRecord resumes only a pause made here.
 */
package com.alvetro.niuwa.module.game;

import app.log.compat.LegacyLog;

import com.alvetro.niuwa.module.mediaplayer.NativeGameSimpleMediaplayer;
import com.alvetro.niuwa.module.mediaplayer.SimpleMediaPlayer;

/**
 * 游戏播放器，播放语音等与  Native相关的辅助类
 */

public class NativeGamePresenter implements SimpleMediaPlayer.OnCompleteListener, SimpleMediaPlayer.OnErrorListener {
    private static final String TAG = "NativeGamePresenter";
    /**
     * Set by the most recent start call; it chooses which activity callback receives a finished or
     * failed playback.
     */
    private boolean playAI;
    private NativeGameActivity mContext; //context
    private NativeGameSimpleMediaplayer mAudioPlayer;
    /**
     * True only between a pause made here and the next resume, so resume never restarts an idle
     * player.
     */
    private boolean audioResume;

    public NativeGamePresenter(NativeGameActivity context) {
        mContext = context;
        mAudioPlayer=new NativeGameSimpleMediaplayer();
        // Registers this presenter as both the completion listener and the error listener; the
        // first listener slot is left null.
        mAudioPlayer.setMediaPlayerListener(null, this,this);
    }

    @Override
    public void onComplete() {
        LegacyLog.logDebug(TAG, "play record [onComplete]");
        if (playAI) {
            mContext.onPlayRecordCompleteForAI();
        } else {
            mContext.onPlayRecordComplete();
        }
    }

    @Override
    public void onError(int i) {
        LegacyLog.logDebug(TAG, "play record [onComplete]");
        // An error takes the same route as completion, so the activity gets the same callback in
        // either case.
        if (playAI) {
            mContext.onPlayRecordCompleteForAI();
        } else {
            mContext.onPlayRecordComplete();
        }
    }

    public void pausePlayRecord() {//暂停播放录音文件
        if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
            mAudioPlayer.pause();
            // Remembers that this class paused the player, which lets resumePlayRecord act later.
            audioResume = true;
        }
    }
    public void resumePlayRecord() {//恢复播放 录音文件
        if (mAudioPlayer != null && audioResume) {
            audioResume = false;
            mAudioPlayer.resume();
        }
    }
    public void startRecord(String url) {//播放录音文件
        LegacyLog.logDebug(TAG, "[startDetect],url:%s", url);
        // Set before starting so that the later completion or error callback is routed to
        // onPlayRecordComplete.
        playAI=false;
        if (mAudioPlayer != null) {
            mAudioPlayer.start(url);
        }
    }

    public void startRecordForAI(String url) {//播放录音文件
        playAI=true;
        if (mAudioPlayer != null) {
            mAudioPlayer.start(url);
        }
    }

    public void stopPlayRecord() {
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }
}
