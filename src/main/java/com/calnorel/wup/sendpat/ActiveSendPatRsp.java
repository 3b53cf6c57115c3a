/*
 * Holds a response made of an integer code and a message string, encoded in the JCE tagged format
 * with the code at tag 0 and the message at tag 1. writeTo and readFrom must keep those tag
 * numbers in step, because the same encoding also carries the object through an Android Parcel.
 * writeToParcel stores the JCE bytes as one byte array, and CREATOR reads them back through
 * readFrom.
 */
package com.calnorel.wup.sendpat;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ActiveSendPatRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ActiveSendPatRsp> CREATOR = new Creator<ActiveSendPatRsp>() {
        // Decodes the byte array written by writeToParcel, so the round trip keeps only what
        // writeTo emits.
        public ActiveSendPatRsp createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream sosResult = new JceInputStream();
            sosResult.warp(buf);
            ActiveSendPatRsp result = new ActiveSendPatRsp();
            result.readFrom(sosResult);
            return result;
        }

        public ActiveSendPatRsp[] newArray(int size) {
            return new ActiveSendPatRsp[size];
        }
    };
    public int iCode;
    public String sMessage;

    /**
     * Defaults are code 0 and an empty message.
     */
    public ActiveSendPatRsp() {
        this.iCode = 0;
        this.sMessage = "";
        setICode(this.iCode);
        setSMessage(this.sMessage);
    }

    public ActiveSendPatRsp(int code, String quiteString) {
        this.iCode = 0;
        this.sMessage = "";
        setICode(code);
        setSMessage(quiteString);
    }

    public String className() {
        return "Nimo.ActiveSendPatRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.sendpat.ActiveSendPatRsp";
    }

    public boolean equals(Object p1) {
        if (this == p1) {
            return true;
        }
        if (p1 == null || getClass() != p1.getClass()) {
            return false;
        }
        ActiveSendPatRsp p = (ActiveSendPatRsp) p1;
        // Both fields are compared, which matches the pair that hashCode combines, so equal
        // responses hash alike.
        if (!JceUtil.equals(this.iCode, p.iCode) || !JceUtil.equals(this.sMessage, p.sMessage)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage)});
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        // A null message is omitted, which leaves tag 1 out of the bytes; the int code is always
        // written.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The current iCode is passed in so the stream knows to read an int at tag 0; the false
        // argument makes both tags optional.
        setICode(_is.read(this.iCode, 0, false));
        setSMessage(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sMessage, "sMessage");
    }

    /**
     * Shallow copy through Object.clone; the null return is not reached because the class
     * implements Cloneable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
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

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream sos = new JceOutputStream();
        writeTo(sos);
        parcel.writeByteArray(sos.toByteArray());
    }
}
