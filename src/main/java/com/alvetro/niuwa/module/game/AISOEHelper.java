/*
 * Wraps one UnifiedASR recorder for speech recognition and pronunciation scoring. The recorder,
 * the caller's ExposeCallBack, the current reference text and two decibel detectors all live in
 * static fields shared by every caller. initAISOE must run first. startASR or startASC then starts
 * recording and puts in fresh detectors for the recognize type, stopRecord ends the recording, and
 * release frees the recorder and detectors. Decibel readings are fed to the detectors, their stop
 * signals are passed on to ExposeCallBack, and convertToRecordTemplete turns a JSON response into
 * RecordTemplete JSON using the stored reference text.
 */
package com.alvetro.niuwa.module.game;

import android.text.TextUtils;

import app.login.AccountManager;
import app.network2.GsonUtils;
import app.core.util.common.DeviceInfo;
import app.core.util.common.StringUtils;
import app.log.compat.LegacyLog;

import com.alvetro.niuwa.logic.network.json.Pronunciation;
import com.alvetro.niuwa.logic.network.json.RecordTemplete;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.AscParams;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.AsrDynamicParam;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.WordParam;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.asr.UnifiedASR;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.asr.UnifiedASRCallBack;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.asr.UnifiedASRError;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.asr.UnifiedASRResponse;
import com.soe.utils.DbAutoStopDetectorPron;
import com.soe.utils.DbAutoStopDetectorSentence;
import com.soe.utils.DbAutoStopDetectorWord;
import com.soe.utils.IConditionDetector;
import com.soe.utils.VoiceLowDetector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.text.Regex;

import org.json.JSONException;

public final class AISOEHelper {
    private static final String AISpeechArchAB = "AISpeechArchAB";
    /**
     * Replaced on each start by initAndStartDetector and set back to null by releaseDetector.
     */
    private static IConditionDetector autoStopDetector = null;
    /**
     * The one callback given to the recorder in initAISOE. Each handler logs the event and passes
     * it on only when exposeCallBack is set. Each handler copies the static field into a local
     * before testing it, so a reset between the test and the call cannot turn into a null
     * dereference.
     */
    private static UnifiedASRCallBack asrCallBack = new UnifiedASRCallBack() {
        @Override
        public void onDecibelValue(double d) throws JSONException {
            LegacyLog.logWarning(AISOEHelper.TAG, "onDecibelValue - " + d);
            ExposeCallBack back = AISOEHelper.exposeCallBack;
            if (back != null) {
                back.onDecibelValue(d);
            }
            // Every decibel reading also drives both detectors, which decide when to stop
            // automatically and when to report a low voice.
            IConditionDetector stopDetector = AISOEHelper.autoStopDetector;
            if (stopDetector != null) {
                stopDetector.acceptConditionValue(d);
            }
            IConditionDetector lowDetector = AISOEHelper.voiceLowDetector;
            if (lowDetector != null) {
                lowDetector.acceptConditionValue(d);
            }
        }

        @Override
        public void onError(UnifiedASRError error) {
            LegacyLog.logWarning(AISOEHelper.TAG, "onError - " + error.getMessage());
            ExposeCallBack back = AISOEHelper.exposeCallBack;
            if (back != null) {
                back.onError(error);
            }
        }

        @Override
        public void onRecordFinish(String wavePath, String extra) {
            LegacyLog.logWarning(AISOEHelper.TAG, "onRecordFinish - " + wavePath);
            ExposeCallBack back = AISOEHelper.exposeCallBack;
            if (back != null) {
                back.onRecordFinish(wavePath);
            }
        }

        @Override
        public void onSuccess(boolean success, String result, String filePath, String recognizeType, String extra) {
            LegacyLog.logWarning(AISOEHelper.TAG, "onSuccess - " + result);
            ExposeCallBack back = AISOEHelper.exposeCallBack;
            if (back != null) {
                // The recorder's extra argument is not passed on.
                back.onSuccess(success, result, filePath, recognizeType);
            }
        }
    };
    /**
     * startASR sets this to "" and startASC sets it to the reference text. convertToRecordTemplete
     * reads it both for fallback words and for refText.
     */
    private static String evaluateStr = null;
    private static ExposeCallBack exposeCallBack = null;
    public static final boolean EvaVoicePornIsNew = true;
    /**
     * The only instance. The private constructor keeps it that way, and the start methods call the
     * private detector setup through it.
     */
    public static final AISOEHelper INSTANCE = new AISOEHelper();
    private static final String TAG = AISOEHelper.class.getSimpleName();
    private static UnifiedASR unifiedASR = null;
    private static IConditionDetector voiceLowDetector = null;

    /**
     * Returns the given text when it is not empty; otherwise maps the phonemes of the
     * pronunciation (dropping "sil") and returns the pronunciation as JSON.
     */
    public static final String getRefText(String refText, Pronunciation pronunciation) {
        // Non-empty text is returned unchanged, and in that case the pronunciation is not touched.
        if (!TextUtils.isEmpty(refText)) {
            return refText;
        }
        if (pronunciation != null) {
            // Each pron list is rewritten in place inside the pronunciation, so the caller's
            // object is changed before it is serialized.
            Iterable wordLists = pronunciation.wordlist;
            if (wordLists != null) {
                for (Pronunciation.WordList wordList : (Iterable<Pronunciation.WordList>) wordLists) {
                    List prons = wordList.pron;
                    int index = 0;
                    for (Object pron : prons) {
                        // Each pron entry is a list of phone strings. "sil" entries are dropped
                        // and the rest are renamed, e.g. [sil, ax, t, sil] becomes [ah, t]. "ea"
                        // maps to the single string "eh,r", not to two entries.
                        List<String> words = (List<String>) pron;
                        ArrayList<String> spoken = new ArrayList<>();
                        for (String word : words) {
                            if (!"sil".equals(word)) {
                                spoken.add(word);
                            }
                        }
                        Collection<String> mapped = new ArrayList<>(spoken.size());
                        for (String phone : spoken) {
                            if (phone != null) {
                                switch (phone) {
                                    case "ax":
                                        phone = "ah";
                                        break;
                                    case "ea":
                                        phone = "eh,r";
                                        break;
                                    case "ia":
                                        phone = "ih,r";
                                        break;
                                    case "oh":
                                        phone = "ao";
                                        break;
                                    case "ua":
                                        phone = "uh,r";
                                        break;
                                    case "axr":
                                        phone = "er";
                                        break;
                                    default:
                                        break;
                                }
                            }
                            mapped.add(phone);
                        }
                        // set replaces the element at the current index without changing the
                        // list's size, which keeps the outer for-each valid.
                        prons.set(index, mapped);
                        index++;
                    }
                }
            }
            // When pronunciation is null, this is skipped and the original empty or null refText
            // is returned.
            refText = GsonUtils.toJson2(pronunciation);
        }
        return refText;
    }

    public static final boolean isRefTextWord(String refText) {
        // Punctuation becomes spaces, then the pieces between single spaces are counted, skipping
        // empty ones. "Hi, there!" becomes "Hi  there ", which gives 2 non-empty pieces, so the
        // result is false. "apple." gives 1, so true. An empty string gives 0 and is also treated
        // as a word.
        String text = new Regex("[,.?:\"!()…]").replace(refText, " ");
        Regex regex = new Regex(" ");
        int num = 0;
        for (String it : regex.split(text, 0)) {
            boolean notEmpty = false;
            if (it.length() > 0) {
                notEmpty = true;
            }
            if (notEmpty) {
                int counted = num + 1;
                num = counted;
            }
        }
        if (num <= 1) {
            return true;
        }
        return false;
    }

    public static final boolean isAsr(String recognizeType) {
        return "ASR".equals(recognizeType);
    }

    /**
     * Stops each detector before dropping it, so none keeps working after its session ends.
     */
    private final void releaseDetector() {
        IConditionDetector stopDetector = autoStopDetector;
        if (stopDetector != null) {
            stopDetector.stopWork();
        }
        autoStopDetector = null;
        IConditionDetector lowDetector = voiceLowDetector;
        if (lowDetector != null) {
            lowDetector.stopWork();
        }
        voiceLowDetector = null;
    }

    private AISOEHelper() {
    }

    private final void initAndStartDetector(String recognizeType) {
        // Releases first so the previous session's detectors stop before new ones replace them.
        releaseDetector();
        // "ASR" gets only a sentence auto-stop detector and no low-voice detector. The scoring
        // types get a matching auto-stop detector plus a low-voice detector. Any other type gets
        // the sentence detector plus a low-voice detector.
        switch (recognizeType) {
            case "PHONEME.SCORE":
                autoStopDetector = new DbAutoStopDetectorPron();
                voiceLowDetector = new VoiceLowDetector();
                break;
            case "ASR":
                autoStopDetector = new DbAutoStopDetectorSentence();
                break;
            case "WORD.SCORE":
                autoStopDetector = new DbAutoStopDetectorWord();
                voiceLowDetector = new VoiceLowDetector();
                break;
            case "SENT.SCORE":
                autoStopDetector = new DbAutoStopDetectorSentence();
                voiceLowDetector = new VoiceLowDetector();
                break;
            default:
                autoStopDetector = new DbAutoStopDetectorSentence();
                voiceLowDetector = new VoiceLowDetector();
                break;
        }
        IConditionDetector stopDetector = autoStopDetector;
        if (stopDetector != null) {
            stopDetector.startWork();
        }
        IConditionDetector lowDetector = voiceLowDetector;
        if (lowDetector != null) {
            lowDetector.startWork();
        }
        // Listeners are attached only after startWork. Auto-stop signals go to notifyAutoStop and
        // low-voice signals to notifyVoiceLow.
        IConditionDetector listenedStopDetector = autoStopDetector;
        if (listenedStopDetector != null) {
            listenedStopDetector.setAutoStopListener(type -> notifyAutoStop(type));
        }
        IConditionDetector listenedLowDetector = voiceLowDetector;
        if (listenedLowDetector != null) {
            listenedLowDetector.setAutoStopListener(type -> notifyVoiceLow(type));
        }
    }

    private static final void notifyAutoStop(IConditionDetector.StopRecordType type) {
        ExposeCallBack callBack = exposeCallBack;
        if (callBack != null) {
            // The stop type is passed on by its enum constant name.
            callBack.onSOEAutoStop(type.name());
        }
    }

    private static final void notifyVoiceLow(IConditionDetector.StopRecordType type) {
        ExposeCallBack callBack = exposeCallBack;
        if (callBack != null) {
            callBack.onSOEDbLow();
        }
    }

    public final String getWavePath() {
        String wavePath;
        UnifiedASR currentAsr = unifiedASR;
        // Returns "" when there is no recorder or when it reports no path.
        return (currentAsr == null || (wavePath = currentAsr.getWavePath()) == null) ? "" : wavePath;
    }

    public final boolean isRecording() {
        UnifiedASR currentAsr = unifiedASR;
        if (currentAsr == null) {
            return false;
        }
        return currentAsr.isRecording();
    }

    /**
     * Builds the template with the fixed coreType "en.sent.child". Per-word details come from the
     * response words. When the response has none, they come from words extracted from evaluateStr,
     * with no scores. Returns the template JSON paired with the parsed response.
     */
    public final Pair<String, UnifiedASRResponse> convertToRecordTemplete(String data) {
        UnifiedASRResponse sourceData = GsonUtils.fromJsonString(data, UnifiedASRResponse.class);
        RecordTemplete soeData = new RecordTemplete();
        soeData.needOffset = false;
        soeData.params = new RecordTemplete.Params();
        soeData.params.request = new RecordTemplete.Request();
        soeData.params.request.coreType = "en.sent.child";
        soeData.originResponse = data;
        soeData.amplitudeDefaultScore = false;
        soeData.amplitudeError = "";
        soeData.amplitudeResult = "Recording Evaluation Result Receive";
        // A status other than 200 still produces a complete template. The status and text are
        // copied in as the error and it is marked as failed with a default score.
        if (sourceData.getStatus() != 200) {
            soeData.errId = String.valueOf(sourceData.getStatus());
            soeData.error = sourceData.getText();
            soeData.amplitudeDefaultScore = true;
            soeData.amplitudeError = sourceData.getText();
            soeData.amplitudeResult = "Recording Evaluation Failure";
        }
        soeData.result = new RecordTemplete.Result();
        soeData.result.wavetime = 1;
        RecordTemplete.Result result = soeData.result;
        AscParams ascData = sourceData.getData();
        result.HumanVoice = ascData == null ? null : Integer.valueOf(ascData.getHumanVoice());
        ArrayList<RecordTemplete.Details> details = new ArrayList<>();
        AscParams wordsData = sourceData.getData();
        List<WordParam> words = wordsData == null ? null : wordsData.getWords();
        // After startASR, evaluateStr is "", so a response without words gives no details.
        if (words == null || words.isEmpty()) {
            Iterable extractedWords = StringUtils.extractWords(evaluateStr);
            if (extractedWords != null) {
                for (String word : (Iterable<String>) extractedWords) {
                    if (word.length() > 0) {
                        RecordTemplete.Details detail = new RecordTemplete.Details();
                        detail.charX = word;
                        details.add(detail);
                    }
                }
            }
        } else {
            for (WordParam wordParam : words) {
                if (wordParam.getWord().length() > 0) {
                    // The suggested score is truncated to an int and negatives become 0, e.g. 87.9
                    // gives 87 and -3.2 gives 0. Words with an empty text are skipped.
                    int score = (int) wordParam.getSuggestedScore();
                    if (wordParam.getSuggestedScore() < 0.0) {
                        score = 0;
                    }
                    RecordTemplete.Details wordDetail = new RecordTemplete.Details();
                    wordDetail.charX = wordParam.getWord();
                    wordDetail.score = score;
                    details.add(wordDetail);
                }
            }
        }
        soeData.result.details = details;
        RecordTemplete.Result scoreResult = soeData.result;
        AscParams realScoreData = sourceData.getData();
        // realScore and overall are truncated from doubles. When the response has no data, they
        // keep their defaults.
        Integer realScore = realScoreData == null ? null : Integer.valueOf((int) realScoreData.getRealScore());
        if (realScore != null) {
            scoreResult.realScore = realScore.intValue();
        }
        RecordTemplete.Result overallResult = soeData.result;
        AscParams overallData = sourceData.getData();
        Integer overall = overallData == null ? null : Integer.valueOf((int) overallData.getDisplayScore());
        if (overall != null) {
            overallResult.overall = overall.intValue();
        }
        RecordTemplete.Result summaryResult = soeData.result;
        // Accuracy and integrity are always "100", whatever the response says. Fluency overall is
        // the display score as a decimal string, e.g. 85.0 gives "85.0".
        summaryResult.accuracy = "100";
        summaryResult.integrity = "100";
        RecordTemplete.Fluency fluency = new RecordTemplete.Fluency();
        AscParams fluencyData = sourceData.getData();
        fluency.overall = fluencyData == null ? null : Double.valueOf(fluencyData.getDisplayScore()).toString();
        soeData.result.fluency = fluency;
        // The raw response word list is kept as JSON next to the converted details.
        soeData.result.amplitudeDetails = GsonUtils.toJson2(words);
        soeData.refText = evaluateStr;
        return new Pair<>(GsonUtils.toJson2(soeData), sourceData);
    }

    /**
     * Each call builds a new recorder tagged with the device id and replaces both the recorder and
     * the exposed callback.
     */
    public final void initAISOE(ExposeCallBack callBack) {
        LegacyLog.logWarning(TAG, "initAISOE");
        UnifiedASR.Builder builder = new UnifiedASR.Builder().source("jlgl");
        String identify = DeviceInfo.getIdentifyId();
        UnifiedASR build = builder.deviceNo(identify).callback(asrCallBack).build();
        unifiedASR = build;
        exposeCallBack = callBack;
    }

    /**
     * Returns "" when initAISOE has not run. Otherwise it starts a recognition session with no
     * reference text and returns the wave path the recorder reports.
     */
    public final synchronized String startASR(String sectionID) {
        LegacyLog.logWarning(TAG, "startASR");
        UnifiedASR currentAsr = unifiedASR;
        if (currentAsr == null) {
            return "";
        }
        evaluateStr = "";
        AsrDynamicParam.Builder builder = new AsrDynamicParam.Builder().recognizeType("ASR").subject("en").saveFileName(sectionID).sessionId(sectionID).intermediateResult(false);
        String auth = AccountManager.getInstance().getAuth();
        currentAsr.startASR(builder.authorization(auth).build());
        // Detectors are set up only after the recorder has started, and they replace any left from
        // an earlier session.
        INSTANCE.initAndStartDetector("ASR");
        return currentAsr.getWavePath();
    }

    public final synchronized String startASC(String recognizeType, String subject, String refText, String sessionID) {
        LegacyLog.logWarning(TAG, "startASC : " + recognizeType + " ; " + subject + " ; " + refText);
        boolean emptyRefText = false;
        // An empty or null reference text returns "" without starting anything.
        if (refText == null || refText.length() == 0) {
            emptyRefText = true;
        }
        String str = "";
        if (emptyRefText) {
            return str;
        }
        UnifiedASR currentAsr = unifiedASR;
        if (currentAsr == null) {
            return str;
        }
        evaluateStr = refText;
        // A null subject falls back to "en". The session id also names the saved recording file.
        AsrDynamicParam.Builder sessionId = new AsrDynamicParam.Builder().recognizeType(recognizeType).subject(subject == null ? "en" : subject).refText(refText).saveFileName(sessionID).sessionId(sessionID);
        String auth = AccountManager.getInstance().getAuth();
        currentAsr.startASR(sessionId.authorization(auth).intermediateResult(false).build());
        INSTANCE.initAndStartDetector(recognizeType);
        return currentAsr.getWavePath();
    }

    /**
     * Only stops the recorder. The detectors keep running until the next start or release.
     */
    public final synchronized void stopRecord() {
        UnifiedASR currentAsr = unifiedASR;
        if (currentAsr != null) {
            currentAsr.stopRecord();
        }
    }

    /**
     * Frees the recorder and stops the detectors.
     */
    public final void release() {
        UnifiedASR currentAsr = unifiedASR;
        if (currentAsr != null) {
            currentAsr.release();
        }
        releaseDetector();
    }
}
