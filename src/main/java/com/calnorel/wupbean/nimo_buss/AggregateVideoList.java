/*
 * Describes one tab of videos: a badge type, a list of LiveVideoView entries, an ordering key, and
 * the tab's id and name, encoded as a JCE struct under tags 0 to 4. readFrom depends on the static
 * cache_liveVideoViewList. The first decode of any instance fills that list with one default
 * LiveVideoView, and every decode passes it to the stream for tag 1. Parcels carry the same JCE
 * bytes: writeToParcel produces them through writeTo, and CREATOR decodes them through readFrom.
 * equals, hashCode and display each cover all five fields.
 */
package com.calnorel.wupbean.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import com.calnorel.wup.nimo_buss.LiveVideoView;

import java.util.ArrayList;
import java.util.Arrays;

public class AggregateVideoList extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and never cleared. Its one element only lets readFrom hand the
     * stream a list whose element type is visible; it is not data of any instance.
     */
    static ArrayList<LiveVideoView> cache_liveVideoViewList;

    /**
     * 单个视频的角标
     */
    public int dotType = 0;
    /**
     * <pre>
     * 视频列表
     * </pre>
     */
    public ArrayList<LiveVideoView> liveVideoViewList = null;
    /**
     * <pre>
     * 排序标识
     * </pre>
     */
    public String orderColumn = "";
    /**
     * <pre>
     * 床位id
     * </pre>
     */
    public int tabId = 0;
    /**
     * <pre>
     * 床位名称
     * </pre>
     */
    public String tabName = "";

    /**
     * The list starts null, not empty, so an instance built this way writes no tag 1 until a list
     * is set.
     */
    public AggregateVideoList() {
        this.setDotType(dotType);
        this.setLiveVideoViewList(liveVideoViewList);
        this.setOrderColumn(orderColumn);
        this.setTabId(tabId);
        this.setTabName(tabName);
    }

    public AggregateVideoList(int dotType, ArrayList<LiveVideoView> liveVideoViewList, String orderColumn, int tabId, String tabName) {
        this.setDotType(dotType);
        this.setLiveVideoViewList(liveVideoViewList);
        this.setOrderColumn(orderColumn);
        this.setTabId(tabId);
        this.setTabName(tabName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        AggregateVideoList other = (AggregateVideoList) o;

        // Instances match only if they are of the same runtime class and all five fields, the
        // video list included, agree under JceUtil.equals.
        return (JceUtil.equals(dotType, other.dotType))
                && (JceUtil.equals(liveVideoViewList, other.liveVideoViewList))
                && (JceUtil.equals(orderColumn, other.orderColumn))
                && (JceUtil.equals(tabId, other.tabId))
                && (JceUtil.equals(tabName, other.tabName));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(dotType), JceUtil.hashCode(liveVideoViewList),
                JceUtil.hashCode(orderColumn), JceUtil.hashCode(tabId), JceUtil.hashCode(tabName)});
    }

    public String className() {
        return "NimoBuss.AggregateVideoList";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AggregateVideoList";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(dotType, "dotType");
        _os_.display(liveVideoViewList, "liveVideoViewList");
        _os_.display(orderColumn, "orderColumn");
        _os_.display(tabId, "tabId");
        _os_.display(tabName, "tabName");
    }

    @Override
    public void writeTo(JceOutputStream _os_) {
        // dotType and tabId are written on every call, at tags 0 and 3. The list and the two
        // strings are skipped when null. For example, a default instance writes tags 0, 2, 3 and
        // 4, because its list is null.
        _os_.write(dotType, 0);
        if (null != liveVideoViewList) {
            _os_.write(liveVideoViewList, 1);
        }
        if (null != orderColumn) {
            _os_.write(orderColumn, 2);
        }
        _os_.write(tabId, 3);
        if (null != tabName) {
            _os_.write(tabName, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is_) {
        this.setDotType(_is_.read(dotType, 0, false));
        // Runs only until the shared cache exists. It builds the cache with a single default
        // LiveVideoView, and every later decode, on any instance, reuses it.
        if (null == cache_liveVideoViewList) {
            cache_liveVideoViewList = new ArrayList<LiveVideoView>();
            LiveVideoView item = new LiveVideoView();
            cache_liveVideoViewList.add(item);
        }
        // The cast is unchecked. The list that the stream returns replaces whatever list the field
        // held before.
        this.setLiveVideoViewList((ArrayList<LiveVideoView>) _is_.read(cache_liveVideoViewList, 1, false));
        this.setOrderColumn(_is_.readString(2, false));
        this.setTabId(_is_.read(tabId, 3, false));
        this.setTabName(_is_.readString(4, false));
    }

    @Override
    public Object clone() {
        // Stays null only if super.clone throws CloneNotSupportedException, because the catch
        // block swallows it.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public static final Parcelable.Creator<AggregateVideoList> CREATOR = new Parcelable.Creator<AggregateVideoList>() {
        @Override
        public AggregateVideoList createFromParcel(Parcel parcel) {
            // Decodes the byte array produced by writeToParcel into a new default instance,
            // through the same readFrom used for other JCE input.
            byte[] byzz = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(byzz);
            AggregateVideoList output = new AggregateVideoList();
            output.readFrom(is);
            return output;
        }

        @Override
        public AggregateVideoList[] newArray(int i) {
            return new AggregateVideoList[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is unused. The parcel receives the JCE bytes from writeTo as one
        // array, which CREATOR reads back.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public int getDotType() {
        return dotType;
    }

    public void setDotType(int dotType) {
        this.dotType = dotType;
    }

    public ArrayList<LiveVideoView> getLiveVideoViewList() {
        return liveVideoViewList;
    }

    /**
     * Keeps the caller's list object itself. Later changes to that list show up in this struct, in
     * equals and in the next encoding.
     */
    public void setLiveVideoViewList(ArrayList<LiveVideoView> liveVideoViewList) {
        this.liveVideoViewList = liveVideoViewList;
    }

    public String getOrderColumn() {
        return orderColumn;
    }

    public void setOrderColumn(String orderColumn) {
        this.orderColumn = orderColumn;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
