/*
 * Holds the content URI for the provider's offline_res path; BaseColumns supplies the shared _id
 * and _count column names.
 */
package app.db.contract;

import android.net.Uri;
import android.provider.BaseColumns;

public class OfflineResContract implements BaseColumns {
    public final static Uri CONTENT_URI = Uri.parse(
            "content://com.alvetro.intl.db.provider.ResourceContentProvider/offline_res");
}
