/*
 * Describes a request that names a user, as a nested UserId struct, and an anchor id as a long,
 * and converts it to and from the JCE tagged format under tags 0 and 1. readFrom decodes the
 * nested user against a static UserId template that is created on first use and shared by all
 * instances. writeToParcel places the full JCE encoding in a Parcel as one byte array, and the
 * CREATOR decodes it back through readFrom. equals, hashCode and display all cover both fields.
 */
package com.calnorel.wup.pairingv2servant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetPairingRoomInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template passed to the tag 0 read to say which struct type is expected. The value
     * that read returns, not this template, is what ends up in tUser.
     */
    static UserId cache_tUser;

    public UserId tUser = null;
    public long lAnchorUid = 0;

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    /**
     * Reapplies the initial values, so a new request has no user and an anchor id of 0.
     */
    public GetPairingRoomInfoReq() {
        setTUser(this.tUser);
        setLAnchorUid(this.lAnchorUid);
    }

    /**
     * Stores the given UserId reference itself; a later change to that object shows through this
     * request.
     */
    public GetPairingRoomInfoReq(UserId userId, long lAnchorUid) {
        setTUser(userId);
        setLAnchorUid(lAnchorUid);
    }

    public String className() {
        return "Nimo.GetPairingRoomInfoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.pairingv2servant.GetPairingRoomInfoReq";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        // A null user is left out, so tag 0 is absent from the stream, while lAnchorUid is always
        // written under tag 1.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.lAnchorUid, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The template must exist before the read below. It is built once and then reused by every
        // later readFrom on any instance.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.read((JceStruct) cache_tUser, 0, false));
        // Passes the current anchor id as the default. If tag 1 is missing, the field keeps that
        // value because the read is not required.
        setLAnchorUid(jceInputStream.read(this.lAnchorUid, 1, false));
    }

    @Override // java.lang.Object, com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // The copy is shallow, so the clone and the original point to the same UserId object.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tUser, "tUser");
        jceDisplayer.display(this.lAnchorUid, "lAnchorUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetPairingRoomInfoReq getPairingRoomInfoReq = (GetPairingRoomInfoReq) obj;
        // Compares the nested user through JceUtil.equals and the anchor id by value. Both must
        // match, along with the exact runtime class.
        return JceUtil.equals(this.tUser, getPairingRoomInfoReq.tUser) && JceUtil.equals(this.lAnchorUid, getPairingRoomInfoReq.lAnchorUid);
    }

    public int hashCode() {
        // JceUtil.hashCode folds the long anchor id into an int, and Arrays.hashCode combines it
        // with the user's hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lAnchorUid)});
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // flags are unused. The parcel receives only the encoded bytes, which createFromParcel
        // reads back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetPairingRoomInfoReq> CREATOR = new Parcelable.Creator<GetPairingRoomInfoReq>() {

        @Override // android.os.Parcelable.Creator
        public GetPairingRoomInfoReq createFromParcel(Parcel parcel) {
            // Wraps the parcel's byte array as JCE input and lets readFrom fill a default
            // instance, so absent tags leave its initial values.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetPairingRoomInfoReq getPairingRoomInfoReq = new GetPairingRoomInfoReq();
            getPairingRoomInfoReq.readFrom(jceInputStream);
            return getPairingRoomInfoReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetPairingRoomInfoReq[] newArray(int size) {
            return new GetPairingRoomInfoReq[size];
        }
    };
}
