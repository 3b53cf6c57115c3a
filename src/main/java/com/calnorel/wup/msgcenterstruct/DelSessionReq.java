/*
 * Pairs a user identity with a single long session id in a JCE struct, with the user at tag 0 and
 * the id at tag 1, and carries it through an Android Parcel as the bytes that struct encodes to.
 * readFrom and writeTo are the only codec. Both the Parcel methods and CREATOR go through them, so
 * the tags and their order must match everywhere this type is read or written.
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

public class DelSessionReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared prototype that tells the stream which struct type to build for tag 0; it is lazily
     * created on the first readFrom.
     */
    static UserId cache_tUserId;
    public static final Creator<DelSessionReq> CREATOR = new Creator<DelSessionReq>() {
        public DelSessionReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            DelSessionReq jceStruct = new DelSessionReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public DelSessionReq[] newArray(int size) {
            return new DelSessionReq[size];
        }
    };
    public long lSessionId = 0;
    public UserId tUserId = null;

    /**
     * The initializers have already set tUserId to null and lSessionId to 0, so the setters only
     * store those same values again.
     */
    public DelSessionReq() {
        setTUserId(this.tUserId);
        setLSessionId(this.lSessionId);
    }

    public DelSessionReq(UserId tUserId, long lSessionId) {
        setTUserId(tUserId);
        setLSessionId(lSessionId);
    }

    public String className() {
        return "Nimo.DelSessionReq";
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
        jceDisplayer.display(this.lSessionId, "lSessionId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DelSessionReq delSessionReq = (DelSessionReq) obj;
        // Two requests are equal when both the user and the session id match, using JCE comparison
        // for each field.
        return JceUtil.equals(this.tUserId, delSessionReq.tUserId) && JceUtil.equals(this.lSessionId, delSessionReq.lSessionId);
    }

    public String fullClassName() {
        return "com.duowan.Nimo.DelSessionReq";
    }

    public long getLSessionId() {
        return this.lSessionId;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public int hashCode() {
        // Combines the two field hashes as 31 * (31 + a) + b; for a = 4 and b = 1 that is 31 * 35
        // + 1 = 1086.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lSessionId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) jceInputStream.read(cache_tUserId, 0, false));
        // The current lSessionId is the fallback, so a missing tag 1 keeps 0 on an object built
        // with the no-argument constructor.
        setLSessionId(jceInputStream.read(this.lSessionId, 1, false));
    }

    public void setLSessionId(long lSessionId) {
        this.lSessionId = lSessionId;
    }

    public void setTUserId(UserId userId) {
        this.tUserId = userId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        // Only a non-null user is encoded; the long session id that follows is written in every
        // case.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lSessionId, 1);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Parcel content is one byte array produced by writeTo, read back by CREATOR through readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
