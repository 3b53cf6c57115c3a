/*
 * Pairs a UserId struct with a long user id and converts the pair to and from JCE tagged bytes,
 * with tUser at tag 0 and lUserId at tag 1. readFrom, writeTo and display all use the same tag
 * order. Parcelable support reuses that encoding by carrying the bytes as one byte array, which
 * CREATOR decodes through readFrom.
 */
package com.calnorel.wup.sendkiss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class SendKissReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Counterpart of writeToParcel: it reads the single byte array and decodes a new request from
     * it.
     */
    public static final Parcelable.Creator<SendKissReq> CREATOR = new Parcelable.Creator<SendKissReq>() {

        @Override // android.os.Parcelable.Creator
        public SendKissReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SendKissReq sendKissReq = new SendKissReq();
            sendKissReq.readFrom(jceInputStream);
            return sendKissReq;
        }

        @Override // android.os.Parcelable.Creator
        public SendKissReq[] newArray(int size) {
            return new SendKissReq[size];
        }
    };
    /**
     * Static and shared across all instances. It is created the first time any instance runs
     * readFrom and is then reused as the tag 0 template, never assigned to tUser itself.
     */
    static UserId cache_tUser;
    public long lUserId = 0;
    public UserId tUser = null;

    public String className() {
        return "Nimo.SendKissReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // Shallow copy, sharing tUser with the original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.lUserId, "lUserId");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SendKissReq sendKissReq = (SendKissReq) obj;
        return JceUtil.equals(this.tUser, sendKissReq.tUser) && JceUtil.equals(this.lUserId, sendKissReq.lUserId);
    }

    public String fullClassName() {
        return "com.calnorel.wup.sendkiss.SendKissReq";
    }

    public long getLUserId() {
        return this.lUserId;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal requests give equal codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lUserId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // Optional read, so a missing tag 0 does not throw; the stream's result replaces tUser.
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        // The current lUserId is the fallback, so an absent tag 1 leaves it at its existing value.
        setLUserId(jceInputStream.read(this.lUserId, 1, false));
    }

    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        // tUser is optional on the wire. For example, new SendKissReq(null, 5) encodes tag 1 only,
        // and readFrom accepts that because both reads are non-required.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lUserId, 1);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Starts with tUser null and lUserId 0; the setter calls keep those values.
     */
    public SendKissReq() {
        setTUser(this.tUser);
        setLUserId(this.lUserId);
    }

    public SendKissReq(UserId userId, long lUserId) {
        setTUser(userId);
        setLUserId(lUserId);
    }
}
