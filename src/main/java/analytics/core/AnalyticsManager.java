/*
 * Fans each analytics call out to a static list of EventSender trackers and then to the registered
 * AnalysisListener objects, all held in static state reached through the single instance. init
 * must run first: it sets up PrefsStore, fixes the device-id persistence mode, replaces the sender
 * list and initialises each sender with the resolved device id. Each track call draws one UUID and
 * gives it to every sender that receives the event. ConditionalTracker senders receive events only
 * when the call's isChatFilter flag is true. Listeners are notified after all senders and, for
 * tracking calls, regardless of that flag.
 */
package analytics.core;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;


import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsManager {
    public static final AnalyticsManager instance = new AnalyticsManager();
    public static boolean persistDeviceId;
    /**
     * Replaced only by init with a non-empty array; an empty array leaves the previous senders in
     * place.
     */
    public static List<EventSender> senders = new ArrayList<>();

    /**
     * A set, so adding the same listener twice registers it once, and notification follows HashSet
     * iteration order rather than registration order.
     */
    public static final HashSet<AnalysisListener> listeners = new HashSet<>();

    public final void init(Context context, boolean persistDeviceId2, AnalyticsTracker... eventSenderArr) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(eventSenderArr, "senders");

        // Must precede resolveDeviceId, which reads and writes the preferences that
        // PrefsStore.init opens.
        PrefsStore.init(context);
        persistDeviceId = persistDeviceId2;
        if (!(eventSenderArr.length == 0)) {
            senders.clear();
            java.util.Collections.addAll(senders, eventSenderArr);
        }

        // With persistence off this is null, and each tracker's init receives null as its device
        // id.
        String resolveDeviceId = resolveDeviceId(persistDeviceId2);


        Iterator<EventSender> eventSender = senders.iterator();
        while (eventSender.hasNext()) {
            EventSender next = eventSender.next();
            next.init(context, resolveDeviceId);
        }

    }


    public final void trackEvent(String eventName, boolean isChatFilter) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        // One id per call: a list of three senders gets the same UUID three times, and the next
        // call draws a new one.
        String generateUuid = generateUuid();
        Iterator<EventSender> eventSender = senders.iterator();
        while (eventSender.hasNext()) {
            EventSender next = eventSender.next();
            // conditional trackers only receive the event when explicitly requested
            if (next instanceof ConditionalTracker) {
                if (isChatFilter) {
                    next.track(eventName, (Object) null, generateUuid);
                }
            } else {
                next.track(eventName, (Object) null, generateUuid);
            }
        }
        // Listeners hear the event even when isChatFilter is false and conditional trackers were
        // passed over.
        Iterator<AnalysisListener> analysisIterator = listeners.iterator();
        while (analysisIterator.hasNext()) {
            analysisIterator.next().onTrack(eventName);
        }
    }


    public final void trackJsonInternal(String eventName, String jsonStr, boolean isChatFilter) throws JSONException {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(jsonStr, "jsonStr");
        String generateUuid = generateUuid();
        Iterator<EventSender> eventSender = senders.iterator();
        while (eventSender.hasNext()) {
            EventSender next = eventSender.next();
            // The string is parsed anew for each sender, so no two senders share a JSONObject.
            // Malformed text throws JSONException on the first sender, before any sender or
            // listener is reached. With no senders the string is never parsed, and listeners still
            // get it.
            JSONObject jSONObject = JsonKt.toJsonObject(jsonStr);
            if (jSONObject == null) {
                jSONObject = new JSONObject();
            }

            if (next instanceof ConditionalTracker) {
                if (isChatFilter) {
                    next.track(eventName, jSONObject.toString(), generateUuid);
                }
            } else {
                next.track(eventName, jSONObject.toString(), generateUuid);
            }
        }
        Iterator<AnalysisListener> analysisIterator = listeners.iterator();
        while (analysisIterator.hasNext()) {
            // Listeners get the caller's original string, not the reserialised form the senders
            // got.
            analysisIterator.next().onTrackJson(eventName, jsonStr);
        }
    }


    public final void trackMapInternal(String eventName, Map<String, ? extends Object> map, boolean isChatFilter) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(map, "maps");
        String generateUuid = generateUuid();
        Iterator<EventSender> eventSender = senders.iterator();

        while (eventSender.hasNext()) {
            EventSender next = eventSender.next();
            // Senders get a mutable copy of the map, while listeners get the map as passed in.
            Map mapCopy = kotlin.collections.MapsKt.toMutableMap(map);
            if (next instanceof ConditionalTracker) {
                if (isChatFilter) {

                    next.track(eventName, mapCopy, generateUuid);
                }
            } else {
                next.track(eventName, mapCopy, generateUuid);
            }
        }
        Iterator<AnalysisListener> analysisIterator = listeners.iterator();
        while (analysisIterator.hasNext()) {
            analysisIterator.next().onTrackMap(eventName, map);
        }
    }


    public final void removeProperty(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Iterator eventSender = senders.iterator();
        while (eventSender.hasNext()) {
            ((EventSender) eventSender.next()).removeProperty(key);
        }
        Iterator<AnalysisListener> analysisIterator = listeners.iterator();
        while (analysisIterator.hasNext()) {
            analysisIterator.next().onPropertyRemoved(key);
        }
    }


    /**
     * Persisted mode returns the stored id, creating and saving a random UUID with "R" appended if
     * none exists. Non-persisted mode deletes any stored id and returns null. For example, a first
     * run with persist true stores and returns such an id and later runs return it unchanged. A
     * run with persist false then erases it, so a later persisted run creates a new one.
     */
    public final String resolveDeviceId(boolean persist) {
        String deviceId;
        if (persist) {
            String storedId = PrefsStore.getString("AnalysisPersistDeviceId", null);
            if (storedId == null) {
                deviceId = UUID.randomUUID().toString() + "R";
                PrefsStore.putString("AnalysisPersistDeviceId", deviceId);
            } else {
                deviceId = PrefsStore.getString("AnalysisPersistDeviceId", (String) null);
            }
        } else {
            if (PrefsStore.getString("AnalysisPersistDeviceId", null) != null) {
                PrefsStore.remove("AnalysisPersistDeviceId");
            }
            deviceId = null;
        }
        return deviceId;
    }


    public final String generateUuid() {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "UUID.randomUUID().toString()");
        return uuid;
    }


    /**
     * Forwarded to every sender; neither this nor setGroups has a listener callback.
     */
    public final void setUserGroups(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        Iterator eventSender = senders.iterator();

        while (eventSender.hasNext()) {
            ((EventSender) eventSender.next()).setUserGroups(list);
        }
    }


    public final void setGroups(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        Iterator eventSender = senders.iterator();

        while (eventSender.hasNext()) {
            ((EventSender) eventSender.next()).setGroups(list);
        }
    }


    /**
     * Only AmplitudeTracker senders support ignored properties; other senders are passed over
     * silently.
     */
    public final void setIgnoredProperties(HashSet<String> hashSet) {
        Intrinsics.checkNotNullParameter(hashSet, "properties");
        Iterator<EventSender> eventSender = senders.iterator();
        while (eventSender.hasNext()) {
            EventSender next = eventSender.next();
            if (next instanceof AmplitudeTracker) {
                ((AmplitudeTracker) next).setIgnoredProperties(hashSet);
            }
        }
    }

    public final void addListener(AnalysisListener analysisListener) {
        Intrinsics.checkNotNullParameter(analysisListener, "listener");

        listeners.add(analysisListener);
    }


    public final void reset() {
        // Removing the stored id first makes resolveDeviceId create and save a new one in
        // persisted mode, so a reset always changes the device id; in non-persisted mode senders
        // get null.
        PrefsStore.remove("AnalysisPersistDeviceId");
        String resolveDeviceId = resolveDeviceId(persistDeviceId);

        Iterator<EventSender> eventSender = senders.iterator();

        while (eventSender.hasNext()) {
            eventSender.next().reset(resolveDeviceId);
        }

        Iterator<AnalysisListener> analysisIterator = listeners.iterator();
        while (analysisIterator.hasNext()) {
            analysisIterator.next().onReset();
        }
    }


    public final void setUserId(String uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");


        // An empty uid is not forwarded to senders, but listeners are still told of it.
        if (!TextUtils.isEmpty(uid)) {
            Iterator eventSender = senders.iterator();

            while (eventSender.hasNext()) {

                ((EventSender) eventSender.next()).setUserId(uid);
            }
        }

        Iterator<AnalysisListener> analysisIterator = listeners.iterator();
        while (analysisIterator.hasNext()) {
            analysisIterator.next().onUserIdChanged(uid);
        }
    }

    /**
     * Null is passed through: AmplitudeTracker and SensorsTracker ignore a null object, while
     * listeners still receive it.
     */
    public final void setUserProperties(JSONObject properties) {
        Iterator eventSender = senders.iterator();
        while (eventSender.hasNext()) {
            ((EventSender) eventSender.next()).setUserProperties(properties);
        }

        Iterator<AnalysisListener> analysisIterator = listeners.iterator();
        while (analysisIterator.hasNext()) {
            analysisIterator.next().onUserPropertiesSet(properties);
        }
    }

    /**
     * Null is handled as in setUserProperties; senders receive the object through
     * registerSuperProperties2.
     */
    public final void registerSuperProperties(JSONObject properties) {

        Iterator eventSender = senders.iterator();

        while (eventSender.hasNext()) {
            ((EventSender) eventSender.next()).registerSuperProperties2(properties);
        }
        Iterator<AnalysisListener> analysisIterator = listeners.iterator();
        while (analysisIterator.hasNext()) {
            analysisIterator.next().onSuperPropertiesRegistered(properties);
        }
    }

    public final void trackJson(String eventName, String jsonStr) throws JSONException {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(jsonStr, "jsonStr");
        // The public entry points pass isChatFilter false, so ConditionalTracker senders never
        // receive events sent through trackJson, trackMap or track.
        trackJsonInternal(eventName, jsonStr, false);
    }

    /**
     * Static, unlike trackJson, and delegates to the singleton instance.
     */
    public static void trackMap(String eventName, Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(map, "maps");
        instance.trackMapInternal(eventName, map, false);
    }

    public static void track(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        instance.trackEvent(eventName, false);
    }
}
