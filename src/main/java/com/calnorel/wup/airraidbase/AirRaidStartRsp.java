/*
 * Holds a reply made of a numeric code and a message, and converts it both to and from the JCE
 * tagged encoding and an Android Parcel. writeTo and readFrom tie each field to a fixed tag (iCode
 * 0, sMessage 1). writeToParcel and CREATOR carry that same encoding inside a byte array, so a
 * Parcel round trip is a JCE round trip. equals and hashCode both cover the same two fields.
 */
package com.calnorel.wup.airraidbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AirRaidStartRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode;
    public String sMessage;

    public String className() {
        return "Nimo.AirRaidStartRsp";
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

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Requiring the exact same class stops a subclass instance from comparing equal. iCode
            // is checked first, and sMessage is compared only when the codes match.
            if (getClass() == obj.getClass()) {
                AirRaidStartRsp airRaidStartRsp = (AirRaidStartRsp) obj;
                return !JceUtil.equals(this.iCode, airRaidStartRsp.iCode) ? false : JceUtil.equals(this.sMessage, airRaidStartRsp.sMessage);
            }
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.airraidbase.AirRaidStartRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal replies always produce equal
        // hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current iCode is passed in as the fallback, so a stream without tag 0 leaves the
        // constructor's value in place.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMessage(jceInputStream.readString(1, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        // A null message is left out of the output entirely. For example, iCode 5 with sMessage
        // null writes only tag 0, and a later readFrom finds no tag 1.
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public AirRaidStartRsp() {
        this.iCode = 0;
        // The message starts as an empty string rather than null, so a default instance still
        // writes tag 1.
        this.sMessage = "";
        setICode(this.iCode);
        setSMessage(this.sMessage);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public AirRaidStartRsp(int iCode, String sMessage) {
        this.iCode = 0;
        this.sMessage = "";
        setICode(iCode);
        setSMessage(sMessage);
    }

    public static final Creator<AirRaidStartRsp> CREATOR = new Creator<AirRaidStartRsp>() {
        // Reverses writeToParcel. It unpacks the byte array into a fresh default instance through
        // readFrom, so any tag missing from the bytes keeps its constructor default.
        public AirRaidStartRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            AirRaidStartRsp airRaidStartRsp = new AirRaidStartRsp();
            airRaidStartRsp.readFrom(jceInputStream);
            return airRaidStartRsp;
        }

        public AirRaidStartRsp[] newArray(int size) {
            return new AirRaidStartRsp[size];
        }
    };
}
