/*
 * Turns timing and result data for one network call into a JSON record and writes it to the app
 * and network logs, but only while enabled is true. reportApi takes the final code from the
 * exception or the raw code, decodes a business code from the call-end body, and adds a block of
 * durations in seconds only for codes 200 through 299. The three private helpers are pure and used
 * only by reportApi.
 */
package app.perf

import app.log.Logger
import app.net.error.ConnectionErrorMapper
import com.google.gson.JsonObject
import log.JLog

/**
 * 性能采集上报工具
 */
object PerformanceReporter {

    /**
     * 是否开启上报
     */
    @JvmField
    var enabled = false

    /**
     * callEndBody 格式为 "url的hashCode:业务码"，hashCode 与 url 一致时返回业务码
     */
    private fun parseBusCode(earlyStringPath: String?, earlyStringBody: String?): Int {
        // Returns -1 with no path, and 0 with no body, a body not split into exactly two parts, or
        // a hash that does not match; e.g. path "a" (hashCode 97) with body "97:1001" gives 1001,
        // while "98:1001" gives 0.
        return when {
            earlyStringPath.isNullOrEmpty() -> -1
            earlyStringBody != null -> {
                val codePath = earlyStringBody.split(":")
                if (codePath.size != 2) {
                    0
                } else {
                    (Integer.parseInt(codePath[0]).let { path ->
                        when (earlyStringPath.hashCode()) {
                            // A non-numeric part makes parseInt throw NumberFormatException, which
                            // is caught neither here nor in reportApi.
                            path -> Integer.parseInt(codePath[1])
                            else -> 0
                        }
                    })
                }
            }
            else -> 0
        }
    }

    /**
     * A present exception wins over code and is mapped through ConnectionErrorMapper.
     */
    private fun resolveCode(e: Exception?, code: Int): Int {
        return if (e != null) {
            ConnectionErrorMapper.instance.toErrorCode(e)
        } else {
            code
        }
    }

    private fun nanosToSeconds(nanos: Long): Double {
        // Zero or negative spans become 0.0 instead of a negative duration; 1,500,000,000 ns gives
        // 1.5.
        return if (nanos <= 0) {
            0.0
        } else {
            nanos.toDouble() / 1000000000.0
        }
    }

    /**
     * 上报
     *
     * @param url 请求的url
     * @param e 请求异常，不为空时以其错误码代替 code
     * @param code 原始接口错误码
     */
    @Suppress("LocalVariableName")
    fun reportApi(
        url: String?,
        callEndUrl: String?,
        callEndBody: String?,
        e: Exception?,
        code: Int,
        reused: Boolean?,
        callStartNanos: Long,
        callEndNanos: Long,
        requestStartNanos: Long,
        responseEndNanos: Long,
        connectStartNanos: Long,
        connectEndNanos: Long,
        dnsStartNanos: Long,
        dnsEndNanos: Long,
        tlsStartNanos: Long,
        tlsEndNanos: Long
    ) {
        if (!enabled) {
            return
        }

        // Every raw argument is logged before any derivation, so the log keeps the inputs even if
        // parsing below throws.
        val test =
            ("reportApi url:$url  callEndUrl:$callEndUrl " +
            "busBody:$callEndBody exception:${e?.toString()} code:$code " +
            "reused:$reused callStartNanos:$callStartNanos callEndNanos:$callEndNanos " +
            "requestStartNanos:$requestStartNanos responseEndNanos:$responseEndNanos " +
            "connectStartNanos:$connectStartNanos connectEndNanos:$connectEndNanos " +
            "dnsStartNanos:$dnsStartNanos dnsEndNanos:$dnsEndNanos " +
            "tlsStartNanos:$tlsStartNanos tlsEndNanos:$tlsEndNanos ")

        Logger.info("PerformanceReport", test)
        val errCode = resolveCode(e, code)
        val busCode = parseBusCode(callEndUrl, callEndBody)
        val root = JsonObject()
        root.addProperty("url", url)
        root.addProperty("code", errCode)
        root.addProperty("busCode", busCode)
        // The exception message is attached only for codes of 10000 and above; with no exception
        // it is null.
        if (errCode >= 10000) {
            root.addProperty("err", e?.message)
        }
        // Integer division keeps only 200 through 299, e.g. 204/100 is 2 but 199/100 is 1, so
        // other codes carry no timings.
        if (errCode / 100 == 2) {
            val metrics = JsonObject()
            root.add("metrics", metrics)
            val fetch = callEndNanos - callStartNanos
            metrics.addProperty("interval", nanosToSeconds(fetch))
            val rapport = JsonObject()
            metrics.add("LEI", rapport)
            rapport.addProperty("fetch", nanosToSeconds(fetch))
            rapport.addProperty("request", nanosToSeconds(responseEndNanos - requestStartNanos))
            rapport.addProperty("connect", nanosToSeconds(connectEndNanos - connectStartNanos))
            rapport.addProperty("dns", nanosToSeconds(dnsEndNanos - dnsStartNanos))
            rapport.addProperty("tls", nanosToSeconds(tlsEndNanos - tlsStartNanos))
            rapport.addProperty("reused", reused)
            // redirect is always written as 0; no redirect timing is measured.
            metrics.addProperty("redirect", 0)
        }

        Logger.info("PerformanceReport", "reportApi log:$root")
        JLog.infoWithTag(root.toString(), "reportToQiNiu() called", JLog.networkTag);
    }
}
