package lib.app.network

import android.content.Context
import app.service.ServiceLocator
import lib.app.network.config.NetworkConfig
import okhttp3.EventListener
import okhttp3.Interceptor
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

/**
 * Hands the app's [NetworkConfig] to the talvanix client: [ServiceLocator] keeps it as the
 * app.talvanix.NetworkConfig that NetClient reads for every service it builds.
 */
object NetworkHub {
    @JvmStatic
    fun setConfig(context: Context, config: NetworkConfig) {
        ServiceLocator.setNetworkConfig(object : app.talvanix.NetworkConfig {
            override fun getBaseUrl(): String = config.readBaseUrl()

            override fun getInterceptors(): Array<Interceptor> = config.readInterceptors()

            override fun getHostnameVerifier(): HostnameVerifier? = null

            override fun getTrustManager(): TrustManager? = null

            override fun getSslSocketFactory(): SSLSocketFactory? = null

            override fun getEventListenerFactory(): EventListener.Factory? = null
        })
    }
}
