/*
 * Carries a LiveInfo and an int type code, moving them through JCE tags 0 and 1 and Android
 * parcels. writeTo and readFrom use the same tag for each field, and the parcel path reuses that
 * encoding as a single byte array. equals, hashCode and display cover both fields. The static
 * LiveInfo template is shared by all instances and is built on the first decode.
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

public class LiveEndNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<LiveEndNotice> CREATOR = new Creator<LiveEndNotice>() {
        // Rebuilds a notice by wrapping the parcel's byte array in a JCE input stream and running
        // readFrom on a new instance.
        public LiveEndNotice createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            LiveEndNotice liveEndNotice = new LiveEndNotice();
            liveEndNotice.readFrom(jceInputStream);
            return liveEndNotice;
        }

        public LiveEndNotice[] newArray(int size) {
            return new LiveEndNotice[size];
        }
    };
    /**
     * Tells the stream which struct type to decode for tag 0; it holds no decoded data itself.
     */
    static LiveInfo cache_tLiveInfo;
    public int iType = 0;
    public LiveInfo tLiveInfo = null;

    /**
     * Starts with a null tLiveInfo and an iType of 0.
     */
    public LiveEndNotice() {
        setTLiveInfo(this.tLiveInfo);
        setIType(this.iType);
    }

    public LiveEndNotice(LiveInfo liveInfo, int type) {
        setTLiveInfo(liveInfo);
        setIType(type);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.LiveEndNotice";
    }

    /**
     * Gives null when cloning is refused, instead of throwing.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tLiveInfo, "tLiveInfo");
        jceDisplayer.display(this.iType, "iType");
    }

    /**
     * Matches on both the nested LiveInfo and iType; instances of other classes, even subclasses,
     * never compare equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveEndNotice liveEndNotice = (LiveEndNotice) obj;
        if (JceUtil.equals(this.tLiveInfo, liveEndNotice.tLiveInfo) && JceUtil.equals(this.iType, liveEndNotice.iType)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.LiveEndNotice";
    }

    public int getIType() {
        return this.iType;
    }

    public LiveInfo getTLiveInfo() {
        return this.tLiveInfo;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tLiveInfo), JceUtil.hashCode(this.iType)});
    }

    /**
     * Both tags are optional. A missing tag 1 keeps iType at its current value, because that value
     * is passed as the default.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tLiveInfo == null) {
            cache_tLiveInfo = new LiveInfo();
        }
        setTLiveInfo((LiveInfo) jceInputStream.read(cache_tLiveInfo, 0, false));
        setIType(jceInputStream.read(this.iType, 1, false));
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setTLiveInfo(LiveInfo tLiveInfo) {
        this.tLiveInfo = tLiveInfo;
    }

    /**
     * iType is always written, so even a notice with a null tLiveInfo produces tag 1; for example,
     * an iType of 0 still goes out under tag 1.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        LiveInfo liveInfo = this.tLiveInfo;
        if (liveInfo != null) {
            jceOutputStream.write(liveInfo, 0);
        }
        jceOutputStream.write(this.iType, 1);
    }

    /**
     * Flags are ignored; only the JCE bytes go into the parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
