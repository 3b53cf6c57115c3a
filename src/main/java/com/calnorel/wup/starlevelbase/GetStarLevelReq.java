/*
 * A request message holding a UserId struct and a long uid, encoded in the JCE tagged binary
 * format under tags 0 and 1. writeTo and readFrom mirror each other tag for tag. The Parcelable
 * methods reuse them, so a parcel carries only the JCE bytes. Decoding uses a static prototype
 * that all instances share.
 */
package com.calnorel.wup.starlevelbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetStarLevelReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tUser = null;
    public long lUid = 0;

    public GetStarLevelReq() {
        // Each setter gets the field's own initializer, so a new request starts with a null user
        // and uid 0.
        this.setTUser(tUser);
        this.setLUid(lUid);
    }

    public GetStarLevelReq(UserId tUser, long lUid) {
        this.setTUser(tUser);
        this.setLUid(lUid);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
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

    public void writeTo(JceOutputStream _os) {
        // A null user is left out of the output, so readers find no tag 0.
        if (tUser != null) {
            _os.write(tUser, 0);
        }
        // The uid is always written, even when it is 0.
        _os.write(this.lUid, 1);

    }

    static UserId cache_tUser;

    public void readFrom(JceInputStream _is) {
        // The prototype is built lazily on the first decode. It only gives the stream the struct
        // type expected at tag 0, and because it is static every instance shares it.
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        this.setTUser((UserId) _is.read(cache_tUser, 0, false));

        // Tag 1 is not required, and the current lUid is passed in as the fallback for a stream
        // that lacks it.
        this.setLUid(_is.read(this.lUid, 1, false));

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tUser, "tUser");
        _ds.display(this.lUid, "lUid");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetStarLevelReq that = (GetStarLevelReq) o;
        // Classes must match exactly, so a subclass never equals this type; then both fields are
        // compared through JceUtil.
        return JceUtil.equals(this.tUser, that.tUser)
                && JceUtil.equals(this.lUid, that.lUid)
                ;
    }

    public int hashCode() {
        // Per-field hashes are folded in declaration order by Arrays.hashCode, so field hashes a
        // and b give 31*(31+a)+b, built from the same two fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tUser),
                JceUtil.hashCode(lUid),

        });
    }

    public String className() {
        return "Nimo.GetStarLevelReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.starlevelbase.GetStarLevelReq";
    }

    // 实现 Parcelable
    public int describeContents() {
        return 0;
    }


    public static final Creator<GetStarLevelReq> CREATOR = new Creator<GetStarLevelReq>() {
        @Override
        public GetStarLevelReq createFromParcel(Parcel source) {
            // Reads back the single byte array that writeToParcel stored and decodes it into a
            // fresh instance through readFrom.
            final byte[] data = source.createByteArray();
            final JceInputStream jis = new JceInputStream();
            jis.warp(data);
            final GetStarLevelReq v = new GetStarLevelReq();
            v.readFrom(jis);
            return v;
        }

        @Override
        public GetStarLevelReq[] newArray(int size) {
            return new GetStarLevelReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final JceOutputStream output = new JceOutputStream();
        // The whole JCE encoding is built first and then written as one byte array, which is the
        // only thing createFromParcel reads.
        this.writeTo(output);
        final byte[] jceBytes = output.toByteArray();
        dest.writeByteArray(jceBytes);
    }
}
