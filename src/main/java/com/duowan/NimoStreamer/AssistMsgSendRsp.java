/*
 * Pairs an int code with a long message id and moves both through Jce streams under the numbers 0
 * and 1; equals and display cover both fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AssistMsgSendRsp extends JceStruct implements Cloneable {
    public int iCode = 0;

    public long lMsgId = 0L;

    public AssistMsgSendRsp() {
        this.setICode(this.iCode);
        this.setLMsgId(this.lMsgId);
    }

    public AssistMsgSendRsp(int iCode, long lMsgId) {
        this.setICode(iCode);
        this.setLMsgId(lMsgId);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public long getLMsgId() {
        return this.lMsgId;
    }

    public void setLMsgId(long lMsgId) {
        this.lMsgId = lMsgId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || this.getClass() != o.getClass()) {
            return false;
        }

        AssistMsgSendRsp t = (AssistMsgSendRsp) o;
        return (JceUtil.a(this.iCode, t.iCode) && JceUtil.a(this.lMsgId, t.lMsgId));
    }

    /**
     * Returns 0 for every instance and prints the caught exception's stack trace on each call, so
     * equal objects always share a hash value.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone copies field by field, which for these two primitives gives a fully separate
     * copy; if the exception occurred, the empty catch would leave the result null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Both fields are passed on every call, zero included, with the numbers 0 and 1 that readFrom
     * uses when it reads them back.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        _os.a(this.lMsgId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setICode(_is.a(this.iCode, 0, false));
        this.setLMsgId(_is.a(this.lMsgId, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.lMsgId, "lMsgId");
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AssistMsgSendRsp";
    }

    public String className() {
        return "Nimo.AssistMsgSendRsp";
    }
}
