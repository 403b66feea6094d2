/*
 * Wires app analytics to the account lifecycle. `init` builds two trackers and hands them to
 * `Analytics`, configures its key sets, subscribes to `AccountManager` and seeds the identity.
 * Account callbacks and locale changes then keep one shared `UserProperties` snapshot in step with
 * the current account. After each change the manager re-sends the user profile and the common
 * properties built from that snapshot. A successful account change refreshes the push token. A
 * cleared account resets it.
 */
package app.tracking

import android.app.Application
import android.content.res.Configuration
import com.alibaba.android.arouter.launcher.ARouter
import app.login.AccountListener
import app.login.AccountManager
import app.core.util.common.config.AppConfig
import com.alvetro.common.router.RefreshPushTokenService
import com.alvetro.niuwa.logic.login.Account
import app.analytics.Analytics
import analytics.core.AmplitudeTracker
import analytics.core.AnalyticsTracker
import analytics.core.SensorsTracker
import java.util.Locale

class AnalyticsSessionManager : AccountListener {

    /**
     * Set only at the end of the `Analytics.init` call, so `onConfigurationChanged` does nothing
     * before `init` has run.
     */
    private var initialized: Boolean = false

    /**
     * Kept as a `Lazy` object rather than a delegate, so each use goes through `.value`. One
     * `UserProperties` instance is created on first use and shared by every callback.
     */
    private val userProperties = lazy { UserProperties() }
    /**
     * Looked up once by ARouter path on first access. Anything that is not a
     * `RefreshPushTokenService` gives null, and callers then skip the push token step through
     * `?.`.
     */
    private val pushTokenService: RefreshPushTokenService? by lazy {
        val service = ARouter.getInstance().build("/push/refresh_push_token").navigation()
        return@lazy if (service is RefreshPushTokenService) service else null
    }

    /**
     * First tracker passed to `Analytics.init`. The user UID is read from `AccountManager` when
     * the tracker is built, not on later account changes.
     */
    private fun createSensorsSdk(): AnalyticsTracker = AmplitudeTracker().apply {
        setConfig(
            AppConfig.getDataSenderAppKey(),
            AccountManager.newInstance().userUID,
            "https://e.kidsapp.example/overseas",
            "kidsapp",
            "kidsapp.amplitude.api",
            AppConfig.DATA_CHANNEL,
            null)
        setBodyParams(HashMap<String, String>().apply {
            put("new_log_flag", "true")
        })
    }

    private fun createDataSender(): AnalyticsTracker = SensorsTracker().apply {
        this.configure(
            AppConfig.getSensorsDataSenderEnv(),
            AppConfig.DATA_CHANNEL,
            false,
            false,
            false,
            false,
        )
    }

    /**
     * The order matters. The trackers are registered first, then `initialized` is set. The account
     * callback is hooked up next, and the identity is seeded before the device JSON is built,
     * because `buildDeviceJson` reads the locale codes that `refreshUserIdentity` stores.
     */
    fun init(app: Application) {
        Analytics.init(
            app,
            true,
            createSensorsSdk(),
            createDataSender()
        )
        initialized = true

        Analytics.setProfileKeys(
            setOf(
                "email",
                "user_type",
                "is_expire",
                "is_vip",
                "vip_type"
            )
        )

        Analytics.setReservedKeys(
            listOf(
                "date",
                "datetime",
                "distinct_id",
                "event",
                "events",
                "event_id",
                "first_id",
                "id",
                "original_id",
                "properties",
                "second_id",
                "time",
                "user_id",
                "users"
            )
        )
        Analytics.setIgnoredKeys(
            listOf(
                "user_group",
                "user_tag"
            )
        )

        // The callback only reports later changes, so `refreshUserIdentity` right after it picks
        // up an account that is already loaded at startup.
        AccountManager.newInstance().setCallback(this)
        refreshUserIdentity()
        // 统计゛基础信息
        Analytics.registerCommonProperties(userProperties.value.buildDeviceJson())
    }

    /**
     * `updateFrom(null)` nulls every field taken from the user. The device JSON rebuilt afterwards
     * then lacks those keys, because `JSONObject.put` with a null value removes the mapping. The
     * eleven unregister calls remove the same user keys from the common properties first.
     */
    override fun onAccountCleared() {
        Analytics.logout()

        userProperties.value.updateFrom(null)
        Analytics.unregisterCommonProperty("gid")
        Analytics.unregisterCommonProperty("uid")
        Analytics.unregisterCommonProperty("username")
        Analytics.unregisterCommonProperty("email")
        Analytics.unregisterCommonProperty("user_type")
        Analytics.unregisterCommonProperty("baby_id")
        Analytics.unregisterCommonProperty("baby_birthday")
        Analytics.unregisterCommonProperty("member_expire_date")
        Analytics.unregisterCommonProperty("is_expire")
        Analytics.unregisterCommonProperty("is_vip")
        Analytics.unregisterCommonProperty("vip_type")
        // `country_code` and `language_code` are not unregistered, because both the guest and the
        // signed-in device JSON still carry them.
        Analytics.registerCommonProperties(userProperties.value.buildDeviceJson())

        pushTokenService?.resetPushToken()
    }

    /**
     * Acts only when the callback reports a change and the snapshot actually differs. A repeated
     * callback for the same user therefore sends nothing and leaves the push token alone.
     */
    override fun onAccountChanged(account: Account, changed: Boolean) {
        if (changed && userProperties.value.isUserChanged(account.user)) {
            userProperties.value.updateFrom(account.user)
            // `login` runs only when both the user and `userNo` are non-null. The profile and
            // common properties are pushed either way.
            account.user?.let {
                it.userNo?.let { userNo ->
                    Analytics.login(userNo)
                }
            }
            Analytics.setUserProfile(userProperties.value.buildUserJson())
            Analytics.registerCommonProperties(userProperties.value.buildDeviceJson())
            pushTokenService?.refreshPushToken()
        }
    }

    /**
     * `newConfig` is not read. The default `Locale` is compared with the stored codes instead. For
     * example, stored "en"/"US" and a new default of "fr"/"FR" trigger a refresh, while an
     * unchanged locale does nothing.
     */
    fun onConfigurationChanged(newConfig: Configuration) {
        if (!initialized) {
            return
        }

        val locale = Locale.getDefault()
        if (userProperties.value.languageCode != locale.language || userProperties.value.countryCode != locale.country) {
            refreshUserIdentity()
            Analytics.registerCommonProperties(userProperties.value.buildDeviceJson())
        }
    }

    /**
     * Does nothing until `AccountManager` is ready. In that case the locale codes stay as they
     * were.
     */
    private fun refreshUserIdentity() {
        if (AccountManager.newInstance().isReady) {
            val locale = Locale.getDefault()
            userProperties.value.languageCode = locale.language
            userProperties.value.countryCode = locale.country

            val account = AccountManager.newInstance().account
            // Logs in with `AccountManager.userUID` and pushes the profile only when the snapshot
            // differs from the current account. Otherwise only the locale codes are updated here.
            if (userProperties.value.isUserChanged(account?.user)) {
                Analytics.login(AccountManager.newInstance().userUID)
                userProperties.value.updateFrom(AccountManager.newInstance().account?.user)
                Analytics.setUserProfile(userProperties.value.buildUserJson())
            }
        }
    }
}
