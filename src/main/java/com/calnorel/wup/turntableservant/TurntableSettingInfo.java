package com.calnorel.wup.turntableservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TurntableSettingInfo extends JceStruct implements Cloneable, Parcelable {

    static PayInfo cache_tPayInfo;

    public int iCreateType = 0;
    public int iTurntableType = 0;
    public int iAutoParticipant = 0;
    public PayInfo tPayInfo = null;
    public int iParticipantNum = 0;
    /** 1 the lucky turn, 2 the happy shake. */
    public int iActivityType = 0;

    public TurntableSettingInfo() {
        setICreateType(this.iCreateType);
        setITurntableType(this.iTurntableType);
        setIAutoParticipant(this.iAutoParticipant);
        setTPayInfo(this.tPayInfo);
    }

    public TurntableSettingInfo(int iCreateType, int iTurntableType, int iAutoParticipant, PayInfo tPayInfo) {
        setICreateType(iCreateType);
        setITurntableType(iTurntableType);
        setIAutoParticipant(iAutoParticipant);
        setTPayInfo(tPayInfo);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.TurntableSettingInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.turntableservant.TurntableSettingInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iCreateType, "iCreateType");
        displayer.display(this.iTurntableType, "iTurntableType");
        displayer.display(this.iAutoParticipant, "iAutoParticipant");
        displayer.display(this.tPayInfo, "tPayInfo");
        displayer.display(this.iParticipantNum, "iParticipantNum");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TurntableSettingInfo that = (TurntableSettingInfo) o;
        return JceUtil.equals(this.iCreateType, that.iCreateType) && JceUtil.equals(this.iTurntableType, that.iTurntableType) && JceUtil.equals(this.iAutoParticipant, that.iAutoParticipant) && JceUtil.equals(this.tPayInfo, that.tPayInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCreateType), JceUtil.hashCode(this.iTurntableType), JceUtil.hashCode(this.iAutoParticipant), JceUtil.hashCode(this.tPayInfo)});
    }

    public int getICreateType() {
        return this.iCreateType;
    }

    public void setICreateType(int iCreateType) {
        this.iCreateType = iCreateType;
    }

    public int getITurntableType() {
        return this.iTurntableType;
    }

    public void setITurntableType(int iTurntableType) {
        this.iTurntableType = iTurntableType;
    }

    public int getIAutoParticipant() {
        return this.iAutoParticipant;
    }

    public void setIAutoParticipant(int iAutoParticipant) {
        this.iAutoParticipant = iAutoParticipant;
    }

    public PayInfo getTPayInfo() {
        return this.tPayInfo;
    }

    public void setTPayInfo(PayInfo tPayInfo) {
        this.tPayInfo = tPayInfo;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCreateType, 0);
        _os.write(this.iTurntableType, 1);
        _os.write(this.iAutoParticipant, 2);
        if (this.tPayInfo != null) {
            _os.write(this.tPayInfo, 3);
        }
        _os.write(this.iParticipantNum, 4);
        _os.write(this.iActivityType, 5);
    }

    public void readFrom(JceInputStream _is) {
        setICreateType(_is.read(this.iCreateType, 0, false));
        setITurntableType(_is.read(this.iTurntableType, 1, false));
        setIAutoParticipant(_is.read(this.iAutoParticipant, 2, false));
        if (cache_tPayInfo == null) {
            cache_tPayInfo = new PayInfo();
        }
        setTPayInfo((PayInfo) _is.read(cache_tPayInfo, 3, false));
        iParticipantNum = _is.read(this.iParticipantNum, 4, false);
        iActivityType = _is.read(this.iActivityType, 5, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<TurntableSettingInfo> CREATOR = new Parcelable.Creator<TurntableSettingInfo>() {
        public TurntableSettingInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            TurntableSettingInfo jceStruct = new TurntableSettingInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public TurntableSettingInfo[] newArray(int i) {
            return new TurntableSettingInfo[i];
        }
    };
}
