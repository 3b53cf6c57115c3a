/*
 * Carries the result of a questionnaire submission, a numeric code and a message, and converts it
 * to and from the Jce tagged form. iCode goes under tag 0 and sErrMsg under tag 1. The parcel
 * methods reuse that encoding: writeToParcel stores the bytes from writeTo, and CREATOR rebuilds
 * an instance through readFrom.
 */
package com.calnorel.wup.questionnaireservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SubmitQuestionnaireRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;

    /**
     * Starts as an empty string rather than null, so a default instance still writes tag 1;
     * setting it to null makes writeTo leave the tag out.
     */
    public String sErrMsg = "";

    public SubmitQuestionnaireRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
    }

    /**
     * The message is stored as given, including null.
     */
    public SubmitQuestionnaireRsp(int code, String errMsg) {
        setICode(code);
        setSErrMsg(errMsg);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, and the whole struct travels in the parcel as one byte array.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "Nimo.SubmitQuestionnaireRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.questionnaireservant.SubmitQuestionnaireRsp";
    }

    /**
     * Shallow copy via super.clone. Returns null if that call throws.
     */
    @Override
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

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    /**
     * The code is always written, the message only when it is non-null. For example, a response
     * built with (0, null) emits tag 0 alone.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String errMsg = this.sErrMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SubmitQuestionnaireRsp submitQuestionnaireRsp = (SubmitQuestionnaireRsp) obj;
        // Compares the same two fields that hashCode combines, so equal responses hash alike.
        return JceUtil.equals(this.iCode, submitQuestionnaireRsp.iCode) && JceUtil.equals(this.sErrMsg, submitQuestionnaireRsp.sErrMsg);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are read as optional, and the current iCode is passed in as the default for
        // tag 0.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSErrMsg(jceInputStream.readString(1, false));
    }

    public static final Parcelable.Creator<SubmitQuestionnaireRsp> CREATOR = new Parcelable.Creator<SubmitQuestionnaireRsp>() {

        @Override // android.os.Parcelable.Creator
        public SubmitQuestionnaireRsp[] newArray(int size) {
            return new SubmitQuestionnaireRsp[size];
        }

        @Override // android.os.Parcelable.Creator
        public SubmitQuestionnaireRsp createFromParcel(Parcel parcel) {
            // Starts from a default instance and fills it from the byte array that writeToParcel
            // stored.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            SubmitQuestionnaireRsp submitQuestionnaireRsp = new SubmitQuestionnaireRsp();
            submitQuestionnaireRsp.readFrom(jceInputStream);
            return submitQuestionnaireRsp;
        }
    };
}
