/*
 * Single entry point for analytics calls from Java and Kotlin. The event methods that take
 * properties, including the many aliases, funnel into track, which filters the properties and
 * calls AnalyticsManager. The aliases differ only in name and in whether they expose the
 * immediately flag. reservedKeys and profileKeys are shared state that track and
 * registerCommonProperties read on every call. addTracker bridges AnalyticsManager's listener
 * calls to an EventTracker.
 */
package app.analytics

import analytics.core.AnalysisListener
import analytics.core.AnalyticsManager
import analytics.core.AnalyticsTracker
import android.content.Context
import app.tracking.core.event.api.EventTracker
import org.json.JSONObject

/**
 * The one analytics facade: every screen's event calls, under the names and forms they use, go
 * to [AnalyticsManager], which hands them to its senders. A true [immediately] (or flag) also
 * hands the event to conditional senders.
 */
object Analytics {
    /**
     * Lets Java read Analytics.instance as a static field.
     */
    @JvmField
    val instance: Analytics = this

    /**
     * Spreads the senders into AnalyticsManager's vararg parameter.
     */
    @JvmStatic
    fun init(context: Context, persistDeviceId: Boolean, vararg senders: AnalyticsTracker) =
        AnalyticsManager.instance.init(context, persistDeviceId, *senders)

    /** Keys the senders keep for themselves: dropped from event properties. */
    private var reservedKeys: Set<String> = emptySet()

    /** Keys of the common properties that also belong on the user's profile. */
    private var profileKeys: Set<String> = emptySet()

    @JvmStatic
    fun setReservedKeys(keys: Collection<String>) {
        // toSet makes a copy, so later changes to the passed collection do not reach the filter.
        reservedKeys = keys.toSet()
    }

    @JvmStatic
    fun setProfileKeys(keys: Collection<String>) {
        profileKeys = keys.toSet()
    }

    @JvmStatic
    @JvmOverloads
    fun track(eventName: String, properties: Map<String, *>? = null, immediately: Boolean = false) {
        // With no properties, the event is sent without a map.
        if (properties == null) {
            AnalyticsManager.instance.trackEvent(eventName, immediately)
        } else {
            // Drops null values and reserved keys. For example, {"a"=1, "b"=null, "uid"="x"} with
            // reserved {"uid"} becomes {"a"=1}. A map left empty by the filter is still sent as a
            // map.
            val kept = properties.filter { it.value != null && it.key !in reservedKeys }
            // The !! cannot throw, because the filter above removed every null value.
            AnalyticsManager.instance.trackMapInternal(eventName, kept.mapValues { it.value!! }, immediately)
        }
    }

    /**
     * Behaves exactly like track under another name, as do logEvent and reportEvent below.
     */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(eventName: String, properties: Map<String, *>? = null, immediately: Boolean = false) =
        track(eventName, properties, immediately)

    @JvmStatic
    @JvmOverloads
    fun logEvent(eventName: String, properties: Map<String, *>? = null, immediately: Boolean = false) =
        track(eventName, properties, immediately)

    @JvmStatic
    @JvmOverloads
    fun reportEvent(eventName: String, properties: Map<String, *>? = null, immediately: Boolean = false) =
        track(eventName, properties, immediately)

    /**
     * This group of two-argument aliases always sends with immediately set to false.
     */
    @JvmStatic
    fun trackWithProperties(eventName: String, properties: Map<String, *>?) = track(eventName, properties)

    @JvmStatic
    fun trackEventWithProperties(eventName: String, properties: Map<String, *>?) = track(eventName, properties)

    @JvmStatic
    fun trackEventWithProps(eventName: String, properties: Map<String, *>?) = track(eventName, properties)

    @JvmStatic
    fun logEventWithParams(eventName: String, properties: Map<String, *>?) = track(eventName, properties)

    @JvmStatic
    fun logEventWithProperties(eventName: String, properties: Map<String, *>?) = track(eventName, properties)

    @JvmStatic
    fun logEventMap(eventName: String, properties: Map<String, *>?) = track(eventName, properties)

    /**
     * This group passes the caller's immediately flag through unchanged.
     */
    @JvmStatic
    fun trackEventWithOption(eventName: String, properties: Map<String, *>?, immediately: Boolean) =
        track(eventName, properties, immediately)

    @JvmStatic
    fun reportEventWithOption(eventName: String, properties: Map<String, *>?, immediately: Boolean) =
        track(eventName, properties, immediately)

    @JvmStatic
    fun trackWithParams(eventName: String, properties: Map<String, *>?, immediately: Boolean) =
        track(eventName, properties, immediately)

    @JvmStatic
    fun logEventMapFlagged(eventName: String, properties: Map<String, *>?, immediately: Boolean) =
        track(eventName, properties, immediately)

    @JvmStatic
    fun trackSimpleEvent(eventName: String) = track(eventName)

    @JvmStatic
    fun logSimpleEvent(eventName: String) = track(eventName)

    /** A popup shown, tracked as "<source>_popup_view". */
    @JvmStatic
    fun trackPopupShown(source: String) = track(source + "_popup_view")

    /**
     * Goes straight to AnalyticsManager, so reservedKeys is not applied to the JSON string.
     */
    @JvmStatic
    fun trackJsonEvent(eventName: String, json: String) = AnalyticsManager.instance.trackJson(eventName, json)

    /** The user's id: [login] names the user to the senders, [logout] resets them. */
    @JvmStatic
    fun login(uid: String?) = AnalyticsManager.instance.setUserId(uid ?: "")

    /**
     * For a tracker added through addTracker, the reset arrives as onReset, which clears its user
     * id.
     */
    @JvmStatic
    fun logout() = AnalyticsManager.instance.reset()

    /**
     * Passes the properties through as given, null included.
     */
    @JvmStatic
    fun setUserProfile(properties: JSONObject?) = AnalyticsManager.instance.setUserProperties(properties)

    /** Sent with every event; those among the profile keys are set on the user's profile too. */
    @JvmStatic
    fun registerCommonProperties(properties: JSONObject?) {
        // Registers every given property, not only the profile keys.
        AnalyticsManager.instance.registerSuperProperties(properties)
        val profile = JSONObject()
        // Copies only the profile keys present in properties. For example, profileKeys {"level"}
        // and properties {"level"=3, "city"="x"} give the profile {"level"=3}. Null properties
        // copy nothing.
        profileKeys.filter { properties?.has(it) == true }.forEach { profile.put(it, properties!!.get(it)) }
        // Skips the profile call when no key matched.
        if (profile.length() > 0) {
            AnalyticsManager.instance.setUserProperties(profile)
        }
    }

    @JvmStatic
    fun unregisterCommonProperty(key: String) = AnalyticsManager.instance.removeProperty(key)

    /**
     * The HashSet is a copy of the given keys.
     */
    @JvmStatic
    fun setIgnoredKeys(keys: Collection<String>) = AnalyticsManager.instance.setIgnoredProperties(HashSet(keys))

    /** Adds a tracker that hears every call the senders get, after them. */
    @JvmStatic
    fun addTracker(tracker: EventTracker) = AnalyticsManager.instance.addListener(object : AnalysisListener {
        // An empty id clears the tracker's user id instead of setting it to "".
        override fun onUserIdChanged(userId: String) = if (userId.isEmpty()) tracker.clearUserId() else tracker.setUserId(userId)
        override fun onPropertyRemoved(key: String) = tracker.removeProperty(key)
        override fun onUserPropertiesSet(properties: JSONObject?) = tracker.setUserProperties(properties)
        override fun onSuperPropertiesRegistered(properties: JSONObject?) = tracker.setCommonProperties(properties)
        override fun onTrackMap(eventName: String, map: Map<String, Any>) = tracker.trackEvent(eventName, map)
        // A reset only clears the user id on the tracker.
        override fun onReset() = tracker.clearUserId()
        override fun onTrackJson(eventName: String, jsonStr: String) = tracker.trackJsonEvent(eventName, jsonStr)
        override fun onTrack(eventName: String) = tracker.trackEvent(eventName)
    })
}
