package com.calnorel.wup.nimorank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VoiceRankRsp extends JceStruct implements Cloneable, Parcelable {

    static UserRankInfo cache_personalInfo;

    public UserRankInfo personalInfo = null;
    public long udbUserId = 0;

    public VoiceRankRsp() {
        setPersonalInfo(this.personalInfo);
        setUdbUserId(this.udbUserId);
    }

    public VoiceRankRsp(UserRankInfo personalInfo, long udbUserId) {
        setPersonalInfo(personalInfo);
        setUdbUserId(udbUserId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoRank.VoiceRankRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimorank.VoiceRankRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.personalInfo, "personalInfo");
        displayer.display(this.udbUserId, "udbUserId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VoiceRankRsp that = (VoiceRankRsp) o;
        return JceUtil.equals(this.personalInfo, that.personalInfo) && JceUtil.equals(this.udbUserId, that.udbUserId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.personalInfo), JceUtil.hashCode(this.udbUserId)});
    }

    public UserRankInfo getPersonalInfo() {
        return this.personalInfo;
    }

    public void setPersonalInfo(UserRankInfo personalInfo) {
        this.personalInfo = personalInfo;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.personalInfo != null) {
            _os.write(this.personalInfo, 0);
        }
        _os.write(this.udbUserId, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_personalInfo == null) {
            cache_personalInfo = new UserRankInfo();
        }
        setPersonalInfo((UserRankInfo) _is.read(cache_personalInfo, 0, false));
        setUdbUserId(_is.read(this.udbUserId, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<VoiceRankRsp> CREATOR = new Parcelable.Creator<VoiceRankRsp>() {
        public VoiceRankRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            VoiceRankRsp jceStruct = new VoiceRankRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public VoiceRankRsp[] newArray(int i) {
            return new VoiceRankRsp[i];
        }
    };
}
