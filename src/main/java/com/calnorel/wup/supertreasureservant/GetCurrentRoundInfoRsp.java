/*
 * Holds the answer to a current-round query as Jce tags 0 to 2: a status code, an error message
 * and an optional nested RoundGiftInfo. readFrom and writeTo must use the same tag for each field.
 * writeToParcel and the nested creator reuse them to send the struct through a Parcel as one byte
 * array. The nested round info is decoded through the shared static cache_tRoundInfo template.
 * equals, hashCode and display all cover the same three fields.
 */
package com.calnorel.wup.supertreasureservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetCurrentRoundInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetCurrentRoundInfoRsp> CREATOR = new ParcelableCreator();
    static RoundGiftInfo cache_tRoundInfo;
    public int iCode = 0;
    public String sErrMsg = "";
    public RoundGiftInfo tRoundInfo = null;

    /* Rebuilds the struct from the Jce-encoded bytes written by writeToParcel. */
    static class ParcelableCreator implements Creator<GetCurrentRoundInfoRsp> {
        ParcelableCreator() {
        }

        public GetCurrentRoundInfoRsp createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            GetCurrentRoundInfoRsp getCurrentRoundInfoRsp = new GetCurrentRoundInfoRsp();
            getCurrentRoundInfoRsp.readFrom(jceInputStream);
            return getCurrentRoundInfoRsp;
        }

        public GetCurrentRoundInfoRsp[] newArray(int i) {
            return new GetCurrentRoundInfoRsp[i];
        }
    }

    /**
     * Passes each field's own initializer through its setter, so a fresh response holds code 0, an
     * empty message and no round info.
     */
    public GetCurrentRoundInfoRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setTRoundInfo(this.tRoundInfo);
    }

    public GetCurrentRoundInfoRsp(int i, String str, RoundGiftInfo roundGiftInfo) {
        setICode(i);
        setSErrMsg(str);
        setTRoundInfo(roundGiftInfo);
    }

    public String className() {
        return "Nimo.GetCurrentRoundInfoRsp";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
        jceDisplayer.display(this.tRoundInfo, "tRoundInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        GetCurrentRoundInfoRsp getCurrentRoundInfoRsp = (GetCurrentRoundInfoRsp) obj;
        // Fields are compared in tag order, and the check stops at the first one JceUtil reports
        // as different.
        return JceUtil.equals(this.iCode, getCurrentRoundInfoRsp.iCode) && JceUtil.equals(this.sErrMsg, getCurrentRoundInfoRsp.sErrMsg) && JceUtil.equals(this.tRoundInfo, getCurrentRoundInfoRsp.tRoundInfo);
    }

    public String fullClassName() {
        return "com.calnorel.wup.supertreasureservant.GetCurrentRoundInfoRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public RoundGiftInfo getTRoundInfo() {
        return this.tRoundInfo;
    }

    public int hashCode() {
        // For per-field hashes h0, h1 and h2, this evaluates to ((31 + h0) * 31 + h1) * 31 + h2,
        // built from the same fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.tRoundInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current iCode is passed as the value to keep if tag 0 is absent; because the
        // required flag is false, a missing tag does not fail the decode.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSErrMsg(jceInputStream.readString(1, false));
        // Built once and then shared by every instance as the template that tells the stream which
        // type to build for tag 2.
        if (cache_tRoundInfo == null) {
            cache_tRoundInfo = new RoundGiftInfo();
        }
        setTRoundInfo((RoundGiftInfo) jceInputStream.read(cache_tRoundInfo, 2, false));
    }

    public void setICode(int i) {
        this.iCode = i;
    }

    public void setSErrMsg(String str) {
        this.sErrMsg = str;
    }

    public void setTRoundInfo(RoundGiftInfo roundGiftInfo) {
        this.tRoundInfo = roundGiftInfo;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // iCode is a primitive and is written even when it is 0. The two reference fields below
        // are written only when non-null, so a null message or round info drops its tag from the
        // stream.
        jceOutputStream.write(this.iCode, 0);
        if (this.sErrMsg != null) {
            jceOutputStream.write(this.sErrMsg, 1);
        }
        if (this.tRoundInfo != null) {
            jceOutputStream.write(this.tRoundInfo, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The whole struct travels as one length-prefixed byte array, which createFromParcel reads
        // back with createByteArray.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
