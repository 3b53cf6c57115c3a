/*
 * Holds a request that names a message group by lMsgGroupId together with a UserId, in the same
 * stream and Parcel form as the other Nimo structs. writeTo tags tUserId as 0 and lMsgGroupId as
 * 1, and readFrom reads those tags in the same order. The Parcel methods carry writeTo's output as
 * one byte array.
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

public class GetMsgGroupMemberInfoListReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * One object shared by every instance. It is created on the first readFrom and passed to the
     * stream with tag 0, and the object the stream returns is cast and stored in tUserId.
     */
    static UserId cache_tUserId;
    /**
     * Starts as null, and while it stays null writeTo leaves out tag 0.
     */
    public UserId tUserId = null;
    public long lMsgGroupId = 0;

    public GetMsgGroupMemberInfoListReq() {
        setTUserId(this.tUserId);
        setLMsgGroupId(this.lMsgGroupId);
    }

    /**
     * Stores the given UserId reference without copying it, so later changes to that object show
     * through this request.
     */
    public GetMsgGroupMemberInfoListReq(UserId userId, long lMsgGroupId) {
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
        GetMsgGroupMemberInfoListReq getMsgGroupMemberInfoListReq = (GetMsgGroupMemberInfoListReq) obj;
        // Both tUserId and lMsgGroupId must pass the JceUtil check. tUserId is handed over as an
        // Object, so the same call covers null values.
        return JceUtil.a((Object) this.tUserId, (Object) getMsgGroupMemberInfoListReq.tUserId) && JceUtil.a(this.lMsgGroupId, getMsgGroupMemberInfoListReq.lMsgGroupId);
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
        // Only the first readFrom builds the shared UserId, and later reads reuse it.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) jceInputStream.b(cache_tUserId, 0, false));
        setLMsgGroupId(jceInputStream.a(this.lMsgGroupId, 1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        // tUserId is cast to JceStruct for the displayer, and a null value is passed through
        // unchanged.
        jceDisplayer.a((JceStruct) this.tUserId, "tUserId");
        jceDisplayer.a(this.lMsgGroupId, "lMsgGroupId");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Ignores the flags argument and writes writeTo's output as one byte array, which
     * createFromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.GetMsgGroupMemberInfoListReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetMsgGroupMemberInfoListReq";
    }

    public static final Creator<GetMsgGroupMemberInfoListReq> CREATOR = new Creator<GetMsgGroupMemberInfoListReq>() {
        public GetMsgGroupMemberInfoListReq[] newArray(int i) {
            return new GetMsgGroupMemberInfoListReq[i];
        }

        public GetMsgGroupMemberInfoListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GetMsgGroupMemberInfoListReq getMsgGroupMemberInfoListReq = new GetMsgGroupMemberInfoListReq();
            getMsgGroupMemberInfoListReq.readFrom(jceInputStream);
            return getMsgGroupMemberInfoListReq;
        }
    };
}
