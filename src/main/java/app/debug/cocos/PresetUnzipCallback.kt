/*
 * Reports preset package unzip results: success stores true under the current version name, which
 * copyPresetPackage and startCocosEngine read, while failure only logs and leaves the flag unset.
 */
package app.debug.cocos

import app.cocos.ipc.ICocosCallback
import app.core.util.common.DeviceInfo
import app.flags.prefs.PrefsHelper
import app.log.compat.LegacyLog

class PresetUnzipCallback : ICocosCallback.Stub() {
    override fun onSuccess() {
        LegacyLog.logDebug("Cocos_New_Download", "[preUnZipAssetsGameResV2] success")
        // 标记已经解压了预置包
        PrefsHelper.putBooleanSync("${DeviceInfo.getVersionName()}", true)
    }

    override fun onFailure() {
        LegacyLog.logDebug("Cocos_New_Download", "[preUnZipAssetsGameResV2] fail")
    }
}
