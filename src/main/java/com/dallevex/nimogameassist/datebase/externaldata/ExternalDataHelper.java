/*
 * Opens a SQLite database at a given path and, when the version stored in the file is below the
 * requested one, replaces the file with a copy of a database bundled as an app asset. onConfigure
 * runs when a database is opened, records the file path and sets the upgrade flag. isUpgradeNeeded
 * and updateDatabase both depend on that, so a database must be opened first. updateDatabase
 * deletes the old file and then streams the asset into place. The empty onCreate and onUpgrade
 * mean tables and rows come only from the copied asset.
 */
package com.dallevex.nimogameassist.datebase.externaldata;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.apkfuns.logutils.LogUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ExternalDataHelper extends SQLiteOpenHelper {

    /**
     * Null until onConfigure runs, so updateDatabase needs a database opened first.
     */
    private String dbPath;
    private int version;
    private boolean upgradeNeeded;
    private Context context;

    ExternalDataHelper(Context context, String sdPath, int version) {
        super(context, sdPath, null, version);
        LogUtils.c("---lzh---ExternalDataHelper:");
        this.context = context;
        this.version = version;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        Log.d("ExternalDB", "onConfigure" + db.getVersion());
        dbPath = db.getPath();
        LogUtils.c("---lzh---dbPath:" + dbPath + " getVersion:" + db.getVersion() + "  newVersion:" + version);

        // A brand-new file reports version 0 here, so it also counts as needing an upgrade.
        // Example: requested 7 and stored 6 gives true, and stored 7 gives false.
        upgradeNeeded = version > db.getVersion();
    }


    public boolean isUpgradeNeeded() {
        return upgradeNeeded;
    }

    public boolean updateDatabase() {
        File dbFile = new File(dbPath);
        String databaseName = getDatabaseName();
        Log.d("ExternalDB", "delete old external database");
        // The deletion also removes the journal files. A failed deletion is only logged, and the
        // copy still runs, because FileOutputStream truncates whatever file is there.
        if (!SQLiteDatabase.deleteDatabase(dbFile)) {
            Log.d("ExternalDB", "Unable to delete external database");
        }

        Log.d("ExternalDB", "update external database");
        LogUtils.c("-------updateDB");
        return copyAssetDatabase(databaseName);
    }

    private boolean copyAssetDatabase(String destDatabaseName) {
        File destFile = context.getDatabasePath(destDatabaseName);
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            AssetManager assets = context.getAssets();
            // The asset name is fixed and does not depend on destDatabaseName.
            inputStream = assets.open("br_region2.db");
            fileOutputStream = new FileOutputStream(destFile);
            // This wraps the stream after the output file opens. If that open throws, the raw
            // asset stream is still held and gets closed in finally.
            inputStream = new BufferedInputStream(inputStream);
            byte[] buffer = new byte[4096];
            int c;
            // read returns the number of bytes filled, or -1 at end. Only c bytes are written
            // because the last chunk is usually partial.
            while ((c = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, c);
            }
            Log.d("ExternalDB", "copy db from asset success");
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("ExternalDB", "copy db from asset failed");
            return false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Flush and close failures are only printed. The true or false result has already been
            // decided in the try block.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Left empty so opening never builds or alters tables. After onCreate or onUpgrade,
     * SQLiteOpenHelper writes the requested version into the file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
