/*
 * Response carrying a token string and an integer time, using the same Jce byte-array route to and
 * from an Android Parcel as the request type. writeTo passes the token with index 0 and the time
 * with index 1, and readFrom reads them back with those same indexes. writeToParcel and CREATOR
 * wrap this pair, so a parcel round trip is only as faithful as writeTo and readFrom are to each
 * other.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetHuyaSdkTokenRsp extends JceStruct implements Parcelable, Cloneable {
    public GetHuyaSdkTokenRsp() {
        setSHuyaToken(this.sHuyaToken);
        setIHuyaTokenTime(this.iHuyaTokenTime);
    }

    public GetHuyaSdkTokenRsp(String huyaToken, int huyaTokenTime) {
        setSHuyaToken(huyaToken);
        setIHuyaTokenTime(huyaTokenTime);
    }

    /**
     * Starts as the empty string rather than null, so a default instance still passes its token to
     * the stream in writeTo.
     */
    public String sHuyaToken = "";

    public int iHuyaTokenTime = 0;

    public String getSHuyaToken() {
        return this.sHuyaToken;
    }

    public void setSHuyaToken(String sHuyaToken) {
        this.sHuyaToken = sHuyaToken;
    }

    public int getIHuyaTokenTime() {
        return this.iHuyaTokenTime;
    }

    public void setIHuyaTokenTime(int iHuyaTokenTime) {
        this.iHuyaTokenTime = iHuyaTokenTime;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetHuyaSdkTokenRsp getHuyaSdkTokenRsp = (GetHuyaSdkTokenRsp) obj;
        // The tokens are compared as objects and the times as ints, and both must match.
        return JceUtil.a((Object) this.sHuyaToken, (Object) getHuyaSdkTokenRsp.sHuyaToken) && JceUtil.a(this.iHuyaTokenTime, getHuyaSdkTokenRsp.iHuyaTokenTime);
    }

    public int hashCode() {
        // Combines the token and time hashes in field order, covering the same two fields that
        // equals checks.
        return Arrays.hashCode(new int[]{JceUtil.a((Object) this.sHuyaToken), JceUtil.a(this.iHuyaTokenTime)});
    }

    public Object clone() {
        try {
            return (GetHuyaSdkTokenRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String huyaToken = this.sHuyaToken;
        // A token set to null through the setter or constructor is left out of the output, while
        // the time is always passed.
        if (huyaToken != null) {
            jceOutputStream.c(huyaToken, 0);
        }
        jceOutputStream.a(this.iHuyaTokenTime, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Unlike the time read below, this call is not given the current value, so the resulting
        // token comes entirely from what the stream call returns.
        setSHuyaToken(jceInputStream.a(0, false));
        setIHuyaTokenTime(jceInputStream.a(this.iHuyaTokenTime, 1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.sHuyaToken, "sHuyaToken");
        jceDisplayer.a(this.iHuyaTokenTime, "iHuyaTokenTime");
    }

    public String className() {
        return "Nimo.GetHuyaSdkTokenRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jOut = new JceOutputStream();
        // The parcel stores only this byte array, so flags go unused and nothing outside writeTo
        // reaches the other side.
        writeTo(jOut);
        parcel.writeByteArray(jOut.b());
    }

    public static final Parcelable.Creator<GetHuyaSdkTokenRsp> CREATOR = new Parcelable.Creator() {

        public GetHuyaSdkTokenRsp fromParcel(Parcel parcel) {
            byte[] ab = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.a(ab);
            // A default instance is built first, then readFrom replaces both fields with what the
            // stream calls return.
            GetHuyaSdkTokenRsp result = new GetHuyaSdkTokenRsp();
            result.readFrom(input);
            return result;
        }

        public GetHuyaSdkTokenRsp[] createArray(int n) {
            return new GetHuyaSdkTokenRsp[n];
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }
    };

    public String fullClassName() {
        return "com.duowan.Nimo.GetHuyaSdkTokenRsp";
    }
}
