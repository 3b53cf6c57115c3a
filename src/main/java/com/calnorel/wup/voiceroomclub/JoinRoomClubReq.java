/*
 * Request carrying a caller UserId and an owner uid as JCE tags 0 and 1. writeTo and readFrom set
 * that layout, and writeToParcel and CREATOR move it through a parcel as a single JCE byte array.
 * equals, hashCode and display read the same two fields in tag order, and one lazily built static
 * UserId prototype serves every instance while decoding.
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

public class JoinRoomClubReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Built by the first readFrom and shared across instances. It is used only as the decoding
     * template for tag 0.
     */
    static UserId cache_tUser;
    public UserId tUser = null;
    public long lOwnerUid = 0;

    public JoinRoomClubReq() {
        setTUser(tUser);
        setLOwnerUid(lOwnerUid);
    }

    public Object clone() {
        Object cloned = null;
        try {
            // Shallow copy: the clone shares the original's UserId.
            cloned = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return cloned;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<JoinRoomClubReq> CREATOR = new Creator<JoinRoomClubReq>() {
        @Override
        public JoinRoomClubReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            // readFrom fills a fresh default instance, so an absent tag 1 leaves lOwnerUid at its
            // fallback of 0.
            JoinRoomClubReq cls = new JoinRoomClubReq();
            cls.readFrom(is);
            return cls;
        }

        @Override
        public JoinRoomClubReq[] newArray(int size) {
            return new JoinRoomClubReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.JoinRoomClubReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.JoinRoomClubReq";
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setLOwnerUid(long ownerUid) {
        this.lOwnerUid = ownerUid;
    }

    public long getLOwnerUid() {
        return this.lOwnerUid;
    }

    public JoinRoomClubReq(UserId userId, long ownerUid) {
        setTUser(userId);
        setLOwnerUid(ownerUid);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        JoinRoomClubReq r = (JoinRoomClubReq) obj;
        // Equality needs both fields to match, and hashCode combines the same two.
        return JceUtil.equals(this.tUser, r.tUser) && JceUtil.equals(this.lOwnerUid, r.lOwnerUid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lOwnerUid)});
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tUser, "tUser");
        jd.display(this.lOwnerUid, "lOwnerUid");
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        // A null tUser means tag 0 is not written at all. readFrom matches this by reading tag 0
        // as optional.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lOwnerUid, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        setLOwnerUid(jceInputStream.read(this.lOwnerUid, 1, false));
    }
}
