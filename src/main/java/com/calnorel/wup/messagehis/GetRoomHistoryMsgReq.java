/*
 * Requests a room's message history, identified by a UserId and a long room id, as a JCE struct.
 * writeTo and readFrom encode the user at tag 0 and the room id at tag 1. The Parcelable methods
 * reuse that encoding by storing the JCE bytes as one byte array and decoding them with readFrom.
 * The static cache_user is a shared UserId template that is created on the first read.
 */
package com.calnorel.wup.messagehis;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetRoomHistoryMsgReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array from writeToParcel into a default instance, so a missing tag 1 leaves
     * lRoomId at 0.
     */
    public static final Creator<GetRoomHistoryMsgReq> CREATOR = new Creator<GetRoomHistoryMsgReq>() {
        @Override
        public GetRoomHistoryMsgReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetRoomHistoryMsgReq req = new GetRoomHistoryMsgReq();
            req.readFrom(jis);
            return req;
        }

        @Override
        public GetRoomHistoryMsgReq[] newArray(int size) {
            return new GetRoomHistoryMsgReq[size];
        }
    };
    /**
     * Shared by all instances; readFrom builds it once and passes it to the reader as the type to
     * decode at tag 0.
     */
    static UserId cache_user;
    public UserId user = null;
    public long lRoomId = 0;

    public GetRoomHistoryMsgReq() {
        setUser(this.user);
        setLRoomId(this.lRoomId);
    }

    public GetRoomHistoryMsgReq(UserId user, long lRoomId) {
        setUser(user);
        setLRoomId(lRoomId);
    }

    public String className() {
        return "Nimo.GetRoomHistoryMsgReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.messagehis.GetRoomHistoryMsgReq";
    }

    /**
     * A null user is left out of the stream, but lRoomId is written on every call, so an unset
     * request still encodes room id 0.
     */
    @Override
    public void writeTo(JceOutputStream jos) {
        if (this.user != null) {
            jos.write(this.user, 0);
        }
        jos.write(this.lRoomId, 1);
    }

    public void display(StringBuilder sb, int paramInt) {
        JceDisplayer jd = new JceDisplayer(sb, paramInt);
        jd.display(this.user, "user");
        jd.display(this.lRoomId, "lRoomId");
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // This must run before the read below so the reader gets a non-null UserId template.
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) jis.read(cache_user, 0, false));
        // The current lRoomId is the fallback when tag 1 is absent; both reads pass false, so
        // neither tag is required.
        setLRoomId(jis.read(this.lRoomId, 1, false));
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        // Compares user, then room id; getClass keeps subclasses from ever being equal.
        GetRoomHistoryMsgReq other = (GetRoomHistoryMsgReq) obj;
        if (!JceUtil.equals(this.user, other.user))
            return false;
        if (!JceUtil.equals(this.lRoomId, other.lRoomId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With two field hashes h0 and h1 the result is 31*(31+h0)+h1; for example, hashes 2 and 5
        // give 31*33+5 = 1028.
        int[] arrayOfInt = new int[2];
        arrayOfInt[0] = JceUtil.hashCode(this.user);
        arrayOfInt[1] = JceUtil.hashCode(this.lRoomId);
        return Arrays.hashCode(arrayOfInt);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        // Null is returned if super.clone throws CloneNotSupportedException.
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the bytes as a single array, which CREATOR reads back;
     * the flags argument is unused.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
