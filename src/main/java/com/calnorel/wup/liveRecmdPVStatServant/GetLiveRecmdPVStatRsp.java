/*
 * Holds a response made of a result code, a message and a nested statistics struct, encoded as JCE
 * tags 0 to 2. writeTo writes the code unconditionally and writes the message and struct only when
 * they are non-null. readFrom reads all three tags as optional and decodes the struct through a
 * static sample LiveRecmdPVStat created on the first call. The Parcelable methods carry the same
 * JCE bytes inside one parcel byte array.
 */
package com.calnorel.wup.liveRecmdPVStatServant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetLiveRecmdPVStatRsp extends JceStruct implements Cloneable, Parcelable {

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes with writeTo and stores the bytes as one array, the form that CREATOR unwraps.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetLiveRecmdPVStatRsp> CREATOR = new Creator<GetLiveRecmdPVStatRsp>() {
        @Override
        public GetLiveRecmdPVStatRsp createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: the byte array is wrapped in a JCE stream and read into a
            // default-constructed response.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetLiveRecmdPVStatRsp getLiveRecmdPVStatRsp = new GetLiveRecmdPVStatRsp();
            getLiveRecmdPVStatRsp.readFrom(jceInputStream);
            return getLiveRecmdPVStatRsp;
        }

        @Override
        public GetLiveRecmdPVStatRsp[] newArray(int size) {
            return new GetLiveRecmdPVStatRsp[size];
        }
    };

    /**
     * code
     */
    public int iCode = 0;

    /**
     * 返回信息
     */
    public String sMessage = "";

    /**
     * 曝光点击信息
     */
    public LiveRecmdPVStat tStat = null;

    public String className() {
        return "Nimo.GetLiveRecmdPVStatRsp";
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setTStat(LiveRecmdPVStat tStat) {
        this.tStat = tStat;
    }

    public LiveRecmdPVStat getTStat() {
        return this.tStat;
    }

    public GetLiveRecmdPVStatRsp() {
        // Passes the initializers through the setters, leaving code 0, an empty message and a null
        // statistics struct.
        setICode(this.iCode);
        setSMessage(this.sMessage);
        setTStat(this.tStat);
    }

    public GetLiveRecmdPVStatRsp(int iCode, String sMessage, LiveRecmdPVStat tStat) {
        setICode(iCode);
        setSMessage(sMessage);
        setTStat(tStat);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag 0 is written unconditionally. A null message or null statistics struct is skipped,
        // so a reader sees tag 1 or 2 as missing.
        jceOutputStream.write(this.iCode, 0);
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 1);
        }
        LiveRecmdPVStat liveRecmdPVStat = this.tStat;
        if (liveRecmdPVStat != null) {
            jceOutputStream.write((JceStruct) liveRecmdPVStat, 2);
        }
    }

    /**
     * Sample struct passed to the stream when decoding tag 2, built on the first readFrom and then
     * shared by every instance.
     */
    static LiveRecmdPVStat cache_tStat;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current iCode is passed as the fallback for a missing tag 0. The message is read
        // without a fallback argument.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMessage(jceInputStream.readString(1, false));
        if (cache_tStat == null) {
            cache_tStat = new LiveRecmdPVStat();
        }
        // The cast to JceStruct selects the nested-struct read, and the sample only supplies the
        // type for decoding tag 2.
        setTStat((LiveRecmdPVStat) jceInputStream.read((JceStruct) cache_tStat, 2, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Forwards sb and i to a JceDisplayer and appends code, message and the nested struct with
        // their field names.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display((JceStruct) this.tStat, "tStat");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetLiveRecmdPVStatRsp getLiveRecmdPVStatRsp = (GetLiveRecmdPVStatRsp) obj;
        // Requires the exact same class and matching code, message and statistics struct, each
        // compared through JceUtil.equals.
        return JceUtil.equals(this.iCode, getLiveRecmdPVStatRsp.iCode) && JceUtil.equals(this.sMessage, getLiveRecmdPVStatRsp.sMessage) && JceUtil.equals(this.tStat, getLiveRecmdPVStatRsp.tStat);
    }

    @Override
    public int hashCode() {
        // Hashes the three fields that equals compares, in tag order, so equal responses produce
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tStat)});
    }

    @Override
    public Object clone() {
        try {
            // Returns the superclass copy, or null when cloning is refused. Callers should check
            // for null before use.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.liverecmdpvstatservant.GetLiveRecmdPVStatRsp";
    }
}
