package app.core.util.common.config;

/**
 * Build and environment settings. App sets {@link #environment} from the pref DEVELOP_ENVIRONMENT
 * at start: a name from the host table below, or a server base URL such as
 * "http://127.0.0.1:8080", which is then used as it is.
 */
public class AppConfig {
    /**
     * Debug build, as Android's BuildConfig.DEBUG: on only when the start sets the system property
     * {@code alvetro.debug} to true (README, Start), read once; off, every debug switch stays off.
     */
    public static final boolean DEBUG = Boolean.getBoolean("alvetro.debug");
    public static final boolean isDebug = DEBUG;
    public static final boolean flutterEnabled = DEBUG;
    public static final boolean logEnabled = true;
    public static final boolean systemMessageEnabled = true;

    public static final String defaultEnv = "prod";
    public static final String defaultFlutterHost = "";

    public static String environment = defaultEnv;
    public static String flutterHost = "";

    public static boolean isDebug() {
        return DEBUG;
    }

    public static boolean isDebugMode() {
        return DEBUG;
    }

    public static String getEnv() {
        return environment;
    }

    /** Test environments (dev, fat, rc) get their name before the host, as the speech URL does. */
    private static String host(String service) {
        String env = environment == null || environment.isEmpty() ? defaultEnv : environment;
        if (env.startsWith("http://") || env.startsWith("https://")) {
            return env.endsWith("/") ? env.substring(0, env.length() - 1) : env;
        }
        return "https://" + (defaultEnv.equals(env) ? "" : env + "-") + service + ".alvetro.example";
    }

    /** API server, without a trailing slash. */
    public static String getBaseUrl() {
        return host("api");
    }

    public static String getDomainUrl() {
        return getBaseUrl();
    }

    /** Web pages; the local server serves them beside the API. */
    public static String getWebUrl() {
        return host("h5");
    }

    /** Analytics: the event senders log and collect location only in debug builds. */
    public static final boolean DATA_CHANNEL = DEBUG;

    /** Analytics: the event collector's app key; none is configured. */
    public static String getDataSenderAppKey() {
        return "";
    }

    /** Analytics: the event collector of the current environment. */
    public static String getSensorsDataSenderEnv() {
        return host("sa");
    }
}
