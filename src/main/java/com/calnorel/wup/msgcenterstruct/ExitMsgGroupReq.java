/*
 * Encodes a user identity and a message-group id as a JCE struct, with the user at tag 0 and the
 * group id at tag 1, and transports it in an Android Parcel as the array of bytes that encoding
 * produces. writeTo and readFrom hold the wire layout. writeToParcel and CREATOR simply wrap them,
 * so the three paths stay consistent only while the tags match. The static user prototype is
 * shared by every instance and is built on demand.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class ExitMsgGroupReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype for decoding tag 0, created by the first readFrom call and reused by all later
     * ones.
     */
    static UserId cache_tUserId;
    public static final Parcelable.Creator<ExitMsgGroupReq> CREATOR = new Parcelable.Creator<ExitMsgGroupReq>() {
        public ExitMsgGroupReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // A fresh instance is filled by readFrom, so any field missing from the bytes keeps
            // its constructor default.
            ExitMsgGroupReq jceStruct = new ExitMsgGroupReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public ExitMsgGroupReq[] newArray(int size) {
            return new ExitMsgGroupReq[size];
        }
    };
    public long lMsgGroupId = 0;
    public UserId tUserId = null;

    /**
     * Field defaults, a null user and group id 0, are already in place, so these setter calls
     * change nothing.
     */
    public ExitMsgGroupReq() {
        setTUserId(this.tUserId);
        setLMsgGroupId(this.lMsgGroupId);
    }

    public ExitMsgGroupReq(UserId tUserId, long lMsgGroupId) {
        setTUserId(tUserId);
        setLMsgGroupId(lMsgGroupId);
    }

    public String className() {
        return "Nimo.ExitMsgGroupReq";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lMsgGroupId, "lMsgGroupId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ExitMsgGroupReq exitMsgGroupReq = (ExitMsgGroupReq) obj;
        // Both the user and the group id must match; objects of differing classes are never equal.
        return JceUtil.equals(this.tUserId, exitMsgGroupReq.tUserId) && JceUtil.equals(this.lMsgGroupId, exitMsgGroupReq.lMsgGroupId);
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.ExitMsgGroupReq";
    }

    public long getLMsgGroupId() {
        return this.lMsgGroupId;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public int hashCode() {
        // Arrays.hashCode yields 31 * (31 + h0) + h1; for hashes 1 and 9 that is 31 * 32 + 9 =
        // 1001.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lMsgGroupId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // The false flag makes tag 0 optional, so decoding continues when no user was sent.
        setTUserId((UserId) jceInputStream.read(cache_tUserId, 0, false));
        // The existing lMsgGroupId is the fallback, so it stays 0 on a fresh object when tag 1 is
        // absent.
        setLMsgGroupId(jceInputStream.read(this.lMsgGroupId, 1, false));
    }

    public void setLMsgGroupId(long lMsgGroupId) {
        this.lMsgGroupId = lMsgGroupId;
    }

    public void setTUserId(UserId userId) {
        this.tUserId = userId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        // A null user is left out of the output; the group id is still written at tag 1.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lMsgGroupId, 1);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole struct goes into the parcel as one byte array, which CREATOR unpacks with
        // createByteArray and readFrom.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
