/*
 * Carries a request for one page of a list: a BaseParam, region and language strings, and the ints
 * lableId, size and pageNum under tags 0 to 5. The fields are encoded with the JCE stream classes,
 * and that encoding is what moves across Android Parcels. writeToParcel stores the writeTo bytes,
 * and CREATOR wraps them and runs readFrom on a new instance. writeTo and readFrom must pair each
 * field with the same tag. The static cache_baseParam is shared by all instances as the type
 * sample for tag 0.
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

/**
 * WUP-分类(标签)下的直播列表接口 .
 *
 */
public class GetNewLiveListReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Reverses writeToParcel: the parcel holds one byte array, which is decoded into a new
     * instance.
     */
    public static final Parcelable.Creator<GetNewLiveListReq> CREATOR = new Parcelable.Creator<GetNewLiveListReq>() {

        public GetNewLiveListReq createFromParcel(Parcel parcel) {

            byte[] bb = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bb);
            GetNewLiveListReq result = new GetNewLiveListReq();
            result.readFrom(jis);

            return result;
        }

        public GetNewLiveListReq[] newArray(int size) {

            return new GetNewLiveListReq[size];
        }

    };

    /**
     * Built once by readFrom and shared across instances. It is only handed to the stream to say
     * which type to decode at tag 0.
     */
    static BaseParam cache_baseParam ;

    /**
     * 基础参数
     */
    public BaseParam baseParam = null;

    /**
     * 地区
     */
    public String region = "";

    /**
     * 语言
     */
    public String language = "";

    /**
     * 分类id
     */
    public int lableId = 0;

    /**
     * 每页数量
     */
    public int size = 0;

    /**
     * 第几页
     */
    public int pageNum = 0;

    /**
     * The setters write each field's initial value back, which leaves a null baseParam, empty
     * region and language, and zero for the three ints.
     */
    public GetNewLiveListReq()
    {
        setBaseParam(this.baseParam);
        setRegion(this.region);
        setLanguage(this.language);
        setLableId(this.lableId);
        setSize(this.size);
        setPageNum(this.pageNum);
    }

    /**
     * size and pageNum are stored without checks, so zero or negative values reach the encoding as
     * given.
     */
    public GetNewLiveListReq(BaseParam baseParam, String region, String language, int lableId, int size, int pageNum)
    {
        setBaseParam(baseParam);
        setRegion(region);
        setLanguage(language);
        setLableId(lableId);
        setSize(size);
        setPageNum(pageNum);
    }

    public void setBaseParam(BaseParam baseParam)
    {
        this.baseParam = baseParam;
    }

    public BaseParam getBaseParam()
    {
        return this.baseParam;
    }

    public void setRegion(String region)
    {
        this.region = region;
    }

    public String getRegion()
    {
        return this.region;
    }

    public void setLanguage(String language)
    {
        this.language = language;
    }

    public String getLanguage()
    {
        return this.language;
    }

    public void setLableId(int lableId)
    {
        this.lableId = lableId;
    }

    public int getLableId()
    {
        return this.lableId;
    }

    public void setSize(int size)
    {
        this.size = size;
    }

    public int getSize()
    {
        return this.size;
    }

    public void setPageNum(int pageNum)
    {
        this.pageNum = pageNum;
    }

    public int getPageNum()
    {
        return this.pageNum;
    }

    public void writeToParcel(Parcel parcel, int flags) {

        JceOutputStream jos = new JceOutputStream();

        writeTo(jos);

        byte[] bb = jos.toByteArray();

        parcel.writeByteArray(bb);

    }


    public int describeContents() {

        return 0;

    }


    public void readFrom(JceInputStream _is)
    {

        if (null == cache_baseParam) {

            cache_baseParam = new BaseParam();

        }

        setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));

        setRegion(_is.readString(1, false));

        setLanguage(_is.readString(2, false));

        // The ints are optional and fall back to their current value when their tag is absent. For
        // example, on a fresh instance from CREATOR, bytes carrying only tags 0 to 2 leave
        // lableId, size and pageNum at 0.
        setLableId(_is.read(this.lableId, 3, false));

        setSize(_is.read(this.size, 4, false));

        setPageNum(_is.read(this.pageNum, 5, false));

    }

    public void writeTo(JceOutputStream _os)
    {

        if (baseParam != null) {

            _os.write(baseParam, 0);

        }

        // Null strings are skipped, so their tags are missing from the bytes. The reader accepts
        // this because tags 1 and 2 are read as not required.
        if (region != null) {

            _os.write(region, 1);

        }

        if (language != null) {

            _os.write(language, 2);

        }

        // The three ints are always written, zero included.
        _os.write(lableId, 3);

        _os.write(size, 4);

        _os.write(pageNum, 5);

    }


    public void display(StringBuilder _os, int _level)
    {

        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(baseParam, "baseParam");
        _ds.display(region, "region");
        _ds.display(language, "language");
        _ds.display(lableId, "lableId");
        _ds.display(size, "size");
        _ds.display(pageNum, "pageNum");

    }

    public boolean equals(Object o)
    {
        if (this == o) {

            return true;

        }

        if (null == o) {

            return false;

        }

        if (getClass() != o.getClass()) {

            return false;

        }

        GetNewLiveListReq tempThis = (GetNewLiveListReq) o;

        // All six fields must match. hashCode combines the same six fields in the same order.
        return (JceUtil.equals(this.baseParam, tempThis.baseParam) && JceUtil.equals(this.region, tempThis.region) && JceUtil.equals(this.language, tempThis.language) && JceUtil.equals(this.lableId, tempThis.lableId) && JceUtil.equals(this.size, tempThis.size) && JceUtil.equals(this.pageNum, tempThis.pageNum));

    }

    public int hashCode()
    {

        int[] hashCodeList = new int[]{
                JceUtil.hashCode(this.baseParam),
                JceUtil.hashCode(this.region),
                JceUtil.hashCode(this.language),
                JceUtil.hashCode(this.lableId),
                JceUtil.hashCode(this.size),
                JceUtil.hashCode(this.pageNum)
        };

        return Arrays.hashCode(hashCodeList);

    }

    /**
     * Shallow copy from Object.clone, so the clone shares baseParam with the original.
     */
    public Object clone()
    {

        Object o = null;

        try {

            o = super.clone();

        } catch (CloneNotSupportedException e) {

        }

        return o;

    }


    public String className() {

        return "NimoBuss.GetNewLiveListReq";

    }

    public String fullClassName() {

        return "com.calnorel.wup.nimo_buss.GetNewLiveListReq";

    }
}
