/*
 * Ties the message-item and message-session DAOs to one database at schema version 9. The
 * constructor registers both DAO classes so the base class can build a config map. newSession
 * hands that map to a DaoSession, which builds the working DAO instances. createAllTables and
 * dropAllTables run each DAO's static DDL in the same fixed order. OpenHelper creates both tables
 * when a database file is first opened.
 */
package com.dallevex.nimo.im.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 9): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the base class and to OpenHelper, so the version stored in the database file
     * is compared against this value when it is opened.
     */
    public static final int SCHEMA_VERSION = 9;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table or index is skipped instead of making the
        // statement fail; with false, the first existing table throws and any later table is not
        // created.
        MsgItemBeanDao.createTable(db, ifNotExists);
        MsgSessionBeanDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent throws and the remaining drop is
        // skipped.
        MsgItemBeanDao.dropTable(db, ifExists);
        MsgSessionBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * Each registerDaoClass call adds one DaoConfig to daoConfigMap. DaoSession looks up both
     * classes in that map, so a DAO not registered here would make session construction fail on a
     * null config.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(MsgItemBeanDao.class);
        registerDaoClass(MsgSessionBeanDao.class);
    }
    
    /**
     * Session scope means entities loaded through this session are cached by key and the same
     * instance is returned on later loads in that session.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets callers pick another identity scope, for example IdentityScopeType.None to turn off the
     * per-session entity cache.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Abstract, so a subclass must be instantiated to get a helper.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only when the database is new, so plain CREATE TABLE is used; any existing
            // table would make it throw.
            createAllTables(db, false);
        }
    }
}
