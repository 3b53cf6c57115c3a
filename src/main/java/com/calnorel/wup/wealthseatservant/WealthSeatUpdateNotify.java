package com.calnorel.wup.wealthseatservant;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class WealthSeatUpdateNotify extends JceStruct implements Cloneable {
    static WealthSeatDetailInfo cache_tInfo;
    public int iType = 0;
    public WealthSeatDetailInfo tInfo = null;


    public WealthSeatUpdateNotify() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.WealthSeatUpdateNotify";
    }

    public String fullClassName() {
        return "com.calnorel.wup.wealthseatservant.WealthSeatUpdateNotify";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        if (this.tInfo != null) {
            _os.write(this.tInfo, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.iType = _is.read(this.iType, 0, false);
        if (cache_tInfo == null) {
            cache_tInfo = new WealthSeatDetailInfo();
        }
        this.tInfo = (WealthSeatDetailInfo) _is.read(cache_tInfo, 1, false);
    }
}
