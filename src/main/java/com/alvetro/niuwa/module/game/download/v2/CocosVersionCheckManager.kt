/*
 * Decides whether a game's Cocos resources can run as they are, with nothing left to download. A
 * CocosVersionCheckHelper is built for the game id, environment and version, using the download
 * and NativeGame folders under the app files directory. It first fetches the common download list.
 * The listener stores the data from onReceiveData and decides in onVersionCheckComplete. If that
 * stage finds nothing to fetch, a hotfix check runs next. Every path ends in a call to isResReady,
 * and only the fully clean path reports true together with the script text.
 */
package com.alvetro.niuwa.module.game.download.v2

import android.text.TextUtils
import app.core.AppContext
import app.core.util.common.EnvUtil
import com.google.gson.JsonObject
import com.alvetro.niuwa.module.game.download.model.CocosDownloadResource
import com.alvetro.niuwa.module.game.download.v2.model.CocosResState
import com.alvetro.niuwa.module.game.download.v2.version.CocosVersionCheckHelper
import app.core.util.common.file.FileUtil
import java.io.File

class CocosVersionCheckManager {

    /**
     * The result is true with the script only when a script exists, no package update is pending,
     * the asset list is empty, and the hotfix check finds no assets. Every other case gives false
     * and null.
     */
    fun isGameResourceReady(timeout: Long, gameId: String, version: String?, isResReady: (Boolean, String?) -> Unit) {
        val helper = CocosVersionCheckHelper(
            gameId,
            EnvUtil.getGameEnv(),
            "$PATH_PREFIX${File.separator}download",
            PATH_PREFIX + File.separator + "NativeGame",
            version
        )
        helper.fetchCommonDownloadList(
            timeout,
            object : CocosVersionCheckHelper.CocosVersionCheckListener {
                override fun onPreCheck(keys: List<String>) {
                }

                // Relies on onReceiveData arriving before onVersionCheckComplete; if it never
                // arrives, mData stays null and the result is false.
                private var mData: JsonObject? = null

                override fun onReceiveData(data: JsonObject?) {
                    mData = data
                }

                override fun onVersionCheckComplete(
                    willUpdatePackage: CocosDownloadResource?,
                    assets: List<CocosDownloadResource>?,
                    assetHotFixes: MutableSet<CocosResState>?
                ) {
                    mData?.let { data ->
                        val script = (if (data["gameConfig"] is JsonObject) data["gameConfig"]!!.asJsonObject["script"] else "")?.toString() ?: ""
                        // script is the JSON text of gameConfig.script, so a string keeps its
                        // quotes. It is empty when gameConfig is not an object or has no script
                        // key.
                        if (TextUtils.isEmpty(script)) {
                            isResReady(false, null)
                        } else {
                            // A pending package update alone makes the resources not ready.
                            if (willUpdatePackage != null) {
                                isResReady(false, null)
                            } else {
                                // A null asset list counts as nothing to download.
                                if (assets?.isNotEmpty() == true) {
                                    isResReady(false, null)
                                } else {
                                    // The hotfix check runs only after the first stage finds no
                                    // package and no assets.
                                    helper.getHotfixDownloadList(object :
                                        CocosVersionCheckHelper.CocosHotFixCheckListener {
                                        override fun onHotfixCheckComplete(
                                            willUpdatePackageHotFix: String?,
                                            assets: List<CocosDownloadResource>?,
                                            assetHotFixes: CocosResState?
                                        ) {
                                            if (assets?.isNotEmpty() == true) {
                                                isResReady(false, null)
                                            } else {
                                                isResReady(true, script)
                                            }
                                        }

                                        // A failed hotfix check is reported as not ready, not as
                                        // an error.
                                        override fun onHotfixCheckFail(
                                            msg: String?,
                                            assetHotFixes: CocosResState?
                                        ) {
                                            isResReady(false, null)
                                        }
                                    })
                                }
                            }
                        }
                    }?: run {
                        // Runs when no data was received before the check completed.
                        isResReady(false, null)
                    }

                }

                override fun onVersionCheckFail(states: MutableSet<CocosResState>?) {
                    isResReady(false, null)
                }
            })
    }

    companion object {
        /**
         * Computed once, when the companion is first used, so AppContext must already hold a
         * context by then.
         */
        val PATH_PREFIX = FileUtil.getFileDirectory(AppContext.getContext()).absolutePath
    }
}
