/*
 * Pairs a user identifier with an anchor UID in a JCE struct that is also Parcelable. writeTo and
 * readFrom share one tag layout: tUser is tag 0 and lAnchorUID is tag 1. Parcel transport wraps
 * that same JCE encoding in a single byte array, so the tags alone define the format.
 */
package com.calnorel.wup.sayhellobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class SayHelloReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * A static holder shared by all instances and created lazily in readFrom; it is only used as
     * the argument to the tag 0 read.
     */
    static UserId cache_tUser;
    /**
     * Declaration order differs from tag order: lAnchorUID is written as tag 1, after tUser.
     */
    public long lAnchorUID = 0;
    public UserId tUser = null;

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setLAnchorUID(long anchorUid) {
        this.lAnchorUID = anchorUid;
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    /**
     * Runs the setters on the initializer values, so tUser stays null and lAnchorUID stays 0.
     */
    public SayHelloReq() {
        setTUser(this.tUser);
        setLAnchorUID(this.lAnchorUID);
    }

    public SayHelloReq(UserId userId, long anchorUid) {
        setTUser(userId);
        setLAnchorUID(anchorUid);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SayHelloReq sayHelloReq = (SayHelloReq) o;
        // Both tUser and lAnchorUID must match for two requests to be equal.
        if (!JceUtil.equals(this.tUser, sayHelloReq.tUser) || !JceUtil.equals(this.lAnchorUID, sayHelloReq.lAnchorUID)) {
            return false;
        }
        return true;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Combines the hashes of the two fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lAnchorUID)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        // No tag 0 is written while tUser is null. lAnchorUID is always written, including 0.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lAnchorUID, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.lAnchorUID, "lAnchorUID");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // Both tags are read as optional, so bytes that lack tag 0 still decode. The current
        // lAnchorUID is the read's default.
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        setLAnchorUID(jceInputStream.read(this.lAnchorUID, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "Nimo.SayHelloReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.sayhellobase.SayHelloReq";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // createFromParcel expects this single byte array and wraps it back into a JceInputStream.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<SayHelloReq> CREATOR = new Parcelable.Creator<SayHelloReq>() {

        @Override // android.os.Parcelable.Creator
        public SayHelloReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            SayHelloReq sayHelloReq = new SayHelloReq();
            sayHelloReq.readFrom(jceInputStream);
            return sayHelloReq;
        }

        @Override // android.os.Parcelable.Creator
        public SayHelloReq[] newArray(int i) {
            return new SayHelloReq[i];
        }
    };
}
