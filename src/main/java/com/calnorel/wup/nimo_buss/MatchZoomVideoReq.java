/*
 * Holds a request of eight fields and converts it between Java objects and the Jce tagged binary
 * format. Each field has a fixed tag from 0 to 7, in the same order as the full constructor's
 * parameters. writeTo emits the fields by tag and readFrom reads them back by the same tags. The
 * Parcelable methods wrap that same encoding in one byte array so the object can pass through an
 * Android Parcel. The static cache fields are templates that readFrom builds once and passes to
 * the input stream to describe the nested struct and the list element type.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MatchZoomVideoReq
    extends JceStruct
    implements Cloneable, Parcelable
{
    /**
     * Created on the first readFrom call and then shared by every instance; it is handed to the
     * stream as the template for tag 0 and holds no per-object data.
     */
    static BaseParam cache_baseParam;
    /**
     * Template for tag 5; the single Integer element added in readFrom is what tells the stream
     * which element type to decode.
     */
    static ArrayList<Integer> cache_lcidList;
    /**
     * Rebuilds an object by taking back the byte array that writeToParcel wrote and decoding it
     * with readFrom. The Parcel holds nothing but those Jce bytes, so the two sides must stay in
     * step.
     */
    public static final Parcelable.Creator<MatchZoomVideoReq> CREATOR = new Parcelable.Creator<MatchZoomVideoReq>() {
        public MatchZoomVideoReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MatchZoomVideoReq matchZoomVideoReq = new MatchZoomVideoReq();
            matchZoomVideoReq.readFrom(jceInputStream);
            return matchZoomVideoReq;
        }

        public MatchZoomVideoReq[] newArray(int size) {
            return new MatchZoomVideoReq[size];
        }
    };
    /**
     * Null by default, so writeTo leaves tag 0 out until a BaseParam is set.
     */
    public BaseParam baseParam = null;
    public String countryCode = "";
    public long gameId = 0;
    /**
     * Null by default and skipped by writeTo while null; the setter stores the caller's list by
     * reference.
     */
    public ArrayList<Integer> lcidList = null;
    public String language = "";
    public int pageNum = 0;
    public int pageSize = 0;
    public String regionCode = "";

    /**
     * Each setter receives the field's own declared default, so a new object has a null baseParam
     * and lcidList, empty strings and zero numbers.
     */
    public MatchZoomVideoReq() {
        setBaseParam(this.baseParam);
        setRegionCode(this.regionCode);
        setLanguage(this.language);
        setCountryCode(this.countryCode);
        setGameId(this.gameId);
        setLcidList(this.lcidList);
        setPageSize(this.pageSize);
        setPageNum(this.pageNum);
    }

    /**
     * Parameters follow tag order 0 to 7, not the field declaration order; the BaseParam and list
     * are stored by reference.
     */
    public MatchZoomVideoReq(BaseParam baseParam, String regionCode, String language, String countryCode, long gameId, ArrayList<Integer> lcidList, int pageSize, int pageNum) {
        setBaseParam(baseParam);
        setRegionCode(regionCode);
        setLanguage(language);
        setCountryCode(countryCode);
        setGameId(gameId);
        setLcidList(lcidList);
        setPageSize(pageSize);
        setPageNum(pageNum);
    }

    /**
     * Zero because the parceled form is a plain byte array with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The Jce-side type name, as distinct from the Java name returned by fullClassName.
     */
    public String className() {
        return "NimoBuss.MatchZoomVideoReq";
    }

    /**
     * Shallow copy from super.clone: the copy shares baseParam and lcidList with this object, so
     * changing the list through one is seen by the other. Returns null if super.clone throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object copy;
        Object none = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            copy = none;
        }
        return copy;
    }

    /**
     * Appends each field with its name to stringBuilder in tag order, at the given nesting level.
     */
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.regionCode, "regionCode");
        jceDisplayer.display(this.language, "language");
        jceDisplayer.display(this.countryCode, "countryCode");
        jceDisplayer.display(this.gameId, "gameId");
        jceDisplayer.display(this.lcidList, "lcidList");
        jceDisplayer.display(this.pageSize, "pageSize");
        jceDisplayer.display(this.pageNum, "pageNum");
    }

    /**
     * Compares the same eight fields that hashCode uses, so equal objects hash alike. Because
     * getClass is compared, a subclass instance never equals a plain one.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MatchZoomVideoReq matchZoomVideoReq = (MatchZoomVideoReq) obj;
        return JceUtil.equals(this.baseParam, matchZoomVideoReq.baseParam) && JceUtil.equals(this.regionCode, matchZoomVideoReq.regionCode) && JceUtil.equals(this.language, matchZoomVideoReq.language) && JceUtil.equals(this.countryCode, matchZoomVideoReq.countryCode) && JceUtil.equals(this.gameId, matchZoomVideoReq.gameId) && JceUtil.equals(this.lcidList, matchZoomVideoReq.lcidList) && JceUtil.equals(this.pageSize, matchZoomVideoReq.pageSize) && JceUtil.equals(this.pageNum, matchZoomVideoReq.pageNum);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.MatchZoomVideoReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public long getGameId() {
        return this.gameId;
    }

    public String getLanguage() {
        return this.language;
    }

    public ArrayList<Integer> getLcidList() {
        return this.lcidList;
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

    /**
     * Feeds the eight field hashes into Arrays.hashCode, where the position of each entry affects
     * the result; this must stay in sync with equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.regionCode), JceUtil.hashCode(this.language), JceUtil.hashCode(this.countryCode), JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.lcidList), JceUtil.hashCode(this.pageSize), JceUtil.hashCode(this.pageNum)});
    }

    /**
     * Reads tags 0 to 7, none of them required. For gameId, pageSize and pageNum the current value
     * is passed in and comes back when the tag is absent, so a fresh object keeps 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
        setRegionCode(jceInputStream.readString(1, false));
        setLanguage(jceInputStream.readString(2, false));
        setCountryCode(jceInputStream.readString(3, false));
        setGameId(jceInputStream.read(this.gameId, 4, false));
        if (cache_lcidList == null) {
            cache_lcidList = new ArrayList<>();
            cache_lcidList.add(0);
        }
        setLcidList((ArrayList) jceInputStream.read(cache_lcidList, 5, false));
        setPageSize(jceInputStream.read(this.pageSize, 6, false));
        setPageNum(jceInputStream.read(this.pageNum, 7, false));
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLcidList(ArrayList<Integer> lcidList) {
        this.lcidList = lcidList;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * Skips null object fields but always writes gameId, pageSize and pageNum. For example, a
     * default object has a null baseParam and lcidList, so it emits tags 1, 2, 3, 4, 6 and 7; the
     * empty strings are non-null and still go out.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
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
        jceOutputStream.write(this.gameId, 4);
        if (this.lcidList != null) {
            jceOutputStream.write(this.lcidList, 5);
        }
        jceOutputStream.write(this.pageSize, 6);
        jceOutputStream.write(this.pageNum, 7);
    }

    /**
     * Encodes with writeTo and stores the result as one byte array for CREATOR to read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
