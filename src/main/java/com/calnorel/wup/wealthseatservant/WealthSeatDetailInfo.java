package com.calnorel.wup.wealthseatservant;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class WealthSeatDetailInfo extends JceStruct implements Cloneable {

    static ArrayList<WealthUserInfo> cache_vWealthUserList;
    static WealthSeatSetting cache_tSettingInfo;

    public ArrayList<WealthUserInfo> vWealthUserList = null;
    public int iState = 0;
    public String sWealthSeatId = "";
    public WealthSeatSetting tSettingInfo = null;

    public WealthSeatDetailInfo() {
        setVWealthUserList(this.vWealthUserList);
        setIState(this.iState);
        setSWealthSeatId(this.sWealthSeatId);
        setTSettingInfo(this.tSettingInfo);
    }

    public WealthSeatDetailInfo(ArrayList<WealthUserInfo> vWealthUserList, int iState, String sWealthSeatId, WealthSeatSetting tSettingInfo) {
        setVWealthUserList(vWealthUserList);
        setIState(iState);
        setSWealthSeatId(sWealthSeatId);
        setTSettingInfo(tSettingInfo);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.WealthSeatDetailInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.wealthseatservant.WealthSeatDetailInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.vWealthUserList, "vWealthUserList");
        displayer.display(this.iState, "iState");
        displayer.display(this.sWealthSeatId, "sWealthSeatId");
        displayer.display(this.tSettingInfo, "tSettingInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WealthSeatDetailInfo that = (WealthSeatDetailInfo) o;
        return JceUtil.equals(this.vWealthUserList, that.vWealthUserList) && JceUtil.equals(this.iState, that.iState) && JceUtil.equals(this.sWealthSeatId, that.sWealthSeatId) && JceUtil.equals(this.tSettingInfo, that.tSettingInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vWealthUserList), JceUtil.hashCode(this.iState), JceUtil.hashCode(this.sWealthSeatId), JceUtil.hashCode(this.tSettingInfo)});
    }

    public ArrayList<WealthUserInfo> getVWealthUserList() {
        return this.vWealthUserList;
    }

    public void setVWealthUserList(ArrayList<WealthUserInfo> vWealthUserList) {
        this.vWealthUserList = vWealthUserList;
    }

    public int getIState() {
        return this.iState;
    }

    public void setIState(int iState) {
        this.iState = iState;
    }

    public String getSWealthSeatId() {
        return this.sWealthSeatId;
    }

    public void setSWealthSeatId(String sWealthSeatId) {
        this.sWealthSeatId = sWealthSeatId;
    }

    public WealthSeatSetting getTSettingInfo() {
        return this.tSettingInfo;
    }

    public void setTSettingInfo(WealthSeatSetting tSettingInfo) {
        this.tSettingInfo = tSettingInfo;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vWealthUserList != null) {
            _os.write(this.vWealthUserList, 0);
        }
        _os.write(this.iState, 1);
        if (this.sWealthSeatId != null) {
            _os.write(this.sWealthSeatId, 2);
        }
        if (this.tSettingInfo != null) {
            _os.write(this.tSettingInfo, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vWealthUserList == null) {
            ArrayList<WealthUserInfo> __var = new ArrayList<>();
            __var.add(new WealthUserInfo());
            cache_vWealthUserList = __var;
        }
        setVWealthUserList((ArrayList) _is.read(cache_vWealthUserList, 0, false));
        setIState(_is.read(this.iState, 1, false));
        setSWealthSeatId(_is.readString(2, false));
        if (cache_tSettingInfo == null) {
            cache_tSettingInfo = new WealthSeatSetting();
        }
        setTSettingInfo((WealthSeatSetting) _is.read(cache_tSettingInfo, 3, false));
    }
}
