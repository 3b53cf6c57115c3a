/*
 * Opens the app's internal greenDAO database. When the schema version changes, it passes the
 * database to DataBaseUpdateManager.upgrade, with callbacks that create or drop every generated
 * table through DaoMaster.
 */
package com.dallevex.nimogameassist.datebase.internaldata;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dallevex.nimogameassist.datebase.DaoMaster;

import org.greenrobot.greendao.database.Database;

import huya.com.libdatabase.manager.DataBaseUpdateManager;

public class DataBaseHelper extends DaoMaster.OpenHelper {

    public DataBaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The listener is how the library reaches the generated DaoMaster table methods. The
        // ifNotExists and ifExists flags are passed straight through to them.
        DataBaseUpdateManager.upgrade(db, new DataBaseUpdateManager.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        });
    }
}
