package com.duowan.HUYA;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QosCreateRsp extends JceStruct implements Cloneable {

    public int iRet = 0;
    public int iDuration = 0;
    public String sSessionId = "";
    public String sMsg = "";

    public QosCreateRsp() {
        setIRet(this.iRet);
        setIDuration(this.iDuration);
        setSSessionId(this.sSessionId);
        setSMsg(this.sMsg);
    }

    public QosCreateRsp(int iRet, int iDuration, String sSessionId, String sMsg) {
        setIRet(iRet);
        setIDuration(iDuration);
        setSSessionId(sSessionId);
        setSMsg(sMsg);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.QosCreateRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QosCreateRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iRet, "iRet");
        displayer.display(this.iDuration, "iDuration");
        displayer.display(this.sSessionId, "sSessionId");
        displayer.display(this.sMsg, "sMsg");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QosCreateRsp that = (QosCreateRsp) o;
        return JceUtil.equals(this.iRet, that.iRet) && JceUtil.equals(this.iDuration, that.iDuration) && JceUtil.equals(this.sSessionId, that.sSessionId) && JceUtil.equals(this.sMsg, that.sMsg);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.iDuration), JceUtil.hashCode(this.sSessionId), JceUtil.hashCode(this.sMsg)});
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public int getIDuration() {
        return this.iDuration;
    }

    public void setIDuration(int iDuration) {
        this.iDuration = iDuration;
    }

    public String getSSessionId() {
        return this.sSessionId;
    }

    public void setSSessionId(String sSessionId) {
        this.sSessionId = sSessionId;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRet, 0);
        _os.write(this.iDuration, 1);
        if (this.sSessionId != null) {
            _os.write(this.sSessionId, 2);
        }
        if (this.sMsg != null) {
            _os.write(this.sMsg, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIRet(_is.read(this.iRet, 0, false));
        setIDuration(_is.read(this.iDuration, 1, false));
        setSSessionId(_is.readString(2, false));
        setSMsg(_is.readString(3, false));
    }
}
