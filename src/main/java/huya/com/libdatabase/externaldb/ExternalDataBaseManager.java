/*
 * Lazily creates one manager that hands out a single shared session over region.db in the app
 * files directory, and on the first call after a version bump swaps the file for the asset copy
 * and rebuilds helper and session.
 */
package huya.com.libdatabase.externaldb;

import android.content.Context;

import java.io.File;

public class ExternalDataBaseManager {
    private static final int EXTERNAL_DB_VERSION = 9;
    private static final String DB_NAME = "region.db";
    private ExternalDataBaseHelper dbHelper;
    private static ExternalDataBaseManager mInstance;
    private boolean isUpdated;
    private ExternalDaoSession mExternalDaoSession;

    private ExternalDataBaseManager() {
    }

    public static ExternalDataBaseManager getInstance() {
        if (mInstance == null) {
            synchronized (ExternalDataBaseManager.class) {
                if (mInstance == null) {
                    mInstance = new ExternalDataBaseManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Synchronized so concurrent callers cannot build two helpers or sessions.
     */
    public synchronized ExternalDaoSession getExternalDaoSession(Context context) {
        String dbPath = context.getFilesDir().getAbsolutePath() + File.separator + DB_NAME;
        if (dbHelper == null) {
            dbHelper = new ExternalDataBaseHelper(context.getApplicationContext(),
                    dbPath, EXTERNAL_DB_VERSION);
        }
        if (mExternalDaoSession == null) {
            // getWritableDatabase opens the file, which runs onConfigure and sets hasNewVersion
            // before the check below.
            mExternalDaoSession = new ExternalDaoMaster(dbHelper.getWritableDatabase(),
                    EXTERNAL_DB_VERSION).newSession();
        }
        //版本升级清除数据，更新数据库。
        if (dbHelper.hasNewVersion() && !isUpdated) {
            //先清除然后更新数据库。
            mExternalDaoSession.clear();
            dbHelper.updateDB();
            //更新数据库，更新完重新获得dao和dbhelper.
            dbHelper = new ExternalDataBaseHelper(context.getApplicationContext(),
                    dbPath, EXTERNAL_DB_VERSION);
            // A fresh helper and master are needed because updateDB closed the old helper;
            // isUpdated then limits this replacement to once per manager instance.
            mExternalDaoSession = new ExternalDaoMaster(dbHelper.getWritableDatabase(),
                    EXTERNAL_DB_VERSION).newSession();
            isUpdated = true;

        }
        return mExternalDaoSession;
    }
}
