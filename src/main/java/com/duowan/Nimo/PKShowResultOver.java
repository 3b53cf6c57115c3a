/*
 * Carries four primitives, lPKID, iReason, lFrom and bToAnchor, and maps them to stream numbers 0
 * to 3 in declaration order in both writeTo and readFrom, so the two methods must keep the same
 * numbering. Because none of the fields can be null, every write emits all four numbers without
 * checks. equals covers all four fields, and display labels each one with its own name.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PKShowResultOver extends JceStruct implements Cloneable {
    public long lPKID = 0;
    public int iReason = 0;
    public long lFrom = 0;
    /**
     * Starts as true, unlike the other three fields, which start at 0.
     */
    public boolean bToAnchor = true;

    /**
     * Calls the setters with the declared defaults, giving lPKID 0, iReason 0, lFrom 0 and
     * bToAnchor true.
     */
    public PKShowResultOver() {
        setLPKID(this.lPKID);
        setIReason(this.iReason);
        setLFrom(this.lFrom);
        setBToAnchor(this.bToAnchor);
    }

    public PKShowResultOver(long lPKID2, int iReason2, long lFrom2, boolean bToAnchor2) {
        setLPKID(lPKID2);
        setIReason(iReason2);
        setLFrom(lFrom2);
        setBToAnchor(bToAnchor2);
    }

    public long getLPKID() {
        return this.lPKID;
    }

    public void setLPKID(long lPKID2) {
        this.lPKID = lPKID2;
    }

    public int getIReason() {
        return this.iReason;
    }

    public void setIReason(int iReason2) {
        this.iReason = iReason2;
    }

    public long getLFrom() {
        return this.lFrom;
    }

    public void setLFrom(long lFrom2) {
        this.lFrom = lFrom2;
    }

    public boolean getBToAnchor() {
        return this.bToAnchor;
    }

    public void setBToAnchor(boolean bToAnchor2) {
        this.bToAnchor = bToAnchor2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PKShowResultOver pKShowResultOver = (PKShowResultOver) o;
        // The && chain passes each field pair to JceUtil.a in declaration order and stops at the
        // first call that returns false, so later fields are not examined once one differs.
        if (JceUtil.a(this.lPKID, pKShowResultOver.lPKID) && JceUtil.a(this.iReason, pKShowResultOver.iReason) && JceUtil.a(this.lFrom, pKShowResultOver.lFrom) && JceUtil.a(this.bToAnchor, pKShowResultOver.bToAnchor)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0. Equal instances share a hash code, but
        // every instance lands on that same value in hash-based collections.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from super.clone() is swallowed, and the method then
            // returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The numbers 0 to 3 here must match those in readFrom, or a written value would be read
        // into the wrong field.
        jceOutputStream.a(this.lPKID, 0);
        jceOutputStream.a(this.iReason, 1);
        jceOutputStream.a(this.lFrom, 2);
        jceOutputStream.a(this.bToAnchor, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the field's current value, its number and false, and stores the result
        // through the matching setter, in the same 0 to 3 order as writeTo.
        setLPKID(jceInputStream.a(this.lPKID, 0, false));
        setIReason(jceInputStream.a(this.iReason, 1, false));
        setLFrom(jceInputStream.a(this.lFrom, 2, false));
        setBToAnchor(jceInputStream.a(this.bToAnchor, 3, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Each field goes to the displayer with its own name as the label, in stream-number order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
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
