package com.calnorel.wup.weekrank;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AnchorGiftInfoRsp extends JceStruct implements Cloneable {

    public int status = 0;
    static ArrayList<WeekGiftNotice> cache_giftInfos;
    public ArrayList<WeekGiftNotice> giftInfos = null;

    public AnchorGiftInfoRsp() {
        setStatus(this.status);
    }

    public AnchorGiftInfoRsp(int status) {
        setStatus(status);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.AnchorGiftInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.weekrank.AnchorGiftInfoRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.status, "status");
        displayer.display(this.giftInfos, "giftInfos");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnchorGiftInfoRsp that = (AnchorGiftInfoRsp) o;
        return JceUtil.equals(this.status, that.status) && JceUtil.equals(this.giftInfos, that.giftInfos);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.status), JceUtil.hashCode(this.giftInfos)});
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.status, 0);
        if (this.giftInfos != null) {
            _os.write(this.giftInfos, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setStatus(_is.read(this.status, 0, false));
        if (cache_giftInfos == null) {
            cache_giftInfos = new ArrayList<>();
            cache_giftInfos.add(new WeekGiftNotice());
        }
        this.giftInfos = (ArrayList<WeekGiftNotice>) _is.read(cache_giftInfos, 1, false);
    }
}
