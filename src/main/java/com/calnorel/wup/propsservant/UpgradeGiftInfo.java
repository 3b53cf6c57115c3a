package com.calnorel.wup.propsservant;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UpgradeGiftInfo extends JceStruct implements Cloneable {

    public String sGiftName = "";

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
    }

    public void readFrom(JceInputStream _is) {
        setSGiftName(_is.readString(0, false));
    }
}
