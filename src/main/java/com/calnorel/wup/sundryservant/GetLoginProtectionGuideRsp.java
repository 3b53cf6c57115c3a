/*
 * Holds the reply to the login protection guide request: two ints and a notice text, encoded under
 * JCE tags 0, 1 and 2. readFrom and writeTo must agree on these tags. The Parcelable path reuses
 * them by storing the writeTo bytes in the Parcel and decoding them again with readFrom in
 * CREATOR. Each field is read as optional, so an encoding without an int tag keeps that int's
 * current value.
 */
package com.calnorel.wup.sundryservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

// 获取登录保护指引应答 
public class GetLoginProtectionGuideRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;
    public int iStatus = 0;
    public String sNoticeMsg = "";

    public static final Creator<GetLoginProtectionGuideRsp> CREATOR = new Creator<GetLoginProtectionGuideRsp>() {

        @Override
        public GetLoginProtectionGuideRsp createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            GetLoginProtectionGuideRsp info = new GetLoginProtectionGuideRsp();
            info.readFrom(_is);
            return info;
        }

        @Override
        public GetLoginProtectionGuideRsp[] newArray(int size) {
            return new GetLoginProtectionGuideRsp[size];
        }
    };

    /**
     * Each setter call passes the field's own initializer value, so a new instance starts as 0, 0
     * and an empty string.
     */
    public GetLoginProtectionGuideRsp() {
        setICode(this.iCode);
        setIStatus(this.iStatus);
        setSNoticeMsg(this.sNoticeMsg);
    }

    public String className() {
        return "Nimo.GetLoginProtectionGuideRsp";
    }

    /**
     * Shallow Object.clone copy; all fields are primitives or immutable strings, so the copy is
     * independent.
     */
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return object;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.iStatus, "iStatus");
        displayer.display(this.sNoticeMsg, "sNoticeMsg");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GetLoginProtectionGuideRsp other = (GetLoginProtectionGuideRsp)o;
        // Compares all three fields, the same set hashCode combines, so equal objects hash alike.
        // Using getClass rather than instanceof keeps subclasses unequal.
        return (JceUtil.equals(this.iCode, other.iCode)) && (JceUtil.equals(this.iStatus, other.iStatus)) && (JceUtil.equals(this.sNoticeMsg, other.sNoticeMsg));
    }

    public String fullClassName() {
        return "com.calnorel.wup.sundryservant.GetLoginProtectionGuideRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public String getSNoticeMsg() {
        return this.sNoticeMsg;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sNoticeMsg) });
    }

    public void readFrom(JceInputStream stream) {
        // The current value is passed as the fallback the stream returns when optional tag 0 is
        // absent.
        setICode(stream.read(this.iCode, 0, false));
        setIStatus(stream.read(this.iStatus, 1, false));
        // Unlike the ints, no fallback is passed, so sNoticeMsg takes whatever readString yields
        // for tag 2, overwriting the empty-string default.
        setSNoticeMsg(stream.readString(2, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setSNoticeMsg(String sNoticeMsg) {
        this.sNoticeMsg = sNoticeMsg;
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.iCode, 0);
        stream.write(this.iStatus, 1);
        // A null notice is skipped, leaving tag 2 out of the encoding; the ints are always
        // written.
        if (this.sNoticeMsg != null) {
            stream.write(this.sNoticeMsg, 2);
        }
    }


    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public GetLoginProtectionGuideRsp(int iCode, int iStatus, String sNoticeMsg) {
        setICode(iCode);
        setIStatus(iStatus);
        setSNoticeMsg(sNoticeMsg);
    }
}
