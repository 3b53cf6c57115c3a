/*
 * Holds three request values, a long uid, an int appId and a string jobKey, and encodes them as
 * JCE tags 0, 1 and 2. The Parcelable side stores that encoding as one byte array. Unlike the
 * other structs here it has no setters, so the constructors and readFrom assign the fields
 * directly.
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

public class MediaProcHeartbeatReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<MediaProcHeartbeatReq> CREATOR = new Creator<MediaProcHeartbeatReq>() {
        public MediaProcHeartbeatReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MediaProcHeartbeatReq mediaProcHeartbeatReq = new MediaProcHeartbeatReq();
            mediaProcHeartbeatReq.readFrom(jceInputStream);
            return mediaProcHeartbeatReq;
        }

        public MediaProcHeartbeatReq[] newArray(int size) {
            return new MediaProcHeartbeatReq[size];
        }
    };
    public int appId;
    public String jobKey;
    public long uid;

    /**
     * The defaults are 0, 0 and an empty key. readFrom relies on the two numbers as fallback
     * values for missing tags.
     */
    public MediaProcHeartbeatReq() {
        this.uid = 0;
        this.appId = 0;
        this.jobKey = "";
    }

    /**
     * Stores the arguments as given, so a null jobKey is accepted and later left out of tag 2 by
     * writeTo.
     */
    public MediaProcHeartbeatReq(long uid, int appId, String jobKey) {
        this.uid = uid;
        this.appId = appId;
        this.jobKey = jobKey;
    }

    public String className() {
        return "HUYA.MediaProcHeartbeatReq";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.appId, "appId");
        jceDisplayer.display(this.jobKey, "jobKey");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MediaProcHeartbeatReq mediaProcHeartbeatReq = (MediaProcHeartbeatReq) obj;
        return JceUtil.equals(this.uid, mediaProcHeartbeatReq.uid) && JceUtil.equals(this.appId, mediaProcHeartbeatReq.appId) && JceUtil.equals(this.jobKey, mediaProcHeartbeatReq.jobKey);
    }

    public String fullClassName() {
        return "com.duowan.NimoStreamer.MediaProcHeartbeatReq";
    }

    /**
     * The hash is Arrays.hashCode over the three field hashes, giving 31 * (31 * (31 + u) + a) + k
     * for hashes u, a and k. It uses exactly the fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.uid), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.jobKey)});
    }

    /**
     * Assigns the fields directly rather than through setters. uid and appId keep their current
     * values when their tags are absent.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.uid = jceInputStream.read(this.uid, 0, false);
        this.appId = jceInputStream.read(this.appId, 1, false);
        this.jobKey = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.uid, 0);
        jceOutputStream.write(this.appId, 1);
        String key = this.jobKey;
        if (key != null) {
            jceOutputStream.write(key, 2);
        }
    }

    /**
     * Writes the full encoding as one byte array, which CREATOR must read back with
     * createByteArray before decoding.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
