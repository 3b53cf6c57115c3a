/*
 * A request message pairing a UserId struct with a long uid, stored as JCE tags 0 and 1. readFrom
 * undoes writeTo tag for tag. Parcelling stores the JCE encoding as a single byte array and
 * rebuilds the object from it. A lazily built static prototype, shared by every instance, lets the
 * stream decode the user struct.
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

public class GetStarTaskReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tUser = null;
    public long lUid = 0;

    public GetStarTaskReq() {
        // Passing the fields their own initial values leaves a null user and uid 0.
        this.setTUser(tUser);
        this.setLUid(lUid);
    }

    public GetStarTaskReq(UserId tUser, long lUid) {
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
        // No tag 0 is emitted when the user is null; the uid at tag 1 is written regardless.
        if (tUser != null) {
            _os.write(tUser, 0);
        }
        _os.write(this.lUid, 1);

    }

    static UserId cache_tUser;

    public void readFrom(JceInputStream _is) {
        // Created only on the first decode and then reused by every instance, this prototype names
        // the struct type to read at tag 0.
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        this.setTUser((UserId) _is.read(cache_tUser, 0, false));

        // Because the read is not required, a stream without tag 1 keeps the uid this object
        // already had.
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

        GetStarTaskReq that = (GetStarTaskReq) o;
        // Equality demands the exact same class and both fields matching.
        return JceUtil.equals(this.tUser, that.tUser)
                && JceUtil.equals(this.lUid, that.lUid)
                ;
    }

    public int hashCode() {
        // Combines the user hash and the uid hash in that order via Arrays.hashCode, so hashes a
        // and b yield 31*(31+a)+b.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tUser),
                JceUtil.hashCode(lUid),

        });
    }

    public String className() {
        return "Nimo.GetStarTaskReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.starlevelbase.GetStarTaskReq";
    }

    // 实现 Parcelable
    public int describeContents() {
        return 0;
    }


    public static final Creator<GetStarTaskReq> CREATOR = new Creator<GetStarTaskReq>() {
        @Override
        public GetStarTaskReq createFromParcel(Parcel source) {
            // Unpacks the byte array stored by writeToParcel and fills a freshly constructed
            // request through readFrom.
            final byte[] data = source.createByteArray();
            final JceInputStream jis = new JceInputStream();
            jis.warp(data);
            final GetStarTaskReq v = new GetStarTaskReq();
            v.readFrom(jis);
            return v;
        }

        @Override
        public GetStarTaskReq[] newArray(int size) {
            return new GetStarTaskReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final JceOutputStream output = new JceOutputStream();
        // The parcel payload is just this JCE encoding as one byte array.
        this.writeTo(output);
        final byte[] jceBytes = output.toByteArray();
        dest.writeByteArray(jceBytes);
    }
}
