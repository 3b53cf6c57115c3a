/*
 * Holds three int counters, iWon, iLost and iDrown, and streams them through the JCE types in that
 * fixed order under numbers 0, 1 and 2. Every field is a primitive, so writeTo always emits all
 * three numbers and nothing needs a null check.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PKRecord extends JceStruct implements Cloneable {
    public int iDrown = 0;
    public int iLost = 0;
    public int iWon = 0;

    /**
     * The setters copy the field initializers back, so a new record is 0 won, 0 lost, 0 drown.
     */
    public PKRecord() {
        setIWon(this.iWon);
        setILost(this.iLost);
        setIDrown(this.iDrown);
    }

    /**
     * Arguments are in won, lost, drown order, matching the stream numbers 0, 1, 2; new
     * PKRecord(3, 1, 2) writes 3 under 0, 1 under 1 and 2 under 2.
     */
    public PKRecord(int won, int lost, int drown) {
        setIWon(won);
        setILost(lost);
        setIDrown(drown);
    }

    public int getIWon() {
        return this.iWon;
    }

    public void setIWon(int iWon) {
        this.iWon = iWon;
    }

    public int getILost() {
        return this.iLost;
    }

    public void setILost(int iLost) {
        this.iLost = iLost;
    }

    public int getIDrown() {
        return this.iDrown;
    }

    public void setIDrown(int iDrown) {
        this.iDrown = iDrown;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PKRecord pKRecord = (PKRecord) obj;
        // All three counters must match for true; the first mismatch stops the check.
        if (JceUtil.a(this.iWon, pKRecord.iWon) && JceUtil.a(this.iLost, pKRecord.iLost) && JceUtil.a(this.iDrown, pKRecord.iDrown)) {
            return true;
        }
        return false;
    }

    /**
     * Every record hashes to 0, after its own thrown exception is caught and printed.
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
            return obj;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iWon, 0);
        jceOutputStream.a(this.iLost, 1);
        jceOutputStream.a(this.iDrown, 2);
    }

    /**
     * Each counter's current value goes into its read along with false, and the result is set
     * through the matching setter.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setIWon(jceInputStream.a(this.iWon, 0, false));
        setILost(jceInputStream.a(this.iLost, 1, false));
        setIDrown(jceInputStream.a(this.iDrown, 2, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.iWon, "iWon");
        jceDisplayer.a(this.iLost, "iLost");
        jceDisplayer.a(this.iDrown, "iDrown");
    }

    public String className() {
        return "Nimo.PKRecord";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PKRecord";
    }
}
