/*
 * Holds a result code and an error message as a Jce struct under tags 0 and 1. readFrom reads them
 * and writeTo writes them using the same tag numbers, which must stay in step.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ConfirmPopupRsp extends JceStruct implements Cloneable {
    public int iCode = 0;
    /**
     * Starts as an empty string; if it is set to null, writeTo leaves tag 1 out.
     */
    public String sErrMsg = "";

    public ConfirmPopupRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
    }

    public ConfirmPopupRsp(int code, String errMsg) {
        setICode(code);
        setSErrMsg(errMsg);
    }

    /**
     * Returns the superclass's copy, or null if that copy is refused.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return (ConfirmPopupRsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "Nimo.ConfirmPopupRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ConfirmPopupRsp confirmPopupRsp = (ConfirmPopupRsp) other;
        // Equal when the code and the message both match under JceUtil.equals.
        return JceUtil.equals(this.iCode, confirmPopupRsp.iCode) && JceUtil.equals(this.sErrMsg, confirmPopupRsp.sErrMsg);
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ConfirmPopupRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the two fields that equals compares, so equal responses share a hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // An absent tag 0 leaves iCode unchanged, because its current value is passed as the
        // fallback.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSErrMsg(jceInputStream.readString(1, false));
    }

    public void setICode(int code) {
        this.iCode = code;
    }

    public void setSErrMsg(String errMsg) {
        this.sErrMsg = errMsg;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The code is always written, even when zero; the message is written only when non-null.
        jceOutputStream.write(this.iCode, 0);
        String errMsg = this.sErrMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
    }
}
