package com.duowan.monitor.jce;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MetricDetail extends JceStruct implements Cloneable {

    static ArrayList<Dimension> cache_vDimension;
    static ArrayList<Field> cache_vFiled;

    public String sMetricName = "";
    public List<Dimension> vDimension = null;
    public List<Field> vFiled = null;
    public long iTS = 0;
    /** Dimensions sent beside the metric for statistics only. */
    public List<Dimension> vExtraDimension = null;

    public MetricDetail() {
        setSMetricName(this.sMetricName);
        setVDimension(this.vDimension);
        setVFiled(this.vFiled);
        setITS(this.iTS);
    }

    public MetricDetail(String sMetricName, ArrayList<Dimension> vDimension, ArrayList<Field> vFiled, int iTS) {
        setSMetricName(sMetricName);
        setVDimension(vDimension);
        setVFiled(vFiled);
        setITS(iTS);
    }

    public MetricDetail(String sMetricName, long iTS, ArrayList<Dimension> vDimension, ArrayList<Field> vFiled,
                        ArrayList<Dimension> vExtraDimension) {
        setSMetricName(sMetricName);
        setVDimension(vDimension);
        setVFiled(vFiled);
        setITS(iTS);
        this.vExtraDimension = vExtraDimension;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "MonitorJce.MetricDetail";
    }

    public String fullClassName() {
        return "com.duowan.monitor.jce.MetricDetail";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sMetricName, "sMetricName");
        displayer.display(this.vDimension, "vDimension");
        displayer.display(this.vFiled, "vFiled");
        displayer.display(this.iTS, "iTS");
        displayer.display(this.vExtraDimension, "vExtraDimension");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MetricDetail that = (MetricDetail) o;
        return JceUtil.equals(this.sMetricName, that.sMetricName) && JceUtil.equals(this.vDimension, that.vDimension) && JceUtil.equals(this.vFiled, that.vFiled) && JceUtil.equals(this.iTS, that.iTS);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMetricName), JceUtil.hashCode(this.vDimension), JceUtil.hashCode(this.vFiled), JceUtil.hashCode(this.iTS)});
    }

    public String getSMetricName() {
        return this.sMetricName;
    }

    public void setSMetricName(String sMetricName) {
        this.sMetricName = sMetricName;
    }

    public List<Dimension> getVDimension() {
        return this.vDimension;
    }

    public void setVDimension(List<Dimension> vDimension) {
        this.vDimension = vDimension;
    }

    public List<Field> getVFiled() {
        return this.vFiled;
    }

    public void setVFiled(List<Field> vFiled) {
        this.vFiled = vFiled;
    }

    public long getITS() {
        return this.iTS;
    }

    public void setITS(long iTS) {
        this.iTS = iTS;
    }

    /** Tag order as in the five-argument constructor that the monitor callers use. */
    public void writeTo(JceOutputStream _os) {
        if (this.sMetricName != null) {
            _os.write(this.sMetricName, 0);
        }
        _os.write(this.iTS, 1);
        if (this.vDimension != null) {
            _os.write(this.vDimension, 2);
        }
        if (this.vFiled != null) {
            _os.write(this.vFiled, 3);
        }
        if (this.vExtraDimension != null) {
            _os.write(this.vExtraDimension, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSMetricName(_is.readString(0, false));
        setITS(_is.read(this.iTS, 1, false));
        if (cache_vDimension == null) {
            ArrayList<Dimension> __var = new ArrayList<>();
            __var.add(new Dimension());
            cache_vDimension = __var;
        }
        setVDimension((ArrayList) _is.read(cache_vDimension, 2, false));
        if (cache_vFiled == null) {
            ArrayList<Field> __var = new ArrayList<>();
            __var.add(new Field());
            cache_vFiled = __var;
        }
        setVFiled((ArrayList) _is.read(cache_vFiled, 3, false));
        this.vExtraDimension = (ArrayList) _is.read(cache_vDimension, 4, false);
    }
}
