/*
 * Keeps one process-wide greenDAO master and session over the writable internal database. The
 * first getInstance call opens the database on the calling thread.
 */
package com.dallevex.nimogameassist.datebase.internaldata;

import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.datebase.DaoMaster;
import com.dallevex.nimogameassist.datebase.DaoSession;

import org.greenrobot.greendao.database.Database;

public class DataBaseManager {

    /* 保证在多线程下创建一个DataBaseManager实例 */
    private static volatile DataBaseManager instance = null;
    /**
     * This field initializer runs before the constructor body, so App.getInstance must already be
     * set.
     */
    private DataBaseHelper helper = new DataBaseHelper(App.getInstance().getApplicationContext(), "nimobroadcaster_db", null);
    private DaoMaster daoMaster;
    /* DaoMaster.createSession 创建Session， Session管理所有Dao对象，Dao对象中存在着增删改查等API */
    private DaoSession daoSession;

    private DataBaseManager() {
        // Opening for write may run the helper's onCreate or onUpgrade here, before the session
        // exists.
        Database db = helper.getWritableDb();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.createSession();
    }

    public static DataBaseManager getInstance() {
        // Every call takes the lock, so concurrent first calls still create only one instance.
        synchronized (DataBaseManager.class) {
            if (instance == null) {
                instance = new DataBaseManager();
            }
        }
        return instance;
    }

    public DaoMaster getDaoMaster() {
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
