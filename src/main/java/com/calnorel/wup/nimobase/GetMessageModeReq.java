/*
 * Pairs a user identifier with a numeric room id as a JCE struct, tag 0 for the user and tag 1 for
 * the room. The same writeTo and readFrom pair backs both stream encoding and Android Parcel
 * transport, and equals and hashCode compare the two fields in that order.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetMessageModeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and created on the first readFrom. It is only the template telling
     * the stream to decode a UserId at tag 0.
     */
    static UserId cache_tUser;
    public UserId tUser = null;
    public long lRoomId = 0;

    public GetMessageModeReq() {
        this.setTUser(this.tUser);
        this.setLRoomId(this.lRoomId);
    }

    public GetMessageModeReq(UserId tUser, long lRoomId) {
        this.setTUser(tUser);
        this.setLRoomId(lRoomId);
    }

    public String className() {
        return "Nimo.GetMessageModeReq";
    }

    public Object clone() {
        Object copy;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            copy = null;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUser, "tUser");
        displayer.display(this.lRoomId, "lRoomId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            GetMessageModeReq other = (GetMessageModeReq)o;
            // Checks tUser before lRoomId, so two requests with the same user but room ids 10 and
            // 11 differ only at the second check.
            return !JceUtil.equals(this.tUser, other.tUser)?false:JceUtil.equals(this.lRoomId, other.lRoomId);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetMessageModeReq";
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lRoomId)};
        // Hashes the same two fields that equals compares, in tag order.
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if(cache_tUser == null) {
            cache_tUser = new UserId();
        }

        this.setTUser((UserId)stream.read(cache_tUser, 0, false));
        // Passes the current lRoomId as the default. On a freshly constructed request, an absent
        // tag 1 leaves the room id at 0.
        this.setLRoomId(stream.read(this.lRoomId, 1, false));
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream stream) {
        // A null tUser is left out of the encoding, while lRoomId is always written under tag 1.
        if(this.tUser != null) {
            stream.write(this.tUser, 0);
        }

        stream.write(this.lRoomId, 1);
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        // The parcel holds the full JCE encoding as one byte array, so writeTo and readFrom must
        // keep agreeing on tags for parcels to round-trip.
        dest.writeByteArray(os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetMessageModeReq> CREATOR = new Creator<GetMessageModeReq>() {
        public GetMessageModeReq createFromParcel(Parcel source) {
            // The byte array from writeToParcel is wrapped in a stream and decoded by readFrom
            // into a new default request.
            byte[] bf = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bf);
            GetMessageModeReq retObj = new GetMessageModeReq();
            retObj.readFrom(is);
            return retObj;
        }

        public GetMessageModeReq[] newArray(int size) {
            return new GetMessageModeReq[size];
        }
    };
}
