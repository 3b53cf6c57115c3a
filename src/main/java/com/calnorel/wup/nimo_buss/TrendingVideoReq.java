/*
 * Carries a request made of a nested BaseParam, three locale strings, page size, page number, list
 * type and a video id, converted to and from the JCE tagged binary format with tags 0 to 7 in
 * field order. readFrom decodes the nested BaseParam against a static prototype that is created on
 * first use and shared by every instance of the class. The Parcelable methods wrap writeTo and
 * readFrom, so a parcel holds exactly the JCE bytes. equals and hashCode cover the same eight
 * fields.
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

public class TrendingVideoReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * The prototype readFrom passes to the stream for tag 0. It is built on the first readFrom and
     * then kept, shared by all instances of the class. It is not part of the struct's data and is
     * left out of equals, hashCode and writeTo.
     */
    static BaseParam cache_baseParam;
    /**
     * The only field that defaults to null. While it is null, writeTo leaves out tag 0.
     */
    public BaseParam baseParam;
    public String regionCode;
    public String language;
    public String countryCode;
    /**
     * pageSize, pageNum and listType are ints, written on every writeTo even when 0. For example,
     * pageSize 20 and pageNum 2 go out as tags 4 and 5.
     */
    public int pageSize;
    public int pageNum;
    public int listType;
    /**
     * Tag 7, the last tag in use; a new field would take tag 8 in both writeTo and readFrom.
     */
    public long videoId;
    
    /**
     * Unlike the string fields, baseParam starts as null, so a default request written out has no
     * tag 0.
     */
    public TrendingVideoReq() {
        this.baseParam = null;
        this.regionCode = "";
        this.language = "";
        this.countryCode = "";
        this.pageSize = 0;
        this.pageNum = 0;
        this.listType = 0;
        this.videoId = 0L;
        this.setBaseParam(this.baseParam);
        this.setRegionCode(this.regionCode);
        this.setLanguage(this.language);
        this.setCountryCode(this.countryCode);
        this.setPageSize(this.pageSize);
        this.setPageNum(this.pageNum);
        this.setListType(this.listType);
        this.setVideoId(this.videoId);
    }
    
    /**
     * No argument is checked. A null baseParam or a null string just leaves that tag out of
     * writeTo.
     */
    public TrendingVideoReq(final BaseParam baseParam, final String regionCode, final String language, final String countryCode, final int pageSize, final int pageNum, final int listType, final long videoId) {
        this.baseParam = null;
        this.regionCode = "";
        this.language = "";
        this.countryCode = "";
        this.pageSize = 0;
        this.pageNum = 0;
        this.listType = 0;
        this.videoId = 0L;
        this.setBaseParam(baseParam);
        this.setRegionCode(regionCode);
        this.setLanguage(language);
        this.setCountryCode(countryCode);
        this.setPageSize(pageSize);
        this.setPageNum(pageNum);
        this.setListType(listType);
        this.setVideoId(videoId);
    }
    
    public String className() {
        return "NimoBuss.TrendingVideoReq";
    }
    
    /**
     * Object.clone copies field values only. The clone and the original therefore refer to the
     * same BaseParam object, and a change made to it through one shows in the other.
     */
    public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }
    
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.regionCode, "regionCode");
        jceDisplayer.display(this.language, "language");
        jceDisplayer.display(this.countryCode, "countryCode");
        jceDisplayer.display(this.pageSize, "pageSize");
        jceDisplayer.display(this.pageNum, "pageNum");
        jceDisplayer.display(this.listType, "listType");
        jceDisplayer.display(this.videoId, "videoId");
    }
    
    /**
     * Requires an exact class match, then compares the eight fields in tag order. Whether two
     * baseParam values match depends on BaseParam's own equality.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final TrendingVideoReq trendingVideoReq = (TrendingVideoReq)o;
        return JceUtil.equals(this.baseParam, trendingVideoReq.baseParam) && JceUtil.equals(this.regionCode, trendingVideoReq.regionCode) && JceUtil.equals(this.language, trendingVideoReq.language) && JceUtil.equals(this.countryCode, trendingVideoReq.countryCode) && JceUtil.equals(this.pageSize, trendingVideoReq.pageSize) && JceUtil.equals(this.pageNum, trendingVideoReq.pageNum) && JceUtil.equals(this.listType, trendingVideoReq.listType) && JceUtil.equals(this.videoId, trendingVideoReq.videoId);
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.TrendingVideoReq";
    }
    
    public BaseParam getBaseParam() {
        return this.baseParam;
    }
    
    public String getCountryCode() {
        return this.countryCode;
    }
    
    public String getLanguage() {
        return this.language;
    }
    
    public int getListType() {
        return this.listType;
    }
    
    public int getPageNum() {
        return this.pageNum;
    }
    
    public int getPageSize() {
        return this.pageSize;
    }
    
    public String getRegionCode() {
        return this.regionCode;
    }
    
    public long getVideoId() {
        return this.videoId;
    }
    
    /**
     * Hashes the same eight fields that equals compares, so equal requests hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.regionCode), JceUtil.hashCode(this.language), JceUtil.hashCode(this.countryCode), JceUtil.hashCode(this.pageSize), JceUtil.hashCode(this.pageNum), JceUtil.hashCode(this.listType), JceUtil.hashCode(this.videoId) });
    }
    
    /**
     * Each tag is read as optional, so a stream missing any of them still decodes. For the int and
     * long fields, the current value is the fallback handed to the stream.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        // Creates the shared prototype only on first use, giving the stream a BaseParam instance
        // to decode tag 0 against.
        if (TrendingVideoReq.cache_baseParam == null) {
            TrendingVideoReq.cache_baseParam = new BaseParam();
        }
        // The cast is needed because the stream's struct read returns a JceStruct.
        this.setBaseParam((BaseParam)jceInputStream.read(TrendingVideoReq.cache_baseParam, 0, false));
        this.setRegionCode(jceInputStream.readString(1, false));
        this.setLanguage(jceInputStream.readString(2, false));
        this.setCountryCode(jceInputStream.readString(3, false));
        this.setPageSize(jceInputStream.read(this.pageSize, 4, false));
        this.setPageNum(jceInputStream.read(this.pageNum, 5, false));
        this.setListType(jceInputStream.read(this.listType, 6, false));
        this.setVideoId(jceInputStream.read(this.videoId, 7, false));
    }
    
    public void setBaseParam(final BaseParam baseParam) {
        this.baseParam = baseParam;
    }
    
    public void setCountryCode(final String countryCode) {
        this.countryCode = countryCode;
    }
    
    public void setLanguage(final String language) {
        this.language = language;
    }
    
    public void setListType(final int listType) {
        this.listType = listType;
    }
    
    public void setPageNum(final int pageNum) {
        this.pageNum = pageNum;
    }
    
    public void setPageSize(final int pageSize) {
        this.pageSize = pageSize;
    }
    
    public void setRegionCode(final String regionCode) {
        this.regionCode = regionCode;
    }
    
    public void setVideoId(final long videoId) {
        this.videoId = videoId;
    }
    
    /**
     * Uses the same tags as readFrom. The four reference fields are written only when non-null,
     * while the four numbers are always written. For example, a default request writes tags 1 to
     * 7, with empty strings and zeros, but no tag 0.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.baseParam != null) {
            jceOutputStream.write(this.baseParam, 0);
        }
        if (this.regionCode != null) {
            jceOutputStream.write(this.regionCode, 1);
        }
        if (this.language != null) {
            jceOutputStream.write(this.language, 2);
        }
        if (this.countryCode != null) {
            jceOutputStream.write(this.countryCode, 3);
        }
        jceOutputStream.write(this.pageSize, 4);
        jceOutputStream.write(this.pageNum, 5);
        jceOutputStream.write(this.listType, 6);
        jceOutputStream.write(this.videoId, 7);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a single byte array. The flags argument is ignored.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Decodes the array from writeToParcel into a new default instance via readFrom.
     */
    public static final Parcelable.Creator<TrendingVideoReq> CREATOR = new Parcelable.Creator<TrendingVideoReq>() {
        public TrendingVideoReq createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Points the stream at the parcel's bytes before any field is read.
            jceInputStream.warp(buf);
            TrendingVideoReq trendingVideoReq = new TrendingVideoReq();
            trendingVideoReq.readFrom(jceInputStream);
            return trendingVideoReq;
        }

        public TrendingVideoReq[] newArray(int i) {
            return new TrendingVideoReq[i];
        }
    };
}
