/*
 * Records the timeline of one game startup as named milestones and reports each one to analytics.
 * Each public milestone method goes through logEvent or logEventWithTimeStamp. These append an
 * EventRecord holding the time since the first milestone and since the previous one, then call
 * logNode. logNode builds a map from the session fields, the adjust time and, for some events, the
 * loading-stage flags, and hands it to a thread pool for Analytics.track. The flags are plain
 * state read at logging time. gameStart closes the task, after which milestones, adjust time and
 * the background flag are no longer recorded.
 */
package com.alvetro.niuwa.module.game;

import android.text.TextUtils;

import app.log.compat.LegacyLog;
import app.analytics.Analytics;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CocosStartUpTask {
    /**
     * Event names sent to analytics; the engine start name gives way to the restart name once a
     * start has been recorded.
     */
    private static final String COCOS_ALL_TASK_COMPLETE = "cocos_all_task_complete";
    private static final String COCOS_AUTO_STOP = "cocos_auto_stop";
    private static final String COCOS_ENGINE_RESTART = "cocos_engine_restart";
    private static final String COCOS_ENGINE_START = "cocos_engine_start";
    private static final String COCOS_FETCH_RES = "cocos_fetch_res";
    private static final String COCOS_GAME_START = "cocos_game_start";
    private static final String COCOS_HEADVIDEO_PLAY = "cocos_head_video_play";
    private static final String COCOS_PAGE_CREATE = "cocos_page_create";
    private static final String COCOS_READY_TO_RESTART = "cocos_ready_to_restart";
    private static final String COCOS_START_GAME = "cocos_start_game";
    private static final String COCOS_USER_CLICK = "cocos_user_click";
    private static final String COCOS_VERSION_CHECK = "cocos_version_check";
    public static final String NATIVE_DOWNLOAD_IN_LOADING = "native_download_in_loading";
    /**
     * Status strings callers may pass to autoStop, sent as the event's status field.
     */
    public static final String AUTO_STOP_STATUS_CORE_FILE_VALID_FAIL = "Core File Valid Fail";
    public static final String AUTO_STOP_STATUS_DIALOG_BACK_PRESS = "Dialog Back Press";
    public static final String AUTO_STOP_STATUS_NETWORK_NO_CONNECTION = "Network No Connection";
    public static final String AUTO_STOP_STATUS_TOUCH_BY_MISTAKE = "Touch By Mistake";

    /**
     * Every recorded milestone in order; the first entry is the baseline for total durations and
     * the last one for the gap to the next event.
     */
    private List<EventRecord> mEventList = Collections.synchronizedList(new ArrayList<EventRecord>());
    /**
     * Milliseconds added through addAdjustTime and subtracted from each reported total duration.
     */
    private long adjustTime = 0;
    private ExecutorService mExecutorService;

    private boolean mNativeHitDownload = true; //游戏资源是否在loading阶段下载的
    private boolean mCocosHitDownload = true;
    private boolean mEnterBackground = false; //游戏是否进入后台
    private boolean mRestartEngineInLoading = false; //游戏是否在loading阶段重启引擎
    private boolean mResourceLoadedResult = false; //资源是否在loading阶段已加载
    private boolean mPbAtTheEnd = false; //进度条是否跑到终点
    private String mGameId;
    private String mSubLessonId;
    private String mSubject;
    private String mSubjectVersion;
    private String mABVersion;
    private String mSessionId;
    private String mGameType;
    /**
     * Set by gameStart; once true, new events, adjust time and the background flag are ignored.
     */
    private boolean isTaskEnd;

    public CocosStartUpTask(String gameId, String gameType, String subLesson, String subjectVersion, String abVersion) {
        // A new random id per task ties all events of one startup together.
        mSessionId = UUID.randomUUID().toString();
        mGameId = gameId;
        mSubLessonId = subLesson;
        // The subject is the third and fourth characters, taken only when the id has at least
        // five; for example "L1MA03" gives "MA", while "L1MA" leaves it null.
        if (mSubLessonId != null && mSubLessonId.length() > 4) {
            mSubject = mSubLessonId.substring(2, 4);
        }
        mSubjectVersion = TextUtils.isEmpty(subjectVersion) ? "1.0" : subjectVersion;
        mABVersion = abVersion;
        isTaskEnd = false;
        mExecutorService = Executors.newCachedThreadPool();
        // Version A starts with the engine-restart-in-loading flag set;
        // setRestartEngineInLoadingFlag can still change it.
        if ("A".equals(mABVersion)) {
            mRestartEngineInLoading = true;
        }
    }

    private void logEvent(String event) {
        logEvent(event, "");
    }

    /**
     * Durations come from the list's first and last records before this one is added. With a first
     * event at 1000 ms and the last at 3000 ms, an event at 4500 ms gets a total of 3500 and a
     * last duration of 1500. The first event of a task gets zero for both and an empty previous
     * name.
     */
    private void logEvent(String event, String status) {
        if (isTaskEnd) {
            return ;
        }
        EventRecord record = new EventRecord(System.currentTimeMillis(), event);
        String lastEventName;
        if (mEventList.isEmpty()) {
            record.totalDuration = 0;
            record.lastDuration = 0;
            lastEventName = "";
        } else {
            record.totalDuration = record.timestamp - mEventList.get(0).timestamp;
            record.lastDuration = record.timestamp - mEventList.get(mEventList.size() - 1).timestamp;
            lastEventName = mEventList.get(mEventList.size() - 1).eventName;
        }
        mEventList.add(record);
        logNode(record, status, lastEventName);
    }

    /**
     * Same as logEvent but with a time supplied by the caller and no status; a time earlier than
     * recorded events gives negative durations here, of which logNode clamps only the total.
     */
    private void logEventWithTimeStamp(String event, long timestamp) {
        if (isTaskEnd) {
            return ;
        }
        EventRecord record = new EventRecord(timestamp, event);
        String lastEventName;
        if (mEventList.isEmpty()) {
            record.totalDuration = 0;
            record.lastDuration = 0;
            lastEventName = "";
        } else {
            record.totalDuration = record.timestamp - mEventList.get(0).timestamp;
            record.lastDuration = record.timestamp - mEventList.get(mEventList.size() - 1).timestamp;
            lastEventName = mEventList.get(mEventList.size() - 1).eventName;
        }
        mEventList.add(record);
        logNode(record, "", lastEventName);
    }

    private void logNode(EventRecord record, String status, String lastEventName) {
        // The map is filled on the calling thread, so the flag values sent are those at the time
        // of the event, not when the pool thread runs.
        HashMap eventMap = new HashMap<String, Object>();
        eventMap.put("adjust_time", adjustTime);
        eventMap.put("last_duration", record.lastDuration);
        // Adjust time is taken off the total and floored at zero: a total of 3500 with 500
        // adjusted reports 3000, and with 5000 adjusted it reports 0.
        eventMap.put("total_duration", Math.max(0L, record.totalDuration - adjustTime));
        eventMap.put("sublesson_id", mSubLessonId);
        eventMap.put("game_id", mGameId);
        eventMap.put("session_id", mSessionId);
        eventMap.put("ab_version", mABVersion);
        eventMap.put("subject", mSubject);
        eventMap.put("subject_version", mSubjectVersion);
        eventMap.put("last_node_name", lastEventName);
        if (!TextUtils.isEmpty(status)) {
            eventMap.put("status", status);
        }
        // Only the game start event carries the loading-stage flags and game type, and only auto
        // stop carries the progress bar flag, so their setters must run before those events.
        if (record.eventName.equals(COCOS_GAME_START)) {
            eventMap.put("native_download_in_loading", mNativeHitDownload);
            eventMap.put("cocos_download_in_loading", mCocosHitDownload);
            eventMap.put("from_background", upperCase(String.valueOf(mEnterBackground)));
            eventMap.put("cocos_engine_start_in_loading", upperCase(String.valueOf(mRestartEngineInLoading)));
            eventMap.put("cocos_resoure_loaded_in_loading", upperCase(String.valueOf(mResourceLoadedResult)));
            eventMap.put("game_type", mGameType);
        }
        if (record.eventName.equals(COCOS_AUTO_STOP)) {
            eventMap.put("progress_bar_at_the_end", upperCase(String.valueOf(mPbAtTheEnd)));
        }

        // Tracking runs on a pool thread so the caller is not blocked; separate events may run on
        // separate threads.
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                Analytics.track(record.eventName, eventMap);
            }
        });
    }

    /**
     * Capitalises an ASCII lowercase first letter, turning "true" and "false" into "True" and
     * "False"; the inputs here are never empty because they come from String.valueOf of a boolean.
     */
    private static String upperCase(String str) {
        char[] cs=str.toCharArray();

        if(cs[0]>=97 && cs[0]<=122) {
            cs[0]-=32;
        }

        return String.valueOf(cs);
    }


    public void addAdjustTime(long timeDiff) {
        if (isTaskEnd) {
            return ;
        }
        adjustTime += timeDiff;
    }

    public void allTaskComplete(long ts) {
        logEventWithTimeStamp(COCOS_ALL_TASK_COMPLETE, ts);
    }

    public void autoStop(String status, boolean pbAtTheEnd) {
        // Set before logging so that logNode reports it with this event.
        mPbAtTheEnd = pbAtTheEnd;
        logEvent(COCOS_AUTO_STOP, status);
    }

    public void engineStart() {
        String eventName = COCOS_ENGINE_START;
        // The first engine start is logged as a start and any later one as a restart, found by
        // scanning the recorded events.
        for (EventRecord record: mEventList) {
            if (COCOS_ENGINE_START.equals(record.eventName)) {
                eventName = COCOS_ENGINE_RESTART;
                break;
            }
        }
        logEvent(eventName);
    }

    public void enterBackground() {
        if (isTaskEnd) {
            return ;
        }
        mEnterBackground  = true;
    }

    public void fetchRes() {
        logEvent(COCOS_FETCH_RES);
    }

    public void gameStart() {
        logEvent(COCOS_GAME_START);
        // The task is ended after logging, so the game start event itself is still sent.
        isTaskEnd = true;
    }

    public void gameStart(boolean cocosDownload) {
        mCocosHitDownload = cocosDownload;
        logEvent(COCOS_GAME_START);
        isTaskEnd = true;
    }

    public void headVideoPlay() {
        logEvent(COCOS_HEADVIDEO_PLAY);
    }

    public boolean isTaskEnd() {
        return isTaskEnd;
    }

    public void logStartGameInfo(Map extendInfo) {
        // Only logs each String-to-String entry, with "Fail" values at info level and others at
        // warning level; it records no event, and an entry that throws is printed and skipped.
        if (extendInfo != null) {
            Iterator iterator = extendInfo.entrySet().iterator();
            while (iterator.hasNext()) {
                try {
                    Object objTemp = iterator.next();
                    if (objTemp instanceof Map.Entry) {
                        Map.Entry<Object, Object> temp = (Map.Entry) objTemp;
                        Object key = temp.getKey();
                        Object value = temp.getValue();
                        if (key instanceof String && value instanceof String) {
                            if ("Fail".equals(value)) { // download or unzip fail
                                LegacyLog.logInfo("Cocos_New_Download", "Download And Unzip Task Key: %s  Status: %s", key, value);
                            } else {
                                LegacyLog.logWarning("Cocos_New_Download", "Download And Unzip Task Key: %s  Status: %s", key, value);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void pageCreate() {
        logEvent(COCOS_PAGE_CREATE);
    }

    public void readyToRestart() {
        logEvent(COCOS_READY_TO_RESTART);
    }

    public void setGameType(String type) {
        mGameType = type;
    }

    public void setNativeDownloadRes(Map extendInfo) {
        // Reset to true on each call; only the exact value "False" under the download key turns it
        // off, and a null map or missing key keeps it true.
        mNativeHitDownload = true;
        if (extendInfo != null) {
            if (extendInfo.containsKey(NATIVE_DOWNLOAD_IN_LOADING)) {
                if ("False".equals((String) extendInfo.get(NATIVE_DOWNLOAD_IN_LOADING))) {
                    mNativeHitDownload = false;
                }
            }
        }
    }

    public void setResourceLoadedResult(boolean result) {
        mResourceLoadedResult = result;
    }

    public void setRestartEngineInLoadingFlag(boolean flag) {
        this.mRestartEngineInLoading = flag;
    }

    public void startGame() {
        logEvent(COCOS_START_GAME);
    }

    public void userClick(long ts) {
        logEventWithTimeStamp(COCOS_USER_CLICK, ts);
    }

    public void versionCheck(long ts) {
        logEventWithTimeStamp(COCOS_VERSION_CHECK, ts);
    }

    /**
     * One milestone: its time in milliseconds, plus the gap to the previous milestone and the time
     * since the first, both filled in by the logging methods.
     */
    public static class EventRecord {

        public String eventName;
        public long timestamp;
        public long lastDuration;
        public long totalDuration;

        public EventRecord(long timestamp, String eventName) {
            this.timestamp = timestamp;
            this.eventName = eventName;
        }

    }
}
