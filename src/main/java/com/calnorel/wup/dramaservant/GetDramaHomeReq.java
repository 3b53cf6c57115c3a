/*
 * Holds a home-page request whose only content is the caller's UserId, carried under JCE tag 0. It
 * converts the request to and from the JCE byte format, which writeToParcel and CREATOR also use
 * for Android parceling.
 */
package com.calnorel.wup.dramaservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetDramaHomeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * A lazily created template shared by all instances. It is passed to the stream so the stream
     * knows tag 0 holds a UserId.
     */
    static UserId cache_tUser;

    public UserId tUser;

    /**
     * Object.clone copy that shares the same UserId; the result stays null if cloning throws.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    /**
     * Starts with a null user, for which writeTo writes nothing.
     */
    public GetDramaHomeReq() {
        this.tUser = null;
        setTUser(this.tUser);
    }

    public GetDramaHomeReq(UserId user) {
        this.tUser = null;
        setTUser(user);
    }

    public String className() {
        return "Nimo.GetDramaHomeReq";
    }

    public void display(StringBuilder builder, int indent) {
        new JceDisplayer(builder, indent).display(this.tUser, "tUser");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        if (JceUtil.equals(this.tUser, ((GetDramaHomeReq) obj).tUser)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.dramaservant.GetDramaHomeReq";
    }

    public UserId getTUser() {
        return this.tUser;
    }

    /**
     * Uses a one-element array so the hash follows the same Arrays.hashCode scheme as the other
     * structs while depending only on tUser.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser)});
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) stream.read(cache_tUser, 0, false));
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    /**
     * Skipping a null user means the request can encode to zero bytes. readFrom accepts that
     * because it reads tag 0 as optional.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.tUser != null) {
            stream.write(this.tUser, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GetDramaHomeReq> CREATOR = new Creator<GetDramaHomeReq>() {
        // Rebuilds the request from the byte array that writeToParcel stored.
        public GetDramaHomeReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetDramaHomeReq req = new GetDramaHomeReq();
            req.readFrom(stream);
            return req;
        }

        public GetDramaHomeReq[] newArray(int size) {
            return new GetDramaHomeReq[size];
        }
    };
}
