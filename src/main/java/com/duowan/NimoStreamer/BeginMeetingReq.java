/*
 * Holds a single UserId under number 0, writing it only when it is non-null and reading it back
 * through a shared prototype. It also implements Android Parcelable by packing the Jce bytes into
 * the parcel as one byte array and rebuilding a new object from that array with readFrom.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.nimobase.UserId;

public class BeginMeetingReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel: reads the one byte array, feeds it to a fresh stream and fills a new
     * object through readFrom, so both sides must keep the single-array layout.
     */
    public static final Creator<BeginMeetingReq> CREATOR = new Creator<BeginMeetingReq>() {
        public BeginMeetingReq createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(data);
            BeginMeetingReq _bean = new BeginMeetingReq();
            _bean.readFrom(is);
            return _bean;
        }

        public BeginMeetingReq[] newArray(int size) {
            return new BeginMeetingReq[size];
        }
    };
    /**
     * Prototype created on the first readFrom and shared by all instances of this class.
     */
    static UserId cache_tUser;
    public UserId tUser = null;

    public BeginMeetingReq() {
        setTUser(this.tUser);
    }

    public BeginMeetingReq(UserId tUser) {
        setTUser(tUser);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.a(this.tUser, ((BeginMeetingReq) o).tUser);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.BeginMeetingReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.BeginMeetingReq";
    }

    /**
     * With tUser null nothing is written, so the byte array placed in a parcel then carries no
     * field.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tUser != null) {
            _os.a(this.tUser, 0);
        }
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).a(this.tUser, "tUser");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags are not used; the parcel always receives exactly one byte array built through writeTo.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.b());
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.b(cache_tUser, 0, false));
    }
}
