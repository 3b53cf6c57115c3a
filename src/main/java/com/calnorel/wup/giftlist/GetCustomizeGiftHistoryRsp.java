package com.calnorel.wup.giftlist;


import com.duowan.taf.jce.JceDisplayer;
import java.util.ArrayList;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetCustomizeGiftHistoryRsp extends JceStruct implements Cloneable {

    public int iCode = 0;
    static ArrayList<CustomizeGiftInfo> cache_vHistorys;
    public ArrayList<CustomizeGiftInfo> vHistorys = null;

    public GetCustomizeGiftHistoryRsp() {
        setICode(this.iCode);
    }

    public GetCustomizeGiftHistoryRsp(int iCode) {
        setICode(iCode);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetCustomizeGiftHistoryRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftlist.GetCustomizeGiftHistoryRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.vHistorys, "vHistorys");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetCustomizeGiftHistoryRsp that = (GetCustomizeGiftHistoryRsp) o;
        return JceUtil.equals(this.iCode, that.iCode);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode)});
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        if (this.vHistorys != null) {
            _os.write(this.vHistorys, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setICode(_is.read(this.iCode, 0, false));
        if (cache_vHistorys == null) {
            cache_vHistorys = new ArrayList<>();
            cache_vHistorys.add(new CustomizeGiftInfo());
        }
        this.vHistorys = (ArrayList<CustomizeGiftInfo>) _is.read(cache_vHistorys, 1, false);
    }
}
