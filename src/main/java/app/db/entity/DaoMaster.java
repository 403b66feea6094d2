/*
 * Schema root for ten entity tables at schema version 16. createAllTables issues each DAO's table
 * creation, and SchemaOpenHelper runs it when the database file is first created. The constructor
 * registers the same ten DAO classes so that newSession can hand their configurations to a
 * DaoSession. Adding a table means touching both lists. onCreate runs only for a new file, so an
 * existing database gets a new table only through onUpgrade.
 */
package app.db.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alvetro.niuwa.logic.db.daometa.BabyNativeGameDetailDao;
import com.alvetro.niuwa.logic.db.daometa.BabyNativeGameDrawDao;
import com.alvetro.niuwa.logic.db.daometa.BabyNativeGameRecordDao;
import com.alvetro.niuwa.logic.db.daometa.BabyNativeGameSubRecordDao;
import com.alvetro.niuwa.logic.db.daometa.BabyPicBookRecordDao;
import com.alvetro.niuwa.logic.db.daometa.BabyPicBookRecordDetailDao;
import com.alvetro.niuwa.logic.db.daometa.BabyTblTaskRecordDao;
import com.alvetro.niuwa.logic.db.daometa.PlayRecordDao;
import com.alvetro.niuwa.logic.db.daometa.PreviewRecordDao;
import com.alvetro.niuwa.logic.db.daometa.SplashRecordDao;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 16): knows all DAOs.
 */
public class DaoMaster extends org.greenrobot.greendao.AbstractDaoMaster {
    /**
     * Passed both to the open helper and to AbstractDaoMaster; the open helper compares it with
     * the version stored in the file to choose between onCreate and onUpgrade.
     */
    public static final int SCHEMA_VERSION = 16;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite fails on a table that already exists, so this call relies
        // on the file being new.
        SplashRecordDao.createTable(db, ifNotExists);
        PlayRecordDao.createTable(db, ifNotExists);
        BabyPicBookRecordDao.createTable(db, ifNotExists);
        BabyPicBookRecordDetailDao.createTable(db, ifNotExists);
        BabyNativeGameRecordDao.createTable(db, ifNotExists);
        BabyNativeGameDetailDao.createTable(db, ifNotExists);
        BabyNativeGameSubRecordDao.createTable(db, ifNotExists);
        BabyNativeGameDrawDao.createTable(db, ifNotExists);
        BabyTblTaskRecordDao.createTable(db, ifNotExists);
        PreviewRecordDao.createTable(db, ifNotExists);
    }
    
    /**
     * Left abstract; DaoManager opens the database through the UpgradeOpenHelper subclass.
     */
    public static abstract class SchemaOpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public SchemaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Reached only when the file has no stored version yet, so the tables are created
            // without IF NOT EXISTS.
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's StandardDatabase and delegates to the
        // Database constructor.
        this(new org.greenrobot.greendao.database.StandardDatabase(db));
    }

    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig to daoConfigMap; a DAO left out here has no config,
        // so a DaoSession cannot build it.
        registerDaoClass(SplashRecordDao.class);
        registerDaoClass(PlayRecordDao.class);
        registerDaoClass(BabyPicBookRecordDao.class);
        registerDaoClass(BabyPicBookRecordDetailDao.class);
        registerDaoClass(BabyNativeGameRecordDao.class);
        registerDaoClass(BabyNativeGameDetailDao.class);
        registerDaoClass(BabyNativeGameSubRecordDao.class);
        registerDaoClass(BabyNativeGameDrawDao.class);
        registerDaoClass(BabyTblTaskRecordDao.class);
        registerDaoClass(PreviewRecordDao.class);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // The session receives the daoConfigMap filled in the constructor, which gives it one DAO
        // per registered class.
        return new DaoSession(db, type, daoConfigMap);
    }

    public DaoSession newSession() {
        // A session-wide identity scope caches loaded entities by key, so loading the same row
        // twice in one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
}
