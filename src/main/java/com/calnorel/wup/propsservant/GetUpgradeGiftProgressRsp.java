package com.calnorel.wup.propsservant;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetUpgradeGiftProgressRsp extends JceStruct implements Cloneable {
    public int iCode = 0;
    public int iReachNextUserCount = 0;
    static UpgradeGiftInfo cache_tNowGiftInfo;
    public UpgradeGiftInfo tNowGiftInfo = null;
    static UpgradeGiftInfo cache_tNextGiftInfo;
    public UpgradeGiftInfo tNextGiftInfo = null;


    public GetUpgradeGiftProgressRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetUpgradeGiftProgressRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.propsservant.GetUpgradeGiftProgressRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.iReachNextUserCount, "iReachNextUserCount");
        displayer.display(this.tNowGiftInfo, "tNowGiftInfo");
        displayer.display(this.tNextGiftInfo, "tNextGiftInfo");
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
        _os.write(this.iCode, 0);
        _os.write(this.iReachNextUserCount, 1);
        if (this.tNowGiftInfo != null) {
            _os.write(this.tNowGiftInfo, 2);
        }
        if (this.tNextGiftInfo != null) {
            _os.write(this.tNextGiftInfo, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.iCode = _is.read(this.iCode, 0, false);
        this.iReachNextUserCount = _is.read(this.iReachNextUserCount, 1, false);
        if (cache_tNowGiftInfo == null) {
            cache_tNowGiftInfo = new UpgradeGiftInfo();
        }
        this.tNowGiftInfo = (UpgradeGiftInfo) _is.read(cache_tNowGiftInfo, 2, false);
        if (cache_tNextGiftInfo == null) {
            cache_tNextGiftInfo = new UpgradeGiftInfo();
        }
        this.tNextGiftInfo = (UpgradeGiftInfo) _is.read(cache_tNextGiftInfo, 3, false);
    }
}
