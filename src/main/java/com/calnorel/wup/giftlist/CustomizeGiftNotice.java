package com.calnorel.wup.giftlist;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CustomizeGiftNotice extends JceStruct implements Cloneable {

    public int iFromSource = 0;
    public int iNowPeriod = 0;
    public long lEndTimestamp = 0;
    public long lRemainSec = 0;
    public int iTargetPeriod = 0;
    static CustomizeGiftInfo cache_tGiftInfo;
    public CustomizeGiftInfo tGiftInfo = null;

    public CustomizeGiftNotice() {
        setIFromSource(this.iFromSource);
        setINowPeriod(this.iNowPeriod);
        setLEndTimestamp(this.lEndTimestamp);
        setLRemainSec(this.lRemainSec);
        setITargetPeriod(this.iTargetPeriod);
    }

    public CustomizeGiftNotice(int iFromSource, int iNowPeriod, long lEndTimestamp, long lRemainSec, int iTargetPeriod) {
        setIFromSource(iFromSource);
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
        return "Nimo.CustomizeGiftNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftlist.CustomizeGiftNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iFromSource, "iFromSource");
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
        CustomizeGiftNotice that = (CustomizeGiftNotice) o;
        return JceUtil.equals(this.iFromSource, that.iFromSource) && JceUtil.equals(this.iNowPeriod, that.iNowPeriod) && JceUtil.equals(this.lEndTimestamp, that.lEndTimestamp) && JceUtil.equals(this.lRemainSec, that.lRemainSec) && JceUtil.equals(this.iTargetPeriod, that.iTargetPeriod);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iFromSource), JceUtil.hashCode(this.iNowPeriod), JceUtil.hashCode(this.lEndTimestamp), JceUtil.hashCode(this.lRemainSec), JceUtil.hashCode(this.iTargetPeriod)});
    }

    public int getIFromSource() {
        return this.iFromSource;
    }

    public void setIFromSource(int iFromSource) {
        this.iFromSource = iFromSource;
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
        _os.write(this.iFromSource, 0);
        _os.write(this.iNowPeriod, 1);
        _os.write(this.lEndTimestamp, 2);
        _os.write(this.lRemainSec, 3);
        _os.write(this.iTargetPeriod, 4);
        if (this.tGiftInfo != null) {
            _os.write(this.tGiftInfo, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIFromSource(_is.read(this.iFromSource, 0, false));
        setINowPeriod(_is.read(this.iNowPeriod, 1, false));
        setLEndTimestamp(_is.read(this.lEndTimestamp, 2, false));
        setLRemainSec(_is.read(this.lRemainSec, 3, false));
        setITargetPeriod(_is.read(this.iTargetPeriod, 4, false));
        if (cache_tGiftInfo == null) {
            cache_tGiftInfo = new CustomizeGiftInfo();
        }
        this.tGiftInfo = (CustomizeGiftInfo) _is.read(cache_tGiftInfo, 5, false);
    }
}
