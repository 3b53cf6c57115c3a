package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AnchorLiveLanguageSettingRsp extends JceStruct implements Cloneable, Parcelable {

    public int lcid = 0;

    public AnchorLiveLanguageSettingRsp() {
        setLcid(this.lcid);
    }

    public AnchorLiveLanguageSettingRsp(int lcid) {
        setLcid(lcid);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.AnchorLiveLanguageSettingRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AnchorLiveLanguageSettingRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lcid, "lcid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnchorLiveLanguageSettingRsp that = (AnchorLiveLanguageSettingRsp) o;
        return JceUtil.equals(this.lcid, that.lcid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lcid)});
    }

    public int getLcid() {
        return this.lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lcid, 0);
    }

    public void readFrom(JceInputStream _is) {
        setLcid(_is.read(this.lcid, 0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AnchorLiveLanguageSettingRsp> CREATOR = new Parcelable.Creator<AnchorLiveLanguageSettingRsp>() {
        public AnchorLiveLanguageSettingRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            AnchorLiveLanguageSettingRsp jceStruct = new AnchorLiveLanguageSettingRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public AnchorLiveLanguageSettingRsp[] newArray(int i) {
            return new AnchorLiveLanguageSettingRsp[i];
        }
    };
}
