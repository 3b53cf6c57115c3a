/*
 * Carries the user whose PK record is requested, as a single optional UserId under JCE tag 0, and
 * converts it between JCE bytes and Android Parcels. Both Parcel paths go through writeTo and
 * readFrom, so the tag used there governs every encoded form of the request.
 */
package com.calnorel.wup.pkbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/*
 * PK战绩请求
 */
public class PKRecordReq extends JceStruct implements Cloneable, Parcelable {
    public UserId user = null;

    public PKRecordReq() {
        // Starts with no user, in which case writeTo emits no tag.
        setUser(this.user);
    }

    public PKRecordReq(UserId user){
        setUser(user);
    }

    public String className() {
        return "Nimo.PKRecordReq";
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.user, "user");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PKRecordReq that = (PKRecordReq) o;
        return JceUtil.equals(this.user, that.user);
    }

    public String fullClassName() {
        return "com.calnorel.wup.pkbase.PKRecordReq";
    }

    public UserId getUser() {
        return this.user;
    }

    @Override
    public int hashCode() {
        // Wraps the single user hash in an array so the result follows the same scheme as the
        // other structs here.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.user)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // cache_user is created on the first read and is then shared by all instances as the
        // object handed to the stream for tag 0.
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId)_is.read(cache_user, 0, false));
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null user is skipped, so a request without a user encodes no tags at all.
        if (this.user != null) {
            _os.write(this.user, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
    public static final Creator<PKRecordReq> CREATOR = new Creator<PKRecordReq>() {
        @Override
        public PKRecordReq createFromParcel(Parcel source) {
            // Decodes the stored JCE bytes into a default request through readFrom.
            byte[] buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            PKRecordReq _record = new PKRecordReq();
            _record.readFrom(_is);
            return _record;
        }

        @Override
        public PKRecordReq[] newArray(int size) {
            return new PKRecordReq[size];
        }
    };

    /**
     * Static, so one instance is shared by all requests; only readFrom assigns it, and only while
     * it is still null.
     */
    static UserId cache_user;
}
