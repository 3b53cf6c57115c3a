/*
 * Maps RegionModel objects to rows of the tb_region table through greenDAO. createTable and
 * dropTable manage the schema, the two bindValues overloads copy an entity's six string fields
 * into statement parameters, and the readEntity overloads copy a cursor row back into an entity.
 * All of these share one column order: a property's ordinal equals its cursor column minus offset,
 * and also its statement parameter minus one. The entity has no primary-key property, so the key
 * type is Void and every key method returns null or false.
 */
package com.dallevex.nimogameassist.datebase;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallevex.nimogameassist.bean.language.RegionModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class RegionModelDao extends AbstractDao<RegionModel, Void> {

    /**
     * The same table name is also written literally in createTable, dropTable and the index SQL,
     * so renaming the table means changing every one of them.
     */
    public static final String TABLENAME = "tb_region";

    /**
     * Properties of entity RegionModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 fix each column's position. readEntity reads ordinal n at cursor index
         * offset + n, and bindValues binds it to parameter n + 1, so Mobile_code (5) becomes
         * parameter 6.
         */
        public final static Property Region_code = new Property(0, String.class, "region_code", false, "REGION_CODE");
        public final static Property First_lan = new Property(1, String.class, "first_lan", false, "FIRST_LAN");
        public final static Property Second_lan = new Property(2, String.class, "second_lan", false, "SECOND_LAN");
        public final static Property Third_lan = new Property(3, String.class, "third_lan", false, "THIRD_LAN");
        public final static Property Bd_region_name = new Property(4, String.class, "bd_region_name", false, "BD_REGION_NAME");
        public final static Property Mobile_code = new Property(5, String.class, "mobile_code", false, "MOBILE_CODE");
    }

    public RegionModelDao(DaoConfig config) {
        super(config);
    }

    public RegionModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix guards both the table and its index. With true, a repeated call does nothing;
        // with false, the SQL fails if either one already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The unique index created after the table makes an insert fail when another row already
        // has the same non-null REGION_CODE. SQLite treats NULLs as distinct, so several rows may
        // lack a region code.
        db.execSQL("CREATE TABLE " + constraint + "\"tb_region\" (" +
                "\"REGION_CODE\" TEXT," + // 0: region_code
                "\"FIRST_LAN\" TEXT," + // 1: first_lan
                "\"SECOND_LAN\" TEXT," + // 2: second_lan
                "\"THIRD_LAN\" TEXT," + // 3: third_lan
                "\"BD_REGION_NAME\" TEXT," + // 4: bd_region_name
                "\"MOBILE_CODE\" TEXT);"); // 5: mobile_code
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_tb_region_REGION_CODE ON \"tb_region\"" +
                " (\"REGION_CODE\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tb_region\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RegionModel entity) {
        // Clearing first resets every parameter to NULL. A field left null below then stays NULL
        // instead of keeping a value bound for an earlier entity on the same statement.
        stmt.clearBindings();

        String region_code = entity.getRegion_code();
        if (region_code != null) {
            stmt.bindString(1, region_code);
        }

        String first_lan = entity.getFirst_lan();
        if (first_lan != null) {
            stmt.bindString(2, first_lan);
        }

        String second_lan = entity.getSecond_lan();
        if (second_lan != null) {
            stmt.bindString(3, second_lan);
        }

        String third_lan = entity.getThird_lan();
        if (third_lan != null) {
            stmt.bindString(4, third_lan);
        }

        String bd_region_name = entity.getBd_region_name();
        if (bd_region_name != null) {
            stmt.bindString(5, bd_region_name);
        }

        String mobile_code = entity.getMobile_code();
        if (mobile_code != null) {
            stmt.bindString(6, mobile_code);
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but against the platform
     * SQLiteStatement. Both overloads must change together when a column is added or moved.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RegionModel entity) {
        stmt.clearBindings();

        String region_code = entity.getRegion_code();
        if (region_code != null) {
            stmt.bindString(1, region_code);
        }

        String first_lan = entity.getFirst_lan();
        if (first_lan != null) {
            stmt.bindString(2, first_lan);
        }

        String second_lan = entity.getSecond_lan();
        if (second_lan != null) {
            stmt.bindString(3, second_lan);
        }

        String third_lan = entity.getThird_lan();
        if (third_lan != null) {
            stmt.bindString(4, third_lan);
        }

        String bd_region_name = entity.getBd_region_name();
        if (bd_region_name != null) {
            stmt.bindString(5, bd_region_name);
        }

        String mobile_code = entity.getMobile_code();
        if (mobile_code != null) {
            stmt.bindString(6, mobile_code);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so every row reads as a null key.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public RegionModel readEntity(Cursor cursor, int offset) {
        // Each TEXT column is checked with isNull so that SQL NULL maps explicitly to null. With
        // offset 2, for example, region_code comes from cursor column 2 and mobile_code from
        // column 7.
        RegionModel entity = new RegionModel( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // region_code
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // first_lan
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // second_lan
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // third_lan
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bd_region_name
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // mobile_code
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, RegionModel entity, int offset) {
        // Overwrites all six fields of an existing entity from the row, setting a field to null
        // when its column is NULL.
        entity.setRegion_code(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFirst_lan(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSecond_lan(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThird_lan(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBd_region_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMobile_code(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Void updateKeyAfterInsert(RegionModel entity, long rowId) {
        // The new row id is dropped because the entity has no field to hold it.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(RegionModel entity) {
        return null;
    }

    @Override
    public boolean hasKey(RegionModel entity) {
        // Returns false for every entity, so no RegionModel is reported as having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
