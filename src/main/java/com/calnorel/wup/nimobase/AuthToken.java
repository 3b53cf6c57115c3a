/*
 * Holds a token string and an integer type, and converts the pair to and from tags 0 and 1 of the
 * JCE binary form. It can also pass through an Android Parcel, which carries those same JCE bytes
 * as a byte array. equals and hashCode both use the type and the token, and equals requires
 * matching runtime classes because the class is not final.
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

public class AuthToken extends JceStruct implements Cloneable, Parcelable {

    public AuthToken() {
    }

    public AuthToken(int iType, String sToken) {
        this.iType = iType;
        this.sToken = sToken;
    }

    public int iType = 0;

    /**
     * Starts as the empty string rather than null, so a new token writes tag 1 unless this field
     * is set to null.
     */
    public String sToken = "";

    public String className() {
        return "HYCOMM.AuthToken";
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.AuthToken";
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getIType() {
        return this.iType;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public String getSToken() {
        return this.sToken;
    }

    /**
     * A null sToken writes no tag 1, so the encoding then holds only the type.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        if (this.sToken != null) {
            _os.write(this.sToken, 1);
        }
    }

    /**
     * readString is called without a fallback value. Unlike iType, the token is therefore replaced
     * by whatever readString returns when tag 1 is absent, rather than kept.
     */
    public void readFrom(JceInputStream _is) {
        this.iType = _is.read(this.iType, 0, false);
        this.sToken = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.sToken, "sToken");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }

        Class<?> class_ = o.getClass();
        if (class_ != getClass()) {
            return false;
        }

        AuthToken other = (AuthToken) o;
        return (JceUtil.equals(this.iType, other.iType)) && (JceUtil.equals(this.sToken, other.sToken));
    }

    /**
     * The hash covers the same two fields that equals compares, combined by Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sToken)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return o;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into one byte array, which CREATOR must read back with
     * createByteArray. The flags argument is ignored.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        byte[] bytes = out.toByteArray();
        paramParcel.writeByteArray(bytes);
    }

    public static final Parcelable.Creator<AuthToken> CREATOR = new Parcelable.Creator<AuthToken>() {
        // Decodes into a new instance, so a missing tag 0 leaves iType at 0.
        public AuthToken createFromParcel(Parcel paramParcel) {
            byte[] bytes = paramParcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            AuthToken ret = new AuthToken();
            ret.readFrom(in);
            return ret;
        }

        public AuthToken[] newArray(int paramInt) {
            return new AuthToken[paramInt];
        }
    };
}
