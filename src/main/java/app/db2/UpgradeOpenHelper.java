/*
 * Open helper that DaoManager uses for the schema defined by DaoMaster; it supplies the onUpgrade
 * step.
 */
package app.db2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.db.entity.DaoMaster;
import app.log.compat.LegacyLog;

public class UpgradeOpenHelper extends DaoMaster.SchemaOpenHelper {
    public static final String TAG = UpgradeOpenHelper.class.getSimpleName();

    public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
        // Writes two warnings and nothing else, so an older database keeps its existing tables
        // unchanged.
        LegacyLog.logWarning(TAG, "Upgrading schema...");
        LegacyLog.logWarning(TAG, "Upgrading schema from version " + oldVersion + " to " + newVersion);
    }
}
