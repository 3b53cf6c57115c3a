/*
 * Carries a room id, a type code, an int named bValue and a string for one room setting, as one
 * record. writeTo hands the fields to a JceOutputStream, and readFrom fills them from a
 * JceInputStream. Tags run from 1 to 4 in both methods, and no field uses tag 0. The string is
 * left out on write when null, while the numbers always go out.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticeRoomConfigChange extends JceStruct implements Cloneable {
    public long lRoomId = 0;
    public int iType = 0;
    /**
     * Declared as an int, so writeTo and readFrom use the int overloads for it at tag 3.
     */
    public int bValue = 0;
    public String sValue = "";

    /**
     * Passes each field's own initial value to its setter, which keeps 0 for the numbers and ""
     * for the string.
     */
    public NoticeRoomConfigChange() {
        setLRoomId(this.lRoomId);
        setIType(this.iType);
        setBValue(this.bValue);
        setSValue(this.sValue);
    }

    public NoticeRoomConfigChange(long lRoomId, int iType, int bValue, String sValue) {
        setLRoomId(lRoomId);
        setIType(iType);
        setBValue(bValue);
        setSValue(sValue);
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getBValue() {
        return this.bValue;
    }

    public void setBValue(int bValue) {
        this.bValue = bValue;
    }

    public String getSValue() {
        return this.sValue;
    }

    public void setSValue(String sValue) {
        this.sValue = sValue;
    }

    public boolean equals(Object myClass) {
        if (this == myClass) {
            return true;
        }
        if (myClass == null || getClass() != myClass.getClass()) {
            return false;
        }
        NoticeRoomConfigChange theClass = (NoticeRoomConfigChange) myClass;
        // After requiring the exact runtime class, compares all four fields pairwise via JceUtil.a
        // and stops at the first mismatch.
        if (JceUtil.a(this.lRoomId, theClass.lRoomId) && JceUtil.a(this.iType, theClass.iType) && JceUtil.a(this.bValue, theClass.bValue) && JceUtil.a(this.sValue, theClass.sValue)) {
            return true;
        }
        return false;
    }

    /**
     * Prints a stack trace and returns 0 on every call, so all instances have the same hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Tags begin at 1, not 0, and readFrom uses the same tags 1 to 4; changing either side
        // alone moves values into the wrong fields.
        _os.a(this.lRoomId, 1);
        _os.a(this.iType, 2);
        _os.a(this.bValue, 3);
        // A null sValue is skipped, so only tags 1, 2 and 3 are written.
        if (this.sValue != null) {
            _os.c(this.sValue, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.a(this.lRoomId, 1, false));
        setIType(_is.a(this.iType, 2, false));
        setBValue(_is.a(this.bValue, 3, false));
        setSValue(_is.a(4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.iType, "iType");
        _ds.a(this.bValue, "bValue");
        _ds.a(this.sValue, "sValue");
    }

    public String className() {
        return "Nimo.NoticeRoomConfigChange";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.NoticeRoomConfigChange";
    }
}
