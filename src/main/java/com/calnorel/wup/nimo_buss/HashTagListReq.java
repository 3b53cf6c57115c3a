/*
 * Holds a paged hashtag search request and converts it to and from JCE tagged binary form and an
 * Android Parcel. writeTo puts each field under a fixed tag from 0 to 7, and readFrom reads the
 * same tags back, so the two methods must stay in step with each other and with any peer that
 * decodes these bytes. The Parcelable path reuses that encoding: writeToParcel stores the JCE
 * bytes as one byte array, and CREATOR unwraps that array and calls readFrom. equals, hashCode and
 * display cover the same eight fields in tag order.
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

public class HashTagListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the single byte array written by writeToParcel. The parcel must
     * hold exactly that array at its current read position, or readFrom will decode unrelated
     * bytes.
     */
    public static final Creator<HashTagListReq> CREATOR = new Creator<HashTagListReq>() {
        public HashTagListReq createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);

            HashTagListReq group = new HashTagListReq();
            group.readFrom(jis);
            return group;
        }

        public HashTagListReq[] newArray(int size) {
            return new HashTagListReq[size];
        }
    };
    /**
     * Template instance handed to the stream so it knows which struct type tag 0 holds. It is
     * static, so it is built once on the first readFrom and then shared by every instance.
     */
    static BaseParam cache_baseParam;
    static int cache_requestSource;
    public BaseParam baseParam = null;
    public String searchWord = "";
    public long gameId = 0;
    public int pageSize = 0;
    public int pageNum = 0;
    public String region = "";
    public int position = 0;
    public int requestSource = 0;

    /**
     * Each setter is called with the field's own initializer, so a new request starts with
     * baseParam null, both strings empty and all numbers zero.
     */
    public HashTagListReq() {
        setBaseParam(baseParam);
        setSearchWord(searchWord);
        setGameId(gameId);
        setPageSize(pageSize);
        setPageNum(pageNum);
        setRegion(region);
        setPosition(position);
        setRequestSource(requestSource);
    }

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

    public int describeContents() {
        return 0;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same BaseParam object. Changing
     * fields inside it affects both requests.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "NimoBuss.HashTagListReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.baseParam, "baseParam");
        jceDisplayer.display(this.searchWord, "searchWord");
        jceDisplayer.display(this.gameId, "gameId");
        jceDisplayer.display(this.pageSize, "pageSize");
        jceDisplayer.display(this.pageNum, "pageNum");
        jceDisplayer.display(this.region, "region");
        jceDisplayer.display(this.position, "position");
        jceDisplayer.display(this.requestSource, "requestSource");
    }

    /**
     * Compares the same eight fields that hashCode combines, which keeps the two consistent. An
     * instance of a subclass never equals an instance of this class because getClass must match
     * exactly.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        HashTagListReq other = (HashTagListReq) o;
        return JceUtil.equals(this.baseParam, other.baseParam) && JceUtil.equals(this.searchWord, other.searchWord) && JceUtil.equals(this.gameId, other.gameId) && JceUtil.equals(this.pageSize, other.pageSize) && JceUtil.equals(this.pageNum, other.pageNum) && JceUtil.equals(this.region, other.region) && JceUtil.equals(this.position, other.position) && JceUtil.equals(this.requestSource, other.requestSource);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.HashTagListReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public long getGameId() {
        return this.gameId;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public int getPosition() {
        return this.position;
    }

    public String getRegion() {
        return this.region;
    }

    public int getRequestSource() {
        return this.requestSource;
    }

    public String getSearchWord() {
        return this.searchWord;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.searchWord), JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.pageSize), JceUtil.hashCode(this.pageNum), JceUtil.hashCode(this.region), JceUtil.hashCode(this.position), JceUtil.hashCode(this.requestSource)});
    }

    /**
     * Every tag is read as optional, so a missing tag does not throw. For the numeric fields the
     * current value is passed as the default, so an absent tag 3 leaves pageSize at whatever it
     * held before, for example 0 on a fresh instance.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) stream.read(cache_baseParam, 0, false));
        setSearchWord(stream.readString(1, false));
        setGameId(stream.read(this.gameId, 2, false));
        setPageSize(stream.read(this.pageSize, 3, false));
        setPageNum(stream.read(this.pageNum, 4, false));
        setRegion(stream.readString(5, false));
        setPosition(stream.read(this.position, 6, false));
        setRequestSource(stream.read(this.requestSource, 7, false));
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRequestSource(int requestSource) {
        this.requestSource = requestSource;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    /**
     * baseParam, searchWord and region are written only when non-null, so a request with region
     * set to null carries no tag 5. The numeric fields are always written, even when zero, so tags
     * 2, 3, 4, 6 and 7 are always present.
     */
    public void writeTo(JceOutputStream stream) {
        BaseParam baseParam = this.baseParam;
        if (baseParam != null) {
            stream.write(baseParam, 0);
        }
        String searchWord = this.searchWord;
        if (searchWord != null) {
            stream.write(searchWord, 1);
        }
        stream.write(this.gameId, 2);
        stream.write(this.pageSize, 3);
        stream.write(this.pageNum, 4);
        String region = this.region;
        if (region != null) {
            stream.write(region, 5);
        }
        stream.write(this.position, 6);
        stream.write(this.requestSource, 7);
    }

    /**
     * Encodes the whole struct into a fresh JCE buffer first, then writes it to the parcel as one
     * length-prefixed byte array that CREATOR reads back. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);

        parcel.writeByteArray(jos.toByteArray());
    }
}
