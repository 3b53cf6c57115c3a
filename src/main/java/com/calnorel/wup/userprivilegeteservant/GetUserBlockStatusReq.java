/*
 * Holds an optional UserId plus two uids, A and B, as JCE tags 0 to 2. It moves through Android
 * Parcels as those JCE bytes: writeToParcel calls writeTo, and CREATOR fills a new instance with
 * readFrom. The UserId is read through a static prototype that is made on the first decode and
 * shared by all instances. The two uids are plain longs that default to zero.
 */
package com.calnorel.wup.userprivilegeteservant;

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
 * 查询UserA和UserB的关系
 */
public class GetUserBlockStatusReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * creator
     */
    public final static Parcelable.Creator<GetUserBlockStatusReq> CREATOR = new Parcelable.Creator<GetUserBlockStatusReq>() {
        @Override
        public GetUserBlockStatusReq createFromParcel(Parcel parcel) {
            // The parcel holds only the byte array that writeToParcel produced.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            GetUserBlockStatusReq ret = new GetUserBlockStatusReq();
            // Decodes through readFrom, so both forms share one set of tag numbers.
            ret.readFrom(jceInputStream);
            return ret;
        }

        @Override
        public GetUserBlockStatusReq[] newArray(int i) {
            return new GetUserBlockStatusReq[i];
        }
    };
    /**
     * Prototype that tells the stream which type to decode at tag 0. It is created lazily in
     * readFrom and shared by every instance.
     */
    static UserId cache_tUser;
    /**
     * UserId
     */
    public UserId tUser = null;
    /**
     * 用户A的uid
     */
    public long lAUid = 0L;
    /**
     * 用户B的uid
     */
    public long lBUid = 0L;

    /**
     * constructor
     */
    public GetUserBlockStatusReq() {
        // Passes the initializers through the setters, so a new request has no user and both uids
        // at zero.
        this.setTUser(tUser);
        this.setLAUid(lAUid);
        this.setLBUid(lBUid);
    }

    /**
     * constructor
     *
     * @param t_User
     * @param l_AUid
     * @param l_BUid
     */
    public GetUserBlockStatusReq(UserId t_User, long l_AUid, long l_BUid) {
        this.setTUser(t_User);
        this.setLAUid(l_AUid);
        this.setLBUid(l_BUid);
    }

    public String className() {
        return "Nimo.GetUserBlockStatusReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.userprivilegeteservant.GetUserBlockStatusReq";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The UserId is optional and is written only when non-null; the two uids below are always
        // written.
        if (null != this.tUser) {
            jceOutputStream.write(this.tUser, 0);
        }
        // A's uid is at tag 1 and B's at tag 2. Swapping them in only writeTo or only readFrom
        // would exchange the two users.
        jceOutputStream.write(this.lAUid, 1);
        jceOutputStream.write(this.lBUid, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Builds the shared prototype on first decode; later reads reuse it.
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        this.setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        // Each uid is optional on read, and the current value is the default returned when its tag
        // is absent.
        this.setLAUid(jceInputStream.read(this.lAUid, 1, false));
        this.setLBUid(jceInputStream.read(this.lBUid, 2, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.lAUid, "lAUid");
        jceDisplayer.display(this.lBUid, "lBUid");
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }

        GetUserBlockStatusReq other = (GetUserBlockStatusReq) o;

        // Compares the user and both uids; these are the same fields hashed below.
        return JceUtil.equals(this.tUser, other.tUser) && JceUtil.equals(this.lAUid, other.lAUid) && JceUtil.equals(this.lBUid, other.lBUid);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode weights each field hash by position, so swapping the A and B uids
        // usually changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lAUid), JceUtil.hashCode(this.lBUid)});
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId t_User) {
        this.tUser = t_User;
    }

    public long getLAUid() {
        return this.lAUid;
    }

    public void setLAUid(long l_AUid) {
        this.lAUid = l_AUid;
    }

    public long getLBUid() {
        return this.lBUid;
    }

    public void setLBUid(long l_BUid) {
        this.lBUid = l_BUid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Serializes through writeTo so the parcel carries exactly the JCE bytes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
