/*
 * Collects speech-evaluation values through setters and turns them into a RecordTemplete with
 * build(), which spreads them across the nested Result, Params and Request objects. Setters can
 * run in any order. Each build() call reads the current values and creates fresh nested objects.
 * The nested AmplitudeResult singleton holds two fixed labels, one for a received evaluation
 * result and one for a failure.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak.util;

import com.alvetro.niuwa.logic.network.json.RecordTemplete;

import java.util.ArrayList;

public final class RecodTempleteGen {

    /**
     * Singleton reached through INSTANCE: the private constructor blocks other instances, and the
     * static block assigns both labels once.
     */
    public static final class AmplitudeResult {
        private static final String RecordingResultReceive;
        private static final String RecordResultFailure;
        public static final AmplitudeResult INSTANCE = new AmplitudeResult();

        private AmplitudeResult() {}

        public final String getRecordResultFailure() {
            return RecordResultFailure;
        }

        public final String getRecordingResultReceive() {
            return RecordingResultReceive;
        }

        static {
            RecordingResultReceive = "Recording Evaluation Result Receive";
            RecordResultFailure = "Recording Evaluation Failure";
        }
    }

    private boolean needOffset;
    /**
     * Starts empty rather than null, so build() puts an empty core type into the request when
     * setCoreType was never called.
     */
    private String coreType = "";
    private float suggestScore;
    private float realScore;
    /**
     * Stays null until setDetails runs, and build() hands this same list to the result, so later
     * changes to it show in every template built from it.
     */
    private ArrayList<RecordTemplete.Details> details;
    private String amplitudeResult = "";

    public final RecordTemplete build() {
        RecordTemplete recordTemplete = new RecordTemplete();
        recordTemplete.needOffset = needOffset;
        RecordTemplete.Result result = new RecordTemplete.Result();
        // The cast truncates toward zero, so a suggested score of 87.9 becomes an overall of 87
        // and -0.5 becomes 0; realScore is cut the same way.
        result.overall = (int)suggestScore;
        result.realScore = (int)realScore;
        result.details = details;
        recordTemplete.result = result;
        RecordTemplete.Params params = new RecordTemplete.Params();
        RecordTemplete.Request request = new RecordTemplete.Request();
        request.coreType = coreType;
        params.request = request;
        recordTemplete.params = params;
        recordTemplete.amplitudeResult = amplitudeResult;
        return recordTemplete;
    }

    public final String getAmplitudeResult() {
        return amplitudeResult;
    }

    public final String getCoreType() {
        return coreType;
    }

    public final ArrayList<RecordTemplete.Details> getDetails() {
        return details;
    }

    public final boolean getNeedOffset() {
        return needOffset;
    }

    public final float getRealScore() {
        return realScore;
    }

    public final float getSuggestScore() {
        return suggestScore;
    }

    public final void setAmplitudeResult(String amplitudeResult) {
        this.amplitudeResult = amplitudeResult;
    }

    public final void setCoreType(String coreType) {
        this.coreType = coreType;
    }

    public final void setDetails(ArrayList<RecordTemplete.Details> details) {
        this.details = details;
    }

    public final void setNeedOffset(boolean needOffset) {
        this.needOffset = needOffset;
    }

    public final void setRealScore(float realScore) {
        this.realScore = realScore;
    }

    public final void setSuggestScore(float suggestScore) {
        this.suggestScore = suggestScore;
    }
}
