/*
 * Carries a user id and a nested begin-live request as a JCE struct on tags 0 and 1, and makes it
 * Parcelable by sending the same encoding through a parcel. writeTo and readFrom set the wire
 * form, and equals and hashCode compare the same two fields. writeToParcel wraps the writeTo
 * output in one byte array, and CREATOR feeds that array back into readFrom on a fresh instance.
 * The two static cache fields are shared by every instance and are created on the first readFrom
 * call.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.BeginLiveReq;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class BeginMeetingReq extends JceStruct implements Cloneable, Parcelable {
    static UserId cache_tUser;
    public UserId tUser = null;
    static BeginLiveReq cache_tBeginLiveReq;
    public BeginLiveReq tBeginLiveReq = null;

    /**
     * tUser is already null and tBeginLiveReq is handed its own initial value, so a default
     * instance has both fields null and writeTo emits nothing.
     */
    public BeginMeetingReq() {
        this.setTUser(null);
        this.setTBeginLiveReq(this.tBeginLiveReq);
    }

    public BeginMeetingReq(UserId tUser, BeginLiveReq tBeginLiveReq) {
        this.setTUser(tUser);
        this.setTBeginLiveReq(tBeginLiveReq);
    }

    public String className() {
        return "Nimo.BeginMeetingReq";
    }

    /**
     * Delegates to the superclass clone; a CloneNotSupportedException is swallowed and null is
     * returned, so callers must handle a null result.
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
        displayer.display(this.tBeginLiveReq, "tBeginLiveReq");
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other != null && this.getClass() == other.getClass()) {
            BeginMeetingReq req = (BeginMeetingReq)other;
            return !JceUtil.equals(this.tUser, req.tUser)?false:(!JceUtil.equals(this.tBeginLiveReq, req.tBeginLiveReq)?false:true);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.BeginMeetingReq";
    }

    public BeginLiveReq getTBeginLiveReq() {
        return this.tBeginLiveReq;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.tBeginLiveReq)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if(cache_tUser == null) {
            cache_tUser = new UserId();
        }

        // The setter is always called, so any earlier tUser is replaced by what the stream returns
        // for optional tag 0.
        this.setTUser((UserId)stream.read(cache_tUser, 0, false));
        if(cache_tBeginLiveReq == null) {
            cache_tBeginLiveReq = new BeginLiveReq();
        }

        this.setTBeginLiveReq((BeginLiveReq)stream.read(cache_tBeginLiveReq, 1, false));
    }

    public void setTBeginLiveReq(BeginLiveReq tBeginLiveReq) {
        this.tBeginLiveReq = tBeginLiveReq;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream stream) {
        // A null field is skipped and its tag is absent from the output, which matches readFrom
        // reading both tags as optional.
        if(this.tUser != null) {
            stream.write(this.tUser, 0);
        }

        if(this.tBeginLiveReq != null) {
            stream.write(this.tBeginLiveReq, 1);
        }

    }

    public static final Creator<BeginMeetingReq> CREATOR = new Creator<BeginMeetingReq>() {
        // Must mirror writeToParcel's single byte array: the bytes are wrapped in a JceInputStream
        // and decoded by readFrom into a new default instance.
        public BeginMeetingReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            BeginMeetingReq req = new BeginMeetingReq();
            req.readFrom(stream);
            return req;
        }

        public BeginMeetingReq[] newArray(int size) {
            return new BeginMeetingReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
