/*
 * Holds four integer award fields as a JCE struct and moves them between Java objects, the JCE
 * tagged binary format and Android parcels. writeTo and readFrom map the fields to tags 0 to 3 in
 * the same order. The parcel path reuses them: writeToParcel stores the encoded bytes as one byte
 * array, and CREATOR wraps those bytes in a JceInputStream and decodes them into a fresh instance.
 * equals and hashCode cover the same four fields, so objects that compare equal after a round trip
 * also hash alike.
 */
package com.calnorel.wup.turntableservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AwardInfo extends JceStruct implements Cloneable, Parcelable {

    public int iAwardType;
    public int iAwardNum;
    public int iAwardTotalNum;
    public int iItemId;

    public AwardInfo() {
        this.iAwardType = 0;
        this.iAwardNum = 0;
        this.iAwardTotalNum = 0;
        this.iItemId = 0;
    }

    /**
     * Each field goes out under a fixed tag, and readFrom must use the same tags to get the values
     * back. For example, AwardInfo(2, 5, 10, 7) emits 2 at tag 0, 5 at tag 1, 10 at tag 2 and 7 at
     * tag 3.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iAwardType, 0);
        stream.write(this.iAwardNum, 1);
        stream.write(this.iAwardTotalNum, 2);
        stream.write(this.iItemId, 3);
    }

    /**
     * The flags argument is not used; the parcel carries only the JCE-encoded bytes, which CREATOR
     * decodes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Zero marks that the flattened form holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Delegates to the superclass clone and returns null instead of throwing if that raises
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public String fullClassName() {
        return "com.calnorel.wup.turntableservant.AwardInfo";
    }

    /**
     * Returns the struct's name in the JCE schema, while fullClassName returns the Java class
     * name.
     */
    public String className() {
        return "Nimo.AwardInfo";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iAwardType, "iAwardType");
        displayer.display(this.iAwardNum, "iAwardNum");
        displayer.display(this.iAwardTotalNum, "iAwardTotalNum");
        displayer.display(this.iItemId, "iItemId");
    }

    /**
     * Compares the four fields in tag order and stops at the first mismatch. A subclass instance
     * never equals this class, because getClass must match exactly.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            AwardInfo other = (AwardInfo)o;
            return !JceUtil.equals(this.iAwardType, other.iAwardType)?false:(!JceUtil.equals(this.iAwardNum, other.iAwardNum)?false:(!JceUtil.equals(this.iAwardTotalNum, other.iAwardTotalNum)?false:JceUtil.equals(this.iItemId, other.iItemId)));
        } else {
            return false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iAwardType), JceUtil.hashCode(this.iAwardNum), JceUtil.hashCode(this.iAwardTotalNum), JceUtil.hashCode(this.iItemId)});
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public int getIAwardNum() {
        return this.iAwardNum;
    }

    public void setIAwardNum(int iAwardNum) {
        this.iAwardNum = iAwardNum;
    }

    public int getIAwardTotalNum() {
        return this.iAwardTotalNum;
    }

    public void setIAwardTotalNum(int iAwardTotalNum) {
        this.iAwardTotalNum = iAwardTotalNum;
    }

    public int getIItemId() {
        return this.iItemId;
    }

    public void setIItemId(int iItemId) {
        this.iItemId = iItemId;
    }

    /**
     * Each read passes the field's current value as the fallback, with required set to false, so a
     * tag missing from the stream leaves that field at its value, which is zero on a fresh
     * instance.
     */
    public void readFrom(JceInputStream stream) {
        this.setIAwardType(stream.read(this.iAwardType, 0, false));
        this.setIAwardNum(stream.read(this.iAwardNum, 1, false));
        this.setIAwardTotalNum(stream.read(this.iAwardTotalNum, 2, false));
        this.setIItemId(stream.read(this.iItemId, 3, false));
    }

    /**
     * Rebuilds an instance by reading the byte array written by writeToParcel and decoding it with
     * readFrom. The parcel must hold exactly that array at its current position.
     */
    public static final Creator<AwardInfo> CREATOR = new Creator() {
        public AwardInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            AwardInfo info = new AwardInfo();
            info.readFrom(stream);
            return info;
        }

        public AwardInfo[] newArray(int size) {
            return new AwardInfo[size];
        }
    };

    /**
     * The field defaults are set first, then each setter overwrites them with the given values.
     */
    public AwardInfo(int iAwardType, int iAwardNum, int iAwardTotalNum, int iItemId) {
        this.iAwardType = 0;
        this.iAwardNum = 0;
        this.iAwardTotalNum = 0;
        this.iItemId = 0;
        this.setIAwardType(iAwardType);
        this.setIAwardNum(iAwardNum);
        this.setIAwardTotalNum(iAwardTotalNum);
        this.setIItemId(iItemId);
    }

}
