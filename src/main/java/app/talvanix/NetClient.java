/*
 * Builds Retrofit service proxies from the NetworkConfig held by ServiceLocator. createService
 * goes through buildRxRetrofit, which adds the configured interceptors and RxCallAdapterFactory;
 * createPlainService goes through buildPlainRetrofit, which adds no interceptors and uses the
 * stock RxJava2 adapter. Both paths share buildClient for TLS, hostname verifier and
 * event-listener settings. Each call builds a new OkHttpClient and Retrofit, and every path fails
 * if no config has been set.
 */
package app.talvanix;

import app.service.ServiceLocator;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Dispatcher;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetClient {
    public static final NetClient INSTANCE = new NetClient();

    public final String getBaseUrl() {
        String baseUrl = getConfig().getBaseUrl();
        // A null configured base URL becomes an empty string, so neither builder passes null to
        // Retrofit.
        return baseUrl == null ? "" : baseUrl;
    }


    public final <T> T createService(final Class<T> clazz, String baseUrl) {
        return buildRxRetrofit(baseUrl).create(clazz);
    }

    public final <T> T createPlainService(final Class<T> clazz, String baseUrl) {
        return buildPlainRetrofit(baseUrl).create(clazz);
    }

    public final Retrofit buildPlainRetrofit(String baseUrl) {
        // A null argument falls back to the configured base URL. Even with an explicit URL,
        // buildClient still needs the config to be set.
        String targetUrl = baseUrl == null ? getBaseUrl() : baseUrl;
        Retrofit build = new Retrofit
                .Builder()
                .client(buildClient(
                        new Interceptor[0]
                ))
                .baseUrl(targetUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return build;
    }

    /**
     * The interceptors array may be null, for example when getInterceptors returns null; otherwise
     * its entries are added in order as application interceptors.
     */
    public final OkHttpClient buildClient(
            Interceptor[] interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        Dispatcher dispatcher = new Dispatcher();
        // This allows 10 concurrent requests per host instead of OkHttp's default of 5, on a
        // Dispatcher owned by this client only.
        dispatcher.setMaxRequestsPerHost(10);
        builder.dispatcher(dispatcher);
        SSLSocketFactory sslSocketFactory = getConfig().getSslSocketFactory();

        TrustManager trustManager = getConfig().getTrustManager();

        // The socket factory is applied only when the trust manager is an X509TrustManager,
        // because OkHttp needs the two as a pair; otherwise the platform TLS defaults stay.
        if (sslSocketFactory != null && trustManager instanceof X509TrustManager) {
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManager);
        }

        HostnameVerifier hostnameVerifier = getConfig().getHostnameVerifier();

        // A null hostname verifier here, or a null event listener factory below, leaves OkHttp's
        // default in place.
        if (hostnameVerifier != null) {
            builder.hostnameVerifier(hostnameVerifier);
        }
        EventListener.Factory eventListenerFactory = getConfig().getEventListenerFactory();
        if (eventListenerFactory != null) {
            builder.eventListenerFactory(eventListenerFactory);
        }
        return builder.build();
    }

    public final Retrofit buildRxRetrofit(String baseUrl) {
        // Unlike the plain builder, this one uses the config's interceptors and
        // RxCallAdapterFactory, so failed Observable calls surface as NetException.
        String targetUrl = baseUrl == null ? getBaseUrl() : baseUrl;
        Retrofit build = new Retrofit
                .Builder()
                .client(
                        buildClient(getConfig().getInterceptors())
                )
                .baseUrl(targetUrl)
                .addCallAdapterFactory(RxCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return build;
    }

    public final NetworkConfig getConfig() throws RuntimeException {
        NetworkConfig networkConfig = ServiceLocator.getNetworkConfig();
        NetworkConfig config = networkConfig;
        // The message "JNet no init" reaches every createService and createPlainService caller
        // when ServiceLocator.setNetworkConfig has not run.
        if (networkConfig == null) {
            // A plain Throwable is thrown without being declared
            throw sneakyThrow(new Throwable("JNet no init"));
        }
        return config;
    }

    /**
     * T is inferred as RuntimeException at the call site, and the cast is erased at runtime, so
     * the checked Throwable is rethrown unchanged. The method never returns; the throw at the call
     * site only satisfies the compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
