/*
 * Opens the app's greenDAO database through the generated DaoMaster helper and replaces its
 * schema-upgrade step.
 */
package com.dallevex.nimo.im.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dallevex.nimo.im.db.dao.DaoMaster;
import com.dallevex.nimo.im.db.dao.MsgItemBeanDao;
import com.dallevex.nimo.im.db.dao.MsgSessionBeanDao;

import huya.com.libdatabase.manager.DataBaseUpdateManager;

import org.greenrobot.greendao.database.Database;

public class ImDataBaseHelper extends DaoMaster.OpenHelper{
    public ImDataBaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * When the schema version rises, hands the database to DataBaseUpdateManager with callbacks
     * that create or drop every DaoMaster table, naming the session and message DAOs as the tables
     * the upgrade handles; oldVersion and newVersion are not passed on.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DataBaseUpdateManager.upgrade(db, new DataBaseUpdateManager.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, MsgSessionBeanDao.class, MsgItemBeanDao.class);
    }
}
