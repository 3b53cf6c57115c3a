/*
 * Carries the status of a vote in a room as a string id, a long room id and three int values, and
 * moves it through two encodings. The Jce encoding is tagged binary under tags 0 to 4, written by
 * writeTo and read by readFrom. Parcel support is layered on the Jce form: writeToParcel
 * serializes the struct into one byte array, and CREATOR wraps that array in a JceInputStream and
 * calls readFrom on a fresh instance. equals and hashCode both cover all five fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RoomVoteStatusData extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel: the parcel must hold one byte array at the current position, which
     * is decoded as Jce. A numeric tag absent from those bytes keeps the constructor's zero.
     */
    public static final Creator<RoomVoteStatusData> CREATOR = new Creator<RoomVoteStatusData>() {
        public RoomVoteStatusData createFromParcel(Parcel source) {
            byte[] cache = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(cache);
            RoomVoteStatusData im = new RoomVoteStatusData();
            im.readFrom(is);
            return im;
        }

        public RoomVoteStatusData[] newArray(int size) {
            return new RoomVoteStatusData[size];
        }
    };

    /**
     * Starts empty, but the setter and the full constructor accept null, in which case writeTo
     * leaves tag 0 out.
     */
    public String sVoteId = "";

    public long lRoomId = 0L;

    public int iVoteStatus = 0;

    public int iParticipateNum = 0;

    public int iVoteType = 0;

    /**
     * Leaves the id as the empty string and every number at zero.
     */
    public RoomVoteStatusData() {
        this.setSVoteId(sVoteId);
        this.setLRoomId(lRoomId);
        this.setIVoteStatus(iVoteStatus);
        this.setIParticipateNum(iParticipateNum);
        this.setIVoteType(iVoteType);
    }

    public RoomVoteStatusData(String sVoteId, long lRoomId, int iVoteStatus, int iParticipateNum, int iVoteType) {
        this.setSVoteId(sVoteId);
        this.setLRoomId(lRoomId);
        this.setIVoteStatus(iVoteStatus);
        this.setIParticipateNum(iParticipateNum);
        this.setIVoteType(iVoteType);
    }

    public int getIParticipateNum() {
        return iParticipateNum;
    }

    public int getIVoteStatus() {
        return iVoteStatus;
    }

    public int getIVoteType() {
        return iVoteType;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public String getSVoteId() {
        return sVoteId;
    }

    public void setIParticipateNum(int iParticipateNum) {
        this.iParticipateNum = iParticipateNum;
    }

    public void setIVoteStatus(int iVoteStatus) {
        this.iVoteStatus = iVoteStatus;
    }

    public void setIVoteType(int iVoteType) {
        this.iVoteType = iVoteType;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setSVoteId(String sVoteId) {
        this.sVoteId = sVoteId;
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Shallow copy. sVoteId is an immutable String and the rest are primitives, so the copy and
     * the original can be changed independently through their setters.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (RoomVoteStatusData) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof, because the class is not final: a subclass instance
        // never equals a plain RoomVoteStatusData.
        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        RoomVoteStatusData t = (RoomVoteStatusData) o;
        return (JceUtil.equals(this.sVoteId, t.sVoteId)
                && JceUtil.equals(this.lRoomId, t.lRoomId)
                && JceUtil.equals(this.iVoteStatus, t.iVoteStatus)
                && JceUtil.equals(this.iParticipateNum, t.iParticipateNum)
                && JceUtil.equals(this.iVoteType, t.iVoteType));
    }

    /**
     * Combines per-field hashes in field order with Arrays.hashCode over the same fields equals
     * compares, so equal instances hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sVoteId),
                JceUtil.hashCode(this.lRoomId),
                JceUtil.hashCode(this.iVoteStatus),
                JceUtil.hashCode(this.iParticipateNum),
                JceUtil.hashCode(this.iVoteType)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as an optional string. The numeric tags below pass the current field value
        // as the fallback, so a missing tag leaves that field unchanged.
        this.setSVoteId(_is.readString(0, false));
        this.setLRoomId(_is.read(this.lRoomId, 1, false));
        this.setIVoteStatus(_is.read(this.iVoteStatus, 2, false));
        this.setIParticipateNum(_is.read(this.iParticipateNum, 3, false));
        this.setIVoteType(_is.read(this.iVoteType, 4, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null id drops tag 0 from the stream. The numeric fields are written every time, zeros
        // included.
        if (this.sVoteId != null) {
            _os.write(this.sVoteId, 0);
        }
        _os.write(this.lRoomId, 1);
        _os.write(this.iVoteStatus, 2);
        _os.write(this.iParticipateNum, 3);
        _os.write(this.iVoteType, 4);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sVoteId, "sVoteId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.iVoteStatus, "iVoteStatus");
        _ds.display(this.iParticipateNum, "iParticipateNum");
        _ds.display(this.iVoteType, "iVoteType");
    }

    public String className() {
        return "Nimo.RoomVoteStatusData";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.RoomVoteStatusData";
    }

    /**
     * flags is ignored. The whole struct travels as one length-prefixed byte array, which CREATOR
     * reads back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
