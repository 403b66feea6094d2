/*
 * Turns a network exception into a numeric code, using its exception type and then substrings of
 * its message. A single shared instance is stateless, so any caller can use it. OkHttp route
 * failures are first unwrapped to the last connect exception, so the code reflects the underlying
 * cause. The codes fall into families: 101xx for socket, 102xx for host lookup, 103xx for TLS,
 * 104xx for service or policy, 105xx for protocol, 106xx for interruption and 100xx for other I/O,
 * and each family uses its x00 code when no message matches.
 */
package app.net.error;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.internal.connection.RouteException;

public final class ConnectionErrorMapper {
    public final static ConnectionErrorMapper instance = new ConnectionErrorMapper();

    /**
     * Maps an exception to a numeric code. Any non-IOException gives 10000, and a null argument is
     * checked by Intrinsics.checkNotNullParameter first.
     */
    public final int toErrorCode(Exception originException) {
        Intrinsics.checkNotNullParameter(originException, "originException");
        int errCode;
        if (originException instanceof IOException) {
            // The route flag is kept so that a route failure whose cause matches no known type
            // gets 11000 and does not fall through to the generic message checks.
            boolean isRoute = originException instanceof RouteException;
            IOException cause;
            if (isRoute) {
                cause = ((RouteException) originException).getLastConnectException();
            } else {
                cause = (IOException) originException;
            }
            // The order of checks matters because the first match wins. ConnectException is a
            // SocketException, so it is tested before SocketException. For example, a
            // RouteException wrapping a ConnectException gives 10110, not 10100.
            if (cause instanceof ConnectException) {
                errCode = 10110;
            } else if (cause instanceof SocketException) {
                String message = cause.getMessage();
                // Message checks are case-sensitive (ignoreCase is false), and a null message
                // simply fails the check. For example, a SocketException whose message contains
                // "exhausted proxy configurations" gives 10102.
                if (message != null && StringsKt.contains(message, "port is out of range", false)) {
                    errCode = 10101;
                } else {
                    String message1 = cause.getMessage();
                    errCode = message1 != null && StringsKt.contains(message1, "exhausted proxy configurations", false) ? 10102 : 10100;
                }
            } else if (cause instanceof UnknownHostException) {
                errCode = 10200;
            } else if (cause instanceof SSLHandshakeException) {
                errCode = 10310;
            } else if (cause instanceof SSLPeerUnverifiedException) {
                String message = cause.getMessage();
                // The "no certificates" text is checked before "Hostname", so a message containing
                // both gives 10321.
                if (message != null && StringsKt.contains(message, "not verified (no certificates)", false)) {
                    errCode = 10321;
                } else {
                    String message1 = cause.getMessage();
                    errCode = message1 != null && StringsKt.contains(message1, "Hostname", false) ? 10322 : 10320;
                }
            } else if (cause instanceof SSLException) {
                errCode = 10300;
            } else if (cause instanceof UnknownServiceException) {
                String message = cause.getMessage();
                // The three policy messages are tried in order: cleartext gives 10401, security
                // policy gives 10402, H2 prior knowledge gives 10403, and anything else gives
                // 10400.
                if (message != null && StringsKt.contains(message, "CLEARTEXT communication not enabled for client", false)) {
                    errCode = 10401;
                } else {
                    String message1 = cause.getMessage();
                    if (message1 != null && StringsKt.contains(message1, "not permitted by network security policy", false)) {
                        errCode = 10402;
                    } else {
                        String message2 = cause.getMessage();
                        errCode = message2 != null && StringsKt.contains(message2, "H2_PRIOR_KNOWLEDGE", false) ? 10403 : 10400;
                    }
                }
            } else if (cause instanceof ProtocolException) {
                String message = cause.getMessage();
                // Known protocol messages get sub-codes 10501 to 10504 in this order, and all
                // other protocol failures get 10500.
                if (message != null && StringsKt.contains(message, "Duplex connections", false)) {
                    errCode = 10501;
                } else {
                    String message1 = cause.getMessage();
                    if (message1 != null && StringsKt.contains(message1, "bytes but received", false)) {
                        errCode = 10502;
                    } else {
                        String message2 = cause.getMessage();
                        if (message2 != null && StringsKt.contains(message2, "unexpected end of stream", false)) {
                            errCode = 10503;
                        } else {
                            String message3 = cause.getMessage();
                            errCode = message3 != null && StringsKt.contains(message3, "many tunnel connections ", false) ? 10504 : 10500;
                        }
                    }
                }
            } else if (cause instanceof SocketTimeoutException) {
                errCode = 10610;
            } else if (cause instanceof InterruptedIOException) {
                errCode = 10600;
            } else if (isRoute) {
                errCode = 11000;
            } else {
                // A plain IOException is classified by its message alone. For example, a message
                // containing "Canceled" gives 10002, and a message with no known text gives 10001.
                String message = cause.getMessage();
                if (message != null && StringsKt.contains(message, "Canceled", false)) {
                    errCode = 10002;
                } else {
                    String message1 = cause.getMessage();
                    if (message1 != null && StringsKt.contains(message1, "throw with null exception", false)) {
                        errCode = 10003;
                    } else {
                        String message2 = cause.getMessage();
                        errCode = message2 != null && StringsKt.contains(message2, "unexpected end of stream on", false) ? 10004 : 10001;
                    }
                }
            }
        } else {
            errCode = 10000;
        }
        return errCode;
    }
}
