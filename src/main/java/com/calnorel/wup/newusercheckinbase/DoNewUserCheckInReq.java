/*
 * Wraps a single user identity as a JCE struct at tag 0, with readFrom reading back what writeTo
 * writes. The same bytes are carried inside an Android Parcel as one byte array, and CREATOR
 * rebuilds an instance from them. Equality and hashing depend only on the user.
 */
package com.calnorel.wup.newusercheckinbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class DoNewUserCheckInReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom and shared by all instances. It tells the stream which struct
     * type to decode at tag 0.
     */
    static UserId cache_tUser;
    public UserId tUser = null;

    public DoNewUserCheckInReq() {
        setTUser(null);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // With a null user nothing is written, so the encoded struct is empty.
        if (this.tUser != null) {
            jceOutputStream.write(this.tUser, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // Reading is optional at tag 0, so an empty input does not fail here.
        setTUser((UserId) jceInputStream.read((JceStruct) cache_tUser, 0, false));
    }

    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.tUser, "tUser");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        // Two requests are equal when JceUtil.equals reports their users equal. This includes the
        // case where both users are null.
        return JceUtil.equals(this.tUser, ((DoNewUserCheckInReq) other).tUser);
    }

    public int hashCode() {
        // Arrays.hashCode over one element h gives 31+h.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tUser)});
    }

    public String className() {
        return "Nimo.DoNewUserCheckInReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.newusercheckinbase.DoNewUserCheckInReq";
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    /**
     * Stores the user as given; passing null produces an instance that writeTo encodes as empty.
     */
    public DoNewUserCheckInReq(UserId tUser) {
        setTUser(tUser);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceStream = new JceOutputStream();
        writeTo(jceStream);
        // The struct crosses the Parcel as a single byte array that createFromParcel reads back
        // with createByteArray.
        parcel.writeByteArray(jceStream.toByteArray());
    }

    public static final Creator<DoNewUserCheckInReq> CREATOR = new Creator<DoNewUserCheckInReq>() {

        public DoNewUserCheckInReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            DoNewUserCheckInReq req = new DoNewUserCheckInReq();
            req.readFrom(jceInputStream);
            return req;
        }

        public DoNewUserCheckInReq[] newArray(int size) {
            return new DoNewUserCheckInReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
