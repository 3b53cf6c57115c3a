/*
 * Holds a request for the members of the message group given by lMsgGroupId, paired with a UserId.
 * Its stream and Parcel handling are the same as those of the other Nimo request structs. tUserId
 * uses tag 0 and lMsgGroupId uses tag 1 in both writeTo and readFrom, and the Parcel carries
 * writeTo's output as one byte array.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetMsgGroupMemberListReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * A static UserId shared by all instances. readFrom creates it once and then passes it to the
     * stream for tag 0 on every read.
     */
    static UserId cache_tUserId;
    /**
     * Null by default, so a request built with the no-argument constructor has no tag 0 in its
     * output.
     */
    public UserId tUserId = null;
    public long lMsgGroupId = 0;

    public GetMsgGroupMemberListReq() {
        setTUserId(this.tUserId);
        setLMsgGroupId(this.lMsgGroupId);
    }

    /**
     * userId is stored as passed. If it is null, writeTo omits tag 0 and only lMsgGroupId is sent.
     */
    public GetMsgGroupMemberListReq(UserId userId, long lMsgGroupId) {
        setTUserId(userId);
        setLMsgGroupId(lMsgGroupId);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId userId) {
        this.tUserId = userId;
    }

    public long getLMsgGroupId() {
        return this.lMsgGroupId;
    }

    public void setLMsgGroupId(long lMsgGroupId) {
        this.lMsgGroupId = lMsgGroupId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetMsgGroupMemberListReq getMsgGroupMemberListReq = (GetMsgGroupMemberListReq) obj;
        // Both fields have to pass the JceUtil check for two requests to be equal.
        return JceUtil.a((Object) this.tUserId, (Object) getMsgGroupMemberListReq.tUserId) && JceUtil.a(this.lMsgGroupId, getMsgGroupMemberListReq.lMsgGroupId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a((Object) this.tUserId), JceUtil.a(this.lMsgGroupId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.a(userId, 0);
        }
        jceOutputStream.a(this.lMsgGroupId, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // The value returned for tag 0 is cast to UserId before it is stored, and lMsgGroupId is
        // read after it, under tag 1.
        setTUserId((UserId) jceInputStream.b(cache_tUserId, 0, false));
        setLMsgGroupId(jceInputStream.a(this.lMsgGroupId, 1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        // The cast to JceStruct sends tUserId to the displayer's struct form, labelled with its
        // field name.
        jceDisplayer.a((JceStruct) this.tUserId, "tUserId");
        jceDisplayer.a(this.lMsgGroupId, "lMsgGroupId");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the struct into the parcel as one byte array. createFromParcel expects exactly this
     * single array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.GetMsgGroupMemberListReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetMsgGroupMemberListReq";
    }

    public static final Creator<GetMsgGroupMemberListReq> CREATOR = new Creator<GetMsgGroupMemberListReq>() {
        public GetMsgGroupMemberListReq[] newArray(int i) {
            return new GetMsgGroupMemberListReq[i];
        }

        public GetMsgGroupMemberListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GetMsgGroupMemberListReq getMsgGroupMemberListReq = new GetMsgGroupMemberListReq();
            getMsgGroupMemberListReq.readFrom(jceInputStream);
            return getMsgGroupMemberListReq;
        }
    };
}
