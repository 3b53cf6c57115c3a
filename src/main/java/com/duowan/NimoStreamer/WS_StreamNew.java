/*
 * Carries a room id and a RoomLineInfo through the Jce streams. writeTo passes lRoomId as number 0
 * and roomLine as number 1, readFrom reads them back with the same numbers through the setters,
 * and equals and display cover the same two fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.RoomLineInfo;

public final class WS_StreamNew extends JceStruct implements Cloneable {
    /**
     * Shared static, made on the first readFrom and reused by all instances after that as the
     * argument for number 1.
     */
    static RoomLineInfo cache_roomLine = null;
    public long lRoomId = 0;
    public RoomLineInfo roomLine = null;

    public WS_StreamNew() {
        setLRoomId(this.lRoomId);
        setRoomLine(this.roomLine);
    }

    public WS_StreamNew(long roomId, RoomLineInfo roomLineInfo) {
        setLRoomId(roomId);
        setRoomLine(roomLineInfo);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public RoomLineInfo getRoomLine() {
        return this.roomLine;
    }

    public void setRoomLine(RoomLineInfo roomLineInfo) {
        this.roomLine = roomLineInfo;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WS_StreamNew other = (WS_StreamNew) obj;
        // Both fields must pass JceUtil.a for two instances to count as equal.
        if (!JceUtil.a(this.lRoomId, other.lRoomId) || !JceUtil.a(this.roomLine, other.roomLine)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Returns 0 after printing a stack trace, so this value never tells two instances apart.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        try {
            // Callers get either the super.clone result or, from the catch path, null.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lRoomId, 0);
        // A null roomLine is skipped, while the room id is always passed.
        if (this.roomLine != null) {
            jceOutputStream.a(this.roomLine, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        setLRoomId(jceInputStream.a(this.lRoomId, 0, false));
        if (cache_roomLine == null) {
            cache_roomLine = new RoomLineInfo();
        }
        setRoomLine((RoomLineInfo) jceInputStream.b(cache_roomLine, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.roomLine, "roomLine");
    }

    public String className() {
        return "Nimo.WS_StreamNew";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.WS_StreamNew";
    }
}
