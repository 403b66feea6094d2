package app.log.printer

/**
 * One output of [app.log.Logger]: each log call is fanned out to every printer added with
 * Logger.addLogger. log.core.ILogger extends it, so its loggers are printers.
 */
interface LogPrinter {
    fun log(tag: String?, throwable: Throwable? = null, message: String?, loglevel: Int?, type: Int?)

    fun flush()
}
