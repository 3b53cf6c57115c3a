package com.calnorel.wup.wealthseatservant;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WealthSeatSetting extends JceStruct implements Cloneable {

    static ConditionInfo cache_tConditionInfo;

    public int iWealthSeatType = 0;
    public int iCreateType = 0;
    public String sTitle = "";
    public int iSeatNum = 0;
    public int iDuration = 0;
    public ConditionInfo tConditionInfo = null;

    public WealthSeatSetting() {
        setIWealthSeatType(this.iWealthSeatType);
        setICreateType(this.iCreateType);
        setSTitle(this.sTitle);
        setISeatNum(this.iSeatNum);
        setIDuration(this.iDuration);
        setTConditionInfo(this.tConditionInfo);
    }

    public WealthSeatSetting(int iWealthSeatType, int iCreateType, String sTitle, int iSeatNum, int iDuration, ConditionInfo tConditionInfo) {
        setIWealthSeatType(iWealthSeatType);
        setICreateType(iCreateType);
        setSTitle(sTitle);
        setISeatNum(iSeatNum);
        setIDuration(iDuration);
        setTConditionInfo(tConditionInfo);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.WealthSeatSetting";
    }

    public String fullClassName() {
        return "com.calnorel.wup.wealthseatservant.WealthSeatSetting";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iWealthSeatType, "iWealthSeatType");
        displayer.display(this.iCreateType, "iCreateType");
        displayer.display(this.sTitle, "sTitle");
        displayer.display(this.iSeatNum, "iSeatNum");
        displayer.display(this.iDuration, "iDuration");
        displayer.display(this.tConditionInfo, "tConditionInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WealthSeatSetting that = (WealthSeatSetting) o;
        return JceUtil.equals(this.iWealthSeatType, that.iWealthSeatType) && JceUtil.equals(this.iCreateType, that.iCreateType) && JceUtil.equals(this.sTitle, that.sTitle) && JceUtil.equals(this.iSeatNum, that.iSeatNum) && JceUtil.equals(this.iDuration, that.iDuration) && JceUtil.equals(this.tConditionInfo, that.tConditionInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iWealthSeatType), JceUtil.hashCode(this.iCreateType), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.iSeatNum), JceUtil.hashCode(this.iDuration), JceUtil.hashCode(this.tConditionInfo)});
    }

    public int getIWealthSeatType() {
        return this.iWealthSeatType;
    }

    public void setIWealthSeatType(int iWealthSeatType) {
        this.iWealthSeatType = iWealthSeatType;
    }

    public int getICreateType() {
        return this.iCreateType;
    }

    public void setICreateType(int iCreateType) {
        this.iCreateType = iCreateType;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public int getISeatNum() {
        return this.iSeatNum;
    }

    public void setISeatNum(int iSeatNum) {
        this.iSeatNum = iSeatNum;
    }

    public int getIDuration() {
        return this.iDuration;
    }

    public void setIDuration(int iDuration) {
        this.iDuration = iDuration;
    }

    public ConditionInfo getTConditionInfo() {
        return this.tConditionInfo;
    }

    public void setTConditionInfo(ConditionInfo tConditionInfo) {
        this.tConditionInfo = tConditionInfo;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iWealthSeatType, 0);
        _os.write(this.iCreateType, 1);
        if (this.sTitle != null) {
            _os.write(this.sTitle, 2);
        }
        _os.write(this.iSeatNum, 3);
        _os.write(this.iDuration, 4);
        if (this.tConditionInfo != null) {
            _os.write(this.tConditionInfo, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIWealthSeatType(_is.read(this.iWealthSeatType, 0, false));
        setICreateType(_is.read(this.iCreateType, 1, false));
        setSTitle(_is.readString(2, false));
        setISeatNum(_is.read(this.iSeatNum, 3, false));
        setIDuration(_is.read(this.iDuration, 4, false));
        if (cache_tConditionInfo == null) {
            cache_tConditionInfo = new ConditionInfo();
        }
        setTConditionInfo((ConditionInfo) _is.read(cache_tConditionInfo, 5, false));
    }
}
