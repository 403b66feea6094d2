/*
 * Wraps each OkHttp call. At NONE it passes the call straight through. At any other level it
 * writes readable lines through HttpLogger.log and builds a summary map for the request and
 * another for the response, each sent as text to logMap. A failure from chain.proceed is logged
 * and rethrown. Exceptions thrown while logging after a response arrives are caught and reported
 * to LogDispatcher and Logger, and the response is still returned. For a 2xx reply whose logged
 * body is JSON with a nonzero or missing business code, it stores a URL-hash:code tag in
 * TimingEventListener.requestTag. level and redactedHeaders are volatile, so a change made on
 * another thread is seen by later calls.
 */
package com.alvetro.niuwa.logic.network.logging;

import app.log.Logger;
import app.network2.TimingEventListener;
import app.text.check.PrintableCheck;
import app.report2.LogDispatcher;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import org.json.JSONObject;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

/**
 * OkHttp interceptor that logs request and response lines, headers and bodies depending on the
 * level, and passes a summary map of each exchange to the logger.
 */
public final class HttpLoggingInterceptor implements Interceptor {
    /**
     * Starts with no redacted headers and level NONE, so nothing is logged until setLevel or
     * withLevel raises the level.
     */
    public HttpLoggingInterceptor(HttpLoggingInterceptor.HttpLogger logger) {
        super();
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.logger = logger;
        this.redactedHeaders = SetsKt.emptySet();
        this.level = Level.NONE;
    }

    public final HttpLogger logger;
    /**
     * Header names whose values print as a placeholder. The match uses Set.contains on the name
     * exactly as sent, so it is case-sensitive.
     */
    public volatile Set<String> redactedHeaders;
    public volatile Level level;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // Reads the volatile level once, so the whole exchange uses a single level even if another
        // thread changes it during the call.
        Level level = this.level;
        // One map is reused: it is filled for the request, sent, cleared, and then filled again
        // for the response.
        HashMap logMap = new HashMap();
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        } else {
            // Each level adds to the one before. BODY implies headers, and BASIC gives only the
            // start and end lines, with the body size on the start line.
            boolean logBody = level == Level.BODY;
            boolean logHeaders = logBody || level == Level.HEADERS;
            try {
                RequestBody requestBody = request.body();
                Connection connection = chain.connection();
                String requestStartMessage = "--> " + request.method() + ' ' + request.url() + (connection != null ? " " + connection.protocol() : "");
                // The size appears here only when no header lines follow. An unknown length shows
                // as "(-1-byte body)".
                if (!logHeaders && requestBody != null) {
                    requestStartMessage = requestStartMessage + " (" + requestBody.contentLength() + "-byte body)";
                }
                this.logger.log(requestStartMessage);
                logMap.put("method", request.method());
                logMap.put("url", request.url());
                if (logHeaders) {
                    Headers headers = request.headers();
                    if (requestBody != null) {
                        MediaType contentType = requestBody.contentType();
                        if (contentType != null) {
                            // The body's Content-Type and Content-Length are printed only when the
                            // request's own header list lacks them, so each is shown once.
                            if (headers.get("Content-Type") == null) {
                                this.logger.log("Content-Type: " + contentType);
                            }

                            Unit unit = Unit.INSTANCE;
                        }

                        if (requestBody.contentLength() != -1L && headers.get("Content-Length") == null) {
                            this.logger.log("Content-Length: " + requestBody.contentLength());
                        }
                    }

                    int i = 0;

                    for (int size = headers.size(); i < size; ++i) {
                        logHeader(headers, i);

                    }
                    // The checks run in this order: no BODY level or no body, unknown
                    // Content-Encoding, duplex, one-shot. Only a body that passes all four is
                    // copied. Writing a duplex or one-shot body here would use it up before the
                    // real call sends it.
                    if (!logBody || requestBody == null) {
                        this.logger.log("--> END " + request.method());
                        logMap.put("bodyType", "null");
                    } else if (this.isUnknownEncoding(request.headers())) {
                        this.logger.log("--> END " + request.method() + " (encoded body omitted)");
                        logMap.put("bodyType", "bodyHasUnknownEncoding");
                    } else if (requestBody.isDuplex()) {
                        this.logger.log("--> END " + request.method() + " (duplex request body omitted)");
                        logMap.put("bodyType", "isDuplex");
                    } else if (requestBody.isOneShot()) {
                        this.logger.log("--> END " + request.method() + " (one-shot body omitted)");
                        logMap.put("bodyType", "isOneShot");
                    } else {

                        Buffer buffer = new Buffer();
                        // Copies the whole body into memory. proceed later writes the body again
                        // to the network.
                        requestBody.writeTo(buffer);
                        MediaType contentType = requestBody.contentType();
                        // The charset comes from the content type and falls back to UTF-8 when
                        // there is no content type or it names no charset.
                        Charset charset = contentType == null ? null : contentType.charset(StandardCharsets.UTF_8);
                        if (charset == null) {
                            charset = StandardCharsets.UTF_8;
                            Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                        }

                        this.logger.log("");
                        String msg;
                        // PrintableCheck decides whether the body text is logged and put in the
                        // map, or only its byte count.
                        if (PrintableCheck.isPrintable(buffer)) {
                            msg = "--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)";
                            String bodyStr = buffer.readString(charset);
                            this.logger.log(bodyStr);
                            logger.log(msg);
                            logMap.put("bodyType", "utf8");
                            logMap.put("body", bodyStr);
                            logMap.put("bodyByte", requestBody.contentLength());

                        } else {
                            msg = "--> END " + request.method() + " (binary " + requestBody.contentLength() + "-byte body omitted)";
                            this.logger.log(msg);
                            logMap.put("bodyType", "binary");
                            logMap.put("bodyByte", requestBody.contentLength());

                        }
                    }
                }
                // Sends the request summary and reuses the map for the response. If any step above
                // throws, the catch skips these lines, so the response summary also carries the
                // request's entries and has no type entry.
                logMap.put("type", "request");
                logger.logMap(logMap.toString(), true);
                logMap.clear();
                logMap.put("type", "response");

            } catch (Exception e) {
                // A failure while logging the request is only reported, and the call still
                // proceeds below.
                e.printStackTrace();
                Logger.warnWithThrowable("HttpLoggingInterceptor", "request e", e, null);
            }
            // The clock starts after request logging ends, so tookMs measures chain.proceed and
            // nothing before it.
            long startNs = System.nanoTime();

            Response response;
            try {
                response = chain.proceed(request);
            } catch (Exception failed) {

                // The failure is logged and added to the map with the URL, then rethrown unchanged
                // so the caller gets the same exception.
                this.logger.log("<-- HTTP FAILED: " + failed);
                logMap.put("url", request.url());
                logMap.put("status", "HTTP FAILED: " + failed);
                logger.logMap(logMap.toString(), true);
                logMap.clear();
                throw failed;
            }

            // Any of the three try blocks below can set failure and break out of handled. That
            // skips the normal return and goes to the reporting code after the block, which still
            // returns the response. break bodyLogged skips the rest of the body steps and goes to
            // the final try, which sends the summary.
            Exception failure;
            handled:
            {
                bodyLogged:
                {
                    ResponseBody responseBody;
                    long contentLength;
                    Buffer buffer;
                    Long gzippedLength;
                    try {
                        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
                        responseBody = response.body();
                        // Throws when the response has no body. The catch below takes that
                        // exception, so the response is returned without a summary.
                        Intrinsics.checkNotNull(responseBody);
                        contentLength = responseBody.contentLength();
                        // An unknown length of -1 prints as unknown-length, and a length of 512
                        // prints as 512-byte.
                        String bodySize = contentLength != -1L ? contentLength + "-byte" : "unknown-length";
                        StringBuilder builder = (new StringBuilder()).append("<-- ").append(response.code());
                        boolean messageEmpty;
                        // An empty reason phrase, as in HTTP/2 replies, adds nothing rather than a
                        // lone space.
                        if (response.message().length() == 0) {
                            messageEmpty = true;
                        } else {
                            messageEmpty = false;
                        }

                        CharSequence message;
                        if (messageEmpty) {
                            message = "";
                        } else {
                            message = " " + response.message();
                        }

                        builder = builder.append(message).append(' ').append(response.request().url()).append(" (").append(tookMs).append("ms");
                        // The body size goes on the status line only when headers are not logged,
                        // because no END line follows in that case.
                        builder = builder.append(!logHeaders ? ", " + bodySize + " body" : "").append(')');
                        String resultLog = builder.toString();
                        this.logger.log(resultLog);
                        logMap.put("code", response.code());
                        logMap.put("url", response.request().url());
                        logMap.put("tookMs", tookMs + "ms");
                        if (!logHeaders) {
                            break bodyLogged;
                        }

                        Headers headers = response.headers();
                        int i = 0;

                        for (int size = headers.size(); i < size; ++i) {
                            headers.name(i);
                            logHeader(headers, i);
                        }

                        // hasBody is false for replies that carry no body under HTTP rules, such
                        // as a reply to HEAD or a 204.
                        if (!logBody || !HttpHeaders.hasBody(response)) {
                            this.logger.log("<-- END HTTP");
                            logMap.put("bodyType", "null");
                            break bodyLogged;
                        }

                        if (this.isUnknownEncoding(response.headers())) {
                            this.logger.log("<-- END HTTP (encoded body omitted)");
                            logMap.put("bodyType", "bodyHasUnknownEncoding");
                            break bodyLogged;
                        }

                        BufferedSource source = responseBody.source();
                        // Pulls the whole body into the source's buffer without consuming it, so
                        // the caller can still read it afterwards. A large body is therefore held
                        // in memory in full.
                        source.request(Long.MAX_VALUE);
                        buffer = source.getBuffer();
                        gzippedLength = null;
                        // For gzip, gzippedLength keeps the compressed size, and a clone is
                        // decompressed into a new buffer, so the source's buffer stays untouched
                        // for the caller.
                        if (StringsKt.equals("gzip", headers.get("Content-Encoding"), true)) {
                            gzippedLength = buffer.size();
                            GzipSource queue = new GzipSource(buffer.clone());
                            // decompress into a fresh buffer, closing the gzip source afterwards
                            Throwable closeCause = null;
                            try {
                                buffer = new Buffer();
                                buffer.writeAll(queue);
                            } catch (Throwable t) {
                                closeCause = t;
                                throw t;
                            } finally {
                                // Closes the gzip source. If decompression threw, any error from
                                // closing is added to that throwable instead of replacing it.
                                CloseableKt.closeFinally(queue, closeCause);
                            }
                        }

                    } catch (Exception e) {
                        failure = e;
                        break handled;
                    }

                    try {
                        MediaType contentType = responseBody.contentType();
                        Charset charset = contentType == null ? null : contentType.charset(StandardCharsets.UTF_8);
                        if (charset == null) {
                            charset = StandardCharsets.UTF_8;
                            Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                        }

                        // For a binary body only the byte count is logged, and no body text
                        // reaches the map.
                        if (!PrintableCheck.isPrintable(buffer)) {
                            this.logger.log("");
                            this.logger.log("<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
                            logMap.put("bodyType", "is not Utf8");
                            break bodyLogged;
                        }

                        // A declared length of 0 skips printing the text. An unknown length of -1
                        // still prints it.
                        if (contentLength != 0L) {
                            this.logger.log("");
                            // Reads from a clone because readString consumes the bytes it reads.
                            // Without gzip, buffer is the source's own buffer, which the caller
                            // still has to read.
                            String bodyStr = buffer.clone().readString(charset);
                            this.logger.log(bodyStr);
                            logMap.put("bodyType", "Utf8");
                            logMap.put("body", bodyStr);

                        }

                        String msg;
                        if (gzippedLength != null) {
                            // For example, a 2,000-byte body sent as 600 gzipped bytes logs
                            // "(2000-byte, 600-gzipped-byte body)".
                            msg = "<-- END HTTP (" + buffer.size() + "-byte, " + gzippedLength + "-gzipped-byte body)";
                            this.logger.log(msg);
                        } else {
                            msg = "<-- END HTTP (" + buffer.size() + "-byte body)";
                            this.logger.log(msg);

                        }
                        logMap.put("bodyByte", buffer.size());

                    } catch (Exception e) {
                        failure = e;
                        break handled;
                    }
                }
                try {
                    // Integer division gives the status class: 204 gives 2 and 404 gives 4.
                    logger.log("response code:" + response.code() / 100);
                    if (response.code() / 100 == 2) {
                        // Only a 2xx reply whose body text was logged gets parsed. If that text is
                        // not a JSON object, JSONObject throws, the catch takes over, and no
                        // summary is sent.
                        if ("Utf8".equals(logMap.get("bodyType"))) {
                            Object body = logMap.get("body");
                            if (body != null) {
                                if (body instanceof String) {
                                    String bodyString = (String) body;
                                    JSONObject jsonObject = new JSONObject(bodyString);
                                    // optInt gives -1 when the code key is missing or is not a
                                    // number, so such a body also sets the tag.
                                    int code = jsonObject.optInt("code", -1);
                                    if(code != 0) {
                                        // The tag joins the hash of the URL string with the
                                        // business code, so a code of 401 stores something like
                                        // "-51234:401".
                                        TimingEventListener.requestTag.set(request.url().toString().hashCode() + ":" + code);
                                    }
                                    logger.log("response business code:" + code);
                                    logger.log("current thread:" + Thread.currentThread().getId() + " current  url:" + request.url() + " current hash url:" + request.url().hashCode());
                                }
                            }
                        }
                        logger.log("response remove:" + true);
                        // The body entries are dropped from every 2xx summary, so only summaries
                        // for other status classes carry the response body.
                        logMap.remove("bodyType");
                        logMap.remove("body");
                        logMap.remove("bodyByte");
                    }
                    logger.logMap(logMap.toString(), true);
                    logMap.clear();
                    return response;
                } catch (Exception e) {
                    failure = e;
                    break handled;
                }
            }
            // Reached only through break handled. The exception is reported and the response is
            // still returned, so an exception thrown while logging does not fail the call.
            LogDispatcher.logThrowable(failure);
            Logger.warnWithThrowable("HttpLoggingInterceptor", "response e", failure, null);
            return response;
        }
    }

    /**
     * Returns true for any Content-Encoding other than identity or gzip, compared without regard
     * to case, and false when the header is absent. br or deflate returns true, so that body is
     * omitted.
     */
    public final boolean isUnknownEncoding(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding == null ? false : (!StringsKt.equals(contentEncoding, "identity", true) && !StringsKt.equals(contentEncoding, "gzip", true));
    }



    public final void logHeader(Headers headers, int i) {
        // A name found in redactedHeaders prints its value as a block placeholder. All other
        // headers print their real value.
        String value = this.redactedHeaders.contains(headers.name(i)) ? "██" : headers.value(i);
        this.logger.log(headers.name(i) + ": " + value);
    }




    /**
     * Rejects null, because intercept compares the level against each constant.
     */
    public final void setLevel(HttpLoggingInterceptor.Level Level) {
        Intrinsics.checkNotNullParameter(Level, "<set-?>");
        this.level = Level;
    }


    /**
     * Chainable form of setLevel that returns this same interceptor.
     */
    public final HttpLoggingInterceptor withLevel(HttpLoggingInterceptor.Level level) {
        Intrinsics.checkNotNullParameter(level, "level");
        this.setLevel(level);
        return this;
    }

    public HttpLoggingInterceptor(HttpLogger logger, int mask, DefaultConstructorMarker marker) {
        // Kotlin default-argument form: when the lowest bit of mask is set, the logger passed in
        // is ignored and HttpLogger.DEFAULT is used.
        this((mask & 1) != 0 ? HttpLogger.DEFAULT : logger);
    }

    public HttpLoggingInterceptor() {
        // Passes mask 1, so this interceptor logs through DEFAULT, which discards every message.
        this((HttpLogger) null, 1, (DefaultConstructorMarker) null);
    }

    /**
     * intercept tests only for NONE, HEADERS and BODY, so BASIC gives the start and status lines
     * alone.
     */
    public enum Level {

        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    public interface HttpLogger {
        HttpLogger DEFAULT = createDefault();

        /**
         * The logger it returns only checks its argument for null and then discards it.
         */
        static HttpLogger createDefault() {
            NoOpLoggerHolder holder = NoOpLoggerHolder.INSTANCE;
            return new NoOpLoggerHolder.NoOpLogger();
        }

        void log(String message);

        /**
         * Receives the summary map as its toString text. intercept passes true for dep on every
         * call.
         */
        void logMap(String message, boolean dep);


        final class NoOpLoggerHolder {
            public static final NoOpLoggerHolder INSTANCE = new NoOpLoggerHolder();

            public static final class NoOpLogger implements HttpLogger {
                @Override
                public void logMap(String message, boolean dep) {
                    Intrinsics.checkNotNullParameter(message, "message");
                }

                @Override
                public void log(String message) {
                    Intrinsics.checkNotNullParameter(message, "message");
                }
            }
        }
    }
}
