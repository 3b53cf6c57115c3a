/*
 * Request struct for a country-code update, carrying a CommRequestHeader, a country code, an lcid
 * string and a Cookie. writeTo passes each non-null field with numbers 0 to 3, and readFrom reads
 * the same numbers back in that order, using static shared instances for the two struct fields.
 * display and toString render all four fields as text. equals compares every field, while hashCode
 * returns 0 for all instances, which still agrees with equals.
 */
package com.dallevex.nimo.repository.home.request;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.udbgateway.Cookie;

import com.calnorel.wup.udbgateway.CommRequestHeader;

@SuppressWarnings("all")
public final class UpdateCountryCodeReq extends JceStruct implements Cloneable{


    public CommRequestHeader header = null;

    /**
     * countryCode and lcid start as empty strings rather than null, so writeTo includes them
     * unless a caller sets them to null.
     */
    public String countryCode = "";

    public String lcid = "";

    public Cookie cookie = null;

    /**
     * Keeps the initializer values: header and cookie stay null, and both codes stay empty
     * strings.
     */
    public UpdateCountryCodeReq(){
        setHeader(header);
        setCountryCode(countryCode);
        setLcid(lcid);
        setCookie(cookie);
    }
    public UpdateCountryCodeReq(CommRequestHeader header, String countryCode, String lcid, Cookie cookie){
        setHeader(header);
        setCountryCode(countryCode);
        setLcid(lcid);
        setCookie(cookie);
    }
    public CommRequestHeader getHeader(){
        return header;
    }
    public void setHeader(CommRequestHeader header){
        this.header = header;
    }

    public String getCountryCode(){
        return countryCode;
    }
    public void setCountryCode(String countryCode){
        this.countryCode = countryCode;
    }

    public String getLcid(){
        return lcid;
    }
    public void setLcid(String lcid){
        this.lcid = lcid;
    }

    public Cookie getCookie(){
        return cookie;
    }
    public void setCookie(Cookie cookie){
        this.cookie = cookie;
    }
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UpdateCountryCodeReq pojo = (UpdateCountryCodeReq) o;
        return 		 	JceUtil.a(header, pojo.header) &&
                JceUtil.a(countryCode, pojo.countryCode) &&
                JceUtil.a(lcid, pojo.lcid) &&
                JceUtil.a(cookie, pojo.cookie);
    }
    /**
     * Throws and immediately catches an exception just to print its stack trace, then returns 0
     * whatever the field values are.
     */
    @Override
    public int hashCode() {
        try {
            throw new  Exception ("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Returns null if super.clone throws CloneNotSupportedException, since the exception is caught
     * and dropped.
     */
    @Override
    public Object clone()	{
        Object o = null;
        try	{
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)	{
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != header) {
            _os.a(header, 0);
        }
        if (null != countryCode) {
            _os.c(countryCode, 1);
        }
        if (null != lcid) {
            _os.c(lcid, 2);
        }
        if (null != cookie) {
            _os.a(cookie, 3);
        }
    }

    /**
     * Both are created lazily inside readFrom and shared by every instance, so each read passes
     * the same header and cookie objects to the reader.
     */
    static CommRequestHeader cachedHeader;
    static Cookie cachedCookie;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cachedHeader) {
            cachedHeader = new CommRequestHeader();
        }

        setHeader((CommRequestHeader) _is.b(cachedHeader, 0, false));
        setCountryCode(_is.a(1, false));
        setLcid(_is.a(2, false));
        if (null == cachedCookie) {
            cachedCookie = new Cookie();
        }

        setCookie((Cookie) _is.b(cachedCookie, 3, false));
    }
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(header,"header");
        _ds.a(countryCode,"countryCode");
        _ds.a(lcid,"lcid");
        _ds.a(cookie,"cookie");

    }

    /**
     * Unlike display, wraps both strings in single quotes and prints header and cookie through
     * their own toString.
     */
    @Override
    public String toString() {
        return "UpdateCountryCodeReq{" +
                "header=" + header +
                ", countryCode='" + countryCode + '\'' +
                ", lcid='" + lcid + '\'' +
                ", cookie=" + cookie +
                '}';
    }

    /**
     * className uses only the HYUDB prefix, and fullClassName puts com.duowan in front of it.
     */
    public String className() {
        return "HYUDB.UpdateCountryCodeReq";
    }


    public String fullClassName() {
        return "com.duowan.HYUDB.UpdateCountryCodeReq";
    }
}
