/*
 * Holds the reply to a turntable detail request: an error code, an error message and an optional
 * nested TurntableDetailInfo, under JCE tags 0, 1 and 2. writeTo and readFrom encode and decode
 * those tags in the same order, and the parcel methods carry the encoded bytes as one byte array.
 * Decoding the nested struct relies on a static TurntableDetailInfo that is created on first use
 * and shared across instances as the type template for tag 2.
 */
package com.calnorel.wup.turntableservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetTurntableDetailInfoRsp extends JceStruct implements Cloneable, Parcelable {

    public int iErrCode;
    public String sErrMsg;
    public TurntableDetailInfo tDetailInfo;

    public GetTurntableDetailInfoRsp() {
        this.iErrCode = 0;
        // Starts as an empty string, not null, so a fresh response writes tag 1.
        this.sErrMsg = "";
        this.tDetailInfo = null;
    }

    /**
     * The error code is always written. A null message or null detail is left out, so a reader
     * sees that tag as absent.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iErrCode, 0);
        if(this.sErrMsg != null) {
            stream.write(this.sErrMsg, 1);
        }

        if(this.tDetailInfo != null) {
            stream.write(this.tDetailInfo, 2);
        }

    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns null if the superclass clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public String fullClassName() {
        return "com.calnorel.wup.turntableservant.GetTurntableDetailInfoRsp";
    }

    public String className() {
        return "Nimo.GetTurntableDetailInfoRsp";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iErrCode, "iErrCode");
        displayer.display(this.sErrMsg, "sErrMsg");
        displayer.display(this.tDetailInfo, "tDetailInfo");
    }

    /**
     * Compares the code, then the message, then the detail, returning false at the first mismatch;
     * it requires the exact same class.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            GetTurntableDetailInfoRsp other = (GetTurntableDetailInfoRsp)o;
            return !JceUtil.equals(this.iErrCode, other.iErrCode)?false:(!JceUtil.equals(this.sErrMsg, other.sErrMsg)?false:JceUtil.equals(this.tDetailInfo, other.tDetailInfo));
        } else {
            return false;
        }
    }

    /**
     * Hashes the same three fields that equals compares, so equal responses hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iErrCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.tDetailInfo)});
    }

    public int getIErrCode() {
        return this.iErrCode;
    }

    public void setIErrCode(int iErrCode) {
        this.iErrCode = iErrCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public TurntableDetailInfo getTDetailInfo() {
        return this.tDetailInfo;
    }

    public void setTDetailInfo(TurntableDetailInfo tDetailInfo) {
        this.tDetailInfo = tDetailInfo;
    }

    /**
     * The error code falls back to its current value when tag 0 is missing. The message is read as
     * a string at tag 1 and the detail struct at tag 2, and none of the three is required.
     */
    public void readFrom(JceInputStream stream) {
        this.setIErrCode(stream.read(this.iErrCode, 0, false));
        this.setSErrMsg(stream.readString(1, false));
        if(cache_tDetailInfo == null) {
            cache_tDetailInfo = new TurntableDetailInfo();
        }

        this.setTDetailInfo((TurntableDetailInfo)stream.read(cache_tDetailInfo, 2, false));
    }

    /**
     * Shared by all instances; only its type matters to the stream.
     */
    static TurntableDetailInfo cache_tDetailInfo;

    /**
     * Decodes the byte array written by writeToParcel into a new response.
     */
    public static final Creator<GetTurntableDetailInfoRsp> CREATOR = new Creator() {
        public GetTurntableDetailInfoRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetTurntableDetailInfoRsp rsp = new GetTurntableDetailInfoRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetTurntableDetailInfoRsp[] newArray(int size) {
            return new GetTurntableDetailInfoRsp[size];
        }
    };

    /**
     * Defaults are assigned first, then every setter overwrites them. A null message given here
     * therefore replaces the empty default and is skipped by writeTo.
     */
    public GetTurntableDetailInfoRsp(int iErrCode, String sErrMsg, TurntableDetailInfo tDetailInfo) {
        this.iErrCode = 0;
        this.sErrMsg = "";
        this.tDetailInfo = null;
        this.setIErrCode(iErrCode);
        this.setSErrMsg(sErrMsg);
        this.setTDetailInfo(tDetailInfo);
    }

}
