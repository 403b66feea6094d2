/*
 * Holds the content URI for the provider's local_storage path; BaseColumns supplies the shared _id
 * and _count column names.
 */
package app.db.contract;

import android.net.Uri;
import android.provider.BaseColumns;

public class LocalStorageContract implements BaseColumns {
    public final static Uri CONTENT_URI = Uri.parse(
            "content://com.alvetro.intl.db.provider.ResourceContentProvider/local_storage");
}
