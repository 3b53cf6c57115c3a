/*
 * Carries an integer code at tag 0 and a message string at tag 1. writeTo and readFrom convert
 * them to and from JCE bytes, and writeToParcel and CREATOR wrap those bytes in an Android Parcel
 * as a single byte array.
 */
package com.calnorel.wup.livemeetingserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LockMeetingSeatRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;
    public String sMessage = "";

    /**
     * Leaves iCode at 0 and sMessage empty; CREATOR builds this default before readFrom fills it.
     */
    public LockMeetingSeatRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
    }

    public LockMeetingSeatRsp(int iCode, String sMessage) {
        setICode(iCode);
        setSMessage(sMessage);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<LockMeetingSeatRsp> CREATOR = new Creator<LockMeetingSeatRsp>() {

        public LockMeetingSeatRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            LockMeetingSeatRsp lockMeetingSeatRsp = new LockMeetingSeatRsp();
            lockMeetingSeatRsp.readFrom(jceInputStream);
            return lockMeetingSeatRsp;
        }

        public LockMeetingSeatRsp[] newArray(int size) {
            return new LockMeetingSeatRsp[size];
        }
    };

    public String className() {
        return "Nimo.LockMeetingSeatRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.livemeetingserverbase.LockMeetingSeatRsp";
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    /**
     * iCode is written every time, but a null sMessage is left out, so the encoding then holds
     * only tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 1);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    public int hashCode() {
        // Worked example: Arrays.hashCode of two elements a and b gives (31 + a) * 31 + b, which
        // is 961 + 31a + b, where a is the code's hash and b the message's hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current iCode is passed as the fallback for an absent tag 0, so on a freshly built
        // instance a missing code reads as 0.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMessage(jceInputStream.readString(1, false));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LockMeetingSeatRsp lockMeetingSeatRsp = (LockMeetingSeatRsp) obj;
        if (!JceUtil.equals(this.iCode, lockMeetingSeatRsp.iCode) || !JceUtil.equals(this.sMessage, lockMeetingSeatRsp.sMessage)) {
            return false;
        }
        return true;
    }

    /**
     * Object.clone makes a shallow copy. Both fields are an int and an immutable String, so
     * changing one object's fields does not affect the other.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
