/*
 * Holds a response of an integer code and a message, encoded in the JCE tagged format with iCode
 * at tag 0 and sMessage at tag 1. The same bytes back the Android Parcelable support:
 * writeToParcel serializes through writeTo into one byte array. CREATOR then wraps that array in a
 * stream and restores the fields with readFrom. writeTo, readFrom, equals, hashCode and display
 * all cover the same two fields in the same order.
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

public class ClosePatRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ClosePatRsp> CREATOR = new Creator<ClosePatRsp>() {
        // Reads back the single byte array that writeToParcel wrote and decodes it with readFrom.
        public ClosePatRsp createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream sosResult = new JceInputStream();
            sosResult.warp(buf);
            ClosePatRsp result = new ClosePatRsp();
            result.readFrom(sosResult);
            return result;
        }

        public ClosePatRsp[] newArray(int size) {
            return new ClosePatRsp[size];
        }
    };
    public int iCode;
    public String sMessage;

    public ClosePatRsp() {
        this.iCode = 0;
        this.sMessage = "";
        setICode(this.iCode);
        setSMessage(this.sMessage);
    }

    /**
     * Both fields are first reset to their defaults and then overwritten through the setters with
     * the given values.
     */
    public ClosePatRsp(int code, String quiteString) {
        this.iCode = 0;
        this.sMessage = "";
        setICode(code);
        setSMessage(quiteString);
    }

    public String className() {
        return "Nimo.ClosePatRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.sendpat.ClosePatRsp";
    }

    public boolean equals(Object p1) {
        if (this == p1) {
            return true;
        }
        if (p1 == null || getClass() != p1.getClass()) {
            return false;
        }
        ClosePatRsp p = (ClosePatRsp) p1;
        if (!JceUtil.equals(this.iCode, p.iCode) || !JceUtil.equals(this.sMessage, p.sMessage)) {
            return false;
        }
        return true;
    }

    /**
     * Per-field hashes are combined with Arrays.hashCode; for example, two responses with the same
     * code and message yield the same value, as equals requires.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage)});
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        // Only a non-null message is written; the code is an int and always lands at tag 0.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setICode(_is.read(this.iCode, 0, false));
        setSMessage(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sMessage, "sMessage");
    }

    /**
     * Shallow copy; the null return cannot happen because the class implements Cloneable.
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
