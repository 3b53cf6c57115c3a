/*
 * Describes one tab of grouped videos: a list of LiveVideoView items together with a dot type,
 * order column, tab id and tab name. It moves between JCE bytes and Android Parcels. Tags 0 to 4
 * cover the five fields; readFrom decodes them through the setters, and writeTo encodes them,
 * skipping null references. For Parcels, writeToParcel JCE-encodes the whole struct into one byte
 * array and CREATOR decodes it, so the Parcel path depends only on readFrom and writeTo staying in
 * step.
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

public class AggregateVideoList extends JceStruct implements Cloneable, Parcelable {
    public int dotType = 0;
    public ArrayList<LiveVideoView> liveVideoViewList = null;
    public String orderColumn = "";
    public int tabId = 0;
    public String tabName = "";

    public AggregateVideoList() {
        // Passes each field's initializer value back through its setter. A default object
        // therefore has dotType 0, tabId 0, empty strings and a null list.
        setDotType(this.dotType);
        setLiveVideoViewList(this.liveVideoViewList);
        setOrderColumn(this.orderColumn);
        setTabId(this.tabId);
        setTabName(this.tabName);
    }

    /**
     * Stores the arguments through the setters without copying the list, so the caller and this
     * object share the same ArrayList.
     */
    public AggregateVideoList(int dotType, ArrayList<LiveVideoView> liveVideoViewList, String orderColumn, int tabId, String tabName) {
        setDotType(dotType);
        setLiveVideoViewList(liveVideoViewList);
        setOrderColumn(orderColumn);
        setTabId(tabId);
        setTabName(tabName);
    }

    public String className() {
        return "NimoBuss.AggregateVideoList";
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.dotType, "dotType");
        jd.display(this.liveVideoViewList, "liveVideoViewList");
        jd.display(this.orderColumn, "orderColumn");
        jd.display(this.tabId, "tabId");
        jd.display(this.tabName, "tabName");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            AggregateVideoList that = (AggregateVideoList) o;
            if (JceUtil.equals(this.dotType, that.dotType) && JceUtil.equals(this.liveVideoViewList, that.liveVideoViewList) && JceUtil.equals(this.orderColumn, that.orderColumn) && JceUtil.equals(this.tabId, that.tabId) && JceUtil.equals(this.tabName, that.tabName)) {
                return true;
            }
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AggregateVideoList";
    }

    public int getDotType() {
        return this.dotType;
    }

    public ArrayList<LiveVideoView> getLiveVideoViewList() {
        return this.liveVideoViewList;
    }

    public String getOrderColumn() {
        return this.orderColumn;
    }

    public int getTabId() {
        return this.tabId;
    }

    public String getTabName() {
        return this.tabName;
    }

    @Override
    public int hashCode() {
        // Starts from 31 plus dotType's hash. For each later field it multiplies by 31 and adds
        // that field's hash. For example, hashes 1, 0, 0, 0, 0 give 32*31^4 = 29552672.
        int _result = 31 + JceUtil.hashCode(this.dotType);
        return (((((((_result * 31) + JceUtil.hashCode(this.liveVideoViewList)) * 31) + JceUtil.hashCode(this.orderColumn)) * 31) + JceUtil.hashCode(this.tabId)) * 31) + JceUtil.hashCode(this.tabName);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setDotType(_is.read(this.dotType, 0, false));
        // The static cache holds a one-element sample list, built once and shared by all
        // instances. Its LiveVideoView element tells the stream which element type to decode for
        // tag 1.
        if (cache_liveVideoViewList == null) {
            cache_liveVideoViewList = new ArrayList<>();
            cache_liveVideoViewList.add(new LiveVideoView());
        }
        // The raw ArrayList cast drops the generic type, and the decoded list becomes the field
        // directly.
        setLiveVideoViewList((ArrayList) _is.read(cache_liveVideoViewList, 1, false));
        setOrderColumn(_is.readString(2, false));
        setTabId(_is.read(this.tabId, 3, false));
        setTabName(_is.readString(4, false));
    }

    public void setDotType(int dotType) {
        this.dotType = dotType;
    }

    public void setLiveVideoViewList(ArrayList<LiveVideoView> liveVideoViewList) {
        this.liveVideoViewList = liveVideoViewList;
    }

    public void setOrderColumn(String orderColumn) {
        this.orderColumn = orderColumn;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.dotType, 0);
        // A null list is not written, so tag 1 is missing from the bytes.
        ArrayList<LiveVideoView> liveVideoViewList = this.liveVideoViewList;
        if (liveVideoViewList != null) {
            _os.write(liveVideoViewList, 1);
        }
        String orderColumn = this.orderColumn;
        if (orderColumn != null) {
            _os.write(orderColumn, 2);
        }
        _os.write(this.tabId, 3);
        String tabName = this.tabName;
        if (tabName != null) {
            _os.write(tabName, 4);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes the whole struct with writeTo and stores it in the parcel as a single byte
        // array.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<AggregateVideoList> CREATOR = new Parcelable.Creator<AggregateVideoList>() {

        @Override // android.os.Parcelable.Creator
        public AggregateVideoList createFromParcel(Parcel parcel) {
            // Reverses writeToParcel. It reads the byte array, hands it to a JceInputStream with
            // warp, and fills a default-constructed instance through readFrom, so int fields
            // missing from the bytes keep their default of 0.
            byte[] temp = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(temp);
            AggregateVideoList _jce = new AggregateVideoList();
            _jce.readFrom(jis);
            return _jce;
        }

        @Override // android.os.Parcelable.Creator
        public AggregateVideoList[] newArray(int i) {
            return new AggregateVideoList[i];
        }
    };
    /**
     * This field is static and package-visible, so one sample list serves every AggregateVideoList
     * decode.
     */
    static ArrayList<LiveVideoView> cache_liveVideoViewList;
}
