/*
 * Carries one optional user identifier as a tagged Jce struct and moves it across Android parcels.
 * writeTo encodes tUser at tag 1 and readFrom decodes the same tag, while writeToParcel and
 * CREATOR wrap that encoding in one byte array, so a parcel round trip goes through the Jce codec
 * rather than field-by-field parcel writes.
 */
package com.calnorel.wup.nimoomsapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class CheckSignAnchorReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and created lazily in readFrom; it is handed to the stream as a
     * prototype of the type expected at tag 1, not used as storage for any request.
     */
    static UserId cache_tUser;
    public UserId tUser = null;

    public static final Parcelable.Creator<CheckSignAnchorReq> CREATOR = new Parcelable.Creator<CheckSignAnchorReq>() {
        @Override
        public CheckSignAnchorReq createFromParcel(Parcel p) {
            JceInputStream _is = new JceInputStream();
            // Reads back the byte array written by writeToParcel, so the parcel holds exactly one
            // Jce-encoded struct.
            byte[] b = p.createByteArray();
            _is.warp(b);
            CheckSignAnchorReq _jce = new CheckSignAnchorReq();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public CheckSignAnchorReq[] newArray(int size) {
            return new CheckSignAnchorReq[size];
        }
    };

    public CheckSignAnchorReq() {
        // Re-assigns the field's initial null through the setter, so a default request has no
        // user.
        setTUser(tUser);
    }

    public CheckSignAnchorReq(UserId tUser) {
        setTUser(tUser);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "NimoOms.CheckSignAnchorReq";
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

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(tUser, "tUser");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckSignAnchorReq cptr = (CheckSignAnchorReq) o;
        return JceUtil.equals(this.tUser, cptr.tUser);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimoomsapi.CheckSignAnchorReq";
    }

    public UserId getTUser() {
        return tUser;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.tUser)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 1, false));
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null user emits no tag 1 at all, which readFrom accepts because it reads that tag as
        // optional.
        if (this.tUser != null) {
            _os.write(this.tUser, 1);
        }
    }

    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }
}
