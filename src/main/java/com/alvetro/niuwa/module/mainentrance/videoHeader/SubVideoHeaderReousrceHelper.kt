/*
 * Fetches the list of sub-lesson header videos from VideoHeadApiService, keeps it in subHeadData,
 * and downloads each listed video into resourcePath with okdownload, naming each file by the last
 * segment of its URL. Pending tasks are tracked by URL in two shared maps: allSubHeaderReousrce
 * holds every unfinished task, and currentSubHeaderReousrce holds the subset for the current
 * configuration. A non-total response cancels the queued tasks and downloads the current subset
 * first. DownloadStateListener then enqueues the remaining tasks once the last current one
 * completes. Each completed file is MD5-checked against the server value.
 */
package com.alvetro.niuwa.module.mainentrance.videoHeader

import android.annotation.SuppressLint
import app.encode.util.hash.FileMd5Util
import app.log.compat.LegacyLog
import app.core.AppContext
import app.login.AccountManager
import app.core.util.LessonConstants
import app.core.util.common.StringUtils
import app.core.util.common.file.FileUtil
import app.core.util.ifNotNull
import log.JLog
import app.talvanix.LazyKeyCacheDelegate
import app.core.network.rx.ext.applyIoMain
import app.analytics.Analytics
import com.google.gson.Gson
import com.alvetro.niuwa.logic.network.json.SubHeadDataModel
import com.alvetro.niuwa.module.api.VideoHeadApiService
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener2
import java.io.File

/**
 * 精听＋诵读
 */
object SubVideoHeaderReousrceHelper {

    private val api: VideoHeadApiService by LazyKeyCacheDelegate(VideoHeadApiService::class.java)
    /**
     * Every header file lives in this one directory. checkVideoResourceExit,
     * getSubVideoResourcePath and the download tasks all resolve the same last-URL-segment name
     * against it.
     */
    private val resourcePath = File(FileUtil.getAppFilesDir(AppContext.context).absolutePath, LessonConstants.sublessonSubOpening)
    private val TAG = SubVideoHeaderReousrceHelper::class.java.simpleName
    /*私有类型静态常量*/
    private const val MD5_TAG = 1
    /**
     * Tag keys 1 and 2 carry the server MD5 and the resource name on each DownloadTask, so taskEnd
     * can hand them to verifyVideoResource.
     */
    private const val NAME_TAG = 2
    // all the resource of sub_video_header.所有的精听视频header资源以url和下载任务的形式存储
    internal var allSubHeaderReousrce: MutableMap<String, DownloadTask> = mutableMapOf()
    // url to downloadTask，当所有的精听＋诵读内容header视频都下载结束，那么就开始下载全部剩余的header视频。这里面缓存的是当前需要下载的精听＋诵读header的集合。
    private var currentSubHeaderReousrce: MutableMap<String, DownloadTask> = mutableMapOf()
    // 存储了sub_video_header所有视频资源的数据Model。name to url
    var subHeadData : SubHeadDataModel.SubHeadResource? = null

    /**
     * 处理精听+诵读header的资源下载
     */
    internal fun dealWithSubHeadResource(data: SubHeadDataModel.SubHeadResource?) {
        // A null response leaves both maps and all queued tasks untouched.
        if (data == null) {
            return
        }
        // In the total branch, missing files go only into the all-map. If none are missing,
        // nothing runs, because the onEmpty block is empty.
        if (data.total) {
            //下载全部精听＋诵读的header视频
            checkAndStartDownload(data.resource, arrayOf(allSubHeaderReousrce)){}
        } else {
            //为当前配置的精听＋诵读header加入下载器
            currentSubHeaderReousrce.clear()
            // curTotalCopy is the same map object, not a copy. Its entries are cancelled but kept,
            // so checkAndStartDownload below can reuse those task objects.
            val curTotalCopy = allSubHeaderReousrce
            if (curTotalCopy.isNotEmpty()) { //当前全部需要下载的资源，全部停止
                curTotalCopy.forEach {
                    it.value.cancel()
                }
            }
            // onEmpty runs only when no current file needs downloading. No current task will then
            // complete and trigger the listener, so the remaining all-map tasks are enqueued here
            // directly.
            checkAndStartDownload(data.resource, arrayOf(currentSubHeaderReousrce, allSubHeaderReousrce)) {
                /*
                全部下载资源缓存object的下载任务如果为空，则不触发下载
                 */
                val totalDownloadTask = arrayListOf<DownloadTask>()
                allSubHeaderReousrce.forEach {
                    totalDownloadTask.add(it.value)
                }
                if (totalDownloadTask.isNotEmpty()) {
                    DownloadTask.enqueue(totalDownloadTask.toTypedArray(), DownloadStateListener())
                }
            }
        }
    }

    /**
     * 遍历全部的url，并下载
     * @params [map] 需要下载的url数据集合
     * @params [maps] 将文件下载的map添加至相应的数据集合中
     */
    private fun checkAndStartDownload(map: HashMap<String, SubHeadDataModel.SubHeadResource.SubHeadUrlResource>?, maps: Array<MutableMap<String, DownloadTask>>, onEmpty: () -> Unit) {
        //开始收集该数据集中的下载任务
        if (map != null && map.isNotEmpty()) {
            // Collects the tasks for one enqueue batch, whether reused or newly built.
            val downloadTaskArray = arrayListOf<DownloadTask>()
            // t is the resource name, which becomes the NAME_TAG value. u holds the URL and the
            // server MD5.
            map.forEach { (t, u) ->
                val urlName = u.url
                // Presence is checked by file name only, without an MD5 check. For example,
                // .../head/intro.mp4 is looked up as resourcePath/intro.mp4. Files already present
                // are added to no map.
                if (checkVideoResourceExit(u.url)) { //资源已经存在，直接返回
                } else {
                    //该url是否已经放入下载器过
                    if (allSubHeaderReousrce.containsKey(u.url)) {
                        // Reusing the stored task keeps one task object per URL across both maps.
                        // That task is enqueued again in this batch.
                        val task = allSubHeaderReousrce[u.url]!!
                        downloadTaskArray.add(task)
                        for (everyMap in maps) {
                            everyMap[u.url] = allSubHeaderReousrce[u.url]!!
                        }
                        return@forEach
                    }
                    //url的最后为文件名，相当于videoName
                    val fullFileName = urlName.split("/").last()
                    //开始创建下载任务
                    val builder = DownloadTask.Builder(u.url, resourcePath).setFilename(fullFileName)
                            .setMinIntervalMillisCallbackProcess(1000).setPassIfAlreadyCompleted(false).setPriority(10).build()
                    // The URL is the plain tag. The MD5 and the name go under their own keys for
                    // later verification.
                    builder.setTag(u.url)
                    builder.addTag(MD5_TAG, u.getMD5())
                    builder.addTag(NAME_TAG, t)
                    downloadTaskArray.add(builder)
                    for (everyMap in maps) {
                        everyMap[u.url] = builder
                    }
                }
            }
            // Each batch gets its own listener. An empty batch calls onEmpty instead. A null or
            // empty map skips both, so onEmpty is not called.
            if (downloadTaskArray.isNotEmpty()) { //开始下载
                DownloadTask.enqueue(downloadTaskArray.toTypedArray(),
                        DownloadStateListener())
            } else {
                onEmpty()
            }
        }
    }

    /**
     * 获得全部精听＋诵读的资源
     */
    @SuppressLint("CheckResult")
    fun getSubVideoHeaderReousrce(roadMapId: String? = null) {
        LegacyLog.logWarning(TAG, "getSubVideoHeaderReousrce : $roadMapId")
        // Creates the download directory before any task targets it.
        resourcePath.mkdirs()
        // A null roadMapId is sent as an empty string. On success, subHeadData is set before
        // processing starts, so getSubVideoResourcePath and toJson see the new list. On failure,
        // the error is only logged and the previous subHeadData stays.
        api.getSubHeadInfo(roadMapId ?: "", AccountManager.getInstance().getUserId()).applyIoMain()
                .subscribe({ data ->
                    data.ifNotNull {
                        LegacyLog.logWarning(TAG, "success to get sub_video_header resource ; $it")
                        subHeadData = it
                        dealWithSubHeadResource(subHeadData)
                    }
                }, {
                    LegacyLog.logError(TAG, "fail to get sub_video_header resource", it)
                })
    }

    /**
     * 校验视频资源
     */
    private fun verifyVideoResource(videoName: String?, serverVerifyCode: String?, file: File?) {
        LegacyLog.logWarning(TAG, "verifyVideoResource - $serverVerifyCode ; ${file?.absolutePath}")
        JLog.info("$TAG: verifyVideoResource - $serverVerifyCode ; ${file?.absolutePath}")
        // Verification is skipped when either the server code or the file is missing.
        if (serverVerifyCode != null && file != null) {
            //文件md5校验
            val apkMd5 = FileMd5Util.getFileMd5(file)
            LegacyLog.logWarning(TAG, "lesson-head-md5-verify - name -> $videoName ; localMD5 -> $apkMd5 ; serverMD5 -> $serverVerifyCode ; result -> ${serverVerifyCode.equals(apkMd5, true)}")
            // The comparison ignores case. A mismatch deletes the file, so checkVideoResourceExit
            // reports it missing and the next processing run builds a new task for it.
            if (!serverVerifyCode.equals(apkMd5, true)) {
                file.delete()
            }

            // The analytics event is sent on every verification, whether it matched or not.
            val params = hashMapOf<String, Any?>()
            params["Name"] = videoName
            params["local_md5"] = apkMd5
            params["server_md5"] = serverVerifyCode
            params["success"] = serverVerifyCode.equals(apkMd5, true)
            Analytics.trackEvent("lesson_head_md5_verify_tech", params)

        }
    }

    /**
     * 根据url，校验精听＋诵读header资源是否已存在。
     */
    fun checkVideoResourceExit(url: String): Boolean {
        LegacyLog.logDebug(TAG, "checkVideoResourceExit : $url")
        // An empty URL counts as not present, which makes the caller queue it.
        if (StringUtils.isEmpty(url)) {
            return false
        }
        val fullFileName = url.split("/").last()
        return File(resourcePath, fullFileName).exists()
    }

    /**
     * If subHeadData is null, Gson produces the JSON text null.
     */
    fun toJson(): String {
        val result =  Gson().toJson(subHeadData)
        return result
    }


    /**
     * Restores the list only; no download starts here.
     */
    fun fromJson(json: String) {
        subHeadData = Gson().fromJson(json, SubHeadDataModel.SubHeadResource::class.java)
    }

    /**
     * If config maps to .../x/intro.mp4, the result is resourcePath/intro.mp4, which may not exist
     * yet. If the data or the key is absent, the fixed fallback name in the same directory is
     * returned.
     */
    fun getSubVideoResourcePath(config: String): File {
        LegacyLog.logDebug(TAG, "getSubVideoResourcePath : $config")
        JLog.info("$TAG,getSubVideoResourcePath : $config")
        if (subHeadData != null) {
            val mySubHeadData = subHeadData?.resource
            if (mySubHeadData != null) {
                if (mySubHeadData.size != 0 && mySubHeadData.containsKey(config)) {
                    var urlSuffix = subHeadData?.resource?.get(config)?.url
                    urlSuffix ?.let {urlSuffix = urlSuffix ?.split("/")?.last() }
                    return File(resourcePath,urlSuffix)
                }
            }
        }
        return File(resourcePath, "error_noExit.mp4")
    }

    /**
     * A new listener is created for each enqueued batch. All of them share the helper's maps.
     */
    class DownloadStateListener : DownloadListener2() {

        override fun taskStart(task: DownloadTask) {
            LegacyLog.logWarning(TAG, "taskStart - ${task.url}")
            JLog.info("$TAG: taskStart - ${task.url}")
        }

        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
            LegacyLog.logWarning(TAG, "taskEnd - ${task.url} ; ${StatusUtil.getStatus(task)}")
            JLog.error("$TAG: taskEnd - ${task.url} ; ${StatusUtil.getStatus(task)}" + "||realCause=" + realCause?.message)
            // Only COMPLETED tasks leave the maps and get MD5-verified. Tasks ended by cancel or
            // error stay mapped, so a later call can reuse them.
            if (StatusUtil.getStatus(task) == StatusUtil.Status.COMPLETED) {
                val tempData = currentSubHeaderReousrce
                // The size is read before the removals. For example, current {A} and all {A,B,C}:
                // when A completes, oldCount is 1, current becomes empty, and B and C are
                // enqueued. When B completes later, oldCount is 0, so nothing is enqueued again.
                val oldCount = tempData.size
                allSubHeaderReousrce.remove(task.url)
                currentSubHeaderReousrce.remove(task.url)
                if (oldCount == 1 && currentSubHeaderReousrce.isEmpty() && allSubHeaderReousrce.isNotEmpty()) { //都下载完成，接下来是下载全部内容的header视频
                    val totalDownloadTask = arrayListOf<DownloadTask>()
                    allSubHeaderReousrce.forEach {
                        totalDownloadTask.add(it.value)
                    }
                    if (totalDownloadTask.isNotEmpty()) {
                        DownloadTask.enqueue(totalDownloadTask.toTypedArray(),
                                DownloadStateListener())
                    }
                }
                //校验sub_header_video资源
                verifyVideoResource(task.getTag(NAME_TAG).toString(), task.getTag(MD5_TAG).toString(),
                        task.file)
            }
        }

    }
}
