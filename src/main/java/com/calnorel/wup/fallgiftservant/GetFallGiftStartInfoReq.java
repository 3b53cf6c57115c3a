/*
 * Asks for the fall-gift start information of one room and carries a user and a room number,
 * encoded with JCE under tags 0 and 1. writeTo and readFrom share that tag layout, so a change to
 * one must be matched in the other and at the peer. For Android parcels, the same JCE bytes travel
 * as a single byte array that CREATOR decodes through readFrom.
 */
package com.calnorel.wup.fallgiftservant;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/**
 * 请求天降好礼的基础信息
 */
public class GetFallGiftStartInfoReq extends JceStruct implements Cloneable, android.os.Parcelable {
    /**
     * Static and shared by every instance; it is created on the first readFrom and serves only as
     * the type template for decoding tag 0.
     */
    static UserId cache_tUserId;
    /**
     * 用户信息
     */
    public UserId tUserId = null;
    /**
     * 房间号
     */
    public long lRoomId = 0;

    /**
     * Leaves the user unset and sets the room number to its default of 0.
     */
    public GetFallGiftStartInfoReq() {
        setTUserId(null);
        setLRoomId(this.lRoomId);
    }

    public GetFallGiftStartInfoReq(UserId userId, long roomId) {
        setTUserId(userId);
        setLRoomId(roomId);
    }

    public String className() {
        return "Nimo.GetFallGiftStartInfoReq";
    }

    /**
     * Copies through super.clone; a CloneNotSupportedException is swallowed, leaving null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lRoomId, "lRoomId");
    }

    /**
     * Exact class match is required, and the user and room fields are compared, the same two that
     * hashCode combines.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetFallGiftStartInfoReq getFallGiftStartInfoReq = (GetFallGiftStartInfoReq) obj;
        return JceUtil.equals(this.tUserId, getFallGiftStartInfoReq.tUserId) && JceUtil.equals(this.lRoomId, getFallGiftStartInfoReq.lRoomId);
    }

    public String fullClassName() {
        return "com.calnorel.wup.fallgiftservant.GetFallGiftStartInfoReq";
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lRoomId)});
    }

    /**
     * Both tags are optional; a missing room tag keeps the current room value because it is passed
     * as the fallback.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) jceInputStream.read(cache_tUserId, 0, false));
        setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
    }

    public void setLRoomId(long j) {
        this.lRoomId = j;
    }

    public void setTUserId(UserId userId) {
        this.tUserId = userId;
    }

    /**
     * A null user is omitted from the output, so only tag 1 is written for a request that has just
     * a room number.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tUserId != null) {
            jceOutputStream.write(this.tUserId, 0);
        }
        jceOutputStream.write(this.lRoomId, 1);
    }

    public static final Creator<GetFallGiftStartInfoReq> CREATOR = new Creator<GetFallGiftStartInfoReq>() {
        @Override // android.os.Parcelable.Creator
        public GetFallGiftStartInfoReq createFromParcel(android.os.Parcel _captureTarget) {
            byte[] rawData = _captureTarget.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(rawData);
            GetFallGiftStartInfoReq jceStruct = new GetFallGiftStartInfoReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override // android.os.Parcelable.Creator
        public GetFallGiftStartInfoReq[] newArray(int size) {
            return new GetFallGiftStartInfoReq[size];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(android.os.Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
