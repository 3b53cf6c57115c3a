/*
 * Holds one anchor achievement record: an int type, two long values and an optional byte buffer,
 * stored under JCE tags 0 to 3 in that order. Unlike the other structs here it is not Parcelable,
 * so writeTo and readFrom are its conversions to and from bytes. Equality and hashing take all
 * four fields into account.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AnchorAchievement extends JceStruct implements Cloneable {
    /**
     * Created once on the first readFrom and shared by every instance; its one zero byte only
     * marks tag 3 as a byte array for the stream.
     */
    static byte[] cache_vBuffer;
    public int iAchieveType = 0;
    public long lCondition = 0L;
    public long lValue = 0L;
    public byte[] vBuffer = null;

    public AnchorAchievement() {
        this.setIAchieveType(this.iAchieveType);
        this.setLCondition(this.lCondition);
        this.setLValue(this.lValue);
        this.setVBuffer(this.vBuffer);
    }

    public AnchorAchievement(int iAchieveType, long lCondition, long lValue, byte[] vBuffer) {
        this.setIAchieveType(iAchieveType);
        this.setLCondition(lCondition);
        this.setLValue(lValue);
        this.setVBuffer(vBuffer);
    }

    public String className() {
        return "Nimo.AnchorAchievement";
    }

    public Object clone() {
        Object o = null;

        try {
            // Shallow copy: vBuffer is shared between the clone and the original, so writing into
            // the array through one changes both.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iAchieveType, "iAchieveType");
        jd.display(this.lCondition, "lCondition");
        jd.display(this.lValue, "lValue");
        jd.display(this.vBuffer, "vBuffer");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && this.getClass() == o.getClass()) {
            AnchorAchievement other = (AnchorAchievement) o;
            // Fields are compared in tag order and the first mismatch ends the check.
            return JceUtil.equals(this.iAchieveType, other.iAchieveType) && JceUtil.equals(this.lCondition, other.lCondition) && JceUtil.equals(this.lValue, other.lValue) && JceUtil.equals(this.vBuffer, other.vBuffer);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AnchorAchievement";
    }

    public int getIAchieveType() {
        return this.iAchieveType;
    }

    public long getLCondition() {
        return this.lCondition;
    }

    public long getLValue() {
        return this.lValue;
    }

    public byte[] getVBuffer() {
        return this.vBuffer;
    }

    public int hashCode() {
        int[] ai = new int[]{JceUtil.hashCode(this.iAchieveType), JceUtil.hashCode(this.lCondition), JceUtil.hashCode(this.lValue), JceUtil.hashCode(this.vBuffer)};
        return Arrays.hashCode(ai);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // Each numeric read passes the current field value as the fallback for a missing tag, so
        // absent tags 0 to 2 leave the constructor defaults in place.
        this.setIAchieveType(jceinputstream.read(this.iAchieveType, 0, false));
        this.setLCondition(jceinputstream.read(this.lCondition, 1, false));
        this.setLValue(jceinputstream.read(this.lValue, 2, false));
        if (cache_vBuffer == null) {
            cache_vBuffer = new byte[1];
            cache_vBuffer[0] = 0;
        }

        this.setVBuffer(jceinputstream.read(cache_vBuffer, 3, false));
    }

    public void setIAchieveType(int iAchieveType) {
        this.iAchieveType = iAchieveType;
    }

    public void setLCondition(long lCondition) {
        this.lCondition = lCondition;
    }

    public void setLValue(long lValue) {
        this.lValue = lValue;
    }

    public void setVBuffer(byte[] vBuffer) {
        this.vBuffer = vBuffer;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(this.iAchieveType, 0);
        jceoutputstream.write(this.lCondition, 1);
        jceoutputstream.write(this.lValue, 2);
        // The three numbers are always written; the buffer is written under tag 3 only when
        // non-null, so a null buffer and a missing tag look the same to readFrom.
        if (null != this.vBuffer) {
            jceoutputstream.write(this.vBuffer, 3);
        }

    }
}
