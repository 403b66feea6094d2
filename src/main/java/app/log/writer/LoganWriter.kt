/*
 * Turns log writes, flushes and upload requests into LoganModel actions placed on one lock-free
 * queue, which a single background CacheLogThread drains. Callers on any thread only enqueue and
 * then call wakeWriter(), so the file work itself runs off the caller's thread. The writer is a
 * process-wide singleton. The first getOrCreate() call builds it from its config and starts the
 * thread, and later calls return that instance whatever config they pass.
 */
package app.log.writer

import android.os.Looper
import android.text.TextUtils
import com.niuwa.log.logan.LoganModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.concurrent.ConcurrentLinkedQueue

class LoganWriter {
    private val config: LogConfig
    private var appId: String? = null
    private var appKey: String? = null
    private var writerThread: CacheLogThread? = null
    private val queue: ConcurrentLinkedQueue<LoganModel> = ConcurrentLinkedQueue()
    /**
     * SimpleDateFormat is not thread-safe, so parseTime synchronizes on it.
     */
    private val dataFormat = SimpleDateFormat("yyyyMMdd")

    companion object {
        // Volatile makes the double-checked locking in getOrCreate publish a fully constructed
        // instance.
        @Volatile
        private var instance: LoganWriter? = null

        fun getOrCreate(config: LogConfig): LoganWriter {
            if (instance == null) {
                synchronized(LoganWriter::class.java) {
                    if (instance == null) {
                        instance = LoganWriter(config)
                    }
                }
            }
            return instance!!
        }
    }


    private constructor(config: LogConfig) {
        this.config = config
        // An invalid config fails construction before instance is assigned, so a later getOrCreate
        // call can try again.
        if (!this.config.isValid) {
            throw NullPointerException("config's param is invalid")
        }

        // The property initializers declared below run before this constructor body, so these
        // assignments are not overwritten with 0L or null.
        this.appKey = this.config.appKey
        this.appId = this.config.appId
        this.cacheSize = this.config.cacheSize
        this.dayLimit = this.config.dayLimit
        this.maxFileSize = this.config.maxFileSize
        this.maxQueueSize = this.config.maxQueueSize
        config.key?.let { this.key = String(it, Charsets.UTF_8) }
        config.iv?.let { this.iv = String(it, Charsets.UTF_8) }
        if (this.writerThread == null) {
            // appId, appKey, key and iv must be present in the config, since a null one throws
            // NullPointerException through the !! operator.
            this.writerThread = CacheLogThread(
                this.queue,
                this.appId!!,
                this.appKey!!,
                this.cacheSize,
                this.maxFileSize,
                this.dayLimit,
                this.key!!,
                this.iv!!,
            )
            this.writerThread?.setName("nlog-logan-thread")
            this.writerThread?.start()
        }
    }

    private var cacheSize: Long = 0L

    private var dayLimit: Long = 0L

    private var maxFileSize: Long = 0L
    private var maxQueueSize: Long = 0L
    private var key: String? = null
    private var iv: String? = null

    fun flush() {
        // Without an appKey the flush request is not queued.
        if (TextUtils.isEmpty(this.appKey)) return
        val loganModel = LoganModel()
        loganModel.setAction(LoganModel.Action.FLUSH)
        this.queue.add(loganModel)
        if (this.writerThread != null) {
            this.writerThread?.wakeWriter()
        }
    }


    /**
     * Parses a yyyyMMdd string to epoch milliseconds at the start of that day in the default time
     * zone, and returns 0 for a malformed or empty string.
     */
    private fun parseTime(time: String): Long {
        var millis: Long = 0
        try {
            val parse = synchronized(this.dataFormat) { this.dataFormat.parse(time) }
            millis = parse.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return millis
    }

    fun sendLogs(dates: Array<String>?, runnable:LogCallback) {
        if (!TextUtils.isEmpty(this.appKey)) {
            if (dates != null && dates.isNotEmpty()) {
                var tmp: Long
                for (date in dates) {
                    if (!TextUtils.isEmpty(date)) {
                        tmp = this.parseTime(date)
                        // A result of 0 marks a failed parse, so that date is skipped.
                        if (tmp > 0L) {
                            // Each valid date gets its own SEND model and its own wake-up, all
                            // sharing the same callback.
                            val model = LoganModel()
                            val request = SendRequest()
                            model.setAction(LoganModel.Action.SEND)
                            request.setDate(tmp.toString())
                            request.setCallback(runnable)
                            model.setSendRequest(request)
                            this.queue.add(model)
                            if (this.writerThread != null) {
                                this.writerThread?.wakeWriter()
                            }
                        }
                    }
                }
            }
        }
    }

    fun sendLogsBatch(
        dates: Array<String>?,
        batch: Boolean,
        runnable: LogCallback,
    ) {
        if (!TextUtils.isEmpty(this.appKey) && dates != null && dates.isNotEmpty()) {
            if (batch) {
                val model = LoganModel()
                val request = SendRequest()
                model.setAction(LoganModel.Action.SEND)

                val t = ArrayList<String>(dates.size)
                for (date in dates) {
                    // No dates are filtered here, so a failed parse is sent as "0".
                    t.add(parseTime(date).toString())
                }

                request.setDates(t.toTypedArray())
                request.setBatch(true)
                request.setCallback(runnable)
                model.setSendRequest(request)
                this.queue.add(model)
                if (this.writerThread != null) {
                    this.writerThread?.wakeWriter()
                }
            } else {
                // Non-batch mode falls back to one request per valid date.
                this.sendLogs(dates, runnable)
            }
        }
    }

    fun write(tag: String, log: String, level: Int, type: Int) {
        // An empty log string is ignored before any model is built.
        if (!TextUtils.isEmpty(log)) {
            val loganModel = LoganModel()
            loganModel.setAction(LoganModel.Action.WRITE)
            val logEntry = LogEntry()
            // Comparing loopers records whether the call came from the main thread.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                logEntry.setMainThread(true)
            }

            logEntry.setTag(tag)
            logEntry.setLog(log)
            logEntry.setTime(System.currentTimeMillis())
            logEntry.setLevel(level)
            logEntry.setType(type)
            val name = Thread.currentThread().name
            logEntry.setThreadName(name)
            loganModel.setLogEntry(logEntry)
            // entries are dropped while the queue is full
            if (this.queue.size.toLong() < this.maxQueueSize) {
                // Reached only while the queue is below maxQueueSize, so a limit of 0 keeps every
                // entry out.
                this.queue.add(loganModel)
                if (this.writerThread != null) {
                    this.writerThread?.wakeWriter()
                }
            }
        }
    }

}
