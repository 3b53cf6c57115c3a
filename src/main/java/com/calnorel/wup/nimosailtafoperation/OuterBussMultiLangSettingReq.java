/*
 * Carries a request made of a string code and a ClientInfo, and converts it to and from the JCE
 * tagged binary format, with the string under tag 0 and the ClientInfo under tag 1. writeTo and
 * readFrom must agree on these tags. Parcelable support stores that same encoding in the parcel as
 * one byte array, and CREATOR decodes it back through readFrom. A static ClientInfo template,
 * shared by every instance, is created on the first read.
 */
package com.calnorel.wup.nimosailtafoperation;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OuterBussMultiLangSettingReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Wraps the parcel's byte array in a JCE stream and decodes it into a new instance through
     * readFrom, the reverse of writeToParcel.
     */
    public static final Parcelable.Creator<OuterBussMultiLangSettingReq> CREATOR = new Parcelable.Creator<OuterBussMultiLangSettingReq>() {
        @Override // android.os.Parcelable.Creator
        public OuterBussMultiLangSettingReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            OuterBussMultiLangSettingReq outerBussMultiLangSettingReq = new OuterBussMultiLangSettingReq();
            outerBussMultiLangSettingReq.readFrom(jceInputStream);
            return outerBussMultiLangSettingReq;
        }

        @Override // android.os.Parcelable.Creator
        public OuterBussMultiLangSettingReq[] newArray(int i) {
            return new OuterBussMultiLangSettingReq[i];
        }
    };
    /**
     * Static template that readFrom passes to the reader to say what struct type tag 1 holds; it
     * is shared by all instances and is not part of any request's data.
     */
    static ClientInfo cache_clientInfo;
    public String bussCode = "";
    public ClientInfo clientInfo = null;

    /**
     * Defaults are an empty bussCode and no ClientInfo; writeTo omits the null ClientInfo.
     */
    public OuterBussMultiLangSettingReq() {
        setBussCode("");
        setClientInfo(this.clientInfo);
    }

    public OuterBussMultiLangSettingReq(String str, ClientInfo clientInfo) {
        setBussCode(str);
        setClientInfo(clientInfo);
    }

    public String className() {
        return "NimoSailTaf.OuterBussMultiLangSettingReq";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.bussCode, "bussCode");
        jceDisplayer.display(this.clientInfo, "clientInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OuterBussMultiLangSettingReq outerBussMultiLangSettingReq = (OuterBussMultiLangSettingReq) obj;
        // Compares the same two fields that hashCode combines, keeping equals and hashCode
        // consistent.
        return JceUtil.equals(this.bussCode, outerBussMultiLangSettingReq.bussCode) && JceUtil.equals(this.clientInfo, outerBussMultiLangSettingReq.clientInfo);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimosailtafoperation.OuterBussMultiLangSettingReq";
    }

    public String getBussCode() {
        return this.bussCode;
    }

    public ClientInfo getClientInfo() {
        return this.clientInfo;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.bussCode), JceUtil.hashCode(this.clientInfo)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are read as optional because writeTo skips null fields.
        setBussCode(jceInputStream.readString(0, false));
        if (cache_clientInfo == null) {
            cache_clientInfo = new ClientInfo();
        }
        // The stored ClientInfo is the one decoded from tag 1; cache_clientInfo only supplies its
        // type.
        setClientInfo((ClientInfo) jceInputStream.read(cache_clientInfo, 1, false));
    }

    public void setBussCode(String str) {
        this.bussCode = str;
    }

    public void setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are left out of the stream entirely, and the tag numbers must stay in step
        // with readFrom.
        String str = this.bussCode;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
        ClientInfo clientInfo = this.clientInfo;
        if (clientInfo != null) {
            jceOutputStream.write(clientInfo, 1);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes the struct with writeTo and writes the result as one byte array, which
        // createFromParcel reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
