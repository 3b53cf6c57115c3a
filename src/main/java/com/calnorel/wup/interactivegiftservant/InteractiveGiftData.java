package com.calnorel.wup.interactivegiftservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class InteractiveGiftData extends JceStruct implements Cloneable, Parcelable {

    static InteractiveGiftData cache_tData;

    public int iStatus = 0;
    public int iActiveNum = 0;
    public String sActiveIcon = "";
    public long lLotteryEndTime = 0;
    public long lSeqTime = 0;
    public InteractiveGiftData tData = null;

    public InteractiveGiftData() {
        setIStatus(this.iStatus);
        setIActiveNum(this.iActiveNum);
        setSActiveIcon(this.sActiveIcon);
        setLLotteryEndTime(this.lLotteryEndTime);
        setLSeqTime(this.lSeqTime);
        setTData(this.tData);
    }

    public InteractiveGiftData(int iStatus, int iActiveNum, String sActiveIcon, long lLotteryEndTime, long lSeqTime, InteractiveGiftData tData) {
        setIStatus(iStatus);
        setIActiveNum(iActiveNum);
        setSActiveIcon(sActiveIcon);
        setLLotteryEndTime(lLotteryEndTime);
        setLSeqTime(lSeqTime);
        setTData(tData);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.InteractiveGiftData";
    }

    public String fullClassName() {
        return "com.calnorel.wup.interactivegiftservant.InteractiveGiftData";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iStatus, "iStatus");
        displayer.display(this.iActiveNum, "iActiveNum");
        displayer.display(this.sActiveIcon, "sActiveIcon");
        displayer.display(this.lLotteryEndTime, "lLotteryEndTime");
        displayer.display(this.lSeqTime, "lSeqTime");
        displayer.display(this.tData, "tData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InteractiveGiftData that = (InteractiveGiftData) o;
        return JceUtil.equals(this.iStatus, that.iStatus) && JceUtil.equals(this.iActiveNum, that.iActiveNum) && JceUtil.equals(this.sActiveIcon, that.sActiveIcon) && JceUtil.equals(this.lLotteryEndTime, that.lLotteryEndTime) && JceUtil.equals(this.lSeqTime, that.lSeqTime) && JceUtil.equals(this.tData, that.tData);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iActiveNum), JceUtil.hashCode(this.sActiveIcon), JceUtil.hashCode(this.lLotteryEndTime), JceUtil.hashCode(this.lSeqTime), JceUtil.hashCode(this.tData)});
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getIActiveNum() {
        return this.iActiveNum;
    }

    public void setIActiveNum(int iActiveNum) {
        this.iActiveNum = iActiveNum;
    }

    public String getSActiveIcon() {
        return this.sActiveIcon;
    }

    public void setSActiveIcon(String sActiveIcon) {
        this.sActiveIcon = sActiveIcon;
    }

    public long getLLotteryEndTime() {
        return this.lLotteryEndTime;
    }

    public void setLLotteryEndTime(long lLotteryEndTime) {
        this.lLotteryEndTime = lLotteryEndTime;
    }

    public long getLSeqTime() {
        return this.lSeqTime;
    }

    public void setLSeqTime(long lSeqTime) {
        this.lSeqTime = lSeqTime;
    }

    public InteractiveGiftData getTData() {
        return this.tData;
    }

    public void setTData(InteractiveGiftData tData) {
        this.tData = tData;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iStatus, 0);
        _os.write(this.iActiveNum, 1);
        if (this.sActiveIcon != null) {
            _os.write(this.sActiveIcon, 2);
        }
        _os.write(this.lLotteryEndTime, 3);
        _os.write(this.lSeqTime, 4);
        if (this.tData != null) {
            _os.write(this.tData, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIStatus(_is.read(this.iStatus, 0, false));
        setIActiveNum(_is.read(this.iActiveNum, 1, false));
        setSActiveIcon(_is.readString(2, false));
        setLLotteryEndTime(_is.read(this.lLotteryEndTime, 3, false));
        setLSeqTime(_is.read(this.lSeqTime, 4, false));
        if (cache_tData == null) {
            cache_tData = new InteractiveGiftData();
        }
        setTData((InteractiveGiftData) _is.read(cache_tData, 5, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<InteractiveGiftData> CREATOR = new Parcelable.Creator<InteractiveGiftData>() {
        public InteractiveGiftData createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            InteractiveGiftData jceStruct = new InteractiveGiftData();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public InteractiveGiftData[] newArray(int i) {
            return new InteractiveGiftData[i];
        }
    };
}
