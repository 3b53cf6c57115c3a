/*
 * Describes a fall-gift configuration: five ints at Jce tags 0 to 4 and a nested FallGiftAwardInfo
 * at tag 5. writeTo encodes the ints unconditionally and the nested struct only when it is
 * non-null. readFrom decodes the same tags, using a lazily created static FallGiftAwardInfo as the
 * template argument for tag 5. The Parcelable side wraps that encoding in a Parcel byte array and
 * rebuilds it through a fresh default instance. equals and hashCode include the nested struct, so
 * they depend on FallGiftAwardInfo's own equality and hashing.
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

public class FallGiftConfigInfo extends JceStruct implements Cloneable, Parcelable {

    public int iFallGiftId;

    public int iFallGiftType;

    public int iTime;

    public int iMinLimitNum;

    public int iMaxLimitNum;

    /**
     * Null on a default instance; writeTo omits tag 5 while it is null.
     */
    public FallGiftAwardInfo tAwardInfo;

    /**
     * Static and therefore shared by every instance; it is created on the first readFrom call and
     * then reused as the template passed to the stream for tag 5.
     */
    static FallGiftAwardInfo cache_tAwardInfo;

    public FallGiftConfigInfo() {
        this.iFallGiftId = 0;
        this.iFallGiftType = 0;
        this.iTime = 0;
        this.iMinLimitNum = 0;
        this.iMaxLimitNum = 0;
        // Unlike the ints, tAwardInfo gets no default object, so callers of getTAwardInfo on a
        // default instance receive null.
        this.tAwardInfo = null;
        setIFallGiftId(this.iFallGiftId);
        setIFallGiftType(this.iFallGiftType);
        setITime(this.iTime);
        setIMinLimitNum(this.iMinLimitNum);
        setIMaxLimitNum(this.iMaxLimitNum);
        setTAwardInfo(this.tAwardInfo);
    }

    public String className() {
        return "Nimo.FallGiftConfigInfo";
    }

    /**
     * Delegates to the superclass clone; a CloneNotSupportedException is dropped and null is
     * returned instead.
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
        jceDisplayer.display(this.iFallGiftId, "iFallGiftId");
        jceDisplayer.display(this.iFallGiftType, "iFallGiftType");
        jceDisplayer.display(this.iTime, "iTime");
        jceDisplayer.display(this.iMinLimitNum, "iMinLimitNum");
        jceDisplayer.display(this.iMaxLimitNum, "iMaxLimitNum");
        jceDisplayer.display(this.tAwardInfo, "tAwardInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FallGiftConfigInfo fallGiftConfigInfo = (FallGiftConfigInfo) obj;
        // The last term hands the two nested award structs to JceUtil.equals, so award contents
        // take part in equality alongside the five ints.
        return JceUtil.equals(this.iFallGiftId, fallGiftConfigInfo.iFallGiftId) && JceUtil.equals(this.iFallGiftType, fallGiftConfigInfo.iFallGiftType) && JceUtil.equals(this.iTime, fallGiftConfigInfo.iTime) && JceUtil.equals(this.iMinLimitNum, fallGiftConfigInfo.iMinLimitNum) && JceUtil.equals(this.iMaxLimitNum, fallGiftConfigInfo.iMaxLimitNum) && JceUtil.equals(this.tAwardInfo, fallGiftConfigInfo.tAwardInfo);
    }

    public String fullClassName() {
        return "com.calnorel.wup.fallgiftservant.FallGiftConfigInfo";
    }

    public int getIFallGiftId() {
        return this.iFallGiftId;
    }

    public int getIFallGiftType() {
        return this.iFallGiftType;
    }

    public int getIMaxLimitNum() {
        return this.iMaxLimitNum;
    }

    public int getIMinLimitNum() {
        return this.iMinLimitNum;
    }

    public int getITime() {
        return this.iTime;
    }

    public FallGiftAwardInfo getTAwardInfo() {
        return this.tAwardInfo;
    }

    public int hashCode() {
        // Arrays.hashCode over six field hashes adds the constant 31^6 = 887503681, weights the
        // first hash by 31^5 = 28629151 and the last by 1, and lets int overflow wrap silently.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iFallGiftId), JceUtil.hashCode(this.iFallGiftType), JceUtil.hashCode(this.iTime), JceUtil.hashCode(this.iMinLimitNum), JceUtil.hashCode(this.iMaxLimitNum), JceUtil.hashCode(this.tAwardInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each int read passes the current value as the fallback, so an absent optional tag leaves
        // a fresh instance's field at 0.
        setIFallGiftId(jceInputStream.read(this.iFallGiftId, 0, false));
        setIFallGiftType(jceInputStream.read(this.iFallGiftType, 1, false));
        setITime(jceInputStream.read(this.iTime, 2, false));
        setIMinLimitNum(jceInputStream.read(this.iMinLimitNum, 3, false));
        setIMaxLimitNum(jceInputStream.read(this.iMaxLimitNum, 4, false));
        // The template is built only on the first call; later calls reuse the same object for tag
        // 5.
        if (cache_tAwardInfo == null) {
            cache_tAwardInfo = new FallGiftAwardInfo();
        }
        // The value read for tag 5 is cast back to FallGiftAwardInfo before being stored.
        setTAwardInfo((FallGiftAwardInfo) jceInputStream.read(cache_tAwardInfo, 5, false));
    }

    public void setIFallGiftId(int fallGiftId) {
        this.iFallGiftId = fallGiftId;
    }

    public void setIFallGiftType(int fallGiftType) {
        this.iFallGiftType = fallGiftType;
    }

    public void setIMaxLimitNum(int maxLimitNum) {
        this.iMaxLimitNum = maxLimitNum;
    }

    public void setIMinLimitNum(int minLimitNum) {
        this.iMinLimitNum = minLimitNum;
    }

    public void setITime(int time) {
        this.iTime = time;
    }

    public void setTAwardInfo(FallGiftAwardInfo fallGiftAwardInfo) {
        this.tAwardInfo = fallGiftAwardInfo;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iFallGiftId, 0);
        jceOutputStream.write(this.iFallGiftType, 1);
        jceOutputStream.write(this.iTime, 2);
        jceOutputStream.write(this.iMinLimitNum, 3);
        jceOutputStream.write(this.iMaxLimitNum, 4);
        FallGiftAwardInfo fallGiftAwardInfo = this.tAwardInfo;
        // The nested award is written only when present and after the five ints, keeping tags in
        // ascending order.
        if (fallGiftAwardInfo != null) {
            jceOutputStream.write(fallGiftAwardInfo, 5);
        }
    }

    /**
     * Values are stored as given; nothing checks that minLimitNum is at most maxLimitNum or that
     * time is non-negative.
     */
    public FallGiftConfigInfo(int fallGiftId, int fallGiftType, int time, int minLimitNum, int maxLimitNum, FallGiftAwardInfo fallGiftAwardInfo) {
        this.iFallGiftId = 0;
        this.iFallGiftType = 0;
        this.iTime = 0;
        this.iMinLimitNum = 0;
        this.iMaxLimitNum = 0;
        this.tAwardInfo = null;
        setIFallGiftId(fallGiftId);
        setIFallGiftType(fallGiftType);
        setITime(time);
        setIMinLimitNum(minLimitNum);
        setIMaxLimitNum(maxLimitNum);
        setTAwardInfo(fallGiftAwardInfo);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo before converting to bytes; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<FallGiftConfigInfo> CREATOR = new Creator<FallGiftConfigInfo>() {
        // Rebuilds from the single byte array written by writeToParcel: it wraps the bytes, starts
        // from a default instance and lets readFrom fill in each tag present.
        public FallGiftConfigInfo createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            FallGiftConfigInfo info = new FallGiftConfigInfo();
            info.readFrom(stream);
            return info;
        }

        public FallGiftConfigInfo[] newArray(int size) {
            return new FallGiftConfigInfo[size];
        }
    };
}
