/*
 * Holds four values, a long lPKID, an int iReason, a long lFrom and a boolean bToAnchor, and
 * streams them through the JCE types under numbers 0 to 3 in that order. writeTo, readFrom,
 * display and the four-argument constructor all use that same order, so a new field needs a new
 * number in each. All fields are primitives, so every field is always written.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PKShowResultOver extends JceStruct implements Cloneable {
    public boolean bToAnchor = true;
    public int iReason = 0;
    public long lFrom = 0;
    public long lPKID = 0;

    /**
     * A new instance starts with both longs and iReason at 0 and bToAnchor true.
     */
    public PKShowResultOver() {
        setLPKID(this.lPKID);
        setIReason(this.iReason);
        setLFrom(this.lFrom);
        setBToAnchor(this.bToAnchor);
    }

    /**
     * Argument order is lPKID, iReason, lFrom, bToAnchor, the same as the stream numbers 0 to 3.
     */
    public PKShowResultOver(long pkId, int reason, long from, boolean toAnchor) {
        setLPKID(pkId);
        setIReason(reason);
        setLFrom(from);
        setBToAnchor(toAnchor);
    }

    public long getLPKID() {
        return this.lPKID;
    }

    public void setLPKID(long lPKID) {
        this.lPKID = lPKID;
    }

    public int getIReason() {
        return this.iReason;
    }

    public void setIReason(int iReason) {
        this.iReason = iReason;
    }

    public long getLFrom() {
        return this.lFrom;
    }

    public void setLFrom(long lFrom) {
        this.lFrom = lFrom;
    }

    public boolean getBToAnchor() {
        return this.bToAnchor;
    }

    public void setBToAnchor(boolean bToAnchor) {
        this.bToAnchor = bToAnchor;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PKShowResultOver pKShowResultOver = (PKShowResultOver) obj;
        // Fields are compared in stream order; the first mismatch returns false.
        if (JceUtil.a(this.lPKID, pKShowResultOver.lPKID) && JceUtil.a((int) this.iReason, (int) pKShowResultOver.iReason) && JceUtil.a(this.lFrom, pKShowResultOver.lFrom) && JceUtil.a(this.bToAnchor, pKShowResultOver.bToAnchor)) {
            return true;
        }
        return false;
    }

    /**
     * Every instance returns 0 after throwing, catching and printing its own exception.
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
        Object obj = null;
        try {
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException e) {
            // Returns null if the superclass clone throws CloneNotSupportedException.
            return obj;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lPKID, 0);
        jceOutputStream.a(this.iReason, 1);
        jceOutputStream.a(this.lFrom, 2);
        jceOutputStream.a(this.bToAnchor, 3);
    }

    /**
     * Each read receives the field's current value, so a fresh object passes 0, 0, 0 and true
     * along with numbers 0 to 3 and false.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLPKID(jceInputStream.a(this.lPKID, 0, false));
        setIReason(jceInputStream.a(this.iReason, 1, false));
        setLFrom(jceInputStream.a(this.lFrom, 2, false));
        setBToAnchor(jceInputStream.a(this.bToAnchor, 3, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.lPKID, "lPKID");
        jceDisplayer.a(this.iReason, "iReason");
        jceDisplayer.a(this.lFrom, "lFrom");
        jceDisplayer.a(this.bToAnchor, "bToAnchor");
    }

    public String className() {
        return "Nimo.PKShowResultOver";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PKShowResultOver";
    }
}
