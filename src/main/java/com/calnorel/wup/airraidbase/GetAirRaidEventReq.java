/*
 * Holds a request made of a user id struct and a room id, and converts it both to and from the JCE
 * tagged encoding and an Android Parcel. tUser uses tag 0 and lRoomID uses tag 1. When decoding
 * tUser, a static UserId prototype shared by all instances is handed to the stream. The Parcel
 * path writes and reads the same JCE bytes as a single byte array.
 */
package com.calnorel.wup.airraidbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetAirRaidEventReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance. readFrom creates it on first use and passes it to the stream when
     * reading the nested UserId at tag 0.
     */
    static UserId cache_tUser;
    public long lRoomID;
    public UserId tUser;

    public String className() {
        return "Nimo.GetAirRaidEventReq";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.lRoomID, "lRoomID");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (getClass() == obj.getClass()) {
                GetAirRaidEventReq getAirRaidEventReq = (GetAirRaidEventReq) obj;
                // The nested UserId is compared through JceUtil.equals, and lRoomID is compared
                // only when the users match.
                return !JceUtil.equals(this.tUser, getAirRaidEventReq.tUser) ? false : JceUtil.equals(this.lRoomID, getAirRaidEventReq.lRoomID);
            }
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.airraidbase.GetAirRaidEventReq";
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lRoomID)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Creating the prototype only when it is still null means every later decode reuses the
        // same object.
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // The stream's result is cast back to UserId and stored as tUser.
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        // The current lRoomID is the fallback value if tag 1 is missing.
        setLRoomID(jceInputStream.read(this.lRoomID, 1, false));
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Unlike the string fields in the other structs, tUser defaults to null, so a request
        // built with the default constructor writes only tag 1.
        if (this.tUser != null) {
            jceOutputStream.write(this.tUser, 0);
        }
        jceOutputStream.write(this.lRoomID, 1);
    }

    public int describeContents() {
        return 0;
    }

    public GetAirRaidEventReq() {
        // tUser starts as null rather than as an empty UserId, so nothing is written for tag 0
        // until a user is set.
        this.tUser = null;
        this.lRoomID = 0;
        setTUser(this.tUser);
        setLRoomID(this.lRoomID);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public GetAirRaidEventReq(UserId tUser, long lRoomID) {
        this.tUser = null;
        this.lRoomID = 0;
        setTUser(tUser);
        setLRoomID(lRoomID);
    }

    public static final Creator<GetAirRaidEventReq> CREATOR = new Creator<GetAirRaidEventReq>() {
        // Fills a fresh default instance from the byte array. If tag 0 is missing, tUser stays
        // null.
        public GetAirRaidEventReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetAirRaidEventReq getAirRaidEventReq = new GetAirRaidEventReq();
            getAirRaidEventReq.readFrom(jceInputStream);
            return getAirRaidEventReq;
        }

        public GetAirRaidEventReq[] newArray(int size) {
            return new GetAirRaidEventReq[size];
        }
    };
}
