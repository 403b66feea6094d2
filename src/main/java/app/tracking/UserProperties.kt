/*
 * Holds a mutable snapshot of the signed-in user's fields and locale codes, and turns it into JSON
 * payloads for analytics. `isUserChanged` compares the snapshot with a `UserInfo` plus live
 * `AccountManager` values. `updateFrom` copies those same sources, so after an update with
 * unchanged inputs `isUserChanged` returns false. The two builders fill reused `JSONObject`
 * instances. While `AccountManager` is not ready, they return guest instances instead.
 */
package app.tracking

import android.os.Build
import app.login.AccountManager
import app.core.util.common.DeviceInfo
import com.alvetro.niuwa.logic.login.UserInfo
import org.json.JSONObject

class UserProperties {
    var guaId: String? = null
    var userNo: String? = null
    var nick: String? = null
    var email: String? = null
    var userType: String? = null
    var countryCode: String? = null
    var languageCode: String? = null
    var babyId: String? = null
    var babyBirthday: String? = null
    var memberExpireDate: Long? = null
    var isExpire: Boolean? = null
    var isVip: Boolean? = null
    var vipType: Int? = null

    /**
     * Reused across calls: each build overwrites keys in place and returns this same object, so
     * callers hold a live instance.
     */
    private val userJson: JSONObject = JSONObject()
    private val deviceJson: JSONObject = JSONObject()
    /**
     * Created on first access. The same instance is returned every time.
     */
    private val guestDeviceJsonLazy = lazy { JSONObject() }

    val guestDeviceJson: JSONObject
        get() = guestDeviceJsonLazy.value
    private val guestUserJsonLazy = lazy { JSONObject() }

    val guestUserJson: JSONObject
        get() = guestUserJsonLazy.value

    /**
     * Returns true if any of eleven field pairs differ. A null user and an all-null snapshot can
     * still differ when `AccountManager`'s language, country or current baby are non-null. The
     * locale codes are not compared.
     */
    fun isUserChanged(changedUser: UserInfo?) = !(
            guaId == changedUser?.guaId?.toString()
                    && userNo == changedUser?.userNo
                    && email == changedUser?.mail
                    && userType == AccountManager.newInstance().language
                    && babyId == AccountManager.newInstance().country
                    && memberExpireDate == changedUser?.member?.expireAt
                    && isExpire == changedUser?.member?.expire
                    && isVip == changedUser?.member?.vip
                    && vipType == changedUser?.member?.vipType
                    && babyBirthday == AccountManager.newInstance().currentBaby?.birthYearMonth
                    && nick == changedUser?.nick)

    fun buildUserJson(): JSONObject {
        // A null property value removes its key, so a user with no email yields a JSON without
        // `email`. When `AccountManager` is not ready, `guestUserJson` is returned as it stands.
        return if (AccountManager.newInstance().isReady) {
            userJson.apply {
                put("gid", guaId)
                put("uid", userNo)
                put("username", nick)
                put("email", email)
                put("country_code", countryCode)
                put("baby_id", babyId)
                put("baby_birthday", babyBirthday)
                put("member_expire_date", memberExpireDate)
                put("language_code", languageCode)
                put("is_expire", isExpire)
                put("is_vip", isVip)
                put("vip_type", vipType)
            }
        } else {
            guestUserJson
        }
    }

    /**
     * In the ready branch, `user_type` and the three member keys are read live from
     * `AccountManager` at call time, not from the snapshot.
     */
    fun buildDeviceJson(): JSONObject {
        return if (AccountManager.newInstance().isReady) {
            deviceJson.apply {
                put("device_id", DeviceInfo.getIdentifyId())
                put("platform", "Android")
                put("device_type", DeviceInfo.getDeviceModel())
                put("device_brand", Build.BRAND)
                put("device_manufacturer", Build.MANUFACTURER)
                put("os_version", Build.VERSION.RELEASE)
                put("app_version", DeviceInfo.getVersionName())
                put("gid", guaId)
                put("uid", userNo)
                put("username", nick)
                put("email", email)
                put("country_code", countryCode)
                put("baby_id", babyId)
                put("baby_birthday", babyBirthday)
                put("member_expire_date", memberExpireDate)
                put("language_code", languageCode)
                put("user_type", AccountManager.newInstance().language)
                put("is_expire", AccountManager.newInstance().member.expire)
                put("is_vip", AccountManager.newInstance().member.vip)
                put("vip_type", AccountManager.newInstance().member.vipType)
            }
        } else {
            // The guest payload holds only device info and locale codes. Keys persist across calls
            // and are overwritten each time.
            guestDeviceJson.apply {
                put("device_id", DeviceInfo.getIdentifyId())
                put("platform", "Android")
                put("device_type", DeviceInfo.getDeviceModel())
                put("device_brand", Build.BRAND)
                put("device_manufacturer", Build.MANUFACTURER)
                put("os_version", Build.VERSION.RELEASE)
                put("app_version", DeviceInfo.getVersionName())
                put("country_code", countryCode)
                put("language_code", languageCode)
            }
        }
    }

    /**
     * `changedUser` null clears the user-derived fields. `userType`, `babyId` and `babyBirthday`
     * are still read from `AccountManager`. The locale codes are left untouched, because only
     * `refreshUserIdentity` sets them.
     */
    fun updateFrom(changedUser: UserInfo?) {
        guaId = changedUser?.guaId?.toString()
        userNo = changedUser?.userNo
        nick = changedUser?.nick
        email = changedUser?.mail
        userType = AccountManager.newInstance().language
        babyId = AccountManager.newInstance().country
        babyBirthday = AccountManager.newInstance().currentBaby?.birthYearMonth
        memberExpireDate = changedUser?.member?.expireAt
        isExpire = changedUser?.member?.expire
        isVip = changedUser?.member?.vip
        vipType = changedUser?.member?.vipType
    }
}
