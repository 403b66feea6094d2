/*
 * Builds and shares the HTTP stack: one lazily created OkHttpClient with logging, header, nonce
 * and checksum interceptors; a Retrofit builder with a custom Gson; and a plainer client builder
 * for raw enqueued calls. A request through the shared client first gets the common app headers,
 * its original method and body, and an authorization header when a user is logged in. A GET
 * request also gets a fresh nonce query parameter. The response is then checked against the
 * server's digest header and replaced with a fixed error body when the check fails. initRetrofit
 * fills the instance fields from the constructor, so createService and enqueueRequest rely on
 * construction having finished.
 */
package app.network2;

import android.text.TextUtils;
import android.util.Base64;

import app.core.AppContext;
import app.core.util.common.DeviceInfo;
import app.core.util.common.config.AppConfig;
import app.core.util.common.file.FileUtil;
import app.log.compat.LegacyLog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.alvetro.niuwa.logic.network.Digest;
import com.alvetro.niuwa.logic.network.RetrofitException;
import com.alvetro.niuwa.logic.network.entity.ServerErrorEntity;
import com.alvetro.niuwa.logic.network.json.InteractLessonTemplate;
import com.alvetro.niuwa.logic.network.logging.HttpLoggingInterceptor;
import com.alvetro.niuwa.module.interact.course.deserialize.IWidgetDeserializer;
import com.bravomex.android.platform.arouter.api.IGetAccountService;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkClient {
    public final static String logTag = NetworkClient.class.getSimpleName();

    public Gson gson = null;
    public Retrofit.Builder retrofitBuilder = null;
    public OkHttpClient.Builder okHttpBuilder = null;

    /**
     * Created on the first getOkHttpClient call. It is reused by every service and supplies the
     * cache for newClientBuilder.
     */
    public static OkHttpClient sharedClient;

    public static class NetworkClientHolder {
        public static NetworkClient instance = new NetworkClient();
    }

    public NetworkClient() {
        initRetrofit();
    }

    public static NetworkClient getInstance() {
        return NetworkClientHolder.instance;
    }

    public <S> S createService(Class<S> serviceClass) {
        // A new Retrofit is built on each call, but all of them share the same Gson, base URL and
        // shared OkHttpClient.
        return retrofitBuilder.client(getOkHttpClient()).build().create(serviceClass);
    }

    public void enqueueRequest(String url, String cookie, Map<String, String> headers, Callback callback) {
        // okHttpBuilder has neither RequestInterceptor nor ResponseChecksumInterceptor. These
        // calls therefore get no common headers, authorization, nonce or checksum check; only the
        // cookie and headers given here are added.
        OkHttpClient client = okHttpBuilder.build();
        Request.Builder builder = new Request.Builder().url(url);
        if (cookie != null) {
            // header() replaces an earlier value with the same name. Because the map is applied
            // afterwards, a Cookie entry in headers overrides this cookie.
            builder.header("Cookie", cookie);
        }

        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        client.newCall(builder.build()).enqueue(callback);
    }

    /**
     * synchronized makes the null check and the creation happen once, even when several threads
     * make the first call together.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (sharedClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS);
            final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
            loggingInterceptor.withLevel(HttpLoggingInterceptor.Level.BODY);

            // Application interceptors run in the order they are added, so RequestInterceptor
            // shapes the request and ResponseChecksumInterceptor checks the response returned to
            // it. The logging interceptor is a network interceptor, so it records the request as
            // actually sent. The pool keeps up to 5 idle connections for 1 minute each.
            builder
                    .addNetworkInterceptor(loggingInterceptor)
                    .addInterceptor(new RequestInterceptor())
                    .addInterceptor(new ResponseChecksumInterceptor())
                    .cache(createResponseCache())
                    .connectionPool(new ConnectionPool(5, 1, TimeUnit.MINUTES))
                    .eventListenerFactory(TimingEventListener.FACTORY);
            if (AppConfig.isDebug) {
                builder.addNetworkInterceptor(new StethoInterceptor());
            }
            sharedClient = builder.build();
        }
        return sharedClient;
    }

    public static Cache createResponseCache() {
        File cacheDirectory = FileUtil.getDiskCacheDir(AppContext.getContext(), "response");
        // 5 * 1024 * 1024 bytes, that is 5 MiB, in a response subfolder of the disk cache
        // directory.
        return new Cache(cacheDirectory, 5 * 1024 * 1024);
    }

    public static void addCommonHeaders(Request.Builder builder) {
        addAppInfoHeaders(builder);
    }

    public static void copyRequestMethod(Request.Builder builder, Request original) {
        setRequestMethod(builder, original);
    }

    public static void addAuthorizationHeader(Request.Builder builder) {
        IGetAccountService iGetAccountService = ARouter.getInstance().navigation(IGetAccountService.class);
        // With no account service found through ARouter, the request goes out without
        // authorization.
        if (iGetAccountService == null) {
            return;
        }
        if (iGetAccountService.isLoggedIn()) {
            String userId = iGetAccountService.getUserId();
            String token = iGetAccountService.getToken();
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token)) {
                // Example: user id 42 and token t give 42:t, which encodes as NDI6dA==, so the
                // header is Basic NDI6dA==. getBytes() uses the platform default charset.
                String headerAuthorization = "Basic " + Base64.encodeToString((userId + ":" + token).getBytes(), Base64.NO_WRAP);
                builder.header("authorization", headerAuthorization);
            }
        }
    }

    public static void setRequestMethod(Request.Builder builder, Request original) {
        builder.method(original.method(), original.body());
    }

    public static void addAppInfoHeaders(Request.Builder builder) {
        // header() replaces existing values, so these names override whatever the original request
        // set. For version code 120 on a large screen, X-App-Version reads
        // version=120&platform=1&model=1.
        builder
                .header("content-type", "application/json")
                .header("version", "1")
                .header("User-Agent", DeviceInfo.getUserAgent())
                .header("accept", "*/*")
                .header("X-App-Params", String.format("deviceId=%s&deviceType=%s", DeviceInfo.getEncodedIdentifyId(), DeviceInfo.getDeviceName()))
                .header("X-App-Version", String.format("version=%s&platform=1&model=%s", getCachedAppVersion(), getCachedDeviceModel()));
    }

    /**
     * -1 means not yet read. The first call stores the version code and later calls reuse it.
     */
    public static int cachedAppVersion = -1;

    public static int getCachedAppVersion() {
        if (cachedAppVersion == -1) {
            cachedAppVersion = DeviceInfo.getVersionCode();
        }
        return cachedAppVersion;
    }

    public static int cachedDeviceModel = -1;
    public static int getCachedDeviceModel() {
        if (cachedDeviceModel == -1) {
            boolean isLarge = DeviceInfo.isLargeScreen(AppContext.getContext());
            // 1 for a large screen and 0 otherwise, computed once per process.
            cachedDeviceModel = isLarge ? 1 : 0;
        }
        return cachedDeviceModel;
    }

    public static class RequestInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();

            // Request customization: add request headers
            Request.Builder requestBuilder = original.newBuilder();
            addCommonHeaders(requestBuilder);
            // Keeps the original method and body on the rebuilt request.
            setRequestMethod(requestBuilder, original);
            addAuthorizationHeader(requestBuilder);

            LegacyLog.logDebug(getLogTag(), "original = %s__%s", original.url(), original.url().encodedPath());

            HttpUrl.Builder nonceUrlBuilder = appendNonceQuery(original);
            // Non-GET requests get null here and keep their original URL.
            if (nonceUrlBuilder != null) {
                requestBuilder.url(nonceUrlBuilder.build());
                LegacyLog.logDebug(getLogTag(), "httpUrlBuilder.build() = %s", nonceUrlBuilder.build().toString());
            }

            Request request = requestBuilder.build();
            return chain.proceed(request);
        }
    }

    public static HttpUrl.Builder appendNonceQuery(Request original) {
        LegacyLog.logDebug(getLogTag(), "original.method() = %s", original.method());
        if (original != null && original.method().equalsIgnoreCase("get")) {
            // Example: a GET to /api/x?nonce=a&b=1 becomes /api/x?b=1&nonce= plus a newly
            // generated value. The old nonce is removed first, so exactly one remains.
            return original.url().newBuilder()
                    .scheme(original.url().scheme())
                    .host(original.url().host())
                    .removeAllEncodedQueryParameters("nonce")
                    .addQueryParameter("nonce", DeviceInfo.generateUuid());
        }
        return null;
    }

    public static String getLogTag() {
        return logTag;
    }

    public static class ResponseChecksumInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            boolean success = response.isSuccessful();
            String path = request.url().encodedPath();
            // The server's digest arrives in the response header named result.
            String checksum = response.header("result");
            // 课程接口即使没有校验头也要校验
            boolean isLessonPath = path.equals("/api/lessons") || path.equals("/api/lesson/roadmap");
            // Responses without that header pass through unchecked, except the two lesson paths,
            // which are always checked.
            if (TextUtils.isEmpty(checksum) && !isLessonPath) {
                return response;
            }
            Response newResponse = null;
            String serverCheckSum = Digest.getCheckSum(checksum);
            // string() reads the whole body into memory and consumes it, so every path below
            // rebuilds the response with a new body.
            String responseString = response.body().string();
            String rawCheckSum = Digest.getDigest(responseString);
            // The response passes only when the server checksum is non-null and equals the digest
            // computed over the body text.
            if (serverCheckSum != null
                    && serverCheckSum.equals(rawCheckSum)
                    ) {
                // The rebuilt body is always labelled application/json, whatever the original
                // content type was.
                newResponse = response
                        .newBuilder()
                        .body(ResponseBody.create(MediaType.parse("application/json"), responseString))
                        .build();
            } else {
                // On a failed check the status becomes 1000 and the body becomes a fixed JSON
                // error with code 1000, so callers see an unsuccessful response with that body.
                newResponse = response.newBuilder()
                        .code(1000)
                        .body(ResponseBody.create(MediaType.parse("application/json"), "{\"msg\":\"出错了，重装App试一试吧！\",\"code\":1000}"))
                        .build();
            }
            return newResponse;
        }
    }

    /**
     * Calling getOkHttpClient here creates the shared client if needed, so both clients use one
     * response cache. This builder has a default HttpLoggingInterceptor and none of the header or
     * checksum interceptors.
     */
    public final OkHttpClient.Builder newClientBuilder() {
        return new OkHttpClient
                .Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new HttpLoggingInterceptor())
                .cache(getOkHttpClient().cache())
                .eventListenerFactory(TimingEventListener.FACTORY);
    }

    public final void initRetrofit() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The custom deserializer handles InteractLessonTemplate; every other type uses Gson's
        // default mapping.
        gsonBuilder.registerTypeAdapter(InteractLessonTemplate.class, new IWidgetDeserializer());

        gson = gsonBuilder.create();

        // The base URL is read once, at construction, so every service created later uses that
        // value.
        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(AppConfig.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.createFactory());

        okHttpBuilder = newClientBuilder();
    }

    public ServerErrorEntity parseErrorBody(Throwable e) {
        // Any exception, including a ClassCastException when e is not a RetrofitException, is
        // logged and turns into a null result. A null error body also returns null, without
        // logging.
        try {
            ServerErrorEntity errorEntity = ((RetrofitException)e).getErrorBodyAs(ServerErrorEntity.class);
            if (errorEntity != null) {
                LegacyLog.logInfo(getLogTag(), "response = %s", errorEntity);
            }
            return errorEntity;
        } catch (Exception e1) {
            LegacyLog.logException(getLogTag(), "error", e1);
        }
        return null;
    }
}
