/*
 * Carries a request for turntable detail info as a JCE struct: a nested UserId, two long
 * identifiers and an int activity id, tagged 0 to 3. writeTo encodes the fields and readFrom
 * decodes them in matching tag order. The parcel methods wrap that encoding as a single byte array
 * so the request can cross Android component boundaries. readFrom depends on a lazily created
 * static UserId, shared by every instance, which tells the stream what struct type to decode at
 * tag 0.
 */
package com.calnorel.wup.turntableservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetTurntableDetailInfoReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tUserId;
    public long lAnchorUid;
    public long lRoomId;
    /**
     * Defaults to 1 rather than 0 in both constructors, and readFrom keeps that value when tag 3
     * is absent.
     */
    public int iActivityId;

    public GetTurntableDetailInfoReq() {
        this.tUserId = null;
        this.lAnchorUid = 0L;
        this.lRoomId = 0L;
        this.iActivityId = 1;
    }

    /**
     * A null tUserId is skipped, so tag 0 is simply absent from the output; the three numeric
     * fields are always written.
     */
    public void writeTo(JceOutputStream stream) {
        if(this.tUserId != null) {
            stream.write(this.tUserId, 0);
        }

        stream.write(this.lAnchorUid, 1);
        stream.write(this.lRoomId, 2);
        stream.write(this.iActivityId, 3);
    }

    /**
     * Stores the same JCE bytes writeTo produces as one byte array; flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Delegates to the superclass clone and returns null if that throws
     * CloneNotSupportedException.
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

    public String fullClassName() {
        return "com.calnorel.wup.turntableservant.GetTurntableDetailInfoReq";
    }

    public String className() {
        return "Nimo.GetTurntableDetailInfoReq";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.lAnchorUid, "lAnchorUid");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.iActivityId, "iActivityId");
    }

    /**
     * Uses JceUtil.equals for each field, including the nested UserId, and requires the exact same
     * class.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            GetTurntableDetailInfoReq other = (GetTurntableDetailInfoReq)o;
            return !JceUtil.equals(this.tUserId, other.tUserId)?false:(!JceUtil.equals(this.lAnchorUid, other.lAnchorUid)?false:(!JceUtil.equals(this.lRoomId, other.lRoomId)?false:JceUtil.equals(this.iActivityId, other.iActivityId)));
        } else {
            return false;
        }
    }

    /**
     * Combines the per-field hashes of the same four fields that equals compares, so equal
     * requests hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lAnchorUid), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iActivityId)});
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIActivityId() {
        return this.iActivityId;
    }

    public void setIActivityId(int iActivityId) {
        this.iActivityId = iActivityId;
    }

    /**
     * The cached UserId is created once on first use and afterwards only serves as the type
     * template for tag 0. The decoded value replaces tUserId through the setter.
     */
    public void readFrom(JceInputStream stream) {
        if(cache_tUserId == null) {
            cache_tUserId = new UserId();
        }

        this.setTUserId((UserId)stream.read(cache_tUserId, 0, false));
        this.setLAnchorUid(stream.read(this.lAnchorUid, 1, false));
        this.setLRoomId(stream.read(this.lRoomId, 2, false));
        this.setIActivityId(stream.read(this.iActivityId, 3, false));
    }

    /**
     * Static, so every instance and every readFrom call share this one template object.
     */
    static UserId cache_tUserId;

    /**
     * Reads back the byte array written by writeToParcel and decodes it into a new request, which
     * starts with iActivityId 1 before decoding.
     */
    public static final Creator<GetTurntableDetailInfoReq> CREATOR = new Creator() {
        public GetTurntableDetailInfoReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetTurntableDetailInfoReq req = new GetTurntableDetailInfoReq();
            req.readFrom(stream);
            return req;
        }

        public GetTurntableDetailInfoReq[] newArray(int size) {
            return new GetTurntableDetailInfoReq[size];
        }
    };

    /**
     * A null tUserId passed here stays null and is then left out by writeTo.
     */
    public GetTurntableDetailInfoReq(UserId tUserId, long lAnchorUid, long lRoomId, int iActivityId) {
        this.tUserId = null;
        this.lAnchorUid = 0L;
        this.lRoomId = 0L;
        this.iActivityId = 1;
        this.setTUserId(tUserId);
        this.setLAnchorUid(lAnchorUid);
        this.setLRoomId(lRoomId);
        this.setIActivityId(iActivityId);
    }
}
