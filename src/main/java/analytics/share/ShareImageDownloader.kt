package analytics.share

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import app.core.util.common.StringUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener2
import java.io.File
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import org.apache.commons.io.FilenameUtils

/**
 * Downloads share images into the cache directory and hands them back
 * as file provider URIs, in the order of the requested URLs.
 */
object ShareImageDownloader {
    
    private val pendingTasks = mutableListOf<DownloadTask>()
    
    /**
     * Cancel all pending download tasks
     */
    fun cancelAllTasks() {
        pendingTasks.forEach { it.cancel() }
        pendingTasks.clear()
    }
    
    /**
     * Download images from URL list and return file provider URIs
     * 
     * @param context Context used for the cache directory and the file provider
     * @param urls Image URLs to download
     * @param callback Called with the URIs of the completed downloads once every task has ended
     */
    fun downloadImages(
        context: Context,
        urls: List<String>,
        callback: (ArrayList<Uri>) -> Unit
    ) {
        // Starting a new batch cancels and drops the tasks of any earlier call, so only one batch
        // is ever pending.
        cancelAllTasks()
        
        if (urls.isEmpty()) {
            callback(ArrayList())
            return
        }
        
        // If the cache directory cannot be made, this returns without ever calling the callback.
        val cacheDir = getShareCacheDir(context) ?: return
        
        // One task per URL, duplicates included. Each is named by buildFileName, so the same URL
        // always maps to the same cache file.
        urls.forEach { url ->
            val task = DownloadTask.Builder(url, cacheDir)
                .setFilename(buildFileName(url))
                .setMinIntervalMillisCallbackProcess(200)
                .setPassIfAlreadyCompleted(true)
                .setAutoCallbackToUIThread(true)
                .build()
            pendingTasks.add(task)
        }
        
        // Start batch download
        startTasks(
            pendingTasks,
            context,
            urls,
            callback
        )
    }
    
    class DownloadCallback(
        private val urls: List<String>,
        private val callback: (ArrayList<Uri>) -> Unit,
        private val context: Context
    ): DownloadListener2() {
        private val uris = ArrayList<Uri>()
        private val uriByUrl = mutableMapOf<String, Uri>()
        /**
         * Counts every ended task, whether it completed or not, so the callback fires once the
         * whole batch has ended.
         */
        private val finishedCount = AtomicInteger()

        override fun taskStart(task: DownloadTask) = Unit

        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
            finishedCount.incrementAndGet()
            if (cause == EndCause.COMPLETED) {
                task.file?.let { file ->
                    val fileUri = FileProvider.getUriForFile(context, "com.alvetro.intl.fileprovider", file)
                    task.url?.let { taskUrl ->
                        uriByUrl[taskUrl] = fileUri
                    }
                }
            }

            // An empty URL list is answered in downloadImages, as no task would end. Results follow the
            // request order, and URLs whose download did not complete are left out, so the list
            // can be shorter than urls.
            if (finishedCount.get() == urls.size) {
                urls.forEach { requestUrl ->
                    uriByUrl[requestUrl]?.let { uri -> uris.add(uri) }
                }
                callback(uris)
            }
        }
    }

    fun startTasks(
        tasks: List<DownloadTask>,
        context: Context,
        urls: List<String>,
        callback: (ArrayList<Uri>) -> Unit,
    ) {
        DownloadTask.enqueue(tasks.toTypedArray(), DownloadCallback(urls, callback, context))
    }

    fun buildFileName(urlStr: String): String {
        val url = URL(urlStr)
        val filename = StringUtils.md5(urlStr)
        val ext = FilenameUtils.getExtension(url.path)
        return if (ext.isNullOrEmpty()) filename else "$filename.$ext"
    }

    fun getShareCacheDir(context: Context): File? =
        ensureDir(context, "jlgg_share_image_cache")

    /**
     * mkdirs returns false when the directory already exists, hence the exists check. Returns null
     * when there is no cache dir or the path is a file.
     */
    fun ensureDir(context: Context, dirName: String): File? =
        context.cacheDir?.let { cacheDir ->
            File(cacheDir, dirName).let { dir ->
                if (dir.mkdirs() || dir.exists() && dir.isDirectory)
                    dir
                else // path exists and is not directory, we cannot create dir with this name
                    null
            }
        }
}
