package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ConsumeStatisticsRsp extends JceStruct implements Cloneable, Parcelable {

    public int isSwitchOn = 0;
    public String levelDesc = "";
    public int isMaxLevel = 0;
    public long nextLevelGap = 0;

    public ConsumeStatisticsRsp() {
        setIsSwitchOn(this.isSwitchOn);
        setLevelDesc(this.levelDesc);
        setIsMaxLevel(this.isMaxLevel);
    }

    public ConsumeStatisticsRsp(int isSwitchOn, String levelDesc, int isMaxLevel) {
        setIsSwitchOn(isSwitchOn);
        setLevelDesc(levelDesc);
        setIsMaxLevel(isMaxLevel);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.ConsumeStatisticsRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ConsumeStatisticsRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.isSwitchOn, "isSwitchOn");
        displayer.display(this.levelDesc, "levelDesc");
        displayer.display(this.isMaxLevel, "isMaxLevel");
        displayer.display(this.nextLevelGap, "nextLevelGap");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConsumeStatisticsRsp that = (ConsumeStatisticsRsp) o;
        return JceUtil.equals(this.isSwitchOn, that.isSwitchOn) && JceUtil.equals(this.levelDesc, that.levelDesc) && JceUtil.equals(this.isMaxLevel, that.isMaxLevel);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.isSwitchOn), JceUtil.hashCode(this.levelDesc), JceUtil.hashCode(this.isMaxLevel)});
    }

    public int getIsSwitchOn() {
        return this.isSwitchOn;
    }

    public void setIsSwitchOn(int isSwitchOn) {
        this.isSwitchOn = isSwitchOn;
    }

    public String getLevelDesc() {
        return this.levelDesc;
    }

    public void setLevelDesc(String levelDesc) {
        this.levelDesc = levelDesc;
    }

    public int getIsMaxLevel() {
        return this.isMaxLevel;
    }

    public void setIsMaxLevel(int isMaxLevel) {
        this.isMaxLevel = isMaxLevel;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.isSwitchOn, 0);
        if (this.levelDesc != null) {
            _os.write(this.levelDesc, 1);
        }
        _os.write(this.isMaxLevel, 2);
        _os.write(this.nextLevelGap, 3);
    }

    public void readFrom(JceInputStream _is) {
        setIsSwitchOn(_is.read(this.isSwitchOn, 0, false));
        setLevelDesc(_is.readString(1, false));
        setIsMaxLevel(_is.read(this.isMaxLevel, 2, false));
        this.nextLevelGap = _is.read(this.nextLevelGap, 3, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ConsumeStatisticsRsp> CREATOR = new Parcelable.Creator<ConsumeStatisticsRsp>() {
        public ConsumeStatisticsRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ConsumeStatisticsRsp jceStruct = new ConsumeStatisticsRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ConsumeStatisticsRsp[] newArray(int i) {
            return new ConsumeStatisticsRsp[i];
        }
    };
}
