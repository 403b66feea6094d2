/*
 * Turns the remote Cocos download configuration into local switches and thresholds. init copies
 * the Cocos_New_Download_V2 section of ConfigCenter into preferences, storing each flag as a
 * prefixed boolean and the memory threshold array and lesson-type object as JSON strings. The
 * query methods then read those preferences, parse JSON lazily through Gson and cache the results
 * in static fields for the life of the process, so a later init does not change values already
 * cached. loadConfig snapshots the listed flags into an in-memory map, and isEnable checks that
 * map first.
 */
package com.alvetro.niuwa.module.game.cocosloading;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvetro.niuwa.module.game.GameUtil;
import com.alvetro.niuwa.module.game.download.v2.model.MemoryThresholdInfo;
import com.alvetro.niuwa.module.game.download.v2.model.SpecialLessonTypeConfig;

import app.core.AppContext;
import app.core.util.common.PrefsManager;
import app.core.util.common.config.AppConfig;
import app.config.ConfigCenter;
import app.log.compat.LegacyLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CocosLoadContext {

    /**
     * Flag names as they appear in the remote config; isEnable looks each one up under the
     * download prefix.
     */
    public static final String EnableEngineHold = "enableEngineHold";
    public static final String EnableDownloadFromBreakPoint = "enableDownloadFromBreakPoint";
    public static final String EnableEnginePreStart = "enableEnginePreStart";
    public static final String EnableEnginePreReStart = "enableEnginePreReStart";
    public static final String EnableNativeCopyFile = "enableNativeCopyFile";
    public static final String EnableEnginePreStartComplete = "enableEnginePreStartComplete";

    private static final String Cocos_New_Download_V2_Key = "Cocos_New_Download_V2";
    private static final String Memory_Threshold_Key = "Memory_Threshold";
    private static final String Lesson_Type_Key = "Lesson_Type";

    /**
     * Preference keys are prefix plus name: enableEngineHold is stored as
     * Cocos_New_Download_V2_enableEngineHold, and the threshold array as
     * Memory_Threshold_memoryThreshold.
     */
    private static final String Cocos_New_Download_V2_Prefix = Cocos_New_Download_V2_Key + "_";
    private static final String Memory_Threshold_Prefix = Memory_Threshold_Key + "_";
    private static final String Lesson_Type_Prefix = Lesson_Type_Key + "_";

    private static final String MemoryThreshold_JSKey = "memoryThreshold";

    public static final CocosLoadContext INSTANCE = new CocosLoadContext();

    /**
     * Flag values captured by loadConfig. Once a key is here, isEnable never rereads preferences
     * for it; keys that are never put here are read from preferences on every call.
     */
    private static final HashMap<String, Boolean> mCachedConfigMap = new HashMap<>();
    private static List<MemoryThresholdInfo> mCachedMemoryThresholdInfo;
    private static SpecialLessonTypeConfig mCachedSpecialLessonTypeConfig;

    private CocosLoadContext() {

    }

    /**
     * Parses the stored threshold array only once. A missing or blank string makes Gson return
     * null and a malformed one throws; both cases give an empty list, which makes
     * isOverMemoryThreshold return true.
     */
    private final List<MemoryThresholdInfo> getMemoryThresholdConfig() {
        if (mCachedMemoryThresholdInfo == null) {
            String jsonStr = PrefsManager.Companion.getInstance().getString2(Memory_Threshold_Prefix + MemoryThreshold_JSKey, "");
            List<MemoryThresholdInfo> memoryThresholdInfos;
            try {
                memoryThresholdInfos = new Gson().fromJson(jsonStr, new TypeToken<List<MemoryThresholdInfo>>() {
                }.getType());
                if (memoryThresholdInfos == null) {
                    memoryThresholdInfos = CollectionsKt.emptyList();
                }
            } catch (Exception e) {
                memoryThresholdInfos = CollectionsKt.emptyList();
            }
            mCachedMemoryThresholdInfo = CollectionsKt.toMutableList(memoryThresholdInfos);
        }
        return mCachedMemoryThresholdInfo;
    }

    /**
     * Same lazy pattern as the threshold list. A blank or unparsable string falls back to a
     * default SpecialLessonTypeConfig, so callers never get null.
     */
    private final SpecialLessonTypeConfig getSpecialLessonTypeConfig() {
        if (mCachedSpecialLessonTypeConfig == null) {
            String jsonStr = PrefsManager.Companion.getInstance().getString2(Lesson_Type_Prefix + Lesson_Type_Key, "");
            try {
                SpecialLessonTypeConfig specialLessonTypeConfig = new Gson().fromJson(jsonStr, new TypeToken<SpecialLessonTypeConfig>() {
                }.getType());
                if (specialLessonTypeConfig == null) {
                    specialLessonTypeConfig = new SpecialLessonTypeConfig();
                }
                mCachedSpecialLessonTypeConfig =  specialLessonTypeConfig;
            } catch (Exception e) {
                mCachedSpecialLessonTypeConfig = new SpecialLessonTypeConfig();
            }
        }
        return mCachedSpecialLessonTypeConfig;
    }

    /**
     * Values written here reach loadConfig and the lazy getters only if this runs before them,
     * because all three cache what they first read.
     */
    public final void init() {
        JSONObject jsonObject = ConfigCenter.getJsonObject(Cocos_New_Download_V2_Key, Cocos_New_Download_V2_Key, new JSONObject());
        Iterator<String> keyIterator = jsonObject.keys();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            // Every key in the section is stored, not just the public flag names. A value that
            // org.json cannot read as a boolean is stored as false.
            PrefsManager.Companion.getInstance().putBoolean2(Cocos_New_Download_V2_Prefix + key, jsonObject.optBoolean(key, false));
        }

        JSONObject memoryJson = ConfigCenter.getJsonObject(Cocos_New_Download_V2_Key, Memory_Threshold_Key, new JSONObject());
        JSONArray memoryJSONArray = memoryJson.optJSONArray(MemoryThreshold_JSKey);
        // A missing array leaves any previously stored threshold string untouched. The lesson-type
        // object below is always overwritten, with {} when it is absent.
        if (memoryJSONArray != null) {
            PrefsManager.Companion.getInstance().putString2(Memory_Threshold_Prefix + MemoryThreshold_JSKey, memoryJSONArray.toString());
        }

        JSONObject lessonTypeJson = ConfigCenter.getJsonObject(Cocos_New_Download_V2_Key, Lesson_Type_Key, new JSONObject());
        PrefsManager.Companion.getInstance().putString2(Lesson_Type_Prefix + Lesson_Type_Key, lessonTypeJson.toString());
        LegacyLog.logWarning("Cocos_New_Download", "[CocosLoadAb init] %s", jsonObject.toString());
    }

    public final boolean isEnable(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A null cached value falls through to the preference read.
        if (mCachedConfigMap.containsKey(key)) {
            Boolean result = mCachedConfigMap.get(key);
            if (result != null) {
                return result;
            }
        }
        boolean enable = false;
        // A failed preference read is printed and treated as disabled.
        try {
            enable = PrefsManager.Companion.getInstance().getBoolean2(Cocos_New_Download_V2_Prefix + key,
                    false);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return enable;
    }

    /**
     * Picks the first entry, in list order, whose refer is at least the first memory value. It
     * returns true when the second value, as a percentage of the first, is at or below that
     * entry's ratio. For example, values 4000 and 1000 give 25; with entries (3000, 20) and (6000,
     * 30) the second entry is chosen, and 25 <= 30 gives true. With no matching entry or an empty
     * list, the result is true.
     */
    public final boolean isOverMemoryThreshold() {
        List<MemoryThresholdInfo> mList = getMemoryThresholdConfig();
        float[] memoryInfo = GameUtil.getCurrentMemoryInfo(AppContext.getContext());
        MemoryThresholdInfo thresholdInfo = null;
        for (MemoryThresholdInfo tempInfo: mList) {
            if (tempInfo.getRefer() >= memoryInfo[0]) {
                thresholdInfo = tempInfo;
                break;
            }
        }
        if (thresholdInfo != null) {
            if (AppConfig.isDebug) {
                LegacyLog.logDebug("Cocos_Second_Open", "Current Memory ratio:" + memoryInfo[1] * 100 / memoryInfo[0] + "  " +
                        "threshold is " + thresholdInfo.getRatio(), new Object[0]);
            }
            if (memoryInfo[1] * 100 / memoryInfo[0] <= thresholdInfo.getRatio()) {
                return true;
            }else {
                return false;
            }
        }
        return true;
    }

    /**
     * True when lessonType is in the configured list, or when restartFromCamera is set and the
     * config enables restart after the camera. A null type list counts as no match.
     */
    public final boolean isSpecialLessonType(String lessonType, boolean restartFromCamera) {
        SpecialLessonTypeConfig config = getSpecialLessonTypeConfig();
        String[] lessonTypes = config.getLessonTypes();
        boolean needRestart = lessonTypes == null ? false : ArraysKt.contains(lessonTypes, lessonType);
        return needRestart || (restartFromCamera &&  config.getRestartIfCamera());
    }

    /**
     * Reads the flags that init stored. Because isEnable returns a value once it is cached,
     * calling this again does not refresh the map.
     */
    public final void loadConfig() {
        mCachedConfigMap.put(EnableEnginePreStart, CocosLoadContext.INSTANCE.isEnable(EnableEnginePreStart));
        mCachedConfigMap.put(EnableEngineHold, CocosLoadContext.INSTANCE.isEnable(EnableEngineHold));
        mCachedConfigMap.put(EnableEnginePreReStart, CocosLoadContext.INSTANCE.isEnable(EnableEnginePreReStart));
        mCachedConfigMap.put(EnableNativeCopyFile, CocosLoadContext.INSTANCE.isEnable(EnableNativeCopyFile));
        mCachedConfigMap.put(EnableEnginePreStartComplete, CocosLoadContext.INSTANCE.isEnable(EnableEnginePreStartComplete));
    }
}
