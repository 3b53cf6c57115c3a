package com.calnorel.wup.wealthfamilystruct;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetWealthFamilyRoomClumpInfoRsp extends JceStruct implements Cloneable {

    public int iStartClumpAuth = 0;
    public int iOpenSwitch = 0;
    public int iClumpNumLimit = 0;
    public int iDurationTime = 0;

    public GetWealthFamilyRoomClumpInfoRsp() {
        setIStartClumpAuth(this.iStartClumpAuth);
        setIOpenSwitch(this.iOpenSwitch);
        setIClumpNumLimit(this.iClumpNumLimit);
        setIDurationTime(this.iDurationTime);
    }

    public GetWealthFamilyRoomClumpInfoRsp(int iStartClumpAuth, int iOpenSwitch, int iClumpNumLimit, int iDurationTime) {
        setIStartClumpAuth(iStartClumpAuth);
        setIOpenSwitch(iOpenSwitch);
        setIClumpNumLimit(iClumpNumLimit);
        setIDurationTime(iDurationTime);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetWealthFamilyRoomClumpInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.wealthfamilystruct.GetWealthFamilyRoomClumpInfoRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iStartClumpAuth, "iStartClumpAuth");
        displayer.display(this.iOpenSwitch, "iOpenSwitch");
        displayer.display(this.iClumpNumLimit, "iClumpNumLimit");
        displayer.display(this.iDurationTime, "iDurationTime");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetWealthFamilyRoomClumpInfoRsp that = (GetWealthFamilyRoomClumpInfoRsp) o;
        return JceUtil.equals(this.iStartClumpAuth, that.iStartClumpAuth) && JceUtil.equals(this.iOpenSwitch, that.iOpenSwitch) && JceUtil.equals(this.iClumpNumLimit, that.iClumpNumLimit) && JceUtil.equals(this.iDurationTime, that.iDurationTime);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStartClumpAuth), JceUtil.hashCode(this.iOpenSwitch), JceUtil.hashCode(this.iClumpNumLimit), JceUtil.hashCode(this.iDurationTime)});
    }

    public int getIStartClumpAuth() {
        return this.iStartClumpAuth;
    }

    public void setIStartClumpAuth(int iStartClumpAuth) {
        this.iStartClumpAuth = iStartClumpAuth;
    }

    public int getIOpenSwitch() {
        return this.iOpenSwitch;
    }

    public void setIOpenSwitch(int iOpenSwitch) {
        this.iOpenSwitch = iOpenSwitch;
    }

    public int getIClumpNumLimit() {
        return this.iClumpNumLimit;
    }

    public void setIClumpNumLimit(int iClumpNumLimit) {
        this.iClumpNumLimit = iClumpNumLimit;
    }

    public int getIDurationTime() {
        return this.iDurationTime;
    }

    public void setIDurationTime(int iDurationTime) {
        this.iDurationTime = iDurationTime;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iStartClumpAuth, 0);
        _os.write(this.iOpenSwitch, 1);
        _os.write(this.iClumpNumLimit, 2);
        _os.write(this.iDurationTime, 3);
    }

    public void readFrom(JceInputStream _is) {
        setIStartClumpAuth(_is.read(this.iStartClumpAuth, 0, false));
        setIOpenSwitch(_is.read(this.iOpenSwitch, 1, false));
        setIClumpNumLimit(_is.read(this.iClumpNumLimit, 2, false));
        setIDurationTime(_is.read(this.iDurationTime, 3, false));
    }
}
