package com.dallevex.nimogameassist.datebase;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallevex.nimogameassist.bean.language.LcidModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "tb_lcid", in the form of its neighbours (greenDAO's generated DAOs).
 */
public class LcidModelDao extends AbstractDao<LcidModel, Void> {

    public static final String TABLENAME = "tb_lcid";

    /**
     * Properties of entity LcidModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Language_code = new Property(0, String.class, "language_code", false, "LANGUAGE_CODE");
        public final static Property Lcid = new Property(1, long.class, "lcid", false, "LCID");
        public final static Property Language_name = new Property(2, String.class, "language_name", false, "LANGUAGE_NAME");
        public final static Property Country_code = new Property(3, String.class, "country_code", false, "COUNTRY_CODE");
    }


    public LcidModelDao(DaoConfig config) {
        super(config);
    }

    public LcidModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"tb_lcid\" (" + //
                "\"LANGUAGE_CODE\" TEXT," + // 0: language_code
                "\"LCID\" INTEGER NOT NULL," + // 1: lcid
                "\"LANGUAGE_NAME\" TEXT," + // 2: language_name
                "\"COUNTRY_CODE\" TEXT);"); // 3: country_code
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_tb_lcid_LANGUAGE_CODE ON \"tb_lcid\"" +
                " (\"LANGUAGE_CODE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tb_lcid\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LcidModel entity) {
        stmt.clearBindings();

        String language_code = entity.getLanguage_code();
        if (language_code != null) {
            stmt.bindString(1, language_code);
        }

        stmt.bindLong(2, entity.getLcid());

        String language_name = entity.getLanguage_name();
        if (language_name != null) {
            stmt.bindString(3, language_name);
        }

        String country_code = entity.getCountry_code();
        if (country_code != null) {
            stmt.bindString(4, country_code);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LcidModel entity) {
        stmt.clearBindings();

        String language_code = entity.getLanguage_code();
        if (language_code != null) {
            stmt.bindString(1, language_code);
        }

        stmt.bindLong(2, entity.getLcid());

        String language_name = entity.getLanguage_name();
        if (language_name != null) {
            stmt.bindString(3, language_name);
        }

        String country_code = entity.getCountry_code();
        if (country_code != null) {
            stmt.bindString(4, country_code);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public LcidModel readEntity(Cursor cursor, int offset) {
        LcidModel entity = new LcidModel( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
                cursor.getLong(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LcidModel entity, int offset) {
        entity.setLanguage_code(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLcid(cursor.getLong(offset + 1));
        entity.setLanguage_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCountry_code(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Void updateKeyAfterInsert(LcidModel entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(LcidModel entity) {
        return null;
    }

    @Override
    public boolean hasKey(LcidModel entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
