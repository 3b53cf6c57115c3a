/*
 * Holds a request for a paged recommendation list and converts it to and from the JCE tagged
 * binary format. writeTo encodes baseParam at tag 0 when it is not null, and pageSize, pageNum and
 * roomType at tags 1 to 3. readFrom decodes the same tags, and the parcel methods carry those
 * bytes as one array that the nested ParcelCreator turns back into an instance.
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

public class GetFolloListRecommedReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * A decode template shared by all instances, created lazily on the first readFrom.
     */
    static BaseParam cache_baseParam;
    public static final Creator<GetFolloListRecommedReq> CREATOR = new ParcelCreator();
    public BaseParam baseParam = null;
    public int pageNum = 0;
    public int pageSize = 0;
    public int roomType = 0;

    /**
     * Rebuilds a request from the byte array that writeToParcel stored, using a default instance
     * and readFrom.
     */
    static class ParcelCreator implements Creator<GetFolloListRecommedReq> {
        ParcelCreator() {
        }

        public GetFolloListRecommedReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetFolloListRecommedReq output = new GetFolloListRecommedReq();
            output.readFrom(is);
            return output;
        }

        public GetFolloListRecommedReq[] newArray(int size) {
            return new GetFolloListRecommedReq[size];
        }
    }

    /**
     * Each setter receives the field's own default. A new request therefore has a null baseParam
     * and zero page size, page number and room type.
     */
    public GetFolloListRecommedReq() {
        setBaseParam(this.baseParam);
        setPageSize(this.pageSize);
        setPageNum(this.pageNum);
        setRoomType(this.roomType);
    }

    /**
     * The argument order is pageSize before pageNum, matching tags 1 and 2.
     */
    public GetFolloListRecommedReq(BaseParam baseParam, int pageSize, int pageNum, int roomType) {
        setBaseParam(baseParam);
        setPageSize(pageSize);
        setPageNum(pageNum);
        setRoomType(roomType);
    }

    public String className() {
        return "NimoBuss.GetFolloListRecommedReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetFolloListRecommedReq";
    }

    /**
     * pageSize is tag 1 and pageNum is tag 2. Swapping these lines without swapping readFrom's
     * lines would swap the two values as seen by the reader.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.baseParam != null) {
            _os.write(this.baseParam, 0);
        }
        _os.write(this.pageSize, 1);
        _os.write(this.pageNum, 2);
        _os.write(this.roomType, 3);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseParam, "baseParam");
        _ds.display(this.pageSize, "pageSize");
        _ds.display(this.pageNum, "pageNum");
        _ds.display(this.roomType, "roomType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetFolloListRecommedReq t = (GetFolloListRecommedReq) o;
        if (JceUtil.equals(this.baseParam, t.baseParam) && JceUtil.equals(this.pageSize, t.pageSize) && JceUtil.equals(this.pageNum, t.pageNum) && JceUtil.equals(this.roomType, t.roomType)) {
            return true;
        }
        return false;
    }

    /**
     * With per-field hashes a, b, c and d in tag order, Arrays.hashCode gives 923521 + 29791a +
     * 961b + 31c + d, wrapping on int overflow.
     */
    public int hashCode() {
        int[] values = new int[4];
        values[0] = JceUtil.hashCode(this.baseParam);
        values[1] = JceUtil.hashCode(this.pageSize);
        values[2] = JceUtil.hashCode(this.pageNum);
        values[3] = JceUtil.hashCode(this.roomType);
        return Arrays.hashCode(values);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * required is false for every tag, so a payload without some tags still decodes. Each int
     * keeps its current value when its tag is absent.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));
        setPageSize(_is.read(this.pageSize, 1, false));
        setPageNum(_is.read(this.pageNum, 2, false));
        setRoomType(_is.read(this.roomType, 3, false));
    }

    /**
     * The flags are unused. The parcel holds only writeTo's bytes, which createFromParcel reads
     * back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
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

    public int getRoomType() {
        return this.roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }
}
