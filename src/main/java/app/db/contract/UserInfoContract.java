/*
 * Holds the content URI for the provider's user_info_table path; BaseColumns supplies the shared
 * _id and _count column names.
 */
package app.db.contract;

import android.net.Uri;
import android.provider.BaseColumns;

public class UserInfoContract implements BaseColumns {
    public final static Uri CONTENT_URI = Uri.parse(
            "content://com.alvetro.intl.db.provider.ResourceContentProvider/user_info_table");
}
