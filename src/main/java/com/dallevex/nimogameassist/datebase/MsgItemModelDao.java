/*
 * Maps MsgItemModel objects to rows of the tb_msg_item table through greenDAO's AbstractDao, keyed
 * by a caller-supplied String id. The ordinals in Properties, the column order in createTable, the
 * parameter indexes in both bindValues overloads and the cursor offsets in both readEntity methods
 * all follow one sequence of 21 fields, so adding, removing or reordering a field means editing
 * every one of them. Object fields and the boxed sessionId may be null and are written or read
 * through null checks, while primitive fields map to NOT NULL columns. greenDAO drives the calls:
 * createTable or dropTable for the schema, bindValues on insert and update, and readKey or
 * readEntity when loading rows.
 */
package com.dallevex.nimogameassist.datebase;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallevex.nimogameassist.bean.message.MsgItemModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "tb_msg_item".
*/
public class MsgItemModelDao extends AbstractDao<MsgItemModel, String> {

    /**
     * Must match the table name written literally in createTable and dropTable, which build their
     * SQL without this constant.
     */
    public static final String TABLENAME = "tb_msg_item";

    /**
     * Properties of entity MsgItemModel.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key (fourth argument true), so the
         * key is always read from cursor column offset+0.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * Stored as nullable TEXT with no REFERENCES clause in createTable, so SQLite enforces no
         * link between this value and any other table.
         */
        public final static Property ConversationId = new Property(1, String.class, "conversationId", false, "CONVERSATION_ID");
        public final static Property MsgId = new Property(2, long.class, "msgId", false, "MSG_ID");
        public final static Property UdbId = new Property(3, long.class, "udbId", false, "UDB_ID");
        /**
         * The only numeric property with a boxed type, matching the only nullable INTEGER column;
         * this is why binding and reading it need null checks that the other numeric fields skip.
         */
        public final static Property SessionId = new Property(4, Long.class, "sessionId", false, "SESSION_ID");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
        public final static Property LSndrUid = new Property(6, long.class, "lSndrUid", false, "L_SNDR_UID");
        public final static Property LRcvrUid = new Property(7, long.class, "lRcvrUid", false, "L_RCVR_UID");
        public final static Property IDataType = new Property(8, int.class, "iDataType", false, "I_DATA_TYPE");
        public final static Property Title = new Property(9, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(10, String.class, "content", false, "CONTENT");
        public final static Property PicUrl = new Property(11, String.class, "picUrl", false, "PIC_URL");
        public final static Property MoreUrl = new Property(12, String.class, "moreUrl", false, "MORE_URL");
        public final static Property ActionType = new Property(13, int.class, "actionType", false, "ACTION_TYPE");
        public final static Property Actions = new Property(14, String.class, "actions", false, "ACTIONS");
        public final static Property SHead = new Property(15, String.class, "sHead", false, "S_HEAD");
        public final static Property MAttributeJson = new Property(16, String.class, "mAttributeJson", false, "M_ATTRIBUTE_JSON");
        public final static Property LSrcMsgId = new Property(17, long.class, "lSrcMsgId", false, "L_SRC_MSG_ID");
        public final static Property IMsgType = new Property(18, int.class, "iMsgType", false, "I_MSG_TYPE");
        public final static Property UnresolvedDataType = new Property(19, int.class, "unresolvedDataType", false, "UNRESOLVED_DATA_TYPE");
        /**
         * Raw bytes stored in a BLOB column, bound with bindBlob and read with getBlob; null maps
         * to NULL.
         */
        public final static Property UnresolvedData = new Property(20, byte[].class, "unresolvedData", false, "UNRESOLVED_DATA");
    }


    public MsgItemModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning DaoSession to AbstractDao.
     */
    public MsgItemModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins CREATE TABLE IF NOT EXISTS "tb_msg_item", so
        // repeating it on an existing table is a no-op; with false, SQLite raises an error if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here defines the ordinals used everywhere else in this class; the trailing
        // comments give each column's ordinal and field.
        db.execSQL("CREATE TABLE " + constraint + "\"tb_msg_item\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"CONVERSATION_ID\" TEXT," + // 1: conversationId
                "\"MSG_ID\" INTEGER NOT NULL ," + // 2: msgId
                "\"UDB_ID\" INTEGER NOT NULL ," + // 3: udbId
                "\"SESSION_ID\" INTEGER," + // 4: sessionId
                "\"TIME\" INTEGER NOT NULL ," + // 5: time
                "\"L_SNDR_UID\" INTEGER NOT NULL ," + // 6: lSndrUid
                "\"L_RCVR_UID\" INTEGER NOT NULL ," + // 7: lRcvrUid
                "\"I_DATA_TYPE\" INTEGER NOT NULL ," + // 8: iDataType
                "\"TITLE\" TEXT," + // 9: title
                "\"CONTENT\" TEXT," + // 10: content
                "\"PIC_URL\" TEXT," + // 11: picUrl
                "\"MORE_URL\" TEXT," + // 12: moreUrl
                "\"ACTION_TYPE\" INTEGER NOT NULL ," + // 13: actionType
                "\"ACTIONS\" TEXT," + // 14: actions
                "\"S_HEAD\" TEXT," + // 15: sHead
                "\"M_ATTRIBUTE_JSON\" TEXT," + // 16: mAttributeJson
                "\"L_SRC_MSG_ID\" INTEGER NOT NULL ," + // 17: lSrcMsgId
                "\"I_MSG_TYPE\" INTEGER NOT NULL ," + // 18: iMsgType
                "\"UNRESOLVED_DATA_TYPE\" INTEGER NOT NULL ," + // 19: unresolvedDataType
                "\"UNRESOLVED_DATA\" BLOB);"); // 20: unresolvedData
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails if the table is absent; with true it is a no-op
        // in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tb_msg_item\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgItemModel entity) {
        // The statement is reused between rows; clearing it first makes every null field that is
        // skipped below end up as NULL, not as the value bound for the previous entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Index is ordinal plus one because SQLite parameters start at 1; a null id leaves
            // parameter 1 unbound.
            stmt.bindString(1, id);
        }
 
        String conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindString(2, conversationId);
        }
        stmt.bindLong(3, entity.getMsgId());
        stmt.bindLong(4, entity.getUdbId());
 
        // Unboxing a null Long in bindLong would throw a NullPointerException, so the value is
        // bound only when present and otherwise stays NULL after clearBindings.
        Long sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindLong(5, sessionId);
        }
        stmt.bindLong(6, entity.getTime());
        stmt.bindLong(7, entity.getLSndrUid());
        stmt.bindLong(8, entity.getLRcvrUid());
        // int fields such as iDataType are widened to long for bindLong and read back with getInt
        // in readEntity.
        stmt.bindLong(9, entity.getIDataType());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(11, content);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(12, picUrl);
        }
 
        String moreUrl = entity.getMoreUrl();
        if (moreUrl != null) {
            stmt.bindString(13, moreUrl);
        }
        stmt.bindLong(14, entity.getActionType());
 
        String actions = entity.getActions();
        if (actions != null) {
            stmt.bindString(15, actions);
        }
 
        String sHead = entity.getSHead();
        if (sHead != null) {
            stmt.bindString(16, sHead);
        }
 
        String mAttributeJson = entity.getMAttributeJson();
        if (mAttributeJson != null) {
            stmt.bindString(17, mAttributeJson);
        }
        stmt.bindLong(18, entity.getLSrcMsgId());
        stmt.bindLong(19, entity.getIMsgType());
        stmt.bindLong(20, entity.getUnresolvedDataType());
 
        byte[] unresolvedData = entity.getUnresolvedData();
        if (unresolvedData != null) {
            // Bound only when non-null; otherwise parameter 21 is left NULL by the earlier
            // clearBindings.
            stmt.bindBlob(21, unresolvedData);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement; the two must be
     * kept identical in order and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgItemModel entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String conversationId = entity.getConversationId();
        if (conversationId != null) {
            stmt.bindString(2, conversationId);
        }
        stmt.bindLong(3, entity.getMsgId());
        stmt.bindLong(4, entity.getUdbId());
 
        Long sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindLong(5, sessionId);
        }
        stmt.bindLong(6, entity.getTime());
        stmt.bindLong(7, entity.getLSndrUid());
        stmt.bindLong(8, entity.getLRcvrUid());
        stmt.bindLong(9, entity.getIDataType());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(11, content);
        }
 
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(12, picUrl);
        }
 
        String moreUrl = entity.getMoreUrl();
        if (moreUrl != null) {
            stmt.bindString(13, moreUrl);
        }
        stmt.bindLong(14, entity.getActionType());
 
        String actions = entity.getActions();
        if (actions != null) {
            stmt.bindString(15, actions);
        }
 
        String sHead = entity.getSHead();
        if (sHead != null) {
            stmt.bindString(16, sHead);
        }
 
        String mAttributeJson = entity.getMAttributeJson();
        if (mAttributeJson != null) {
            stmt.bindString(17, mAttributeJson);
        }
        stmt.bindLong(18, entity.getLSrcMsgId());
        stmt.bindLong(19, entity.getIMsgType());
        stmt.bindLong(20, entity.getUnresolvedDataType());
 
        byte[] unresolvedData = entity.getUnresolvedData();
        if (unresolvedData != null) {
            stmt.bindBlob(21, unresolvedData);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because MsgItemModel has setters, which lets greenDAO refresh an existing instance
        // through the three-argument readEntity.
        return true;
    }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin; reading only column offset+0 is enough
        // because id is ordinal 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public MsgItemModel readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinal order; with offset 5, for example, sessionId is
        // read from column 9 and unresolvedData from column 25. Nullable columns are checked with
        // isNull first so a NULL becomes a Java null, while NOT NULL columns are read directly
        // into primitives.
        MsgItemModel entity = new MsgItemModel(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // conversationId
            cursor.getLong(offset + 2), // msgId
            cursor.getLong(offset + 3), // udbId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // sessionId
            cursor.getLong(offset + 5), // time
            cursor.getLong(offset + 6), // lSndrUid
            cursor.getLong(offset + 7), // lRcvrUid
            cursor.getInt(offset + 8), // iDataType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // title
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // content
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // picUrl
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // moreUrl
            cursor.getInt(offset + 13), // actionType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // actions
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // sHead
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // mAttributeJson
            cursor.getLong(offset + 17), // lSrcMsgId
            cursor.getInt(offset + 18), // iMsgType
            cursor.getInt(offset + 19), // unresolvedDataType
            cursor.isNull(offset + 20) ? null : cursor.getBlob(offset + 20) // unresolvedData
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MsgItemModel entity, int offset) {
        // Overwrites all 21 fields of an existing instance in the same column order as the
        // constructor-based readEntity, so a refreshed instance matches a freshly built one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setConversationId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMsgId(cursor.getLong(offset + 2));
        entity.setUdbId(cursor.getLong(offset + 3));
        // The isNull check keeps a NULL SESSION_ID as a null Long instead of reading a number from
        // the cursor.
        entity.setSessionId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setLSndrUid(cursor.getLong(offset + 6));
        entity.setLRcvrUid(cursor.getLong(offset + 7));
        entity.setIDataType(cursor.getInt(offset + 8));
        entity.setTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setContent(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPicUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMoreUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setActionType(cursor.getInt(offset + 13));
        entity.setActions(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSHead(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMAttributeJson(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLSrcMsgId(cursor.getLong(offset + 17));
        entity.setIMsgType(cursor.getInt(offset + 18));
        entity.setUnresolvedDataType(cursor.getInt(offset + 19));
        // getBlob returns the stored bytes; a NULL column sets the field to null.
        entity.setUnresolvedData(cursor.isNull(offset + 20) ? null : cursor.getBlob(offset + 20));
     }
    
    @Override
    protected final String updateKeyAfterInsert(MsgItemModel entity, long rowId) {
        // The key is the caller-set String id, not the SQLite rowId, so rowId is ignored and the
        // id is returned unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(MsgItemModel entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(MsgItemModel entity) {
        // Dereferences entity directly, so unlike getKey it requires a non-null argument; an
        // entity whose id is null is treated as having no key.
        return entity.getId() != null;
    }

}
