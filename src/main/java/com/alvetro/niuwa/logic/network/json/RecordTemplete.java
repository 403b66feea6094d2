/*
 * Holds the outcome of a speech-scoring request: the reference text, request parameters, error id,
 * sound level, and a Result with accuracy, fluency, integrity and per-item details. processScore
 * and processDetails raise raw scores by an offset capped at 100. The string getters double each
 * backslash and put a backslash before each double quote.
 */
package com.alvetro.niuwa.logic.network.json;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import app.report.LogValues;
import app.network2.GsonUtils;
import app.log.compat.LegacyLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordTemplete implements Serializable {

    /**
     * Marks sound_intensity as unset, and isVolumeCallBack compares against the same -1.
     */
    public static final int NO_SOUND = -1;

    private static final long serialVersionUID = -3649402942811378045L;
    public Object refText;
    public String errId;
    public int sound_intensity = NO_SOUND;
    public Params params;
    public Result result;

    public boolean needOffset = true;

    /**
     * A zero score, or needOffset false, passes through unchanged. Otherwise a string refText
     * under any coreType except en.sent.child gains 10, and every other case gains 15, capped at
     * 100: 85 becomes 95, and 90 under en.sent.child becomes 105, then 100. With a string refText
     * and missing params, the exception is logged and the original score is returned.
     */
    public int processScore(int score) {
        if (score == 0) return score;
        if (!needOffset) return score;
        try {
            if (refText instanceof String && !params.request.coreType.equalsIgnoreCase("en.sent.child")) {
                score += 10;
            } else {
                score += 15;
            }
            score = score >= 100 ? 100 : score;
        } catch (Exception e) {
            LegacyLog.logInfo("RecordTemplete", "processScore");
        }
        return score;
    }

    /**
     * Returns a new list holding the same Details objects, so the scores in the caller's list rise
     * too. With offset 10, a score of 95 becomes 100. A null input gives an empty list.
     */
    public List<Details> processDetails(int offset, List<Details> detailList) {
        List<Details> destDetails = new ArrayList<>();
        if (detailList != null) {
            destDetails.addAll(detailList);
            for (Details details : destDetails) {
                details.score = Math.min(details.score + offset, 100);
            }
        }
        return destDetails;
    }

    public String originResponse;
    public String error;
    public boolean amplitudeDefaultScore;

    /**
     * For example, say "hi" becomes say \"hi\". A null or empty error gives an empty string.
     */
    public String getAmplitudeError() {
        if (!TextUtils.isEmpty(amplitudeError)) {
            return amplitudeError.replace("\\", "\\\\").replaceAll("\"", "\\\\\"");
        } else {
            return "";
        }
    }

    /**
     * Puts the amplitude fields, the Result scores (empty values become NA through emptyToNa) and
     * the reference text into one JSON object. amplitudeDetails fills either Word or PhoneInfos,
     * and the other key gets NA. The whole JSON text is then escaped the same way as in
     * getAmplitudeError.
     */
    public String getAmplitudeStr() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Result", amplitudeResult);
            jsonObject.put("Error", amplitudeError);
            jsonObject.put("ShowDefaultScore", LogValues.boolToString(amplitudeDefaultScore));
            if (result != null) {
                jsonObject.put("Accuracy", LogValues.emptyToNa(result.accuracy));
                jsonObject.put("Fluency", LogValues.emptyToNa(result.fluency == null ? null : result.fluency.overall));
                jsonObject.put("Integrity", LogValues.emptyToNa(result.integrity));
                // sentence evaluations report details per word, others per phone
                boolean isSentence = params != null && params.request != null
                        && "en.sent.child".equalsIgnoreCase(params.request.coreType);
                String phoneInfos = isSentence ? null : result.amplitudeDetails;
                String word = isSentence ? result.amplitudeDetails : null;
                jsonObject.put("PhoneInfos", TextUtils.isEmpty(phoneInfos) ? "NA" : phoneInfos);
                jsonObject.put("Word",TextUtils.isEmpty(word) ? "NA" : word);
                jsonObject.put("HumanVoice",result.HumanVoice);
            }
            jsonObject.put("Answer",getRefTextString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString().replace("\\", "\\\\").replaceAll("\"", "\\\\\"");
    }

    public String getDetailStr() {
        String detailStr = result != null ? GsonUtils.toJson2(result.details) : null;
        if (!TextUtils.isEmpty(detailStr)) {
            return detailStr.replace("\\", "\\\\").replaceAll("\"", "\\\\\"");
        } else {
            return "";
        }
    }

    public String amplitudeResult;
    public String amplitudeError;


    /**
     * A String refText is returned as is; any other refText is serialized with Gson.
     */
    public String getRefTextString() {
        if (refText instanceof String) {
            return refText.toString();
        } else {
            Gson gson = new Gson();
            return gson.toJson(refText);
        }
    }

    /**
     * Any non-empty errId marks an error, whatever result contains.
     */
    public boolean isErrorResult() {
        return !TextUtils.isEmpty(errId);
    }

    public static class Result implements Serializable {

        public String accuracy;
        public List<Details> details;
        public String amplitudeDetails;
        public Integer HumanVoice;
        public Fluency fluency;
        public String integrity;
        //评分
        public int realScore =-1;
        //评分时长
        public int wavetime;//默认为0
        //评分后处理结果
        public int overall;
    }

    public static class Details {
        @SerializedName("char")
        public String charX;
        public int score;

        public Details() {}

        public Details(String charX, int score) {
            this.charX = charX;
            this.score = score;
        }
    }

    public static class Fluency {
        public String overall;
    }

    public static class Params implements Serializable {
        public Request request;
    }

    public static class Request implements Serializable {
        public String coreType;
    }

    /**
     * True whenever sound_intensity holds anything other than NO_SOUND.
     */
    public boolean isVolumeCallBack() {
        return sound_intensity != -1;
    }
}
