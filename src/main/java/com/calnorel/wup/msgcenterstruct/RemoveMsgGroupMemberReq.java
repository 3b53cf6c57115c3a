/*
 * Carries a request to remove members from a message group: the caller's UserId, the group id, one
 * uid and a list of uids. writeTo encodes these under JCE tags 0 to 3 and readFrom decodes the
 * same tags. The Parcelable methods move an instance between Android components as the byte array
 * that writeTo produces. Both directions must keep the same tag for each field, or a round trip
 * loses or mixes values. readFrom builds the static cache fields on first use and hands them to
 * the stream as type samples.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 删除组成员请求
 */
public class RemoveMsgGroupMemberReq  extends JceStruct implements Cloneable, Parcelable{
    /**
     * Tag 0; null is allowed, and writeTo then leaves the tag out of the encoded bytes.
     */
    public UserId tUserId = null;
    public long lMsgGroupId = 0L;
    /**
     * Tag 2 holds one uid and tag 3 holds a list; writeTo writes both independently, so setting
     * the list does not suppress the single value.
     */
    public long lRemoveUid = 0L;
    public ArrayList<Long> vRemoveUids = null;

    /**
     * Field initializers run before this body, so these setters only reassign the defaults: null
     * user, zero ids and a null list.
     */
    public RemoveMsgGroupMemberReq() {
        setTUserId(tUserId);
        setLMsgGroupId(lMsgGroupId);
        setLRemoveUid(lRemoveUid);
        setVRemoveUids(vRemoveUids);
    }

    public RemoveMsgGroupMemberReq(UserId tUserId, long lMsgGroupId, long lRemoveUid, ArrayList<Long> vRemoveUids) {
        setTUserId(tUserId);
        setLMsgGroupId(lMsgGroupId);
        setLRemoveUid(lRemoveUid);
        setVRemoveUids(vRemoveUids);
    }

    public String className() {
        return "Nimo.RemoveMsgGroupMemberReq";
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.tUserId, "tUserId");
        jd.display(this.lMsgGroupId, "lMsgGroupId");
        jd.display(this.lRemoveUid, "lRemoveUid");
        jd.display(this.vRemoveUids, "vRemoveUids");
    }

    /**
     * Compares all four encoded fields; the getClass check means an instance of a subclass is
     * never equal to a plain instance.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        RemoveMsgGroupMemberReq other = (RemoveMsgGroupMemberReq) o;
        return JceUtil.equals(this.tUserId, other.tUserId) &&
                JceUtil.equals(this.lMsgGroupId, other.lMsgGroupId) &&
                JceUtil.equals(this.lRemoveUid, other.lRemoveUid) &&
                JceUtil.equals(this.vRemoveUids, other.vRemoveUids);
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberReq";
    }

    public long getLMsgGroupId() {
        return this.lMsgGroupId;
    }

    public long getLRemoveUid() {
        return this.lRemoveUid;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public ArrayList<Long> getVRemoveUids() {
        return this.vRemoveUids;
    }

    /**
     * Hashes the same four fields that equals compares, so equal instances get equal hash codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lMsgGroupId), JceUtil.hashCode(this.lRemoveUid), JceUtil.hashCode(this.vRemoveUids)});
    }

    /**
     * Every tag is read as optional; the long reads pass the current field value, which the stream
     * returns when that tag is absent.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) jceInputStream.read(cache_tUserId, 0, false));
        setLMsgGroupId(jceInputStream.read(lMsgGroupId, 1, false));
        setLRemoveUid(jceInputStream.read(lRemoveUid, 2, false));
        // The one-element list is a sample whose Long entry tells the stream what type to decode
        // list items as; being static, it is built once and shared by all instances.
        if (cache_vRemoveUids == null) {
            cache_vRemoveUids = new ArrayList<>();
            cache_vRemoveUids.add(Long.valueOf(0L));
        }
        setVRemoveUids((ArrayList) jceInputStream.read(cache_vRemoveUids, 3, false));
    }

    public void setLMsgGroupId(long j) {
        this.lMsgGroupId = j;
    }

    public void setLRemoveUid(long j) {
        this.lRemoveUid = j;
    }

    public void setTUserId(UserId userId) {
        this.tUserId = userId;
    }

    public void setVRemoveUids(ArrayList<Long> arrayList) {
        this.vRemoveUids = arrayList;
    }

    /**
     * Null object fields are skipped while both longs are always written; an instance with only
     * lMsgGroupId set to 5 emits tags 1 and 2 and nothing else.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tUserId != null) {
            jceOutputStream.write(this.tUserId, 0);
        }
        jceOutputStream.write(this.lMsgGroupId, 1);
        jceOutputStream.write(this.lRemoveUid, 2);
        if (this.vRemoveUids != null) {
            jceOutputStream.write(this.vRemoveUids, 3);
        }
    }

    /**
     * Static type samples for readFrom, created lazily on the first decode.
     */
    static UserId cache_tUserId;
    static ArrayList<Long> cache_vRemoveUids;

    public static final Creator<RemoveMsgGroupMemberReq> CREATOR =
            new Creator<RemoveMsgGroupMemberReq>() {
                @Override
                public RemoveMsgGroupMemberReq createFromParcel(Parcel parcel) {
                    // Reverses writeToParcel: the parcel holds one byte array of JCE data, which
                    // readFrom decodes into a fresh default instance.
                    byte[] binary = parcel.createByteArray();
                    JceInputStream jis = new JceInputStream();
                    jis.warp(binary);
                    RemoveMsgGroupMemberReq jceStruct = new RemoveMsgGroupMemberReq();
                    jceStruct.readFrom(jis);
                    return jceStruct;
                }

                @Override
                public RemoveMsgGroupMemberReq[] newArray(int size) {
                    return new RemoveMsgGroupMemberReq[size];
                }
            };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is not used; the whole struct travels as the single byte array
        // produced by writeTo.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        // Nothing in the parcel is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies field references, so the clone shares tUserId and the uid list
            // with this instance.
            Object o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

}
