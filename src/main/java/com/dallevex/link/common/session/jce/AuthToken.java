package com.dallevex.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * A wire struct of two tagged fields. The tag numbers in writeTo and readFrom must stay paired and
 * match the peer's definition, or values decode into the wrong member.
 */
public class AuthToken extends JceStruct implements Cloneable, Parcelable {
    public int iType = 0;

    public String sToken = "";


    public AuthToken() {
    }

    public AuthToken(int iType, String sToken) {
        this.iType = iType;
        this.sToken = sToken;
    }


    public String className() {
        return "HYCOMM.AuthToken";
    }


    public String fullClassName() {
        return "com.duowan.HYCOMM.AuthToken";
    }


    /**
     * iType is primitive and is always written. sToken is written only when non-null, so a null
     * token leaves tag 1 absent instead of encoding an empty string.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(iType, 0);
        if (sToken != null) {
            jceOutputStream.write(sToken, 1);
        }
    }


    public void readFrom(JceInputStream jceInputStream) {
        // The current iType is passed as the fallback with isRequire false, so a stream without
        // tag 0 leaves iType unchanged (0 on a fresh instance).
        this.iType = jceInputStream.read(iType, 0, false);
        this.sToken = jceInputStream.readString(1, false);
    }


    public void display(StringBuilder sb, int level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(sb, level);
        _ds.display(iType, "iType");
        _ds.display(sToken, "sToken");
    }


    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AuthToken that = (AuthToken) o;

        if (!JceUtil.equals(iType, that.iType)) return false;
        if (!JceUtil.equals(sToken, that.sToken)) return false;

        return true;
    }


    /**
     * Folds the fields in equals' order: 31 * (31 * 1 + h(iType)) + h(sToken), which is 961 +
     * 31·h(iType) + h(sToken). Any field added to equals must be added here too.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(iType);
        result = 31 * result + JceUtil.hashCode(sToken);
        return result;
    }


    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's marshaled representation
     *
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole struct goes into the Parcel as one JCE-encoded byte array. The flags are not
        // used.
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        dest.writeByteArray(_jos.toByteArray());
    }

    /**
     * The interface that all classes which create Parcelable instances must implement.
     *
     * @see Parcelable
     */
    public static final Parcelable.Creator<AuthToken> CREATOR = new Parcelable.Creator<AuthToken>() {
        public AuthToken createFromParcel(Parcel in) {
            // Must mirror writeToParcel: one byte array, decoded by readFrom into a fresh
            // instance.
            byte[] _bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(_bytes);
            AuthToken _bi = new AuthToken();
            _bi.readFrom(jis);
            return _bi;
        }

        public AuthToken[] newArray(int size) {
            return new AuthToken[size];
        }
    };

}
