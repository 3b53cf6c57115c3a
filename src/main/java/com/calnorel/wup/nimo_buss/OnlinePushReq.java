/*
 * Wraps a single pushData string and converts it to and from JCE binary under tag 0, and Android
 * parceling carries the same encoded bytes.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OnlinePushReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<OnlinePushReq> CREATOR = new Creator<OnlinePushReq>() {
        public OnlinePushReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            OnlinePushReq result = new OnlinePushReq();
            result.readFrom(jceInputStream);
            return result;
        }

        public OnlinePushReq[] newArray(int size) {
            return new OnlinePushReq[size];
        }
    };
    /**
     * Starts as an empty string, so a default-constructed request writes tag 0 unless pushData is
     * later set to null.
     */
    public String pushData = "";

    public OnlinePushReq() {
        setPushData(this.pushData);
    }

    public OnlinePushReq(String pushData) {
        setPushData(pushData);
    }

    public void setPushData(String pushData) {
        this.pushData = pushData;
    }

    public String getPushData() {
        return this.pushData;
    }

    public String className() {
        return "NimoBuss.OnlinePushReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.OnlinePushReq";
    }

    /**
     * When pushData is null nothing is written, which makes the encoding empty. Any non-null
     * string is written under tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.pushData != null) {
            jceOutputStream.write(this.pushData, 0);
        }
    }

    /**
     * Unlike the numeric reads in sibling structs, readString takes no fallback value. The tag
     * must stay 0 to match writeTo.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setPushData(jceInputStream.readString(0, false));
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.pushData, "pushData");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        // Equality rests only on pushData, which is also the only input to hashCode, so the two
        // methods stay consistent.
        return JceUtil.equals(this.pushData, ((OnlinePushReq) other).pushData);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.pushData)});
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a byte array, and CREATOR.createFromParcel decodes that
     * array with readFrom, so both directions use the same tag layout.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
