/*
 * Carries a single optional UserId as a JCE struct and lets it cross Android process boundaries by
 * packing the JCE bytes into a Parcel. writeTo emits the user under tag 0 only when it is set, and
 * readFrom accepts the tag being absent. A request with no user therefore round-trips with user
 * still null. The Parcel path wraps these two methods: writeToParcel encodes to a byte array, and
 * CREATOR decodes that array into a fresh instance.
 */
package com.calnorel.wup.pkbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class PKRoomIdsReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and created on the first readFrom; it is handed to the stream as the
     * type to decode at tag 0.
     */
    static UserId cache_user;
    public static final Creator<PKRoomIdsReq> CREATOR = new Creator() {
        public PKRoomIdsReq createFromParcel(Parcel parcel) {
            // Reads the one byte array that writeToParcel wrote, so the two sides must keep
            // writing and reading exactly one array in the same position.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            PKRoomIdsReq req = new PKRoomIdsReq();
            req.readFrom(stream);
            return req;
        }

        public PKRoomIdsReq[] newArray(int size) {
            return new PKRoomIdsReq[size];
        }
    };
    public UserId user = null;

    public PKRoomIdsReq() {
        this.setUser((UserId)null);
    }

    public PKRoomIdsReq(UserId user) {
        this.setUser(user);
    }

    public String className() {
        return "Nimo.PKRoomIdsReq";
    }

    public Object clone() {
        try {
            Object cloned = super.clone();
            return cloned;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder builder, int level) {
        (new JceDisplayer(builder, level)).display((JceStruct)this.user, "user");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            PKRoomIdsReq other = (PKRoomIdsReq)o;
            // Equality rests on user alone, which matches hashCode hashing that same single field.
            return JceUtil.equals(this.user, other.user);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.pkbase.PKRoomIdsReq";
    }

    public UserId getUser() {
        return this.user;
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.user)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if(cache_user == null) {
            cache_user = new UserId();
        }

        // Tag 0 is optional here, so a stream without it is accepted; the tag must match the one
        // writeTo uses.
        this.setUser((UserId)stream.read((JceStruct)cache_user, 0, false));
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public void writeTo(JceOutputStream stream) {
        if(this.user != null) {
            stream.write((JceStruct)this.user, 0);
        }

    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
