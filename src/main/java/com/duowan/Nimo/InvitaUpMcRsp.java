/*
 * Holds a response with an integer result, an error message, a user id and a long sStreamKey, and
 * converts it to and from the JCE tagged format. writeTo and readFrom use the same tags 0 to 3 in
 * the same order, so a change to one needs the matching change to the other. equals compares all
 * four fields, display lists them by name, and the two name methods return fixed strings.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class InvitaUpMcRsp extends JceStruct implements Cloneable {
    public int iRet;
    public String sErrMsg;
    public long lUId;
    public long sStreamKey;

    /**
     * Sets each field to a default and then passes it through its setter, so a new instance holds
     * zeros and a non-null error message.
     */
    public InvitaUpMcRsp() {
        this.iRet = 0;
        this.sErrMsg = "";
        this.lUId = 0L;
        this.sStreamKey = 0L;
        setIRet(this.iRet);
        setSErrMsg(this.sErrMsg);
        setLUId(this.lUId);
        setSStreamKey(this.sStreamKey);
    }

    /**
     * The defaults written first are replaced at once by the setters; a null sErrMsg passed here
     * stays null, and writeTo then leaves out tag 1.
     */
    public InvitaUpMcRsp(int iRet, String sErrMsg, long lUId, long sStreamKey) {
        this.iRet = 0;
        this.sErrMsg = "";
        this.lUId = 0L;
        this.sStreamKey = 0L;
        this.setIRet(iRet);
        this.setSErrMsg(sErrMsg);
        this.setLUId(lUId);
        this.setSStreamKey(sStreamKey);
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

    public long getLUId() {
        return this.lUId;
    }

    public void setLUId(long lUId) {
        this.lUId = lUId;
    }

    public long getSStreamKey() {
        return this.sStreamKey;
    }

    public void setSStreamKey(long sStreamKey) {
        this.sStreamKey = sStreamKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        InvitaUpMcRsp that = (InvitaUpMcRsp) o;
        return JceUtil.a(this.iRet, that.iRet) && JceUtil.a((Object) this.sErrMsg, (Object) that.sErrMsg) && JceUtil.a(
                this.lUId, that.lUId) && JceUtil.a(this.sStreamKey, that.sStreamKey);
    }

    @Override
    public int hashCode() {
        // Returns 0 for every instance after printing a stack trace, which still gives equal
        // objects equal hashes.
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

        // If super.clone throws, the exception is ignored and null is returned.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iRet, 0);
        // A null message is skipped, so the output then holds tags 0, 2 and 3 only.
        if (this.sErrMsg != null) {
            _os.c(this.sErrMsg, 1);
        }

        _os.a(this.lUId, 2);
        _os.a(this.sStreamKey, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setIRet(_is.a(this.iRet, 0, false));
        this.setSErrMsg(_is.a(1, false));
        this.setLUId(_is.a(this.lUId, 2, false));
        this.setSStreamKey(_is.a(this.sStreamKey, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iRet, "iRet");
        _ds.a(this.sErrMsg, "sErrMsg");
        _ds.a(this.lUId, "lUId");
        _ds.a(this.sStreamKey, "sStreamKey");
    }

    public String className() {
        return "Nimo.InvitaUpMcRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.InvitaUpMcRsp";
    }
}
