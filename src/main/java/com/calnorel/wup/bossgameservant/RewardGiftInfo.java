package com.calnorel.wup.bossgameservant;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RewardGiftInfo extends JceStruct implements Cloneable {

    public int iType = 0;

    public RewardGiftInfo() {
        setIType(this.iType);
    }

    public RewardGiftInfo(int iType) {
        setIType(iType);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.RewardGiftInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.bossgameservant.RewardGiftInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iType, "iType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RewardGiftInfo that = (RewardGiftInfo) o;
        return JceUtil.equals(this.iType, that.iType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iType)});
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
    }

    public void readFrom(JceInputStream _is) {
        setIType(_is.read(this.iType, 0, false));
    }
}
