/*
 * Logs the outcome of a cocos package prefetch for gameId, which is null when the prefetch came
 * from schedulePreDownload; progress, version-check and all-complete events are ignored.
 */
package app.debug.cocos

import app.cocos.ipc.ResDownloadListener
import app.log.compat.LegacyLog

class PrefetchCallback(val gameId: String?) : ResDownloadListener {
    override fun onSuccess(result: MutableMap<Any?, Any?>?, extra: String?) {
        LegacyLog.logDebug("Cocos_New_Download",
                "gameId=${gameId},[prefetch] success,${result?.values}")
    }

    override fun onFail(reason: String?) {
        LegacyLog.logDebug("Cocos_New_Download", "gameId=${gameId},[prefetch] fail,reason=%s", reason)
    }

    override fun onAllTaskComplete() {}

    override fun onVersionCheck() {}

    override fun onProgress(progress: Float) {}
}
