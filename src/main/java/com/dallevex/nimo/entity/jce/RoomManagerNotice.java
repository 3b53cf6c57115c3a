/*
 * Holds one notice made of an operation type, a room id, a user id and a user name, and moves it
 * through the Jce stream types. writeTo emits the four fields under the numbers 0 to 3, and
 * readFrom asks for the same numbers in the same order, so the two methods must change together.
 * equals and hashCode cover the same four fields, so equal notices hash alike, and display lists
 * the fields in that same order.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RoomManagerNotice extends JceStruct implements Cloneable {
    public int iOperType = 0;
    public long lRoomId = 0L;
    public long lUid = 0L;
    public String sUserName = "";

    /**
     * Each setter is handed the field's own initializer, so a new instance keeps 0, 0L, 0L and an
     * empty name.
     */
    public RoomManagerNotice() {
        setIOperType(this.iOperType);
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setSUserName(this.sUserName);
    }

    public RoomManagerNotice(int iOperType, long lRoomId, long lUid, String sUserName) {
        setIOperType(iOperType);
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSUserName(sUserName);
    }

    public int getIOperType() {
        return this.iOperType;
    }

    public void setIOperType(int iOperType) {
        this.iOperType = iOperType;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSUserName() {
        return this.sUserName;
    }

    public void setSUserName(String sUserName) {
        this.sUserName = sUserName;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            RoomManagerNotice notice = (RoomManagerNotice)o;
            return JceUtil.a(this.iOperType, notice.iOperType) && JceUtil.a(this.lRoomId, notice.lRoomId) && JceUtil.a(this.lUid, notice.lUid) && JceUtil.a((Object)this.sUserName, (Object)notice.sUserName);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Arrays.hashCode folds the four per-field ints in order as 31*h + x, starting from h = 1.
        // For ints 1, 2, 3 and 4 that gives 32, then 994, then 30817, then 955331, so swapping two
        // fields changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iOperType), JceUtil.a(this.lRoomId), JceUtil.a(this.lUid), JceUtil.a(this.sUserName)});
    }

    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public void writeTo(JceOutputStream stream) {
        stream.a(this.iOperType, 0);
        stream.a(this.lRoomId, 1);
        stream.a(this.lUid, 2);
        // A null name writes nothing under number 3, while the three numeric fields are always
        // written.
        if(this.sUserName != null) {
            stream.c(this.sUserName, 3);
        }

    }

    public void readFrom(JceInputStream stream) {
        // Each numeric read is handed the current field value along with its number, while the
        // name read at number 3 gets only the number.
        setIOperType(stream.a(this.iOperType, 0, false));
        setLRoomId(stream.a(this.lRoomId, 1, false));
        setLUid(stream.a(this.lUid, 2, false));
        setSUserName(stream.a(3, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iOperType, "iOperType");
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.lUid, "lUid");
        displayer.a(this.sUserName, "sUserName");
    }

    /**
     * These fixed names are returned as constants and differ from this class's own Java package.
     */
    public String className() {
        return "Nimo.RoomManagerNotice";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.RoomManagerNotice";
    }
}
