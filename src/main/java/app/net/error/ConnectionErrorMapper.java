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

import n.r.c.i_2;
import n.w.r_2;

import okhttp3.internal.connection.RouteException;

public final class ConnectionErrorMapper {
    public final static ConnectionErrorMapper instance = new ConnectionErrorMapper();

    /**
     * Maps an exception to a numeric code. Any non-IOException gives 10000, and a null argument is
     * checked by i_2.e first.
     */
    public final int toErrorCode(Exception originException) {
        i_2.e(originException, "originException");
        int errCode;
        if (originException instanceof IOException) {
            boolean isRoute = originException instanceof RouteException;
            IOException cause;
            // A RouteException is classified by its last connect exception, not by itself.
            if (isRoute) {
                cause = ((RouteException) originException).getLastConnectException();
            } else {
                cause = (IOException) originException;
            }
            // ConnectException extends SocketException, so it must be tested before the
            // SocketException branch.
            if (cause instanceof ConnectException) {
                errCode = 10110;
            } else if (cause instanceof SocketException) {
                // Message text refines the SocketException code; a null message gives 10100.
                String message = cause.getMessage();
                if (message != null && r_2.H(message, "port is out of range", false, 2, null)) {
                    errCode = 10101;
                } else {
                    String message1 = cause.getMessage();
                    errCode = message1 != null && r_2.H(message1, "exhausted proxy configurations", false, 2, null) ? 10102 : 10100;
                }
            } else if (cause instanceof UnknownHostException) {
                errCode = 10200;
            } else if (cause instanceof SSLHandshakeException) {
                errCode = 10310;
            } else if (cause instanceof SSLPeerUnverifiedException) {
                // The message picks 10321 or 10322, with 10320 otherwise or when the message is
                // null.
                String message = cause.getMessage();
                if (message != null && r_2.H(message, "not verified (no certificates)", false, 2, null)) {
                    errCode = 10321;
                } else {
                    String message1 = cause.getMessage();
                    errCode = message1 != null && r_2.H(message1, "Hostname", false, 2, null) ? 10322 : 10320;
                }
            } else if (cause instanceof SSLException) {
                errCode = 10300;
            } else if (cause instanceof UnknownServiceException) {
                // Each message check below is tried in order, falling back to 10400.
                String message = cause.getMessage();
                if (message != null && r_2.H(message, "CLEARTEXT communication not enabled for client", false, 2, null)) {
                    errCode = 10401;
                } else {
                    String message1 = cause.getMessage();
                    if (message1 != null && r_2.H(message1, "not permitted by network security policy", false, 2, null)) {
                        errCode = 10402;
                    } else {
                        String message2 = cause.getMessage();
                        errCode = message2 != null && r_2.H(message2, "H2_PRIOR_KNOWLEDGE", false, 2, null) ? 10403 : 10400;
                    }
                }
            } else if (cause instanceof ProtocolException) {
                // Checked in order; a message matching none, or null, gives 10500.
                String message = cause.getMessage();
                if (message != null && r_2.H(message, "Duplex connections", false, 2, null)) {
                    errCode = 10501;
                } else {
                    String message1 = cause.getMessage();
                    if (message1 != null && r_2.H(message1, "bytes but received", false, 2, null)) {
                        errCode = 10502;
                    } else {
                        String message2 = cause.getMessage();
                        if (message2 != null && r_2.H(message2, "unexpected end of stream", false, 2, null)) {
                            errCode = 10503;
                        } else {
                            String message3 = cause.getMessage();
                            errCode = message3 != null && r_2.H(message3, "many tunnel connections ", false, 2, null) ? 10504 : 10500;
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
                // Other IOExceptions are sorted by message text, falling back to 10001.
                String message = cause.getMessage();
                if (message != null && r_2.H(message, "Canceled", false, 2, null)) {
                    errCode = 10002;
                } else {
                    String message1 = cause.getMessage();
                    if (message1 != null && r_2.H(message1, "throw with null exception", false, 2, null)) {
                        errCode = 10003;
                    } else {
                        String message2 = cause.getMessage();
                        errCode = message2 != null && r_2.H(message2, "unexpected end of stream on", false, 2, null) ? 10004 : 10001;
                    }
                }
            }
        } else {
            errCode = 10000;
        }
        return errCode;
    }
}
