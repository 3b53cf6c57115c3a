/*
 * Holds two long fields and one int field as a JceStruct, so they can be written with writeTo and
 * rebuilt with readFrom. Both methods handle lRoomIdX, lPresenterIdX and iQuaY in the same order
 * with the numbers 0, 1 and 2, and display labels the same fields for text output. Every field is
 * public and also has a plain getter and setter, so instances are mutable and no value is checked.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportPresenterLinkNetworkQua extends JceStruct implements Cloneable {
    public long lRoomIdX = 0L;
    public long lPresenterIdX = 0L;
    public int iQuaY = 0;

    /**
     * Each setter receives the field's own initializer value, so a new instance keeps 0L, 0L and
     * 0.
     */
    public ReportPresenterLinkNetworkQua() {
        setLRoomIdX(this.lRoomIdX);
        setLPresenterIdX(this.lPresenterIdX);
        setIQuaY(this.iQuaY);
    }

    public ReportPresenterLinkNetworkQua(long roomIdX, long presenterIdX, int quaY) {
        setLRoomIdX(roomIdX);
        setLPresenterIdX(presenterIdX);
        setIQuaY(quaY);
    }

    public long getLRoomIdX() {
        return this.lRoomIdX;
    }

    public void setLRoomIdX(long roomIdX) {
        this.lRoomIdX = roomIdX;
    }

    public long getLPresenterIdX() {
        return this.lPresenterIdX;
    }

    public void setLPresenterIdX(long presenterIdX) {
        this.lPresenterIdX = presenterIdX;
    }

    public int getIQuaY() {
        return this.iQuaY;
    }

    public void setIQuaY(int quaY) {
        this.iQuaY = quaY;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Fails on null, on any other runtime class, or when any of the three fields does not pass
        // JceUtil.a against the other object's field; the first failing check ends the test.
        if (other == null || getClass() != other.getClass() || !JceUtil.a(this.lRoomIdX, ((ReportPresenterLinkNetworkQua) other).lRoomIdX) || !JceUtil.a(this.lPresenterIdX, ((ReportPresenterLinkNetworkQua) other).lPresenterIdX) || !JceUtil.a(this.iQuaY, ((ReportPresenterLinkNetworkQua) other).iQuaY)) {
            return false;
        }
        return true;
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances share one hash, which still
     * agrees with equals.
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
     * Returns the result of super.clone(); if that throws CloneNotSupportedException, the
     * exception is dropped and null is returned.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The number given with each field here is paired with the same number in readFrom; keep
        // the pairs matched when adding or reordering fields.
        jceOutputStream.a(this.lRoomIdX, 0);
        jceOutputStream.a(this.lPresenterIdX, 1);
        jceOutputStream.a(this.iQuaY, 2);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each read receives the field's current value along with its number, and the result goes
        // through the setter.
        setLRoomIdX(jceInputStream.a(this.lRoomIdX, 0, false));
        setLPresenterIdX(jceInputStream.a(this.lPresenterIdX, 1, false));
        setIQuaY(jceInputStream.a(this.iQuaY, 2, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.a(this.lRoomIdX, "lRoomIdX");
        jceDisplayer.a(this.lPresenterIdX, "lPresenterIdX");
        jceDisplayer.a(this.iQuaY, "iQuaY");
    }

    public String className() {
        return "Nimo.ReportPresenterLinkNetworkQua";
    }

    /**
     * This is a fixed string whose package differs from this class's Java package
     * com.duowan.NimoStreamer; it is not derived from getClass().
     */
    public String fullClassName() {
        return "com.duowan.Nimo.ReportPresenterLinkNetworkQua";
    }
}
