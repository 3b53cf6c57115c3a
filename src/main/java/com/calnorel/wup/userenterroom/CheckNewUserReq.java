/*
 * Wraps a single optional UserId as a JCE struct under tag 0, carried over a JCE stream or,
 * through its byte encoding, an Android Parcel. readFrom decodes the nested user with the help of
 * a shared static template. writeTo omits the tag entirely when no user is set.
 */
package com.calnorel.wup.userenterroom;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class CheckNewUserReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tUser = null;

    /**
     * Leaves tUser null, so a default request encodes to no tags at all.
     */
    public CheckNewUserReq() {
        setTUser(this.tUser);
    }

    public CheckNewUserReq(UserId tUser) {
        setTUser(tUser);
    }

    public String className() {
        return "Nimo.CheckNewUserReq";
    }

    /**
     * The clone is shallow and shares the same UserId instance with the original.
     */
    public Object clone() {
        Object checkNewUserReq = null;
        try {
            checkNewUserReq = (CheckNewUserReq) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return checkNewUserReq;
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display((JceStruct) this.tUser, "tUser");
    }

    /**
     * Two requests are equal when they have the same class and their users match through JceUtil,
     * which also covers two null users.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckNewUserReq checkNewUserReq = (CheckNewUserReq) o;
        return JceUtil.equals(this.tUser, checkNewUserReq.tUser);
    }

    public String fullClassName() {
        return "com.calnorel.wup.userenterroom.CheckNewUserReq";
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public int hashCode() {
        Object[] objArr = new Object[1];
        objArr[0] = Integer.valueOf(JceUtil.hashCode(this.tUser));
        return Arrays.hashCode(objArr);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The template is built on the first readFrom by any instance and then reused by every
        // later read.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.read((JceStruct) cache_tUser, 0, false));
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    /**
     * With tUser null, the body is empty.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tUser != null) {
            jceOutputStream.write((JceStruct) this.tUser, 0);
        }
    }

    public static final Parcelable.Creator<CheckNewUserReq> CREATOR = new Parcelable.Creator<CheckNewUserReq>() {
        // Rebuilds a request from the byte array written by writeToParcel, by wrapping it in a JCE
        // stream and calling readFrom on a default instance.
        public CheckNewUserReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            CheckNewUserReq checkNewUserReq = new CheckNewUserReq();
            checkNewUserReq.readFrom(jceInputStream);
            return checkNewUserReq;
        }

        public CheckNewUserReq[] newArray(int size) {
            return new CheckNewUserReq[size];
        }
    };

    // Template instance passed to the stream when reading the nested struct
    static UserId cache_tUser;

    /**
     * Goes through writeTo, so the parcel holds exactly the JCE encoding and nothing else.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
