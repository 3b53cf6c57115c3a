/*
 * Holds a three-field response (an int code, a message string and a nested CheckRoomStatus) and
 * converts it to and from JCE binary form. writeTo and readFrom use tags 0, 1 and 2 for these
 * fields, in that order. The Parcelable side reuses that encoding: writeToParcel wraps the writeTo
 * bytes in a single byte array, and CREATOR reads that array back through readFrom. Both paths
 * therefore depend on the tag numbers in the two methods staying matched. equals and hashCode
 * compare the same three fields.
 */
package com.calnorel.wup.checkroombase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetCheckRoomStatusRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Reverses writeToParcel by wrapping the single byte array in a JCE stream and decoding it
     * into a new instance through readFrom.
     */
    public static final Parcelable.Creator<GetCheckRoomStatusRsp> CREATOR = new Parcelable.Creator<GetCheckRoomStatusRsp>() {
        public GetCheckRoomStatusRsp createFromParcel(Parcel _in) {
            byte[] byteArray = _in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetCheckRoomStatusRsp getCheckRoomStatusRsp = new GetCheckRoomStatusRsp();
            getCheckRoomStatusRsp.readFrom(jceInputStream);
            return getCheckRoomStatusRsp;
        }

        public GetCheckRoomStatusRsp[] newArray(int i) {
            return new GetCheckRoomStatusRsp[i];
        }
    };
    /**
     * Shared static template, created on the first readFrom and handed to the stream when reading
     * tag 2 so the stream knows which struct type to decode. tStatus receives whatever that read
     * call returns.
     */
    static CheckRoomStatus cache_tStatus;
    public int iCode = 0;
    public String sMessage = "";
    public CheckRoomStatus tStatus = null;

    /**
     * Passes the field initialisers through the setters, so a new instance starts with code 0, an
     * empty message and no status.
     */
    public GetCheckRoomStatusRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setTStatus(this.tStatus);
    }

    public GetCheckRoomStatusRsp(int i, String str, CheckRoomStatus checkRoomStatus) {
        setICode(i);
        setSMessage(str);
        setTStatus(checkRoomStatus);
    }

    public String className() {
        return "Nimo.GetCheckRoomStatusRsp";
    }

    /**
     * Object.clone gives a shallow copy, so the copy and the original share the same tStatus
     * object.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display((JceStruct) this.tStatus, "tStatus");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetCheckRoomStatusRsp getCheckRoomStatusRsp = (GetCheckRoomStatusRsp) obj;
        if (JceUtil.equals(this.iCode, getCheckRoomStatusRsp.iCode) && JceUtil.equals(this.sMessage, getCheckRoomStatusRsp.sMessage) && JceUtil.equals((Object) this.tStatus, (Object) getCheckRoomStatusRsp.tStatus)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.checkroombase.GetCheckRoomStatusRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public CheckRoomStatus getTStatus() {
        return this.tStatus;
    }

    /**
     * Mixes the three field hashes with Arrays.hashCode, which for hashes a, b and c yields
     * 31*(31*(31+a)+b)+c. It covers the same fields as equals, so equal objects hash alike.
     */
    public int hashCode() {
        int[] iArr = new int[3];
        iArr[0] = JceUtil.hashCode(this.iCode);
        iArr[1] = JceUtil.hashCode(this.sMessage);
        iArr[2] = JceUtil.hashCode((Object) this.tStatus);
        return Arrays.hashCode(iArr);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Passing the current iCode with required set to false means a missing tag 0 keeps that
        // value rather than raising an error.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMessage(jceInputStream.readString(1, false));
        if (cache_tStatus == null) {
            cache_tStatus = new CheckRoomStatus();
        }
        setTStatus((CheckRoomStatus) jceInputStream.read(cache_tStatus, 2, false));
    }

    public void setICode(int i) {
        this.iCode = i;
    }

    public void setSMessage(String str) {
        this.sMessage = str;
    }

    public void setTStatus(CheckRoomStatus checkRoomStatus) {
        this.tStatus = checkRoomStatus;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String str = this.sMessage;
        // A null message or a null status is left out of the output entirely; only the int code is
        // written every time.
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        CheckRoomStatus checkRoomStatus = this.tStatus;
        if (checkRoomStatus != null) {
            jceOutputStream.write((JceStruct) checkRoomStatus, 2);
        }
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
