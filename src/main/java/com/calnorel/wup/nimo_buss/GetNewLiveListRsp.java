/*
 * Carries a reply made of two optional nested structs, a PageControlView at tag 0 and a CardList
 * at tag 1, encoded with the JCE stream classes. writeToParcel stores the writeTo bytes in a
 * Parcel, and CREATOR decodes them with readFrom into a new instance, so both methods must keep
 * the same tags. Two static caches, shared by all instances, give readFrom a sample of each nested
 * type.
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
 * WUP-分类(标签)下的直播列表回复 .
 *
 */
public class GetNewLiveListRsp extends JceStruct implements Cloneable, Parcelable
{
    public static final Parcelable.Creator<GetNewLiveListRsp> CREATOR = new Parcelable.Creator<GetNewLiveListRsp>() {

        public GetNewLiveListRsp createFromParcel(Parcel parcel) {

            byte[] bb = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bb);
            GetNewLiveListRsp result = new GetNewLiveListRsp();
            result.readFrom(jis);

            return result;
        }

        public GetNewLiveListRsp[] newArray(int size) {

            return new GetNewLiveListRsp[size];
        }

    };

    /**
     * Both caches are created lazily in readFrom, each just before its own read. They only tell
     * the stream which struct type to build.
     */
    static PageControlView cache_pageControlView ;
    static CardList cache_dataList ;

    /**
     * 分页标识
     */
    public PageControlView pageControlView = null;

    /**
     * 直播数据
     */
    public CardList dataList = null;

    /**
     * Both fields start null and the setters keep them null, so a fresh reply encodes to no fields
     * at all.
     */
    public GetNewLiveListRsp()
    {
        setPageControlView(this.pageControlView);
        setDataList(this.dataList);
    }

    public GetNewLiveListRsp(PageControlView pageControlView, CardList dataList)
    {
        setPageControlView(pageControlView);
        setDataList(dataList);
    }

    public void setPageControlView(PageControlView pageControlView)
    {
        this.pageControlView = pageControlView;
    }

    public PageControlView getPageControlView()
    {
        return this.pageControlView;
    }

    public void setDataList(CardList dataList)
    {
        this.dataList = dataList;
    }

    public CardList getDataList()
    {
        return this.dataList;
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

        if (null == cache_pageControlView) {

            cache_pageControlView = new PageControlView();

        }

        // Tag 0 is optional. The result is cast to PageControlView, which matches the sample
        // passed in.
        setPageControlView((PageControlView) _is.read(cache_pageControlView, 0, false));

        if (null == cache_dataList) {

            cache_dataList = new CardList();

        }

        // Tag 1 is read after tag 0, the same order in which writeTo writes them.
        setDataList((CardList) _is.read(cache_dataList, 1, false));

    }

    public void writeTo(JceOutputStream _os)
    {

        // A null nested struct is left out of the encoding rather than written as an empty one.
        if (pageControlView != null) {

            _os.write(pageControlView, 0);

        }

        if (dataList != null) {

            _os.write(dataList, 1);

        }

    }


    public void display(StringBuilder _os, int _level)
    {

        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(pageControlView, "pageControlView");
        _ds.display(dataList, "dataList");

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

        GetNewLiveListRsp tempThis = (GetNewLiveListRsp) o;

        // Equal only when both nested structs match under JceUtil.equals. hashCode uses the same
        // pair.
        return (JceUtil.equals(this.pageControlView, tempThis.pageControlView) && JceUtil.equals(this.dataList, tempThis.dataList));

    }

    public int hashCode()
    {

        int[] hashCodeList = new int[]{
                JceUtil.hashCode(this.pageControlView),
                JceUtil.hashCode(this.dataList)
        };

        return Arrays.hashCode(hashCodeList);

    }

    /**
     * Shallow copy: the clone shares the same PageControlView and CardList objects as the
     * original.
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

        return "NimoBuss.GetNewLiveListRsp";

    }

    public String fullClassName() {

        return "com.calnorel.wup.nimo_buss.GetNewLiveListRsp";

    }
}
