/*
 * Carries a room id, a user id, an integer type and a message text between a JceOutputStream and a
 * JceInputStream, using tags 0 to 3. The three numbers are always written, and the message only
 * when it is not null. readFrom restores each field through its setter in the same tag order that
 * writeTo uses. display prints the four fields by name.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticeUserEvent extends JceStruct implements Cloneable {

    public long lRoomId = 0;
    public long lUid = 0;
    public int iType = 0;
    public String sMessage = "";

    /**
     * Passing each field's initializer to its setter leaves 0, 0, 0 and an empty string.
     */
    public NoticeUserEvent() {
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setIType(this.iType);
        setSMessage(this.sMessage);
    }

    public NoticeUserEvent(long lRoomId, long lUid, int iType, String sMessage) {
        setLRoomId(lRoomId);
        setLUid(lUid);
        setIType(iType);
        setSMessage(sMessage);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public String getSMessage() {
        return sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || (getClass() != o.getClass())) return false;
        NoticeUserEvent t = (NoticeUserEvent) o;
        // Equal only when room id, uid, type and message all pass their checks.
        return (JceUtil.a(this.lRoomId, t.lRoomId) && JceUtil.a(this.lUid, t.lUid) && JceUtil.a(this.iType, t.iType) && JceUtil.a(this.sMessage, t.sMessage));
    }

    public int hashCode() {
        try {
            // Each call prints a stack trace and returns 0, so every instance hashes alike.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            // Shallow copy from super.clone(); null comes back if CloneNotSupportedException is
            // thrown.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(lRoomId, 0);
        _os.a(lUid, 1);
        _os.a(iType, 2);
        // With a null message, tag 3 is left out of the output.
        if (null != sMessage) {
            _os.c(sMessage, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.a(lRoomId, 0, false));
        setLUid(_is.a(lUid, 1, false));
        setIType(_is.a(iType, 2, false));
        // Only the tag is passed for the message, with no current value as for the numeric fields.
        setSMessage(_is.a(3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lRoomId, "lRoomId");
        _ds.a(lUid, "lUid");
        _ds.a(iType, "iType");
        _ds.a(sMessage, "sMessage");
    }

    public String className() {
        return "Nimo.NoticeUserEvent";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.NoticeUserEvent";
    }
}
