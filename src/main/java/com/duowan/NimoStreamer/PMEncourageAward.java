/*
 * Holds a pair of ints, iGiftId and iGiftNum, as a JceStruct that writeTo puts on a
 * JceOutputStream under numbers 0 and 1 and that readFrom fills back under the same numbers.
 * equals, hashCode and display cover both fields in that order, and since neither field can be
 * null, nothing is skipped on write.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PMEncourageAward extends JceStruct implements Cloneable {

    public int iGiftId = 0;
    public int iGiftNum = 0;

    /**
     * Passes the initial zeros back through the setters, so a new instance holds 0 and 0.
     */
    public PMEncourageAward() {
        setIGiftId(this.iGiftId);
        setIGiftNum(this.iGiftNum);
    }

    public PMEncourageAward(int iGiftId, int iGiftNum) {
        setIGiftId(iGiftId);
        setIGiftNum(iGiftNum);
    }

    public int getIGiftId() {
        return this.iGiftId;
    }

    public void setIGiftId(int iGiftId) {
        this.iGiftId = iGiftId;
    }

    public int getIGiftNum() {
        return this.iGiftNum;
    }

    public void setIGiftNum(int iGiftNum) {
        this.iGiftNum = iGiftNum;
    }

    /**
     * Matches only the exact same runtime class, then compares iGiftId and iGiftNum through
     * JceUtil.a.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PMEncourageAward award = (PMEncourageAward) o;
        if (JceUtil.a(this.iGiftId, award.iGiftId) && JceUtil.a(this.iGiftNum, award.iGiftNum)) {
            return true;
        }
        return false;
    }

    /**
     * Arrays.hashCode over the JceUtil.a results of the two fields, in the same order equals uses.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iGiftId), JceUtil.a(this.iGiftNum)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Both numbers are written unconditionally. Keep 0 and 1 matched with readFrom when adding
     * fields.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iGiftId, 0);
        jceOutputStream.a(this.iGiftNum, 1);
    }

    /**
     * Reads in the same order as writeTo, passing the current value along with each number.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setIGiftId(jceInputStream.a(this.iGiftId, 0, false));
        setIGiftNum(jceInputStream.a(this.iGiftNum, 1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iGiftId, "iGiftId");
        jceDisplayer.a(this.iGiftNum, "iGiftNum");
    }

    public String className() {
        return "Nimo.PMEncourageAward";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PMEncourageAward";
    }
}
