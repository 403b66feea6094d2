/*
 * Serves two file actions for Cocos. "move" runs synchronously and returns {"result": code}
 * directly. "upload" passes the file to a lazily created CdnDownloader, answers later through
 * callJsBridge with the request's callback id, and returns the base result at once. The downloader
 * is released in onDestroy.
 */
package com.alvetro.niuwa.module.game.bridge

import android.text.TextUtils
import app.core.AppContext
import app.network2.CdnDownloader
import com.alvetro.niuwa.module.game.cocosloading.CocosLoadContext
import com.alvetro.niuwa.module.game.download.CocosFileUtils
import com.bravomex.bridge.BasePlugin
import com.bravomex.bridge.context.CocosBridgeContext
import org.json.JSONException
import org.json.JSONObject
import java.io.File

class FileBridge : BasePlugin() {
    companion object {
        const val UPLOAD = "upload"
        const val MOVE = "move"
    }

    private val uploadManager: CdnDownloader by lazy { CdnDownloader(AppContext.getContext()) }

    override fun call(context: CocosBridgeContext?): JSONObject? {
        when (action) {
            UPLOAD -> upload(callbackId)
            MOVE -> {
                val jo = JSONObject()
                val source = param.optString("source")
                val dest = param.optString("dest")
                // Result codes are checked in order: -1 for an empty source or dest, -2 when
                // "enableNativeCopyFile" is off, -3 for a missing source, then the move itself.
                if (TextUtils.isEmpty(source) || TextUtils.isEmpty(dest)) {
                    return jo.put("result", -1)
                }
                if (!CocosLoadContext.INSTANCE.isEnable("enableNativeCopyFile")) {
                    return jo.put("result", -2)
                }
                val sOriginFile = File(source)
                val sDestFile = File(dest)
                if (!sOriginFile.exists()) {
                    return jo.put("result", -3)
                }
                // Only like-to-like moves proceed: a file onto a file or an absent path goes
                // through moveFile (failure gives -4), and a directory onto a directory or an
                // absent path goes through moveFile2 (failure gives -5). For example, a source
                // file whose dest is an existing directory matches neither branch and yields -6.
                if (sOriginFile.isFile && (!sDestFile.exists() || sDestFile.isFile)) {
                    if (CocosFileUtils.moveFile(sOriginFile, sDestFile)) {
                        jo.put("result", 0)
                    } else {
                        jo.put("result", -4)
                    }
                } else if (sOriginFile.isDirectory && (!sDestFile.exists() || sDestFile.isDirectory)) {
                    if (!CocosFileUtils.moveFile2(sOriginFile.absolutePath, sDestFile.absolutePath)) {
                        jo.put("result", -5)
                    } else {
                        jo.put("result", 0)
                    }
                } else {
                    jo.put("result", -6)
                }
                return jo
            }
        }
        return super.call(context)
    }

    private fun upload(callbackId: String?) {
        try {
            // getString throws JSONException when the key is absent, so a request without type or
            // filePath is answered with an empty JSON object and nothing is uploaded.
            val type = param.getString("type")?:""
            val filePath = param.getString("filePath")?:""
            // The prefix checks ignore case, but "zip" must match exactly: "Audio_intro" gives 5,
            // "IMAGE_a" gives 3, and "ZIP" falls through to 0.
            val fileType = when {
                type.startsWith(prefix = "audio_", ignoreCase = true) -> {
                    5
                }
                type.startsWith(prefix = "image_", ignoreCase = true) -> {
                    3
                }
                type == "zip" -> {
                    7
                }
                else -> {
                    0
                }
            }
            uploadCDN(fileType, filePath, callbackId)
        } catch (e: JSONException) {
            callJsBridge(callbackId, JSONObject())
        }
    }

    private fun uploadCDN(fileType: Int, filePath: String, callbackId: String?) {
        // Both onSucceed overloads send the same {url, code 200} reply, with a null url sent as an
        // empty string. onFailed sends only code -1, dropping message and reason, and progress is
        // ignored.
        uploadManager.downloadFile(fileType, filePath, object : CdnDownloader.DownloadCallback {
            override fun onProgress(progress: Int) {

            }
            override fun onSucceed(url: String?) {
                try {
                    val jo = JSONObject()
                    jo.put("url", url ?: "")
                    jo.put("code", 200)
                    callJsBridge(callbackId, jo)
                } catch (e: JSONException) {
                    callJsBridge(callbackId, JSONObject())
                }
            }

            override fun onSucceed(url: String?, task: CdnDownloader.DownloadTask) {
                try {
                    val jo = JSONObject()
                    jo.put("url", url ?: "")
                    jo.put("code", 200)
                    callJsBridge(callbackId, jo)
                } catch (e: JSONException) {
                    callJsBridge(callbackId, JSONObject())
                }
            }

            override fun onFailed(code: Int, message: String?, reason: String?) {
                try {
                    val jo = JSONObject()
                    jo.put("code", -1)
                    callJsBridge(callbackId, jo)
                } catch (e: JSONException) {
                    callJsBridge(callbackId, JSONObject())
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        uploadManager.release()
    }
}
