/*
 * Persists TextStreamModel objects in tb_text_stream with greenDAO, keyed by a Long id stored in
 * the auto-incrementing _id column. createTable lays out 26 columns, the bindValues overloads
 * write an entity into statement parameters 1 to 26, and the readEntity overloads build or refresh
 * an entity from a cursor row starting at a given offset. Property ordinals, table column order,
 * cursor offsets and parameter numbers (ordinal + 1) all line up, so adding a field means changing
 * Properties, createTable, both bindValues and both readEntity together. After an insert,
 * updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.dallevex.nimogameassist.datebase;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallevex.nimogameassist.bean.textstream.TextStreamModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "tb_text_stream".
 */
public class TextStreamModelDao extends AbstractDao<TextStreamModel, Long> {

    /**
     * The same name is also spelled out in createTable and dropTable.
     */
    public static final String TABLENAME = "tb_text_stream";

    /**
     * Properties of entity TextStreamModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as primary key (true) and maps to _id. Its Long type lets an entity
         * that has not yet been saved carry null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TextContent = new Property(1, String.class, "textContent", false, "TEXT_CONTENT");
        /**
         * Primitive-typed properties match NOT NULL columns and are bound and read without null
         * checks. Float properties use REAL columns; int and long properties use INTEGER columns.
         */
        public final static Property TextSize = new Property(2, float.class, "textSize", false, "TEXT_SIZE");
        public final static Property TextColor = new Property(3, int.class, "textColor", false, "TEXT_COLOR");
        public final static Property RawX = new Property(4, int.class, "rawX", false, "RAW_X");
        public final static Property RawY = new Property(5, int.class, "rawY", false, "RAW_Y");
        public final static Property Width = new Property(6, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(7, int.class, "height", false, "HEIGHT");
        public final static Property ViewHeight = new Property(8, int.class, "viewHeight", false, "VIEW_HEIGHT");
        public final static Property ViewWidth = new Property(9, int.class, "viewWidth", false, "VIEW_WIDTH");
        public final static Property TextX = new Property(10, int.class, "textX", false, "TEXT_X");
        public final static Property TextY = new Property(11, int.class, "textY", false, "TEXT_Y");
        /**
         * The only byte[] property, stored in a nullable BLOB column and read with getBlob.
         */
        public final static Property BgBitMap = new Property(12, byte[].class, "bgBitMap", false, "BG_BIT_MAP");
        public final static Property PicPath = new Property(13, String.class, "picPath", false, "PIC_PATH");
        public final static Property UdbId = new Property(14, long.class, "udbId", false, "UDB_ID");
        public final static Property SceneType = new Property(15, int.class, "sceneType", false, "SCENE_TYPE");
        public final static Property PicResId = new Property(16, int.class, "picResId", false, "PIC_RES_ID");
        public final static Property PicResKey = new Property(17, String.class, "picResKey", false, "PIC_RES_KEY");
        public final static Property StickerType = new Property(18, int.class, "stickerType", false, "STICKER_TYPE");
        public final static Property ScaleSize = new Property(19, float.class, "scaleSize", false, "SCALE_SIZE");
        public final static Property MinWidth = new Property(20, int.class, "minWidth", false, "MIN_WIDTH");
        public final static Property MaxWidth = new Property(21, int.class, "maxWidth", false, "MAX_WIDTH");
        public final static Property MinHeight = new Property(22, int.class, "minHeight", false, "MIN_HEIGHT");
        public final static Property MaxHeight = new Property(23, int.class, "maxHeight", false, "MAX_HEIGHT");
        public final static Property SticketMd5 = new Property(24, String.class, "sticketMd5", false, "STICKET_MD5");
        /**
         * The last ordinal, 25, is read at cursor index offset + 25 and bound to parameter 26.
         */
        public final static Property GameCtegory = new Property(25, long.class, "gameCtegory", false, "GAME_CTEGORY");
    }


    public TextStreamModelDao(DaoConfig config) {
        super(config);
    }

    public TextStreamModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix guards the CREATE. With false, creating a table that already exists makes the
        // SQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, an insert with NULL in that column
        // makes SQLite choose a new id that is never reused from deleted rows.
        // updateKeyAfterInsert then copies that id into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"tb_text_stream\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TEXT_CONTENT\" TEXT," + // 1: textContent
                "\"TEXT_SIZE\" REAL NOT NULL ," + // 2: textSize
                "\"TEXT_COLOR\" INTEGER NOT NULL ," + // 3: textColor
                "\"RAW_X\" INTEGER NOT NULL ," + // 4: rawX
                "\"RAW_Y\" INTEGER NOT NULL ," + // 5: rawY
                "\"WIDTH\" INTEGER NOT NULL ," + // 6: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 7: height
                "\"VIEW_HEIGHT\" INTEGER NOT NULL ," + // 8: viewHeight
                "\"VIEW_WIDTH\" INTEGER NOT NULL ," + // 9: viewWidth
                "\"TEXT_X\" INTEGER NOT NULL ," + // 10: textX
                "\"TEXT_Y\" INTEGER NOT NULL ," + // 11: textY
                "\"BG_BIT_MAP\" BLOB," + // 12: bgBitMap
                "\"PIC_PATH\" TEXT," + // 13: picPath
                "\"UDB_ID\" INTEGER NOT NULL ," + // 14: udbId
                "\"SCENE_TYPE\" INTEGER NOT NULL ," + // 15: sceneType
                "\"PIC_RES_ID\" INTEGER NOT NULL ," + // 16: picResId
                "\"PIC_RES_KEY\" TEXT," + // 17: picResKey
                "\"STICKER_TYPE\" INTEGER NOT NULL ," + // 18: stickerType
                "\"SCALE_SIZE\" REAL NOT NULL ," + // 19: scaleSize
                "\"MIN_WIDTH\" INTEGER NOT NULL ," + // 20: minWidth
                "\"MAX_WIDTH\" INTEGER NOT NULL ," + // 21: maxWidth
                "\"MIN_HEIGHT\" INTEGER NOT NULL ," + // 22: minHeight
                "\"MAX_HEIGHT\" INTEGER NOT NULL ," + // 23: maxHeight
                "\"STICKET_MD5\" TEXT," + // 24: sticketMd5
                "\"GAME_CTEGORY\" INTEGER NOT NULL );"); // 25: gameCtegory
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes the SQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tb_text_stream\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TextStreamModel entity) {
        // Resetting all 26 parameters to NULL keeps a null field from inheriting the value bound
        // for an earlier entity on a reused statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so an insert gets a generated _id. A non-null id
        // is written as given, and inserting an id that already exists breaks the primary key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String textContent = entity.getTextContent();
        if (textContent != null) {
            stmt.bindString(2, textContent);
        }
        // Floats widen to double and ints to long for binding, which keeps their values exactly.
        // For example, a textColor of -16777216 is stored as that same negative integer.
        stmt.bindDouble(3, entity.getTextSize());
        stmt.bindLong(4, entity.getTextColor());
        stmt.bindLong(5, entity.getRawX());
        stmt.bindLong(6, entity.getRawY());
        stmt.bindLong(7, entity.getWidth());
        stmt.bindLong(8, entity.getHeight());
        stmt.bindLong(9, entity.getViewHeight());
        stmt.bindLong(10, entity.getViewWidth());
        stmt.bindLong(11, entity.getTextX());
        stmt.bindLong(12, entity.getTextY());
 
        // A null array leaves the BLOB column NULL, while an empty array is bound as a zero-length
        // blob.
        byte[] bgBitMap = entity.getBgBitMap();
        if (bgBitMap != null) {
            stmt.bindBlob(13, bgBitMap);
        }
 
        String picPath = entity.getPicPath();
        if (picPath != null) {
            stmt.bindString(14, picPath);
        }
        stmt.bindLong(15, entity.getUdbId());
        stmt.bindLong(16, entity.getSceneType());
        stmt.bindLong(17, entity.getPicResId());
 
        String picResKey = entity.getPicResKey();
        if (picResKey != null) {
            stmt.bindString(18, picResKey);
        }
        stmt.bindLong(19, entity.getStickerType());
        stmt.bindDouble(20, entity.getScaleSize());
        stmt.bindLong(21, entity.getMinWidth());
        stmt.bindLong(22, entity.getMaxWidth());
        stmt.bindLong(23, entity.getMinHeight());
        stmt.bindLong(24, entity.getMaxHeight());
 
        String sticketMd5 = entity.getSticketMd5();
        if (sticketMd5 != null) {
            stmt.bindString(25, sticketMd5);
        }
        // gameCtegory is already a long, so it binds directly to the last parameter, 26.
        stmt.bindLong(26, entity.getGameCtegory());
    }

    /**
     * Mirrors the DatabaseStatement overload parameter by parameter, for the platform
     * SQLiteStatement. The two overloads must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TextStreamModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String textContent = entity.getTextContent();
        if (textContent != null) {
            stmt.bindString(2, textContent);
        }
        stmt.bindDouble(3, entity.getTextSize());
        stmt.bindLong(4, entity.getTextColor());
        stmt.bindLong(5, entity.getRawX());
        stmt.bindLong(6, entity.getRawY());
        stmt.bindLong(7, entity.getWidth());
        stmt.bindLong(8, entity.getHeight());
        stmt.bindLong(9, entity.getViewHeight());
        stmt.bindLong(10, entity.getViewWidth());
        stmt.bindLong(11, entity.getTextX());
        stmt.bindLong(12, entity.getTextY());
 
        byte[] bgBitMap = entity.getBgBitMap();
        if (bgBitMap != null) {
            stmt.bindBlob(13, bgBitMap);
        }
 
        String picPath = entity.getPicPath();
        if (picPath != null) {
            stmt.bindString(14, picPath);
        }
        stmt.bindLong(15, entity.getUdbId());
        stmt.bindLong(16, entity.getSceneType());
        stmt.bindLong(17, entity.getPicResId());
 
        String picResKey = entity.getPicResKey();
        if (picResKey != null) {
            stmt.bindString(18, picResKey);
        }
        stmt.bindLong(19, entity.getStickerType());
        stmt.bindDouble(20, entity.getScaleSize());
        stmt.bindLong(21, entity.getMinWidth());
        stmt.bindLong(22, entity.getMaxWidth());
        stmt.bindLong(23, entity.getMinHeight());
        stmt.bindLong(24, entity.getMaxHeight());
 
        String sticketMd5 = entity.getSticketMd5();
        if (sticketMd5 != null) {
            stmt.bindString(25, sticketMd5);
        }
        stmt.bindLong(26, entity.getGameCtegory());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of the row slice. A NULL _id comes back as null
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TextStreamModel readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinal order. NOT NULL columns are read directly, while
        // the six nullable ones (id, textContent, bgBitMap, picPath, picResKey, sticketMd5) are
        // checked with isNull first. With offset 3, for example, textSize is read from cursor
        // column 5.
        TextStreamModel entity = new TextStreamModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // textContent
            cursor.getFloat(offset + 2), // textSize
            cursor.getInt(offset + 3), // textColor
            cursor.getInt(offset + 4), // rawX
            cursor.getInt(offset + 5), // rawY
            cursor.getInt(offset + 6), // width
            cursor.getInt(offset + 7), // height
            cursor.getInt(offset + 8), // viewHeight
            cursor.getInt(offset + 9), // viewWidth
            cursor.getInt(offset + 10), // textX
            cursor.getInt(offset + 11), // textY
            cursor.isNull(offset + 12) ? null : cursor.getBlob(offset + 12), // bgBitMap
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // picPath
            cursor.getLong(offset + 14), // udbId
            cursor.getInt(offset + 15), // sceneType
            cursor.getInt(offset + 16), // picResId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // picResKey
            cursor.getInt(offset + 18), // stickerType
            cursor.getFloat(offset + 19), // scaleSize
            cursor.getInt(offset + 20), // minWidth
            cursor.getInt(offset + 21), // maxWidth
            cursor.getInt(offset + 22), // minHeight
            cursor.getInt(offset + 23), // maxHeight
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // sticketMd5
            cursor.getLong(offset + 25) // gameCtegory
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TextStreamModel entity, int offset) {
        // Refreshes every field of an existing entity in place, including its id, using the same
        // column mapping as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTextContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTextSize(cursor.getFloat(offset + 2));
        entity.setTextColor(cursor.getInt(offset + 3));
        entity.setRawX(cursor.getInt(offset + 4));
        entity.setRawY(cursor.getInt(offset + 5));
        entity.setWidth(cursor.getInt(offset + 6));
        entity.setHeight(cursor.getInt(offset + 7));
        entity.setViewHeight(cursor.getInt(offset + 8));
        entity.setViewWidth(cursor.getInt(offset + 9));
        entity.setTextX(cursor.getInt(offset + 10));
        entity.setTextY(cursor.getInt(offset + 11));
        entity.setBgBitMap(cursor.isNull(offset + 12) ? null : cursor.getBlob(offset + 12));
        entity.setPicPath(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUdbId(cursor.getLong(offset + 14));
        entity.setSceneType(cursor.getInt(offset + 15));
        entity.setPicResId(cursor.getInt(offset + 16));
        entity.setPicResKey(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setStickerType(cursor.getInt(offset + 18));
        entity.setScaleSize(cursor.getFloat(offset + 19));
        entity.setMinWidth(cursor.getInt(offset + 20));
        entity.setMaxWidth(cursor.getInt(offset + 21));
        entity.setMinHeight(cursor.getInt(offset + 22));
        entity.setMaxHeight(cursor.getInt(offset + 23));
        entity.setSticketMd5(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setGameCtegory(cursor.getLong(offset + 25));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TextStreamModel entity, long rowId) {
        // Copies the row id that SQLite assigned into the entity, so the entity now carries the
        // key of its stored row. For example, an insert that returns row id 42 leaves getId()
        // returning 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TextStreamModel entity) {
        // Returns a null key for a null entity instead of dereferencing it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TextStreamModel entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert. Unlike getKey,
        // this method needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
