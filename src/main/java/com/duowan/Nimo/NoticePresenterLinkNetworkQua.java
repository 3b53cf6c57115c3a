/*
 * Carries a room id, a presenter id and an int value, all primitives, as one record. writeTo hands
 * the fields to a JceOutputStream at tags 0, 1 and 2, and readFrom fills them from a
 * JceInputStream at the same tags. There are no reference fields and so no null checks, which
 * means all three tags are written on every call. equals compares the three values, and hashCode
 * returns 0 for every instance.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class NoticePresenterLinkNetworkQua extends JceStruct implements Cloneable {
    public long lRoomIdX = 0;
    public long lPresenterIdX = 0;
    public int iQuaY = 0;

    /**
     * Feeds each field its own initial value, so all three start at 0.
     */
    public NoticePresenterLinkNetworkQua() {
        setLRoomIdX(this.lRoomIdX);
        setLPresenterIdX(this.lPresenterIdX);
        setIQuaY(this.iQuaY);
    }

    public NoticePresenterLinkNetworkQua(long lRoomIdX, long lPresenterIdX, int iQuaY) {
        setLRoomIdX(lRoomIdX);
        setLPresenterIdX(lPresenterIdX);
        setIQuaY(iQuaY);
    }

    public long getLRoomIdX() {
        return this.lRoomIdX;
    }

    public void setLRoomIdX(long lRoomIdX) {
        this.lRoomIdX = lRoomIdX;
    }

    public long getLPresenterIdX() {
        return this.lPresenterIdX;
    }

    public void setLPresenterIdX(long lPresenterIdX) {
        this.lPresenterIdX = lPresenterIdX;
    }

    public int getIQuaY() {
        return this.iQuaY;
    }

    public void setIQuaY(int iQuaY) {
        this.iQuaY = iQuaY;
    }

    public boolean equals(Object myClass) {
        if (this == myClass) {
            return true;
        }
        if (myClass == null || getClass() != myClass.getClass()) {
            return false;
        }
        NoticePresenterLinkNetworkQua theClass = (NoticePresenterLinkNetworkQua) myClass;
        // Compares the three fields pairwise via JceUtil.a in declaration order and stops at the
        // first mismatch.
        if (JceUtil.a(this.lRoomIdX, theClass.lRoomIdX) && JceUtil.a(this.lPresenterIdX, theClass.lPresenterIdX) && JceUtil.a(this.iQuaY, theClass.iQuaY)) {
            return true;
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

    /**
     * A CloneNotSupportedException from super.clone() is dropped, and null is returned.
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
        _os.a(this.lRoomIdX, 0);
        _os.a(this.lPresenterIdX, 1);
        _os.a(this.iQuaY, 2);
    }

    /**
     * Each call passes the current field value and its tag, and the result replaces the field
     * through the setter; the tags must stay 0, 1 and 2 to match writeTo.
     */
    public void readFrom(JceInputStream _is) {
        setLRoomIdX(_is.a(this.lRoomIdX, 0, false));
        setLPresenterIdX(_is.a(this.lPresenterIdX, 1, false));
        setIQuaY(_is.a(this.iQuaY, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lRoomIdX, "lRoomIdX");
        _ds.a(this.lPresenterIdX, "lPresenterIdX");
        _ds.a(this.iQuaY, "iQuaY");
    }

    public String className() {
        return "Nimo.NoticePresenterLinkNetworkQua";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.NoticePresenterLinkNetworkQua";
    }
}
