/*
 * Holds a request made of a UserId and a long owner uid, and turns it into and out of the tagged
 * Jce binary form. writeTo emits tag 0, then tag 1, and readFrom reads those same tags back. The
 * Parcelable methods wrap those same bytes in a Parcel. The UserId prototype used for decoding is
 * static: the first readFrom creates it, and every instance reuses it.
 */
package com.calnorel.wup.voiceroomconvene;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/**
 * 请求 拉取房间召集玩法引导入参
 *
 */
public class GetRoomConveneGuideReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetRoomConveneGuideReq> CREATOR = new Creator<GetRoomConveneGuideReq>() {
        // Expects the single byte array that writeToParcel put in the parcel, and decodes it
        // through readFrom.
        public GetRoomConveneGuideReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetRoomConveneGuideReq getRoomConveneGuideReq = new GetRoomConveneGuideReq();
            getRoomConveneGuideReq.readFrom(jceInputStream);
            return getRoomConveneGuideReq;
        }

        public GetRoomConveneGuideReq[] newArray(int i) {
            return new GetRoomConveneGuideReq[i];
        }
    };
    /**
     * Passed to the stream's read as a sample so it decodes a UserId struct at tag 0.
     */
    static UserId cache_tUser;
    public long lOwnerUid;
    public UserId tUser;

    public GetRoomConveneGuideReq() {
        this.tUser = null;
        this.lOwnerUid = 0;
        setTUser(null);
        setLOwnerUid(this.lOwnerUid);
    }

    public GetRoomConveneGuideReq(UserId userId, long j) {
        this.tUser = null;
        this.lOwnerUid = 0;
        setTUser(userId);
        setLOwnerUid(j);
    }

    public Object clone() {
        try {
            // Object.clone copies shallowly, so the copy shares the same UserId object.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetRoomConveneGuideReq";
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.lOwnerUid, "lOwnerUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetRoomConveneGuideReq getRoomConveneGuideReq = (GetRoomConveneGuideReq) obj;
        if (JceUtil.equals(this.tUser, getRoomConveneGuideReq.tUser) && JceUtil.equals(this.lOwnerUid, getRoomConveneGuideReq.lOwnerUid)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomconvene.GetRoomConveneGuideReq";
    }

    public long getLOwnerUid() {
        return this.lOwnerUid;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public int hashCode() {
        // Arrays.hashCode over two field hashes gives 31*(31+h0)+h1; for hashes 2 and 5 that is
        // 31*33+5 = 1028.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lOwnerUid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // Both tags are read as optional, so a byte stream missing either field still decodes.
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        setLOwnerUid(jceInputStream.read(this.lOwnerUid, 1, false));
    }

    public void setLOwnerUid(long j) {
        this.lOwnerUid = j;
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        // A null tUser is left out of the output, but lOwnerUid at tag 1 is always written, even
        // when it is 0.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lOwnerUid, 1);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The Parcel holds only the Jce bytes, so the parcel form always matches writeTo.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
