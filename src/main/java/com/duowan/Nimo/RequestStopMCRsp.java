/*
 * Carries a reply of an integer iRet and a string sErrMsg as a JceStruct. writeTo always emits
 * iRet as number 0 and emits sErrMsg as 1 only when non-null. readFrom reads both numbers back
 * through the setters, and equals and display cover both fields.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RequestStopMCRsp extends JceStruct implements Cloneable {
    public int iRet = 0;

    public String sErrMsg = "";

    /**
     * Re-applies the initializers, so a default reply holds 0 and an empty message.
     */
    public RequestStopMCRsp() {
        setIRet(this.iRet);
        setSErrMsg(this.sErrMsg);
    }

    public RequestStopMCRsp(int iRet, String sErrMsg) {
        setIRet(iRet);
        setSErrMsg(sErrMsg);
    }

    public int getIRet() {
        return iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public String getSErrMsg() {
        return sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RequestStopMCRsp t = (RequestStopMCRsp) o;
        // Equal only when both iRet and sErrMsg match.
        return (JceUtil.a(iRet, t.iRet) && JceUtil.a(sErrMsg, t.sErrMsg));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(iRet, 0);
        // A null sErrMsg is skipped, leaving only number 0 in the output; an empty string is still
        // written.
        if (null != sErrMsg) {
            _os.c(sErrMsg, 1);
        }
    }

    public String className() {
        return "Nimo.RequestStopMCRsp";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numbers 0 and 1 must match writeTo so iRet and sErrMsg land back in their own fields.
        setIRet(_is.a(iRet, 0, false));
        setSErrMsg(_is.a(1, false));
    }

    public String fullClassName() {
        return "com.duowan.Nimo.RequestStopMCRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Lists iRet then sErrMsg by name.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(iRet, "iRet");
        _ds.a(sErrMsg, "sErrMsg");
    }
}
