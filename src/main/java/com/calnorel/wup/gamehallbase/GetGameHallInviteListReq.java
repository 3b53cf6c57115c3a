/*
 * Describes a request for a page of game-hall invite candidates. It names the user, the room, a
 * game ID, an invite type, and a start position with a page size. The fields are encoded as JCE
 * tags 0 through 5 by writeTo and decoded by readFrom in the same tag order. The Parcelable
 * methods move the JCE bytes through an Android Parcel. Only tUser is an object and may be null;
 * the five numeric fields are always present on the wire.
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

public class GetGameHallInviteListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and created on the first readFrom; it only tells the stream to
     * decode tag 0 as a UserId.
     */
    static UserId cache_tUser;

    public int iGameID = 0;
    public int iInviteType = 0;
    public int iPos = 0;
    /**
     * Default page size of 20 items. A decoded request that lacks tag 5 also ends up with 20,
     * because readFrom uses the current value as the fallback.
     */
    public int iSize = 20;
    public long lRoomID = 0;

    public UserId tUser = null;

    /**
     * Passes each field its own initializer value, so a new request has a null tUser, zero room,
     * game, type and position, and a size of 20.
     */
    public GetGameHallInviteListReq() {
        setTUser(this.tUser);
        setLRoomID(this.lRoomID);
        setIGameID(this.iGameID);
        setIInviteType(this.iInviteType);
        setIPos(this.iPos);
        setISize(this.iSize);
    }

    /**
     * The order of the setter calls does not matter for encoding; the tag numbers in writeTo alone
     * decide where each field goes on the wire.
     */
    public GetGameHallInviteListReq(UserId tUser, long lRoomID, int iGameID, int iInviteType, int iPos, int iSize) {
        setTUser(tUser);
        setLRoomID(lRoomID);
        setIGameID(iGameID);
        setIInviteType(iInviteType);
        setIPos(iPos);
        setISize(iSize);
    }

    public String className() {
        return "Nimo.GetGameHallInviteListReq";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns null rather than throwing if the superclass refuses to clone.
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
        jceDisplayer.display(this.iGameID, "iGameID");
        jceDisplayer.display(this.iInviteType, "iInviteType");
        jceDisplayer.display(this.iPos, "iPos");
        jceDisplayer.display(this.iSize, "iSize");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetGameHallInviteListReq getGameHallInviteListReq = (GetGameHallInviteListReq) obj;
        // Compares all six fields, tUser included, and requires the exact same runtime class;
        // these are the same fields hashCode combines.
        return JceUtil.equals(this.tUser, getGameHallInviteListReq.tUser) && JceUtil.equals(this.lRoomID, getGameHallInviteListReq.lRoomID) && JceUtil.equals(this.iGameID, getGameHallInviteListReq.iGameID) && JceUtil.equals(this.iInviteType, getGameHallInviteListReq.iInviteType) && JceUtil.equals(this.iPos, getGameHallInviteListReq.iPos) && JceUtil.equals(this.iSize, getGameHallInviteListReq.iSize);
    }

    public String fullClassName() {
        return "com.calnorel.wup.gamehallbase.GetGameHallInviteListReq";
    }

    public int getIGameID() {
        return this.iGameID;
    }

    public int getIInviteType() {
        return this.iInviteType;
    }

    public int getIPos() {
        return this.iPos;
    }

    public int getISize() {
        return this.iSize;
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public int hashCode() {
        // Gathers one hash per field into an int array and hashes that array, so the order of the
        // fields affects the result; the long lRoomID goes through JceUtil.hashCode like the ints.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lRoomID), JceUtil.hashCode(this.iGameID), JceUtil.hashCode(this.iInviteType), JceUtil.hashCode(this.iPos), JceUtil.hashCode(this.iSize)});
    }

    /**
     * Reads tags 0 to 5 in the order writeTo produces them. Each numeric read gets the field's
     * current value as its fallback, so decoding into a fresh instance gives 0 for a missing room,
     * game, type or position and 20 for a missing size.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // The returned value, not the shared template, is what gets stored in tUser.
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        setLRoomID(jceInputStream.read(this.lRoomID, 1, false));
        setIGameID(jceInputStream.read(this.iGameID, 2, false));
        setIInviteType(jceInputStream.read(this.iInviteType, 3, false));
        setIPos(jceInputStream.read(this.iPos, 4, false));
        setISize(jceInputStream.read(this.iSize, 5, false));
    }

    public void setIGameID(int iGameID) {
        this.iGameID = iGameID;
    }

    public void setIInviteType(int iInviteType) {
        this.iInviteType = iInviteType;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    public void setISize(int iSize) {
        this.iSize = iSize;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tUser is omitted from the stream rather than encoded as tag 0.
        if (this.tUser != null) {
            jceOutputStream.write(this.tUser, 0);
        }
        // The numeric fields are written without any condition, even when they are zero.
        jceOutputStream.write(this.lRoomID, 1);
        jceOutputStream.write(this.iGameID, 2);
        jceOutputStream.write(this.iInviteType, 3);
        jceOutputStream.write(this.iPos, 4);
        jceOutputStream.write(this.iSize, 5);
    }

    /**
     * The flags argument is not used; the struct goes into the Parcel as one JCE-encoded byte
     * array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetGameHallInviteListReq> CREATOR = new Creator<GetGameHallInviteListReq>() {
        public GetGameHallInviteListReq createFromParcel(Parcel parcel) {
            // Unpacks the byte array written by writeToParcel into a fresh instance, so defaults
            // such as iSize 20 fill in any tags that are missing.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetGameHallInviteListReq getGameHallInviteListReq = new GetGameHallInviteListReq();
            getGameHallInviteListReq.readFrom(jceInputStream);
            return getGameHallInviteListReq;
        }

        public GetGameHallInviteListReq[] newArray(int i) {
            return new GetGameHallInviteListReq[i];
        }
    };
}
