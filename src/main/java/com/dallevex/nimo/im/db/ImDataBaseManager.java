/*
 * Keeps one process-wide greenDAO session over the database file named nimo_db. The first
 * getInstance call builds the helper, opens a writable database, which can run table creation or
 * upgrade, and creates the DaoSession; later calls return that same session.
 */
package com.dallevex.nimo.im.db;

import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager;
import com.dallevex.nimo.im.db.dao.DaoMaster;
import com.dallevex.nimo.im.db.dao.DaoSession;

import org.greenrobot.greendao.database.Database;

public class ImDataBaseManager {

    private static volatile ImDataBaseManager instance;

    private DaoMaster daoMaster;

    private DaoSession daoSession;
    private ImDataBaseHelper helper;

    private ImDataBaseManager(){
        helper = new ImDataBaseHelper(ComponentFeatureManager.getAppContext(), "nimo_db", null);
        Database db = helper.getWritableDb();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    /**
     * The volatile field and double check make the constructor's disk work run once, on whichever
     * thread calls first.
     */
    public static ImDataBaseManager getInstance(){
        if (instance == null) {
            synchronized (ImDataBaseManager.class) {
                if (instance == null) {
                    instance = new ImDataBaseManager();
                }
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
