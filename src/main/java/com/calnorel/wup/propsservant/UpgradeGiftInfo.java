package com.calnorel.wup.propsservant;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UpgradeGiftInfo extends JceStruct implements Cloneable {

    public String sGiftName = "";
    public int iReachMaxLevel = 0;
    public int iNowProgress = 0;
    public int iTargetProgress = 0;
    public String sGiftIcon = "";

    public UpgradeGiftInfo() {
        setSGiftName(this.sGiftName);
    }

    public UpgradeGiftInfo(String sGiftName) {
        setSGiftName(sGiftName);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.UpgradeGiftInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.propsservant.UpgradeGiftInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sGiftName, "sGiftName");
        displayer.display(this.iReachMaxLevel, "iReachMaxLevel");
        displayer.display(this.iNowProgress, "iNowProgress");
        displayer.display(this.iTargetProgress, "iTargetProgress");
        displayer.display(this.sGiftIcon, "sGiftIcon");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UpgradeGiftInfo that = (UpgradeGiftInfo) o;
        return JceUtil.equals(this.sGiftName, that.sGiftName);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sGiftName)});
    }

    public String getSGiftName() {
        return this.sGiftName;
    }

    public void setSGiftName(String sGiftName) {
        this.sGiftName = sGiftName;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sGiftName != null) {
            _os.write(this.sGiftName, 0);
        }
        _os.write(this.iReachMaxLevel, 1);
        _os.write(this.iNowProgress, 2);
        _os.write(this.iTargetProgress, 3);
        if (this.sGiftIcon != null) {
            _os.write(this.sGiftIcon, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSGiftName(_is.readString(0, false));
        this.iReachMaxLevel = _is.read(this.iReachMaxLevel, 1, false);
        this.iNowProgress = _is.read(this.iNowProgress, 2, false);
        this.iTargetProgress = _is.read(this.iTargetProgress, 3, false);
        this.sGiftIcon = _is.readString(4, false);
    }
}
