/*
 * Carries a room-level task's experience rate, amount gained and limit, and serializes them with
 * JCE tags 0 to 2. The same bytes serve both the wire and Android Parcels. readFrom, writeTo,
 * display, equals and hashCode all walk the three fields in one order, and writeTo and readFrom
 * must agree on each field's tag. CREATOR rebuilds an instance by decoding the parcel's byte array
 * into a default-constructed object.
 */
package com.calnorel.wup.roomlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 任务信息
 */
public class RoomLevelTaskInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * 经验加成比例
     */
    public int iExpRate;

    /**
     * 获得经验的数量
     */
    public long lGetNum;

    /**
     * 经验上限
     */
    public long lLimitNum;

    /**
     * All zeros, the values readFrom falls back to when a tag is missing.
     */
    public RoomLevelTaskInfo() {
        setIExpRate(0);

        setLGetNum(0L);

        setLLimitNum(0L);

    }

    /**
     * Nothing ties lGetNum to lLimitNum; the values are stored as passed.
     */
    public RoomLevelTaskInfo(int iExpRate, long lGetNum, long lLimitNum) {
        setIExpRate(iExpRate);

        setLGetNum(lGetNum);

        setLLimitNum(lLimitNum);

    }

    public String className() {
        return "Nimo.RoomLevelTaskInfo";
    }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        // Each tag number is the field's identity in the encoded form and must match the tag used
        // in readFrom.
        jceOutputStream.write(iExpRate, 0);

        jceOutputStream.write(lGetNum, 1);

        jceOutputStream.write(lLimitNum, 2);

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // A missing tag returns the passed-in current value, so decoding into a reused instance
        // keeps its old values for absent fields.
        setIExpRate(jceInputStream.read(iExpRate, 0, false));

        setLGetNum(jceInputStream.read(lGetNum, 1, false));

        setLLimitNum(jceInputStream.read(lLimitNum, 2, false));

    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy; all three fields are primitives, so the clone is independent of the
            // original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(iExpRate, "iExpRate");

        _os.display(lGetNum, "lGetNum");

        _os.display(lLimitNum, "lLimitNum");

    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        RoomLevelTaskInfo that = (RoomLevelTaskInfo) other;


        // Compares all three fields, the same set that hashCode combines.
        return JceUtil.equals(this.iExpRate, that.iExpRate)
                && JceUtil.equals(this.lGetNum, that.lGetNum)
                && JceUtil.equals(this.lLimitNum, that.lLimitNum);
    }


    @Override
    public int hashCode() {
        // With per-field hashes h0, h1 and h2, the result is (31 * (31 + h0) + h1) * 31 + h2.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iExpRate),
                JceUtil.hashCode(this.lGetNum),
                JceUtil.hashCode(this.lLimitNum)});
    }

    public String fullClassName() {
        return "com.calnorel.wup.roomlevelservant.RoomLevelTaskInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel content is exactly the JCE encoding, so the Parcel form and the wire form
        // stay identical.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<RoomLevelTaskInfo> CREATOR = new Parcelable.Creator<RoomLevelTaskInfo>() {
        @Override
        public RoomLevelTaskInfo createFromParcel(Parcel in) {
            // Decodes into a fresh default instance; newArray only sizes an empty array.
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);

            RoomLevelTaskInfo roomLevelTaskInfo = new RoomLevelTaskInfo();
            roomLevelTaskInfo.readFrom(jceInputStream);
            return roomLevelTaskInfo;
        }

        @Override
        public RoomLevelTaskInfo[] newArray(int size) {
            return new RoomLevelTaskInfo[size];
        }
    };


    public void setIExpRate(int iExpRate) {
        this.iExpRate = iExpRate;
    }

    public void setLGetNum(long lGetNum) {
        this.lGetNum = lGetNum;
    }

    public void setLLimitNum(long lLimitNum) {
        this.lLimitNum = lLimitNum;
    }


    public int getIExpRate() {
        return iExpRate;
    }

    public long getLGetNum() {
        return lGetNum;
    }

    public long getLLimitNum() {
        return lLimitNum;
    }

}
