/*
 * Serializable request struct holding a UserId, a clicked user id and an iVersion number. writeTo
 * and readFrom move it through JCE streams using field numbers 0 to 2. The Parcelable methods wrap
 * those two methods: writeToParcel stores the writeTo output as a byte array, and CREATOR replays
 * it through readFrom into a new instance.
 */
package com.dallevex.nimo.repository.living_room.request;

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
 * 用户信息卡请求
 */
public class GetUserInfoCardReq extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<GetUserInfoCardReq> CREATOR = new Creator<GetUserInfoCardReq>() {
        // Reverses writeToParcel by loading the parcel's byte array into a new JceInputStream and
        // running readFrom on a default-constructed object.
        public GetUserInfoCardReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            GetUserInfoCardReq req = new GetUserInfoCardReq();
            req.readFrom(stream);
            return req;
        }

        public GetUserInfoCardReq[] newArray(int size) {
            return new GetUserInfoCardReq[size];
        }
    };
    /**
     * Left out of the written output when null.
     */
    public UserId tUser = null;
    public long lClickedUid = 0L;
    public int iVersion = 0;
    /**
     * Static and lazily built on the first readFrom, then reused by every later read on any
     * instance.
     */
    static UserId cache_tUser;

    /**
     * Passes the field initializers back through the setters, so the result has a null tUser,
     * lClickedUid 0 and iVersion 0.
     */
    public GetUserInfoCardReq() {
        this.setTUser(this.tUser);
        this.setLClickedUid(this.lClickedUid);
        this.setIVersion(this.iVersion);
    }

    public GetUserInfoCardReq(UserId tUser, long lClickedUid, int iVersion) {
        this.setTUser(tUser);
        this.setLClickedUid(lClickedUid);
        this.setIVersion(iVersion);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    public String className() {
        return "Nimo.GetUserInfoCardReq";
    }

    public String fullClassName() {
        return "GetUserInfoCardReq";
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLClickedUid() {
        return this.lClickedUid;
    }

    public void setLClickedUid(long lClickedUid) {
        this.lClickedUid = lClickedUid;
    }

    public int getIVersion() {
        return this.iVersion;
    }

    public void setIVersion(int iVersion) {
        this.iVersion = iVersion;
    }

    /**
     * Exact class match is required. After that, all three JceUtil checks must pass, and the chain
     * stops at the first one that fails.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            GetUserInfoCardReq req = (GetUserInfoCardReq)o;
            return !JceUtil.a(this.tUser, req.tUser)?false:(!JceUtil.a(this.lClickedUid, req.lClickedUid)?false:JceUtil.a(this.iVersion, req.iVersion));
        } else {
            return false;
        }
    }

    /**
     * Combines the JceUtil values of the same three fields that equals checks, in the same order,
     * via Arrays.hashCode.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lClickedUid), JceUtil.a(this.iVersion)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Returns null rather than throwing when CloneNotSupportedException occurs.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Numbers 0, 1 and 2 must stay aligned with readFrom. Only tUser is conditional; lClickedUid
     * and iVersion are always written.
     */
    public void writeTo(JceOutputStream stream) {
        if(this.tUser != null) {
            stream.a(this.tUser, 0);
        }

        stream.a(this.lClickedUid, 1);
        stream.a(this.iVersion, 2);
    }

    /**
     * The static cache_tUser is created once before the field-0 read and handed to the stream; the
     * other reads pass the current field values.
     */
    public void readFrom(JceInputStream stream) {
        if(cache_tUser == null) {
            cache_tUser = new UserId();
        }

        this.setTUser((UserId)stream.b(cache_tUser, 0, false));
        this.setLClickedUid(stream.a(this.lClickedUid, 1, false));
        this.setIVersion(stream.a(this.iVersion, 2, false));
    }

    /**
     * Writes the three fields with their names into builder at the given level, for debug text.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.tUser, "tUser");
        displayer.a(this.lClickedUid, "lClickedUid");
        displayer.a(this.iVersion, "iVersion");
    }
}
