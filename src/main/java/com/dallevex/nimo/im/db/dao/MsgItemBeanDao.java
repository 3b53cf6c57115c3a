/*
 * Maps MsgItemBean objects to rows of the MSG_ITEM_BEAN table, which has 18 columns with _id as
 * the integer primary key. On writes, bindValues fills statement parameters 1 to 18 from the
 * entity's getters, and two converters turn string lists into text. On reads, a cursor row at a
 * given offset either becomes a new entity through its constructor or is copied into an existing
 * one through setters. After an insert, the row id is written back as the entity's message id. The
 * two converter instances are fields that both the write and read paths share.
 */
package com.dallevex.nimo.im.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallevex.nimo.im.db.bean.MsgAtConverter;
import com.dallevex.nimo.im.db.bean.MsgItemBean;
import com.dallevex.nimo.im.db.bean.MsgNickNameConverter;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MSG_ITEM_BEAN".
*/
public class MsgItemBeanDao extends AbstractDao<MsgItemBean, Long> {

    public static final String TABLENAME = "MSG_ITEM_BEAN";

    /**
     * Properties of entity MsgItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the property's ordinal and matches the column's position in CREATE
         * TABLE and its cursor offset in readEntity. This property is the primary key, stored as
         * "_id".
         */
        public final static Property LMsgId = new Property(0, long.class, "lMsgId", true, "_id");
        public final static Property UdbId = new Property(1, long.class, "udbId", false, "UDB_ID");
        public final static Property LSndrUid = new Property(2, long.class, "lSndrUid", false, "L_SNDR_UID");
        public final static Property LRcvrUid = new Property(3, long.class, "lRcvrUid", false, "L_RCVR_UID");
        public final static Property IDataType = new Property(4, int.class, "iDataType", false, "I_DATA_TYPE");
        public final static Property VData = new Property(5, byte[].class, "vData", false, "V_DATA");
        public final static Property LTime = new Property(6, long.class, "lTime", false, "L_TIME");
        public final static Property LSrcMsgId = new Property(7, long.class, "lSrcMsgId", false, "L_SRC_MSG_ID");
        public final static Property BRead = new Property(8, boolean.class, "bRead", false, "B_READ");
        public final static Property SSenderNick = new Property(9, String.class, "sSenderNick", false, "S_SENDER_NICK");
        public final static Property SSenderAvatar = new Property(10, String.class, "sSenderAvatar", false, "S_SENDER_AVATAR");
        public final static Property AtUids = new Property(11, String.class, "atUids", false, "AT_UIDS");
        public final static Property LClientMsgId = new Property(12, long.class, "lClientMsgId", false, "L_CLIENT_MSG_ID");
        public final static Property VAtUsers = new Property(13, String.class, "vAtUsers", false, "V_AT_USERS");
        public final static Property ISenderNimoOfficial = new Property(14, int.class, "iSenderNimoOfficial", false, "I_SENDER_NIMO_OFFICIAL");
        public final static Property INotifcationType = new Property(15, int.class, "iNotifcationType", false, "I_NOTIFCATION_TYPE");
        public final static Property INoticeMsgType = new Property(16, int.class, "iNoticeMsgType", false, "I_NOTICE_MSG_TYPE");
        public final static Property LSessionId = new Property(17, long.class, "lSessionId", false, "L_SESSION_ID");
    }

    /**
     * Per-DAO converter instances used in both directions. atConverter serves the AT_UIDS column
     * (position 11) and nickNameConverter serves V_AT_USERS (position 13); each turns a list into
     * one TEXT value and back.
     */
    private final MsgAtConverter atConverter = new MsgAtConverter();
    private final MsgNickNameConverter nickNameConverter = new MsgNickNameConverter();
    
    public MsgItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to both the table and the index, so an ifNotExists call skips
        // whichever of them already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns declared INTEGER NOT NULL receive primitive values. BLOB and TEXT columns are
        // nullable and correspond to the object-valued fields that bindValues leaves unbound when
        // they are null.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_ITEM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: lMsgId
                "\"UDB_ID\" INTEGER NOT NULL ," + // 1: udbId
                "\"L_SNDR_UID\" INTEGER NOT NULL ," + // 2: lSndrUid
                "\"L_RCVR_UID\" INTEGER NOT NULL ," + // 3: lRcvrUid
                "\"I_DATA_TYPE\" INTEGER NOT NULL ," + // 4: iDataType
                "\"V_DATA\" BLOB," + // 5: vData
                "\"L_TIME\" INTEGER NOT NULL ," + // 6: lTime
                "\"L_SRC_MSG_ID\" INTEGER NOT NULL ," + // 7: lSrcMsgId
                "\"B_READ\" INTEGER NOT NULL ," + // 8: bRead
                "\"S_SENDER_NICK\" TEXT," + // 9: sSenderNick
                "\"S_SENDER_AVATAR\" TEXT," + // 10: sSenderAvatar
                "\"AT_UIDS\" TEXT," + // 11: atUids
                "\"L_CLIENT_MSG_ID\" INTEGER NOT NULL ," + // 12: lClientMsgId
                "\"V_AT_USERS\" TEXT," + // 13: vAtUsers
                "\"I_SENDER_NIMO_OFFICIAL\" INTEGER NOT NULL ," + // 14: iSenderNimoOfficial
                "\"I_NOTIFCATION_TYPE\" INTEGER NOT NULL ," + // 15: iNotifcationType
                "\"I_NOTICE_MSG_TYPE\" INTEGER NOT NULL ," + // 16: iNoticeMsgType
                "\"L_SESSION_ID\" INTEGER NOT NULL );"); // 17: lSessionId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MSG_ITEM_BEAN__id_DESC_UDB_ID_DESC" +
                " ON \"MSG_ITEM_BEAN\"" +
                " (\"_id\" DESC,\"UDB_ID\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the statement fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgItemBean entity) {
        // Compiled statements are reused from row to row, so clearing first makes every parameter
        // skipped below bind as SQL NULL. Without it, a null field would silently keep the
        // previous entity's value.
        stmt.clearBindings();
 
        // Parameters are numbered from 1 in column order, so parameter n fills the column at
        // position n-1. For example, parameter 6 fills V_DATA at position 5.
        stmt.bindLong(1, entity.getMsgId());
        stmt.bindLong(2, entity.getFromUid());
        stmt.bindLong(3, entity.getToUid());
        stmt.bindLong(4, entity.getSendTime());
        stmt.bindLong(5, entity.getMsgType());
 
        byte[] payload = entity.getPayload();
        if (payload != null) {
            // If payload is null, parameter 6 stays cleared and V_DATA is stored as NULL, which
            // readEntity turns back into null.
            stmt.bindBlob(6, payload);
        }
        stmt.bindLong(7, entity.getSeqId());
        stmt.bindLong(8, entity.getSessionId());
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The read side treats
        // any nonzero value as true.
        stmt.bindLong(9, entity.isRead() ? 1L : 0L);
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(11, text);
        }
 
        ArrayList<String> atUids = entity.getAtUids();
        if (atUids != null) {
            // Only a non-null list is converted; a null list leaves parameter 12 as NULL, and
            // readEntity restores null without calling the converter.
            stmt.bindString(12, atConverter.convertToDatabaseValue(atUids));
        }
        stmt.bindLong(13, entity.getExpireTime());
 
        ArrayList<String> nickNames = entity.getNickNames();
        if (nickNames != null) {
            stmt.bindString(14, nickNameConverter.convertToDatabaseValue(nickNames));
        }
        stmt.bindLong(15, entity.getStatus());
        stmt.bindLong(16, entity.getVersion());
        stmt.bindLong(17, entity.getRetryCount());
        stmt.bindLong(18, entity.getLastModified());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgItemBean entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getMsgId());
        stmt.bindLong(2, entity.getFromUid());
        stmt.bindLong(3, entity.getToUid());
        stmt.bindLong(4, entity.getSendTime());
        stmt.bindLong(5, entity.getMsgType());
 
        byte[] payload = entity.getPayload();
        if (payload != null) {
            stmt.bindBlob(6, payload);
        }
        stmt.bindLong(7, entity.getSeqId());
        stmt.bindLong(8, entity.getSessionId());
        stmt.bindLong(9, entity.isRead() ? 1L : 0L);
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(11, text);
        }
 
        ArrayList<String> atUids = entity.getAtUids();
        if (atUids != null) {
            stmt.bindString(12, atConverter.convertToDatabaseValue(atUids));
        }
        stmt.bindLong(13, entity.getExpireTime());
 
        ArrayList<String> nickNames = entity.getNickNames();
        if (nickNames != null) {
            stmt.bindString(14, nickNameConverter.convertToDatabaseValue(nickNames));
        }
        stmt.bindLong(15, entity.getStatus());
        stmt.bindLong(16, entity.getVersion());
        stmt.bindLong(17, entity.getRetryCount());
        stmt.bindLong(18, entity.getLastModified());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block. offset lets the block start partway
        // through a wider row, such as a joined query.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public MsgItemBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order from offset+0 to offset+17. Nullable columns
        // are checked with isNull first, so a NULL becomes null instead of reaching a converter.
        MsgItemBean entity = new MsgItemBean( //
            cursor.getLong(offset + 0), // lMsgId
            cursor.getLong(offset + 1), // udbId
            cursor.getLong(offset + 2), // lSndrUid
            cursor.getLong(offset + 3), // lRcvrUid
            cursor.getInt(offset + 4), // iDataType
            cursor.isNull(offset + 5) ? null : cursor.getBlob(offset + 5), // vData
            cursor.getLong(offset + 6), // lTime
            cursor.getLong(offset + 7), // lSrcMsgId
            cursor.getShort(offset + 8) != 0, // bRead
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sSenderNick
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sSenderAvatar
            cursor.isNull(offset + 11) ? null : atConverter.convertToEntityProperty(cursor.getString(offset + 11)), // atUids
            cursor.getLong(offset + 12), // lClientMsgId
            cursor.isNull(offset + 13) ? null : nickNameConverter.convertToEntityProperty(cursor.getString(offset + 13)), // vAtUsers
            cursor.getInt(offset + 14), // iSenderNimoOfficial
            cursor.getInt(offset + 15), // iNotifcationType
            cursor.getInt(offset + 16), // iNoticeMsgType
            cursor.getLong(offset + 17) // lSessionId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MsgItemBean entity, int offset) {
        // Refreshes an existing instance in place, reading the same offsets as the constructor
        // path above. Keep the two methods in step when columns change.
        entity.setMsgId(cursor.getLong(offset + 0));
        entity.setFromUid(cursor.getLong(offset + 1));
        entity.setToUid(cursor.getLong(offset + 2));
        entity.setSendTime(cursor.getLong(offset + 3));
        entity.setMsgType(cursor.getInt(offset + 4));
        entity.setPayload(cursor.isNull(offset + 5) ? null : cursor.getBlob(offset + 5));
        entity.setSeqId(cursor.getLong(offset + 6));
        entity.setSessionId(cursor.getLong(offset + 7));
        // Nonzero means true, mirroring the 1/0 written by bindValues.
        entity.setRead(cursor.getShort(offset + 8) != 0);
        entity.setTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setText(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // A NULL column sets null directly and is not passed to the converter.
        entity.setAtUids(cursor.isNull(offset + 11) ? null : atConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setExpireTime(cursor.getLong(offset + 12));
        entity.setNickNames(cursor.isNull(offset + 13) ? null : nickNameConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setStatus(cursor.getInt(offset + 14));
        entity.setVersion(cursor.getInt(offset + 15));
        entity.setRetryCount(cursor.getInt(offset + 16));
        entity.setLastModified(cursor.getLong(offset + 17));
    }
     
    @Override
    protected final Long updateKeyAfterInsert(MsgItemBean entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so SQLite uses it as the rowid. The rowId returned by the
        // insert is therefore the stored _id value; an entity bound with id 500 gets back 500.
        entity.setMsgId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MsgItemBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getMsgId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MsgItemBean entity) {
        // The key is a primitive long, which can never be null, so there is no key-presence state
        // to test; every call throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that this entity's rows may be updated.
        return true;
    }
    
}
