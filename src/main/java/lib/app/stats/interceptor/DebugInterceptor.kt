package lib.app.stats.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Debug builds only (App adds it when the network config is in debug mode): logs each request's
 * method, URL, status and time taken.
 */
class DebugInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        Log.d("DebugInterceptor", "${request.method()} ${request.url()} -> ${response.code()} " +
                "in ${(System.nanoTime() - start) / 1_000_000} ms")
        return response
    }
}
