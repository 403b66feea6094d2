/*
 * A background thread drains a queue of log models: writes go to a lazily created file writer,
 * flush requests flush it, and send requests prepare log files before their callback runs on a
 * single upload executor. The run loop polls the queue under waitLock and sleeps on it when the
 * queue is empty, until wakeWriter notifies. Each write rotates the file when a day has passed,
 * prunes old files, and is dropped while free space is at or below the threshold. While an upload
 * is running, further send models are parked in pendingQueue under sendLock. When the upload
 * listener reports it is finished, they are pushed back onto the main queue and the thread is
 * woken.
 */
package app.log.writer

import android.os.StatFs
import android.text.TextUtils
import com.niuwa.log.logan.LoganModel
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

class CacheLogThread(
    val cacheLogQueue: ConcurrentLinkedQueue<LoganModel>,
    private val cachePath: String,
    private val path: String,
    private val keepDuration: Long,
    private val writeBlockSize: Long,
    private val minFreeSpace: Long,
    private val encryptKey16: String,
    private val encryptIv16: String
) : Thread() {

    /**
     * Created on the first upload; because it is single-threaded, upload callbacks run one at a
     * time.
     */
    var executor: ExecutorService? = null

    @Volatile
    var running = true
    var writer: LogFileWriter? = null
    /**
     * True while a model taken from the queue is being handled, so wakeWriter can skip taking
     * waitLock because the loop will poll again anyway.
     */
    @Volatile
    var waiting = false
    val waitLock = java.lang.Object()

    /**
     * Set to the day stamp from the last rotation; it starts at 0, so the first write always
     * rotates and prunes.
     */
    var lastWriteTime: Long = 0
    private var cacheDir: File? = null
    /**
     * Guards state and pendingQueue, which are shared between this thread and the upload
     * listener's thread.
     */
    private val sendLock = java.lang.Object()
    private val pendingQueue = ConcurrentLinkedQueue<LoganModel>()

    // 10001: upload running, 10002: upload finished
    private var state = 0
    private var lastSpaceCheck: Long = 0
    private var hasSpace = false

    /**
     * The writer is built on the first valid model, with its block size narrowed to Int. Send
     * models without a callback are dropped.
     */
    fun handleModel(poll: LoganModel?) {
        if (poll == null || !poll.isValid()) {
            return
        }

        if (writer == null) {
            writer = LogFileWriter.getInstance()
            writer?.setCallback(NoOpCacheCallback())
            writer?.init(cachePath, path, writeBlockSize.toInt(), encryptKey16, encryptIv16)
        }
        poll.action?.let { action ->
            when (action) {
                LoganModel.Action.WRITE -> {
                    poll.logEntry?.let { logEntry -> writeEntry(logEntry) }
                }

                LoganModel.Action.SEND -> {
                    poll.sendRequest?.let { request ->
                        if (request.getCallback() != null) {
                            // dispatchUpload runs inside this lock, so setting state to 10001
                            // cannot interleave with the listener's reset.
                            synchronized(sendLock) {
                                if (state == 10001) {
                                    pendingQueue.add(poll)
                                } else {
                                    poll.sendRequest?.let { req -> dispatchUpload(req) }
                                }
                            }
                        }
                    }
                }

                LoganModel.Action.FLUSH -> {
                    flush()
                }

                else -> {}
            }
        }
    }
    /**
     * The copy is made in 1024-byte chunks, flushing after each one. It returns true only when the
     * whole stream is copied; if either file cannot be opened or an I/O error occurs, it returns
     * false and any partial copy is left behind.
     */
    private fun copyFile(src: String, desc: String): Boolean {
        var result = false
        var inputStream: FileInputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            inputStream = FileInputStream(File(src))
            outputStream = FileOutputStream(File(desc))
            val buf = ByteArray(1024)
            var len: Int
            while (inputStream.read(buf).also { len = it } >= 0) {
                outputStream.write(buf, 0, len)
                outputStream.flush()
            }
            result = true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                outputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    // Deletes log files whose name stamp is not after the given time
    private fun deleteExpiredFiles(todayStamp: Long) {
        val cacheDirFile = File(path)
        if (!cacheDirFile.isDirectory) {
            return
        }
        val cacheArray = cacheDirFile.list() ?: return
        for (dateDir: String in cacheArray) {
            try {
                if (TextUtils.isEmpty(dateDir)) {
                    continue
                }
                // A name like "1000" splits into one part and is deleted when 1000 <= todayStamp.
                // Names like "1000.x" give two parts and are kept. Names whose first part is not a
                // number throw, and that throw is caught per entry.
                val split: Array<String> = dateDir.split(".").toTypedArray()
                if (split.size <= 0) {
                    continue
                }
                val fileDate = split[0].toLong()
                if (fileDate > todayStamp) {
                    continue
                }
                val size = split.size
                if (size == 1) {
                    val expiredFile = File(path, dateDir)
                    expiredFile.delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun flush() {
        writer?.flush()
    }


    /**
     * The listener is attached before execution, so a state change reported by the callback always
     * reaches state and the pending queue.
     */
    private fun dispatchUpload(request: SendRequest) {
        if (TextUtils.isEmpty(path) || !request.isValid()) {
            return
        }
        if (!prepareUpload(request)) {
            return
        }
        request.getCallback()?.prepare(request)
        request.getCallback()?.setUploadStateListener(object : LogCallback.UploadStateListener {
            override fun onStateChanged(newState: Int) {
                synchronized(sendLock) {
                    state = newState
                    if (newState == 10002) {
                        // Parked send models are requeued rather than run here, so their dispatch
                        // happens again on the writer thread.
                        cacheLogQueue.addAll(pendingQueue)
                        pendingQueue.clear()
                        wakeWriter()
                    }
                }
            }
        })
        state = 10001
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(SendThreadFactory)
        }
        request.getCallback()?.let { cb -> executor?.execute(cb) }
    }

    private fun writeEntry(logEntry: LogEntry) {
        if (cacheDir == null) {
            cacheDir = File(path)
        }
        // Rotation and pruning happen only on a write. The cutoff is today's stamp minus
        // keepDuration, so files stamped at or before it are removed before the new file name is
        // set.
        if (!isWithinDay()) {
            val currentTime = IoUtil.currentDayTime()
            val keepTars = currentTime - keepDuration
            deleteExpiredFiles(keepTars)
            lastWriteTime = currentTime
            writer?.rotate(currentTime.toString())
        }
        val currentTimeMillis = System.currentTimeMillis()
        // Free space is re-queried only when more than 60000 ms have passed since the previous
        // check. hasSpace starts false, so the first write always checks.
        if (currentTimeMillis - lastSpaceCheck > 1000 * 60) {
            hasSpace = hasFreeSpace()
            lastSpaceCheck = currentTimeMillis
        }
        if (!hasSpace) {
            return
        }
        writer?.write(
            logEntry.flag,
            logEntry.log,
            logEntry.localTime,
            logEntry.threadName,
            logEntry.threadId,
            logEntry.isMainThread,
            logEntry.tag
        )
    }

    /**
     * Example: 1000 available blocks of 4096 bytes gives 4,096,000 bytes, which passes only if
     * minFreeSpace is below that. An invalid path makes StatFs throw, and that counts as no space.
     */
    private fun hasFreeSpace(): Boolean {
        return try {
            val status = StatFs(path)
            val blockSize = status.blockSize.toLong()
            val blocks = status.availableBlocks.toLong()
            val availableBytes = blocks * blockSize
            availableBytes > minFreeSpace
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    private fun isWithinDay(): Boolean {
        val current = System.currentTimeMillis()
        // The window is 86,400,000 ms after lastWriteTime. A clock set earlier than lastWriteTime
        // also fails the check and forces a rotation.
        return lastWriteTime < current && lastWriteTime + 24 * 3600 * 1000 > current
    }

    private fun hasFile(name: String): Boolean {
        if (TextUtils.isEmpty(path)) {
            return false
        }
        // The file must exist and must be a regular file, so a directory with the same name does
        // not count.
        val file = File(path + File.separator + name)
        return file.exists() && file.isFile
    }


    override fun run() {
        super.run()
        while (running) {
            // waiting is false from before the poll until a model is taken, so a wakeWriter that
            // comes after an empty poll waits for waitLock and notifies once the writer is parked.
            synchronized(waitLock) {
                waiting = false
                try {
                    val poll = cacheLogQueue.poll()
                    if (poll == null) {
                        // wait releases waitLock, which lets wakeWriter acquire it and notify. An
                        // interrupt is only logged, and the loop continues while running is true.
                        waitLock.wait()
                    } else {
                        waiting = true
                        // The model is handled while waitLock is still held, so a wakeWriter call
                        // that finds waiting false blocks until this handling ends.
                        handleModel(poll)
                    }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    waiting = false
                }
            }
        }
    }

    fun wakeWriter() {
        if (!waiting) {
            synchronized(waitLock) {
                waitLock.notify()
            }
        }
    }


    /**
     * 准备上传的日志文件。返回 boolean，代表是否准备好文件，可以启动上传进程。
     */
    private fun prepareUpload(req: SendRequest): Boolean {
        //如果是多个日志文件上传
        if (req.isMultiple()) {
            val validFiles = ArrayList<LogFileInfo>()
            req.getFileNames()?.forEach { fileName ->
                if (hasFile(fileName)) {
                    val source = path + File.separator + fileName
                    //当前文件，复制到另外一个文件中。
                    if (fileName == IoUtil.currentDayTime().toString()) {
                        flush()
                        val copy = path + File.separator + fileName + req.getSuffix()
                        if (copyFile(source, copy)) {
                            validFiles.add(LogFileInfo(fileName, copy))
                        }
                    } else {
                        validFiles.add(LogFileInfo(fileName, source))
                    }
                }
            }
            return if (validFiles.size > 0) {
                req.setFiles(validFiles.toTypedArray())
                true
            } else {
                false
            }
        }

        // A single name follows the same rule for today's file, with the path recorded on the
        // request. When the file is missing, the path is cleared and the upload is not started.
        if (hasFile(req.getFileName())) {
            val source = path + File.separator + req.getFileName()
            //当前文件，复制到另外一个文件中。
            return if (req.getFileName() == IoUtil.currentDayTime().toString()) {
                flush()
                val copy = path + File.separator + req.getFileName() + req.getSuffix()
                if (copyFile(source, copy)) {
                    req.setPath(copy)
                    true
                } else {
                    false
                }
            } else {
                req.setPath(source)
                true
            }
        }

        req.setPath("")
        return false
    }

    /**
     * Receives file events from the writer and ignores all of them.
     */
    class NoOpCacheCallback : CacheCallback {
        override fun onFileEvent(fileName: String, event: Int) {
        }
    }

    object SendThreadFactory : ThreadFactory {
        override fun newThread(r: Runnable): Thread {
            val group = Thread.currentThread().threadGroup
            // Each upload thread joins the creator's thread group and is forced to be non-daemon
            // with normal priority. A stack size of 0 leaves the stack size to the JVM.
            return Thread(group, r, "NLog-thread-send", 0L).apply {
                if (isDaemon) {
                    isDaemon = false
                }
                if (priority != Thread.NORM_PRIORITY) {
                    priority = Thread.NORM_PRIORITY
                }
            }
        }
    }

}
