/*
 * Carries a return code and an error message through JCE streams. writeTo emits the code under
 * number 0 and the message under number 1 unless it is null, and readFrom reads both back in that
 * order through the setters. equals compares both fields, while hashCode prints a stack trace and
 * returns 0 on every call.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class KickMCUserRsp extends JceStruct implements Cloneable {
    public int iRet = 0;
    public String sErrMsg = "";

    /**
     * Each setter receives the field's own initial value, leaving code 0 and an empty message.
     */
    public KickMCUserRsp() {
        setIRet(this.iRet);
        setSErrMsg(this.sErrMsg);
    }

    public KickMCUserRsp(int iRet, String sErrMsg) {
        setIRet(iRet);
        setSErrMsg(sErrMsg);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        KickMCUserRsp other = (KickMCUserRsp) obj;
        if (JceUtil.a(this.iRet, other.iRet) && JceUtil.a((Object) this.sErrMsg, (Object) other.sErrMsg)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Each call creates and catches an Exception, prints its trace to standard error and
        // returns 0, so each instance shares one hash.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns null instead of throwing CloneNotSupportedException, so a caller must be ready for a
     * null copy.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.iRet, 0);
        // A null message writes nothing under number 1; the code is always written.
        if (this.sErrMsg != null) {
            _os.c(this.sErrMsg, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIRet(_is.a(this.iRet, 0, false));
        // The message read passes only its number and false, not the current sErrMsg as the code
        // read does.
        setSErrMsg(_is.a(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iRet, "iRet");
        _ds.a(this.sErrMsg, "sErrMsg");
    }

    public String className() {
        return "Nimo.KickMCUserRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.KickMCUserRsp";
    }
}
