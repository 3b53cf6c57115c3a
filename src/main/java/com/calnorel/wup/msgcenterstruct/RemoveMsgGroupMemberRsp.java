/*
 * Carries the result of a remove-member request as an integer code and an error message. writeTo
 * puts them under JCE tags 0 and 1, and readFrom reads the same tags back. The Parcelable methods
 * pass those encoded bytes through a Parcel and decode them into a new default instance.
 */
package com.calnorel.wup.msgcenterstruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 删除组成员响应
 */
public class RemoveMsgGroupMemberRsp  extends JceStruct implements Cloneable, Parcelable{
    public int iCode = 0;
    /**
     * Tag 1; it starts as an empty string, and writeTo skips it only when it has been set to null.
     */
    public String sErrMsg = "";

    /**
     * Field initializers have already run, so the setters reassign code 0 and the empty message.
     */
    public RemoveMsgGroupMemberRsp() {
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    public RemoveMsgGroupMemberRsp(int iCode, String sErrMsg) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
    }

    public String className() {
        return "Nimo.RemoveMsgGroupMemberRsp";
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.iCode, "iCode");
        jd.display(this.sErrMsg, "sErrMsg");
    }

    /**
     * Equal only when both the code and the message match; an instance of a subclass never matches
     * because of the getClass check.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        RemoveMsgGroupMemberRsp other = (RemoveMsgGroupMemberRsp) o;
        return JceUtil.equals(this.iCode, other.iCode) &&
                JceUtil.equals(this.sErrMsg, other.sErrMsg);
    }

    public String fullClassName() {
        return "com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    /**
     * Built from the same two fields that equals compares, which keeps the two methods consistent.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg)});
    }

    /**
     * Tag 0 falls back to the current iCode when absent; the message is read as an optional
     * string.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSErrMsg(jceInputStream.readString(1, false));
    }

    public void setICode(int i) {
        this.iCode = i;
    }

    public void setSErrMsg(String str) {
        this.sErrMsg = str;
    }

    /**
     * The code is always written, so even a default instance encodes tag 0; a null message leaves
     * tag 0 alone in the output.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        if (this.sErrMsg != null) {
            jceOutputStream.write(this.sErrMsg, 1);
        }
    }

    public static final Creator<RemoveMsgGroupMemberRsp> CREATOR =
            new Creator<RemoveMsgGroupMemberRsp>() {
                @Override
                public RemoveMsgGroupMemberRsp createFromParcel(Parcel parcel) {
                    // Decodes the byte array written by writeToParcel through readFrom into a new
                    // default instance.
                    byte[] binary = parcel.createByteArray();
                    JceInputStream jis = new JceInputStream();
                    jis.warp(binary);
                    RemoveMsgGroupMemberRsp jceStruct = new RemoveMsgGroupMemberRsp();
                    jceStruct.readFrom(jis);
                    return jceStruct;
                }

                @Override
                public RemoveMsgGroupMemberRsp[] newArray(int size) {
                    return new RemoveMsgGroupMemberRsp[size];
                }
            };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Serializes with writeTo and stores the result as one byte array; the flags argument is
        // not used.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies the int and the String reference, and Strings are immutable, so
            // the shallow copy is independent in practice.
            Object o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }
}
