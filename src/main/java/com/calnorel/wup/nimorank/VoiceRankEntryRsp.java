package com.calnorel.wup.nimorank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VoiceRankEntryRsp extends JceStruct implements Cloneable, Parcelable {

    static VoiceRankEntryData cache_data;

    public int code = 0;
    public VoiceRankEntryData data = null;

    public VoiceRankEntryRsp() {
        setCode(this.code);
        setData(this.data);
    }

    public VoiceRankEntryRsp(int code, VoiceRankEntryData data) {
        setCode(code);
        setData(data);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoRank.VoiceRankEntryRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimorank.VoiceRankEntryRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.code, "code");
        displayer.display(this.data, "data");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VoiceRankEntryRsp that = (VoiceRankEntryRsp) o;
        return JceUtil.equals(this.code, that.code) && JceUtil.equals(this.data, that.data);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.data)});
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public VoiceRankEntryData getData() {
        return this.data;
    }

    public void setData(VoiceRankEntryData data) {
        this.data = data;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.code, 0);
        if (this.data != null) {
            _os.write(this.data, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setCode(_is.read(this.code, 0, false));
        if (cache_data == null) {
            cache_data = new VoiceRankEntryData();
        }
        setData((VoiceRankEntryData) _is.read(cache_data, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<VoiceRankEntryRsp> CREATOR = new Parcelable.Creator<VoiceRankEntryRsp>() {
        public VoiceRankEntryRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            VoiceRankEntryRsp jceStruct = new VoiceRankEntryRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public VoiceRankEntryRsp[] newArray(int i) {
            return new VoiceRankEntryRsp[i];
        }
    };
}
