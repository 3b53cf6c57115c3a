package com.dallevex.hysignal.jce;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WSTimeSyncRsp extends JceStruct implements Cloneable {

    public long lServerTime = 0;

    public WSTimeSyncRsp() {
        setLServerTime(this.lServerTime);
    }

    public WSTimeSyncRsp(long lServerTime) {
        setLServerTime(lServerTime);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.WSTimeSyncRsp";
    }

    public String fullClassName() {
        return "com.dallevex.hysignal.jce.WSTimeSyncRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lServerTime, "lServerTime");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WSTimeSyncRsp that = (WSTimeSyncRsp) o;
        return JceUtil.equals(this.lServerTime, that.lServerTime);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lServerTime)});
    }

    public long getLServerTime() {
        return this.lServerTime;
    }

    public void setLServerTime(long lServerTime) {
        this.lServerTime = lServerTime;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lServerTime, 0);
    }

    public void readFrom(JceInputStream _is) {
        setLServerTime(_is.read(this.lServerTime, 0, false));
    }
}
