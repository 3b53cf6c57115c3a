/*
 * Holds the fields of one ban action on a user (user id, an action flag, ban id, ban type and a
 * duration in seconds) and converts them to and from the JCE stream format. writeTo writes all
 * five fields on every call, numbered 0 to 4, and readFrom reads them back with the same numbers.
 * Unlike the list classes, it is final and not Parcelable, so it moves only through the stream
 * methods.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 封禁请求
 */
public final class BlockStreamReq extends JceStruct implements Cloneable {
    /**
     * Repeats the field defaults: bAction starts true, while the numeric fields start at 0.
     */
    public BlockStreamReq() {
        this.lUid = 0;
        this.bAction = true;
        this.iBanId = 0;
        this.iBanType = 0;
        this.iBanSecs = 0;
    }

    public BlockStreamReq(long lUid, boolean bAction, int iBanId, int iBanType, int iBanSecs) {
        this.lUid = lUid;
        this.bAction = bAction;
        this.iBanId = iBanId;
        this.iBanType = iBanType;
        this.iBanSecs = iBanSecs;
    }

    /** 封禁用户id */
    public long lUid = 0;

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    /**
     * Starts true, both in this initializer and in the no-argument constructor.
     */
    public boolean bAction = true;

    public boolean getBAction() {
        return bAction;
    }

    public void setBAction(boolean bAction) {
        this.bAction = bAction;
    }

    /** 封禁id */
    public int iBanId = 0;

    public int getIBanId() {
        return iBanId;
    }

    public void setIBanId(int iBanId) {
        this.iBanId = iBanId;
    }

    /** 封禁类型 */
    public int iBanType = 0;

    public int getIBanType() {
        return iBanType;
    }

    public void setIBanType(int iBanType) {
        this.iBanType = iBanType;
    }

    /** 封禁有效期，单位为秒 */
    public int iBanSecs = 0;

    public int getIBanSecs() {
        return iBanSecs;
    }

    public void setIBanSecs(int iBanSecs) {
        this.iBanSecs = iBanSecs;
    }

    /**
     * After an exact class check, all five fields must match through JceUtil.a.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }
        BlockStreamReq o = (BlockStreamReq) obj;
        return JceUtil.a(lUid, o.lUid) && JceUtil.a(bAction, o.bAction)
                && JceUtil.a(iBanId, o.iBanId) && JceUtil.a(iBanType, o.iBanType)
                && JceUtil.a(iBanSecs, o.iBanSecs);
    }

    /**
     * Prints the stack trace of an exception it throws and catches itself, then returns 0, so
     * every instance has the same hash code.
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
     * Every field is written on each call, in number order 0 to 4, matching readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(lUid, 0);
        _os.a(bAction, 1);
        _os.a(iBanId, 2);
        _os.a(iBanType, 3);
        _os.a(iBanSecs, 4);
    }

    /**
     * Each current field value is passed into its read call together with its number.
     */
    public void readFrom(JceInputStream _is) {
        this.setLUid(_is.a(lUid, 0, false));
        this.setBAction(_is.a(bAction, 1, false));
        this.setIBanId(_is.a(iBanId, 2, false));
        this.setIBanType(_is.a(iBanType, 3, false));
        this.setIBanSecs(_is.a(iBanSecs, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lUid, "lUid");
        _ds.a(bAction, "bAction");
        _ds.a(iBanId, "iBanId");
        _ds.a(iBanType, "iBanType");
        _ds.a(iBanSecs, "iBanSecs");
    }

    /**
     * Names the struct under "Nimo" rather than under the NimoStreamer package.
     */
    public String className() {
        return "Nimo.BlockStreamReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.BlockStreamReq";
    }
}
