/*
 * Carries the result of a fall-gift award draw, a numeric code and an error message, encoded with
 * JCE under tags 0 and 1. readFrom and writeTo must keep that tag layout in step with each other.
 * The parcel methods send the writeTo bytes as one byte array, and CREATOR decodes it back through
 * readFrom.
 */
package com.calnorel.wup.fallgiftservant;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 天降好礼抽奖 回应
 */
public class GetFallGiftAwardRsp extends JceStruct implements Cloneable, android.os.Parcelable {
    /**
     * 错误码
     */
    public int iCode = 0;
    /**
     * 错误信息
     */
    public String sErrMsg = "";

    /**
     * Passes the field defaults, code 0 and an empty message, through the setters.
     */
    public GetFallGiftAwardRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
    }

    public GetFallGiftAwardRsp(int i, String str) {
        setICode(i);
        setSErrMsg(str);
    }

    public String className() {
        return "Nimo.GetFallGiftAwardRsp";
    }

    /**
     * Copies through super.clone and swallows CloneNotSupportedException, so a failed copy comes
     * back as null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
    }

    /**
     * Only an object of exactly this class can be equal; code and message are compared through
     * JceUtil, and hashCode uses the same pair.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetFallGiftAwardRsp getFallGiftAwardRsp = (GetFallGiftAwardRsp) obj;
        return JceUtil.equals(this.iCode, getFallGiftAwardRsp.iCode) && JceUtil.equals(this.sErrMsg, getFallGiftAwardRsp.sErrMsg);
    }

    public String fullClassName() {
        return "com.calnorel.wup.fallgiftservant.GetFallGiftAwardRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg)});
    }

    /**
     * Both tags are optional; an absent code tag falls back to the current code.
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
     * The code is always written, but a null message is skipped, so a reply with code 5 and a null
     * message encodes only tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String str = this.sErrMsg;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
    }

    public static final Creator<GetFallGiftAwardRsp> CREATOR = new Creator<GetFallGiftAwardRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetFallGiftAwardRsp createFromParcel(android.os.Parcel _captureTarget) {
            byte[] rawData = _captureTarget.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(rawData);
            GetFallGiftAwardRsp jceStruct = new GetFallGiftAwardRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override // android.os.Parcelable.Creator
        public GetFallGiftAwardRsp[] newArray(int size) {
            return new GetFallGiftAwardRsp[size];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(android.os.Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
