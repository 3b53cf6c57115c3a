package com.calnorel.wup.wealthfamilystruct;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class WealthFamilyInfo extends JceStruct implements Cloneable {

    public String sFamilyId = "";
    public String sFamilyAvatar = "";
    public String sFamilyName = "";
    public int iCurrentMemberNum = 0;
    public int iMaxMemberNum = 0;
    public int iFamilyLevel = 0;
    public ArrayList<WealthFamilyUserInfo> vFamilyUserInfo = null;
    static ArrayList<WealthFamilyUserInfo> cache_vFamilyUserInfo;

    public WealthFamilyInfo() {
        setSFamilyId(this.sFamilyId);
        setSFamilyAvatar(this.sFamilyAvatar);
        setSFamilyName(this.sFamilyName);
        setICurrentMemberNum(this.iCurrentMemberNum);
        setIMaxMemberNum(this.iMaxMemberNum);
        setIFamilyLevel(this.iFamilyLevel);
    }

    public WealthFamilyInfo(String sFamilyId, String sFamilyAvatar, String sFamilyName, int iCurrentMemberNum, int iMaxMemberNum, int iFamilyLevel) {
        setSFamilyId(sFamilyId);
        setSFamilyAvatar(sFamilyAvatar);
        setSFamilyName(sFamilyName);
        setICurrentMemberNum(iCurrentMemberNum);
        setIMaxMemberNum(iMaxMemberNum);
        setIFamilyLevel(iFamilyLevel);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.WealthFamilyInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.wealthfamilystruct.WealthFamilyInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sFamilyId, "sFamilyId");
        displayer.display(this.sFamilyAvatar, "sFamilyAvatar");
        displayer.display(this.sFamilyName, "sFamilyName");
        displayer.display(this.iCurrentMemberNum, "iCurrentMemberNum");
        displayer.display(this.iMaxMemberNum, "iMaxMemberNum");
        displayer.display(this.iFamilyLevel, "iFamilyLevel");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WealthFamilyInfo that = (WealthFamilyInfo) o;
        return JceUtil.equals(this.sFamilyId, that.sFamilyId) && JceUtil.equals(this.sFamilyAvatar, that.sFamilyAvatar) && JceUtil.equals(this.sFamilyName, that.sFamilyName) && JceUtil.equals(this.iCurrentMemberNum, that.iCurrentMemberNum) && JceUtil.equals(this.iMaxMemberNum, that.iMaxMemberNum) && JceUtil.equals(this.iFamilyLevel, that.iFamilyLevel);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sFamilyId), JceUtil.hashCode(this.sFamilyAvatar), JceUtil.hashCode(this.sFamilyName), JceUtil.hashCode(this.iCurrentMemberNum), JceUtil.hashCode(this.iMaxMemberNum), JceUtil.hashCode(this.iFamilyLevel)});
    }

    public String getSFamilyId() {
        return this.sFamilyId;
    }

    public void setSFamilyId(String sFamilyId) {
        this.sFamilyId = sFamilyId;
    }

    public String getSFamilyAvatar() {
        return this.sFamilyAvatar;
    }

    public void setSFamilyAvatar(String sFamilyAvatar) {
        this.sFamilyAvatar = sFamilyAvatar;
    }

    public String getSFamilyName() {
        return this.sFamilyName;
    }

    public void setSFamilyName(String sFamilyName) {
        this.sFamilyName = sFamilyName;
    }

    public int getICurrentMemberNum() {
        return this.iCurrentMemberNum;
    }

    public void setICurrentMemberNum(int iCurrentMemberNum) {
        this.iCurrentMemberNum = iCurrentMemberNum;
    }

    public int getIMaxMemberNum() {
        return this.iMaxMemberNum;
    }

    public void setIMaxMemberNum(int iMaxMemberNum) {
        this.iMaxMemberNum = iMaxMemberNum;
    }

    public int getIFamilyLevel() {
        return this.iFamilyLevel;
    }

    public void setIFamilyLevel(int iFamilyLevel) {
        this.iFamilyLevel = iFamilyLevel;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sFamilyId != null) {
            _os.write(this.sFamilyId, 0);
        }
        if (this.sFamilyAvatar != null) {
            _os.write(this.sFamilyAvatar, 1);
        }
        if (this.sFamilyName != null) {
            _os.write(this.sFamilyName, 2);
        }
        _os.write(this.iCurrentMemberNum, 3);
        _os.write(this.iMaxMemberNum, 4);
        _os.write(this.iFamilyLevel, 5);
        if (this.vFamilyUserInfo != null) {
            _os.write(this.vFamilyUserInfo, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSFamilyId(_is.readString(0, false));
        setSFamilyAvatar(_is.readString(1, false));
        setSFamilyName(_is.readString(2, false));
        setICurrentMemberNum(_is.read(this.iCurrentMemberNum, 3, false));
        setIMaxMemberNum(_is.read(this.iMaxMemberNum, 4, false));
        setIFamilyLevel(_is.read(this.iFamilyLevel, 5, false));
        if (cache_vFamilyUserInfo == null) {
            cache_vFamilyUserInfo = new ArrayList<>();
            cache_vFamilyUserInfo.add(new WealthFamilyUserInfo());
        }
        this.vFamilyUserInfo = (ArrayList<WealthFamilyUserInfo>) _is.read(cache_vFamilyUserInfo, 6, false);
    }
}
