package com.dallevex.nimogameassist.datebase;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallevex.nimogameassist.bean.splash.FlashViewInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "tb_flash_view", in the form of its neighbours (greenDAO's generated DAOs).
 */
public class FlashViewInfoDao extends AbstractDao<FlashViewInfo, Long> {

    public static final String TABLENAME = "tb_flash_view";

    /**
     * Properties of entity FlashViewInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FlashId = new Property(1, int.class, "flashId", false, "FLASH_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property AndroidPicture = new Property(4, String.class, "androidPicture", false, "ANDROID_PICTURE");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
        public final static Property CountryCode = new Property(6, String.class, "countryCode", false, "COUNTRY_CODE");
        public final static Property StartTime = new Property(7, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(8, long.class, "endTime", false, "END_TIME");
        public final static Property ShowCount = new Property(9, int.class, "showCount", false, "SHOW_COUNT");
        public final static Property IsClick = new Property(10, boolean.class, "isClick", false, "IS_CLICK");
    }


    public FlashViewInfoDao(DaoConfig config) {
        super(config);
    }

    public FlashViewInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"tb_flash_view\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FLASH_ID\" INTEGER NOT NULL," + // 1: flashId
                "\"TITLE\" TEXT," + // 2: title
                "\"CONTENT\" TEXT," + // 3: content
                "\"ANDROID_PICTURE\" TEXT," + // 4: androidPicture
                "\"URL\" TEXT," + // 5: url
                "\"COUNTRY_CODE\" TEXT," + // 6: countryCode
                "\"START_TIME\" INTEGER NOT NULL," + // 7: startTime
                "\"END_TIME\" INTEGER NOT NULL," + // 8: endTime
                "\"SHOW_COUNT\" INTEGER NOT NULL," + // 9: showCount
                "\"IS_CLICK\" INTEGER NOT NULL);"); // 10: isClick
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tb_flash_view\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FlashViewInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        stmt.bindLong(2, entity.getFlashId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String androidPicture = entity.getAndroidPicture();
        if (androidPicture != null) {
            stmt.bindString(5, androidPicture);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }

        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(7, countryCode);
        }

        stmt.bindLong(8, entity.getStartTime());

        stmt.bindLong(9, entity.getEndTime());

        stmt.bindLong(10, entity.getShowCount());

        stmt.bindLong(11, entity.isClick() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FlashViewInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        stmt.bindLong(2, entity.getFlashId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String androidPicture = entity.getAndroidPicture();
        if (androidPicture != null) {
            stmt.bindString(5, androidPicture);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }

        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(7, countryCode);
        }

        stmt.bindLong(8, entity.getStartTime());

        stmt.bindLong(9, entity.getEndTime());

        stmt.bindLong(10, entity.getShowCount());

        stmt.bindLong(11, entity.isClick() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FlashViewInfo readEntity(Cursor cursor, int offset) {
        FlashViewInfo entity = new FlashViewInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.getLong(offset + 7),
                cursor.getLong(offset + 8),
                cursor.getInt(offset + 9),
                cursor.getShort(offset + 10) != 0
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FlashViewInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFlashId(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAndroidPicture(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCountryCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStartTime(cursor.getLong(offset + 7));
        entity.setEndTime(cursor.getLong(offset + 8));
        entity.setShowCount(cursor.getInt(offset + 9));
        entity.setClick(cursor.getShort(offset + 10) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(FlashViewInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FlashViewInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FlashViewInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
