package com.duowan.monitor.jce;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Field extends JceStruct implements Cloneable {

    public String sName = "";
    public double fValue = 0;

    public Field() {
        setSName(this.sName);
        setFValue(this.fValue);
    }

    public Field(String sName, double fValue) {
        setSName(sName);
        setFValue(fValue);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "MonitorJce.Field";
    }

    public String fullClassName() {
        return "com.duowan.monitor.jce.Field";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sName, "sName");
        displayer.display(this.fValue, "fValue");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Field that = (Field) o;
        return JceUtil.equals(this.sName, that.sName) && JceUtil.equals(this.fValue, that.fValue);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sName), JceUtil.hashCode(this.fValue)});
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public double getFValue() {
        return this.fValue;
    }

    public void setFValue(double fValue) {
        this.fValue = fValue;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sName != null) {
            _os.write(this.sName, 0);
        }
        _os.write(this.fValue, 1);
    }

    public void readFrom(JceInputStream _is) {
        setSName(_is.readString(0, false));
        setFValue(_is.read(this.fValue, 1, false));
    }
}
