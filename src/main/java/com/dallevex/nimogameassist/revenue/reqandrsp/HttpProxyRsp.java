/*
 * Holds the proxy response, a single text field sRsp carrying the service's JSON reply, which
 * RevenueApi passes to TafProxyConverGson.parseResponse. writeTo and readFrom carry sRsp under the
 * number 0. writeToParcel stores those bytes as one array and CREATOR reads them back. Equality,
 * hashing and display look only at sRsp.
 */
package com.dallevex.nimogameassist.revenue.reqandrsp;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HttpProxyRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts empty; a null set later is left out by writeTo, and RevenueApi hands the value to the
     * parser unchanged.
     */
    public String sRsp;

    /**
     * Must mirror writeToParcel by reading back the one byte array it wrote.
     */
    public static final Creator<HttpProxyRsp> CREATOR = new Creator<HttpProxyRsp>() {
        public HttpProxyRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            HttpProxyRsp jceStruct = new HttpProxyRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public HttpProxyRsp[] newArray(int i) {
            return new HttpProxyRsp[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] data = jceOutputStream.b();
        parcel.writeByteArray(data);
    }

    public HttpProxyRsp() {
        this.sRsp = "";
        setSRsp(this.sRsp);
    }

    public HttpProxyRsp(String sRsp) {
        this.sRsp = "";
        setSRsp(sRsp);
    }

    public String getSRsp() {
        return this.sRsp;
    }

    public void setSRsp(String sRsp) {
        this.sRsp = sRsp;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class comparison runs before the cast, so the cast cannot fail.
        if (obj == null || getClass() != obj.getClass() || !JceUtil.a(this.sRsp, ((HttpProxyRsp) obj).sRsp)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.sRsp)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The number 0 must match the one readFrom uses, so that a written response reads back the
        // same.
        if (this.sRsp != null) {
            jceOutputStream.c(this.sRsp, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setSRsp(jceInputStream.a(0, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).a(this.sRsp, "sRsp");
    }

    public String className() {
        return "Nimo.HttpProxyRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.HttpProxyRsp";
    }
}
