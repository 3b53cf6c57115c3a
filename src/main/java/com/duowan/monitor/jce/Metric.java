package com.duowan.monitor.jce;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class Metric extends JceStruct implements Cloneable {

    static ArrayList<Dimension> cache_vDimension;

    public int iSuccess = 0;
    public int iRetCode = 0;
    public ArrayList<Dimension> vDimension = null;

    public Metric() {
        setISuccess(this.iSuccess);
        setIRetCode(this.iRetCode);
        setVDimension(this.vDimension);
    }

    public Metric(int iSuccess, int iRetCode, ArrayList<Dimension> vDimension) {
        setISuccess(iSuccess);
        setIRetCode(iRetCode);
        setVDimension(vDimension);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "MonitorJce.Metric";
    }

    public String fullClassName() {
        return "com.duowan.monitor.jce.Metric";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iSuccess, "iSuccess");
        displayer.display(this.iRetCode, "iRetCode");
        displayer.display(this.vDimension, "vDimension");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Metric that = (Metric) o;
        return JceUtil.equals(this.iSuccess, that.iSuccess) && JceUtil.equals(this.iRetCode, that.iRetCode) && JceUtil.equals(this.vDimension, that.vDimension);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iSuccess), JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.vDimension)});
    }

    public int getISuccess() {
        return this.iSuccess;
    }

    public void setISuccess(int iSuccess) {
        this.iSuccess = iSuccess;
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public ArrayList<Dimension> getVDimension() {
        return this.vDimension;
    }

    public void setVDimension(ArrayList<Dimension> vDimension) {
        this.vDimension = vDimension;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iSuccess, 0);
        _os.write(this.iRetCode, 1);
        if (this.vDimension != null) {
            _os.write(this.vDimension, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setISuccess(_is.read(this.iSuccess, 0, false));
        setIRetCode(_is.read(this.iRetCode, 1, false));
        if (cache_vDimension == null) {
            ArrayList<Dimension> __var = new ArrayList<>();
            __var.add(new Dimension());
            cache_vDimension = __var;
        }
        setVDimension((ArrayList) _is.read(cache_vDimension, 2, false));
    }
}
