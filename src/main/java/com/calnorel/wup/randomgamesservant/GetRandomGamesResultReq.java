/*
 * Requests the result of random games for a room on behalf of a user, with a type code. It
 * converts the request to and from the Jce tagged form under tags 0 to 2, and writeTo and readFrom
 * must keep the same tag numbers. The parcel path depends on both: writeToParcel stores the bytes
 * from writeTo, and CREATOR decodes them with readFrom into a fresh default instance.
 */
package com.calnorel.wup.randomgamesservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetRandomGamesResultReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype for reading tag 0. It is created on the first readFrom and, being static, shared
     * by every instance.
     */
    static UserId cache_tUser;

    public UserId tUser = null;

    public long lRoomID = 0;

    public int iType = 0;

    /**
     * The setters are called with the fields' initial values, leaving tUser null and both numbers
     * at zero.
     */
    public GetRandomGamesResultReq() {
        setTUser(this.tUser);
        setLRoomID(this.lRoomID);
        setIType(this.iType);
    }

    /**
     * The UserId is kept by reference, so changes the caller makes to it afterwards are visible in
     * this request.
     */
    public GetRandomGamesResultReq(UserId userId, long roomId, int type) {
        setTUser(userId);
        setLRoomID(roomId);
        setIType(type);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; one byte array carries the full encoding.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "Nimo.GetRandomGamesResultReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.randomgamesservant.GetRandomGamesResultReq";
    }

    /**
     * Shallow copy, so the clone points at the same UserId object as the original. Returns null if
     * super.clone throws.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int getIType() {
        return this.iType;
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    /**
     * A null tUser is left out, while the two numbers are always written. For example, a request
     * with no user and room 42 emits only tags 1 and 2.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lRoomID, 1);
        jceOutputStream.write(this.iType, 2);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.lRoomID, "lRoomID");
        jceDisplayer.display(this.iType, "iType");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass rather than instanceof, so subclass instances never compare equal to this
        // class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetRandomGamesResultReq getRandomGamesResultReq = (GetRandomGamesResultReq) obj;
        return JceUtil.equals(this.tUser, getRandomGamesResultReq.tUser) && JceUtil.equals(this.lRoomID, getRandomGamesResultReq.lRoomID) && JceUtil.equals(this.iType, getRandomGamesResultReq.iType);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields, in the same order, that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lRoomID), JceUtil.hashCode(this.iType)});
    }

    /**
     * All tags are read as optional, and the numeric reads pass the current field values in as
     * defaults.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        setLRoomID(jceInputStream.read(this.lRoomID, 1, false));
        setIType(jceInputStream.read(this.iType, 2, false));
    }

    public static final Parcelable.Creator<GetRandomGamesResultReq> CREATOR = new Parcelable.Creator<GetRandomGamesResultReq>() {

        @Override // android.os.Parcelable.Creator
        public GetRandomGamesResultReq[] newArray(int size) {
            return new GetRandomGamesResultReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public GetRandomGamesResultReq createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel into a new default instance.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetRandomGamesResultReq getRandomGamesResultReq = new GetRandomGamesResultReq();
            getRandomGamesResultReq.readFrom(jceInputStream);
            return getRandomGamesResultReq;
        }
    };
}
