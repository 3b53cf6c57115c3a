/*
 * Holds two received counters, iRoomReceivedNum at Jce tag 0 and iTotalReceivedNum at tag 1.
 * writeTo always writes both, and readFrom reads both back with the current values as fallbacks,
 * so the two methods must keep the same tag numbers. The Parcelable methods wrap that encoding in
 * a Parcel byte array, and equals and hashCode cover both counters.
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

public class FallGiftUserRestInfo extends JceStruct implements Cloneable, Parcelable {

    public int iRoomReceivedNum;

    public int iTotalReceivedNum;

    /**
     * Both counters start at 0, which is what readFrom keeps for a missing tag on a fresh
     * instance.
     */
    public FallGiftUserRestInfo() {
        this.iRoomReceivedNum = 0;
        this.iTotalReceivedNum = 0;
        setIRoomReceivedNum(this.iRoomReceivedNum);
        setITotalReceivedNum(this.iTotalReceivedNum);
    }

    public String className() {
        return "Nimo.FallGiftUserRestInfo";
    }

    /**
     * Delegates to the superclass clone; if it throws CloneNotSupportedException the result is
     * null.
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
        jceDisplayer.display(this.iRoomReceivedNum, "iRoomReceivedNum");
        jceDisplayer.display(this.iTotalReceivedNum, "iTotalReceivedNum");
    }

    /**
     * Requires exactly the same class before comparing both counters, so an instance of a subclass
     * is never equal to a plain instance.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FallGiftUserRestInfo fallGiftUserRestInfo = (FallGiftUserRestInfo) obj;
        return JceUtil.equals(this.iRoomReceivedNum, fallGiftUserRestInfo.iRoomReceivedNum) && JceUtil.equals(this.iTotalReceivedNum, fallGiftUserRestInfo.iTotalReceivedNum);
    }

    public String fullClassName() {
        return "com.calnorel.wup.fallgiftservant.FallGiftUserRestInfo";
    }

    public int getIRoomReceivedNum() {
        return this.iRoomReceivedNum;
    }

    public int getITotalReceivedNum() {
        return this.iTotalReceivedNum;
    }

    public int hashCode() {
        // With counter hashes a and b the result is 961 + 31a + b; hashes of 5 and 7 give 961 +
        // 155 + 7 = 1123.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRoomReceivedNum), JceUtil.hashCode(this.iTotalReceivedNum)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Passing the current value as the fallback means that decoding into a reused instance
        // keeps its old counter when the tag is absent.
        setIRoomReceivedNum(jceInputStream.read(this.iRoomReceivedNum, 0, false));
        setITotalReceivedNum(jceInputStream.read(this.iTotalReceivedNum, 1, false));
    }

    public void setIRoomReceivedNum(int roomReceivedNum) {
        this.iRoomReceivedNum = roomReceivedNum;
    }

    public void setITotalReceivedNum(int totalReceivedNum) {
        this.iTotalReceivedNum = totalReceivedNum;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRoomReceivedNum, 0);
        jceOutputStream.write(this.iTotalReceivedNum, 1);
    }

    /**
     * No relation between the two counters is checked; each is stored exactly as passed.
     */
    public FallGiftUserRestInfo(int roomReceivedNum, int totalReceivedNum) {
        this.iRoomReceivedNum = 0;
        this.iTotalReceivedNum = 0;
        setIRoomReceivedNum(roomReceivedNum);
        setITotalReceivedNum(totalReceivedNum);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the parcel always receives one byte array built by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<FallGiftUserRestInfo> CREATOR = new Creator<FallGiftUserRestInfo>() {
        // Reverses writeToParcel by wrapping the stored bytes and decoding them into a new default
        // instance.
        public FallGiftUserRestInfo createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            FallGiftUserRestInfo info = new FallGiftUserRestInfo();
            info.readFrom(stream);
            return info;
        }

        public FallGiftUserRestInfo[] newArray(int size) {
            return new FallGiftUserRestInfo[size];
        }
    };
}
