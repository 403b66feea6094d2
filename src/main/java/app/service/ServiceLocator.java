/*
 * Holds the process-wide NetworkConfig that NetClient.getConfig reads, and builds Retrofit
 * services through NetClient. setNetworkConfig must be called first, because every service path
 * reads the config. getService uses the plain adapter; the default and named variants use the
 * error-mapping adapter.
 */
package app.service;

import app.talvanix.NetClient;
import app.talvanix.NetworkConfig;

public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();
    public static NetworkConfig networkConfig;

    public static final NetworkConfig getNetworkConfig() {
        NetworkConfig config = networkConfig;
        return config;
    }

    public static void setNetworkConfig(NetworkConfig config) {
        networkConfig = config;
    }

    public static <T> T getService(Class<T> clazz, String baseUrl) {
        return NetClient.INSTANCE.createPlainService(clazz, baseUrl);
    }

    public static <T> T getDefaultService(Class<T> clazz) {
        // Passing null makes NetClient fall back to the configured base URL.
        return NetClient.INSTANCE.createService(clazz, null);
    }

    public static <T> T getNamedService(Class<T> clazz, String baseUrl) {
        return NetClient.INSTANCE.createService(clazz, baseUrl);
    }
}
