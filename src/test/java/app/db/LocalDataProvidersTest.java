/*
 * Checks two content providers through the application's resolver. A key-value row inserted at the
 * contract URI is read back by key. A query with the process_binder argument returns cursor extras
 * that hold the running-process registry's binder.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import app.db.contract.LocalStorageContract;
import app.process.RunningProcessRegistry;
import com.alvetro.niuwa.process.BinderCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's providers answer on their authorities. */
@RunWith(RobolectricTestRunner.class)
public class LocalDataProvidersTest {

    @Test
    public void rowInsertedThroughContractUriIsReadBack() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("key", "last_lesson");
        values.put("value", "L1");
        Uri row = resolver.insert(LocalStorageContract.CONTENT_URI, values);
        assertNotNull(row);
        // Try-with-resources closes the cursor even when an assertion fails.
        try (Cursor cursor = resolver.query(LocalStorageContract.CONTENT_URI, null, "key = ?", new String[]{"last_lesson"}, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("L1", cursor.getString(cursor.getColumnIndexOrThrow("value")));
        }
    }

    @Test
    public void processBinderIsHandedOutOnRequest() {
        Uri uri = Uri.parse("content://com.alvetro.intl.process.ProcessBinderProvider");
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, null, null, new String[]{"process_binder"}, null)) {
            BinderCursor.BinderParcelable parcel = cursor.getExtras().getParcelable("binder");
            // The same registry instance is expected, so the binder is handed out from this
            // process.
            assertEquals(RunningProcessRegistry.getInstance(), parcel.binder);
        }
    }
}
