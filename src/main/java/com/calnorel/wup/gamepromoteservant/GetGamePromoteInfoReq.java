/*
 * Asks for game promotion information with a user and an ID, and converts this pair to and from
 * the Jce tagged format as tags 0 and 1. writeTo and readFrom define the layout. writeToParcel and
 * CREATOR wrap those bytes so a Parcel round trip matches the Jce encoding.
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

public class GetGamePromoteInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Recreates a request from a Parcel by decoding, with readFrom, the byte array that
     * writeToParcel stored.
     */
    public static final Creator<GetGamePromoteInfoReq> CREATOR = new Creator<GetGamePromoteInfoReq>() {
        @Override
        public GetGamePromoteInfoReq createFromParcel(Parcel source) {
            byte[] buff = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buff);
            GetGamePromoteInfoReq _t = new GetGamePromoteInfoReq();
            _t.readFrom(is);
            return _t;
        }

        @Override
        public GetGamePromoteInfoReq[] newArray(int size) {
            return new GetGamePromoteInfoReq[size];
        }
    };
    /**
     * A single template is shared by every object of this class. It is created on the first
     * readFrom and passed to the stream to decode the tag-0 struct.
     */
    static UserId cache_tUserId;

    public UserId tUserId = null;
    public long lPid = (long) (0L);

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field initializers run first, so these calls just reassign null and 0.
     */
    public GetGamePromoteInfoReq() {
        setTUserId(tUserId);
        setLPid(lPid);
    }

    public GetGamePromoteInfoReq(UserId tUserId, long lPid) {
        setTUserId(tUserId);
        setLPid(lPid);
    }

    /**
     * A CloneNotSupportedException from super.clone is ignored, leaving null as the result.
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
        return "Nimo.GetGamePromoteInfoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.gamepromoteservant.GetGamePromoteInfoReq";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tUserId)
                , JceUtil.hashCode(lPid)
        });
    }

    /**
     * The same-instance check comes before the class check, so comparing an object with itself
     * returns true immediately.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetGamePromoteInfoReq _o = (GetGamePromoteInfoReq) o;
        return JceUtil.equals(tUserId, _o.tUserId)
                && JceUtil.equals(lPid, _o.lPid);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(tUserId, "tUserId");
        jd.display(lPid, "lPid");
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

    /**
     * tUserId is written under tag 0 only when non-null, while lPid is always written under tag 1.
     * With a null user, only tag 1 appears.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        if (null != this.tUserId) {
            os.write(this.tUserId, 0);
        }


        os.write(this.lPid, 1);

    }

    @Override
    public void readFrom(JceInputStream is) {
        // The template is built once and reused, so repeated reads need no new template object.
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) is.read(cache_tUserId, 0, false));

        // The current lPid acts as the default, so a missing tag 1 leaves it unchanged.
        setLPid(is.read(this.lPid, 1, false));

    }

    /**
     * Stores the Jce-encoded request in the Parcel as one byte array, which CREATOR reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
}
