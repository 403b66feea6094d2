/*
 * Reads a stored device identifier, trying a file located through FileUtil first and the
 * PREFS_DEVICE_ID preference second; both reads log what they found at debug level, and one shared
 * instance is built lazily.
 */
package app.core.util.common

import android.text.TextUtils
import app.core.AppContext
import app.core.util.common.file.FileUtil
import app.flags.prefs.PrefsHelper
import app.log.compat.LegacyLog

class DeviceManager {

    /**
     * 获取设备识别号
     * @return 设备识别号，如果获取不到，返回空字符串
     *
     */
    fun getDeviceIdentifyId(): String {
        // The file wins over the preference: a non-empty file value is returned without reading
        // preferences at all.
        var deivceId = readDeviceIdFromSdCard()
        if (!TextUtils.isEmpty(deivceId)) {
            return deivceId
        }
        deivceId = readDeviceIdFromSp();
        if (!TextUtils.isEmpty(deivceId)) {
            return deivceId
        }
        // Reached only when both sources are empty, so callers get "" and never null.
        return ""
    }

    fun readDeviceIdFromSdCard(): String {
        val deviceIdentifyIdFile = FileUtil.getDeviceIdentifyIdFile(AppContext.getContext())
        val deviceId = IoUtil.readFileToString(deviceIdentifyIdFile)
        LegacyLog.logDebug(
                "DeviceManager",
                "[getDeviceIdentifyIdFromSDCard],deviceIdentifyIdFile:%s,readFileFromString:%s",
                deviceIdentifyIdFile?.absolutePath,
                deviceId
        )
        return deviceId
    }

    fun readDeviceIdFromSp(): String {
        val deviceId = PrefsHelper.getString("PREFS_DEVICE_ID", "")
        LegacyLog.logDebug("DeviceManager", "[getDeviceIdentifyIdWithSp],deviceIdentifyId:%s", deviceId)
        return deviceId
    }

    companion object {

        val instance: DeviceManager
            get() = lazyInstance.value

        /**
         * SYNCHRONIZED ensures that concurrent first accesses create a single DeviceManager.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DeviceManager() }
    }
}
