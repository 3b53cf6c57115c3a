/*
 * Converts a two-field request, a user id under tag 0 and a numeric pid under tag 1, to and from
 * the tagged JCE binary format. Android Parcels carry it as the byte array that writeTo produces,
 * and CREATOR decodes that array through readFrom. A static UserId template, shared by every
 * instance and created on the first read, tells the stream which struct to build for tag 0.
 */
package com.calnorel.wup.roombetservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class QueryRoomBetReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<QueryRoomBetReq> CREATOR;
    /**
     * Template for tag 0 that tells the stream which struct to build; the first readFrom call
     * creates it.
     */
    static UserId cache_userId;
    public long pid;
    public UserId userId;

    static {
        QueryRoomBetReq.cache_userId = null;
        CREATOR = new Parcelable.Creator<QueryRoomBetReq>() {
            public QueryRoomBetReq createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream stream = new JceInputStream();
                stream.warp(bytes);
                QueryRoomBetReq req = new QueryRoomBetReq();
                req.readFrom(stream);
                return req;
            }

            public QueryRoomBetReq[] newArray(int size) {
                return new QueryRoomBetReq[size];
            }
        };
    }

    /**
     * Defaults are a null userId and a zero pid, so a default object writes only tag 1.
     */
    public QueryRoomBetReq() {
        super();
        this.userId = null;
        this.pid = 0;
        this.setUserId(this.userId);
        this.setPid(this.pid);
    }

    public QueryRoomBetReq(UserId userId, long pid) {
        super();
        this.userId = null;
        this.pid = 0;
        this.setUserId(userId);
        this.setPid(pid);
    }

    public String className() {
        return "Nimo.QueryRoomBetReq";
    }

    public Object clone() {
        Object result = null;
        try {
            return super.clone();
        }
        catch(CloneNotSupportedException e) {
            return result;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.userId, "userId");
        displayer.display(this.pid, "pid");
    }

    /**
     * Needs the exact same class and equal userId and pid under JceUtil.equals.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(o != null && this.getClass() == o.getClass()) {
            QueryRoomBetReq other = (QueryRoomBetReq)o;
            if(!JceUtil.equals(this.userId, other.userId) || !JceUtil.equals(this.pid, other.pid)) {
                return false;
            }

            return true;
        }

        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.roombetservant.QueryRoomBetReq";
    }

    public long getPid() {
        return this.pid;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.pid)});
    }

    /**
     * Reads both tags as optional and in ascending order, matching writeTo.
     */
    public void readFrom(JceInputStream stream) {
        if(null == QueryRoomBetReq.cache_userId) {
            QueryRoomBetReq.cache_userId = new UserId();
        }

        this.setUserId(((UserId)stream.read(QueryRoomBetReq.cache_userId, 0, false)));
        // If tag 1 is absent, the current pid (zero after default construction) is kept.
        this.setPid(stream.read(this.pid, 1, false));
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    /**
     * Leaves out a null userId. For example, new QueryRoomBetReq() produces bytes for tag 1 alone,
     * holding pid 0.
     */
    public void writeTo(JceOutputStream stream) {
        if(this.userId != null) {
            stream.write(this.userId, 0);
        }

        stream.write(this.pid, 1);
    }

    /**
     * Ignores flags; the Parcel gets one byte array that CREATOR decodes with readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
