package app.core.util.common;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stream helpers: closing without throwing and reading a small text file.
 */
public class IoUtil {

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * The whole file as UTF-8 text; "" for a null, missing or unreadable file.
     */
    public static String readFileToString(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
