/*
 * Carries a result code, a nested push-info structure and a type. writeTo encodes them to tags 0,
 * 1 and 2 of the JCE binary form, and readFrom decodes the same tags. A static
 * GetPresenterLinkPushInfoRsp, created lazily, is shared as the decode template for tag 1, and
 * equals compares the three fields.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.duowan.NimoStreamer.GetPresenterLinkPushInfoRsp;

public final class AnswerInviteRsp extends JceStruct implements Cloneable {

    /**
     * Created on the first readFrom and reused by every later read, whichever instance performs
     * it.
     */
    static GetPresenterLinkPushInfoRsp cache_tPushInfo;

    public AnswerInviteRsp() {
    }

    public AnswerInviteRsp(int iResult, GetPresenterLinkPushInfoRsp tPushInfo, int iType) {
        this.iResult = iResult;
        this.tPushInfo = tPushInfo;
        this.iType = iType;
    }

    /**
     * 返回码
     */
    public int iResult = 0;

    /**
     * 推流信息
     */
    public GetPresenterLinkPushInfoRsp tPushInfo = null;

    /**
     * 类型
     */
    public int iType = 0;

    public String className() {
        return "Nimo.AnswerInviteRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AnswerInviteRsp";
    }

    public void setIResult(int iResult) {
        this.iResult = iResult;
    }

    public int getIResult() {
        return this.iResult;
    }

    public void setTPushInfo(GetPresenterLinkPushInfoRsp tPushInfo) {
        this.tPushInfo = tPushInfo;
    }

    public GetPresenterLinkPushInfoRsp getTPushInfo() {
        return this.tPushInfo;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getIType() {
        return this.iType;
    }

    /**
     * Tag 1 is skipped when tPushInfo is null, so a response without push info encodes only tags 0
     * and 2.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iResult, 0);
        if (this.tPushInfo != null) {
            _os.write(this.tPushInfo, 1);
        }
        _os.write(this.iType, 2);
    }

    /**
     * The template must exist before tag 1 is read, which is why the null check sits between the
     * reads of tags 0 and 1. Absent optional tags leave iResult and iType at the values already
     * held.
     */
    public void readFrom(JceInputStream _is) {
        this.iResult = _is.read(this.iResult, 0, false);
        if (null == cache_tPushInfo) {
            cache_tPushInfo = new GetPresenterLinkPushInfoRsp();
        }
        this.tPushInfo = (GetPresenterLinkPushInfoRsp) _is.read(cache_tPushInfo, 1, false);
        this.iType = _is.read(this.iType, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iResult, "iResult");
        _ds.display(this.tPushInfo, "tPushInfo");
        _ds.display(this.iType, "iType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        Class class_ = o.getClass();
        if (!AnswerInviteRsp.class.equals(class_)) {
            return false;
        }
        AnswerInviteRsp other = (AnswerInviteRsp) o;
        return (JceUtil.equals(this.iResult, other.iResult)) && (JceUtil.equals(this.tPushInfo, other.tPushInfo)) && (JceUtil.equals(this.iType, other.iType));
    }

    /**
     * Need define key first!
     */
    public int hashCode() {

        try {
            Exception e = new Exception("Need define key first!");
            throw e;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    /**
     * The copy is shallow, so the clone and the original share one tPushInfo object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return o;
    }
}
