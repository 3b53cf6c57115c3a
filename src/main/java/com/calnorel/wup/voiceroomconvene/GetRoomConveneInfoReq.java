/*
 * Holds a request made of a UserId and a long owner uid, and converts it to and from the tagged
 * Jce binary form. writeTo emits tag 0, then tag 1, and readFrom reads the same tags back. The
 * Parcelable methods carry those bytes inside a Parcel. The UserId prototype used for decoding is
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
 * 请求 拉取召集玩法入参
 *
 */
public class GetRoomConveneInfoReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetRoomConveneInfoReq> CREATOR = new Creator<GetRoomConveneInfoReq>() {
        // The parcel must hold exactly the byte array from writeToParcel, and that array is
        // decoded through readFrom.
        public GetRoomConveneInfoReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetRoomConveneInfoReq getRoomConveneInfoReq = new GetRoomConveneInfoReq();
            getRoomConveneInfoReq.readFrom(jceInputStream);
            return getRoomConveneInfoReq;
        }

        public GetRoomConveneInfoReq[] newArray(int i) {
            return new GetRoomConveneInfoReq[i];
        }
    };
    /**
     * Sample instance handed to the stream's read so that tag 0 is decoded as a UserId struct.
     */
    static UserId cache_tUser;
    public long lOwnerUid;
    public UserId tUser;

    public GetRoomConveneInfoReq() {
        this.tUser = null;
        this.lOwnerUid = 0;
        setTUser(null);
        setLOwnerUid(this.lOwnerUid);
    }

    /**
     * Stores the given UserId reference as is, so later changes to that object show through this
     * request.
     */
    public GetRoomConveneInfoReq(UserId userId, long j) {
        this.tUser = null;
        this.lOwnerUid = 0;
        setTUser(userId);
        setLOwnerUid(j);
    }

    public Object clone() {
        try {
            // The shallow copy shares the UserId object with the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetRoomConveneInfoReq";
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
        GetRoomConveneInfoReq getRoomConveneInfoReq = (GetRoomConveneInfoReq) obj;
        if (JceUtil.equals(this.tUser, getRoomConveneInfoReq.tUser) && JceUtil.equals(this.lOwnerUid, getRoomConveneInfoReq.lOwnerUid)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomconvene.GetRoomConveneInfoReq";
    }

    public long getLOwnerUid() {
        return this.lOwnerUid;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public int hashCode() {
        // Combines two field hashes as 31*(31+h0)+h1; for hashes 3 and 7 that is 31*34+7 = 1061.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lOwnerUid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // Optional read: a stream without tag 0 or tag 1 still decodes.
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
        // A null tUser leaves tag 0 out of the output, while tag 1 is always written.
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
        // Parcel contents are only the Jce bytes, so parceling follows writeTo exactly.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
