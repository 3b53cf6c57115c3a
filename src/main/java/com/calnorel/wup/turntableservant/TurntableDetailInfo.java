package com.calnorel.wup.turntableservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class TurntableDetailInfo extends JceStruct implements Cloneable, Parcelable {

    static TurntableSettingInfo cache_tSettingInfo;
    /** The turntable's settings; iActivityType tells the lucky turn (1) from the happy shake (2). */
    public TurntableSettingInfo tSettingInfo = null;
    /** The turntable's current state. */
    public int iState = 0;
    static java.util.ArrayList<RoundInfo> cache_vRoundInfo;
    /** The happy shake's rounds, each with the user it knocked out. */
    public java.util.ArrayList<RoundInfo> vRoundInfo = null;
    /** Index into vRoundInfo of the round being played. */
    public int iCurrentRoundIndex = 0;
    static TurntableWinner cache_tWinnerInfo;
    /** The user left after the last round. */
    public TurntableWinner tWinnerInfo = null;

    public TurntableDetailInfo() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.TurntableDetailInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.turntableservant.TurntableDetailInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.tSettingInfo, "tSettingInfo");
        displayer.display(this.iState, "iState");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TurntableDetailInfo that = (TurntableDetailInfo) o;
        return JceUtil.equals(this.tSettingInfo, that.tSettingInfo) && JceUtil.equals(this.iState, that.iState)
                && JceUtil.equals(this.vRoundInfo, that.vRoundInfo) && JceUtil.equals(this.iCurrentRoundIndex, that.iCurrentRoundIndex)
                && JceUtil.equals(this.tWinnerInfo, that.tWinnerInfo);
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(this.tSettingInfo), JceUtil.hashCode(this.iState),
                JceUtil.hashCode(this.vRoundInfo), JceUtil.hashCode(this.iCurrentRoundIndex), JceUtil.hashCode(this.tWinnerInfo)});
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tSettingInfo != null) {
            _os.write(this.tSettingInfo, 0);
        }
        _os.write(this.iState, 1);
        if (this.vRoundInfo != null) {
            _os.write(this.vRoundInfo, 2);
        }
        _os.write(this.iCurrentRoundIndex, 3);
        if (this.tWinnerInfo != null) {
            _os.write(this.tWinnerInfo, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tSettingInfo == null) {
            cache_tSettingInfo = new TurntableSettingInfo();
        }
        this.tSettingInfo = (TurntableSettingInfo) _is.read(cache_tSettingInfo, 0, false);
        this.iState = _is.read(this.iState, 1, false);
        if (cache_vRoundInfo == null) {
            cache_vRoundInfo = new java.util.ArrayList<>();
            cache_vRoundInfo.add(new RoundInfo());
        }
        this.vRoundInfo = (java.util.ArrayList<RoundInfo>) _is.read(cache_vRoundInfo, 2, false);
        this.iCurrentRoundIndex = _is.read(this.iCurrentRoundIndex, 3, false);
        if (cache_tWinnerInfo == null) {
            cache_tWinnerInfo = new TurntableWinner();
        }
        this.tWinnerInfo = (TurntableWinner) _is.read(cache_tWinnerInfo, 4, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<TurntableDetailInfo> CREATOR = new Parcelable.Creator<TurntableDetailInfo>() {
        public TurntableDetailInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            TurntableDetailInfo jceStruct = new TurntableDetailInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public TurntableDetailInfo[] newArray(int i) {
            return new TurntableDetailInfo[i];
        }
    };
}
