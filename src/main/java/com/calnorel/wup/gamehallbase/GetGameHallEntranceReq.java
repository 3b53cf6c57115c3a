/*
 * Request for a game-hall entrance that names a user and a room, encoded with JCE as tUser on tag
 * 0 and lRoomID on tag 1. The Parcel methods wrap that encoding: writeToParcel writes the JCE
 * bytes as one byte array, and CREATOR reads them back into a new instance through readFrom.
 * equals, hashCode and display all cover the same two fields.
 */
package com.calnorel.wup.gamehallbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetGameHallEntranceReq extends JceStruct implements Cloneable, Parcelable {
    public long lRoomID = 0;
    /**
     * Template telling the stream to decode tag 0 as a UserId; it is created on the first readFrom
     * and shared across instances.
     */
    static UserId cache_tUser;
    public UserId tUser = null;

    public static final Parcelable.Creator<GetGameHallEntranceReq> CREATOR = new Parcelable.Creator<GetGameHallEntranceReq>() {
        @Override
        public GetGameHallEntranceReq createFromParcel(Parcel parcel) {
            // Must mirror writeToParcel, which stores a single byte array.
            byte[] bs = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            GetGameHallEntranceReq req = new GetGameHallEntranceReq();
            req.readFrom(jceInputStream);
            return req;
        }

        @Override
        public GetGameHallEntranceReq[] newArray(int size) {
            return new GetGameHallEntranceReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The initializers already gave null and 0, so these calls keep those defaults.
     */
    public GetGameHallEntranceReq() {
        setTUser(this.tUser);
        setLRoomID(this.lRoomID);
    }

    /**
     * Values are stored as given; a null user is later left out of the encoding.
     */
    public GetGameHallEntranceReq(UserId tUser, long lRoomID) {
        setTUser(tUser);
        setLRoomID(lRoomID);
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        // Exact class match, then both the user and the room id must be equal.
        if (getClass() == o.getClass()) {
            GetGameHallEntranceReq getGameHallEntranceReq = (GetGameHallEntranceReq) o;
            return JceUtil.equals(this.tUser, getGameHallEntranceReq.tUser) && JceUtil.equals(this.lRoomID, getGameHallEntranceReq.lRoomID);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For hashes a and b, Arrays.hashCode gives (31 + a) * 31 + b; for example, a = 1 and b =
        // 2 give 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lRoomID)});
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Shallow copy, so the clone shares the same UserId object.
            obj = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return obj;
    }

    public String className() {
        return "Nimo.GetGameHallEntranceReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.gamehallbase.GetGameHallEntranceReq";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        // The current lRoomID is the default returned if optional tag 1 is absent.
        setLRoomID(jceInputStream.read(this.lRoomID, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        // A null user drops tag 0, but tag 1 is always written, so even a default instance encodes
        // lRoomID 0.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lRoomID, 1);
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.lRoomID, "lRoomID");
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }
}
