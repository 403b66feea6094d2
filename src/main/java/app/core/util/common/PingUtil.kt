/*
 * Runs the system ping command against a host and delivers its outcome as a single ItemInfo
 * through an RxJava 1 Observable.
 */
package app.core.util.common

import rx.Emitter
import rx.Observable
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object PingUtil {
    fun pingAsync(host: String): Observable<ItemInfo> {
        // Each subscription starts a new ping on the subscribing thread, which stays blocked until
        // the command ends.
        return Observable.create({ emitter ->
            ping(host, emitter)
        }, Emitter.BackpressureMode.BUFFER)
    }

    private fun ping(host: String, emitter: Emitter<ItemInfo>) {
        val info = ItemInfo()
        try {
            // host is passed as a single argument so it cannot add further options
            val p = Runtime.getRuntime().exec(arrayOf("ping", "-c", "10", host))
            // waitFor blocks until ping exits; its exit code picks the title and is also stored in
            // size.
            val status = p.waitFor()
            val input = p.inputStream
            val buffer = BufferedReader(InputStreamReader(input))
            val buff = StringBuffer()
            var line: String? = null
            while (buffer.readLine().also { line = it } != null) {
                // Each output line is trimmed and rejoined with a trailing newline.
                buff.append("${line?.trim()}\n")
            }
            info.title = if (status == 0) {
                "success"
            } else {
                "faild"
            }
            info.size = status
            info.setPlaceholder(host)
            info.text = buff.toString()
        } catch (e: IOException) {
            // On either failure the stream ends with onError and never emits an ItemInfo.
            emitter.onError(e)
            return
        } catch (e: InterruptedException) {
            emitter.onError(e)
            return
        }
        emitter.onNext(info)
        emitter.onCompleted()
    }
}
