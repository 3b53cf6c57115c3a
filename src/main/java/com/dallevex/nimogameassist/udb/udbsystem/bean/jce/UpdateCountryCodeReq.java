/*
 * Request message that asks the server to change an account's country code, carrying a request
 * header, the new code, an lcid string and a cookie. It converts to and from the JCE tagged binary
 * format: writeTo and readFrom use matching tags 0 to 3, and display prints the same four fields
 * by name.
 */
package com.dallevex.nimogameassist.udb.udbsystem.bean.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.udbgateway.CommRequestHeader;
import com.calnorel.wup.udbgateway.Cookie;

public final class UpdateCountryCodeReq extends JceStruct implements Cloneable {
    /**
     * Shared prototype instances, created on first readFrom, that tell the input stream which
     * struct type to decode for tags 0 and 3; every instance of this class reuses them.
     */
    static CommRequestHeader cache_header;
    static Cookie cache_cookie;
    public CommRequestHeader header = null;
    public String countryCode = "";
    public String lcid = "";
    public Cookie cookie = null;

    /**
     * Passes the field initialisers back through the setters, so a new request starts with null
     * header and cookie and empty strings.
     */
    public UpdateCountryCodeReq() {
        setHeader(this.header);
        setCountryCode(this.countryCode);
        setLcid(this.lcid);
        setCookie(this.cookie);
    }

    public UpdateCountryCodeReq(CommRequestHeader header2, String countryCode2, String lcid2, Cookie cookie2) {
        setHeader(header2);
        setCountryCode(countryCode2);
        setLcid(lcid2);
        setCookie(cookie2);
    }

    public CommRequestHeader getHeader() {
        return this.header;
    }

    public void setHeader(CommRequestHeader header2) {
        this.header = header2;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode2) {
        this.countryCode = countryCode2;
    }

    public String getLcid() {
        return this.lcid;
    }

    public void setLcid(String lcid2) {
        this.lcid = lcid2;
    }

    public Cookie getCookie() {
        return this.cookie;
    }

    public void setCookie(Cookie cookie2) {
        this.cookie = cookie2;
    }

    /**
     * Two requests are equal only when they have the same runtime class and all four fields match
     * under JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UpdateCountryCodeReq that = (UpdateCountryCodeReq) o;
        if (JceUtil.equals((Object) this.header, (Object) that.header) && JceUtil.equals((Object) this.countryCode, (Object) that.countryCode) && JceUtil.equals((Object) this.lcid, (Object) that.lcid) && JceUtil.equals((Object) this.cookie, (Object) that.cookie)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * If the superclass refuses to clone, this returns null rather than throwing, so callers must
     * check the result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Null fields are skipped, so the written message has only the tags whose fields are set. For
     * example, a request with only countryCode set writes just tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.header != null) {
            _os.write((JceStruct) this.header, 0);
        }
        if (this.countryCode != null) {
            _os.write(this.countryCode, 1);
        }
        if (this.lcid != null) {
            _os.write(this.lcid, 2);
        }
        if (this.cookie != null) {
            _os.write((JceStruct) this.cookie, 3);
        }
    }

    /**
     * Each field is read as optional (false), so a message lacking a tag does not fail here. The
     * tag numbers must match writeTo for a message to round-trip.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new CommRequestHeader();
        }
        setHeader((CommRequestHeader) _is.read(cache_header, 0, false));
        setCountryCode(_is.readString(1, false));
        setLcid(_is.readString(2, false));
        if (cache_cookie == null) {
            cache_cookie = new Cookie();
        }
        setCookie((Cookie) _is.read(cache_cookie, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.header, "header");
        _ds.display(this.countryCode, "countryCode");
        _ds.display(this.lcid, "lcid");
        _ds.display((JceStruct) this.cookie, "cookie");
    }

    /**
     * Wire-level struct names, kept separate from the Java class name.
     */
    public String className() {
        return "HYUDB.UpdateCountryCodeReq";
    }

    public String fullClassName() {
        return "com.duowan.HYUDB.UpdateCountryCodeReq";
    }
}
