package com.dallevex.nimogameassist.datebase;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallevex.nimogameassist.bean.contact.LotteryContactModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "tb_lottery_contact", in the form of its neighbours (greenDAO's generated DAOs).
 */
public class LotteryContactModelDao extends AbstractDao<LotteryContactModel, Long> {

    public static final String TABLENAME = "tb_lottery_contact";

    /**
     * Properties of entity LotteryContactModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UdbId = new Property(1, long.class, "udbId", false, "UDB_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Value = new Property(3, String.class, "value", false, "VALUE");
    }


    public LotteryContactModelDao(DaoConfig config) {
        super(config);
    }

    public LotteryContactModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"tb_lottery_contact\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"UDB_ID\" INTEGER NOT NULL," + // 1: udbId
                "\"TYPE\" INTEGER NOT NULL," + // 2: type
                "\"VALUE\" TEXT);"); // 3: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tb_lottery_contact\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LotteryContactModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        stmt.bindLong(2, entity.getUdbId());

        stmt.bindLong(3, entity.getType());

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LotteryContactModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        stmt.bindLong(2, entity.getUdbId());

        stmt.bindLong(3, entity.getType());

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LotteryContactModel readEntity(Cursor cursor, int offset) {
        LotteryContactModel entity = new LotteryContactModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getLong(offset + 1),
                cursor.getInt(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LotteryContactModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUdbId(cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(LotteryContactModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LotteryContactModel entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LotteryContactModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
