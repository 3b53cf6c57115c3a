/*
 * Holds a response made of an int status at tag 0 and a long owner uid at tag 1, and converts it
 * to and from the tagged Jce binary form. The Parcelable methods carry those bytes inside a
 * Parcel. Both fields are primitives, so writeTo emits both tags every time and decoding needs no
 * prototype objects.
 */
package com.calnorel.wup.voiceroomconvene;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 响应 拉取召集玩法引导信息请求的出参
 *
 */
public class GetRoomConveneGuideRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetRoomConveneGuideRsp> CREATOR = new Creator<GetRoomConveneGuideRsp>() {
        // Reads back the one byte array that writeToParcel wrote and fills a fresh instance
        // through readFrom.
        public GetRoomConveneGuideRsp createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetRoomConveneGuideRsp getRoomConveneGuideRsp = new GetRoomConveneGuideRsp();
            getRoomConveneGuideRsp.readFrom(jceInputStream);
            return getRoomConveneGuideRsp;
        }

        public GetRoomConveneGuideRsp[] newArray(int i) {
            return new GetRoomConveneGuideRsp[i];
        }
    };
    public int iStatus;
    public long lOwnerUid;

    public GetRoomConveneGuideRsp() {
        // A fresh response holds status 0 and owner uid 0 until readFrom or the setters change
        // them.
        this.iStatus = 0;
        this.lOwnerUid = 0;
        setIStatus(this.iStatus);
        setLOwnerUid(this.lOwnerUid);
    }

    public GetRoomConveneGuideRsp(int i, long j) {
        this.iStatus = 0;
        this.lOwnerUid = 0;
        setIStatus(i);
        setLOwnerUid(j);
    }

    public Object clone() {
        try {
            // Both fields are primitives, so the shallow copy from Object.clone shares no mutable
            // state with the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetRoomConveneGuideRsp";
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.lOwnerUid, "lOwnerUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetRoomConveneGuideRsp getRoomConveneGuideRsp = (GetRoomConveneGuideRsp) obj;
        if (JceUtil.equals(this.iStatus, getRoomConveneGuideRsp.iStatus) && JceUtil.equals(this.lOwnerUid, getRoomConveneGuideRsp.lOwnerUid)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomconvene.GetRoomConveneGuideRsp";
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public long getLOwnerUid() {
        return this.lOwnerUid;
    }

    public int hashCode() {
        // Two field hashes combine as 31*(31+h0)+h1; for hashes 1 and 4 that is 31*32+4 = 996.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.lOwnerUid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current field value is passed as the default, so an absent optional tag leaves the
        // field unchanged.
        setIStatus(jceInputStream.read(this.iStatus, 0, false));
        setLOwnerUid(jceInputStream.read(this.lOwnerUid, 1, false));
    }

    public void setIStatus(int i) {
        this.iStatus = i;
    }

    public void setLOwnerUid(long j) {
        this.lOwnerUid = j;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0 and 1 must stay paired with readFrom, because a peer decodes fields by tag number
        // and not by position.
        jceOutputStream.write(this.iStatus, 0);
        jceOutputStream.write(this.lOwnerUid, 1);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
