/*
 * Serializes a request made of an optional UserId and two long room IDs at JCE tags 0, 1 and 2,
 * the same layout as DiceGameReq in this package. readFrom must read the tags writeTo writes.
 * writeToParcel stores the full writeTo output as one byte array, and CREATOR decodes it with
 * readFrom, so any tag change affects both paths. The nested user is decoded against the static
 * cache_tUser template.
 */
package com.calnorel.wup.sundryserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

//石头剪刀布
public class FingerGuessingGameReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared by all instances and created on the first readFrom that needs it.
     */
    static UserId cache_tUser;
    public UserId tUser = null;
    public long lRoomID = 0L;
    public long lBRoomID = 0L;

    public static final Creator<FingerGuessingGameReq> CREATOR = new Creator<FingerGuessingGameReq>() {

        @Override
        public FingerGuessingGameReq createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            FingerGuessingGameReq info = new FingerGuessingGameReq();
            info.readFrom(_is);
            return info;
        }

        @Override
        public FingerGuessingGameReq[] newArray(int size) {
            return new FingerGuessingGameReq[size];
        }
    };

    /**
     * Leaves tUser null and both room IDs at 0L, the initializer values the setters reassign.
     */
    public FingerGuessingGameReq() {
        setTUser(null);
        setLRoomID(this.lRoomID);
        setLBRoomID(this.lBRoomID);
    }

    public String className() {
        return "Nimo.FingerGuessingGameReq";
    }

    /**
     * Object.clone copies the fields shallowly, so the original and the copy point to the same
     * UserId.
     */
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return object;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUser, "tUser");
        displayer.display(this.lRoomID, "lRoomID");
        displayer.display(this.lBRoomID, "lBRoomID");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        FingerGuessingGameReq other = (FingerGuessingGameReq)o;
        // All three fields must match, and these are the same fields hashCode combines, so equal
        // objects get equal hashes.
        return (JceUtil.equals(this.tUser, other.tUser)) && (JceUtil.equals(this.lRoomID, other.lRoomID)) && (JceUtil.equals(this.lBRoomID, other.lBRoomID));
    }

    public String fullClassName() {
        return "com.calnorel.wup.sundryserverbase.FingerGuessingGameReq";
    }

    public long getLBRoomID() {
        return this.lBRoomID;
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lRoomID), JceUtil.hashCode(this.lBRoomID) });
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // Tag 0 is optional: the stream is given cache_tUser as the struct template, and its
        // result replaces tUser.
        setTUser((UserId)stream.read(cache_tUser, 0, false));
        setLRoomID(stream.read(this.lRoomID, 1, false));
        // Each long read passes the current value as the fallback for an absent tag, so an
        // instance built with the three-argument constructor keeps its lBRoomID if tag 2 is not in
        // the stream.
        setLBRoomID(stream.read(this.lBRoomID, 2, false));
    }

    public void setLBRoomID(long lBRoomID) {
        this.lBRoomID = lBRoomID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream stream) {
        // A null tUser omits tag 0; the room IDs are always written, including zeros.
        if (this.tUser != null) {
            stream.write(this.tUser, 0);
        }
        stream.write(this.lRoomID, 1);
        stream.write(this.lBRoomID, 2);
    }


    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public FingerGuessingGameReq(UserId tUser, long lRoomID, long lBRoomID) {
        setTUser(tUser);
        setLRoomID(lRoomID);
        setLBRoomID(lBRoomID);
    }
}
