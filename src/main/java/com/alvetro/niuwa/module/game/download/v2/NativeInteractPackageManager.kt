/*
 * Downloads, unzips and verifies a lesson resource package, keeping a success.txt marker in the
 * extracted directory. download first reads that marker: if its first line matches the MD5 of one
 * of the given URLs, the file names listed in it are checked against the files on disk on an io
 * thread, and a failed check deletes the directory and downloads again. Otherwise readlDownload
 * queues the URLs with CocosDownloadManager, and a finished download is handed to a dedicated
 * ResUnzipManager instance. After extraction, writeVerifyInfo rewrites the marker, and each
 * failing step deletes its files and reports through the callback's onFail.
 */
package com.alvetro.niuwa.module.game.download.v2

import app.core.util.common.FileUtil
import app.core.util.common.IoUtil
import app.core.util.common.StringUtils
import i.p.q.g.g.common.CollectionUtils
import app.log.compat.LegacyLog
import com.alvetro.niuwa.module.game.download.CocosDownloadManager
import com.alvetro.niuwa.module.game.download.model.CocosDownloadResource
import com.alvetro.niuwa.module.game.download.unzip.IResUnzipCallback
import com.alvetro.niuwa.module.game.download.unzip.ResUnzipManager
import org.apache.commons.io.FileUtils
import rx.Observable
import rx.Subscriber
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException

object NativeInteractPackageManager {
    private const val NATIVE_INTERACT_UNZIP_INSTANCE = "native_sublessons_unzip_instance"
    /**
     * This one unzip manager, looked up by the instance name above, runs every unzip task started
     * by this object.
     */
    private val mResUnzipManager = ResUnzipManager.getInstance(NATIVE_INTERACT_UNZIP_INSTANCE)

    /**
     * 检查下载是否完整，确保下载资源核对下载链接的MD5信息
     */
    private fun checkDownloadPackageRes(currentPackageFiles: ArrayList<String>, filePath: String): Boolean {
        // Read errors are swallowed, so lines may end up empty or partial; with no lines at all,
        // containsAll of an empty list returns true.
        val lines = ArrayList<String>()
        try {
            val successFile = getSuccessTextFile(filePath)
            successFile.forEachLine {
                lines.add(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!CollectionUtils.isEmpty<String>(lines)) {
            //第一行是下载链接的MD5，其余是文件名
            lines.removeAt(0)
            if (CollectionUtils.isEmpty<String>(lines)) {
                return false
            }
        }
        // Example: a marker of "<md5>", "a.png", "b.js" leaves [a.png, b.js], which passes only
        // when both names appear in currentPackageFiles; extra files on disk do not fail the
        // check.
        return currentPackageFiles.containsAll(lines)
    }

    private fun getSuccessTextFile(filePath: String): File {
        return File(filePath, "success.txt")
    }


    /**
     * Calls checkFail or checkSuccess exactly once per check; checkFail is always preceded by
     * deleting filePath, so a caller can download again into an empty location.
     */
    private fun handleCheckPackageRes(filePath: String, checkFail: () -> Unit, checkSuccess: () -> Unit) {
        LegacyLog.logWarning("Cocos_New_Download", "[handleCheckPackageRes],start[%s]", Thread.currentThread().name)
        val subscription = CompositeSubscription()
        // The recursive listing is built eagerly by Observable.just on the calling thread; only
        // the map runs on the io scheduler, and Schedulers.immediate makes the subscriber
        // callbacks run on that io thread too.
        subscription.add(
            Observable.just(FileUtil.listFileNamesRecursive(filePath))
                .map { downloadSources -> checkDownloadPackageRes(downloadSources as ArrayList<String>, filePath) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.immediate())
                .subscribe(object : Subscriber<Boolean>() {
                    override fun onCompleted() {}
                    // Any exception in the map, including the ArrayList cast, is handled like a
                    // failed check: the directory is deleted and checkFail runs.
                    override fun onError(throwable: Throwable) {
                        LegacyLog.logError("Cocos_New_Download", "Fail to check package resource,need reDownload,reason:", throwable)
                        FileUtil.deleteDirectory(File(filePath))
                        checkFail()
                    }

                    override fun onNext(result: Boolean) {
                        if (result) {
                            LegacyLog.logWarning("Cocos_New_Download", "Success to check package resource!")
                            checkSuccess()
                        } else {
                            LegacyLog.logInfo("Cocos_New_Download", "Fail to check package resource,need reDownload")
                            FileUtil.deleteDirectory(File(filePath))
                            checkFail()
                        }
                    }
                })
        )
    }

    /**
     * Keeps the order of urls, so the hashes line up index by index with the URLs.
     */
    private fun md5DownloadUrls(urls: List<String>): List<String> {
        val md5DownloadUrl: MutableList<String> = ArrayList()
        for (url in urls) {
            md5DownloadUrl.add(StringUtils.md5(url))
        }
        return md5DownloadUrl
    }

    //判断是否需要再次下载该资源包
    private fun needUpdate(urls: List<String>, filePath: String): Boolean {
        // Returns false only when success.txt exists and its first line equals, ignoring case, the
        // MD5 of any URL; a missing file, a read error, or an empty file whose readLine gives null
        // all return true.
        val md5DownUrls = md5DownloadUrls(urls)
        val md5VerifyTextFile = getSuccessTextFile(filePath)
        if (md5VerifyTextFile.exists()) {
            var fileReader: FileReader? = null
            var bufferedReader: BufferedReader? = null
            try {
                fileReader = FileReader(md5VerifyTextFile)
                bufferedReader = BufferedReader(fileReader)
                val fileMd5Url = bufferedReader.readLine()
                //根据文件中记录的URL信息判断是否需要更新
                if (md5DownUrls.any { it.equals(fileMd5Url, true) }) {
                    LegacyLog.logWarning("Cocos_New_Download", "Do not need update package!")
                    return false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    fileReader?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                try {
                    bufferedReader?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        LegacyLog.logWarning("Cocos_New_Download", "Need update package!")
        return true
    }

    /**
     * @urls 资源路径
     * @downloadPath 资源下载路径
     * @key 解压任务的key
     * @lessonResPath 资源解压路径
     */
    internal fun readlDownload(
        manageId: Long,
        downloadPath: String,
        urls: List<String>,
        key: String,
        lessonResPath: String,
        callback: ILessonPackageDownloadCallback
    ) {
        // The manageId groups tasks so cancelAllDownloadTasksByManageId can cancel them later.
        CocosDownloadManager.getInstance().addTask(
            manageId, CocosDownloadResource(urls, downloadPath, key),
            { resource, success, reason ->
                if (success) {
                    //下载成功后进行解压操作
                    unzip(manageId, urls.get(0), key, downloadPath, lessonResPath, callback)
                } else {
                    //下载失败后删除当前文件(文件不完整)
                    try {
                        // Errors from the delete are ignored so that onFail is still delivered.
                        FileUtils.forceDelete(File(downloadPath))
                    } catch (e: Exception) {
                    }
                    callback.onFail(reason)
                }
            })
    }

    private fun unzip(
        manageId: Long,
        url: String,
        key: String,
        downloadPath: String,
        lessonResPath: String,
        callback: ILessonPackageDownloadCallback
    ) {
        // The key names the unzip task, and downloadPath is the archive extracted into
        // lessonResPath.
        mResUnzipManager.addUnzipTask(key, downloadPath, lessonResPath,
            object : IResUnzipCallback {
                override fun onUnzipStart() {}
                // The archive is removed first; onSuccess is reported only after the marker is
                // written, so the next needUpdate call can skip this download.
                override fun onUnzipSuccess() {
                    //解压成功后删除下载路径
                    try {
                        FileUtils.forceDelete(File(downloadPath))
                    } catch (e: Exception) {
                    }
                    if (writeVerifyInfo(url, File(lessonResPath))) {
                        callback.onSuccess()
                    } else {
                        callback.onFail("Write verify info fail")
                    }
                }

                override fun onUnzipProgress(unzipStatus: Int) {}
                // Removes both the archive and any partial extraction so the next download starts
                // clean.
                override fun onUnzipFail() {
                    //解压失败后删除文件
                    try {
                        FileUtils.forceDelete(File(downloadPath))
                        FileUtils.forceDelete(File(lessonResPath))
                    } catch (e: Exception) {
                    }
                    callback.onFail("SrcFile[$downloadPath]unzip to destDir[$lessonResPath] fail!")
                }
            })
    }


    /**
     * Writes the MD5 of url on the first line, then one file name per line for everything found
     * under lessonResPath; returns false when the directory does not exist or writing throws.
     */
    internal fun writeVerifyInfo(url: String, lessonResPath: File): Boolean {
        if (lessonResPath.exists()) {
            var fileWriter: FileWriter? = null
            var bufferedWriter: BufferedWriter? = null
            try {
                fileWriter = FileWriter("${lessonResPath.absolutePath}/success.txt")
                bufferedWriter = BufferedWriter(fileWriter)
                bufferedWriter.write(StringUtils.md5(url))
                bufferedWriter.newLine()
                val files = FileUtil.listFilesRecursive(lessonResPath)
                for (i in files.indices) {
                    // Only the bare name is stored, not the relative path, which matches how
                    // checkDownloadPackageRes compares names.
                    bufferedWriter.write(files[i].name.toString())
                    bufferedWriter.newLine()
                }
                bufferedWriter.flush()
                LegacyLog.logWarning("Cocos_New_Download", "Write verify info to File[$lessonResPath] success!")
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                LegacyLog.logError("Cocos_New_Download", "Write verify info to File[$lessonResPath] fails,reason:", e)
                return false
            } finally {
                IoUtil.closeQuietly(fileWriter)
                IoUtil.closeQuietly(bufferedWriter)
            }
        } else {
            LegacyLog.logInfo("Cocos_New_Download", "Write verify info to File[$lessonResPath] fails")
            return false
        }
    }

    /**
     * Cancels the CocosDownloadManager tasks registered under this manageId through readlDownload.
     */
    fun cancelAllDownloadTasksByManageId(manageId: Long) {
        CocosDownloadManager.getInstance().cancelTask(manageId)
    }

    /**
     * 下载Cocos资源包
     * @urls 所有资源路径
     */
    fun download(
        manageId: Long,
        key: String,
        downloadPath: String,
        lessonResPath: String,
        urls: List<String>,
        callback: ILessonPackageDownloadCallback
    ) {
        // When the marker matches, the package is verified instead of downloaded: a failed check
        // downloads it again, and a passed check reports success without any network work.
        if (!needUpdate(urls, lessonResPath)) {
            //检查更新后判断是否需要更新整个资源包
            handleCheckPackageRes(lessonResPath, { readlDownload(manageId, downloadPath, urls, key, lessonResPath, callback) },
                {
                    callback.onSuccess()
                })
        } else {
            readlDownload(manageId, downloadPath, urls, key, lessonResPath, callback)
        }
    }
}
