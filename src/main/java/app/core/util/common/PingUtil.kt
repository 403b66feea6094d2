package app.core.util.common

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object PingUtil {
    fun pingAsync(host: String): r.h_2<ItemInfo> {
        return r.h_2.a { emitter ->
            ping(host, emitter)
        }
    }

    private fun ping(host: String, emitter: r.i_2<ItemInfo>) {
        val info = ItemInfo()
        try {
            // host is passed as a single argument so it cannot add further options
            val p = Runtime.getRuntime().exec(arrayOf("ping", "-c", "10", host))
            val status = p.waitFor()
            val input = p.inputStream
            val buffer = BufferedReader(InputStreamReader(input))
            val buff = StringBuffer()
            var line: String? = null
            while (buffer.readLine().also { line = it } != null) {
                buff.append("${line?.trim()}\n")
            }
            info.title = if (status == 0) {
                "success"
            } else {
                "faild"
            }
            info.size = status
            info.placeholder = host
            info.text = buff.toString()
        } catch (e: IOException) {
            emitter.b(e)
        } catch (e: InterruptedException) {
            emitter.b(e)
        }
        emitter.c(info)
    }
}
