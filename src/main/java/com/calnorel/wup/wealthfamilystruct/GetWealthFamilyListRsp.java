package com.calnorel.wup.wealthfamilystruct;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetWealthFamilyListRsp extends JceStruct implements Cloneable {

    static ArrayList<WealthFamilyInfo> cache_vWealthFamily;
    static WealthFamilyInfo cache_tBelongedFamily;
    public ArrayList<WealthFamilyInfo> vWealthFamily = null;
    public WealthFamilyInfo tBelongedFamily = null;
    public int iFamilyNewApplyNum = 0;
    public int more = 0;
    public int iCreateFamilyAuth = 0;
    public String sApplyFamilyId = "";

    public GetWealthFamilyListRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetWealthFamilyListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.wealthfamilystruct.GetWealthFamilyListRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.vWealthFamily, "vWealthFamily");
        displayer.display(this.tBelongedFamily, "tBelongedFamily");
        displayer.display(this.iFamilyNewApplyNum, "iFamilyNewApplyNum");
        displayer.display(this.more, "more");
        displayer.display(this.iCreateFamilyAuth, "iCreateFamilyAuth");
        displayer.display(this.sApplyFamilyId, "sApplyFamilyId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetWealthFamilyListRsp that = (GetWealthFamilyListRsp) o;
        return JceUtil.equals(this.vWealthFamily, that.vWealthFamily) && JceUtil.equals(this.tBelongedFamily, that.tBelongedFamily) && JceUtil.equals(this.iFamilyNewApplyNum, that.iFamilyNewApplyNum) && JceUtil.equals(this.more, that.more) && JceUtil.equals(this.iCreateFamilyAuth, that.iCreateFamilyAuth) && JceUtil.equals(this.sApplyFamilyId, that.sApplyFamilyId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vWealthFamily), JceUtil.hashCode(this.tBelongedFamily), JceUtil.hashCode(this.iFamilyNewApplyNum), JceUtil.hashCode(this.more), JceUtil.hashCode(this.iCreateFamilyAuth), JceUtil.hashCode(this.sApplyFamilyId)});
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vWealthFamily != null) {
            _os.write(this.vWealthFamily, 0);
        }
        if (this.tBelongedFamily != null) {
            _os.write(this.tBelongedFamily, 1);
        }
        _os.write(this.iFamilyNewApplyNum, 2);
        _os.write(this.more, 3);
        _os.write(this.iCreateFamilyAuth, 4);
        if (this.sApplyFamilyId != null) {
            _os.write(this.sApplyFamilyId, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vWealthFamily == null) {
            cache_vWealthFamily = new ArrayList<>();
            cache_vWealthFamily.add(new WealthFamilyInfo());
        }
        this.vWealthFamily = (ArrayList<WealthFamilyInfo>) _is.read(cache_vWealthFamily, 0, false);
        if (cache_tBelongedFamily == null) {
            cache_tBelongedFamily = new WealthFamilyInfo();
        }
        this.tBelongedFamily = (WealthFamilyInfo) _is.read((JceStruct) cache_tBelongedFamily, 1, false);
        this.iFamilyNewApplyNum = _is.read(this.iFamilyNewApplyNum, 2, false);
        this.more = _is.read(this.more, 3, false);
        this.iCreateFamilyAuth = _is.read(this.iCreateFamilyAuth, 4, false);
        this.sApplyFamilyId = _is.readString(5, false);
    }
}
