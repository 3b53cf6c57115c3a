/*
 * Holds five int fields, one long and five strings, and carries them through the JCE streams.
 * writeTo passes each field to a JceOutputStream under a fixed number from 0 to 10. readFrom uses
 * the same numbers with a JceInputStream and stores each result through the setters. The getters
 * and setters only read and assign. equals takes every field into account, display passes each
 * field with its name to a JceDisplayer, and className and fullClassName return fixed names.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 打赏响应
 * 响应
 */
public final class GiftConsumeRsp extends JceStruct implements Cloneable {

    
    /**
     * Starts at 0, as do the other int fields and the long, and readFrom passes this current value
     * along with number 0, so a fresh instance passes 0.
     */
    public int iPayRespCode = 0;
    
    public int iItemType = 0;
    
    public int iItemCount = 0;
    
    /**
     * String fields start empty rather than null, and a string a caller sets to null is skipped by
     * writeTo, which checks each string for null before passing it.
     */
    public String strPayId = "";
    
    public String strPayConfirmUrl = "";
    
    public String strSendContent = "";
    
    public long lPresenterUid = 0L;
    
    public String sExpand = "";
    
    public String strPayItemInfo = "";
    
    public int iPayType = 0;
    
    public int iComboScore = 0;

    /**
     * Calls every setter with the field's own initializer value, so the new object ends with 0 for
     * the numbers and empty strings.
     */
    public GiftConsumeRsp() {
        setIPayRespCode(this.iPayRespCode);
        setIItemType(this.iItemType);
        setIItemCount(this.iItemCount);
        setStrPayId(this.strPayId);
        setStrPayConfirmUrl(this.strPayConfirmUrl);
        setStrSendContent(this.strSendContent);
        setLPresenterUid(this.lPresenterUid);
        setSExpand(this.sExpand);
        setStrPayItemInfo(this.strPayItemInfo);
        setIPayType(this.iPayType);
        setIComboScore(this.iComboScore);
    }

    /**
     * Assigns all eleven values through their setters in parameter order; strings are stored as
     * given, so null arguments are accepted here and later skipped by writeTo.
     */
    public GiftConsumeRsp(int iPayRespCode, int iItemType, int iItemCount, String strPayId, String strPayConfirmUrl, String strSendContent, long lPresenterUid, String sExpand, String strPayItemInfo, int iPayType, int iComboScore) {
        setIPayRespCode(iPayRespCode);
        setIItemType(iItemType);
        setIItemCount(iItemCount);
        setStrPayId(strPayId);
        setStrPayConfirmUrl(strPayConfirmUrl);
        setStrSendContent(strSendContent);
        setLPresenterUid(lPresenterUid);
        setSExpand(sExpand);
        setStrPayItemInfo(strPayItemInfo);
        setIPayType(iPayType);
        setIComboScore(iComboScore);
    }

    public int getIPayRespCode() {
        return this.iPayRespCode;
    }

    public void setIPayRespCode(int iPayRespCode) {
        this.iPayRespCode = iPayRespCode;
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public int getIItemCount() {
        return this.iItemCount;
    }

    public void setIItemCount(int iItemCount) {
        this.iItemCount = iItemCount;
    }

    public String getStrPayId() {
        return this.strPayId;
    }

    public void setStrPayId(String strPayId) {
        this.strPayId = strPayId;
    }

    public String getStrPayConfirmUrl() {
        return this.strPayConfirmUrl;
    }

    public void setStrPayConfirmUrl(String strPayConfirmUrl) {
        this.strPayConfirmUrl = strPayConfirmUrl;
    }

    public String getStrSendContent() {
        return this.strSendContent;
    }

    public void setStrSendContent(String strSendContent) {
        this.strSendContent = strSendContent;
    }

    public long getLPresenterUid() {
        return this.lPresenterUid;
    }

    public void setLPresenterUid(long lPresenterUid) {
        this.lPresenterUid = lPresenterUid;
    }

    public String getSExpand() {
        return this.sExpand;
    }

    public void setSExpand(String sExpand) {
        this.sExpand = sExpand;
    }

    public String getStrPayItemInfo() {
        return this.strPayItemInfo;
    }

    public void setStrPayItemInfo(String strPayItemInfo) {
        this.strPayItemInfo = strPayItemInfo;
    }

    public int getIPayType() {
        return this.iPayType;
    }

    public void setIPayType(int iPayType) {
        this.iPayType = iPayType;
    }

    public int getIComboScore() {
        return this.iComboScore;
    }

    public void setIComboScore(int iComboScore) {
        this.iComboScore = iComboScore;
    }

    /**
     * Requires the exact same runtime class, then passes each of the eleven field pairs to
     * JceUtil.a in declaration order and returns true only when every call returns true; the &&
     * chain stops at the first false.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GiftConsumeRsp t = (GiftConsumeRsp) o;
        return (JceUtil.a(iPayRespCode, t.iPayRespCode) && JceUtil.a(iItemType, t.iItemType) && JceUtil.a(iItemCount, t.iItemCount) && JceUtil.a(strPayId, t.strPayId) && JceUtil.a(strPayConfirmUrl, t.strPayConfirmUrl) && JceUtil.a(strSendContent, t.strSendContent) && JceUtil.a(lPresenterUid, t.lPresenterUid) && JceUtil.a(sExpand, t.sExpand) && JceUtil.a(strPayItemInfo, t.strPayItemInfo) && JceUtil.a(iPayType, t.iPayType) && JceUtil.a(iComboScore, t.iComboScore));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Delegates to super.clone; if that throws CloneNotSupportedException, the exception is
     * dropped and null is returned.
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
     * Numbers run 0 to 10 in declaration order and must match those in readFrom. The five strings
     * go through c and only when non-null, while the five ints and the long always go through a.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(iPayRespCode, 0);
        _os.a(iItemType, 1);
        _os.a(iItemCount, 2);
        if (null != strPayId) {
            _os.c(strPayId, 3);
        }
        if (null != strPayConfirmUrl) {
            _os.c(strPayConfirmUrl, 4);
        }
        if (null != strSendContent) {
            _os.c(strSendContent, 5);
        }
        _os.a(lPresenterUid, 6);
        if (null != sExpand) {
            _os.c(sExpand, 7);
        }
        if (null != strPayItemInfo) {
            _os.c(strPayItemInfo, 8);
        }
        _os.a(iPayType, 9);
        _os.a(iComboScore, 10);
    }

    /**
     * Each number read passes the field's current value, the field's number and false, while each
     * string read passes only the number and false. Results go through the setters in the same 0
     * to 10 order that writeTo uses.
     */
    public void readFrom(JceInputStream _is) {
        setIPayRespCode(_is.a(this.iPayRespCode, 0, false));
        setIItemType(_is.a(this.iItemType, 1, false));
        setIItemCount(_is.a(this.iItemCount, 2, false));
        setStrPayId(_is.a(3, false));
        setStrPayConfirmUrl(_is.a(4, false));
        setStrSendContent(_is.a(5, false));
        setLPresenterUid(_is.a(this.lPresenterUid, 6, false));
        setSExpand(_is.a(7, false));
        setStrPayItemInfo(_is.a(8, false));
        setIPayType(_is.a(this.iPayType, 9, false));
        setIComboScore(_is.a(this.iComboScore, 10, false));
    }

    /**
     * Passes every field, null strings included, labelled with its field name in declaration
     * order, to a JceDisplayer built on the given builder and level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(iPayRespCode, "iPayRespCode");
        _ds.a(iItemType, "iItemType");
        _ds.a(iItemCount, "iItemCount");
        _ds.a(strPayId, "strPayId");
        _ds.a(strPayConfirmUrl, "strPayConfirmUrl");
        _ds.a(strSendContent, "strSendContent");
        _ds.a(lPresenterUid, "lPresenterUid");
        _ds.a(sExpand, "sExpand");
        _ds.a(strPayItemInfo, "strPayItemInfo");
        _ds.a(iPayType, "iPayType");
        _ds.a(iComboScore, "iComboScore");
    }

    /**
     * Both names are fixed literals, not derived from this Java package or class name.
     */
    public String className() {
        return "Nimo.GiftConsumeRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GiftConsumeRsp";
    }
}
