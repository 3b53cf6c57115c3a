/*
 * Holds one grade's settings, namely the grade number, a price and two upper counts, encoded as
 * JCE tags 0 to 3 and moved through Android parcels as a byte array of that encoding.
 * GetVoiceRoomGradeConfigRsp decodes a list of these and uses a default instance as its element
 * template, so the no-arg constructor must keep working. writeTo and readFrom keep the same tag
 * order, and all four fields take part in equals and hashCode.
 */
package com.calnorel.wup.voiceroomgrade;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GradeConfig extends JceStruct implements Cloneable, Parcelable {
    /**
     * All four fields are primitives, so every tag is always written and no null checks are
     * needed.
     */
    public int iGrade = 0;
    public long lPrice = 0L;
    public long lMaxManagerCount = 0L;
    public long lMaxMemberCount = 0L;

    /**
     * The setters reassign the zero defaults, so a default instance encodes four zero-valued tags.
     */
    public GradeConfig() {
        this.setIGrade(this.iGrade);
        this.setLPrice(this.lPrice);
        this.setLMaxManagerCount(this.lMaxManagerCount);
        this.setLMaxMemberCount(this.lMaxMemberCount);
    }

    public String className() {
        return "Nimo.GradeConfig";
    }

    /**
     * Only primitive fields, so the shallow copy is fully independent of the original.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iGrade, "iGrade");
        _os.display(this.lPrice, "lPrice");
        _os.display(this.lMaxManagerCount, "lMaxManagerCount");
        _os.display(this.lMaxMemberCount, "lMaxMemberCount");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else if (this.getClass() != obj.getClass()) {
            return false;
        } else {
            GradeConfig other = (GradeConfig)obj;
            // Checks the fields in tag order and returns false at the first mismatch.
            return !JceUtil.equals(this.iGrade, other.iGrade) ? false : (!JceUtil.equals(this.lPrice, other.lPrice) ? false : (!JceUtil.equals(this.lMaxManagerCount, other.lMaxManagerCount) ? false : JceUtil.equals(this.lMaxMemberCount, other.lMaxMemberCount)));
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomgrade.GradeConfig";
    }

    public int getIGrade() {
        return this.iGrade;
    }

    public long getLMaxManagerCount() {
        return this.lMaxManagerCount;
    }

    public long getLMaxMemberCount() {
        return this.lMaxMemberCount;
    }

    public long getLPrice() {
        return this.lPrice;
    }

    public int hashCode() {
        // The four slots fold as 31*(31*(31*(31+a)+b)+c)+d, so hashes 1, 2, 0 and 0 give 955234.
        int[] iResult = new int[]{JceUtil.hashCode(this.iGrade), JceUtil.hashCode(this.lPrice), JceUtil.hashCode(this.lMaxManagerCount), JceUtil.hashCode(this.lMaxMemberCount)};
        return Arrays.hashCode(iResult);
    }

    public void readFrom(JceInputStream _is) {
        // Each tag falls back to the current field value when it is absent, so a missing tag on a
        // fresh instance leaves 0.
        this.setIGrade(_is.read(this.iGrade, 0, false));
        this.setLPrice(_is.read(this.lPrice, 1, false));
        this.setLMaxManagerCount(_is.read(this.lMaxManagerCount, 2, false));
        this.setLMaxMemberCount(_is.read(this.lMaxMemberCount, 3, false));
    }

    public void setIGrade(int iGrade) {
        this.iGrade = iGrade;
    }

    public void setLMaxManagerCount(long lMaxManagerCount) {
        this.lMaxManagerCount = lMaxManagerCount;
    }

    public void setLMaxMemberCount(long lMaxMemberCount) {
        this.lMaxMemberCount = lMaxMemberCount;
    }

    public void setLPrice(long lPrice) {
        this.lPrice = lPrice;
    }

    /**
     * Tags 0 to 3 must match the order readFrom uses; changing one side alone would put values
     * into the wrong fields when decoding.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iGrade, 0);
        _os.write(this.lPrice, 1);
        _os.write(this.lMaxManagerCount, 2);
        _os.write(this.lMaxMemberCount, 3);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The whole config goes into the parcel as one byte array of its JCE encoding.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * Stores the values as given with no range checks, so negative prices or counts pass through
     * unchanged.
     */
    public GradeConfig(int iGrade, long lPrice, long lMaxManagerCount, long lMaxMemberCount) {
        this.setIGrade(iGrade);
        this.setLPrice(lPrice);
        this.setLMaxManagerCount(lMaxManagerCount);
        this.setLMaxMemberCount(lMaxMemberCount);
    }

    public static final Creator<GradeConfig> CREATOR = new Creator<GradeConfig>() {
        // Wraps the parcel bytes in a stream and fills a default instance through readFrom, the
        // reverse of writeToParcel.
        public GradeConfig createFromParcel(Parcel parcel) {
            byte[] tmp = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(tmp);
            GradeConfig _jce = new GradeConfig();
            _jce.readFrom(_is);
            return _jce;
        }

        public GradeConfig[] newArray(int size) {
            return new GradeConfig[size];
        }
    };
}
