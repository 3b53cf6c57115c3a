/*
 * Carries the reply to an entrance settings request: an integer code at tag 0, a nested
 * EntranceConf at tag 1 and an error message string at tag 2, in the JCE tagged binary format.
 * Decoding tag 1 runs through a static EntranceConf template, and that nested struct decodes its
 * promotion list and entrance map with its own templates, so one readFrom call here walks the
 * whole configuration tree. writeTo always writes the code and skips the other two fields when
 * they are null. The Parcelable methods pass the same bytes through a parcel as one byte array.
 */
package com.calnorel.wup.entranceconfigservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetEntranceSettingRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;
    /**
     * Starts null, so a default response encodes no tag 1. sErrMsg, below, starts empty and is
     * still written.
     */
    public EntranceConf tEntranceConf = null;
    public String sErrMsg = "";

    public GetEntranceSettingRsp() {
        setICode(this.iCode);
        setTEntranceConf(this.tEntranceConf);
        setSErrMsg(this.sErrMsg);
    }

    /**
     * Null arguments are stored as given and then left out by writeTo.
     */
    public GetEntranceSettingRsp(int iCode, EntranceConf tEntranceConf, String sErrMsg) {
        setICode(iCode);
        setTEntranceConf(tEntranceConf);
        setSErrMsg(sErrMsg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetEntranceSettingRsp> CREATOR = new Parcelable.Creator<GetEntranceSettingRsp>() {

        @Override
        public GetEntranceSettingRsp createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetEntranceSettingRsp getEntranceSettingRsp = new GetEntranceSettingRsp();
            getEntranceSettingRsp.readFrom(jceInputStream);
            return getEntranceSettingRsp;
        }

        @Override
        public GetEntranceSettingRsp[] newArray(int i) {
            return new GetEntranceSettingRsp[i];
        }

    };

    public String className() {
        return "Nimo.GetEntranceSettingRsp";
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return object;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GetEntranceSettingRsp getEntranceSettingRsp = (GetEntranceSettingRsp) object;
        // Equality descends into the nested EntranceConf through JceUtil, so two responses match
        // only when their whole configuration matches too.
        return (JceUtil.equals(this.iCode, getEntranceSettingRsp.iCode)) && (JceUtil.equals(this.tEntranceConf, getEntranceSettingRsp.tEntranceConf)) && (JceUtil.equals(this.sErrMsg, getEntranceSettingRsp.sErrMsg));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.tEntranceConf), JceUtil.hashCode(this.sErrMsg)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read first, with the current iCode as the default.
        setICode(jceInputStream.read(this.iCode, 0, false));
        // The template is created once, shared by all instances, and tells the stream which struct
        // type sits at tag 1.
        if (GetEntranceSettingRsp.cache_tEntranceConf == null) {
            GetEntranceSettingRsp.cache_tEntranceConf = new EntranceConf();
        }
        setTEntranceConf((EntranceConf) jceInputStream.read(GetEntranceSettingRsp.cache_tEntranceConf, 1, false));
        setSErrMsg(jceInputStream.readString(2, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // For example, a response with iCode 0, no EntranceConf and an empty sErrMsg writes tag 0
        // and tag 2 only.
        jceOutputStream.write(this.iCode, 0);
        EntranceConf entranceConf = this.tEntranceConf;
        if (entranceConf != null) {
            jceOutputStream.write(entranceConf, 1);
        }
        String str = this.sErrMsg;
        if (str != null) {
            jceOutputStream.write(this.sErrMsg, 2);
        }
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public EntranceConf getTEntranceConf() {
        return tEntranceConf;
    }

    public void setTEntranceConf(EntranceConf tEntranceConf) {
        this.tEntranceConf = tEntranceConf;
    }

    public String getSErrMsg() {
        return sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public String fullClassName() {
        return "com.calnorel.wup.entranceconfigservant.GetEntranceSettingRsp";
    }

    public void display(StringBuilder stringBuilder, int i) {
        // Appends the code, the nested configuration and the message with their labels, in tag
        // order.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.tEntranceConf, "tEntranceConf");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
    }

    static EntranceConf cache_tEntranceConf;

}
