/*
 * Holds a two-field request, a user identity struct and an owner id, and converts it to and from
 * the tagged Jce binary form. writeTo and readFrom mirror each other on tag numbers 0 and 1, so a
 * field's tag must stay the same on both sides of the wire. Android parceling reuses that
 * encoding: writeToParcel stores writeTo's bytes as one array, and CREATOR wraps the array and
 * passes it to readFrom on a fresh default instance.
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

public class CancelRoomClubReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and created on the first readFrom; it is handed to the stream only
     * as the struct type to decode at tag 0, and the decoded value is stored in tUser.
     */
    static UserId cache_tUser;
    public long lOwnerUid = 0;
    public UserId tUser = null;

    public String className() {
        return "Nimo.CancelRoomClubReq";
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // Tags are read in the same ascending order writeTo uses, and the false flag makes each
        // one optional, so an absent tag does not abort the read.
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        // The current lOwnerUid is passed as the value to fall back on when tag 1 is absent.
        setLOwnerUid(jceInputStream.read(this.lOwnerUid, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        // A null tUser is left out of the output entirely, so the receiver sees tag 0 as missing.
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
        CancelRoomClubReq cancelRoomClubReq = (CancelRoomClubReq) obj;
        return JceUtil.equals(this.tUser, cancelRoomClubReq.tUser) && JceUtil.equals(this.lOwnerUid, cancelRoomClubReq.lOwnerUid);
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.CancelRoomClubReq";
    }

    public long getLOwnerUid() {
        return this.lOwnerUid;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the field hashes as 31*(31+a)+b, so field hashes 1 and 2 give 994;
        // it covers the same fields as equals, which keeps the two consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lOwnerUid)});
    }

    public void setLOwnerUid(long lOwnerUid) {
        this.lOwnerUid = lOwnerUid;
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    public CancelRoomClubReq() {
        setTUser(null);
        setLOwnerUid(this.lOwnerUid);
    }

    public CancelRoomClubReq(UserId t_user, long l_owner_uid) {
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
        // Written as a single length-prefixed array, which createFromParcel reads back whole with
        // createByteArray.
        dest.writeByteArray(outputStream.toByteArray());
    }

    public static final Creator<CancelRoomClubReq> CREATOR = new Creator<CancelRoomClubReq>() {
        @Override // android.os.Parcelable.Creator
        public CancelRoomClubReq createFromParcel(Parcel source) {
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(source.createByteArray());
            // The default instance supplies 0 as the fallback owner id for readFrom.
            CancelRoomClubReq req = new CancelRoomClubReq();
            req.readFrom(inputStream);
            return req;
        }

        @Override // android.os.Parcelable.Creator
        public CancelRoomClubReq[] newArray(int size) {
            return new CancelRoomClubReq[size];
        }
    };
}
