/*
 * Holds three ints, iAwardType, iAwardId and iAwardNum, at Jce tags 0, 1 and 2, and is nested
 * inside FallGiftConfigInfo at that struct's tag 5. writeTo writes all three unconditionally and
 * readFrom reads them back with the current values as fallbacks. Parcel transport wraps the same
 * Jce encoding in a byte array, so that tagged encoding is the single format both paths depend on.
 */
package com.calnorel.wup.fallgiftservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FallGiftAwardInfo extends JceStruct implements Cloneable, Parcelable {

    public int iAwardType;

    public int iAwardId;

    public int iAwardNum;

    public FallGiftAwardInfo() {
        this.iAwardType = 0;
        this.iAwardId = 0;
        this.iAwardNum = 0;
        setIAwardType(this.iAwardType);
        setIAwardId(this.iAwardId);
        setIAwardNum(this.iAwardNum);
    }

    public String className() {
        return "Nimo.FallGiftAwardInfo";
    }

    /**
     * Delegates to the superclass clone; if CloneNotSupportedException is thrown it is dropped and
     * null comes back.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iAwardType, "iAwardType");
        jceDisplayer.display(this.iAwardId, "iAwardId");
        jceDisplayer.display(this.iAwardNum, "iAwardNum");
    }

    /**
     * An exact class match is required, so an instance of a subclass never equals an instance of
     * this class; after that all three ints must match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FallGiftAwardInfo fallGiftAwardInfo = (FallGiftAwardInfo) obj;
        return JceUtil.equals(this.iAwardType, fallGiftAwardInfo.iAwardType) && JceUtil.equals(this.iAwardId, fallGiftAwardInfo.iAwardId) && JceUtil.equals(this.iAwardNum, fallGiftAwardInfo.iAwardNum);
    }

    public String fullClassName() {
        return "com.calnorel.wup.fallgiftservant.FallGiftAwardInfo";
    }

    public int getIAwardId() {
        return this.iAwardId;
    }

    public int getIAwardNum() {
        return this.iAwardNum;
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public int hashCode() {
        // With field hashes a, b and c the result is 29791 + 961a + 31b + c; per-field hashes of
        // 1, 2 and 3 give 29791 + 961 + 62 + 3 = 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iAwardType), JceUtil.hashCode(this.iAwardId), JceUtil.hashCode(this.iAwardNum)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the field's current value as the fallback for an absent optional tag,
        // so decoding into a fresh instance yields 0 for any missing field.
        setIAwardType(jceInputStream.read(this.iAwardType, 0, false));
        setIAwardId(jceInputStream.read(this.iAwardId, 1, false));
        setIAwardNum(jceInputStream.read(this.iAwardNum, 2, false));
    }

    public void setIAwardId(int awardId) {
        this.iAwardId = awardId;
    }

    public void setIAwardNum(int awardNum) {
        this.iAwardNum = awardNum;
    }

    public void setIAwardType(int awardType) {
        this.iAwardType = awardType;
    }

    /**
     * Tags here and in readFrom must stay paired; all three are written even when they are zero.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iAwardType, 0);
        jceOutputStream.write(this.iAwardId, 1);
        jceOutputStream.write(this.iAwardNum, 2);
    }

    /**
     * Fields are stored as passed, with no checks on sign or range.
     */
    public FallGiftAwardInfo(int awardType, int awardId, int awardNum) {
        this.iAwardType = 0;
        this.iAwardId = 0;
        this.iAwardNum = 0;
        setIAwardType(awardType);
        setIAwardId(awardId);
        setIAwardNum(awardNum);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the parcel always receives one byte array holding the writeTo encoding.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<FallGiftAwardInfo> CREATOR = new Creator<FallGiftAwardInfo>() {
        // Reverses writeToParcel by wrapping the stored bytes and decoding them into a new default
        // instance.
        public FallGiftAwardInfo createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            FallGiftAwardInfo info = new FallGiftAwardInfo();
            info.readFrom(stream);
            return info;
        }

        public FallGiftAwardInfo[] newArray(int size) {
            return new FallGiftAwardInfo[size];
        }
    };
}
