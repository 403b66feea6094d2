/*
 * OkHttp EventListener that stamps each phase of one call with System.nanoTime and logs each event
 * with the time elapsed since creation. When the call ends or fails, it sends the timeline to
 * Analytics and PerformanceReporter. FACTORY builds one listener per call, giving it a sequential
 * id and start time, so the fields are per-call state filled in the order OkHttp fires events. A
 * phase that does not happen, such as DNS or connect on a pooled connection, keeps its zero
 * stamps. nanosToMillis turns a non-positive difference into 0.
 */
package app.network2;

import android.text.TextUtils;

import app.log.compat.LegacyLog;
import app.perf.PerformanceReporter;
import app.util.date.DateChecker;

import app.analytics.Analytics;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 自定义的日志打印
 */
public class TimingEventListener extends EventListener {
    /**
     * Shown zero-padded to four digits in every logEvent line, so lines from calls running at the
     * same time can be told apart.
     */
    public final long callId;

    /**
     * A value set on the thread that runs finish is attached to the performance report and then
     * cleared.
     */
    public static final ThreadLocal<String> requestTag = new ThreadLocal<>();

    public static final Factory FACTORY = new Factory() {
        // 请求数量
        public final AtomicLong idCounter = new AtomicLong(1);

        @Override
        public EventListener create(Call call) {
            // Ids start at 1. The counter is atomic because OkHttp may create listeners from
            // several threads.
            long callId = idCounter.getAndIncrement();
            return new TimingEventListener(callId, System.nanoTime());
        }
    };

    /**
     * Taken when the listener is created, before callStart. It is the baseline for logEvent times
     * and for the total duration.
     */
    public final long startTime;

    public String url;
    /**
     * url has its query stripped in callStart. fullUrl keeps the query but is set only in callEnd,
     * so it stays null for failed calls.
     */
    public String fullUrl;

    // 解析时间点
    public long dnsStartTime = 0;
    public long dnsEndTime = 0;
    public long secureStartTime = 0;
    public long secureEndTime = 0;
    public long connectStartTime = 0;
    public long connectEndTime = 0;
    public Protocol protocol;
    public long requestHeadersStartTime = 0;
    public long responseHeadersStartTime = 0;
    public long responseBodyEndTime = 0;
    public long callEndTime = 0;
    /**
     * Stays -1 when the call fails before response headers arrive.
     */
    public int statusCode = -1;
    /**
     * Becomes false only when a TLS handshake starts during this call.
     */
    public boolean plain = true;
    /**
     * Set only by callFailed; it stays null on success and is reported as is.
     */
    public Exception error;

    public TimingEventListener(long callId, long startTime) {
        this.callId = callId;
        this.startTime = startTime;
    }

    /**
     * Example: null gives "NA", an empty string gives "NA", and HTTP/2 gives "h2".
     */
    public static String valueOrNA(Object value) {
        return value != null ? emptyToNA(value.toString()) : "NA";
    }

    public static String emptyToNA(String value) {
        return TextUtils.isEmpty(value) ? "NA" : value;
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        fullUrl = call.request().url().toString();
        callEndTime = System.nanoTime();
        // callEndTime must be set first, because reportTimeline and recordTimeline compute the
        // total duration from it.
        finish();
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        callEndTime = System.nanoTime();
        error = ioe;
        logEvent("callFailed");
        finish();
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        final URI uri = call.request().url().uri();
        try {
            url = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null, uri.getFragment()).toString();
        } catch (URISyntaxException e) {
            LegacyLog.logError("HttpEventListener", "fail to parse uri[%s]", e, uri);
            // Fallback: drop everything from the first "?" to the end.
            url = uri.toString().replaceFirst("\\?.*$", "");
        }
        LegacyLog.logDebug("HttpEventListener", "request url[%s]", url);
        logEvent("callStart");
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // If an earlier attempt failed, connectStart overwrote the start time, so the connect time
        // covers only the last attempt; connectFailed records no time.
        connectEndTime = System.nanoTime();
        LegacyLog.logDebug("HttpEventListener", "connectEnd Protocol[%s]", protocol);
        logEvent("connectEnd");
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        LegacyLog.logError("HttpEventListener", "connectFailed Protocol[%s]", ioe, protocol);
        logEvent("connectFailed");
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        connectStartTime = System.nanoTime();
        LegacyLog.logDebug("HttpEventListener", "Proxy[%s]", proxy);
        logEvent("connectStart");
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
        // Read here because a pooled connection skips connectEnd but still fires this event.
        protocol = connection.protocol();
        LegacyLog.logDebug("HttpEventListener", "connectionAcquired Connection[%s]", connection);
        logEvent("connectionAcquired");
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
        LegacyLog.logDebug("HttpEventListener", "Connection[%s]", connection);
        logEvent("connectionReleased");
    }

    public final void logEvent(String name) {
        long nowNs = System.nanoTime();
        // Example: callId 7 and 12,345,678 ns elapsed log as "0007 12.34ms name".
        LegacyLog.logDebug("HttpEventListener", "%04d %sms %s", callId, nanosToMillis(nowNs - startTime), name);
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddresses) {
        super.dnsEnd(call, domainName, inetAddresses);
        dnsEndTime = System.nanoTime();
        for (InetAddress address : inetAddresses) {
            LegacyLog.logDebug("HttpEventListener", "Internet address [%s]", address);
        }
        logEvent("dnsEnd");
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        dnsStartTime = System.nanoTime();
        logEvent("dnsStart");
    }

    public final void finish() {
        // The Analytics report comes first; recordTimeline also clears requestTag.
        reportTimeline();
        recordTimeline();
    }

    public final void recordTimeline() {
        final String tag = requestTag.get();
        requestTag.remove();
        PerformanceReporter.INSTANCE.reportApi(url, fullUrl, tag, error, statusCode, plain,
                startTime, callEndTime, requestHeadersStartTime, responseBodyEndTime,
                connectStartTime, connectEndTime, dnsStartTime, dnsEndTime, secureStartTime, secureEndTime);
    }

    public final void reportTimeline() {
        final Map<String, Object> values = new HashMap<>();
        values.put("url", url);
        values.put("status", statusCode);
        // If DNS started but never ended, the negative difference is reported as 0.
        values.put("dns", nanosToMillis(dnsEndTime - dnsStartTime));
        values.put("tls", nanosToMillis(secureEndTime - secureStartTime));
        values.put("connect", nanosToMillis(connectEndTime - connectStartTime));
        values.put("protocol", valueOrNA(protocol));
        // Runs from the start of the request headers to the start of the response headers, so it
        // includes the request body upload and the server wait.
        values.put("request", nanosToMillis(responseHeadersStartTime - requestHeadersStartTime));
        values.put("response", nanosToMillis(responseBodyEndTime - responseHeadersStartTime));
        values.put("error", error);
        values.put("duration", nanosToMillis(callEndTime - startTime));
        Analytics.track("Tech Net Timeline", values);
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        LegacyLog.logDebug("HttpEventListener", "byteCount[%d]", byteCount);
        logEvent("requestBodyEnd");
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        logEvent("requestBodyStart");
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        logEvent("requestHeadersEnd");
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        // A retry or follow-up inside the same call overwrites this, so the last attempt is the
        // one measured.
        requestHeadersStartTime = System.nanoTime();
        logEvent("requestHeadersStart");
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        responseBodyEndTime = System.nanoTime();
        LegacyLog.logDebug("HttpEventListener", "byteCount[%d]", byteCount);
        logEvent("responseBodyEnd");
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        logEvent("responseBodyStart");
    }

    @Override
    public void responseFailed(Call call, IOException ioe) {
        super.responseFailed(call, ioe);
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        LegacyLog.logDebug("HttpEventListener", "%d response[%d, %s]", callId, response.code(), response);
        // The header value may be null when the server sends no Date header.
        DateChecker.checkDate(response.header("Date"));
        statusCode = response.code();
        logEvent("responseHeadersEnd");
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        responseHeadersStartTime = System.nanoTime();
        logEvent("responseHeadersStart");
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        secureEndTime = System.nanoTime();
        LegacyLog.logDebug("HttpEventListener", "secureConnectEnd Handshake[%s]", handshake);
        logEvent("secureConnectEnd");
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        plain = false;
        secureStartTime = System.nanoTime();
        logEvent("secureConnectStart");
    }

    public final double nanosToMillis(long value) {
        // value/10000.0 gives hundredths of a millisecond, the int cast truncates them, and /100.0
        // gives two decimals: 12,345,678 ns becomes 1234.5678, then 1234, then 12.34. Above about
        // 5.96 hours the cast clamps to Integer.MAX_VALUE.
        return value <= 0 ? 0 : ((int) (value / 10000.0)) / 100.0;
    }
}
