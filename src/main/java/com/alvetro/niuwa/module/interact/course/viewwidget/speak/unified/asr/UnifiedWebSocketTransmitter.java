/*
 * Streams recorded audio to a speech-recognition service over an OkHttp WebSocket and passes each
 * JSON reply back through a callback. A caller sets the callback and fills the request fields with
 * initCommonParams and initDynamicParams. It then opens the socket with initWebSocket and sends
 * one start message, any number of Base64 audio packets and an end message, finishing with close
 * or cancel. The listener methods run on OkHttp's threads: they parse text frames into
 * UnifiedASRResponse and forward failures as UnifiedASRError. Connection start, success, failure,
 * close and end-of-voice events are reported to ASRAmplitudeHelper under the current sessionId.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.asr;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.DataPacket;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.UnifiedConstants;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.unified.VoiceEof;

import app.core.util.common.DeviceInfo;
import app.login.AccountManager;
import app.log.compat.LegacyLog;
import app.network2.GsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * Each socket is opened with this instance as its listener, so callbacks from an older socket
 * still arrive here after initWebSocket replaces it.
 */
public final class UnifiedWebSocketTransmitter extends WebSocketListener {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = UnifiedWebSocketTransmitter.class.getSimpleName();

    /**
     * Every socket this instance opens uses this client: connects and reads time out after 10
     * seconds, and failed connections are not retried, so a connection problem surfaces through
     * onFailure.
     */
    private final OkHttpClient okHttpClient;
    private final Gson gson;


    /**
     * Null until initWebSocket runs, and the three send methods skip sending while it is null.
     */
    private WebSocket webSocket;
    private UnifiedWebSocketTransmitCallBack callback;
    /**
     * initWebSocket resets it to 0 and each packet pre-increments it, so the first audio packet of
     * a connection carries index 1.
     */
    private AtomicLong packetIndex = new AtomicLong();


    /**
     * Sent as the token header when the socket opens, and only initDynamicParams assigns it a new
     * value, so that call must come before initWebSocket.
     */
    private String authorization = "";
    private String sessionId = "";
    private String source = "";
    private String deviceNo = "";
    private String format = "";
    /**
     * Stays 16000 until initCommonParams supplies another rate, and is sent in the start message.
     */
    private int sampleRate = 16000;
    private String subject = "";
    private String recognizeType = "";
    private String refText = "";
    private boolean intermediateResult;


    /**
     * Written by initWebSocket on the caller's thread and by onOpen on an OkHttp thread, hence
     * volatile; onFailure reads it to tell a failed handshake from a later drop.
     */
    private volatile boolean isConnected;

    public UnifiedWebSocketTransmitter() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(@NotNull HttpUrl url, @NotNull List<Cookie> cookies) {
                        Intrinsics.checkNotNullParameter(url, "url");
                        Intrinsics.checkNotNullParameter(cookies, "cookies");

                    }

                    @NotNull
                    @Override
                    public List<Cookie> loadForRequest(@NotNull HttpUrl url) {
                        Intrinsics.checkNotNullParameter(url, "url");
                        List<Cookie> tmpList = new ArrayList<>();
                        // A fresh Authorization cookie is built from the current account token for
                        // each request, so a changed token is used on the next connection; if
                        // parsing returns null the request goes out with no cookies.
                        Cookie tmp = Cookie.parse(url, Intrinsics.stringPlus("Authorization=", AccountManager.getInstance().getAuthToken()));
                        if (tmp != null) {
                            tmpList.add(tmp);
                        }
                        return tmpList;
                    }

                })
                .build();
        gson = new Gson();

    }

    /**
     * Releases the connection at once without a closing handshake, discarding frames still queued;
     * does nothing before initWebSocket.
     */
    public final void cancel() {
        LegacyLog.logDebug(TAG,"cancel");
        WebSocket webSocket = this.webSocket;
        if (webSocket != null) {
            webSocket.cancel();

        }

    }

    /**
     * Starts an orderly close with status 1000, the WebSocket normal-closure code; frames already
     * queued are still sent, then onClosing and onClosed follow.
     */
    public final void close() {
        LegacyLog.logDebug(TAG,"close");
        WebSocket webSocket = this.webSocket;
        if (webSocket != null) {
            webSocket.close(1000, "manual close");
        }

    }


    public final UnifiedWebSocketTransmitCallBack getCallback$lib_soe_release() {
        return this.callback;
    }

    /**
     * Holds values reused across sessions: source and deviceNo go into the start message and
     * sampleRate replaces the 16000 default. Throws if source or deviceNo is null.
     */
    public final void initCommonParams(@NotNull String source, @NotNull String deviceNo, int sampleRate) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(deviceNo, "deviceNo");
        this.source = source;
        this.deviceNo = deviceNo;
        this.sampleRate = sampleRate;
        this.authorization = this.authorization;
    }

    /**
     * Sets the per-session values. initWebSocket reads authorization and sessionId, and
     * transmitStartMessage sends the rest, so this must run before both.
     */
    public final void initDynamicParams(@NotNull String sessionId, @NotNull String subject, @NotNull String recognizeType, @NotNull String refText, @NotNull String format, boolean intermediateResult, @NotNull String authorization) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(recognizeType, "recognizeType");
        Intrinsics.checkNotNullParameter(refText, "refText");
        Intrinsics.checkNotNullParameter(format, "format");
        Intrinsics.checkNotNullParameter(authorization, "authorization");
        this.sessionId = sessionId;
        this.subject = subject;
        this.recognizeType = recognizeType;
        this.refText = refText;
        this.format = format;
        this.intermediateResult = intermediateResult;
        this.authorization = authorization;
    }

    /**
     * newWebSocket returns at once and the outcome arrives later in onOpen or onFailure.
     * isConnected is cleared first so that a failure of this handshake counts as a connection
     * failure. A previous socket is not closed here.
     */
    public final void initWebSocket() {
        this.isConnected = false;
        Request request;
        request = new Request.Builder()
                .url(UnifiedConstants.ASRURL.INSTANCE.getURL())
                .addHeader("token", this.authorization)
                .addHeader("dev_uni_id",DeviceInfo.getIdentifyId())
                .build();
        ASRAmplitudeHelper.INSTANCE.reportSoeStartConnect(this.sessionId);
        // Frames sent before onOpen are queued by OkHttp and go out once the handshake completes.
        this.webSocket = this.okHttpClient.newWebSocket(request, this);
        this.packetIndex.set(0);
    }

    @Override
    public void onMessage(@NotNull WebSocket webSocket, @NotNull ByteString bytes) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        LegacyLog.logDebug(TAG,"onMessage 2");
    }

    @Override
    public void onMessage(@NotNull WebSocket webSocket, @NotNull String text) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        Intrinsics.checkNotNullParameter(text, "text");

        LegacyLog.logDebug(TAG,"onMessage - " + text);

        UnifiedASRResponse resp = (UnifiedASRResponse)this.gson.fromJson(text, UnifiedASRResponse.class);
        UnifiedWebSocketTransmitCallBack callback = this.callback;
        if (callback != null) {
            Intrinsics.checkNotNullExpressionValue(resp, "resp");
            callback.onSuccess(text, resp, this.recognizeType);
        }

    }

    @Override
    public void onOpen(@NotNull WebSocket webSocket, @NotNull Response response) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        Intrinsics.checkNotNullParameter(response, "response");
        this.isConnected = true;
        LegacyLog.logDebug(TAG,"onOpen - " + response.code());
        ASRAmplitudeHelper.INSTANCE.reportSoeConnectSuccess(this.sessionId);
    }

    @Override
    public void onClosing(@NotNull WebSocket webSocket, int code, @NotNull String reason) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        Intrinsics.checkNotNullParameter(reason, "reason");
        LegacyLog.logDebug(TAG,"onClosing " + code + " " + reason);
    }

    @Override
    public void onClosed(@NotNull WebSocket webSocket, int code, @NotNull String reason) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        Intrinsics.checkNotNullParameter(reason, "reason");
        LegacyLog.logDebug(TAG,"onClosed " + code + " " + reason);
        ASRAmplitudeHelper.INSTANCE.reportSoeCloseConnect(this.sessionId);
    }

    @Override
    public void onFailure(@NotNull WebSocket webSocket, @NotNull Throwable t, @Nullable Response response) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        Intrinsics.checkNotNullParameter(t, "t");
        UnifiedWebSocketTransmitCallBack callback = this.callback;
        if (callback != null) {
            String message = t.getMessage();
            if (message == null) {
                message = "";
            }
            callback.onError(new UnifiedASRError(message), this.recognizeType);
        }
        LegacyLog.logInfo(TAG,"onFailure " + t.getMessage() + ' ' + (response != null ? Integer.valueOf(response.code()) : null) + ' ' + (response != null ? response.message() : null));
        // 仅在尚未连接成功且是当前连接失败时上报连接失败
        if (!this.isConnected && Intrinsics.areEqual((Object)this.webSocket,webSocket)) {
            ASRAmplitudeHelper helper = ASRAmplitudeHelper.INSTANCE;
            String failMessage = t.getMessage();
            if (failMessage == null) {
                failMessage = "";
            }
            helper.reportSoeConnectFailed(failMessage, this.sessionId);
        }

    }

    /**
     * Same effect as setCallBack but accepts null, which stops results and errors from being
     * delivered.
     */
    public final void setCallback$lib_soe_release(UnifiedWebSocketTransmitCallBack callback) {
        this.callback = callback;
    }

    public final void setCallBack(@NotNull UnifiedWebSocketTransmitCallBack callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    /**
     * Encodes one chunk as Base64 without line breaks, wraps it with the next packet index in a
     * DataPacket and sends its JSON. A null chunk is ignored and uses no index; with no socket the
     * index is still used but nothing is sent.
     */
    public final void transmitData(@Nullable byte[] data) {
        LegacyLog.logDebug(TAG,"transmitData");

        if (data != null) {
            final long idx = this.packetIndex.incrementAndGet();
            String s = android.util.Base64.encodeToString(data, Base64.NO_WRAP);
            Intrinsics.checkNotNullExpressionValue(s, "encodeToString(data, Base64.NO_WRAP)");
            DataPacket packet = new DataPacket(s, idx,2);
            if (this.webSocket != null) {
                String json = GsonUtils.toJson2(packet);
                Intrinsics.checkNotNullExpressionValue(json, "generateJsonFromObj(packet)");
                String text = json;
                this.webSocket.send(text);
            }
            LegacyLog.logDebug(TAG,"Soe_Send_File>>traceid:" + sessionId + ",Index:" + idx);
        }

    }

    /**
     * Sends the VoiceEof marker as JSON, then reports the end event even when no socket exists.
     */
    public final void transmitEndMessage() {
        LegacyLog.logDebug(TAG,"transmitEndMessage");

        if (this.webSocket != null) {
            String json = GsonUtils.toJson2(new VoiceEof());
            Intrinsics.checkNotNullExpressionValue(json, "generateJsonFromObj(VoiceEof())");
            String text = json;
            this.webSocket.send(text);
        }

        ASRAmplitudeHelper.INSTANCE.reportSoeSendVOF(this.sessionId);
    }

    /**
     * Builds the session header from the fields set by the two init methods and sends it as one
     * text frame; sends nothing if initWebSocket has not run.
     */
    public final void transmitStartMessage() {
        LegacyLog.logDebug(TAG,"transmitStartMessage");

        JsonObject json = new JsonObject();
        json.addProperty("sessionId", this.sessionId);
        json.addProperty("source", this.source);
        json.addProperty("deviceNo", this.deviceNo);
        json.addProperty("format", this.format);
        json.addProperty("sampleRate", this.sampleRate);
        json.addProperty("intermediateResult", this.intermediateResult);
        json.addProperty("recognizeType", this.recognizeType);
        json.addProperty("subject", this.subject);
        json.addProperty("refText", this.refText);
        json.addProperty("eof", "voice-eof");
        if (this.webSocket != null) {
            String jsonText = json.toString();
            Intrinsics.checkNotNullExpressionValue(jsonText, "json.toString()");
            String text = jsonText;
            this.webSocket.send(text);
        }

    }

    /**
     * Static access point for the log tag.
     */
    public static final class Companion {
        private Companion() {
        }

        public final String getTAG() {
            return UnifiedWebSocketTransmitter.TAG;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
