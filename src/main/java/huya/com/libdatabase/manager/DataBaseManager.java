package huya.com.libdatabase.manager;

import huya.com.libcommon.CommonApplication;

/**
 * Opens the app's own database once, on first use, and hands out its session.
 */
public class DataBaseManager {
    private static final String DB_NAME = "nimo.db";
    private static volatile DataBaseManager instance;
    private DaoSession daoSession;

    private DataBaseManager() {
    }

    public static DataBaseManager getInstance() {
        if (instance == null) {
            synchronized (DataBaseManager.class) {
                if (instance == null) {
                    instance = new DataBaseManager();
                }
            }
        }
        return instance;
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(CommonApplication.getContext(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
