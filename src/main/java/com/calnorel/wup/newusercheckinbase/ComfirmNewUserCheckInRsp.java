/*
 * Holds a reply made of an integer result code and a message string, and serializes it in JCE
 * tagged form: the code at tag 0 and the message at tag 1. readFrom mirrors writeTo tag for tag.
 * writeToParcel and CREATOR carry the same JCE bytes across an Android Parcel as a single byte
 * array. Equality and hashing use both fields.
 */
package com.calnorel.wup.newusercheckinbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ComfirmNewUserCheckInRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    public String sMessage = "";

    /**
     * A default reply has code 0 and an empty message. CREATOR starts from this before readFrom
     * runs.
     */
    public ComfirmNewUserCheckInRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
    }

    /**
     * Shallow copy: the clone refers to the same message String.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        // A null message is skipped, so tag 1 is absent in the output; the code at tag 0 is always
        // written.
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The code read falls back to the current iCode when tag 0 is missing, because "required"
        // is false.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMessage(jceInputStream.readString(1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object other) {
        boolean same = true;
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ComfirmNewUserCheckInRsp s = (ComfirmNewUserCheckInRsp) other;
        if (JceUtil.equals(this.iCode, s.iCode) && JceUtil.equals(this.sMessage, s.sMessage)) {
            same = true;
        } else {
            same = false;
        }
        return same;
    }

    public int hashCode() {
        // The result is 31*(31+a)+b, with a the code's hash and b the message's hash, as defined
        // by Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iCode), JceUtil.hashCode(sMessage)});
    }

    public String className() {
        return "Nimo.ComfirmNewUserCheckInRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.newusercheckinbase.ComfirmNewUserCheckInRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    /**
     * Stores the code and message as given; a null message is allowed and is omitted by writeTo.
     */
    public ComfirmNewUserCheckInRsp(int iCode, String sMessage) {
        setICode(iCode);
        setSMessage(sMessage);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceStream = new JceOutputStream();
        writeTo(jceStream);
        // The parcel receives exactly one byte array, which createFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(jceStream.toByteArray());
    }

    public static final Creator<ComfirmNewUserCheckInRsp> CREATOR = new Creator<ComfirmNewUserCheckInRsp>() {

        public ComfirmNewUserCheckInRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Decodes into a new default instance, so any field whose tag is missing keeps its
            // constructor value.
            jceInputStream.warp(bytes);
            ComfirmNewUserCheckInRsp rsp = new ComfirmNewUserCheckInRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        public ComfirmNewUserCheckInRsp[] newArray(int size) {
            return new ComfirmNewUserCheckInRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
