/*
 * Carries a request for turntable status across several rooms as a JCE struct: a nested UserId at
 * tag 0, a list of Long room ids at tag 1 and an int activity type at tag 2. writeTo and readFrom
 * encode and decode these tags in the same order, and the parcel methods ship that encoding as one
 * byte array that CREATOR rebuilds. readFrom uses two static templates, a UserId and a one-element
 * Long list, to tell the stream which types to decode. Both are created on first use and shared by
 * every instance.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetTurntableStatusInfoReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tUserId;
    public ArrayList<Long> vRoomIds;
    /**
     * Defaults to 1 in both constructors, and readFrom keeps that value when tag 2 is absent.
     */
    public int iActivityType;

    public GetTurntableStatusInfoReq() {
        this.tUserId = null;
        this.vRoomIds = null;
        this.iActivityType = 1;
    }

    /**
     * A null user or a null room list is skipped, so its tag is absent from the output. An empty
     * list is not null, so it is still written. The activity type is always written.
     */
    public void writeTo(JceOutputStream stream) {
        if(this.tUserId != null) {
            stream.write(this.tUserId, 0);
        }

        if(this.vRoomIds != null) {
            stream.write(this.vRoomIds, 1);
        }

        stream.write(this.iActivityType, 2);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns null if the superclass clone throws CloneNotSupportedException.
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
        return "com.calnorel.wup.turntableservant.GetTurntableStatusInfoReq";
    }

    public String className() {
        return "Nimo.GetTurntableStatusInfoReq";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.vRoomIds, "vRoomIds");
        displayer.display(this.iActivityType, "iActivityType");
    }

    /**
     * Compares the room list with JceUtil.equals alongside the user and the activity type, and
     * requires the exact same class.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            GetTurntableStatusInfoReq other = (GetTurntableStatusInfoReq)o;
            return !JceUtil.equals(this.tUserId, other.tUserId)?false:(!JceUtil.equals(this.vRoomIds, other.vRoomIds)?false:JceUtil.equals(this.iActivityType, other.iActivityType));
        } else {
            return false;
        }
    }

    /**
     * Hashes the same three fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.vRoomIds), JceUtil.hashCode(this.iActivityType)});
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in later encoding.
     */
    public ArrayList<Long> getVRoomIds() {
        return this.vRoomIds;
    }

    public void setVRoomIds(ArrayList<Long> vRoomIds) {
        this.vRoomIds = vRoomIds;
    }

    public int getIActivityType() {
        return this.iActivityType;
    }

    public void setIActivityType(int iActivityType) {
        this.iActivityType = iActivityType;
    }

    /**
     * Both templates are built at most once per class, and later calls reuse them.
     */
    public void readFrom(JceInputStream stream) {
        if(cache_tUserId == null) {
            cache_tUserId = new UserId();
        }

        this.setTUserId((UserId)stream.read(cache_tUserId, 0, false));
        if(cache_vRoomIds == null) {
            // one sample element tells the stream the list's element type
            cache_vRoomIds = new ArrayList();
            Long sample = Long.valueOf(0L);
            cache_vRoomIds.add(sample);
        }

        // The decoded list replaces vRoomIds through the setter. For example, room ids 101 and 102
        // written at tag 1 read back as a two-element list.
        this.setVRoomIds((ArrayList)stream.read(cache_vRoomIds, 1, false));
        this.setIActivityType(stream.read(this.iActivityType, 2, false));
    }

    static UserId cache_tUserId;
    /**
     * Static and shared; it holds only the placeholder element added in readFrom.
     */
    static ArrayList<Long> cache_vRoomIds;

    /**
     * Rebuilds a request from the byte array written by writeToParcel. Fields whose tags are
     * absent keep the no-argument constructor defaults, such as iActivityType 1.
     */
    public static final Creator<GetTurntableStatusInfoReq> CREATOR = new Creator() {
        public GetTurntableStatusInfoReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetTurntableStatusInfoReq req = new GetTurntableStatusInfoReq();
            req.readFrom(stream);
            return req;
        }

        public GetTurntableStatusInfoReq[] newArray(int size) {
            return new GetTurntableStatusInfoReq[size];
        }
    };

    /**
     * Sets the defaults first, then stores the given list reference through the setter as it is.
     */
    public GetTurntableStatusInfoReq(UserId tUserId, ArrayList<Long> vRoomIds, int iActivityType) {
        this.tUserId = null;
        this.vRoomIds = null;
        this.iActivityType = 1;
        this.setTUserId(tUserId);
        this.setVRoomIds(vRoomIds);
        this.setIActivityType(iActivityType);
    }

}
