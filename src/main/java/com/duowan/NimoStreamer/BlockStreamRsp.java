/*
 * Holds the outcome of a ban request (the affected user id, a result code and an error message)
 * and converts it to and from the JCE stream format. writeTo writes the two numbers on every call
 * and the message only when it is non-null, and readFrom reads all three back with the numbers 0
 * to 2.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 封禁请求应答
 */
public final class BlockStreamRsp extends JceStruct implements Cloneable {
    /**
     * errMsg starts as an empty string, not null, so writeTo includes it unless a caller sets it
     * to null.
     */
    public BlockStreamRsp() {
        this.lUid = 0;
        this.res = 0;
        this.errMsg = "";
    }

    public BlockStreamRsp(long lUid, int res, String errMsg) {
        this.lUid = lUid;
        this.res = res;
        this.errMsg = errMsg;
    }

    /** 被封禁的用户id */
    public long lUid = 0;

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    /** 结果 */
    public int res = 0;

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    /** 错误原因 */
    public String errMsg = "";

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        BlockStreamRsp o = (BlockStreamRsp) obj;
        return JceUtil.a(lUid, o.lUid) && JceUtil.a(res, o.res)
                && JceUtil.a((Object) errMsg, (Object) o.errMsg);
    }

    /**
     * Behaves like the request's hashCode: it prints the trace of a self-thrown exception and
     * returns 0 for every instance.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * A null errMsg is skipped; the message goes through _os.c, not through _os.a like the
     * numbers.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(lUid, 0);
        _os.a(res, 1);
        if (null != errMsg) {
            _os.c(errMsg, 2);
        }
    }

    /**
     * Unlike the numeric reads, the message read takes no current value, only the number 2 and
     * false.
     */
    public void readFrom(JceInputStream _is) {
        this.setLUid(_is.a(lUid, 0, false));
        this.setRes(_is.a(res, 1, false));
        this.setErrMsg(_is.a(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lUid, "lUid");
        _ds.a(res, "res");
        _ds.a(errMsg, "errMsg");
    }

    public String className() {
        return "Nimo.BlockStreamRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.BlockStreamRsp";
    }
}
