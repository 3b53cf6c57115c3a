/*
 * Holds one user's identity as a JCE struct: a numeric user ID, device and token strings, user
 * agent, cookie, language, UDB version, registration origin, country, region and an operation
 * sequence. writeTo hands each field to a JceOutputStream under a fixed number from 0 to 10.
 * readFrom takes them back from a JceInputStream under the same numbers, through the setters, so
 * the two methods must stay in step when a field is added or renumbered. equals compares every
 * field, and display writes a named dump of them.
 */
package com.dallevex.nimogameassist.bean.request;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 用户标识信息
 */
public final class UserId extends JceStruct implements Cloneable {

    // 用户ID
    public long lUid = 0L;

    // 设备标识
    public String sGuid = "";

    // 凭证
    public String sToken = "";

    // user agent
    public String sUA = "";

    // 平台cookie
    public String sCookie = "";

    // 语言
    public String sLang = "";

    // UDB版本号
    public String sUDBVer = "";

    // 注册渠道
    public int iRegOrigin = 0;

    // 地区
    public String sCountry = "";

    // 区域
    public String sRegion = "";

    // 操作序列号
    public String sOpSeq = "";

    /**
     * Passes each field's own initial value back through its setter, so a new instance keeps the
     * declared defaults: 0 for lUid and iRegOrigin, and empty strings for the rest.
     */
    public UserId() {
        setLUid(this.lUid);
        setSGuid(this.sGuid);
        setSToken(this.sToken);
        setSUA(this.sUA);
        setSCookie(this.sCookie);
        setSLang(this.sLang);
        setSUDBVer(this.sUDBVer);
        setIRegOrigin(this.iRegOrigin);
        setSCountry(this.sCountry);
        setSRegion(this.sRegion);
        setSOpSeq(this.sOpSeq);
    }

    /**
     * Stores the arguments through the setters without checking them, so null strings are kept
     * here and later left out by writeTo.
     */
    public UserId(long lUid, String sGuid, String sToken, String sUA, String sCookie, String sLang, String sUDBVer, int iRegOrigin, String sCountry, String sRegion, String sOpSeq) {
        setLUid(lUid);
        setSGuid(sGuid);
        setSToken(sToken);
        setSUA(sUA);
        setSCookie(sCookie);
        setSLang(sLang);
        setSUDBVer(sUDBVer);
        setIRegOrigin(iRegOrigin);
        setSCountry(sCountry);
        setSRegion(sRegion);
        setSOpSeq(sOpSeq);
    }

    public long getLUid() {
        return lUid;
    }

    /**
     * Setters assign directly with no validation, and readFrom routes every value it reads through
     * them.
     */
    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSGuid() {
        return sGuid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public String getSToken() {
        return sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public String getSUA() {
        return sUA;
    }

    public void setSUA(String sUA) {
        this.sUA = sUA;
    }

    public String getSCookie() {
        return sCookie;
    }

    public void setSCookie(String sCookie) {
        this.sCookie = sCookie;
    }

    public String getSLang() {
        return sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    public String getSUDBVer() {
        return sUDBVer;
    }

    public void setSUDBVer(String sUDBVer) {
        this.sUDBVer = sUDBVer;
    }

    public int getIRegOrigin() {
        return iRegOrigin;
    }

    public void setIRegOrigin(int iRegOrigin) {
        this.iRegOrigin = iRegOrigin;
    }

    public String getSCountry() {
        return sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public String getSRegion() {
        return sRegion;
    }

    public void setSRegion(String sRegion) {
        this.sRegion = sRegion;
    }

    public String getSOpSeq() {
        return sOpSeq;
    }

    public void setSOpSeq(String sOpSeq) {
        this.sOpSeq = sOpSeq;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Uses getClass rather than instanceof; since the class is final, only another UserId can
        // match.
        if (o == null || getClass() != o.getClass())
            return false;
        UserId t = (UserId) o;
        // All eleven field pairs must pass JceUtil's check, and the first pair that fails
        // short-circuits the result to false.
        return (JceUtil.a(lUid, t.lUid) && JceUtil.a(sGuid, t.sGuid) && JceUtil.a(sToken, t.sToken) && JceUtil.a(sUA, t.sUA) && JceUtil.a(sCookie, t.sCookie) && JceUtil.a(sLang, t.sLang) && JceUtil.a(sUDBVer, t.sUDBVer) && JceUtil.a(iRegOrigin, t.iRegOrigin) && JceUtil.a(sCountry, t.sCountry) && JceUtil.a(sRegion, t.sRegion) && JceUtil.a(sOpSeq, t.sOpSeq));
    }

    /**
     * Every call creates and catches an exception only to print its stack trace, then returns 0.
     * All instances therefore share one hash code, which stays consistent with equals.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Delegates to super.clone. If that throws CloneNotSupportedException, the exception is
     * swallowed and null is returned, so callers should check the result.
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
     * The numbers 0 to 10 follow the field declaration order and must match the numbers readFrom
     * uses for the same fields.
     */
    public void writeTo(JceOutputStream _os) {
        // The two primitive fields, this one and iRegOrigin, are always written because they
        // cannot be null.
        _os.a(lUid, 0);
        // A null string is left out rather than written. For example, with only sToken null,
        // numbers 0, 1 and 3 to 10 are written.
        if (null != sGuid) {
            _os.c(sGuid, 1);
        }
        if (null != sToken) {
            _os.c(sToken, 2);
        }
        if (null != sUA) {
            _os.c(sUA, 3);
        }
        if (null != sCookie) {
            _os.c(sCookie, 4);
        }
        if (null != sLang) {
            _os.c(sLang, 5);
        }
        if (null != sUDBVer) {
            _os.c(sUDBVer, 6);
        }
        _os.a(iRegOrigin, 7);
        if (null != sCountry) {
            _os.c(sCountry, 8);
        }
        if (null != sRegion) {
            _os.c(sRegion, 9);
        }
        if (null != sOpSeq) {
            _os.c(sOpSeq, 10);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The current lUid is passed along with number 0 and false, as is iRegOrigin further down,
        // while the string reads take only the number and false.
        this.setLUid(_is.a(this.lUid, 0, false));
        this.setSGuid(_is.a(1, false));
        this.setSToken(_is.a(2, false));
        this.setSUA(_is.a(3, false));
        this.setSCookie(_is.a(4, false));
        this.setSLang(_is.a(5, false));
        this.setSUDBVer(_is.a(6, false));
        this.setIRegOrigin(_is.a(this.iRegOrigin, 7, false));
        this.setSCountry(_is.a(8, false));
        this.setSRegion(_is.a(9, false));
        this.setSOpSeq(_is.a(10, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Wraps the caller's builder at the given indent level, then adds each field with its name
        // in the same order as writeTo.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lUid, "lUid");
        _ds.a(sGuid, "sGuid");
        _ds.a(sToken, "sToken");
        _ds.a(sUA, "sUA");
        _ds.a(sCookie, "sCookie");
        _ds.a(sLang, "sLang");
        _ds.a(sUDBVer, "sUDBVer");
        _ds.a(iRegOrigin, "iRegOrigin");
        _ds.a(sCountry, "sCountry");
        _ds.a(sRegion, "sRegion");
        _ds.a(sOpSeq, "sOpSeq");
    }

    /**
     * Both the short name and the full name are fixed strings and do not follow this Java package.
     */
    public String className() {
        return "Nimo.UserId";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.UserId";
    }
}
