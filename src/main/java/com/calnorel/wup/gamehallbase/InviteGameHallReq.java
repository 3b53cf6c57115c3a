/*
 * Holds an invite request made of a user, a room ID, a game ID, an operator UID and free-form user
 * data, and converts it to and from the Jce tagged binary format. writeTo and readFrom fix the
 * wire layout as tags 0 to 4 in field order. writeToParcel and CREATOR reuse those two methods, so
 * an Android Parcel carries the same bytes as the Jce form. Equality, hashing and display cover
 * the same five fields.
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

public class InviteGameHallReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array that writeToParcel stored, wrapping it in a Jce
     * input stream and decoding it with readFrom.
     */
    public static final Creator<InviteGameHallReq> CREATOR = new Creator<InviteGameHallReq>() {
        @Override
        public InviteGameHallReq createFromParcel(Parcel source) {
            byte[] buff = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buff);
            InviteGameHallReq _t = new InviteGameHallReq();
            _t.readFrom(is);
            return _t;
        }

        @Override
        public InviteGameHallReq[] newArray(int size) {
            return new InviteGameHallReq[size];
        }
    };
    /**
     * One instance is shared by every object of this class; it is created on the first readFrom
     * and handed to the stream as the template for decoding the tag-0 struct.
     */
    static UserId cache_tUser;

    public UserId tUser = null;
    public long lRoomID = (long) (0L);
    public int iGameID = (int) (0);
    public long lOpUID = (long) (0L);
    public String sUserData = "";

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field initializers run before this body, so each setter only reassigns the default the field
     * already holds.
     */
    public InviteGameHallReq() {
        setTUser(tUser);
        setLRoomID(lRoomID);
        setIGameID(iGameID);
        setLOpUID(lOpUID);
        setSUserData(sUserData);
    }

    public InviteGameHallReq(UserId tUser, long lRoomID, int iGameID, long lOpUID, String sUserData) {
        setTUser(tUser);
        setLRoomID(lRoomID);
        setIGameID(iGameID);
        setLOpUID(lOpUID);
        setSUserData(sUserData);
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "Nimo.InviteGameHallReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.gamehallbase.InviteGameHallReq";
    }

    /**
     * Combines the per-field hashes in a fixed order over the same five fields that equals
     * compares, which keeps the two consistent.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tUser)
                , JceUtil.hashCode(lRoomID)
                , JceUtil.hashCode(iGameID)
                , JceUtil.hashCode(lOpUID)
                , JceUtil.hashCode(sUserData)
        });
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the check uses getClass, an instance of a subclass never equals an instance of
        // this class.
        if (o == null || getClass() != o.getClass()) return false;
        InviteGameHallReq _o = (InviteGameHallReq) o;
        return JceUtil.equals(tUser, _o.tUser)
                && JceUtil.equals(lRoomID, _o.lRoomID)
                && JceUtil.equals(iGameID, _o.iGameID)
                && JceUtil.equals(lOpUID, _o.lOpUID)
                && JceUtil.equals(sUserData, _o.sUserData);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(tUser, "tUser");
        jd.display(lRoomID, "lRoomID");
        jd.display(iGameID, "iGameID");
        jd.display(lOpUID, "lOpUID");
        jd.display(sUserData, "sUserData");
    }


    public UserId getTUser() {
        return this.tUser;
    }


    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }


    public long getLRoomID() {
        return this.lRoomID;
    }


    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }


    public int getIGameID() {
        return this.iGameID;
    }


    public void setIGameID(int iGameID) {
        this.iGameID = iGameID;
    }


    public long getLOpUID() {
        return this.lOpUID;
    }


    public void setLOpUID(long lOpUID) {
        this.lOpUID = lOpUID;
    }


    public String getSUserData() {
        return this.sUserData;
    }


    public void setSUserData(String sUserData) {
        this.sUserData = sUserData;
    }

    /**
     * Null references are skipped, so their tag is absent from the output, while the three numeric
     * tags are always written. For example, with tUser null and sUserData empty, tags 1, 2, 3 and
     * 4 are written, because an empty string is not null.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.tUser) {
            os.write(this.tUser, 0);
        }


        os.write(this.lRoomID, 1);


        os.write(this.iGameID, 2);


        os.write(this.lOpUID, 3);

        if (null != this.sUserData) {
            os.write(this.sUserData, 4);
        }

    }

    @Override
    public void readFrom(JceInputStream is) {
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        // Every read passes false as the required flag, so a missing tag is not treated as an
        // error.
        setTUser((UserId) is.read(cache_tUser, 0, false));

        // The current value is passed as the default, so an absent tag leaves the field unchanged.
        setLRoomID(is.read(this.lRoomID, 1, false));

        setIGameID(is.read(this.iGameID, 2, false));

        setLOpUID(is.read(this.lOpUID, 3, false));

        // Unlike the numeric reads, no default is passed, so the field takes whatever readString
        // returns for tag 4.
        setSUserData(is.readString(4, false));

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
