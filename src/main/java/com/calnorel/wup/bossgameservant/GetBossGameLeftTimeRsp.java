package com.calnorel.wup.bossgameservant;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetBossGameLeftTimeRsp extends JceStruct implements Cloneable {

    public int iCode = 0;
    public String sErrMsg = "";
    public int iLeftTime = 0;
    public int iState = 0;
    public long lRoomId = 0;

    public GetBossGameLeftTimeRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setILeftTime(this.iLeftTime);
        setIState(this.iState);
        setLRoomId(this.lRoomId);
    }

    public GetBossGameLeftTimeRsp(int iCode, String sErrMsg, int iLeftTime, int iState, long lRoomId) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setILeftTime(iLeftTime);
        setIState(iState);
        setLRoomId(lRoomId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetBossGameLeftTimeRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.bossgameservant.GetBossGameLeftTimeRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.sErrMsg, "sErrMsg");
        displayer.display(this.iLeftTime, "iLeftTime");
        displayer.display(this.iState, "iState");
        displayer.display(this.lRoomId, "lRoomId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetBossGameLeftTimeRsp that = (GetBossGameLeftTimeRsp) o;
        return JceUtil.equals(this.iCode, that.iCode) && JceUtil.equals(this.sErrMsg, that.sErrMsg) && JceUtil.equals(this.iLeftTime, that.iLeftTime) && JceUtil.equals(this.iState, that.iState) && JceUtil.equals(this.lRoomId, that.lRoomId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.iLeftTime), JceUtil.hashCode(this.iState), JceUtil.hashCode(this.lRoomId)});
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public int getILeftTime() {
        return this.iLeftTime;
    }

    public void setILeftTime(int iLeftTime) {
        this.iLeftTime = iLeftTime;
    }

    public int getIState() {
        return this.iState;
    }

    public void setIState(int iState) {
        this.iState = iState;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        if (this.sErrMsg != null) {
            _os.write(this.sErrMsg, 1);
        }
        _os.write(this.iLeftTime, 2);
        _os.write(this.iState, 3);
        _os.write(this.lRoomId, 4);
    }

    public void readFrom(JceInputStream _is) {
        setICode(_is.read(this.iCode, 0, false));
        setSErrMsg(_is.readString(1, false));
        setILeftTime(_is.read(this.iLeftTime, 2, false));
        setIState(_is.read(this.iState, 3, false));
        setLRoomId(_is.read(this.lRoomId, 4, false));
    }
}
