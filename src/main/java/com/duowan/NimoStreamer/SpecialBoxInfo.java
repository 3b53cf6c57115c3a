/*
 * Holds four numeric fields as a JCE struct that can be written to a JceOutputStream, read back
 * from a JceInputStream and rendered as text. writeTo, readFrom and display all visit the fields
 * in the same order. writeTo and readFrom pass the same numbers 0 to 3, so adding a field means
 * updating all three methods with a new, unused number.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SpecialBoxInfo extends JceStruct implements Cloneable {
    public int iRecordId = 0;
    public long lEndTime = 0;
    public int iStatus = 0;
    public long lRoomId = 0;

    /**
     * Each setter receives the value the field already holds from its initializer, so a new
     * instance keeps all four fields at 0.
     */
    public SpecialBoxInfo() {
        setIRecordId(this.iRecordId);
        setLEndTime(this.lEndTime);
        setIStatus(this.iStatus);
        setLRoomId(this.lRoomId);
    }

    public SpecialBoxInfo(int iRecordId2, long lEndTime2, int iStatus2, long lRoomId2) {
        setIRecordId(iRecordId2);
        setLEndTime(lEndTime2);
        setIStatus(iStatus2);
        setLRoomId(lRoomId2);
    }

    public int getIRecordId() {
        return this.iRecordId;
    }

    public void setIRecordId(int iRecordId2) {
        this.iRecordId = iRecordId2;
    }

    public long getLEndTime() {
        return this.lEndTime;
    }

    public void setLEndTime(long lEndTime2) {
        this.lEndTime = lEndTime2;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus2) {
        this.iStatus = iStatus2;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId2) {
        this.lRoomId = lRoomId2;
    }

    /**
     * Equal only to another SpecialBoxInfo whose four field pairs each pass the JceUtil check; the
     * getClass comparison rejects null and other types.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SpecialBoxInfo t = (SpecialBoxInfo) o;
        if (JceUtil.a(this.iRecordId, t.iRecordId) && JceUtil.a(this.lEndTime, t.lEndTime) && JceUtil.a(this.iStatus, t.iStatus) && JceUtil.a(this.lRoomId, t.lRoomId)) {
            return true;
        }
        return false;
    }

    /**
     * Every call raises and catches an exception, prints its stack trace and returns 0, so all
     * instances report the same hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iRecordId, 0);
        _os.a(this.lEndTime, 1);
        _os.a(this.iStatus, 2);
        _os.a(this.lRoomId, 3);
    }

    /**
     * Each result goes through the matching setter, and the current field value is passed along
     * with its number, 0 to 3 as in writeTo.
     */
    public void readFrom(JceInputStream _is) {
        setIRecordId(_is.a(this.iRecordId, 0, false));
        setLEndTime(_is.a(this.lEndTime, 1, false));
        setIStatus(_is.a(this.iStatus, 2, false));
        setLRoomId(_is.a(this.lRoomId, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iRecordId, "iRecordId");
        _ds.a(this.lEndTime, "lEndTime");
        _ds.a(this.iStatus, "iStatus");
        _ds.a(this.lRoomId, "lRoomId");
    }

    public String className() {
        return "Nimo.SpecialBoxInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.SpecialBoxInfo";
    }
}
