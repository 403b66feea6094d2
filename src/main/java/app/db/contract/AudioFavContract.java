/*
 * Holds the content URI for the provider's audio_fav path; BaseColumns supplies the shared _id and
 * _count column names.
 */
package app.db.contract;

import android.net.Uri;
import android.provider.BaseColumns;

public class AudioFavContract implements BaseColumns {
    public final static Uri CONTENT_URI = Uri.parse(
            "content://com.alvetro.intl.db.provider.ResourceContentProvider/audio_fav");
}
