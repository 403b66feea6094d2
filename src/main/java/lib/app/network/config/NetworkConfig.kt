package lib.app.network.config

import okhttp3.Interceptor

/**
 * What the app hands to [lib.app.network.NetworkHub]: the server's base URL and the interceptors
 * that every client of the talvanix API (app.talvanix.NetClient) is built with.
 */
abstract class NetworkConfig {
    protected abstract val baseUrl: String

    protected abstract val interceptors: Array<Interceptor>

    protected abstract val extraHeaders: String

    protected abstract val isDebugMode: Boolean

    protected abstract val isSignEnabled: Boolean

    internal fun readBaseUrl(): String = baseUrl

    internal fun readInterceptors(): Array<Interceptor> = interceptors
}
