package com.duowan.monitor.jce;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Dimension extends JceStruct implements Cloneable {

    public String sName = "";
    public String sValue = "";

    public Dimension() {
        setSName(this.sName);
        setSValue(this.sValue);
    }

    public Dimension(String sName, String sValue) {
        setSName(sName);
        setSValue(sValue);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "MonitorJce.Dimension";
    }

    public String fullClassName() {
        return "com.duowan.monitor.jce.Dimension";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sName, "sName");
        displayer.display(this.sValue, "sValue");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Dimension that = (Dimension) o;
        return JceUtil.equals(this.sName, that.sName) && JceUtil.equals(this.sValue, that.sValue);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sValue)});
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSValue() {
        return this.sValue;
    }

    public void setSValue(String sValue) {
        this.sValue = sValue;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sName != null) {
            _os.write(this.sName, 0);
        }
        if (this.sValue != null) {
            _os.write(this.sValue, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSName(_is.readString(0, false));
        setSValue(_is.readString(1, false));
    }
}
