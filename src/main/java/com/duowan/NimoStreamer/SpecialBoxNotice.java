/*
 * Carries three int fields, one long and two strings as a JCE struct that writeTo serializes,
 * readFrom fills back in and display renders. The wire numbers run from 0 for iStatus to 5 for
 * iType, which differs from the field declaration order. The constructors' setter calls, equals,
 * writeTo, readFrom and display all follow that wire order. The two string fields are written only
 * when non-null, while the numeric fields are always written.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SpecialBoxNotice extends JceStruct implements Cloneable {
    public int iBoxId = 0;
    public String sIcon = "";
    public String sName = "";
    public int iStatus = 0;
    public long lRoomId = 0;
    public int iType = 0;

    /**
     * Setters run in wire order, not declaration order, each with the field's initial value, so a
     * new notice has zeros and empty strings.
     */
    public SpecialBoxNotice() {
        setIStatus(this.iStatus);
        setIBoxId(this.iBoxId);
        setSIcon(this.sIcon);
        setSName(this.sName);
        setLRoomId(this.lRoomId);
        setIType(this.iType);
    }

    /**
     * Parameters follow the wire order, so the first int is iStatus and the second is iBoxId,
     * unlike the field declarations.
     */
    public SpecialBoxNotice(int iStatus2, int iBoxId2, String sIcon2, String sName2, long lRoomId2, int iType2) {
        setIStatus(iStatus2);
        setIBoxId(iBoxId2);
        setSIcon(sIcon2);
        setSName(sName2);
        setLRoomId(lRoomId2);
        setIType(iType2);
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus2) {
        this.iStatus = iStatus2;
    }

    public int getIBoxId() {
        return this.iBoxId;
    }

    public void setIBoxId(int iBoxId2) {
        this.iBoxId = iBoxId2;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public void setSIcon(String sIcon2) {
        this.sIcon = sIcon2;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName2) {
        this.sName = sName2;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId2) {
        this.lRoomId = lRoomId2;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType2) {
        this.iType = iType2;
    }

    /**
     * All six field pairs must pass the JceUtil check, and the strings are passed cast to Object.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SpecialBoxNotice t = (SpecialBoxNotice) o;
        if (JceUtil.a(this.iStatus, t.iStatus) && JceUtil.a(this.iBoxId, t.iBoxId) && JceUtil.a((Object) this.sIcon, (Object) t.sIcon) && JceUtil.a((Object) this.sName, (Object) t.sName) && JceUtil.a(this.lRoomId, t.lRoomId) && JceUtil.a(this.iType, t.iType)) {
            return true;
        }
        return false;
    }

    /**
     * Prints a stack trace and returns 0 on every call.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns the result of super.clone, or null if that raises CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iStatus, 0);
        _os.a(this.iBoxId, 1);
        // A null sIcon or sName leaves its number, 2 or 3, out of the output entirely.
        if (this.sIcon != null) {
            _os.c(this.sIcon, 2);
        }
        if (this.sName != null) {
            _os.c(this.sName, 3);
        }
        _os.a(this.lRoomId, 4);
        _os.a(this.iType, 5);
    }

    /**
     * The strings are read by number only, without the current value that the int and long reads
     * pass.
     */
    public void readFrom(JceInputStream _is) {
        setIStatus(_is.a(this.iStatus, 0, false));
        setIBoxId(_is.a(this.iBoxId, 1, false));
        setSIcon(_is.a(2, false));
        setSName(_is.a(3, false));
        setLRoomId(_is.a(this.lRoomId, 4, false));
        setIType(_is.a(this.iType, 5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iStatus, "iStatus");
        _ds.a(this.iBoxId, "iBoxId");
        _ds.a(this.sIcon, "sIcon");
        _ds.a(this.sName, "sName");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.iType, "iType");
    }

    public String className() {
        return "Nimo.SpecialBoxNotice";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.SpecialBoxNotice";
    }
}
