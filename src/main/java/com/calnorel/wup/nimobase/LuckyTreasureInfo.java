/*
 * Holds two longs and six ints and converts them between memory, the JCE tagged binary format and
 * Android parcels. writeTo and readFrom carry each field under a fixed tag from 0 to 7 in
 * declaration order. The Parcelable side reuses them: writeToParcel encodes the whole struct into
 * one JCE byte array, and CREATOR decodes that array back through readFrom on a fresh instance.
 * equals and hashCode cover the same eight fields, so instances that compare equal also encode to
 * the same tags and values.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Extends JceStruct so the JCE streams can encode and decode it, and implements Parcelable so it
 * can be passed through an Android Parcel as a byte array.
 */
public class LuckyTreasureInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * The setters only assign, with no checks, so any value, negative included, is stored as
     * given.
     */
    public long lSeqId = 0;
    public long lNextSeqId = 0;
    public int iBeginTime = 0;
    public int iNextBeginTime = 0;
    public int iPropsId = 0;
    public int iPrizePool = 0;
    public int iNextPrizePool = 0;
    public int iTimeLeft = 0;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the field's current value as the fallback, so with required set to
        // false a tag absent from the stream leaves that field as it was, which is 0 on a fresh
        // instance.
        setLSeqId(jceInputStream.read(this.lSeqId, 0, false));
        setLNextSeqId(jceInputStream.read(this.lNextSeqId, 1, false));
        setIBeginTime(jceInputStream.read(this.iBeginTime, 2, false));
        setINextBeginTime(jceInputStream.read(this.iNextBeginTime, 3, false));
        setIPropsId(jceInputStream.read(this.iPropsId, 4, false));
        setIPrizePool(jceInputStream.read(this.iPrizePool, 5, false));
        setINextPrizePool(jceInputStream.read(this.iNextPrizePool, 6, false));
        setITimeLeft(jceInputStream.read(this.iTimeLeft, 7, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // These tags must match readFrom one for one; renumbering one makes bytes written earlier
        // decode into the wrong field or fall back to the default.
        jceOutputStream.write(this.lSeqId, 0);
        jceOutputStream.write(this.lNextSeqId, 1);
        jceOutputStream.write(this.iBeginTime, 2);
        jceOutputStream.write(this.iNextBeginTime, 3);
        jceOutputStream.write(this.iPropsId, 4);
        jceOutputStream.write(this.iPrizePool, 5);
        jceOutputStream.write(this.iNextPrizePool, 6);
        jceOutputStream.write(this.iTimeLeft, 7);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field as a labelled entry to sb, indented by level.
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.lSeqId, "lSeqId");
        jd.display(this.lNextSeqId, "lNextSeqId");
        jd.display(this.iBeginTime, "iBeginTime");
        jd.display(this.iNextBeginTime, "iNextBeginTime");
        jd.display(this.iPropsId, "iPropsId");
        jd.display(this.iPrizePool, "iPrizePool");
        jd.display(this.iNextPrizePool, "iNextPrizePool");
        jd.display(this.iTimeLeft, "iTimeLeft");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a
        // LuckyTreasureInfo even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LuckyTreasureInfo luckyTreasureInfo = (LuckyTreasureInfo) o;
        if (JceUtil.equals(this.lSeqId, luckyTreasureInfo.lSeqId) && 
                JceUtil.equals(this.lNextSeqId, luckyTreasureInfo.lNextSeqId) && 
                JceUtil.equals(this.iBeginTime, luckyTreasureInfo.iBeginTime) && 
                JceUtil.equals(this.iNextBeginTime, luckyTreasureInfo.iNextBeginTime) && 
                JceUtil.equals(this.iPropsId, luckyTreasureInfo.iPropsId) && 
                JceUtil.equals(this.iPrizePool, luckyTreasureInfo.iPrizePool) && 
                JceUtil.equals(this.iNextPrizePool, luckyTreasureInfo.iNextPrizePool) && 
                JceUtil.equals(this.iTimeLeft, luckyTreasureInfo.iTimeLeft)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the per-field hashes in field order as 31*result + h, starting
        // from 1; two field hashes 2 and 5 would give 31*(31*1+2)+5 = 1028. The list must stay in
        // step with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lSeqId), JceUtil.hashCode(this.lNextSeqId), JceUtil.hashCode(this.iBeginTime), JceUtil.hashCode(this.iNextBeginTime), JceUtil.hashCode(this.iPropsId), JceUtil.hashCode(this.iPrizePool), JceUtil.hashCode(this.iNextPrizePool), JceUtil.hashCode(this.iTimeLeft)});
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow field-by-field copy; every field here is a primitive,
            // so the copy shares no state with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.LuckyTreasureInfo";
    }

    public String className() {
        // Differs from fullClassName: this is the dotted struct name, not the Java package path.
        return "Nimo.LuckyTreasureInfo";
    }

    public LuckyTreasureInfo() {
        // Each setter receives the field's own initializer value, so a new instance holds all
        // zeros; createFromParcel relies on this state before calling readFrom.
        setLSeqId(this.lSeqId);
        setLNextSeqId(this.lNextSeqId);
        setIBeginTime(this.iBeginTime);
        setINextBeginTime(this.iNextBeginTime);
        setIPropsId(this.iPropsId);
        setIPrizePool(this.iPrizePool);
        setINextPrizePool(this.iNextPrizePool);
        setITimeLeft(this.iTimeLeft);
    }

    public LuckyTreasureInfo(long lSeqId, long lNextSeqId, int iBeginTime, int iNextBeginTime, int iPropsId, int iPrizePool, int iNextPrizePool, int iTimeLeft) {
        setLSeqId(lSeqId);
        setLNextSeqId(lNextSeqId);
        setIBeginTime(iBeginTime);
        setINextBeginTime(iNextBeginTime);
        setIPropsId(iPropsId);
        setIPrizePool(iPrizePool);
        setINextPrizePool(iNextPrizePool);
        setITimeLeft(iTimeLeft);
    }

    public long getLSeqId() {
        return this.lSeqId;
    }

    public void setLSeqId(long lSeqId2) {
        this.lSeqId = lSeqId2;
    }

    public long getLNextSeqId() {
        return this.lNextSeqId;
    }

    public void setLNextSeqId(long lNextSeqId2) {
        this.lNextSeqId = lNextSeqId2;
    }

    public int getIBeginTime() {
        return this.iBeginTime;
    }

    public void setIBeginTime(int iBeginTime2) {
        this.iBeginTime = iBeginTime2;
    }

    public int getINextBeginTime() {
        return this.iNextBeginTime;
    }

    public void setINextBeginTime(int iNextBeginTime2) {
        this.iNextBeginTime = iNextBeginTime2;
    }

    public int getIPropsId() {
        return this.iPropsId;
    }

    public void setIPropsId(int iPropsId2) {
        this.iPropsId = iPropsId2;
    }

    public int getIPrizePool() {
        return this.iPrizePool;
    }

    public void setIPrizePool(int iPrizePool2) {
        this.iPrizePool = iPrizePool2;
    }

    public int getINextPrizePool() {
        return this.iNextPrizePool;
    }

    public void setINextPrizePool(int iNextPrizePool2) {
        this.iNextPrizePool = iNextPrizePool2;
    }

    public int getITimeLeft() {
        return this.iTimeLeft;
    }

    public void setITimeLeft(int iTimeLeft2) {
        this.iTimeLeft = iTimeLeft2;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Flags are ignored: the struct is encoded to JCE bytes first and written as a single byte
        // array, the form createFromParcel reads back.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public static final Creator<LuckyTreasureInfo> CREATOR = new Creator<LuckyTreasureInfo>() {
        public LuckyTreasureInfo createFromParcel(Parcel in) {
            // Reads the array written by writeToParcel, wraps it in a JCE stream and decodes it
            // into a default-constructed instance, so fields whose tags are missing stay 0.
            byte[] buf = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            LuckyTreasureInfo _object = new LuckyTreasureInfo();
            _object.readFrom(is);
            return _object;
        }

        public LuckyTreasureInfo[] newArray(int size) {
            return new LuckyTreasureInfo[size];
        }
    };
}
