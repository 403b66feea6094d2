/*
 * Downloads lesson packages for the game module and is exposed to other processes as a
 * LessonPackageService stub. fetchLessonData requests a Base64-encoded, gzip-compressed JSON
 * description of lessons and flattens every sub-lesson into the shared mSubLessons list; it can
 * then start pre-download. Pre-download walks that list by index, one sub-lesson at a time. Each
 * step is tagged with a manage id held in mRunningManageId, and its callback removes that id
 * before moving to the next index, so clearing the ids in stopPreDownloadSync ends the chain.
 * Native game sub-lessons go through NativeGameDownloader, and interaction and book sub-lessons go
 * through NativeInteractPackageManager.
 */
package com.alvetro.niuwa.module.game.download.v2

import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import app.cocos.ipc.ICocosCallback
import app.cocos.ipc.ICocosResDownloadCallback
import app.bridge.cocos.ipc.aidl.IPreDownloadCallback
import app.cocos.ipc.LessonPackageService
import app.log.compat.LegacyLog
import app.core.AppContext
import app.login.AccountManager
import cocos.nativegame.download.NativeGameDownloader
import app.core.util.common.EnvUtil
import app.core.util.common.file.FileUtil
import app.talvanix.LazyKeyCacheDelegate
import app.core.network.rx.ext.applyNetDefaults
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import com.alvetro.niuwa.module.game.api.GameApiService
import com.alvetro.niuwa.module.game.download.v2.model.LessonPackageData
import com.alvetro.niuwa.module.game.download.v2.model.SubLessonPackageDownloadState
import org.json.JSONObject
import rx.Observable
import io.reactivex.disposables.Disposable
import rx.schedulers.Schedulers
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.charset.Charset
import java.util.Collections
import java.util.zip.GZIPInputStream

/**
 * A single process-wide instance, so the list, flag and ids below are shared by every IPC caller.
 */
object LessonPackageManagerServiceImpl : LessonPackageService.Stub() {

    /**
     * Replaced on every fetch. Its order (lesson by lesson, then sub by sub) is the order
     * pre-download follows by index.
     */
    private val mSubLessons = Collections.synchronizedList(mutableListOf<SubLessonPackageDownloadState>())
    private val service by LazyKeyCacheDelegate(GameApiService::class.java)
    /**
     * The in-flight lesson-resource request. The next fetch disposes it, so a stale response
     * cannot refill the list.
     */
    private var mSubscription: Disposable? = null
    /**
     * True while the pre-download chain may continue. It is set under the object lock in
     * startPreDownloadSync and cleared by a stop, an empty list or reaching the end of the list.
     */
    @Volatile
    private var mEnablePreDownload = false
    /**
     * Ids of pre-download steps that are still outstanding. A callback continues the chain only if
     * it can remove its own id from here.
     */
    private val mRunningManageId = Collections.synchronizedList(mutableListOf<Long>())

    private fun isCocosPackageDownloading(): Boolean {
        return NativeGameDownloader.getInstance().hasRunningTasks()
    }

    private fun isPreDownloading(): Boolean {
        return mRunningManageId.size > 0
    }

    /**
     * Downloader Manager Interface
     */
    override fun isRunning(): Boolean {
        // Counts both native game tasks (including ones started by downloadCocosPackage) and an
        // outstanding pre-download step.
        return (isCocosPackageDownloading() || isPreDownloading()).also {
            LegacyLog.logDebug("Cocos_New_Download", "isRunning isRunning=$it")
        }
    }

    @Synchronized
    override fun fetchLessonData(lessons: Array<String>, lessonIndex: Int, startDownload: Boolean) {
        // Observable.empty completes at once on an io thread, so the completion block runs off the
        // caller's thread. The @Synchronized lock is released before that block runs.
        Observable.empty<Any>().subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate()).subscribe({

        }, {

        }, {
            LegacyLog.logDebug("Cocos_New_Download", "fetchLessonData $lessons   $startDownload")
            // The old request is dropped and pre-download stopped before the list is cleared, so
            // no running step indexes into a list that is being refilled.
            mSubscription?.dispose()
            stopPreDownloadSync()
            mSubLessons.clear()
            val babyId = AccountManager.getInstance().babyId
            // Blank ids are dropped, e.g. ["a", "", "b"] becomes "a,b".
            val query = lessons.filter {
                !TextUtils.isEmpty(it)
            }.joinToString(",")
            val requestLessonResource = service.requestLessonResource(query, lessonIndex, babyId, EnvUtil.getGameEnv()).applyNetDefaults()
            // retry(3) resubscribes up to three times after an error, giving at most four attempts
            // before the error block logs.
            mSubscription = requestLessonResource.retry(3).subscribe({ response ->
                if (response != null) {
                    // The body is decoded in the reverse order it was built: Base64, then gzip,
                    // then UTF-8 text, then JSON.
                    val gizp = Base64.decode(response, Base64.NO_WRAP)
                    val result = unGzip(gizp)
                    val dataStr = String(result, Charset.forName("UTF-8"))
                    val resp = Gson().fromJson(dataStr, LessonPackageData::class.java)
                    resp.lessons.forEach { lesson ->
                        lesson.subs.forEach { sub ->
                            mSubLessons.add(SubLessonPackageDownloadState(lesson.id, sub))
                        }
                    }
                    // When startDownload is false the list is only filled, and startPreDownload
                    // must be called later.
                    if (startDownload) {
                        startPreDownloadSync()
                    }
                }
            }, {
                LegacyLog.logError("Cocos_New_Download", "[requestLessonResource] fail", it)
            })
        })

    }

    /**
     * Cocos
     */
    override fun downloadCocosPackage(manageId: Long,
                                      resId: String?,
                                      callback: ICocosResDownloadCallback?) {
        // Pre-download is halted so it does not compete with the requested package. The package
        // JSON is that of the first sub-lesson whose resource id matches, or null if none matches
        // or no data has been fetched yet.
        stopPreDownloadSync()
        NativeGameDownloader.getInstance().startDownload(manageId,
                resId,
                mSubLessons.firstOrNull { it.sub.resource.id == resId }?.sub?.packages?.toString(),
                callback)
    }

    override fun copyAndUnzipPresetPackage(callback: ICocosCallback?) {
        LegacyLog.logDebug("Cocos_New_Download", "copyAndUnzipPresetPackage")
        NativeGameDownloader.getInstance().copyAndUnzipPreset(callback)
    }

    /**
     * predownload manager methods
     */
    @Synchronized
    override fun stopPreDownload() {
        Observable.empty<Any>().subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate()).subscribe({

        }, {

        }, {
            stopPreDownloadSync()
        })
    }

    private fun stopPreDownloadSync() {
        LegacyLog.logDebug("Cocos_New_Download", "stopPreDownload enablePreDownload=$mEnablePreDownload")
        // When the flag is already false, this returns without touching mRunningManageId.
        if (!mEnablePreDownload) {
            return
        }
        mEnablePreDownload = false
        // Once the ids are cleared, a late onFail or onSuccess from a cancelled step finds its id
        // missing and stops instead of advancing.
        synchronized(mRunningManageId) {
            // The cancel calls iterate over a snapshot, not the live list.
            val list = mRunningManageId.toMutableList()
            list.forEach {
                NativeGameDownloader.getInstance().cancelTasks(it)
                NativeInteractPackageManager.cancelAllDownloadTasksByManageId(it)
            }
            list.clear()
            mRunningManageId.clear()
        }
    }

    @Synchronized
    override fun startPreDownload() {
        Observable.empty<Any>().subscribeOn(Schedulers.io()).observeOn(Schedulers.immediate()).subscribe({

        }, {

        }, {
            startPreDownloadSync()
        })
    }

    private fun startPreDownloadSync() {
        LegacyLog.logDebug("Cocos_New_Download", "startPreDownload enablePreDownload=$mEnablePreDownload")
        // The check-and-set uses the same monitor as the @Synchronized methods, so only one caller
        // turns the flag on.
        synchronized(this) {
            if (mEnablePreDownload) {
                return
            }
            mEnablePreDownload = true
        }
        // If a download is already running the chain does not start, but the flag stays true, so
        // later starts return at the check above until a stop clears it.
        if (isRunning()) {
            return
        }
        startPreDownloadFromFirst()
    }

    private fun startPreDownloadFromFirst() {
        startPreDownloadNow(0)
    }

    /**
     * Advances by recursion. Steps that finish synchronously recurse on the same stack, e.g. with
     * sub-lessons 0 to 2 already downloaded the calls run 0, 1, 2, 3 and then end.
     */
    private fun startPreDownloadNow(index: Int) {
        if (!mEnablePreDownload) {
            LegacyLog.logDebug("Cocos_New_Download", "PreDownload is interrupted!")
            return
        }
        if (mSubLessons.isEmpty()) {
            LegacyLog.logDebug("Cocos_New_Download", "PreDownload is empty!")
            mEnablePreDownload = false
            return
        }
        // E.g. with three sub-lessons, index 3 ends the chain and clears the flag.
        if (index >= mSubLessons.size) {
            LegacyLog.logDebug("Cocos_New_Download", "Congratulation! PreDownload are all finished!")
            mEnablePreDownload = false
            return
        }
        // getOrNull covers the list shrinking between the size check and this read.
        val current = synchronized(mSubLessons) { mSubLessons.getOrNull(index) } ?: return
        if (current.hasDownload()) {
            LegacyLog.logDebug("Cocos_New_Download", "PreDownload skip to the next! The current[${current.sub.subId}] is finished")
            startPreDownloadNow(index + 1)
            return
        }
        // The id identifies this step both to cancelTasks and to the callback below.
        val manageId = SystemClock.uptimeMillis()
        synchronized(mRunningManageId) {
            mRunningManageId.add(manageId)
        }
        val subId = current.sub.subId
        val type = current.sub.resource.type
        preDownload(manageId, subId, type, object : IPreDownloadCallback.Stub() {
            override fun onFail(manageId: Long, reason: String?) {
                LegacyLog.logInfo("Cocos_New_Download", reason)
                // A failed step still advances to the next index, so one bad sub-lesson does not
                // halt the rest. A false return means a stop cleared the id.
                if (!synchronized(mRunningManageId) {
                    mRunningManageId.remove(manageId)
                }) return
                startPreDownloadNow(index + 1)
            }

            override fun onSuccess(manageId: Long, msg: String?) {
                LegacyLog.logDebug("Cocos_New_Download", msg)
                // The download is recorded before the id check, so a success that arrives after a
                // stop is still kept.
                current.markDownload()
                if (!synchronized(mRunningManageId) {
                    mRunningManageId.remove(manageId)
                }) return
                startPreDownloadNow(index + 1)
            }
        })
    }

    private fun preDownload(manageId: Long,
                            subLessonId: String,
                            type: String,
                            callback: IPreDownloadCallback) {
        LegacyLog.logDebug("Cocos_New_Download", "SubLesson[$subLessonId] preDownload start manageId=$manageId, type=$type, isRunning=${isRunning()}")
        if (!mEnablePreDownload) {
            callback.onFail(manageId, "SubLesson[$subLessonId] cannot start  preDownload,reason:enablePreDownload=$mEnablePreDownload")
            return
        }
        // A busy native game downloader turns this step into a failure, and the chain moves on to
        // the next index.
        if (isCocosPackageDownloading()) {
            callback.onFail(manageId, "SubLesson[$subLessonId] cannot start  preDownload,reason:other Download Task is Running!")
            return
        }
        // The state is looked up again by subId, so with duplicate subIds the first entry is the
        // one checked.
        val state = mSubLessons.firstOrNull { it.sub.subId == subLessonId }
        if (state == null) {
            callback.onFail(manageId, "SubLesson[$subLessonId] preDownload fail,reason:This sublesson do not have package data")
            return
        }
        if (state.hasDownload()) {
            callback.onSuccess(manageId, "SubLesson[$subLessonId] preDownload success,reason:this subLesson has download")
            return
        }
        // For native games, the raw packages JSON is handed to the downloader as a string.
        if (state.sub.resource.type == "native_game") {
            NativeGameDownloader.getInstance().startDownload(manageId, state.sub.resource.id, state.sub.packages.toString(), object : ICocosResDownloadCallback.Stub() {
                override fun onVersionCheckComplete(id: Long) {
                }

                override fun onSuccess(manageId: Long, status: MutableMap<Any?, Any?>?, reportStr: String?) {
                    // The report is read as a JSON object of key to boolean. Any key whose value
                    // is false or not a boolean fails the whole step, e.g. {"a":true,"b":false}
                    // fails. A null report counts as success.
                    if (reportStr != null) {
                        val jsonObject = JSONObject(reportStr)
                        val each = jsonObject.keys()
                        while (each.hasNext()) {
                            val key = each.next()
                            val success = jsonObject.optBoolean(key, false)
                            if (!success) {
                                callback.onFail(manageId, "SubLesson[$subLessonId] preDownload fail,reason:${Gson().toJson(status)},$reportStr")
                                return
                            }
                        }
                        callback.onSuccess(manageId, "SubLesson[$subLessonId] preDownload success!")
                    } else {
                        callback.onSuccess(manageId, "SubLesson[$subLessonId] preDownload success!")
                    }
                }

                override fun onFail(manageId: Long, reason: String?) {
                    callback.onFail(manageId, "SubLesson[$subLessonId] preDownload fail,reason:${reason}")
                }

                override fun onProgress(manageId: Long, progress: Float) {
                }

                override fun onAllTaskComplete(manageId: Long) {
                }

            })
        } else
        // 互动游戏 或者 绘本解析包，下载配置的Url地址
            if (isInteractionGame(state)) {
                val urls = transformJsonArray2List(state)
                if (urls.size == 0) {
                    callback.onSuccess(manageId, "SubLesson[$subLessonId] preDownload fail,reason:Interact Lesson download url is empty!")
                } else {
                    // The lesson id and sub id are joined as text, e.g. "12" and "3" give "123".
                    // The zip goes to native_download/123.zip under the interact directory and is
                    // unpacked into 123 there.
                    val useLessId = state.lessonId + state.sub.subId
                    val interactDir = FileUtil.getInteractDir(AppContext.getContext()).absolutePath
                    val destDownLoadDir = File(interactDir, "native_download" + File.separator + "$useLessId.zip")
                    val destDownLoadFile = destDownLoadDir.absolutePath
                    val destUnzipFileDir = File(interactDir, useLessId)
                    val releaseDir = destUnzipFileDir.absolutePath

                    NativeInteractPackageManager.download(
                            manageId,
                            useLessId,
                            destDownLoadFile,
                            releaseDir,
                            urls,
                            object : ILessonPackageDownloadCallback {
                                override fun onFail(msg: String) {
                                    callback.onFail(manageId, "SubLesson[$subLessonId] preDownload fail,reason:$msg")
                                }

                                override fun onSuccess() {
                                    callback.onSuccess(manageId, "SubLesson[$subLessonId] preDownload success!")
                                }
                            })
                }
            } else if (isBook(state)) {
                val urls = transformJsonArray2List(state)
                if (urls.size == 0) {
                    callback.onSuccess(manageId, "SubLesson[$subLessonId] preDownload fail,reason:Book Lesson download url is empty!")
                } else {
                    // The folder name comes from the first URL, between its first "/" and first
                    // ".", e.g. "cdn/abc.zip" gives start 3, end 7 and "abc". All URLs are still
                    // passed to the download.
                    val url = urls[0]
                    val start = url.indexOf("/")
                    val end = url.indexOf(".")
                    val useLessId = url.substring(start + 1, end)
                    val bookDir = FileUtil.getBookDir(AppContext.getContext()).absolutePath
                    val destDownLoadDir = File(bookDir, "native_download" + File.separator + "$useLessId.zip")
                    val destDownLoadFile = destDownLoadDir.absolutePath
                    val destUnzipFileDir = File(bookDir, useLessId)
                    val releaseDir = destUnzipFileDir.absolutePath

                    NativeInteractPackageManager.download(
                            manageId,
                            useLessId,
                            destDownLoadFile,
                            releaseDir,
                            urls,
                            object : ILessonPackageDownloadCallback {
                                override fun onFail(msg: String) {
                                    callback.onFail(manageId, "SubLesson[$subLessonId] preDownload fail,reason:$msg")
                                }

                                override fun onSuccess() {
                                    callback.onSuccess(manageId, "SubLesson[$subLessonId] preDownload success!")
                                }
                            })
                }
            } else {
                // Any other type is reported through onSuccess, so the chain moves on to the next
                // sub-lesson.
                callback.onSuccess(manageId, "SubLesson[$subLessonId] preDownload success,reason:Current SubLesson Type[${state.sub.resource.type}] is incoreect!")
            }
    }

    private fun isInteractionGame(state: SubLessonPackageDownloadState): Boolean {
        return "interaction" == state.sub.resource.type
    }

    private fun isListen(state: SubLessonPackageDownloadState): Boolean {
        return "listen" == state.sub.resource.type
    }

    private fun isRead(state: SubLessonPackageDownloadState): Boolean {
        return "read" == state.sub.resource.type
    }

    private fun isPoint(state: SubLessonPackageDownloadState): Boolean {
        return "point" == state.sub.resource.type
    }

    /**
     * Three resource types share the book download path.
     */
    private fun isBook(state: SubLessonPackageDownloadState): Boolean {
        return isListen(state) || isRead(state) || isPoint(state)
    }

    /**
     * Only primitive elements of a JSON array are kept. A null state or a packages value that is
     * not an array yields an empty list.
     */
    private fun transformJsonArray2List(state: SubLessonPackageDownloadState?): ArrayList<String> {
        val ts = ArrayList<String>()
        val jsonArray = state?.sub?.packages
        if (jsonArray is JsonArray) {
            jsonArray.forEach { jsonElement ->
                if (jsonElement is JsonPrimitive) {
                    ts.add(jsonElement.asString)
                }
            }
        }
        return ts
    }

    private fun unGzip(bytes: ByteArray?): ByteArray {
        // Null input yields an empty array, which the caller then decodes as an empty string.
        if (bytes == null) return byteArrayOf()
        val out = ByteArrayOutputStream()
        val input = ByteArrayInputStream(bytes)
        try {
            val gzipIn = GZIPInputStream(input)
            // The data is read in 1024-byte chunks until read returns -1 at the end of the stream.
            val buff = ByteArray(1024)
            var len = gzipIn.read(buff)
            while (len >= 0) {
                out.write(buff, 0, len)
                len = gzipIn.read(buff)
            }
            out.flush()
        } catch (e: Exception) {
            // a broken stream leaves whatever was decompressed so far
        } finally {
            out.close()
            input.close()
        }
        return out.toByteArray()
    }

}
