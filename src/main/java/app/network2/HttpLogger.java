/*
 * Receives output from the HTTP logging interceptor. In debug builds it prints each message to
 * logcat in chunks of at most maxChunkLength characters. When asked, it also saves the message
 * through Logger at level 3, whether or not the build is a debug build.
 */
package app.network2;

import android.util.Log;

import app.core.util.common.config.AppConfig;
import app.log.Logger;

import com.alvetro.niuwa.logic.network.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.HttpLogger {
    public static int maxChunkLength = 2000;

    public static void printLongLog(String tag, String message) {
        if (message.length() > maxChunkLength) {
            int start = 0;
            int end = maxChunkLength;
            int length = message.length();
            // Example with 4500 characters and a chunk length of 2000: characters 0 to 2000 go
            // under tag+"0", 2000 to 4000 under tag+"1", and the last 500 under the plain tag.
            // After 100 full chunks the loop ends and any remaining text is not printed.
            for (int i = 0; i < 100; i++) {
                if (length > end) {
                    Log.i(tag + i, message.substring(start, end));
                    start = end;
                    end = end + maxChunkLength;
                } else {
                    Log.i(tag, message.substring(start, length));
                    break;
                }
            }
        } else {
            Log.i(tag, message);
        }
    }

    @Override
    public void logMap(String message, boolean saveToFile) {
        if (AppConfig.DEBUG) {
            printLongLog("HttpLogger", message);
        }
        if (saveToFile) {
            Logger.infoWithLevel("HttpLogger", message, 3);
        }
    }

    @Override
    public void log(String message) {
        // This path never saves to file.
        logMap(message, false);
    }
}
