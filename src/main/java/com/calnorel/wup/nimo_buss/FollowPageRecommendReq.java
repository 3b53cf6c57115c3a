/*
 * Holds a base-parameter struct, region and country codes, page size and number, an opaque
 * page-context byte array and a language string, and converts them to and from the tagged Jce
 * binary encoding. writeTo emits each field under a fixed tag from 0 to 6, and readFrom reads the
 * same tags back through the setters. The Parcelable hooks reuse both methods, so passing an
 * instance through an Android Parcel carries exactly the Jce bytes. The static cache fields are
 * shared by every instance and act as type prototypes for readFrom.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FollowPageRecommendReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds instances from a Parcel by decoding the byte array that writeToParcel stored.
     */
    public static final Creator<FollowPageRecommendReq> CREATOR = new ParcelCreator();
    /**
     * Created on the first readFrom and then reused by every instance as the prototype that tells
     * the reader what struct type tag 0 holds.
     */
    static BaseParam cache_baseParam = null;
    /**
     * One-element array holding a zero byte, created once in readFrom as the prototype that tells
     * the reader tag 5 is a byte array.
     */
    static byte[] cache_pageContext = null;
    public BaseParam baseParam = null;
    public String countryCode = "";
    public String language = "";
    public byte[] pageContext = null;
    public int pageNum = 0;
    public int pageSize = 0;
    public String regionCode = "";

    static class ParcelCreator implements Creator<FollowPageRecommendReq> {
        ParcelCreator() {
        }

        public FollowPageRecommendReq createFromParcel(Parcel p) {
            // The parcel holds exactly one byte array, so this read must mirror the single
            // writeByteArray in writeToParcel.
            byte[] data = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            FollowPageRecommendReq result = new FollowPageRecommendReq();
            result.readFrom(is);
            return result;
        }

        public FollowPageRecommendReq[] newArray(int size) {
            return new FollowPageRecommendReq[size];
        }
    }

    /**
     * Passes each field's declared default through its setter, so a new object starts with a null
     * baseParam and pageContext, empty strings, and zero for both page fields.
     */
    public FollowPageRecommendReq() {
        setBaseParam(this.baseParam);
        setRegionCode(this.regionCode);
        setCountryCode(this.countryCode);
        setPageSize(this.pageSize);
        setPageNum(this.pageNum);
        setPageContext(this.pageContext);
        setLanguage(this.language);
    }

    public FollowPageRecommendReq(BaseParam baseParam, String regionCode, String countryCode, int pageSize, int pageNum, byte[] pageContext, String language) {
        setBaseParam(baseParam);
        setRegionCode(regionCode);
        setCountryCode(countryCode);
        setPageSize(pageSize);
        setPageNum(pageNum);
        setPageContext(pageContext);
        setLanguage(language);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FollowPageRecommendReq";
    }

    public String className() {
        return "NimoBuss.FollowPageRecommendReq";
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public void setPageContext(byte[] pageContext) {
        this.pageContext = pageContext;
    }

    public byte[] getPageContext() {
        return this.pageContext;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return this.language;
    }

    /**
     * Null reference fields are skipped, so their tags are absent from the output. pageSize and
     * pageNum are always written, even when zero. The tags here must stay matched with the ones
     * readFrom uses.
     */
    public void writeTo(JceOutputStream os) {
        if (this.baseParam != null) {
            os.write(this.baseParam, 0);
        }
        if (this.regionCode != null) {
            os.write(this.regionCode, 1);
        }
        if (this.countryCode != null) {
            os.write(this.countryCode, 2);
        }
        os.write(this.pageSize, 3);
        os.write(this.pageNum, 4);
        if (this.pageContext != null) {
            os.write(this.pageContext, 5);
        }
        if (this.language != null) {
            os.write(this.language, 6);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.baseParam, "baseParam");
        _os.display(this.regionCode, "regionCode");
        _os.display(this.countryCode, "countryCode");
        _os.display(this.pageSize, "pageSize");
        _os.display(this.pageNum, "pageNum");
        _os.display(this.pageContext, "pageContext");
        _os.display(this.language, "language");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares with getClass rather than instanceof, so an instance of a subclass never equals
        // an instance of this class.
        if (o != null && getClass() == o.getClass()) {
            FollowPageRecommendReq t = (FollowPageRecommendReq) o;
            if (JceUtil.equals(this.baseParam, t.baseParam) && JceUtil.equals(this.regionCode, t.regionCode) && JceUtil.equals(this.countryCode, t.countryCode) && JceUtil.equals(this.pageSize, t.pageSize) && JceUtil.equals(this.pageNum, t.pageNum) && JceUtil.equals(this.pageContext, t.pageContext) && JceUtil.equals(this.language, t.language)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // Feeds the seven per-field hashes into Arrays.hashCode, which starts at 1 and folds each
        // value x as h = 31*h + x. It covers the same fields that equals compares, which keeps the
        // two consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.regionCode), JceUtil.hashCode(this.countryCode), JceUtil.hashCode(this.pageSize), JceUtil.hashCode(this.pageNum), JceUtil.hashCode(this.pageContext), JceUtil.hashCode(this.language)});
    }

    /**
     * Reads the tags in the same ascending order that writeTo writes them. The integer fields pass
     * their current value as the fallback, so a message lacking tag 3 or 4 leaves pageSize or
     * pageNum unchanged.
     */
    public void readFrom(JceInputStream is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) is.read(cache_baseParam, 0, false));
        setRegionCode(is.readString(1, false));
        setCountryCode(is.readString(2, false));
        setPageSize(is.read(this.pageSize, 3, false));
        setPageNum(is.read(this.pageNum, 4, false));
        if (cache_pageContext == null) {
            cache_pageContext = new byte[1];
            cache_pageContext[0] = (byte) 0;
        }
        setPageContext(is.read(cache_pageContext, 5, false));
        setLanguage(is.readString(6, false));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the Jce encoding in the parcel as one byte array; flags is not consulted.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
