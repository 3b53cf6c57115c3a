/*
 * Holds one room's level-page snapshot: anchor uid, experience, current level, two experience
 * limits and maximum level. It moves that snapshot through the JCE tag format and through Android
 * Parcels. writeTo and readFrom pair each field with a fixed tag from 0 to 5, so both must keep
 * the same tag for each field or values land in the wrong fields. Parcel transport reuses that
 * encoding: writeToParcel stores the JCE bytes as one byte array and CREATOR decodes them into a
 * fresh instance, so a field added to writeTo and readFrom also travels through Parcels with no
 * other change.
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
 * 直播间等级页面数据
 */
public class RoomLevelPageInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * 主播uid
     */
    public long lAnchorUid;

    /**
     * 当前经验
     */
    public long lExp;

    /**
     * 当前等级
     */
    public int iLevel;

    /**
     * 当前等级的经验上限
     */
    public long lCurrentLevelExpLimit;

    /**
     * 下一等级的经验上限
     */
    public long lNextLevelExpLimit;

    /**
     * 最高等级
     */
    public int iMaxLevel;

    /**
     * Starts every field at zero, which is also the value readFrom keeps for any tag absent from
     * the stream.
     */
    public RoomLevelPageInfo() {
        setLAnchorUid(0L);

        setLExp(0L);

        setILevel(0);

        setLCurrentLevelExpLimit(0L);

        setLNextLevelExpLimit(0L);

        setIMaxLevel(0);

    }

    /**
     * Stores the arguments through the setters as given; nothing checks the level against the
     * maximum or the experience against the limits.
     */
    public RoomLevelPageInfo(long lAnchorUid, long lExp, int iLevel, long lCurrentLevelExpLimit, long lNextLevelExpLimit, int iMaxLevel) {
        setLAnchorUid(lAnchorUid);

        setLExp(lExp);

        setILevel(iLevel);

        setLCurrentLevelExpLimit(lCurrentLevelExpLimit);

        setLNextLevelExpLimit(lNextLevelExpLimit);

        setIMaxLevel(iMaxLevel);

    }

    /**
     * Returns a dotted struct name that differs from the Java class name given by fullClassName.
     */
    public String className() {
        return "Nimo.RoomLevelPageInfo";
    }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        // Fields are written in tag order 0 to 5; readFrom must read the same tags, so renumbering
        // one side alone makes decoding put values in the wrong fields.
        jceOutputStream.write(lAnchorUid, 0);

        jceOutputStream.write(lExp, 1);

        jceOutputStream.write(iLevel, 2);

        jceOutputStream.write(lCurrentLevelExpLimit, 3);

        jceOutputStream.write(lNextLevelExpLimit, 4);

        jceOutputStream.write(iMaxLevel, 5);

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the current value as the fallback with the required flag false, so a
        // missing tag leaves the field unchanged; on a fresh instance, a stream without tag 4
        // leaves lNextLevelExpLimit at 0.
        setLAnchorUid(jceInputStream.read(lAnchorUid, 0, false));

        setLExp(jceInputStream.read(lExp, 1, false));

        setILevel(jceInputStream.read(iLevel, 2, false));

        setLCurrentLevelExpLimit(jceInputStream.read(lCurrentLevelExpLimit, 3, false));

        setLNextLevelExpLimit(jceInputStream.read(lNextLevelExpLimit, 4, false));

        setIMaxLevel(jceInputStream.read(iMaxLevel, 5, false));

    }

    @Override
    public Object clone() {
        // Object.clone makes a field-by-field copy; since every field is a primitive, the copy
        // shares no state with the original.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field with its name to sb at the given indent level, in the same order as
        // the tags.
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(lAnchorUid, "lAnchorUid");

        _os.display(lExp, "lExp");

        _os.display(iLevel, "iLevel");

        _os.display(lCurrentLevelExpLimit, "lCurrentLevelExpLimit");

        _os.display(lNextLevelExpLimit, "lNextLevelExpLimit");

        _os.display(iMaxLevel, "iMaxLevel");

    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        RoomLevelPageInfo that = (RoomLevelPageInfo) other;


        // Equal only when all six fields match, the same six fields hashed in hashCode, so equal
        // objects hash alike.
        return JceUtil.equals(this.lAnchorUid, that.lAnchorUid)
                && JceUtil.equals(this.lExp, that.lExp)
                && JceUtil.equals(this.iLevel, that.iLevel)
                && JceUtil.equals(this.lCurrentLevelExpLimit, that.lCurrentLevelExpLimit)
                && JceUtil.equals(this.lNextLevelExpLimit, that.lNextLevelExpLimit)
                && JceUtil.equals(this.iMaxLevel, that.iMaxLevel);
    }


    @Override
    public int hashCode() {
        // Arrays.hashCode folds the per-field hashes as 31 * result + next starting from 1, so two
        // hashes a and b give 31 * (31 + a) + b, and reordering the fields changes the result.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lAnchorUid),
                JceUtil.hashCode(this.lExp),
                JceUtil.hashCode(this.iLevel),
                JceUtil.hashCode(this.lCurrentLevelExpLimit),
                JceUtil.hashCode(this.lNextLevelExpLimit),
                JceUtil.hashCode(this.iMaxLevel)});
    }

    public String fullClassName() {
        return "com.calnorel.wup.roomlevelservant.RoomLevelPageInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the whole struct with the JCE writer and stores it in the Parcel as a single
        // length-prefixed byte array; flags are not used.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * Reverses writeToParcel: reads the byte array back, wraps it in a JCE reader and decodes it
     * into a new default instance, so absent tags keep their zero defaults.
     */
    public static final Parcelable.Creator<RoomLevelPageInfo> CREATOR = new Parcelable.Creator<RoomLevelPageInfo>() {
        @Override
        public RoomLevelPageInfo createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);

            RoomLevelPageInfo roomLevelPageInfo = new RoomLevelPageInfo();
            roomLevelPageInfo.readFrom(jceInputStream);
            return roomLevelPageInfo;
        }

        @Override
        public RoomLevelPageInfo[] newArray(int size) {
            return new RoomLevelPageInfo[size];
        }
    };



    /**
     * Setters and getters are plain assignments and reads with no validation; both constructors
     * and readFrom go through these setters.
     */
    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public void setLExp(long lExp) {
        this.lExp = lExp;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public void setLCurrentLevelExpLimit(long lCurrentLevelExpLimit) {
        this.lCurrentLevelExpLimit = lCurrentLevelExpLimit;
    }

    public void setLNextLevelExpLimit(long lNextLevelExpLimit) {
        this.lNextLevelExpLimit = lNextLevelExpLimit;
    }

    public void setIMaxLevel(int iMaxLevel) {
        this.iMaxLevel = iMaxLevel;
    }


    public long getLAnchorUid() {
        return lAnchorUid;
    }

    public long getLExp() {
        return lExp;
    }

    public int getILevel() {
        return iLevel;
    }

    public long getLCurrentLevelExpLimit() {
        return lCurrentLevelExpLimit;
    }

    public long getLNextLevelExpLimit() {
        return lNextLevelExpLimit;
    }

    public int getIMaxLevel() {
        return iMaxLevel;
    }

}
