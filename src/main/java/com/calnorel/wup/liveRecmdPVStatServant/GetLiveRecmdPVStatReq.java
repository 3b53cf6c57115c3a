/*
 * Carries a request made of a user identifier struct, a live id and a push action code, encoded as
 * JCE tags 0 to 2. writeTo leaves out the user struct when it is null but always writes both
 * numbers. readFrom decodes the struct with the help of a static sample UserId that is created on
 * first use and shared by all instances. Parcel support carries the same JCE bytes as one byte
 * array, so writeTo and readFrom must keep matching tags.
 */
package com.calnorel.wup.liveRecmdPVStatServant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetLiveRecmdPVStatReq extends JceStruct implements Cloneable, Parcelable {

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Serializes with writeTo and writes the JCE bytes as a single array, which
        // createFromParcel reads back with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetLiveRecmdPVStatReq> CREATOR = new Creator<GetLiveRecmdPVStatReq>() {
        @Override
        public GetLiveRecmdPVStatReq createFromParcel(Parcel parcel) {
            // Wraps the parcel's byte array in a JCE stream and fills a default-constructed
            // request through readFrom.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetLiveRecmdPVStatReq getLiveRecmdPVStatReq = new GetLiveRecmdPVStatReq();
            getLiveRecmdPVStatReq.readFrom(jceInputStream);
            return getLiveRecmdPVStatReq;
        }

        @Override
        public GetLiveRecmdPVStatReq[] newArray(int size) {
            return new GetLiveRecmdPVStatReq[size];
        }
    };

    /**
     * 用户ID
     */
    public UserId tUser = null;

    /**
     * 直播id
     */
    public long lLiveId = 0;

    /**
     * push动作
     */
    public int iPushAction = 0;

    public String className() {
        return "Nimo.GetLiveRecmdPVStatReq";
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public void setIPushAction(int iPushAction) {
        this.iPushAction = iPushAction;
    }

    public int getIPushAction() {
        return this.iPushAction;
    }

    public GetLiveRecmdPVStatReq() {
        // Passes the initializers through the setters, so a new request has a null user and both
        // numbers at 0.
        setTUser(this.tUser);
        setLLiveId(this.lLiveId);
        setIPushAction(this.iPushAction);
    }

    public GetLiveRecmdPVStatReq(UserId tUser, long lLiveId, int iPushAction) {
        setTUser(tUser);
        setLLiveId(lLiveId);
        setIPushAction(iPushAction);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The cast to JceStruct selects the nested-struct write. A null user omits tag 0, while
        // the live id and push action are written regardless.
        UserId userId = this.tUser;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.lLiveId, 1);
        jceOutputStream.write(this.iPushAction, 2);
    }

    /**
     * Sample UserId handed to the stream when decoding tag 0. It is created on the first readFrom
     * and reused by every later decode in this class.
     */
    static UserId cache_tUser;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.read((JceStruct) cache_tUser, 0, false));
        // The current lLiveId and iPushAction are passed as fallbacks for missing tags 1 and 2, so
        // on a fresh instance they stay 0 when those tags are absent.
        setLLiveId(jceInputStream.read(this.lLiveId, 1, false));
        setIPushAction(jceInputStream.read(this.iPushAction, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        // Forwards sb and i to a JceDisplayer and appends the nested user struct and both numbers
        // with their field names.
        jceDisplayer.display((JceStruct) this.tUser, "tUser");
        jceDisplayer.display(this.lLiveId, "lLiveId");
        jceDisplayer.display(this.iPushAction, "iPushAction");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetLiveRecmdPVStatReq getLiveRecmdPVStatReq = (GetLiveRecmdPVStatReq) obj;
        // Equal only for the exact same class with matching user, live id and push action. The
        // user structs are compared through JceUtil.equals rather than by reference.
        return JceUtil.equals(this.tUser, getLiveRecmdPVStatReq.tUser) && JceUtil.equals(this.lLiveId, getLiveRecmdPVStatReq.lLiveId) && JceUtil.equals(this.iPushAction, getLiveRecmdPVStatReq.iPushAction);
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes of the three fields that equals compares. With hashes a, b
        // and c, Arrays.hashCode yields 31*(31*(31+a)+b)+c.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lLiveId), JceUtil.hashCode(this.iPushAction)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.liverecmdpvstatservant.GetLiveRecmdPVStatReq";
    }
}
