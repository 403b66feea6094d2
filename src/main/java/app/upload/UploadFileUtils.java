package app.upload;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/** Names of files to upload: the extension is the upload's type. */
public final class UploadFileUtils {
    private UploadFileUtils() {
    }

    /** The text after the last dot of the name, or "" when it has none. */
    public static String getExtension(String fileName) {
        if (fileName == null) {
            return "";
        }
        int slash = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));
        int dot = fileName.lastIndexOf('.');
        return dot > slash ? fileName.substring(dot + 1) : "";
    }

    /** The display name of a content Uri, or the last path segment of any other Uri. */
    public static String getFileName(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            }
        }
        return uri.getLastPathSegment();
    }
}
