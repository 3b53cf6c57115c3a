/*
 * Holds a two-field request, a user identity struct at tag 0 and an owner id at tag 1, and encodes
 * it to and decodes it from the tagged Jce binary form. writeTo and readFrom mirror each other on
 * those tags, so a field's tag must match on both ends. writeToParcel stores the writeTo bytes as
 * a single array, and CREATOR wraps that array and decodes it with readFrom into a new default
 * instance. equals, hashCode and display use the same two fields.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetJoinFeeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared across instances and created on first use in readFrom; it only tells the stream which
     * struct type to decode at tag 0, and the decoded value is stored in tUser.
     */
    static UserId cache_tUser;
    public long lOwnerUid = 0;
    public UserId tUser = null;

    public String className() {
        return "Nimo.GetJoinFeeReq";
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // Both tags are read as optional and in ascending order, matching the order writeTo emits
        // them.
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        // The current lOwnerUid is the value the stream falls back on when tag 1 is missing.
        setLOwnerUid(jceInputStream.read(this.lOwnerUid, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        // A null tUser is omitted rather than encoded, leaving tag 0 absent for the receiver.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lOwnerUid, 1);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.lOwnerUid, "lOwnerUid");
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetJoinFeeReq getJoinFeeReq = (GetJoinFeeReq) obj;
        return JceUtil.equals(this.tUser, getJoinFeeReq.tUser) && JceUtil.equals(this.lOwnerUid, getJoinFeeReq.lOwnerUid);
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.GetJoinFeeReq";
    }

    public long getLOwnerUid() {
        return this.lOwnerUid;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    @Override
    public int hashCode() {
        // For field hashes a and b this yields 31*(31+a)+b, so 0 and 7 give 968; it stays
        // consistent with equals because both cover the same fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lOwnerUid)});
    }

    public void setLOwnerUid(long lOwnerUid) {
        this.lOwnerUid = lOwnerUid;
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    public GetJoinFeeReq() {
        setTUser(null);
        // Re-stores the owner id's initializer value 0.
        setLOwnerUid(this.lOwnerUid);
    }

    public GetJoinFeeReq(UserId t_user, long l_owner_uid) {
        setTUser(t_user);
        setLOwnerUid(l_owner_uid);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        // Stored as one length-prefixed array, read back whole by createFromParcel through
        // createByteArray.
        dest.writeByteArray(outputStream.toByteArray());
    }

    public static final Creator<GetJoinFeeReq> CREATOR = new Creator<GetJoinFeeReq>() {
        @Override // android.os.Parcelable.Creator
        public GetJoinFeeReq createFromParcel(Parcel source) {
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(source.createByteArray());
            // Its owner id of 0 is readFrom's fallback for an absent tag 1.
            GetJoinFeeReq req = new GetJoinFeeReq();
            req.readFrom(inputStream);
            return req;
        }

        @Override // android.os.Parcelable.Creator
        public GetJoinFeeReq[] newArray(int size) {
            return new GetJoinFeeReq[size];
        }
    };
}
