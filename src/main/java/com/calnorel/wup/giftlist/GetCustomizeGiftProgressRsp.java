package com.calnorel.wup.giftlist;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetCustomizeGiftProgressRsp extends JceStruct implements Cloneable {

    public int iNowPeriod = 0;
    public long lEndTimestamp = 0;
    public long lRemainSec = 0;
    public int iTargetPeriod = 0;
    static CustomizeGiftInfo cache_tGiftInfo;
    public CustomizeGiftInfo tGiftInfo = null;

    public GetCustomizeGiftProgressRsp() {
        setINowPeriod(this.iNowPeriod);
        setLEndTimestamp(this.lEndTimestamp);
        setLRemainSec(this.lRemainSec);
        setITargetPeriod(this.iTargetPeriod);
    }

    public GetCustomizeGiftProgressRsp(int iNowPeriod, long lEndTimestamp, long lRemainSec, int iTargetPeriod) {
        setINowPeriod(iNowPeriod);
        setLEndTimestamp(lEndTimestamp);
        setLRemainSec(lRemainSec);
        setITargetPeriod(iTargetPeriod);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetCustomizeGiftProgressRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftlist.GetCustomizeGiftProgressRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iNowPeriod, "iNowPeriod");
        displayer.display(this.lEndTimestamp, "lEndTimestamp");
        displayer.display(this.lRemainSec, "lRemainSec");
        displayer.display(this.iTargetPeriod, "iTargetPeriod");
        displayer.display(this.tGiftInfo, "tGiftInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetCustomizeGiftProgressRsp that = (GetCustomizeGiftProgressRsp) o;
        return JceUtil.equals(this.iNowPeriod, that.iNowPeriod) && JceUtil.equals(this.lEndTimestamp, that.lEndTimestamp) && JceUtil.equals(this.lRemainSec, that.lRemainSec) && JceUtil.equals(this.iTargetPeriod, that.iTargetPeriod);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iNowPeriod), JceUtil.hashCode(this.lEndTimestamp), JceUtil.hashCode(this.lRemainSec), JceUtil.hashCode(this.iTargetPeriod)});
    }

    public int getINowPeriod() {
        return this.iNowPeriod;
    }

    public void setINowPeriod(int iNowPeriod) {
        this.iNowPeriod = iNowPeriod;
    }

    public long getLEndTimestamp() {
        return this.lEndTimestamp;
    }

    public void setLEndTimestamp(long lEndTimestamp) {
        this.lEndTimestamp = lEndTimestamp;
    }

    public long getLRemainSec() {
        return this.lRemainSec;
    }

    public void setLRemainSec(long lRemainSec) {
        this.lRemainSec = lRemainSec;
    }

    public int getITargetPeriod() {
        return this.iTargetPeriod;
    }

    public void setITargetPeriod(int iTargetPeriod) {
        this.iTargetPeriod = iTargetPeriod;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iNowPeriod, 0);
        _os.write(this.lEndTimestamp, 1);
        _os.write(this.lRemainSec, 2);
        _os.write(this.iTargetPeriod, 3);
        if (this.tGiftInfo != null) {
            _os.write(this.tGiftInfo, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        setINowPeriod(_is.read(this.iNowPeriod, 0, false));
        setLEndTimestamp(_is.read(this.lEndTimestamp, 1, false));
        setLRemainSec(_is.read(this.lRemainSec, 2, false));
        setITargetPeriod(_is.read(this.iTargetPeriod, 3, false));
        if (cache_tGiftInfo == null) {
            cache_tGiftInfo = new CustomizeGiftInfo();
        }
        this.tGiftInfo = (CustomizeGiftInfo) _is.read(cache_tGiftInfo, 4, false);
    }
}
