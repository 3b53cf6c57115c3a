/*
 * Request struct carrying a search word, game id, paging values, region, position, request source
 * and a nested BaseParam, encoded as eight tagged JCE fields numbered 0 to 7. writeTo and readFrom
 * give each field the same tag, and the Parcelable path reuses them by wrapping the JCE bytes in
 * one byte array, so a new field needs a fresh tag in both methods. equals and hashCode cover the
 * same eight fields.
 */
package com.calnorel.wupbean.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.BaseParam;

import java.util.Arrays;

public class HashTagListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and created lazily on the first readFrom; it is handed to the
     * stream as the template for decoding the nested struct at tag 0.
     */
    static BaseParam cache_baseParam;
    static int cache_requestSource;
    public static final Creator<HashTagListReq> CREATOR = new Creator<HashTagListReq>() {
        // Reads the whole struct from the single byte array that writeToParcel stores, so the
        // parcel and JCE encodings stay identical.
        public HashTagListReq createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            HashTagListReq bean = new HashTagListReq();
            bean.readFrom(jis);
            return bean;
        }

        public HashTagListReq[] newArray(int size) {
            return new HashTagListReq[size];
        }
    };
    public BaseParam baseParam = null;
    public String searchWord = "";
    public long gameId = 0;

    public int pageSize = 0;
    public int pageNum = 0;
    public String region = "";
    public int position = 0;
    public int requestSource = 0;

    /**
     * Assigns through the setters with no checks; null object or string arguments are kept as they
     * are and later left out by writeTo.
     */
    public HashTagListReq(BaseParam baseParam, String searchWord, long gameId, int pageSize, int pageNum, String region, int position, int requestSource) {
        setBaseParam(baseParam);
        setSearchWord(searchWord);
        setGameId(gameId);
        setPageSize(pageSize);
        setPageNum(pageNum);
        setRegion(region);
        setPosition(position);
        setRequestSource(requestSource);
    }

    /**
     * Each setter call stores the field's own initial value back, so a new instance holds a null
     * baseParam, empty strings and zero numbers.
     */
    public HashTagListReq() {
        setBaseParam(this.baseParam);
        setSearchWord(this.searchWord);
        setGameId(this.gameId);
        setPageSize(this.pageSize);
        setPageNum(this.pageNum);
        setRegion(this.region);
        setPosition(this.position);
        setRequestSource(this.requestSource);
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.baseParam != null) {
            os.write(this.baseParam, 0);
        }
        if (this.searchWord != null) {
            os.write(this.searchWord, 1);
        }
        os.write(this.gameId, 2);
        os.write(this.pageSize, 3);
        os.write(this.pageNum, 4);
        if (this.region != null) {
            os.write(this.region, 5);
        }
        os.write(this.position, 6);
        os.write(this.requestSource, 7);
    }

    public void readFrom(JceInputStream is) {
        // The template is built once and then reused by every later decode, in this and all other
        // instances.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) is.read(cache_baseParam, 0, false));
        setSearchWord(is.readString(1, false));
        // Each numeric read passes the field's current value, which selects the overload and thus
        // the type read for that tag; false marks the tag as optional.
        setGameId(is.read(this.gameId, 2, false));
        setPageSize(is.read(this.pageSize, 3, false));
        setPageNum(is.read(this.pageNum, 4, false));
        setRegion(is.readString(5, false));
        setPosition(is.read(this.position, 6, false));
        setRequestSource(is.read(this.requestSource, 7, false));
    }

    public void display(StringBuilder os, int level) {
        JceDisplayer jd = new JceDisplayer(os, level);
        jd.display(this.baseParam, "baseParam");
        jd.display(this.searchWord, "searchWord");
        jd.display(this.gameId, "gameId");
        jd.display(this.pageSize, "pageSize");
        jd.display(this.pageNum, "pageNum");
        jd.display(this.region, "region");
        jd.display(this.position, "position");
        jd.display(this.requestSource, "requestSource");
    }

    /**
     * Two requests are equal only when they are the same class and all eight fields match pairwise
     * through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HashTagListReq bean = (HashTagListReq) o;
        if (JceUtil.equals(this.baseParam, bean.baseParam) && JceUtil.equals(this.searchWord, bean.searchWord) && JceUtil.equals(this.gameId, bean.gameId) && JceUtil.equals(this.pageSize, bean.pageSize) && JceUtil.equals(this.pageNum, bean.pageNum) && JceUtil.equals(this.region, bean.region) && JceUtil.equals(this.position, bean.position) && JceUtil.equals(this.requestSource, bean.requestSource)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same eight fields in tag order and folds them with Arrays.hashCode, so equal
        // requests get equal hashes.
        int[] result = new int[8];
        result[0] = JceUtil.hashCode(this.baseParam);
        result[1] = JceUtil.hashCode(this.searchWord);
        result[2] = JceUtil.hashCode(this.gameId);
        result[3] = JceUtil.hashCode(this.pageSize);
        result[4] = JceUtil.hashCode(this.pageNum);
        result[5] = JceUtil.hashCode(this.region);
        result[6] = JceUtil.hashCode(this.position);
        result[7] = JceUtil.hashCode(this.requestSource);
        return Arrays.hashCode(result);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the struct is written as JCE bytes and stored as one byte array that
     * CREATOR reads back.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Fixed type name, returned whatever package the Java class itself sits in.
     */
    public String className() {
        return "NimoBuss.HashTagListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.HashTagListReq";
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share the same BaseParam
     * instance.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getSearchWord() {
        return this.searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public long getGameId() {
        return this.gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getRegion() {
        return this.region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getRequestSource() {
        return this.requestSource;
    }

    public void setRequestSource(int requestSource) {
        this.requestSource = requestSource;
    }
}
