/*
 * Holds a result code, a message string and an integer new-user flag as a JCE struct under tags 0,
 * 1 and 2. writeTo and readFrom define that layout, and the Parcelable methods reuse it by placing
 * the encoded bytes in a parcel as a byte array. equals and hashCode cover the same three fields,
 * and display prints them in tag order.
 */
package com.calnorel.wup.userenterroom;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CheckNewUserRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;

    public String sMessage = "";

    public int iIsNewUser = 0;

    /**
     * Starts with iCode and iIsNewUser at zero and sMessage empty, so a default response encodes
     * all three tags.
     */
    public CheckNewUserRsp() {
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setIIsNewUser(this.iIsNewUser);
    }

    public CheckNewUserRsp(int iCode, String sMessage, int iIsNewUser) {
        setICode(iCode);
        setSMessage(sMessage);
        setIIsNewUser(iIsNewUser);
    }

    public String className() {
        return "Nimo.CheckNewUserRsp";
    }

    /**
     * Object.clone copies the two ints and the message reference; no deep copy is needed because
     * the only object field is an immutable String.
     */
    public Object clone() {
        Object checkNewUserRsp = null;
        try {
            checkNewUserRsp = (CheckNewUserRsp) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return checkNewUserRsp;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.iIsNewUser, "iIsNewUser");
    }

    /**
     * Requires the same runtime class and matching values in all three fields; the message is
     * compared by value through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckNewUserRsp checkNewUserRsp = (CheckNewUserRsp) o;
        return JceUtil.equals(this.iCode, checkNewUserRsp.iCode) && JceUtil.equals(this.sMessage, checkNewUserRsp.sMessage) && JceUtil.equals(this.iIsNewUser, checkNewUserRsp.iIsNewUser);
    }

    public String fullClassName() {
        return "com.calnorel.wup.userenterroom.CheckNewUserRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public int getIIsNewUser() {
        return this.iIsNewUser;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    /**
     * The hash is built from the same three fields that equals uses, in declaration order, so
     * equal responses hash alike.
     */
    public int hashCode() {
        Object[] objArr = new Object[3];
        objArr[0] = Integer.valueOf(JceUtil.hashCode(this.iCode));
        objArr[1] = Integer.valueOf(JceUtil.hashCode(this.sMessage));
        objArr[2] = Integer.valueOf(JceUtil.hashCode(this.iIsNewUser));
        return Arrays.hashCode(objArr);
    }

    /**
     * Reads tags in the order writeTo emits them; for the optional int reads, the current field
     * value is passed in as the fallback.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMessage(jceInputStream.readString(1, false));
        setIIsNewUser(jceInputStream.read(this.iIsNewUser, 2, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setIIsNewUser(int iIsNewUser) {
        this.iIsNewUser = iIsNewUser;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    /**
     * Tags 0 and 2 are always written, and tag 1 only when sMessage is not null; for example, code
     * 0, a null message and flag 1 produce tags 0 and 2.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 1);
        }
        jceOutputStream.write(this.iIsNewUser, 2);
    }

    public static final Parcelable.Creator<CheckNewUserRsp> CREATOR = new Parcelable.Creator<CheckNewUserRsp>() {
        // Turns the parcel's byte array back into a response by running readFrom on a fresh
        // instance.
        public CheckNewUserRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            CheckNewUserRsp checkNewUserRsp = new CheckNewUserRsp();
            checkNewUserRsp.readFrom(jceInputStream);
            return checkNewUserRsp;
        }

        public CheckNewUserRsp[] newArray(int size) {
            return new CheckNewUserRsp[size];
        }
    };

    /**
     * Encodes through writeTo and stores the JCE bytes as one array in the parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Returns zero because only plain bytes are written, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
