/*
 * Holds two ints, iAimNum and iCurrentNum, as a JceStruct that writeTo writes under numbers 0 and
 * 1 and readFrom reads back under the same numbers. equals, hashCode and display all cover the two
 * fields in that order. Nothing in the class relates the two values, and no range or ordering
 * between them is checked.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PMTaskInfo extends JceStruct implements Cloneable {

    public int iAimNum = 0;
    public int iCurrentNum = 0;

    /**
     * Reapplies the initial zeros through the setters.
     */
    public PMTaskInfo() {
        setIAimNum(this.iAimNum);
        setICurrentNum(this.iCurrentNum);
    }

    public PMTaskInfo(int iAimNum, int iCurrentNum) {
        setIAimNum(iAimNum);
        setICurrentNum(iCurrentNum);
    }

    public int getIAimNum() {
        return this.iAimNum;
    }

    public void setIAimNum(int iAimNum) {
        this.iAimNum = iAimNum;
    }

    public int getICurrentNum() {
        return this.iCurrentNum;
    }

    public void setICurrentNum(int iCurrentNum) {
        this.iCurrentNum = iCurrentNum;
    }

    /**
     * Equality requires the same runtime class and both ints to match through JceUtil.a.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PMTaskInfo info = (PMTaskInfo) o;
        if (JceUtil.a(this.iAimNum, info.iAimNum) && JceUtil.a(this.iCurrentNum, info.iCurrentNum)) {
            return true;
        }
        return false;
    }

    /**
     * Arrays.hashCode over the two JceUtil.a results, in the same field order as equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iAimNum), JceUtil.a(this.iCurrentNum)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Both fields are always written, since ints cannot be null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iAimNum, 0);
        jceOutputStream.a(this.iCurrentNum, 1);
    }

    /**
     * Reads back in writeTo's order, passing the current value along with each number.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setIAimNum(jceInputStream.a(this.iAimNum, 0, false));
        setICurrentNum(jceInputStream.a(this.iCurrentNum, 1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iAimNum, "iAimNum");
        jceDisplayer.a(this.iCurrentNum, "iCurrentNum");
    }

    public String className() {
        return "Nimo.PMTaskInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PMTaskInfo";
    }
}
