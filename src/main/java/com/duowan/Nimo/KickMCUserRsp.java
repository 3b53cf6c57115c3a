/*
 * Represents a response made of an integer result and an error message, converted to and from the
 * JCE tagged format at tags 0 and 1. Construction, equals and display all work on these two
 * fields, while hashCode returns 0 for every instance.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class KickMCUserRsp extends JceStruct implements Cloneable {
    public int iRet;
    public String sErrMsg;

    /**
     * The message starts non-null, so a default response writes both tags.
     */
    public KickMCUserRsp() {
        this.iRet = 0;
        this.sErrMsg = "";
        this.setIRet(this.iRet);
        this.setSErrMsg(this.sErrMsg);
    }

    public KickMCUserRsp(int iRet, String sErrMsg) {
        this.iRet = 0;
        this.sErrMsg = "";
        this.setIRet(iRet);
        this.setSErrMsg(sErrMsg);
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        KickMCUserRsp that = (KickMCUserRsp) o;
        return JceUtil.a(this.iRet, that.iRet) && JceUtil.a((Object) this.sErrMsg, (Object) that.sErrMsg);
    }

    @Override
    public int hashCode() {
        // Prints a stack trace and returns 0 each time, whatever the field values.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;

        // A CloneNotSupportedException is swallowed, leaving null as the result.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iRet, 0);
        // A null message is dropped, so only the result code at tag 0 is written.
        if (this.sErrMsg != null) {
            _os.c(this.sErrMsg, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tag 0 and then tag 1, the same order writeTo uses.
        this.setIRet(_is.a(this.iRet, 0, false));
        this.setSErrMsg(_is.a(1, false));
    }

    @Override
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
