/*
 * Uploads the last seven days of file logs when the server asks for them, guarded by a shared
 * uploading flag. checkAndUpload sets the flag and fetches a tag from the log API. If the tag is
 * set and carries a uuid, the FileLogger zips the dates; the zip goes to the CDN helper, is
 * deleted after success, and a report with the resulting URL is sent back. fetchTag's negative and
 * error results, a CDN failure and sendReport's completion all clear the uploading flag.
 * runningDates holds the dates of the latest upload.
 */
package app.zaldetro.upload

import android.annotation.SuppressLint
import android.os.SystemClock
import android.text.TextUtils
import app.core.AppContext
import app.core.util.common.FileUtil
import app.talvanix.LazyKeyCacheDelegate
import app.talvanix.applySchedulers
import app.log.Logger
import log.storage.LogFileNames
import app.log.writer.LogUploadCallback
import app.network2.CdnDownloader
import app.upload.UploadListener
import com.alvetro.zaldetro.bean.ZaldeTroTagResponse
import com.alvetro.cdn.CDNException
import log.core.FileLogger

object ZaldeTroUploader {
    private val serviceDelegate = LazyKeyCacheDelegate(LogApi::class.java)
    private val zaldeTroApiService: LogApi by serviceDelegate
    private val helper by lazy {
        CdnDownloader(AppContext.getContext())
    }

    /**
     * Volatile, so a write from one thread is seen by reads on any other.
     */
    @Volatile
    @JvmField
    var uploading = false

    // 记录所有正在被上传的日志日期
    val runningDates = mutableListOf<String>()

    /**
     * elapsedRealtime of the last accepted request, or -1 before the first call.
     */
    private var lastRequestTime = -1L

    private fun setUploading(value: Boolean) {
        uploading = value
    }

    /**
     * Synchronized, so two callers cannot both pass the check and start uploads. A running upload
     * blocks new ones for ten minutes only; after that the flag is ignored. Example: a call 700
     * 000 ms after the last accepted one starts a new upload even while uploading is still true.
     */
    @Synchronized
    fun checkAndUpload() {
        // Seeds the timestamp on the first call.
        if (lastRequestTime <= 0L) {
            lastRequestTime = SystemClock.elapsedRealtime()
        }
        // 正在上传且距上次请求不足10分钟时跳过
        if (this.uploading && SystemClock.elapsedRealtime() - lastRequestTime < 600_000L) {
            return
        }
        setUploading(true)
        lastRequestTime = SystemClock.elapsedRealtime()
        fetchTag { tag ->
            tag.uuid?.let { uuid ->
                uploadFiles(getRecentDates(), uuid)
            }
        }
    }

    /**
     * Returns seven dates, today first, each one earlier by whole 24-hour spans; i = 1 subtracts
     * 86 400 000 ms.
     */
    private fun getRecentDates(): ArrayList<String> {
        // 0 - 6
        val dates = ArrayList<String>()
        val currentTime = System.currentTimeMillis()
        val currentDate = LogFileNames.INSTANCE.formatDate(currentTime)
        dates.add(currentDate)

        for (i in 1..6) {
            val todayMillis = currentTime - (i * (24 * 60 * 60 * 1000L))
            dates.add(LogFileNames.INSTANCE.formatDate(todayMillis))
        }
        Logger.trace("NLogHelper", msg = "uploadLog dates:$dates")
        Logger.trace("NLogUploader", msg = "checkUpload isUploading:$uploading dates:$dates")
        return dates
    }

    @SuppressLint("CheckResult")
    private fun fetchTag(onSuccess: (tag: ZaldeTroTagResponse) -> Unit) {
        zaldeTroApiService.fetchMatchTags()
            .applySchedulers()
            .subscribe({
                if (it.tag){
                    onSuccess(it)
                } else {
                    setUploading(false)
                }
            }, {
                setUploading(false)
            })
    }

    /**
     * 发送日志上传完成通知
     */
    @SuppressLint("CheckResult")
    private fun sendReport(uuid: String, msg: String, success: Boolean, callback: LogUploadCallback) {
        // The report carries the uuid, the uploaded URL or "error", and whether the upload
        // succeeded; both success and failure of this request clear the flag and call onFinished.
        val body = hashMapOf<String, Any>()
            .apply {
                put("UUID", uuid)
                put("msg", msg)
                put("success", success)
            }
        zaldeTroApiService.sendFishLog(body)
            .applySchedulers()
            .subscribe({
                setUploading(false)
                callback.onFinished()
            }, {
                setUploading(false)
                callback.onFinished()
            })
    }

    private fun uploadFiles(dates: List<String>, uuid: String) {
        val datesArr = dates.toTypedArray() // 上传最近7天,包括今天
        // The list is replaced rather than appended to, so it only ever holds the current run's
        // seven dates.
        runningDates.clear()
        runningDates.addAll(datesArr)
        Logger.info("NLogUploader", "uploadLogFiles runningDates size:${runningDates.size}")

        // first throws NoSuchElementException when no FileLogger is registered.
        Logger.getLoggers().first {
            it is FileLogger
        }.apply {
            this as FileLogger
            this.sendLogs(datesArr, true, object : LogUploadCallback() {
                // self holds this callback so the nested UploadListener can pass it on; inside
                // that listener, this would mean the listener.
                val self = this

                override fun onZipReady(dates: Array<String>, logZipFilePath: String) {
                    helper.downloadToPath(logZipFilePath, "zip", object : UploadListener {
                        override fun onSucceed(url: String?) {
                            FileUtil.deleteFile(logZipFilePath)
                            // A null URL is reported as "error" and an empty one as an empty
                            // message, both with success false.
                            sendReport(uuid, url ?: "error", !TextUtils.isEmpty(url), self)
                        }

                        override fun onFail(exception: CDNException?, reson: Int) {
                            setUploading(false)
                            self.onFinished()
                        }

                        override fun onProgress(progress: Int) {
                        }
                    })
                }

                // Per-date zips are ignored; only the combined zip is uploaded.
                override fun onDateZipReady(date: String, logZipFilePath: String) {
                }
            })
        }
    }
}
