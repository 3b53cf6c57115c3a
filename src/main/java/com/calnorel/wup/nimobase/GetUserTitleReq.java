/*
 * Carries a user-title request as a JCE struct: an optional UserId at tag 0 and a long at tag 1.
 * writeTo and readFrom form the matching encode and decode pair. The Parcelable side reuses them
 * by passing the encoded bytes through a single byte array.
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

public class GetUserTitleReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype for decoding tag 0, created lazily on the first readFrom and shared by every
     * instance.
     */
    static UserId cache_tUser;
    public static final Parcelable.Creator<GetUserTitleReq> CREATOR = new Parcelable.Creator<GetUserTitleReq>() {
        @Override
        public GetUserTitleReq createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            GetUserTitleReq result = new GetUserTitleReq();
            result.readFrom(jis);
            return result;
        }
        public GetUserTitleReq[] newArray(int size) {
            return new GetUserTitleReq[size];
        }
    };
    public UserId tUser;
    public long lUid;

    /**
     * Defaults to no UserId and an lUid of 0.
     */
    public GetUserTitleReq() {
        this.tUser = null;
        this.lUid = 0L;
        setTUser(this.tUser);
        setLUid(this.lUid);
    }

    public GetUserTitleReq(UserId tUser, long lUid) {
        this.tUser = null;
        this.lUid = 0L;
        setTUser(tUser);
        setLUid(lUid);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null when super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetUserTitleReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetUserTitleReq";
    }

    /**
     * A null tUser is skipped, but lUid is always written. With tUser null and lUid 7, the output
     * holds only tag 1 with 7.
     */
    public void writeTo(JceOutputStream jos) {
        UserId userId = this.tUser;
        if (userId != null) {
            jos.write(userId, 0);
        }
        jos.write(this.lUid, 1);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tUser, "tUser");
        jd.display(this.lUid, "lUid");
    }

    /**
     * Equal only for the same class with matching tUser and lUid; hashCode is built from those
     * same two values.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserTitleReq that = (GetUserTitleReq) o;
        if (!JceUtil.equals(this.tUser, that.tUser) || !JceUtil.equals(this.lUid, that.lUid)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lUid)});
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLUid() {
        return this.lUid;
    }

    /**
     * Both tags are optional. For tag 1 the current lUid is passed as the fallback, so input
     * without tag 1 leaves lUid unchanged.
     */
    public void readFrom(JceInputStream jis) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jis.read(cache_tUser, 0, false));
        setLUid(jis.read(this.lUid, 1, false));
    }
}
