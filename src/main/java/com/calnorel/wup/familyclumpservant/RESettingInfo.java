/*
 * Groups six settings: a type, a lock value, a nested UnLockInfo, a winner count, a nested
 * FCAwardInfo and an animation id. They are encoded as JCE tags 0 to 5 in field order. writeTo
 * omits either nested struct when it is null. readFrom decodes each nested struct from a static
 * template instance that is created on first use and shared by all instances. Parcel support
 * encodes the full struct into a byte array with writeTo and rebuilds it through readFrom on a
 * default instance, so these two methods alone define the byte layout.
 */
package com.calnorel.wup.familyclumpservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RESettingInfo extends JceStruct implements Cloneable, Parcelable {
    public int iREType = 0;
    public int iLock = 0;
    public UnLockInfo tUnLockInfo = null;
    public int iWinnerNum = 0;
    public FCAwardInfo tAwardInfo = null;
    public int iAnimationId = 0;

    /**
     * New settings start with every integer at 0 and both nested structs null. The setters just
     * reassign those defaults.
     */
    public RESettingInfo() {
        this.setIREType(this.iREType);
        this.setILock(this.iLock);
        this.setTUnLockInfo(this.tUnLockInfo);
        this.setIWinnerNum(this.iWinnerNum);
        this.setTAwardInfo(this.tAwardInfo);
        this.setIAnimationId(this.iAnimationId);
    }

    /**
     * The nested structs are stored by reference. Later changes the caller makes to the same
     * UnLockInfo or FCAwardInfo objects show up in this one.
     */
    public RESettingInfo(final int iREType, final int iLock, final UnLockInfo tUnLockInfo, final int iWinnerNum, final FCAwardInfo tAwardInfo, final int iAnimationId) {
        this.setIREType(iREType);
        this.setILock(iLock);
        this.setTUnLockInfo(tUnLockInfo);
        this.setIWinnerNum(iWinnerNum);
        this.setTAwardInfo(tAwardInfo);
        this.setIAnimationId(iAnimationId);
    }

    public void setIREType(final int iREType) {
        this.iREType = iREType;
    }

    public int getIREType() {
        return this.iREType;
    }

    public void setILock(final int iLock) {
        this.iLock = iLock;
    }

    public int getILock() {
        return this.iLock;
    }

    public void setTUnLockInfo(final UnLockInfo tUnLockInfo) {
        this.tUnLockInfo = tUnLockInfo;
    }

    public UnLockInfo getTUnLockInfo() {
        return this.tUnLockInfo;
    }

    public void setIWinnerNum(final int iWinnerNum) {
        this.iWinnerNum = iWinnerNum;
    }

    public int getIWinnerNum() {
        return this.iWinnerNum;
    }

    public void setTAwardInfo(final FCAwardInfo tAwardInfo) {
        this.tAwardInfo = tAwardInfo;
    }

    public FCAwardInfo getTAwardInfo() {
        return this.tAwardInfo;
    }

    public void setIAnimationId(final int iAnimationId) {
        this.iAnimationId = iAnimationId;
    }

    public int getIAnimationId() {
        return this.iAnimationId;
    }

    public String className() {
        return "Nimo.RESettingInfo";
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iREType, 0);
        jceOutputStream.write(this.iLock, 1);
        // A null nested struct leaves its tag out. With both nested structs null, only tags 0, 1,
        // 3 and 5 are written.
        if (this.tUnLockInfo != null) {
            jceOutputStream.write((JceStruct) this.tUnLockInfo, 2);
        }
        jceOutputStream.write(this.iWinnerNum, 3);
        if (this.tAwardInfo != null) {
            jceOutputStream.write((JceStruct) this.tAwardInfo, 4);
        }
        jceOutputStream.write(this.iAnimationId, 5);
    }

    /**
     * These are the templates for tags 2 and 4. Each is built once, on the first readFrom, and
     * shared by every instance.
     */
    static UnLockInfo cache_tUnLockInfo;
    static FCAwardInfo cache_tAwardInfo;

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // Each read must use the same tag number and type as the matching write in writeTo.
        // Primitive fields keep their current value when their tag is absent.
        this.setIREType(jceInputStream.read(this.iREType, 0, false));
        this.setILock(jceInputStream.read(this.iLock, 1, false));
        if (RESettingInfo.cache_tUnLockInfo == null) {
            RESettingInfo.cache_tUnLockInfo = new UnLockInfo();
        }
        // The template tells the stream which struct type to decode at tag 2. The cast then
        // expects exactly an UnLockInfo.
        this.setTUnLockInfo((UnLockInfo) jceInputStream.read((JceStruct) RESettingInfo.cache_tUnLockInfo, 2, false));
        this.setIWinnerNum(jceInputStream.read(this.iWinnerNum, 3, false));
        if (RESettingInfo.cache_tAwardInfo == null) {
            RESettingInfo.cache_tAwardInfo = new FCAwardInfo();
        }
        // Tag 4 follows the same template pattern, here for FCAwardInfo. It comes after tag 3,
        // which keeps the reads in the same order as writeTo.
        this.setTAwardInfo((FCAwardInfo) jceInputStream.read((JceStruct) RESettingInfo.cache_tAwardInfo, 4, false));
        this.setIAnimationId(jceInputStream.read(this.iAnimationId, 5, false));
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iREType, "iREType");
        jceDisplayer.display(this.iLock, "iLock");
        jceDisplayer.display((JceStruct) this.tUnLockInfo, "tUnLockInfo");
        jceDisplayer.display(this.iWinnerNum, "iWinnerNum");
        jceDisplayer.display((JceStruct) this.tAwardInfo, "tAwardInfo");
        jceDisplayer.display(this.iAnimationId, "iAnimationId");
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (this.getClass() != o.getClass()) {
            return false;
        }
        final RESettingInfo reSettingInfo = (RESettingInfo) o;
        // All six fields take part in the comparison, so two settings that differ only in winner
        // count, say 3 versus 5, are not equal.
        return JceUtil.equals(this.iREType, reSettingInfo.iREType) && JceUtil.equals(this.iLock, reSettingInfo.iLock) && JceUtil.equals((Object) this.tUnLockInfo, (Object) reSettingInfo.tUnLockInfo) && JceUtil.equals(this.iWinnerNum, reSettingInfo.iWinnerNum) && JceUtil.equals((Object) this.tAwardInfo, (Object) reSettingInfo.tAwardInfo) && JceUtil.equals(this.iAnimationId, reSettingInfo.iAnimationId);
    }

    @Override
    public int hashCode() {
        // Combines the six per-field hashes in the same order that equals checks them.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iREType), JceUtil.hashCode(this.iLock), JceUtil.hashCode((Object) this.tUnLockInfo), JceUtil.hashCode(this.iWinnerNum), JceUtil.hashCode((Object) this.tAwardInfo), JceUtil.hashCode(this.iAnimationId) });
    }

    @Override
    public Object clone() {
        Object clone = null;
        try {
            // If super.clone refuses, the method returns null rather than throwing.
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }

    public String fullClassName() {
        return "com.calnorel.wup.familyclumpservant.RESettingInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        // The flags argument n is not used. The Parcel receives only the JCE bytes produced by
        // writeTo.
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<RESettingInfo> CREATOR = new Creator<RESettingInfo>() {
        @Override
        public RESettingInfo createFromParcel(final Parcel parcel) {
            final byte[] createByteArray = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // Starting from the default instance, any missing primitive tag decodes as 0.
            final RESettingInfo reSettingInfo = new RESettingInfo();
            reSettingInfo.readFrom(jceInputStream);
            return reSettingInfo;
        }

        @Override
        public RESettingInfo[] newArray(final int n) {
            return new RESettingInfo[n];
        }
    };
}
