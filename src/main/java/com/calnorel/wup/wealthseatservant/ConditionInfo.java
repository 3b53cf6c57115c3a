package com.calnorel.wup.wealthseatservant;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ConditionInfo extends JceStruct implements Cloneable {

    public int iPayType = 0;
    public long lPayNum = 0;

    public ConditionInfo() {
        setIPayType(this.iPayType);
        setLPayNum(this.lPayNum);
    }

    public ConditionInfo(int iPayType, long lPayNum) {
        setIPayType(iPayType);
        setLPayNum(lPayNum);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.ConditionInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.wealthseatservant.ConditionInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iPayType, "iPayType");
        displayer.display(this.lPayNum, "lPayNum");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConditionInfo that = (ConditionInfo) o;
        return JceUtil.equals(this.iPayType, that.iPayType) && JceUtil.equals(this.lPayNum, that.lPayNum);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iPayType), JceUtil.hashCode(this.lPayNum)});
    }

    public int getIPayType() {
        return this.iPayType;
    }

    public void setIPayType(int iPayType) {
        this.iPayType = iPayType;
    }

    public long getLPayNum() {
        return this.lPayNum;
    }

    public void setLPayNum(long lPayNum) {
        this.lPayNum = lPayNum;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iPayType, 0);
        _os.write(this.lPayNum, 1);
    }

    public void readFrom(JceInputStream _is) {
        setIPayType(_is.read(this.iPayType, 0, false));
        setLPayNum(_is.read(this.lPayNum, 1, false));
    }
}
