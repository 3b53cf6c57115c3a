/*
 * Lazily builds one shared greenDAO session over the external database kept in the app's files
 * directory. It opens the database through ExternalDataHelper and wraps it in a session. If the
 * helper reported an older version, it closes everything, has the helper replace the file from the
 * asset, and reopens. Any exception is printed and swallowed, so the session can be null.
 */
package com.dallevex.nimogameassist.datebase.externaldata;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.datebase.DaoMaster;
import com.dallevex.nimogameassist.datebase.DaoSession;

import java.io.File;

public class ExternalDataManager {
    private ExternalDataHelper helper;
    private DaoSession externalDaoSession;

    /**
     * volatile lets the unlocked null check in getInstance see a fully built instance.
     */
    private static volatile ExternalDataManager instance;
    private static final String databaseName = "br_region2.db";
    /**
     * Raising this makes the next construction replace any file stamped with a lower version.
     */
    private static final int databaseVersion = 7;

    public static ExternalDataManager getInstance() {
        if (instance == null) {
            synchronized (ExternalDataManager.class) {
                if (instance == null) {
                    instance = new ExternalDataManager();
                }
            }
        }
        return instance;
    }

    private ExternalDataManager() {
        initSession(App.getInstance());
    }

    private void initSession(Context context) {
        LogUtils.c("---lzh----getExternalDaoSession");
        try {
            String path = context.getFilesDir().getAbsolutePath();
            // This is an absolute path under getFilesDir, not the default databases directory. The
            // helper uses it as its database name.
            String sdPath = path + File.separator + databaseName;

            if (null == helper) {
                helper = new ExternalDataHelper(context.getApplicationContext(), sdPath, databaseVersion);
            }

            if (null == externalDaoSession) {
                externalDaoSession = new DaoMaster(helper.getReadableDatabase()).createSession();
            }

            // Only meaningful after getReadableDatabase above, which triggers onConfigure. The
            // helper is closed and the session cleared before the file is deleted. A new helper
            // and session are made only if the copy succeeded; otherwise the session stays null.
            if (helper.isUpgradeNeeded()) {
                helper.close();
                externalDaoSession.clear();
                externalDaoSession = null;
                if (helper.updateDatabase()) {
                    // The new helper's flag is not checked again, so each construction does at
                    // most one replacement.
                    helper = new ExternalDataHelper(context.getApplicationContext(), sdPath, databaseVersion);
                    externalDaoSession = new DaoMaster(helper.getReadableDatabase()).createSession();
                }
            }
        } catch (Exception e) {
            // The singleton is still created even if this fails, and getExternalDaoSession then
            // returns null for the rest of the process.
            e.printStackTrace();
        }
    }

    public DaoSession getExternalDaoSession() {
        return externalDaoSession;
    }
}
