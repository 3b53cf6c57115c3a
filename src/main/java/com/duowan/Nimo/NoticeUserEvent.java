/*
 * Holds an event for a user in a room: the room id, the user id, an int type and a text message.
 * writeTo and readFrom pass the four fields to JCE streams with numbers 0 to 3, in declaration
 * order. equals compares all four fields, but hashCode does not read any of them.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 事件消息
 */
public final class NoticeUserEvent extends JceStruct implements Cloneable {

    /**
     * 房间ID
     */
    public long lRoomId;

    /**
     * UID
     */
    public long lUid;

    /**
     * 事件类型
     */
    public int iType;

    /**
     * 事件信息
     */
    public String sMessage;

    /**
     * sMessage starts as an empty string, not null, so writeTo sends it for a default instance.
     */
    public NoticeUserEvent() {
        this.lRoomId = 0;
        this.lUid = 0;
        this.iType = 0;
        this.sMessage = "";
    }

    public NoticeUserEvent(long lRoomId, long lUid, int iType, String sMessage) {
        this.lRoomId = lRoomId;
        this.lUid = lUid;
        this.iType = iType;
        this.sMessage = sMessage;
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
        if (o == null || getClass() != o.getClass()) return false;
        NoticeUserEvent other = (NoticeUserEvent) o;
        return (JceUtil.a(lRoomId, other.lRoomId))
                && (JceUtil.a(lUid, other.lUid))
                && (JceUtil.a(iType, other.iType))
                && (JceUtil.a(sMessage, other.sMessage));
    }

    /**
     * Returns 0 for every instance. The exception is thrown and caught inside the method only so
     * that its stack trace is printed on each call.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy through Object.clone. Returns null if super.clone throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(lRoomId, 0);
        _os.a(lUid, 1);
        _os.a(iType, 2);
        // A null sMessage is left out, so field 3 is missing from the output. Strings are passed
        // with c, while the numeric fields use a.
        if (null != sMessage) {
            _os.c(sMessage, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.a(lRoomId, 0, false));
        setLUid(_is.a(lUid, 1, false));
        setIType(_is.a(iType, 2, false));
        // Unlike the numeric reads, the string read is given only field number 3 and the flag,
        // with no current value.
        setSMessage(_is.a(3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lRoomId, "lRoomId");
        _ds.a(lUid, "lUid");
        _ds.a(iType, "iType");
        _ds.a(sMessage, "sMessage");
    }

    public String fullClassName() {
        return "com.duowan.Nimo.NoticeUserEvent";
    }

    public String className() {
        return "Nimo.NoticeUserEvent";
    }
}
