/*
 * Holds the request for the unfiltered home-page calls and moves it between objects, JCE tagged
 * bytes and Android Parcels. writeTo emits eight fields under tags 0 to 7, and readFrom reads them
 * back under the same tags, while writeToParcel and CREATOR carry that same byte encoding inside a
 * Parcel. It differs from the filter request by a single int lcId at tag 6, which shifts
 * countryCode to tag 7.
 */
package com.dallevex.nimo.discovery.model.serviceapi.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class HomePageReq extends JceStruct implements Parcelable, Cloneable {

    public java.lang.String body = "";
    public java.lang.String mid = "";
    public long udbUserId = 0L;
    public java.lang.String auids = "";
    public java.lang.String ABConfig = "";
    public java.lang.String language = "";
    /**
     * This is a single id rather than a list; as an int it has no null state and is always
     * encoded.
     */
    public int lcId = 0;
    public java.lang.String countryCode = "";

    /**
     * The setters store each field's own initializer, leaving empty strings and zero numbers.
     */
    public HomePageReq() {
        setBody(body);
        setMid(mid);
        setUdbUserId(udbUserId);
        setAuids(auids);
        setABConfig(ABConfig);
        setLanguage(language);
        setLcId(lcId);
        setCountryCode(countryCode);
    }

    /**
     * Arguments are stored unchecked; null strings are later skipped by writeTo instead of being
     * encoded.
     */
    public HomePageReq(java.lang.String body,
                       java.lang.String mid,
                       long udbUserId,
                       java.lang.String auids,
                       java.lang.String ABConfig,
                       java.lang.String language,
                       int lcId,
                       java.lang.String countryCode) {
        setBody(body);
        setMid(mid);
        setUdbUserId(udbUserId);
        setAuids(auids);
        setABConfig(ABConfig);
        setLanguage(language);
        setLcId(lcId);
        setCountryCode(countryCode);
    }

    public java.lang.String getBody() {
        return body;
    }

    public void setBody(java.lang.String body) {
        this.body = body;
    }

    public java.lang.String getMid() {
        return mid;
    }

    public void setMid(java.lang.String mid) {
        this.mid = mid;
    }

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public java.lang.String getAuids() {
        return auids;
    }

    public void setAuids(java.lang.String auids) {
        this.auids = auids;
    }

    public java.lang.String getABConfig() {
        return ABConfig;
    }

    public void setABConfig(java.lang.String ABConfig) {
        this.ABConfig = ABConfig;
    }

    public java.lang.String getLanguage() {
        return language;
    }

    public void setLanguage(java.lang.String language) {
        this.language = language;
    }

    public int getLcId() {
        return lcId;
    }

    public void setLcId(int lcId) {
        this.lcId = lcId;
    }

    public java.lang.String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(java.lang.String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Equal only for the exact same runtime class with all eight fields matching through JceUtil
     * helpers.
     */
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HomePageReq other = (HomePageReq) o;
        return (JceUtil.a(body, other.body) &&
                JceUtil.a(mid, other.mid) &&
                JceUtil.a(udbUserId, other.udbUserId) &&
                JceUtil.a(auids, other.auids) &&
                JceUtil.a(ABConfig, other.ABConfig) &&
                JceUtil.a(language, other.language) &&
                JceUtil.a(lcId, other.lcId) &&
                JceUtil.a(countryCode, other.countryCode));
    }

    /**
     * Combines one hash per field with Arrays.hashCode, in the same order and over the same fields
     * as equals.
     */
    public int hashCode() {
        int[] __h = new int[8];
        __h[0] = JceUtil.a(body);
        __h[1] = JceUtil.a(mid);
        __h[2] = JceUtil.a(udbUserId);
        __h[3] = JceUtil.a(auids);
        __h[4] = JceUtil.a(ABConfig);
        __h[5] = JceUtil.a(language);
        __h[6] = JceUtil.a(lcId);
        __h[7] = JceUtil.a(countryCode);
        return java.util.Arrays.hashCode(__h);
    }

    /**
     * Returns null when super.clone throws CloneNotSupportedException, because the exception is
     * caught and dropped.
     */
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (java.lang.CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * udbUserId (tag 2) and lcId (tag 6) are always written, and each string goes out only if
     * non-null. For example, a request with a null mid emits tag 0 and tags 2 to 7 only.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if (this.body != null) {
            _os.c(this.body, 0);
        }
        if (this.mid != null) {
            _os.c(this.mid, 1);
        }
        _os.a(this.udbUserId, 2);
        if (this.auids != null) {
            _os.c(this.auids, 3);
        }
        if (this.ABConfig != null) {
            _os.c(this.ABConfig, 4);
        }
        if (this.language != null) {
            _os.c(this.language, 5);
        }
        _os.a(this.lcId, 6);
        if (this.countryCode != null) {
            _os.c(this.countryCode, 7);
        }
    }

    /**
     * Tags mirror writeTo and none are required; the two numeric reads hand the stream the field's
     * current value along with the tag.
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.setBody(_is.a(0, false));
        this.setMid(_is.a(1, false));
        this.setUdbUserId(_is.a(this.udbUserId, 2, false));
        this.setAuids(_is.a(3, false));
        this.setABConfig(_is.a(4, false));
        this.setLanguage(_is.a(5, false));
        this.setLcId(_is.a(this.lcId, 6, false));
        this.setCountryCode(_is.a(7, false));
    }

    /**
     * Writes every field with its label into _os through a JceDisplayer at level _level, in tag
     * order.
     */
    public void display(java.lang.StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.a(body, "body");
        _ds.a(mid, "mid");
        _ds.a(udbUserId, "udbUserId");
        _ds.a(auids, "auids");
        _ds.a(ABConfig, "ABConfig");
        _ds.a(language, "language");
        _ds.a(lcId, "lcId");
        _ds.a(countryCode, "countryCode");
    }

    /**
     * Decodes the byte array stored by writeToParcel with readFrom on a default instance, so the
     * numbers handed to the stream start at zero.
     */
    public static final Parcelable.Creator<HomePageReq> CREATOR = new Parcelable.Creator<HomePageReq>() {
        @Override
        public HomePageReq createFromParcel(Parcel _in) {
            byte[] _buf = _in.createByteArray();
            com.duowan.taf.jce.JceInputStream _mis = new com.duowan.taf.jce.JceInputStream();
            _mis.a(_buf);
            HomePageReq _ret = new HomePageReq();
            _ret.readFrom(_mis);
            return _ret;
        }

        @Override
        public HomePageReq[] newArray(int size) {
            return new HomePageReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel carries just one byte array holding the writeTo encoding; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        com.duowan.taf.jce.JceOutputStream _out = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_out);
        dest.writeByteArray(_out.b());
    }

    /**
     * Fixed schema names returned as literals; renaming the Java class does not change them.
     */
    public java.lang.String className() {
        return "HomePage_ui.HomePageReq";
    }

    public java.lang.String fullClassName() {
        return "com.duowan.HomePage_ui.HomePageReq";
    }

}
