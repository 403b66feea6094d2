/*
 * Requests the total header video list for a roadmap id and caches the result in
 * videoHeaderReousrce under that id. It then hands every non-empty head link to DownloadService
 * through an Intent, unless a file with the derived name already sits in resourcePath. toJson and
 * fromJson persist and restore the map, and restoring starts no downloads.
 */
package com.alvetro.niuwa.module.mainentrance.videoHeader

import android.annotation.SuppressLint
import android.content.Intent
import app.log.compat.LegacyLog
import app.report2.LogDispatcher
import app.core.AppContext
import app.core.util.LessonConstants
import app.core.util.common.FileUtil
import app.core.util.common.StringUtils
import app.core.util.common.file.FileUtil as StorageFileUtil
import app.talvanix.LazyKeyCacheDelegate
import app.core.network.rx.ext.applyIoMain
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alvetro.niuwa.logic.network.json.TotalHeadData
import com.alvetro.niuwa.module.api.VideoHeadApiService
import com.alvetro.niuwa.services.DownloadService
import java.io.File

object VideoHeaderReousrceHelper {

    private const val TAG = "VideoHeaderReousrceHelper"
    private val api: VideoHeadApiService by LazyKeyCacheDelegate(VideoHeadApiService::class.java)
    /**
     * Keyed by roadMapId. Each successful request replaces that id's entry.
     */
    var videoHeaderReousrce: MutableMap<String, TotalHeadData> = mutableMapOf()
    val resourcePath = File(StorageFileUtil.getAppFilesDir(AppContext.context).absolutePath, LessonConstants.sublessonOpening)

    private fun downloadSublessonOpening(totalHeadData: TotalHeadData) {
        // Heads with an empty link are skipped.
        for (head in totalHeadData.data) {
            if (!StringUtils.isEmpty(head.totalHeadLink)) {
                LegacyLog.logDebug(TAG, "check_the_video_url : ${head.totalHeadLink}")
                // 准备开始下载
                val url = head.totalHeadLink
                // 处理后缀名
                val suffix = url.split("/").last().split(".").last()
                // Only the first and last dot-separated parts of the last segment are used. For
                // example, .../a/intro.v2.mp4 gives suffix mp4, fileName intro, and fullFileName
                // md5("intro").mp4.
                val fileName = url.split("/").last().split(".").first()
                val fullFileName = StringUtils.md5(fileName) + "." + suffix
                val downloadResourcePath = File(StorageFileUtil.getAppFilesDir(AppContext.context).absolutePath, LessonConstants.sublessonOpening).absolutePath
                val tempResourcePath = File(downloadResourcePath)
                FileUtil.ensureFile(tempResourcePath, true)
                val mDownLoadPathFile = File(tempResourcePath.absolutePath, fullFileName)
                //如果之前下载过，就不需要重新下载
                if (!mDownLoadPathFile.exists()) {
                    val intent = Intent(AppContext.context, DownloadService::class.java)
                    intent.action = DownloadService.ACTION
                    intent.putExtra("type", 6)
                    intent.putExtra("_id", fileName)
                    intent.putExtra("url", url)
                    intent.putExtra("download_type", 3)
                    intent.putExtra("path", downloadResourcePath)
                    intent.putExtra("suffix_name", suffix)
                    // A failed startService is logged, and the loop continues with the next head.
                    try {
                        AppContext.context.startService(intent)
                    } catch (e: Exception) {
                        LogDispatcher.logThrowable(e)
                    }
                }
            }
        }
    }

    fun fromJson(json: String) {
        val mp = Gson().fromJson<MutableMap<String, TotalHeadData>>(json, object: TypeToken<Map<String, TotalHeadData>>() {}.type)
        // If Gson yields null, the current map is kept rather than cleared.
        mp ?: return
        videoHeaderReousrce = mp
    }

    fun toJson(): String {
        val result = Gson().toJson(videoHeaderReousrce)
        return result
    }

    @SuppressLint("CheckResult")
    fun getVideoHeaderReousrce(roadMapId: String) {
        LegacyLog.logDebug(TAG, "getVideoHeaderReousrce : $roadMapId")
        // The response is wrapped in TotalHeadData and stored before downloads start. On failure,
        // the error is only logged and the map is unchanged.
        api.getTotalHeadInfo(roadMapId).applyIoMain()
                .subscribe({ data ->
                    data?.apply {
                        val totalData = TotalHeadData(this)
                        videoHeaderReousrce[roadMapId] = totalData
                        downloadSublessonOpening(totalData)
                    }

                }, {
                    LegacyLog.logError(TAG, "fail to request review report", it)
                })
    }

}
