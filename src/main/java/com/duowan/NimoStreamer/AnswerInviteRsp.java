/*
 * Holds the reply to an accepted invitation: an int result, optional push-stream details and an
 * int type. It moves these to and from a JCE stream. writeTo and readFrom pair each field with the
 * same numbers 0, 1 and 2, so the two methods have to change together. The nested push details are
 * read through one static template object that every instance shares. display prints each field
 * under its own name.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 同意主播邀请回包
 */

public final class AnswerInviteRsp extends JceStruct implements Cloneable {
    /**
     * 结果
     */
    public int iResult = 0;

    public int getIResult() {
        return iResult;
    }

    public void setIResult(int iResult) {
        this.iResult = iResult;
    }

    /**
     * 推流信息
     */
    public GetPresenterLinkPushInfoRsp tPushInfo = null;

    public GetPresenterLinkPushInfoRsp getTPushInfo() {
        return tPushInfo;
    }

    public void setTPushInfo(GetPresenterLinkPushInfoRsp tPushInfo) {
        this.tPushInfo = tPushInfo;
    }

    public int iType = 0;

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    /**
     * Each setter is handed the field's own initial value, so a new instance keeps iResult 0,
     * tPushInfo null and iType 0.
     */
    public AnswerInviteRsp() {
        setIResult(this.iResult);
        setTPushInfo(this.tPushInfo);
        setIType(this.iType);
    }

    public AnswerInviteRsp(int iResult, GetPresenterLinkPushInfoRsp tPushInfo, int iType) {
        setIResult(iResult);
        setTPushInfo(tPushInfo);
        setIType(iType);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        AnswerInviteRsp t = (AnswerInviteRsp) o;
        return (JceUtil.a(iResult, t.iResult) && JceUtil.a(tPushInfo, t.tPushInfo) && JceUtil.a(iType, t.iType));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share the same tPushInfo
     * object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(iResult, 0);
        // A null tPushInfo is left out of the stream, while both ints are always written; an
        // instance without push details therefore writes only numbers 0 and 2.
        if (null != tPushInfo) {
            _os.a(tPushInfo, 1);
        }
        _os.a(iType, 2);
    }

    /**
     * Created on the first readFrom call of any instance and then kept for every later call;
     * readFrom hands it to the stream along with number 1.
     */
    static GetPresenterLinkPushInfoRsp cache_tPushInfo;

    /**
     * Reads the fields in the same order and with the same numbers that writeTo uses.
     */
    public void readFrom(JceInputStream _is) {
        setIResult(_is.a(this.iResult, 0, false));

        if (cache_tPushInfo == null) {
            cache_tPushInfo = new GetPresenterLinkPushInfoRsp();
        }
        setTPushInfo((GetPresenterLinkPushInfoRsp) _is.b(cache_tPushInfo, 1, false));

        setIType(_is.a(this.iType, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iResult, "iResult");
        _ds.a(tPushInfo, "tPushInfo");
        _ds.a(iType, "iType");
    }

    public String className() {
        return "Nimo.AnswerInviteRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AnswerInviteRsp";
    }
}
