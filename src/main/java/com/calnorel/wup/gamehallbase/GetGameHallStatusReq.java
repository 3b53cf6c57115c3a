/*
 * Describes a request for game-hall status for one user in one room, encoded as JCE tag 0 for the
 * UserId and tag 1 for the room ID. writeTo and readFrom pair up on those two tags. The Parcelable
 * methods pass the encoded bytes through an Android Parcel. A null tUser is omitted when writing,
 * and lRoomID is always sent.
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

public class GetGameHallStatusReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared decode template for tag 0, created on the first readFrom and reused by all instances
     * afterwards.
     */
    static UserId cache_tUser;
    public long lRoomID = 0;

    public UserId tUser = null;

    /**
     * Leaves tUser null and lRoomID 0.
     */
    public GetGameHallStatusReq() {
        setTUser(this.tUser);
        setLRoomID(this.lRoomID);
    }

    public GetGameHallStatusReq(UserId tUser, long lRoomID) {
        setTUser(tUser);
        setLRoomID(lRoomID);
    }

    public String className() {
        return "Nimo.GetGameHallStatusReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns null if the superclass refuses to clone, rather than throwing.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.lRoomID, "lRoomID");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetGameHallStatusReq getGameHallStatusReq = (GetGameHallStatusReq) obj;
        // Equal only for the same runtime class with an equal tUser and the same lRoomID, which
        // are the two fields hashCode uses.
        return JceUtil.equals(this.tUser, getGameHallStatusReq.tUser) && JceUtil.equals(this.lRoomID, getGameHallStatusReq.lRoomID);
    }

    public String fullClassName() {
        return "com.calnorel.wup.gamehallbase.GetGameHallStatusReq";
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lRoomID)});
    }

    /**
     * Reads tag 0 then tag 1, matching writeTo; a missing tag 1 leaves lRoomID at its current
     * value, which is 0 for an instance created by CREATOR.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        setLRoomID(jceInputStream.read(this.lRoomID, 1, false));
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag 0 is skipped when tUser is null, while the room ID at tag 1 is written
        // unconditionally.
        if (this.tUser != null) {
            jceOutputStream.write(this.tUser, 0);
        }
        jceOutputStream.write(this.lRoomID, 1);
    }

    /**
     * The flags argument is not used; the Parcel receives the struct as one JCE-encoded byte
     * array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetGameHallStatusReq> CREATOR = new Creator<GetGameHallStatusReq>() {
        public GetGameHallStatusReq createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by wrapping the stored array and decoding it into a new
            // instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetGameHallStatusReq getGameHallStatusReq = new GetGameHallStatusReq();
            getGameHallStatusReq.readFrom(jceInputStream);
            return getGameHallStatusReq;
        }

        public GetGameHallStatusReq[] newArray(int i) {
            return new GetGameHallStatusReq[i];
        }
    };
}
