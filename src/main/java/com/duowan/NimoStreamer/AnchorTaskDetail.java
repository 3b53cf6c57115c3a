/*
 * Holds three numbers, an int id, an int progress and a long completion time, as a JceStruct.
 * writeTo passes them to a JceOutputStream under numbers 0, 1 and 2, and readFrom reads them back
 * under the same numbers, storing each result through its setter. equals compares all three fields
 * in that order, and display prints them with their names through a JceDisplayer.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AnchorTaskDetail extends JceStruct implements Cloneable {

    public AnchorTaskDetail() {
        this.iID = 0;
        this.iProgress = 0;
        this.lCompleteTime = 0;

        this.setIID(this.iID);
        this.setIProgress(this.iProgress);
        this.setLCompleteTime(this.lCompleteTime);
    }

    /**
     * Each field is first zeroed and then set from its argument, so after construction the fields
     * hold exactly the three values passed.
     */
    public AnchorTaskDetail(int iID, int iProgress, long lCompleteTime) {
        this.iID = 0;
        this.iProgress = 0;
        this.lCompleteTime = 0;

        this.setIID(iID);
        this.setIProgress(iProgress);
        this.setLCompleteTime(lCompleteTime);
    }

    public int getIID() {
        return this.iID;
    }

    public void setIID(int iID) {
        this.iID = iID;
    }

    public int getIProgress() {
        return this.iProgress;
    }

    public void setIProgress(int iProgress) {
        this.iProgress = iProgress;
    }

    public long getLCompleteTime() {
        return this.lCompleteTime;
    }

    public void setLCompleteTime(long lCompleteTime) {
        this.lCompleteTime = lCompleteTime;
    }

    /**
     * The chained conditionals stop at the first JceUtil.a check that returns false, in the order
     * iID, iProgress, lCompleteTime; all three must return true for equality.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null == obj || this.getClass() != obj.getClass()) {
            return false;
        }

        AnchorTaskDetail tmpAnchorTaskDetail = (AnchorTaskDetail) obj;

        return (!JceUtil.a(this.iID, tmpAnchorTaskDetail.iID))
                ? false
                : (!JceUtil.a(this.iProgress, tmpAnchorTaskDetail.iProgress))
                ? false
                : !(!JceUtil.a(this.lCompleteTime, tmpAnchorTaskDetail.lCompleteTime));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();

            return 0;
        }
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException cnse) {
        }

        return o;
    }

    /**
     * All three fields are primitives, so every call passes numbers 0, 1 and 2 with no null case.
     */
    public void writeTo(JceOutputStream jos) {
        jos.a(this.iID, 0);
        jos.a(this.iProgress, 1);
        jos.a(this.lCompleteTime, 2);
    }

    /**
     * Each stream call also receives the field's current value, so readFrom on a reused instance
     * passes the previous values, and a fresh instance passes zeros.
     */
    public void readFrom(JceInputStream jis) {
        this.setIID(jis.a(this.iID, 0, false));
        this.setIProgress(jis.a(this.iProgress, 1, false));
        this.setLCompleteTime(jis.a(this.lCompleteTime, 2, false));
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);

        jd.a(this.iID, "iID");
        jd.a(this.iProgress, "iProgress");
        jd.a(this.lCompleteTime, "lCompleteTime");
    }

    public String className() {
        return "Nimo.AnchorTaskDetail";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AnchorTaskDetail";
    }

    /**
     * The fields are public and are declared after the methods that use them; the getters and
     * setters read and write them directly.
     */
    public int iID;
    public int iProgress;
    public long lCompleteTime;
}
