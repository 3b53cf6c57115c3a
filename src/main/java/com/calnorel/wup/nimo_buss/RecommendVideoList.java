/*
 * Describes one tab of recommended videos: a dot type, a list of LiveVideoView items, paging data,
 * an ordering column, and the tab's id and name, all carried as a JCE struct. writeTo and readFrom
 * both use tags 0 to 5 in ascending order, and the Parcelable path moves the same encoding as a
 * byte array. isSelected is not part of that encoding and is kept apart from the six tagged
 * fields. The static caches are shared by every instance and serve only as type templates for
 * decoding.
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

public class RecommendVideoList extends JceStruct implements Cloneable, Parcelable {
    /**
     * Both templates are built once, on the first readFrom, and are then reused by every instance
     * to tell the stream the element type at tag 1 and the struct type at tag 2.
     */
    static ArrayList<LiveVideoView> cache_liveVideoViewList;
    static PageControlView cache_pageControlView;
    public int dotType = 0;
    public ArrayList<LiveVideoView> liveVideoViewList = null;
    public PageControlView pageControlView = null;
    public String orderColumn = "";
    public int tabId = 0;
    public String tabName = "";
    public boolean isSelected = false;

    /**
     * Passes each tagged field's own default back through its setter, leaving the list and the
     * paging view null and isSelected false.
     */
    public RecommendVideoList() {
        setDotType(this.dotType);
        setLiveVideoViewList(this.liveVideoViewList);
        setPageControlView(this.pageControlView);
        setOrderColumn(this.orderColumn);
        setTabId(this.tabId);
        setTabName(this.tabName);
    }

    public RecommendVideoList(int dotType, ArrayList<LiveVideoView> liveVideoViewList, PageControlView pageControlView, String orderColumn, int tabId, String tabName) {
        setDotType(dotType);
        setLiveVideoViewList(liveVideoViewList);
        setPageControlView(pageControlView);
        setOrderColumn(orderColumn);
        setTabId(tabId);
        setTabName(tabName);
    }

    public String className() {
        return "NimoBuss.RecommendVideoList";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RecommendVideoList";
    }

    /**
     * dotType and tabId are always written, while the list, the paging view and the two strings
     * are skipped when null. For example, an instance with only dotType and tabId set encodes just
     * tags 0 and 4.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.dotType, 0);
        if (this.liveVideoViewList != null) {
            jceOutputStream.write(this.liveVideoViewList, 1);
        }
        if (this.pageControlView != null) {
            jceOutputStream.write(this.pageControlView, 2);
        }
        if (this.orderColumn != null) {
            jceOutputStream.write(this.orderColumn, 3);
        }
        jceOutputStream.write(this.tabId, 4);
        if (this.tabName != null) {
            jceOutputStream.write(this.tabName, 5);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.dotType, "dotType");
        jceDisplayer.display(this.liveVideoViewList, "liveVideoViewList");
        jceDisplayer.display(this.pageControlView, "pageControlView");
        jceDisplayer.display(this.orderColumn, "orderColumn");
        jceDisplayer.display(this.tabId, "tabId");
        jceDisplayer.display(this.tabName, "tabName");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RecommendVideoList recommendVideoList = (RecommendVideoList) obj;
        // Checks the six tagged fields only, so isSelected has no effect on equality.
        if (JceUtil.equals(this.dotType, recommendVideoList.dotType) && JceUtil.equals(this.liveVideoViewList, recommendVideoList.liveVideoViewList) && JceUtil.equals(this.pageControlView, recommendVideoList.pageControlView) && JceUtil.equals(this.orderColumn, recommendVideoList.orderColumn) && JceUtil.equals(this.tabId, recommendVideoList.tabId) && JceUtil.equals(this.tabName, recommendVideoList.tabName)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.dotType), JceUtil.hashCode(this.liveVideoViewList), JceUtil.hashCode(this.pageControlView), JceUtil.hashCode(this.orderColumn), JceUtil.hashCode(this.tabId), JceUtil.hashCode(this.tabName)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Reads tags 0 to 5 in the same order writeTo wrote them. For dotType and tabId the current
     * value is the fallback when a tag is absent, so a new instance keeps 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setDotType(jceInputStream.read(this.dotType, 0, false));
        // The single LiveVideoView in this template only marks the element type; the decoded list
        // is a separate object stored through the setter.
        if (cache_liveVideoViewList == null) {
            cache_liveVideoViewList = new ArrayList<>();
            cache_liveVideoViewList.add(new LiveVideoView());
        }
        setLiveVideoViewList((ArrayList) jceInputStream.read(cache_liveVideoViewList, 1, false));
        if (cache_pageControlView == null) {
            cache_pageControlView = new PageControlView();
        }
        setPageControlView((PageControlView) jceInputStream.read(cache_pageControlView, 2, false));
        setOrderColumn(jceInputStream.readString(3, false));
        // tabId is read at tag 4, between the two string reads, because that is where writeTo
        // placed it.
        setTabId(jceInputStream.read(this.tabId, 4, false));
        setTabName(jceInputStream.readString(5, false));
    }

    public int getDotType() {
        return this.dotType;
    }

    public void setDotType(int dotType) {
        this.dotType = dotType;
    }

    public ArrayList<LiveVideoView> getLiveVideoViewList() {
        return this.liveVideoViewList;
    }

    public void setLiveVideoViewList(ArrayList<LiveVideoView> liveVideoViewList) {
        this.liveVideoViewList = liveVideoViewList;
    }

    public PageControlView getPageControlView() {
        return this.pageControlView;
    }

    public void setPageControlView(PageControlView pageControlView) {
        this.pageControlView = pageControlView;
    }

    public String getOrderColumn() {
        return this.orderColumn;
    }

    public void setOrderColumn(String orderColumn) {
        this.orderColumn = orderColumn;
    }

    public int getTabId() {
        return this.tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public String getTabName() {
        return this.tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    /**
     * Local selection state, reset to false by decoding and untouched by readFrom.
     */
    public boolean isSelected() {
        return this.isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Only the JCE encoding goes into the Parcel, so isSelected is lost on the way through.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<RecommendVideoList> CREATOR = new Creator<RecommendVideoList>() {
        // Builds a default instance and fills it from the unwrapped bytes, so isSelected always
        // comes back false.
        public RecommendVideoList createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            RecommendVideoList recommendVideoList = new RecommendVideoList();
            recommendVideoList.readFrom(jceInputStream);
            return recommendVideoList;
        }

        public RecommendVideoList[] newArray(int size) {
            return new RecommendVideoList[size];
        }
    };
}
