/*
 * Settings NetClient reads on every client build: the base URL and interceptors, plus TLS,
 * hostname verifier and event-listener factory, where null keeps OkHttp defaults.
 */
package app.talvanix;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.EventListener;
import okhttp3.Interceptor;

public interface NetworkConfig {
    String getBaseUrl();

    Interceptor[] getInterceptors();


    HostnameVerifier getHostnameVerifier();

    TrustManager getTrustManager();

    SSLSocketFactory getSslSocketFactory();

    EventListener.Factory getEventListenerFactory();
}
