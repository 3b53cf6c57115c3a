/*
 * Holds a reply code and a message string as a JCE struct that is also Parcelable. writeTo puts
 * iCode under tag 0 and sMessage under tag 1, and readFrom reads those tags back in the same
 * order. writeToParcel and CREATOR move the struct across a Parcel as one JCE-encoded byte array.
 */
package com.calnorel.wup.sayhellobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SayHelloRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    public String sMessage = "";

    public void setICode(int code) {
        this.iCode = code;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setSMessage(String message) {
        this.sMessage = message;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    /**
     * Passes the initializer values through the setters, so sMessage starts as an empty string and
     * iCode as 0.
     */
    public SayHelloRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
    }

    public SayHelloRsp(int code, String message) {
        setICode(code);
        setSMessage(message);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SayHelloRsp sayHelloRsp = (SayHelloRsp) o;
        // Both iCode and sMessage must match for two replies to be equal.
        if (!JceUtil.equals(this.iCode, sayHelloRsp.iCode) || !JceUtil.equals(this.sMessage, sayHelloRsp.sMessage)) {
            return false;
        }
        return true;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Hashes the same two fields that equals uses.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage)});
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Relies on writeTo, declared below, for the byte layout that readFrom later decodes.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<SayHelloRsp> CREATOR = new Parcelable.Creator<SayHelloRsp>() {

        @Override // android.os.Parcelable.Creator
        public SayHelloRsp createFromParcel(Parcel parcel) {
            // Reads back exactly the byte array written by writeToParcel before building the new
            // reply.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            SayHelloRsp sayHelloRsp = new SayHelloRsp();
            sayHelloRsp.readFrom(jceInputStream);
            return sayHelloRsp;
        }

        @Override // android.os.Parcelable.Creator
        public SayHelloRsp[] newArray(int i) {
            return new SayHelloRsp[i];
        }
    };

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String str = this.sMessage;
        // sMessage is left out when null. iCode is always written under tag 0.
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are optional. iCode takes its current value as the read default, and sMessage
        // comes from readString under tag 1.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMessage(jceInputStream.readString(1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // Delegates to super.clone() and returns null if CloneNotSupportedException is thrown.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "Nimo.SayHelloRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.sayhellobase.SayHelloRsp";
    }
}
