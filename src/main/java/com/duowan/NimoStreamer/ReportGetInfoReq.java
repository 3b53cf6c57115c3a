/*
 * Carries two longs, an info key and a room id, and moves them to and from a Jce stream. writeTo
 * and readFrom use the number 0 for lInfoKey and 1 for lRoomId, and the two methods must agree on
 * these numbers. equals compares both fields, and display prints them by name.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportGetInfoReq extends JceStruct implements Cloneable {
    public long lInfoKey = 0;
    public long lRoomId = 0;

    /**
     * Leaves both fields at their declared default of 0.
     */
    public ReportGetInfoReq() {
        setLInfoKey(lInfoKey);
        setLRoomId(lRoomId);
    }

    public ReportGetInfoReq(long lInfoKey, long lRoomId) {
        setLInfoKey(lInfoKey);
        setLRoomId(lRoomId);
    }

    public long getLInfoKey() {
        return lInfoKey;
    }

    public void setLInfoKey(long lInfoKey) {
        this.lInfoKey = lInfoKey;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        ReportGetInfoReq stu = (ReportGetInfoReq) o;
        return (true && JceUtil.a(lInfoKey, stu.lInfoKey)
                && JceUtil.a(lRoomId, stu.lRoomId));
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances share one hash value.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the object from super.clone, or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Both fields are primitives, so unlike the string-bearing structs there is no null check and
     * both are always written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(lInfoKey, 0);
        _os.a(lRoomId, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.setLInfoKey(_is.a(lInfoKey, 0, false));
        this.setLRoomId(_is.a(lRoomId, 1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lInfoKey, "lInfoKey");
        _ds.a(lRoomId, "lRoomId");
    }

    /**
     * Returns a name under Nimo, not the package NimoStreamer; fullClassName does the same.
     */
    public String className() {
        return "Nimo.ReportGetInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ReportGetInfoReq";
    }
}
