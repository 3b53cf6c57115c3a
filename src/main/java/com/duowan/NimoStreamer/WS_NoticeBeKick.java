/*
 * Carries a user id, a room id and a guid string, and moves them to and from Jce streams under
 * numbers 0 to 2. The two longs are always written, but the guid is written only when it is
 * non-null. readFrom reads all three back through the setters in the same order, and equals and
 * display use the same three fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class WS_NoticeBeKick extends JceStruct implements Cloneable {
    public long lRoomId;
    public long lUid;
    public String sGuid;

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSGuid() {
        return this.sGuid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    /**
     * The ids start at zero and the guid at an empty string, not null, so a default object writes
     * all three fields.
     */
    public WS_NoticeBeKick() {
        this.lUid = 0;
        this.lRoomId = 0;
        this.sGuid = "";
        setLUid(this.lUid);
        setLRoomId(this.lRoomId);
        setSGuid(this.sGuid);
    }

    /**
     * A null guid argument is stored as null, and writeTo then skips it.
     */
    public WS_NoticeBeKick(long uid, long roomId, String guid) {
        this.lUid = 0;
        this.lRoomId = 0;
        this.sGuid = "";
        setLUid(uid);
        setLRoomId(roomId);
        setSGuid(guid);
    }

    /**
     * Compares uid first, then room id, then guid. The first difference returns false, and null or
     * another class is never equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WS_NoticeBeKick kick = (WS_NoticeBeKick) o;
        if (JceUtil.a(this.lUid, kick.lUid)) {
            if (JceUtil.a(this.lRoomId, kick.lRoomId)) {
                if (JceUtil.a((Object) this.sGuid, (Object) kick.sGuid)) {
                    return true;
                }
            }
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    /**
     * Numbers 0 and 1 carry the two ids and number 2 the guid; readFrom must use the same numbers
     * for the same fields.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lUid, 0);
        jceOutputStream.a(this.lRoomId, 1);
        String guid = this.sGuid;
        if (guid != null) {
            jceOutputStream.c(guid, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.a(this.lUid, 0, false));
        setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
        // The guid read passes only its number and the flag, while the two id reads also pass the
        // field's current value.
        setSGuid(jceInputStream.a(2, false));
    }

    /**
     * Prints the three fields, labelled with their names, in the same order as writeTo.
     */
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.sGuid, "sGuid");
    }

    public String className() {
        return "Nimo.WS_NoticeBeKick";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.WS_NoticeBeKick";
    }
}
