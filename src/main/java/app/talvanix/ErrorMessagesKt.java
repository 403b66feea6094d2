/*
 * Returns the message of a NetException; any other throwable, or null, yields null.
 */
package app.talvanix;

import com.alvetro.base.network.common.NetException;

public final class ErrorMessagesKt {
    public static final String getErrorMessage(Throwable throwable) {

        if (throwable instanceof NetException) {
            return ((NetException) throwable).getErrorMsg();
        }
        return null;
    }
}
