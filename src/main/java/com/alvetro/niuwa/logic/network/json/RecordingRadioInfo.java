/*
 * Gathers an answer's audio URL, content and judge result, which arrive through three separate
 * setter calls, and sends them as one analytics event. Each setter stores its value, raises its
 * own flag and calls report, so the setters may come in any order and the last one to arrive sends
 * the event.
 */
package com.alvetro.niuwa.logic.network.json;

import android.text.TextUtils;

import app.analytics.Analytics;
import java.util.HashMap;

public class RecordingRadioInfo {

    private String source;

    private String sectionId;

    private String audioUrl;
    private String content;
    private String judgeResult;
    private boolean urlComplete;
    private boolean resultComplete;
    private boolean judgeResultComplete;

    public RecordingRadioInfo(String source) {
        this.source = source;
    }

    public RecordingRadioInfo(String source, String sectionId) {
        this.source = source;
        this.sectionId = sectionId;
    }

    /**
     * Does nothing until all three flags are true. After that, every further setter call sends the
     * event again with the current values.
     */
    public void report () {
        if (urlComplete && resultComplete && judgeResultComplete) {
            HashMap reportData = new HashMap<>();
            reportData.put( "AnswerContent", content );
            reportData.put( "AudioURL", audioUrl );
            reportData.put( "Source", source );
            // A null judge result still counts as complete, but ApiRet is then left out of the
            // map.
            if (judgeResult != null) {
                reportData.put("ApiRet", judgeResult);
            }
            // A null or empty section id, as left by the one-argument constructor, is reported as
            // NA.
            reportData.put("SectionID", TextUtils.isEmpty(sectionId) ? "NA" : sectionId);
            Analytics.INSTANCE.track( "recording_radio_url_receive", reportData );
        }
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
        urlComplete = true;
        report();
    }

    public void setContent(String content) {
        this.content = content;
        resultComplete = true;
        report();
    }

    public void setJudgeResult(String judgeResult) {
        this.judgeResult = judgeResult;
        judgeResultComplete = true;
        report();
    }
}
