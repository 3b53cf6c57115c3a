/*
 * Holds the reply to a seat-lock request, a result code under tag 0 and a message under tag 1,
 * encoded as a JCE struct that can also be passed as an Android Parcel. writeTo and readFrom use
 * the same tag numbers. The Parcel path wraps them by storing the encoded bytes as one byte array
 * and decoding them again on the way back.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LockMeetingSeatRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Decodes the byte array stored by writeToParcel through readFrom on a new default instance,
     * so a stream without tag 0 leaves iCode at 0.
     */
    public static final Parcelable.Creator<LockMeetingSeatRsp> CREATOR = new Parcelable.Creator<LockMeetingSeatRsp>() {
        public LockMeetingSeatRsp createFromParcel(Parcel parcel) {
            LockMeetingSeatRsp jceStruct = new LockMeetingSeatRsp();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(parcel.createByteArray());
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public LockMeetingSeatRsp[] newArray(int i) {
            return new LockMeetingSeatRsp[i];
        }
    };
    public int iCode;
    public String sMessage;

    public LockMeetingSeatRsp() {
        this.iCode = 0;
        this.sMessage = "";
        setICode(this.iCode);
        setSMessage(this.sMessage);
    }

    /**
     * Starts from the default values, then applies the given code and message through their
     * setters.
     */
    public LockMeetingSeatRsp(int i, String str) {
        this.iCode = 0;
        this.sMessage = "";
        setICode(i);
        setSMessage(str);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int i) {
        this.iCode = i;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String str) {
        this.sMessage = str;
    }

    /**
     * Equality requires the same class and matching iCode and sMessage. hashCode combines the same
     * two fields.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LockMeetingSeatRsp lockMeetingSeatRsp = (LockMeetingSeatRsp) obj;
        return JceUtil.a(this.iCode, lockMeetingSeatRsp.iCode) && JceUtil.a((Object) this.sMessage, (Object) lockMeetingSeatRsp.sMessage);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sMessage)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * iCode is always written. sMessage is written only when non-null, so a null message leaves
     * tag 1 out of the encoding.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        if (this.sMessage != null) {
            jceOutputStream.c(this.sMessage, 1);
        }
    }

    /**
     * Both tags are read as optional. The code read passes the current iCode as the fallback for a
     * missing tag 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.a(this.iCode, 0, false));
        setSMessage(jceInputStream.a(1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.sMessage, "sMessage");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as one byte array, matching what CREATOR reads
     * back.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.LockMeetingSeatRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.LockMeetingSeatRsp";
    }
}
