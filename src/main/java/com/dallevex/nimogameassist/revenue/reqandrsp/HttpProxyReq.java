/*
 * Holds a proxy call as a proxy name and a text content, in the JceStruct form that
 * BattleRevenueService sends. writeTo and readFrom carry the two fields under the numbers 0 and 1.
 * The Parcelable support reuses them: writeToParcel stores the bytes that writeTo produces, and
 * CREATOR rebuilds an instance by reading those bytes back with readFrom. Equality, hashing and
 * display cover only these two fields.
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

public class HttpProxyReq extends JceStruct implements Cloneable, Parcelable {


    /**
     * Both fields start as empty strings; a null passed to a constructor or setter is kept, and
     * writeTo then leaves that field out.
     */
    public String sProxyName;
    public String sContent;

    /**
     * Must mirror writeToParcel: it reads the single byte array written there and fills a new
     * instance through readFrom.
     */
    public static final Creator<HttpProxyReq> CREATOR = new Creator<HttpProxyReq>() {
        public HttpProxyReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            HttpProxyReq jceStruct = new HttpProxyReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public HttpProxyReq[] newArray(int i) {
            return new HttpProxyReq[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags are ignored; the whole object travels as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] data = jceOutputStream.b();
        parcel.writeByteArray(data);
    }

    public HttpProxyReq() {
        this.sProxyName = "";
        this.sContent = "";
        setSProxyName(this.sProxyName);
        setSContent(this.sContent);
    }

    public HttpProxyReq(String sProxyName, String sContent) {
        this.sProxyName = "";
        this.sContent = "";
        setSProxyName(sProxyName);
        setSContent(sContent);
    }


    public String getSProxyName() {
        return this.sProxyName;
    }

    public void setSProxyName(String sProxyName) {
        this.sProxyName = sProxyName;
    }

    public String getSContent() {
        return this.sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    /**
     * Two instances are equal when both fields match. Classes are compared exactly, so a subclass
     * instance never equals a base one.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HttpProxyReq jceStruct = (HttpProxyReq) obj;
        if (JceUtil.a(this.sProxyName, jceStruct.sProxyName) && JceUtil.a(this.sContent, jceStruct.sContent)) {
            return true;
        }
        return false;
    }

    /**
     * Combines values from the same two fields that equals compares, so equal objects hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.sProxyName), JceUtil.a(this.sContent)});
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
        // Null fields are skipped. The numbers 0 and 1 must match the ones readFrom uses, so that
        // a written instance reads back the same.
        if (this.sProxyName != null) {
            jceOutputStream.c(this.sProxyName, 0);
        }
        if (this.sContent != null) {
            jceOutputStream.c(this.sContent, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setSProxyName(jceInputStream.a(0, false));
        setSContent(jceInputStream.a(1, false));

    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.sProxyName, "sProxyName");
        jceDisplayer.a(this.sContent, "sContent");

    }

    public String className() {
        return "Nimo.HttpProxyReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.HttpProxyReq";
    }
}
