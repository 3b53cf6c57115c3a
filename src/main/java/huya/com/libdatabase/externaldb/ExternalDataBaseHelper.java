/*
 * Open helper that notices when the stored database version is below the one requested and can
 * then replace the database file with the region.db asset. onConfigure records the path and the
 * version check on each open, updateDB closes the helper, deletes the old file and streams the
 * asset in its place, and the other callbacks defer to the parent, whose upgrade drops and
 * recreates the tables.
 */
package huya.com.libdatabase.externaldb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.greendao.database.Database;

public class ExternalDataBaseHelper extends ExternalDaoMaster.OpenHelper {

    private boolean hasNewVersion;
    private int newVersion;
    private String dbPath;
    private Context mContext;

    ExternalDataBaseHelper(Context context, String name, int version) {
        super(context, name, version);
        this.mContext = context;
        this.newVersion = version;
    }

    private boolean copyDBFromAsset(String dbName) {
        InputStream ins;
        BufferedInputStream bis = null;
        FileOutputStream ous = null;
        File regionDb = mContext.getDatabasePath(dbName);
        try {
            ins = mContext.getAssets().open("region.db");
            ous = new FileOutputStream(regionDb);
            bis = new BufferedInputStream(ins);
            byte[] bs = new byte[4096];
            int r;
            // Copies in 4096-byte chunks until read returns -1 at end of stream.
            while ((r = bis.read(bs)) != -1) {
                ous.write(bs, 0, r);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (ous != null) {
                try {
                    ous.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    ous.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean hasNewVersion() {
        return hasNewVersion;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        dbPath = db.getPath();
        // Runs before onCreate or onUpgrade, so it compares against the version still stored in
        // the file; for example stored 8 against requested 9 sets hasNewVersion true.
        hasNewVersion = newVersion > db.getVersion();
    }

    @Override
    public void onCreate(Database db) {
        super.onCreate(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }


    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Needs a prior open so that dbPath is set; closing first releases the connection before
     * deleteDatabase removes the file and its journal companions.
     */
    public boolean updateDB() {

        File oldDb = new File(dbPath);
        String dbName = getDatabaseName();
        close();

        if (!SQLiteDatabase.deleteDatabase(oldDb)) {
            return false;
        }

        return copyDBFromAsset(dbName);
    }
}
