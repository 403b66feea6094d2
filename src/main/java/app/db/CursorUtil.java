/*
 * Reports whether a cursor can still be read: it must be non-null and not yet closed.
 */
package app.db;

import android.database.Cursor;

public class CursorUtil {
    public static boolean isOpen(Cursor cursor) {
        return (cursor != null && !cursor.isClosed());
    }
}
