/*
 * Holds a request whose only field is a UserId record, encoded at JCE tag 0. writeTo omits the
 * field when it is null, and readFrom decodes it against a shared prototype. The Parcelable
 * methods move the JCE bytes as one byte array.
 */
package com.calnorel.wup.liveconfigservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/**
 * 获取直播配置信息
 */
public class GetLiveAnnouncementConfigReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype UserId shared by every instance and created lazily on the first readFrom; the
     * stream is given it to learn which struct type to decode.
     */
    static UserId cache_tUserId;
    public UserId tUserId = null;
    public static final Parcelable.Creator<GetLiveAnnouncementConfigReq> CREATOR = new Parcelable.Creator<GetLiveAnnouncementConfigReq>() {
        @Override
        public GetLiveAnnouncementConfigReq createFromParcel(Parcel parcel) {
            // Takes the byte array written by writeToParcel and decodes it through readFrom into a
            // new instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetLiveAnnouncementConfigReq req = new GetLiveAnnouncementConfigReq();
            req.readFrom(stream);
            return req;
        }

        @Override
        public GetLiveAnnouncementConfigReq[] newArray(int size) {
            return new GetLiveAnnouncementConfigReq[size];
        }
    };

    public String className() {
        return "Nimo.GetLiveAnnouncementConfigReq";
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUserId, "tUserId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && this.getClass() == other.getClass()) {
            GetLiveAnnouncementConfigReq req = (GetLiveAnnouncementConfigReq)other;
            // With a single field, equality comes down to JceUtil.equals on tUserId once the
            // classes match exactly.
            return JceUtil.equals(this.tUserId, req.tUserId);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.liveconfigservant.GetLiveAnnouncementConfigReq";
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    @Override
    public int hashCode() {
        int[] hashes = new int[1];
        hashes[0] = JceUtil.hashCode(this.tUserId);
        // A one-entry array hashes to 31 + h0 under Arrays.hashCode, where h0 is the UserId hash.
        return Arrays.hashCode(hashes);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }

        // Tag 0 is read with the required flag false, so an encoding that has no user id still
        // decodes.
        this.setTUserId((UserId) stream.read(cache_tUserId, 0, false));
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // With tUserId null this method emits nothing at all.
        if (this.tUserId != null) {
            stream.write(this.tUserId, 0);
        }

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        // flags is not consulted; the parcel always receives the full JCE encoding.
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public GetLiveAnnouncementConfigReq() {
        this.setTUserId(this.tUserId);
    }

    public GetLiveAnnouncementConfigReq(UserId tUserId) {
        this.setTUserId(tUserId);
    }
}
