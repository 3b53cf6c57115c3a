/*
 * Carries a request to accept a game promotion: a user, an ID, and a reward record of type
 * PromoteInfo. writeTo and readFrom define the Jce layout as tags 0 to 2, with both struct fields
 * optional on the wire. The Parcel support only wraps those bytes, so the Jce encoding is the
 * single format for both transport and Parcel.
 */
package com.calnorel.wup.gamepromoteservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class AcceptGamePromoteReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes a Parcel by taking the byte array from writeToParcel, wrapping it in a Jce input
     * stream and running readFrom.
     */
    public static final Creator<AcceptGamePromoteReq> CREATOR = new Creator<AcceptGamePromoteReq>() {
        @Override
        public AcceptGamePromoteReq createFromParcel(Parcel source) {
            byte[] buff = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buff);
            AcceptGamePromoteReq _t = new AcceptGamePromoteReq();
            _t.readFrom(is);
            return _t;
        }

        @Override
        public AcceptGamePromoteReq[] newArray(int size) {
            return new AcceptGamePromoteReq[size];
        }
    };
    /**
     * Both static templates are shared by every object of this class and are each created once, on
     * the first readFrom that reaches them. The stream uses them to decode the nested structs
     * under tags 0 and 2.
     */
    static UserId cache_tUserId;
    static PromoteInfo cache_tReward;

    public UserId tUserId = null;
    public long lPid = (long) (0L);
    public PromoteInfo tReward = null;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The initializers have already set null, 0 and null, so these setter calls leave the state
     * unchanged.
     */
    public AcceptGamePromoteReq() {
        setTUserId(tUserId);
        setLPid(lPid);
        setTReward(tReward);
    }

    public AcceptGamePromoteReq(UserId tUserId, long lPid, PromoteInfo tReward) {
        setTUserId(tUserId);
        setLPid(lPid);
        setTReward(tReward);
    }

    /**
     * Returns null if the superclass clone throws CloneNotSupportedException, because the
     * exception is caught and ignored.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "Nimo.AcceptGamePromoteReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.gamepromoteservant.AcceptGamePromoteReq";
    }

    /**
     * Hashes tUserId, lPid and tReward in that order, matching the fields that equals compares.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tUserId)
                , JceUtil.hashCode(lPid)
                , JceUtil.hashCode(tReward)
        });
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AcceptGamePromoteReq _o = (AcceptGamePromoteReq) o;
        return JceUtil.equals(tUserId, _o.tUserId)
                && JceUtil.equals(lPid, _o.lPid)
                && JceUtil.equals(tReward, _o.tReward);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(tUserId, "tUserId");
        jd.display(lPid, "lPid");
        jd.display(tReward, "tReward");
    }


    public UserId getTUserId() {
        return this.tUserId;
    }


    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }


    public long getLPid() {
        return this.lPid;
    }


    public void setLPid(long lPid) {
        this.lPid = lPid;
    }


    public PromoteInfo getTReward() {
        return this.tReward;
    }


    public void setTReward(PromoteInfo tReward) {
        this.tReward = tReward;
    }

    /**
     * Only lPid is always written. tUserId and tReward are written only when non-null, so with
     * both null the output holds tag 1 alone.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.tUserId) {
            os.write(this.tUserId, 0);
        }


        os.write(this.lPid, 1);

        if (null != this.tReward) {
            os.write(this.tReward, 2);
        }

    }

    @Override
    public void readFrom(JceInputStream is) {
        // The template is created lazily so that decoding can reuse it for the tag-0 struct in
        // later calls.
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) is.read(cache_tUserId, 0, false));

        // The existing lPid serves as the default, so an absent tag 1 keeps it.
        setLPid(is.read(this.lPid, 1, false));

        // The same lazy setup provides the template for the tag-2 reward struct.
        if (null == cache_tReward) {
            cache_tReward = new PromoteInfo();
        }
        setTReward((PromoteInfo) is.read(cache_tReward, 2, false));

    }


    /**
     * Encodes through writeTo and stores the result as one byte array for CREATOR to read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
