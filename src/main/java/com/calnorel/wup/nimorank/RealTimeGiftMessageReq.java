/*
 * Carries a numeric user id at tag 0 and a UserId struct at tag 1, and encodes and decodes them in
 * the JCE tagged format. The Parcelable methods wrap that same encoding: writeToParcel stores the
 * bytes from writeTo, and CREATOR builds an empty instance and fills it through readFrom. equals,
 * hashCode and display each cover both fields.
 */
package com.calnorel.wup.nimorank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class RealTimeGiftMessageReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Lazily created on the first decode and shared by all instances; readFrom passes it to the
     * stream to name the struct type expected at tag 1.
     */
    static UserId cache_user = null;
    public long udbUserId = 0;
    public UserId user = null;

    public String className() {
        return "NimoRank.RealTimeGiftMessageReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimorank.RealTimeGiftMessageReq";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone and the original share one UserId object.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Fields are read in tag order 0 then 1, matching writeTo; false marks both as optional.
        setUdbUserId(jceInputStream.read(this.udbUserId, 0, false));
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) jceInputStream.read(cache_user, 1, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.udbUserId, 0);
        // Only the UserId can be skipped: when it is null, tag 1 is not written, while udbUserId
        // is always written, even when zero.
        if (this.user != null) {
            jceOutputStream.write(this.user, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<RealTimeGiftMessageReq> CREATOR = new Creator<RealTimeGiftMessageReq>() {
        @Override
        public RealTimeGiftMessageReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            RealTimeGiftMessageReq realTimeGiftMessageReq = new RealTimeGiftMessageReq();
            realTimeGiftMessageReq.readFrom(jceInputStream);
            return realTimeGiftMessageReq;
        }

        @Override
        public RealTimeGiftMessageReq[] newArray(int size) {
            return new RealTimeGiftMessageReq[size];
        }
    };

    /**
     * Leaves udbUserId at zero and user null.
     */
    public RealTimeGiftMessageReq() {
        setUdbUserId(this.udbUserId);
        setUser(this.user);
    }

    public RealTimeGiftMessageReq(long udbUserId, UserId userId) {
        setUdbUserId(udbUserId);
        setUser(userId);
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUser(UserId userId) {
        this.user = userId;
    }

    public UserId getUser() {
        return this.user;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RealTimeGiftMessageReq realTimeGiftMessageReq = (RealTimeGiftMessageReq) obj;
        // Both fields must match through JceUtil.equals; objects of differing runtime classes are
        // never equal.
        if (!JceUtil.equals(this.udbUserId, realTimeGiftMessageReq.udbUserId) || !JceUtil.equals(this.user, realTimeGiftMessageReq.user)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes udbUserId then user, the same two fields that equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.udbUserId), JceUtil.hashCode(this.user)});
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.udbUserId, "udbUserId");
        jceDisplayer.display(this.user, "user");
    }
}
