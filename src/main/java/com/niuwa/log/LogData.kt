package com.niuwa.log

/**
 * One log record handed through a logger's interceptors to its writer. Records are pooled:
 * [obtain] takes one, [recycle] gives it back.
 */
class LogData private constructor() {
    var tag: String? = null
    var message: String? = null
    var level: Int = 0
    var pid: Int = 0

    fun recycle() {
        tag = null
        message = null
        level = 0
        pid = 0
        synchronized(pool) {
            if (pool.size < MAX_POOL) pool.add(this)
        }
    }

    companion object {
        private const val MAX_POOL = 20
        private val pool = ArrayList<LogData>()

        fun obtain(tag: String?, message: String?, level: Int?, pid: Int?): LogData {
            val data = synchronized(pool) { pool.removeLastOrNull() } ?: LogData()
            data.tag = tag
            data.message = message
            data.level = level ?: 0
            data.pid = pid ?: 0
            return data
        }
    }
}
