/*
 * Fans log calls out to every registered LogPrinter through one broadcaster object, which also
 * serves as the lock for the printer list. Nothing happens until init() sets enabled: each log
 * method, flush2() and addLogger() return early before that, so printers must be added after init.
 * Registration copies the list into loggerArray under the lock, and the broadcaster iterates that
 * array without locking. A log call therefore sees either the old or the new set of printers.
 */
package app.log

import android.app.Application
import android.content.Context
import android.util.Log
import app.log.printer.LogPrinter
import log.storage.ActivityLifecycleTracker
import app.log.util.InterceptorUtils

object Logger {

    /**
     * Empty logger array, the initial value of [loggerArray].
     */
    private val emptyLoggers: Array<LogPrinter> = emptyArray()

    /**
     * Mutated only under the broadcaster lock, with loggerArray as its snapshot.
     */
    private val loggers: MutableList<LogPrinter> = mutableListOf()

    /**
     * Replaced whole on each addition and never mutated in place, so readers iterate a stable
     * array.
     */
    private var loggerArray: Array<LogPrinter> = emptyLoggers

    private val broadcaster: LogPrinter = object : LogPrinter {
        override fun log(
            tag: String?,
            throwable: Throwable?,
            message: String?,
            loglevel: Int?,
            type: Int?
        ) {
            // With no printers registered the loop does nothing and the message is discarded.
            for (each in loggerArray) {
                each.log(tag, throwable, message, loglevel, type)
            }
        }

        override fun flush() {
            for (each in loggerArray) {
                each.flush()
            }
        }
    }

    /**
     * Public and settable, so it can be switched off after init; init() itself only runs while it
     * is false.
     */
    var enabled: Boolean = false

    val isEnabled: Boolean
        get() = enabled

    /**
     * App context
     */
    private var appContext: Context? = null

    fun getContext(): Context? {
        return appContext
    }

    fun getLoggers(): List<LogPrinter> {
        // Reads the list under the same lock addLogger uses, so it never sees an addition half
        // done.
        synchronized(broadcaster) {
            return InterceptorUtils.intercept(loggers)
        }
    }

    /**
     * Will add the given logger to our set of loggers.
     *
     * @param logger the logger to add.
     */
    @JvmStatic
    fun addLogger(logger: LogPrinter) {
        if (!isEnabled) return
        require(logger != emptyLoggers) { "Cannot add logger into itself." }
        synchronized(broadcaster) {
            loggers.add(logger)
            loggerArray = loggers.toTypedArray()
        }
    }

    fun init(context: Application) {
        // A second call is ignored, so only the first Application is kept and the lifecycle
        // tracker is registered once.
        if (isEnabled) return
        enabled = true
        appContext = context
        context.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

    /**
     * 日志打印
     * @param tag       String?
     * @param message   String?
     * @param loglevel  Int?
     */
    @JvmStatic
    fun verbose(
        tag: String? = null,
        message: String? = null,
        loglevel: Int? = null,
    ) {
        if (!isEnabled) return
        broadcaster.log(tag, message = message, loglevel = loglevel, type = Log.VERBOSE)
    }

    @JvmStatic
    fun debug(
        tag: String? = null,
        message: String? = null,
        loglevel: Int? = null,
    ) {
        if (!isEnabled) return
        broadcaster.log(tag, message = message, loglevel = loglevel, type = Log.DEBUG)
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) {
        // Always logs at level 1 through infoWithLevel.
        infoWithLevel(tag, msg, 1)
    }


    @JvmStatic
    fun warn(
        tag: String? = null,
        message: String? = null,
        loglevel: Int? = null,
    ) {
        if (!isEnabled) return
        broadcaster.log(tag, message = message, loglevel = loglevel, type = Log.WARN)
    }

    @JvmStatic
    fun error(
        tag: String? = null,
        message: String? = null,
        loglevel: Int? = null,
    ) {
        if (!isEnabled) return
        broadcaster.log(tag, message = message, loglevel = loglevel, type = Log.ERROR)
    }

    @JvmStatic
    fun warnWithThrowable(
        tag: String? = null,
        msg: String? = null,
        throwable: Throwable? = null,
        type: Int? = null,
    ) {
        if (!isEnabled) return
        // The parameter named type travels in the loglevel position, while Log.WARN fills the type
        // slot.
        broadcaster.log(tag, throwable, msg, type, Log.WARN)
    }

    @JvmStatic
    fun errorWithThrowable(
        tag: String? = null,
        msg: String? = null,
        throwable: Throwable? = null,
        type: Int? = null,
    ) {
        if (!isEnabled) return
        broadcaster.log(tag, throwable, msg, type, Log.ERROR)
    }

    /**
     * JvmOverloads also generates a two-argument form for Java callers that have no throwable.
     */
    @JvmStatic
    @JvmOverloads
    fun e(tag: String?, msg: String?, throwable: Throwable? = null) = errorWithThrowable(tag, msg, throwable)

    @JvmStatic
    fun errorWithLevel(tag: String?, msg: String?, level: Int?) = error(tag, msg, level)

    @JvmStatic
    fun logWarn(tag: String?, msg: String?) = warn(tag, msg)

    @JvmStatic
    fun logInfo(tag: String?, msg: String?) = info(tag, msg)

    @JvmStatic
    fun trace(tag: String?, msg: String?) = verbose(tag, msg)

    @JvmStatic
    fun flush2() {
        if (!isEnabled) return
        broadcaster.flush()
    }

    @JvmStatic
    fun infoWithLevel(tag: String?, msg: String?, level: Int?) {
        if (!isEnabled) return
        broadcaster.log(tag, message = msg, loglevel = level, type = Log.INFO)
    }
}
