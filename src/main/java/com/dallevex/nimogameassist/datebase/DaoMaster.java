/*
 * Ties seven DAO classes to one SQLite schema at version 22. createAllTables and dropAllTables run
 * over the DAOs, the constructor registers a config for each, and createSession passes those
 * configs to a new DaoSession. openSession is the shortcut path: it opens a writable database
 * through DevOpenHelper, wraps it in a DaoMaster and returns a session-scoped DaoSession.
 * OpenHelper creates the tables when a database is first opened. DevOpenHelper handles any version
 * change by dropping every table and recreating it, so stored rows do not survive an upgrade.
 */
package com.dallevex.nimogameassist.datebase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 22): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value is passed both to the open helper and to AbstractDaoMaster. Raising it sends
     * existing databases through onUpgrade, which in DevOpenHelper discards all data.
     */
    public static final int SCHEMA_VERSION = 22;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Passing false, as onCreate does, issues a plain CREATE TABLE, so a table that already
        // exists makes the statement fail.
        FlashViewInfoDao.createTable(db, ifNotExists);
        LotteryContactModelDao.createTable(db, ifNotExists);
        TextStreamModelDao.createTable(db, ifNotExists);
        RegionModelDao.createTable(db, ifNotExists);
        LcidModelDao.createTable(db, ifNotExists);
        MsgItemModelDao.createTable(db, ifNotExists);
        MsgConversationModelDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, missing tables are skipped instead of raising an SQL error. This
        // lets onUpgrade run against a schema that was only partly created.
        FlashViewInfoDao.dropTable(db, ifExists);
        LotteryContactModelDao.dropTable(db, ifExists);
        TextStreamModelDao.dropTable(db, ifExists);
        RegionModelDao.dropTable(db, ifExists);
        LcidModelDao.dropTable(db, ifExists);
        MsgItemModelDao.dropTable(db, ifExists);
        MsgConversationModelDao.dropTable(db, ifExists);
    }

    /**
     * Each call builds a new helper and requests a writable database, which creates the file or
     * upgrades it as needed. The helper is not kept, so every call opens the database again and
     * returns a separate session.
     */
    public static DaoSession openSession(Context context, String name){
        OpenHelper helper = new DevOpenHelper(context, name);
        Database db = helper.getWritableDb();
        return new DaoMaster(db).createSession();
    }

    /**
     * Convenience subclass of {@link OpenHelper} that drops and recreates all tables on upgrade.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // oldVersion is only logged. Any version change, for example 21 to 22, drops and
            // rebuilds all seven tables.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // Recreating right after the drop is what leaves the database usable. Without it, the
            // upgraded file would have no tables.
            onCreate(db);
        }
    }

    /**
     * Calls {@link DaoMaster#createAllTables(Database, boolean)} in onCreate.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Pins the helper to SCHEMA_VERSION. Android compares this with the version stored in
            // the file to decide between onCreate and onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is correct here because onCreate runs only on an empty database or right after
            // DevOpenHelper has dropped every table.
            createAllTables(db, false);
        }
    }

    /**
     * Adapts a platform SQLiteDatabase to greenDAO's Database wrapper, so both constructors share
     * one registration path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // registerDaoClass builds a DaoConfig for each DAO into daoConfigMap. DaoSession looks up
        // every one of these seven classes, so leaving one out makes its constructor fail on a
        // null config.
        registerDaoClass(FlashViewInfoDao.class);
        registerDaoClass(LotteryContactModelDao.class);
        registerDaoClass(TextStreamModelDao.class);
        registerDaoClass(RegionModelDao.class);
        registerDaoClass(LcidModelDao.class);
        registerDaoClass(MsgItemModelDao.class);
        registerDaoClass(MsgConversationModelDao.class);
    }

    @Override
    public AbstractDaoSession newSession() {
        // The untyped overrides delegate to createSession, so callers holding only an
        // AbstractDaoMaster still get a DaoSession.
        return createSession();
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        return createSession(type);
    }

    public DaoSession createSession() {
        // Session scope caches loaded entities by key. Loading the same row twice through one
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession createSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
