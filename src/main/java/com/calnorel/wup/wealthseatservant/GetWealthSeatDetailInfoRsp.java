package com.calnorel.wup.wealthseatservant;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetWealthSeatDetailInfoRsp extends JceStruct implements Cloneable {
    static WealthSeatDetailInfo cache_tInfo;
    static WealthUserInfo cache_tUserInfo;
    public WealthSeatDetailInfo tInfo = null;
    public WealthUserInfo tUserInfo = null;


    public GetWealthSeatDetailInfoRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetWealthSeatDetailInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.wealthseatservant.GetWealthSeatDetailInfoRsp";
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
        if (this.tInfo != null) {
            _os.write(this.tInfo, 0);
        }
        if (this.tUserInfo != null) {
            _os.write(this.tUserInfo, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tInfo == null) {
            cache_tInfo = new WealthSeatDetailInfo();
        }
        this.tInfo = (WealthSeatDetailInfo) _is.read(cache_tInfo, 0, false);
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new WealthUserInfo();
        }
        this.tUserInfo = (WealthUserInfo) _is.read(cache_tUserInfo, 1, false);
    }
}
