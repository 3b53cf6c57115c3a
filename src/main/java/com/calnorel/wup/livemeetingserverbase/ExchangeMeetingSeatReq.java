/*
 * Describes a seat exchange request as a JCE struct on tags 0 to 8. It holds the requesting user,
 * a session id and an anchor uid, and for each side of the exchange a participant uid, an index
 * and a seat struct. readFrom and writeTo must agree on these tag numbers, and equals and hashCode
 * cover all nine fields in the same order. The Parcelable methods carry the whole struct as one
 * JCE-encoded byte array, which CREATOR decodes into a new instance. The three static cache fields
 * are shared by all instances and are built lazily in readFrom.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class ExchangeMeetingSeatReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template for decoding tag 0, shared by every instance and created on the first
     * readFrom.
     */
    static UserId cache_tUser;
    public UserId tUser = null;
    public String sSessionID = "";
    public long lAnchorUID = 0L;
    public long lFromParticipantUID = 0L;
    public int iFromIndex = 0;
    public long lToParticipantUID = 0L;
    public int iToIndex = 0;
    /**
     * tFromSeat and tToSeat share a type but each has its own cache and tag (7 and 8), so swapping
     * their tags or read order would swap the two sides of the exchange.
     */
    static MeetingSeat cache_tFromSeat;
    public MeetingSeat tFromSeat = null;
    static MeetingSeat cache_tToSeat;
    public MeetingSeat tToSeat = null;

    /**
     * Each setter gets the field's current value, so the defaults stand: null user and seats, an
     * empty session id, and zero uids and indexes.
     */
    public ExchangeMeetingSeatReq() {
        this.setTUser(null);
        this.setSSessionID(this.sSessionID);
        this.setLAnchorUID(this.lAnchorUID);
        this.setLFromParticipantUID(this.lFromParticipantUID);
        this.setIFromIndex(this.iFromIndex);
        this.setLToParticipantUID(this.lToParticipantUID);
        this.setIToIndex(this.iToIndex);
        this.setTFromSeat(this.tFromSeat);
        this.setTToSeat(this.tToSeat);
    }

    /**
     * Arguments are stored unchecked; null objects or strings are kept as given, and writeTo later
     * leaves their tags out.
     */
    public ExchangeMeetingSeatReq(UserId tUser, String sSessionID, long lAnchorUID, long lFromParticipantUID, int iFromIndex, long lToParticipantUID, int iToIndex, MeetingSeat tFromSeat, MeetingSeat tToSeat) {
        this.setTUser(tUser);
        this.setSSessionID(sSessionID);
        this.setLAnchorUID(lAnchorUID);
        this.setLFromParticipantUID(lFromParticipantUID);
        this.setIFromIndex(iFromIndex);
        this.setLToParticipantUID(lToParticipantUID);
        this.setIToIndex(iToIndex);
        this.setTFromSeat(tFromSeat);
        this.setTToSeat(tToSeat);
    }

    public String className() {
        return "Nimo.ExchangeMeetingSeatReq";
    }

    /**
     * A CloneNotSupportedException from the superclass is swallowed, and the method then returns
     * null instead of a copy.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUser, "tUser");
        displayer.display(this.sSessionID, "sSessionID");
        displayer.display(this.lAnchorUID, "lAnchorUID");
        displayer.display(this.lFromParticipantUID, "lFromParticipantUID");
        displayer.display(this.iFromIndex, "iFromIndex");
        displayer.display(this.lToParticipantUID, "lToParticipantUID");
        displayer.display(this.iToIndex, "iToIndex");
        displayer.display(this.tFromSeat, "tFromSeat");
        displayer.display(this.tToSeat, "tToSeat");
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other != null && this.getClass() == other.getClass()) {
            // Only an object of exactly this class gets here, so a subclass instance never
            // compares equal.
            ExchangeMeetingSeatReq req = (ExchangeMeetingSeatReq)other;
            // The nine fields are compared in tag order through JceUtil.equals, and the chain
            // returns false at the first difference and true only when all match.
            return !JceUtil.equals(this.tUser, req.tUser)?false:(!JceUtil.equals(this.sSessionID, req.sSessionID)?false:(!JceUtil.equals(this.lAnchorUID, req.lAnchorUID)?false:(!JceUtil.equals(this.lFromParticipantUID, req.lFromParticipantUID)?false:(!JceUtil.equals(this.iFromIndex, req.iFromIndex)?false:(!JceUtil.equals(this.lToParticipantUID, req.lToParticipantUID)?false:(!JceUtil.equals(this.iToIndex, req.iToIndex)?false:(!JceUtil.equals(this.tFromSeat, req.tFromSeat)?false:(!JceUtil.equals(this.tToSeat, req.tToSeat)?false:true))))))));
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.ExchangeMeetingSeatReq";
    }

    public int getIFromIndex() {
        return this.iFromIndex;
    }

    public int getIToIndex() {
        return this.iToIndex;
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public long getLFromParticipantUID() {
        return this.lFromParticipantUID;
    }

    public long getLToParticipantUID() {
        return this.lToParticipantUID;
    }

    public String getSSessionID() {
        return this.sSessionID;
    }

    public MeetingSeat getTFromSeat() {
        return this.tFromSeat;
    }

    public MeetingSeat getTToSeat() {
        return this.tToSeat;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public int hashCode() {
        // Hashes the nine fields in the same order that equals compares them, so equal requests
        // always produce the same hash.
        int[] hashes = new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.sSessionID), JceUtil.hashCode(this.lAnchorUID), JceUtil.hashCode(this.lFromParticipantUID), JceUtil.hashCode(this.iFromIndex), JceUtil.hashCode(this.lToParticipantUID), JceUtil.hashCode(this.iToIndex), JceUtil.hashCode(this.tFromSeat), JceUtil.hashCode(this.tToSeat)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Every field is overwritten in tag order; the struct and string tags (0, 1, 7, 8) carry no
     * default, while the numeric reads pass the current value in.
     */
    public void readFrom(JceInputStream stream) {
        if(cache_tUser == null) {
            cache_tUser = new UserId();
        }

        this.setTUser((UserId)stream.read(cache_tUser, 0, false));
        this.setSSessionID(stream.readString(1, false));
        // For numeric tags 2 to 6 the passed value is what the stream returns when the tag is
        // absent, so on a CREATOR-built instance any missing uid or index stays 0.
        this.setLAnchorUID(stream.read(this.lAnchorUID, 2, false));
        this.setLFromParticipantUID(stream.read(this.lFromParticipantUID, 3, false));
        this.setIFromIndex(stream.read(this.iFromIndex, 4, false));
        this.setLToParticipantUID(stream.read(this.lToParticipantUID, 5, false));
        this.setIToIndex(stream.read(this.iToIndex, 6, false));
        // Both seat caches are separate MeetingSeat templates; each is created once and then
        // reused by all later decodes.
        if(cache_tFromSeat == null) {
            cache_tFromSeat = new MeetingSeat();
        }

        this.setTFromSeat((MeetingSeat)stream.read(cache_tFromSeat, 7, false));
        if(cache_tToSeat == null) {
            cache_tToSeat = new MeetingSeat();
        }

        this.setTToSeat((MeetingSeat)stream.read(cache_tToSeat, 8, false));
    }

    public void setIFromIndex(int iFromIndex) {
        this.iFromIndex = iFromIndex;
    }

    public void setIToIndex(int iToIndex) {
        this.iToIndex = iToIndex;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public void setLFromParticipantUID(long lFromParticipantUID) {
        this.lFromParticipantUID = lFromParticipantUID;
    }

    public void setLToParticipantUID(long lToParticipantUID) {
        this.lToParticipantUID = lToParticipantUID;
    }

    public void setSSessionID(String sSessionID) {
        this.sSessionID = sSessionID;
    }

    public void setTFromSeat(MeetingSeat tFromSeat) {
        this.tFromSeat = tFromSeat;
    }

    public void setTToSeat(MeetingSeat tToSeat) {
        this.tToSeat = tToSeat;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    /**
     * Objects and strings are written only when non-null, but the five numbers always are. A
     * default request therefore emits an empty string on tag 1 and zeros on tags 2 to 6, and omits
     * tags 0, 7 and 8.
     */
    public void writeTo(JceOutputStream stream) {
        if(this.tUser != null) {
            stream.write(this.tUser, 0);
        }

        if(this.sSessionID != null) {
            stream.write(this.sSessionID, 1);
        }

        stream.write(this.lAnchorUID, 2);
        stream.write(this.lFromParticipantUID, 3);
        stream.write(this.iFromIndex, 4);
        stream.write(this.lToParticipantUID, 5);
        stream.write(this.iToIndex, 6);
        if(this.tFromSeat != null) {
            stream.write(this.tFromSeat, 7);
        }

        if(this.tToSeat != null) {
            stream.write(this.tToSeat, 8);
        }

    }

    public static final Creator<ExchangeMeetingSeatReq> CREATOR = new Creator<ExchangeMeetingSeatReq>() {
        // Reads the single byte array written by writeToParcel, wraps it in a JceInputStream and
        // lets readFrom fill a new default instance.
        public ExchangeMeetingSeatReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ExchangeMeetingSeatReq req = new ExchangeMeetingSeatReq();
            req.readFrom(stream);
            return req;
        }

        public ExchangeMeetingSeatReq[] newArray(int size) {
            return new ExchangeMeetingSeatReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the whole struct is JCE-encoded and stored as one byte array
     * for createFromParcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
