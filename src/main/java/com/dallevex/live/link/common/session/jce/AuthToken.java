/*
 * Holds a typed token as a Jce struct that can also be sent between Android components as a
 * Parcelable. writeTo and readFrom define its encoded form. writeToParcel and CREATOR reuse that
 * form by wrapping it in a byte array, so both paths share one format.
 */
package com.dallevex.live.link.common.session.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AuthToken extends JceStruct implements Parcelable, Cloneable {
    public int iType = 0;
    public String sToken = "";

    /**
     * Runs the field defaults through the setters, leaving iType 0 and sToken empty.
     */
    public AuthToken() {
        this.setIType(this.iType);
        this.setSToken(this.sToken);
    }

    public AuthToken(int iType, String sToken) {
        this.setIType(iType);
        this.setSToken(sToken);
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public String getSToken() {
        return this.sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            AuthToken token = (AuthToken)other;
            // Compares iType first and checks sToken only when the types match.
            return !JceUtil.a(this.iType, token.iType) ? false : JceUtil.a((Object)this.sToken, (Object)token.sToken);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, in the same order, so equal tokens get
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iType), JceUtil.a(this.sToken)});
    }

    /**
     * Returns null if the superclass refuses to clone.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    public void writeTo(JceOutputStream stream) {
        // iType is written with 0 and sToken with 1, and readFrom reads the same numbers, so the
        // two methods must stay paired.
        stream.a(this.iType, 0);
        // A null sToken is left out rather than written.
        if (this.sToken != null) {
            stream.c(this.sToken, 1);
        }

    }

    public void readFrom(JceInputStream stream) {
        // Passes the current iType along with 0, matching the number writeTo used.
        this.setIType(stream.a(this.iType, 0, false));
        this.setSToken(stream.a(1, false));
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.iType, "iType");
        displayer.a(this.sToken, "sToken");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        // Stores the whole Jce encoding as one byte array, which is the shape createFromParcel
        // expects.
        parcel.writeByteArray(stream.b());
    }

    public static final Creator<AuthToken> CREATOR = new Creator<AuthToken>() {
        public AuthToken createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            // Decodes the byte array into a fresh default token through readFrom.
            AuthToken token = new AuthToken();
            token.readFrom(stream);
            return token;
        }

        public AuthToken[] newArray(int size) {
            return new AuthToken[size];
        }
    };

    public String className() {
        return "HYCOMM.AuthToken";
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.AuthToken";
    }
}
