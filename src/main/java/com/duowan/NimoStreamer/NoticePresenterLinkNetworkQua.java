/*
 * Carries a room number, a presenter number and an int value, and moves them to and from a JCE
 * stream under the numbers 0, 1 and 2. Both constructors set fields only through the setters.
 * equals, writeTo, readFrom and display all walk the three fields in the same order, so a new
 * field has to be added to each of them in step.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 主播连麦，通知主播网络质量
 */
public final class NoticePresenterLinkNetworkQua extends JceStruct implements Cloneable {

    public long lRoomIdX = 0;

    public long lPresenterIdX = 0;

    public int iQuaY = 0;

    /**
     * Runs each field's initializer back through its setter, so a fresh instance holds 0 in all
     * three fields.
     */
    public NoticePresenterLinkNetworkQua() {

        this.setLRoomIdX(this.lRoomIdX);
        this.setLPresenterIdX(this.lPresenterIdX);
        this.setIQuaY(this.iQuaY);
    }

    public NoticePresenterLinkNetworkQua(long lRoomIdX, long lPresenterIdX, int iQuaY) {

        this.setLRoomIdX(lRoomIdX);
        this.setLPresenterIdX(lPresenterIdX);
        this.setIQuaY(iQuaY);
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

    /**
     * True for the same reference and false for null or any other class; otherwise each of the
     * three field pairs must match under JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NoticePresenterLinkNetworkQua t = (NoticePresenterLinkNetworkQua) o;
        return (JceUtil.a(this.lRoomIdX, t.lRoomIdX))
                && (JceUtil.a(this.lPresenterIdX, t.lPresenterIdX))
                && (JceUtil.a(this.iQuaY, t.iQuaY));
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
     * Returns whatever the superclass clone gives; a CloneNotSupportedException is caught and null
     * is returned instead.
     */
    public Object clone() {
        Object o = null;
        try {
            o = (NoticePresenterLinkNetworkQua) super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * The numbers here (0 for the room, 1 for the presenter, 2 for the int value) are the ones
     * readFrom asks for, so changing a number on one side alone breaks the other.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lRoomIdX, 0);
        _os.a(this.lPresenterIdX, 1);
        _os.a(this.iQuaY, 2);
    }

    /**
     * Each read passes the field's current value, its number and false, and the result is stored
     * through the setter.
     */
    public void readFrom(JceInputStream _is) {

        this.setLRoomIdX(_is.a(this.lRoomIdX, 0, false));

        this.setLPresenterIdX(_is.a(this.lPresenterIdX, 1, false));

        this.setIQuaY(_is.a(this.iQuaY, 2, false));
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
