/*
 * Maps MsgSessionBean objects to rows of the MSG_SESSION_BEAN_LIST SQLite table for the greenDAO
 * base class AbstractDao, keyed by a nullable Long row id. createTable builds the twenty-column
 * table and a unique index, and dropTable removes it. The base class calls bindValues to write an
 * entity into a statement, readEntity to build or refill an entity from a cursor row, and
 * updateKeyAfterInsert to copy a new row id back. Every part relies on one column order, 0 to 19,
 * shared by Properties, the CREATE TABLE text, the bind slots (order plus one) and the cursor
 * offsets (offset plus order).
 */
package com.dallevex.nimo.im.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallevex.nimo.im.db.bean.MsgAtConverter;
import com.dallevex.nimo.im.db.bean.MsgSessionBean;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MSG_SESSION_BEAN_LIST".
*/
public class MsgSessionBeanDao extends AbstractDao<MsgSessionBean, Long> {

    /**
     * Identical to the quoted table name in createTable, dropTable and the index statement, so a
     * rename has to change each of them.
     */
    public static final String TABLENAME = "MSG_SESSION_BEAN_LIST";
    /**
     * One converter per DAO, used by both bindValues overloads and both readEntity methods; it
     * only sees non-null values, since a null list is stored as SQL NULL and NULL is read back as
     * a null list.
     */
    private final MsgAtConverter atConverter  = new MsgAtConverter();

    /**
     * Properties of entity MsgSessionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag maps to "_id"; each ordinal equals the column's
         * position in createTable and its cursor offset in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LSessionId = new Property(1, long.class, "lSessionId", false, "L_SESSION_ID");
        public final static Property INewMsgCount = new Property(2, int.class, "iNewMsgCount", false, "I_NEW_MSG_COUNT");
        public final static Property UdbId = new Property(3, long.class, "udbId", false, "UDB_ID");
        public final static Property STitle = new Property(4, String.class, "sTitle", false, "S_TITLE");
        public final static Property SPic = new Property(5, String.class, "sPic", false, "S_PIC");
        public final static Property ISessionType = new Property(6, int.class, "iSessionType", false, "I_SESSION_TYPE");
        /**
         * Integer rather than int, matching the only nullable integer column besides the key.
         */
        public final static Property IMuteSession = new Property(7, Integer.class, "iMuteSession", false, "I_MUTE_SESSION");
        public final static Property LUidLocal = new Property(8, long.class, "lUidLocal", false, "L_UID_LOCAL");
        public final static Property IAuthenticated = new Property(9, int.class, "iAuthenticated", false, "I_AUTHENTICATED");
        public final static Property IRoyalLevel = new Property(10, int.class, "iRoyalLevel", false, "I_ROYAL_LEVEL");
        public final static Property LLastSenderUid = new Property(11, long.class, "lLastSenderUid", false, "L_LAST_SENDER_UID");
        public final static Property SLastSenderNick = new Property(12, String.class, "sLastSenderNick", false, "S_LAST_SENDER_NICK");
        /**
         * TEXT in the table, a list on the entity side, converted by atConverter in both
         * directions.
         */
        public final static Property VAtMsgIds = new Property(13, String.class, "vAtMsgIds", false, "V_AT_MSG_IDS");
        public final static Property INimoOfficial = new Property(14, int.class, "iNimoOfficial", false, "I_NIMO_OFFICIAL");
        public final static Property IAuthType = new Property(15, int.class, "iAuthType", false, "I_AUTH_TYPE");
        public final static Property IStrangerSettingNotice = new Property(16, int.class, "iStrangerSettingNotice", false, "I_STRANGER_SETTING_NOTICE");
        public final static Property IDisplayArea = new Property(17, int.class, "iDisplayArea", false, "I_DISPLAY_AREA");
        public final static Property ISpecialVipService = new Property(18, int.class, "iSpecialVipService", false, "I_SPECIAL_VIP_SERVICE");
        public final static Property ISpecialNoticeUser = new Property(19, int.class, "iSpecialNoticeUser", false, "I_SPECIAL_NOTICE_USER");
    }

    public MsgSessionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true both statements gain IF NOT EXISTS, so running this on an existing
        // schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The six columns without NOT NULL, _id included, are exactly the ones bindValues may
        // leave unbound and readEntity checks with isNull; a NULL _id lets AUTOINCREMENT pick a
        // row id larger than any used before.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_SESSION_BEAN_LIST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"L_SESSION_ID\" INTEGER NOT NULL ," + // 1: lSessionId
                "\"I_NEW_MSG_COUNT\" INTEGER NOT NULL ," + // 2: iNewMsgCount
                "\"UDB_ID\" INTEGER NOT NULL ," + // 3: udbId
                "\"S_TITLE\" TEXT," + // 4: sTitle
                "\"S_PIC\" TEXT," + // 5: sPic
                "\"I_SESSION_TYPE\" INTEGER NOT NULL ," + // 6: iSessionType
                "\"I_MUTE_SESSION\" INTEGER," + // 7: iMuteSession
                "\"L_UID_LOCAL\" INTEGER NOT NULL ," + // 8: lUidLocal
                "\"I_AUTHENTICATED\" INTEGER NOT NULL ," + // 9: iAuthenticated
                "\"I_ROYAL_LEVEL\" INTEGER NOT NULL ," + // 10: iRoyalLevel
                "\"L_LAST_SENDER_UID\" INTEGER NOT NULL ," + // 11: lLastSenderUid
                "\"S_LAST_SENDER_NICK\" TEXT," + // 12: sLastSenderNick
                "\"V_AT_MSG_IDS\" TEXT," + // 13: vAtMsgIds
                "\"I_NIMO_OFFICIAL\" INTEGER NOT NULL ," + // 14: iNimoOfficial
                "\"I_AUTH_TYPE\" INTEGER NOT NULL ," + // 15: iAuthType
                "\"I_STRANGER_SETTING_NOTICE\" INTEGER NOT NULL ," + // 16: iStrangerSettingNotice
                "\"I_DISPLAY_AREA\" INTEGER NOT NULL ," + // 17: iDisplayArea
                "\"I_SPECIAL_VIP_SERVICE\" INTEGER NOT NULL ," + // 18: iSpecialVipService
                "\"I_SPECIAL_NOTICE_USER\" INTEGER NOT NULL );"); // 19: iSpecialNoticeUser
        // No two rows may share both L_SESSION_ID and UDB_ID: with a row holding 5 and 9, a plain
        // INSERT of another 5 and 9 is refused, while INSERT OR REPLACE deletes the old row first.
        // bindValues fills these columns from getUid and getLastTime.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MSG_SESSION_BEAN_LIST_L_SESSION_ID_DESC_UDB_ID_DESC ON \"MSG_SESSION_BEAN_LIST\"" +
                " (\"L_SESSION_ID\" DESC,\"UDB_ID\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_SESSION_BEAN_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgSessionBean entity) {
        // The statement may be reused, and null fields are skipped rather than bound, so clearing
        // first makes each skipped slot NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // Slot 1 is _id; a null getSessionId leaves it NULL so SQLite assigns the id, which
        // updateKeyAfterInsert then sets on the entity.
        Long id = entity.getSessionId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Slots are the column order plus one, because statement parameters count from 1; getUid
        // fills L_SESSION_ID, getMsgCount I_NEW_MSG_COUNT and getLastTime UDB_ID, with int values
        // widened to long.
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getMsgCount());
        stmt.bindLong(4, entity.getLastTime());
 
        String sTitle = entity.getLastMsg();
        if (sTitle != null) {
            stmt.bindString(5, sTitle);
        }
 
        String sPic = entity.getSessionName();
        if (sPic != null) {
            stmt.bindString(6, sPic);
        }
        stmt.bindLong(7, entity.getType());
 
        // Boxed, so null leaves I_MUTE_SESSION NULL; otherwise the value is unboxed and bound as a
        // long.
        Integer iMuteSession = entity.getState();
        if (iMuteSession != null) {
            stmt.bindLong(8, iMuteSession);
        }
        stmt.bindLong(9, entity.getCreateTime());
        stmt.bindLong(10, entity.getSort());
        stmt.bindLong(11, entity.getMute());
        stmt.bindLong(12, entity.getLastMsgId());
 
        String sLastSenderNick = entity.getAvatar();
        if (sLastSenderNick != null) {
            stmt.bindString(13, sLastSenderNick);
        }
 
        // An empty but non-null list still goes through the converter; only null becomes SQL NULL.
        ArrayList vAtMsgIds = entity.getMembers();
        if (vAtMsgIds != null) {
            stmt.bindString(14, atConverter.convertToDatabaseValue(vAtMsgIds));
        }
        // Slots 15 to 20 fill the six trailing NOT NULL columns, I_NIMO_OFFICIAL through
        // I_SPECIAL_NOTICE_USER, in order.
        stmt.bindLong(15, entity.getUnread());
        stmt.bindLong(16, entity.getRole());
        stmt.bindLong(17, entity.getPriority());
        stmt.bindLong(18, entity.getStatus());
        stmt.bindLong(19, entity.getFlags());
        stmt.bindLong(20, entity.getLevel());
    }

    /**
     * Same binding as the DatabaseStatement overload, for an Android SQLiteStatement; the two must
     * change together or the two paths will write different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgSessionBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getSessionId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getMsgCount());
        stmt.bindLong(4, entity.getLastTime());
 
        String sTitle = entity.getLastMsg();
        if (sTitle != null) {
            stmt.bindString(5, sTitle);
        }
 
        String sPic = entity.getSessionName();
        if (sPic != null) {
            stmt.bindString(6, sPic);
        }
        stmt.bindLong(7, entity.getType());
 
        Integer iMuteSession = entity.getState();
        if (iMuteSession != null) {
            stmt.bindLong(8, iMuteSession);
        }
        stmt.bindLong(9, entity.getCreateTime());
        stmt.bindLong(10, entity.getSort());
        stmt.bindLong(11, entity.getMute());
        stmt.bindLong(12, entity.getLastMsgId());
 
        String sLastSenderNick = entity.getAvatar();
        if (sLastSenderNick != null) {
            stmt.bindString(13, sLastSenderNick);
        }
 
        ArrayList vAtMsgIds = entity.getMembers();
        if (vAtMsgIds != null) {
            stmt.bindString(14, atConverter.convertToDatabaseValue(vAtMsgIds));
        }
        stmt.bindLong(15, entity.getUnread());
        stmt.bindLong(16, entity.getRole());
        stmt.bindLong(17, entity.getPriority());
        stmt.bindLong(18, entity.getStatus());
        stmt.bindLong(19, entity.getFlags());
        stmt.bindLong(20, entity.getLevel());
    }

    /**
     * Returns the row id used as the entity's key, or null both for a null entity and for one not
     * yet inserted.
     */
    @Override
    public Long getKey(MsgSessionBean entity) {
        if(entity != null) {
            return entity.getSessionId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity carries a row id, whether set by the caller or copied in by
     * updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(MsgSessionBean entity) {
        return entity.getSessionId() != null;
    }

    /**
     * A constant true, telling the base class that entities of this type can be changed through
     * setters, as updateKeyAfterInsert and the three-argument readEntity do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Reads twenty columns starting at cursor column offset into the constructor in column order;
     * for offset 3, _id comes from column 3 and I_SPECIAL_NOTICE_USER from column 22. Nullable
     * columns are tested with isNull first so a NULL stays null instead of becoming a number.
     */
    @Override
    public MsgSessionBean readEntity(Cursor cursor, int offset) {
        MsgSessionBean entity = new MsgSessionBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // lSessionId
            cursor.getInt(offset + 2), // iNewMsgCount
            cursor.getLong(offset + 3), // udbId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sTitle
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sPic
            cursor.getInt(offset + 6), // iSessionType
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // iMuteSession
            cursor.getLong(offset + 8), // lUidLocal
            cursor.getInt(offset + 9), // iAuthenticated
            cursor.getInt(offset + 10), // iRoyalLevel
            cursor.getLong(offset + 11), // lLastSenderUid
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sLastSenderNick
            cursor.isNull(offset + 13) ? null : atConverter.convertToEntityProperty(cursor.getString(offset + 13)), // vAtMsgIds
            cursor.getInt(offset + 14), // iNimoOfficial
            cursor.getInt(offset + 15), // iAuthType
            cursor.getInt(offset + 16), // iStrangerSettingNotice
            cursor.getInt(offset + 17), // iDisplayArea
            cursor.getInt(offset + 18), // iSpecialVipService
            cursor.getInt(offset + 19) // iSpecialNoticeUser
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place, reading the same columns in the same order as the
     * constructor call above; the two must stay in step.
     */
    @Override
    public void readEntity(Cursor cursor, MsgSessionBean entity, int offset) {
        entity.setSessionId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.getLong(offset + 1));
        entity.setMsgCount(cursor.getInt(offset + 2));
        entity.setLastTime(cursor.getLong(offset + 3));
        entity.setLastMsg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSessionName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setState(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCreateTime(cursor.getLong(offset + 8));
        entity.setSort(cursor.getInt(offset + 9));
        entity.setMute(cursor.getInt(offset + 10));
        entity.setLastMsgId(cursor.getLong(offset + 11));
        entity.setAvatar(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // A NULL V_AT_MSG_IDS sets a null list without calling the converter.
        entity.setMembers(cursor.isNull(offset + 13) ? null : atConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setUnread(cursor.getInt(offset + 14));
        entity.setRole(cursor.getInt(offset + 15));
        entity.setPriority(cursor.getInt(offset + 16));
        entity.setStatus(cursor.getInt(offset + 17));
        entity.setFlags(cursor.getInt(offset + 18));
        entity.setLevel(cursor.getInt(offset + 19));
     }
    
    /**
     * Receives the row id SQLite assigned on insert, stores it through setSessionId and returns it
     * as the key, so for rowId 42 both getSessionId and getKey then give 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(MsgSessionBean entity, long rowId) {
        entity.setSessionId(rowId);
        return rowId;
    }
    
    /**
     * Reads only the _id column at offset; NULL gives null rather than a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
        
}
