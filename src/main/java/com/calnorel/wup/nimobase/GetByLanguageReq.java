/*
 * Carries a long language id and an optional nested UserId. writeTo encodes them under JCE tags 0
 * and 1, and readFrom decodes them in the same order. Parcelling goes through those methods:
 * writeToParcel stores the JCE bytes as one array, and CREATOR decodes them into a new object.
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

public class GetByLanguageReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetByLanguageReq> CREATOR = new Creator<GetByLanguageReq>() {
        // Expects the parcel to hold the single byte array written by writeToParcel. It decodes
        // that array with readFrom into a fresh instance.
        public GetByLanguageReq createFromParcel(Parcel p) {
            byte[] buf = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetByLanguageReq st = new GetByLanguageReq();
            st.readFrom(jis);
            return st;
        }

        public GetByLanguageReq[] newArray(int i) {
            return new GetByLanguageReq[i];
        }
    };
    /**
     * Static prototype handed to the stream when decoding tag 1. All instances share it, and
     * readFrom creates it on the first call.
     */
    static UserId cache_user;
    public long iLangId = 0;
    public UserId user = null;

    public GetByLanguageReq() {
        setILangId(this.iLangId);
        setUser(this.user);
    }

    /**
     * Keeps the given UserId by reference, without copying it. Null is accepted.
     */
    public GetByLanguageReq(long iLangId, UserId user) {
        setILangId(iLangId);
        setUser(user);
    }

    public String className() {
        return "Nimo.GetByLanguageReq";
    }

    /**
     * Returns null instead of throwing if the superclass clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iLangId, "iLangId");
        _ds.display(this.user, "user");
    }

    /**
     * Equal only to an object of exactly this class whose id and user both match under
     * JceUtil.equals. hashCode combines the same two fields, so the two methods agree.
     */
    public boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetByLanguageReq other = (GetByLanguageReq) o;
        if (!(JceUtil.equals(this.iLangId, other.iLangId) && JceUtil.equals(this.user, other.user))) {
            z = false;
        }
        return z;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetByLanguageReq";
    }

    public long getILangId() {
        return this.iLangId;
    }

    public UserId getUser() {
        return this.user;
    }

    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iLangId)), Integer.valueOf(JceUtil.hashCode(this.user))});
    }

    /**
     * Both tags are optional. A missing tag 0 keeps the current iLangId, because that value is
     * passed as the fallback.
     */
    public void readFrom(JceInputStream _is) {
        setILangId(_is.read(this.iLangId, 0, false));
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) _is.read(cache_user, 1, false));
    }

    public void setILangId(long iLangId) {
        this.iLangId = iLangId;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    /**
     * The id at tag 0 is always written, even when it is zero. A null user is left out, so tag 1
     * is then absent.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iLangId, 0);
        if (this.user != null) {
            _os.write(this.user, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serialises through writeTo and stores the bytes as one byte array. The flags argument is
     * unused.
     */
    public void writeToParcel(Parcel p, int arg1) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        p.writeByteArray(jos.toByteArray());
    }
}
