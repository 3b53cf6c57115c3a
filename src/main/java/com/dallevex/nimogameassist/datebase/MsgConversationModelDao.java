/*
 * Maps MsgConversationModel objects to rows of the tb_msg_conversation table through greenDAO's
 * AbstractDao, keyed by a String id. Each Properties entry has an ordinal equal to its column
 * position in createTable. bindValues writes the field with ordinal n to statement parameter n+1,
 * and readEntity reads it from cursor column offset+n, so all three must keep the same order.
 * greenDAO calls createTable or dropTable when setting up the schema, bindValues on insert and
 * update, and readKey or readEntity when loading rows.
 */
package com.dallevex.nimogameassist.datebase;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallevex.nimogameassist.bean.message.MsgConversationModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "tb_msg_conversation".
*/
public class MsgConversationModelDao extends AbstractDao<MsgConversationModel, String> {

    /**
     * Must match the table name written literally in createTable and dropTable, which do not use
     * this constant.
     */
    public static final String TABLENAME = "tb_msg_conversation";

    /**
     * Properties of entity MsgConversationModel.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key (fourth argument true); readKey
         * and both readEntity methods rely on it sitting at column offset+0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property SessionId = new Property(1, long.class, "sessionId", false, "SESSION_ID");
        public final static Property UdbId = new Property(2, long.class, "udbId", false, "UDB_ID");
        public final static Property INewMsgCount = new Property(3, int.class, "iNewMsgCount", false, "I_NEW_MSG_COUNT");
        public final static Property STitle = new Property(4, String.class, "sTitle", false, "S_TITLE");
        public final static Property SPic = new Property(5, String.class, "sPic", false, "S_PIC");
        public final static Property ISessionType = new Property(6, int.class, "iSessionType", false, "I_SESSION_TYPE");
        public final static Property DeleteMsgItemId = new Property(7, long.class, "deleteMsgItemId", false, "DELETE_MSG_ITEM_ID");
        public final static Property IRelationType = new Property(8, int.class, "iRelationType", false, "I_RELATION_TYPE");
        public final static Property SourceType = new Property(9, int.class, "sourceType", false, "SOURCE_TYPE");
        public final static Property LastNewMsgTime = new Property(10, long.class, "lastNewMsgTime", false, "LAST_NEW_MSG_TIME");
        public final static Property IRoyalLevel = new Property(11, int.class, "iRoyalLevel", false, "I_ROYAL_LEVEL");
    }


    public MsgConversationModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning DaoSession to AbstractDao.
     */
    public MsgConversationModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS
        // "tb_msg_conversation", so running it against an existing table does nothing instead of
        // raising an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only S_TITLE and S_PIC allow NULL; every other column is NOT NULL and backed by a
        // primitive field, which is why readEntity reads those columns without isNull checks.
        db.execSQL("CREATE TABLE " + constraint + "\"tb_msg_conversation\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"SESSION_ID\" INTEGER NOT NULL ," + // 1: sessionId
                "\"UDB_ID\" INTEGER NOT NULL ," + // 2: udbId
                "\"I_NEW_MSG_COUNT\" INTEGER NOT NULL ," + // 3: iNewMsgCount
                "\"S_TITLE\" TEXT," + // 4: sTitle
                "\"S_PIC\" TEXT," + // 5: sPic
                "\"I_SESSION_TYPE\" INTEGER NOT NULL ," + // 6: iSessionType
                "\"DELETE_MSG_ITEM_ID\" INTEGER NOT NULL ," + // 7: deleteMsgItemId
                "\"I_RELATION_TYPE\" INTEGER NOT NULL ," + // 8: iRelationType
                "\"SOURCE_TYPE\" INTEGER NOT NULL ," + // 9: sourceType
                "\"LAST_NEW_MSG_TIME\" INTEGER NOT NULL ," + // 10: lastNewMsgTime
                "\"I_ROYAL_LEVEL\" INTEGER NOT NULL );"); // 11: iRoyalLevel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tb_msg_conversation\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgConversationModel entity) {
        // The compiled statement is reused across rows, so earlier parameters are cleared first; a
        // null String then stays unbound, which SQLite stores as NULL, rather than keeping the
        // previous row's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Parameters are 1-based, so ordinal n binds to index n+1: id is ordinal 0 and goes to
            // index 1, iRoyalLevel is ordinal 11 and goes to index 12.
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getSessionId());
        stmt.bindLong(3, entity.getUdbId());
        stmt.bindLong(4, entity.getINewMsgCount());
 
        String sTitle = entity.getSTitle();
        if (sTitle != null) {
            stmt.bindString(5, sTitle);
        }
 
        String sPic = entity.getSPic();
        if (sPic != null) {
            stmt.bindString(6, sPic);
        }
        stmt.bindLong(7, entity.getISessionType());
        stmt.bindLong(8, entity.getDeleteMsgItemId());
        stmt.bindLong(9, entity.getIRelationType());
        stmt.bindLong(10, entity.getSourceType());
        stmt.bindLong(11, entity.getLastNewMsgTime());
        stmt.bindLong(12, entity.getIRoyalLevel());
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for a raw Android SQLiteStatement; the
     * two must be edited together or rows would be written differently depending on the path
     * taken.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgConversationModel entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getSessionId());
        stmt.bindLong(3, entity.getUdbId());
        stmt.bindLong(4, entity.getINewMsgCount());
 
        String sTitle = entity.getSTitle();
        if (sTitle != null) {
            stmt.bindString(5, sTitle);
        }
 
        String sPic = entity.getSPic();
        if (sPic != null) {
            stmt.bindString(6, sPic);
        }
        stmt.bindLong(7, entity.getISessionType());
        stmt.bindLong(8, entity.getDeleteMsgItemId());
        stmt.bindLong(9, entity.getIRelationType());
        stmt.bindLong(10, entity.getSourceType());
        stmt.bindLong(11, entity.getLastNewMsgTime());
        stmt.bindLong(12, entity.getIRoyalLevel());
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because the entity has setters, which lets greenDAO refresh an already loaded
        // instance through the three-argument readEntity.
        return true;
    }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor: 0 for a plain query, larger
        // when the row also carries other columns before them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public MsgConversationModel readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the ordinals; with
        // offset 2, for example, sessionId comes from cursor column 3 and iRoyalLevel from column
        // 13.
        MsgConversationModel entity = new MsgConversationModel(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getLong(offset + 1), // sessionId
            cursor.getLong(offset + 2), // udbId
            cursor.getInt(offset + 3), // iNewMsgCount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sTitle
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sPic
            cursor.getInt(offset + 6), // iSessionType
            cursor.getLong(offset + 7), // deleteMsgItemId
            cursor.getInt(offset + 8), // iRelationType
            cursor.getInt(offset + 9), // sourceType
            cursor.getLong(offset + 10), // lastNewMsgTime
            cursor.getInt(offset + 11) // iRoyalLevel
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MsgConversationModel entity, int offset) {
        // Overwrites every field of an existing instance, using the same column order as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSessionId(cursor.getLong(offset + 1));
        entity.setUdbId(cursor.getLong(offset + 2));
        entity.setINewMsgCount(cursor.getInt(offset + 3));
        entity.setSTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSPic(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setISessionType(cursor.getInt(offset + 6));
        entity.setDeleteMsgItemId(cursor.getLong(offset + 7));
        entity.setIRelationType(cursor.getInt(offset + 8));
        entity.setSourceType(cursor.getInt(offset + 9));
        entity.setLastNewMsgTime(cursor.getLong(offset + 10));
        entity.setIRoyalLevel(cursor.getInt(offset + 11));
     }
    
    @Override
    protected final String updateKeyAfterInsert(MsgConversationModel entity, long rowId) {
        // The key is the caller-set String id, so the SQLite rowId is ignored and the entity's id
        // is returned unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(MsgConversationModel entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(MsgConversationModel entity) {
        // Unlike getKey, this dereferences entity directly, so the argument must not be null; a
        // null id counts as having no key.
        return entity.getId() != null;
    }

}
