/*
 * Pairs two integers, an unlock type and an unlock number, encoded as JCE tags 0 and 1;
 * RESettingInfo carries it as a nested struct at tag 2. Both tags are always written and both are
 * read as optional, so a missing tag leaves its field at its current value.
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

public class UnLockInfo extends JceStruct implements Cloneable, Parcelable {
    public int iUnLockType = 0;
    public int iUnLockNum = 0;

    /**
     * A new instance starts with both values at 0, since the setters only reassign the
     * initializers.
     */
    public UnLockInfo() {
        this.setIUnLockType(this.iUnLockType);
        this.setIUnLockNum(this.iUnLockNum);
    }

    public UnLockInfo(final int iUnLockType, final int iUnLockNum) {
        this.setIUnLockType(iUnLockType);
        this.setIUnLockNum(iUnLockNum);
    }

    public void setIUnLockType(final int iUnLockType) {
        this.iUnLockType = iUnLockType;
    }

    public int getIUnLockType() {
        return this.iUnLockType;
    }

    public void setIUnLockNum(final int iUnLockNum) {
        this.iUnLockNum = iUnLockNum;
    }

    public int getIUnLockNum() {
        return this.iUnLockNum;
    }

    public String className() {
        return "Nimo.UnLockInfo";
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        // Primitive fields have no null case, so both tags are always written; for example, (0, 0)
        // still emits tags 0 and 1.
        jceOutputStream.write(this.iUnLockType, 0);
        jceOutputStream.write(this.iUnLockNum, 1);
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // The current value is passed as the fallback, so a fresh instance reads a missing tag as
        // 0.
        this.setIUnLockType(jceInputStream.read(this.iUnLockType, 0, false));
        this.setIUnLockNum(jceInputStream.read(this.iUnLockNum, 1, false));
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iUnLockType, "iUnLockType");
        jceDisplayer.display(this.iUnLockNum, "iUnLockNum");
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
        final UnLockInfo unLockInfo = (UnLockInfo) o;
        // Two instances are equal only when both the type and the number match.
        return JceUtil.equals(this.iUnLockType, unLockInfo.iUnLockType) && JceUtil.equals(this.iUnLockNum, unLockInfo.iUnLockNum);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iUnLockType), JceUtil.hashCode(this.iUnLockNum) });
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
        return "com.calnorel.wup.familyclumpservant.UnLockInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        // The Parcel holds the same tag 0 and tag 1 bytes that writeTo produces.
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<UnLockInfo> CREATOR = new Creator<UnLockInfo>() {
        @Override
        public UnLockInfo createFromParcel(final Parcel parcel) {
            final byte[] createByteArray = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // readFrom fills this default instance, so any tag absent from the bytes stays 0.
            final UnLockInfo unLockInfo = new UnLockInfo();
            unLockInfo.readFrom(jceInputStream);
            return unLockInfo;
        }

        @Override
        public UnLockInfo[] newArray(final int n) {
            return new UnLockInfo[n];
        }
    };
}
