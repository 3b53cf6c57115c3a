/*
 * Entry point over one database for three DAOs: it registers their configs, builds sessions that
 * share the database and those configs, and creates or drops their tables together. The nested
 * OpenHelper creates the tables on first open and, when the version rises, drops and recreates
 * them, discarding existing rows.
 */
package huya.com.libdatabase.externaldb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import huya.com.libdatabase.manager.LanguageDao;
import huya.com.libdatabase.manager.RegionDao;
import huya.com.libdatabase.manager.RegionMappingDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class ExternalDaoMaster extends AbstractDaoMaster {


    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Tables are created in the order region, language, region mapping; dropAllTables uses the
        // same order.
        RegionDao.createTable(db, ifNotExists);
        LanguageDao.createTable(db, ifNotExists);
        RegionMappingDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        RegionDao.dropTable(db, ifExists);
        LanguageDao.dropTable(db, ifExists);
        RegionMappingDao.dropTable(db, ifExists);
    }

    /**
     * Package-private; wraps a raw SQLiteDatabase in the greenDAO Database adapter before
     * delegating.
     */
    ExternalDaoMaster(SQLiteDatabase db, int version) {
        this(new StandardDatabase(db), version);
    }

    private ExternalDaoMaster(Database db, int version) {
        super(db, version);
        registerDaoClass(RegionDao.class);
        registerDaoClass(LanguageDao.class);
        registerDaoClass(RegionMappingDao.class);
    }

    /**
     * Defaults to session-scoped identity caching, so repeated loads of the same key in one
     * session return the same object.
     */
    public ExternalDaoSession newSession() {
        return new ExternalDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public ExternalDaoSession newSession(IdentityScopeType type) {
        return new ExternalDaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, int version) {
            this(context, name, null, version);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // ifExists true keeps the drop from failing on missing tables; recreation then leaves
            // every table empty.
            dropAllTables(db, true);
            createAllTables(db, true);
        }
    }

}
