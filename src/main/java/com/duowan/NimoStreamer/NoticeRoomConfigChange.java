/*
 * Carries a room number, an int type, an int value and a string value, and moves them to and from
 * a JCE stream under numbers 1 to 4, leaving number 0 unused. The three int fields are written
 * with no check, and only the string is skipped when null. readFrom reads the same four numbers
 * back through the setters.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticeRoomConfigChange extends JceStruct implements Cloneable {

    public long lRoomId = 0;

    public int iType = 0;

    public int bValue = 0;

    public String sValue = "";

    /**
     * Runs the field defaults through the setters, giving 0, 0, 0 and an empty string.
     */
    public NoticeRoomConfigChange() {

        this.setLRoomId(this.lRoomId);
        this.setIType(this.iType);
        this.setBValue(this.bValue);
        this.setSValue(this.sValue);
    }

    public NoticeRoomConfigChange(long lRoomId, int iType, int bValue, String sValue) {

        this.setLRoomId(lRoomId);
        this.setIType(iType);
        this.setBValue(bValue);
        this.setSValue(sValue);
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

    /**
     * All four fields take part, so two instances for the same room and type but with different
     * values are not equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NoticeRoomConfigChange t = (NoticeRoomConfigChange) o;
        return (JceUtil.a(this.lRoomId, t.lRoomId))
                && (JceUtil.a(this.iType, t.iType))
                && (JceUtil.a(this.bValue, t.bValue))
                && (JceUtil.a(this.sValue, t.sValue));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Passes through the superclass clone; null comes back if CloneNotSupportedException is
     * caught.
     */
    public Object clone() {
        Object o = null;
        try {
            o = (NoticeRoomConfigChange) super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Numbers start at 1 here; readFrom also uses 1 to 4, and the two must change together.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lRoomId, 1);
        _os.a(this.iType, 2);
        _os.a(this.bValue, 3);

        if (null != this.sValue) {
            _os.c(this.sValue, 4);
        }
    }

    /**
     * The three int reads pass the current value, the number and false, while the string read
     * passes only number 4 and false.
     */
    public void readFrom(JceInputStream _is) {

        this.setLRoomId(_is.a(this.lRoomId, 1, false));

        this.setIType(_is.a(this.iType, 2, false));

        this.setBValue(_is.a(this.bValue, 3, false));

        this.setSValue(_is.a(4, false));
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
