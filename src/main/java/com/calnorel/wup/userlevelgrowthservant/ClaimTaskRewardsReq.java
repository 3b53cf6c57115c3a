/*
 * Carries a request that names a user, an integer type and an integer task id, encoded in Jce form
 * under tags 0, 1 and 2. readFrom and writeTo must use matching tags. writeToParcel and CREATOR
 * reuse that encoding as a single byte array, so the request can travel in a Parcel.
 */
package com.calnorel.wup.userlevelgrowthservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class ClaimTaskRewardsReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template, created on the first readFrom, that tells the stream to decode tag 0 as a
     * UserId struct.
     */
    static UserId cache_tUser;
    public UserId tUser = null;
    public int iType = 0;
    public int iTaskId = 0;

    /**
     * A default request has a null user and zeros for the type and the task id; CREATOR builds
     * this form and then fills it with readFrom.
     */
    public ClaimTaskRewardsReq() {
        setTUser(this.tUser);
        setIType(this.iType);
        setITaskId(this.iTaskId);
    }

    public ClaimTaskRewardsReq(UserId tUser, int iType, int iTaskId) {
        setTUser(tUser);
        setIType(iType);
        setITaskId(iTaskId);
    }

    public String fullClassName() {
        return "com.calnorel.wup.userlevelgrowthservant.ClaimTaskRewardsReq";
    }

    public String className() {
        return "Nimo.ClaimTaskRewardsReq";
    }

    public static final Creator<ClaimTaskRewardsReq> CREATOR = new Creator<ClaimTaskRewardsReq>() {
        public ClaimTaskRewardsReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            ClaimTaskRewardsReq req = new ClaimTaskRewardsReq();
            req.readFrom(stream);
            return req;
        }

        public ClaimTaskRewardsReq[] newArray(int size) {
            return new ClaimTaskRewardsReq[size];
        }
    };

    /**
     * The shallow copy from Object.clone shares the same UserId object as the source; null comes
     * back only if the superclass refuses to clone.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        ClaimTaskRewardsReq req = (ClaimTaskRewardsReq) o;
        return (JceUtil.equals(this.tUser, req.tUser)) && (JceUtil.equals(this.iType, req.iType)) && (JceUtil.equals(this.iTaskId, req.iTaskId));
    }

    /**
     * Combines the three field hashes in a fixed order that matches the fields equals compares.
     */
    public int hashCode() {
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.tUser);
        hashes[1] = JceUtil.hashCode(this.iType);
        hashes[2] = JceUtil.hashCode(this.iTaskId);
        return Arrays.hashCode(hashes);
    }

    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) stream.read(cache_tUser, 0, false));
        // The current value is the fallback when an optional tag is absent, so a missing tag 1 or
        // 2 leaves 0 on a fresh instance.
        setIType(stream.read(this.iType, 1, false));
        setITaskId(stream.read(this.iTaskId, 2, false));
    }

    public void writeTo(JceOutputStream stream) {
        // A null user is omitted, but both integers are always written, so a default request
        // encodes only tags 1 and 2, each holding 0.
        if (this.tUser != null) {
            stream.write(this.tUser, 0);
        }
        stream.write(this.iType, 1);
        stream.write(this.iTaskId, 2);
    }

    /**
     * flags is unused; the parcel holds one byte array of the Jce encoding, which createFromParcel
     * reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUser, "tUser");
        displayer.display(this.iType, "iType");
        displayer.display(this.iTaskId, "iTaskId");
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getITaskId() {
        return this.iTaskId;
    }

    public void setITaskId(int iTaskId) {
        this.iTaskId = iTaskId;
    }
}
