/*
 * Holds the reply for a paged feed home list and converts it to and from the JCE tagged binary
 * format. writeTo encodes each field under a fixed numeric tag and skips null references. readFrom
 * decodes by the same tags, so the two must stay in step. Parcel transport reuses this encoding:
 * writeToParcel stores the JCE bytes as one byte array, and the nested ParcelCreator rebuilds an
 * instance from that array through readFrom. The static cache fields are shared by every instance
 * and act only as type templates for decoding.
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

public class GetFeedHomeListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * These are template objects shared by all instances. readFrom creates each one on first use
     * and hands it to the stream, so the stream knows which struct type or list element type to
     * decode.
     */
    static ArrayList<AdsEntity> cache_adsEntityList;
    static AutoplayLiveRoom cache_autoplayLiveRoom;
    static CardList cache_dataList;
    static ArrayList<TopTabView> cache_topTabList;
    /**
     * Rebuilds instances written by writeToParcel. Android looks this object up through the field
     * name CREATOR.
     */
    public static final Creator<GetFeedHomeListRsp> CREATOR = new ParcelCreator();
    public ArrayList<AdsEntity> adsEntityList = null;
    public AutoplayLiveRoom autoplayLiveRoom = null;
    public String context = "";
    public CardList dataList = null;
    public int end = 0;
    public int previewType = 0;
    public ArrayList<TopTabView> topTabList = null;
    public int totalPage = 0;

    /**
     * Reverses writeToParcel by reading the byte array, wrapping it in a JceInputStream and
     * filling a fresh default instance through readFrom.
     */
    static class ParcelCreator implements Creator<GetFeedHomeListRsp> {
        ParcelCreator() {
        }

        public GetFeedHomeListRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetFeedHomeListRsp output = new GetFeedHomeListRsp();
            output.readFrom(is);
            return output;
        }

        public GetFeedHomeListRsp[] newArray(int size) {
            return new GetFeedHomeListRsp[size];
        }
    }

    /**
     * Each setter receives the field's own initial value. A new instance therefore has null
     * dataList, null lists and null autoplayLiveRoom, an empty context, and zero for totalPage,
     * end and previewType.
     */
    public GetFeedHomeListRsp() {
        setDataList(this.dataList);
        setContext(this.context);
        setTotalPage(this.totalPage);
        setEnd(this.end);
        setAdsEntityList(this.adsEntityList);
        setTopTabList(this.topTabList);
        setAutoplayLiveRoom(this.autoplayLiveRoom);
        setPreviewType(this.previewType);
    }

    public GetFeedHomeListRsp(CardList dataList, String context, int totalPage, int end, ArrayList<AdsEntity> adsEntityList, ArrayList<TopTabView> topTabList, AutoplayLiveRoom autoplayLiveRoom, int previewType) {
        setDataList(dataList);
        setContext(context);
        setTotalPage(totalPage);
        setEnd(end);
        setAdsEntityList(adsEntityList);
        setTopTabList(topTabList);
        setAutoplayLiveRoom(autoplayLiveRoom);
        setPreviewType(previewType);
    }

    public String className() {
        return "NimoBuss.GetFeedHomeListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetFeedHomeListRsp";
    }

    /**
     * The tags used are 0, 1, 2, 4, 6, 7, 8 and 10, and each must match the tag readFrom uses for
     * the same field. Tags 3, 5 and 9 are not used by this struct. Null references are left out of
     * the output, while the three ints are always written, even when zero.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.dataList != null) {
            _os.write(this.dataList, 0);
        }
        if (this.context != null) {
            _os.write(this.context, 1);
        }
        _os.write(this.totalPage, 2);
        _os.write(this.end, 4);
        if (this.adsEntityList != null) {
            _os.write(this.adsEntityList, 6);
        }
        if (this.topTabList != null) {
            _os.write(this.topTabList, 7);
        }
        if (this.autoplayLiveRoom != null) {
            _os.write(this.autoplayLiveRoom, 8);
        }
        _os.write(this.previewType, 10);
    }

    /**
     * Appends every field with its label to the builder at the given indent level, null fields
     * included.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.dataList, "dataList");
        _ds.display(this.context, "context");
        _ds.display(this.totalPage, "totalPage");
        _ds.display(this.end, "end");
        _ds.display(this.adsEntityList, "adsEntityList");
        _ds.display(this.topTabList, "topTabList");
        _ds.display(this.autoplayLiveRoom, "autoplayLiveRoom");
        _ds.display(this.previewType, "previewType");
    }

    /**
     * Compares the same eight fields that hashCode mixes, so equal objects get equal hashes.
     * Because it tests getClass() instead of instanceof, an instance of a subclass is never equal
     * to an instance of this class.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetFeedHomeListRsp t = (GetFeedHomeListRsp) o;
        if (JceUtil.equals(this.dataList, t.dataList) && JceUtil.equals(this.context, t.context) && JceUtil.equals(this.totalPage, t.totalPage) && JceUtil.equals(this.end, t.end) && JceUtil.equals(this.adsEntityList, t.adsEntityList) && JceUtil.equals(this.topTabList, t.topTabList) && JceUtil.equals(this.autoplayLiveRoom, t.autoplayLiveRoom) && JceUtil.equals(this.previewType, t.previewType)) {
            return true;
        }
        return false;
    }

    /**
     * Arrays.hashCode folds the per-field hashes in array order as result = 31 * result + value,
     * starting from 1. Reordering these slots therefore changes every hash.
     */
    public int hashCode() {
        int[] values = new int[8];
        values[0] = JceUtil.hashCode(this.dataList);
        values[1] = JceUtil.hashCode(this.context);
        values[2] = JceUtil.hashCode(this.totalPage);
        values[3] = JceUtil.hashCode(this.end);
        values[4] = JceUtil.hashCode(this.adsEntityList);
        values[5] = JceUtil.hashCode(this.topTabList);
        values[6] = JceUtil.hashCode(this.autoplayLiveRoom);
        values[7] = JceUtil.hashCode(this.previewType);
        return Arrays.hashCode(values);
    }

    /**
     * Returns whatever super.clone() gives. If CloneNotSupportedException is thrown, the method
     * returns null instead of propagating it.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Fields are read in tag order with required set to false, so a payload that lacks a tag still
     * decodes. For each int, the current field value is passed as the value to keep when its tag
     * is absent.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_dataList == null) {
            cache_dataList = new CardList();
        }
        setDataList((CardList) _is.read(cache_dataList, 0, false));
        setContext(_is.readString(1, false));
        setTotalPage(_is.read(this.totalPage, 2, false));
        setEnd(_is.read(this.end, 4, false));
        // The template list holds one AdsEntity so the stream can tell the element type of the
        // list it decodes at tag 6.
        if (cache_adsEntityList == null) {
            cache_adsEntityList = new ArrayList();
            cache_adsEntityList.add(new AdsEntity());
        }
        setAdsEntityList((ArrayList) _is.read(cache_adsEntityList, 6, false));
        // The same applies here: one TopTabView marks the element type for tag 7.
        if (cache_topTabList == null) {
            cache_topTabList = new ArrayList();
            cache_topTabList.add(new TopTabView());
        }
        setTopTabList((ArrayList) _is.read(cache_topTabList, 7, false));
        if (cache_autoplayLiveRoom == null) {
            cache_autoplayLiveRoom = new AutoplayLiveRoom();
        }
        setAutoplayLiveRoom((AutoplayLiveRoom) _is.read(cache_autoplayLiveRoom, 8, false));
        setPreviewType(_is.read(this.previewType, 10, false));
    }

    /**
     * The flags are ignored. The whole struct travels as the single JCE byte array that
     * createFromParcel reads back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public CardList getDataList() {
        return this.dataList;
    }

    public void setDataList(CardList dataList) {
        this.dataList = dataList;
    }

    public String getContext() {
        return this.context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getTotalPage() {
        return this.totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getEnd() {
        return this.end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public ArrayList<AdsEntity> getAdsEntityList() {
        return this.adsEntityList;
    }

    public void setAdsEntityList(ArrayList<AdsEntity> adsEntityList) {
        this.adsEntityList = adsEntityList;
    }

    public ArrayList<TopTabView> getTopTabList() {
        return this.topTabList;
    }

    public void setTopTabList(ArrayList<TopTabView> topTabList) {
        this.topTabList = topTabList;
    }

    public AutoplayLiveRoom getAutoplayLiveRoom() {
        return this.autoplayLiveRoom;
    }

    public void setAutoplayLiveRoom(AutoplayLiveRoom autoplayLiveRoom) {
        this.autoplayLiveRoom = autoplayLiveRoom;
    }

    public int getPreviewType() {
        return this.previewType;
    }

    public void setPreviewType(int previewType) {
        this.previewType = previewType;
    }
}
