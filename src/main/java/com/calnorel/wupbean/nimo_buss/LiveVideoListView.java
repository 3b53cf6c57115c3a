/*
 * Models a page of live-video entries as a JCE struct that can also travel as an Android
 * Parcelable. writeTo encodes the five fields under tags 0 to 4 and skips object fields that are
 * null. readFrom decodes the same tags, using static prototype instances so the stream knows which
 * list, struct and array types to build. The Parcel path wraps the JCE bytes: writeToParcel
 * serializes through writeTo, and CREATOR rebuilds an instance through readFrom, so both
 * directions rely on the same tag layout. equals and hashCode cover the same five fields.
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
import com.calnorel.wup.nimo_buss.PageControlView;

public class LiveVideoListView extends JceStruct implements Cloneable, Parcelable {
    /**
     * Android finds this field by name to rebuild instances from a Parcel, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<LiveVideoListView> CREATOR;
    // Prototype instances that tell JceInputStream which types to read.
    static ArrayList<LiveVideoView> cache_liveVideoViewList;
    /**
     * Holds one zero byte so the stream is handed a byte[] of the right type. It is created lazily
     * in readFrom and shared by every instance.
     */
    static byte[] cache_pageContext;
    static PageControlView cache_pageControlView;
    /**
     * Tag 3 on the wire. writeTo always writes it, even when it is 0.
     */
    public int iHasMore;
    public ArrayList<LiveVideoView> liveVideoViewList;
    public PageControlView pageControlView;
    public byte[] pageContext;
    /**
     * Tag 4 on the wire. writeTo always writes it.
     */
    public int tabId;

    static class ParcelCreator implements Creator<LiveVideoListView> {
        ParcelCreator() {
        }

        public LiveVideoListView createFromParcel(Parcel parcel) {
            // Expects exactly the array that writeToParcel wrote, and decodes it by tag through
            // readFrom.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            LiveVideoListView liveVideoListView = new LiveVideoListView();
            liveVideoListView.readFrom(jceInputStream);
            return liveVideoListView;
        }

        public LiveVideoListView[] newArray(int i) {
            return new LiveVideoListView[i];
        }
    }

    static {
        CREATOR = new ParcelCreator();
    }

    /**
     * Leaves the object fields null and the ints 0. The setter calls then assign those same values
     * again.
     */
    public LiveVideoListView() {
        this.liveVideoViewList = null;
        this.pageControlView = null;
        this.pageContext = null;
        this.iHasMore = 0;
        this.tabId = 0;
        setLiveVideoViewList(this.liveVideoViewList);
        setPageControlView(this.pageControlView);
        setPageContext(this.pageContext);
        setIHasMore(this.iHasMore);
        setTabId(this.tabId);
    }

    /**
     * Null arguments are accepted. writeTo then omits their tags instead of failing.
     */
    public LiveVideoListView(ArrayList<LiveVideoView> liveVideoViewList, PageControlView pageControlView, byte[] pageContext, int iHasMore, int tabId) {
        this.liveVideoViewList = null;
        this.pageControlView = null;
        this.pageContext = null;
        this.iHasMore = 0;
        this.tabId = 0;
        setLiveVideoViewList(liveVideoViewList);
        setPageControlView(pageControlView);
        setPageContext(pageContext);
        setIHasMore(iHasMore);
        setTabId(tabId);
    }

    public String className() {
        return "NimoBuss.LiveVideoListView";
    }

    /**
     * Returns null if super.clone throws CloneNotSupportedException, so callers receive either a
     * LiveVideoListView or null.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    /**
     * Appends each field with its name at indent level i, in the same order as the tags.
     */
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.liveVideoViewList, "liveVideoViewList");
        jceDisplayer.display(this.pageControlView, "pageControlView");
        jceDisplayer.display(this.pageContext, "pageContext");
        jceDisplayer.display(this.iHasMore, "iHasMore");
        jceDisplayer.display(this.tabId, "tabId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveVideoListView liveVideoListView = (LiveVideoListView) obj;
        // Compares the same five fields that hashCode hashes, which keeps equal objects producing
        // equal hash codes.
        return JceUtil.equals(this.liveVideoViewList, liveVideoListView.liveVideoViewList) && JceUtil.equals(this.pageControlView, liveVideoListView.pageControlView) && JceUtil.equals(this.pageContext, liveVideoListView.pageContext) && JceUtil.equals(this.iHasMore, liveVideoListView.iHasMore) && JceUtil.equals(this.tabId, liveVideoListView.tabId);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LiveVideoListView";
    }

    public int getIHasMore() {
        return this.iHasMore;
    }

    public ArrayList<LiveVideoView> getLiveVideoViewList() {
        return this.liveVideoViewList;
    }

    public byte[] getPageContext() {
        return this.pageContext;
    }

    public PageControlView getPageControlView() {
        return this.pageControlView;
    }

    public int getTabId() {
        return this.tabId;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.liveVideoViewList), JceUtil.hashCode(this.pageControlView), JceUtil.hashCode(this.pageContext), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.tabId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The single LiveVideoView element is what tells the stream the list's element type. The
        // prototype is built only on the first read.
        if (cache_liveVideoViewList == null) {
            cache_liveVideoViewList = new ArrayList<>();
            cache_liveVideoViewList.add(new LiveVideoView());
        }
        // The required flag is false, so a missing tag 0 does not throw. The raw ArrayList result
        // is cast without checking its element type.
        setLiveVideoViewList((ArrayList) jceInputStream.read(cache_liveVideoViewList, 0, false));
        if (cache_pageControlView == null) {
            cache_pageControlView = new PageControlView();
        }
        setPageControlView((PageControlView) jceInputStream.read(cache_pageControlView, 1, false));
        if (cache_pageContext == null) {
            cache_pageContext = new byte[1];
            cache_pageContext[0] = (byte) 0;
        }
        setPageContext(jceInputStream.read(cache_pageContext, 2, false));
        // The current field value is passed to the stream as the value for this int.
        setIHasMore(jceInputStream.read(this.iHasMore, 3, false));
        setTabId(jceInputStream.read(this.tabId, 4, false));
    }

    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
    }

    public void setLiveVideoViewList(ArrayList<LiveVideoView> liveVideoViewList) {
        this.liveVideoViewList = liveVideoViewList;
    }

    public void setPageContext(byte[] pageContext) {
        this.pageContext = pageContext;
    }

    public void setPageControlView(PageControlView pageControlView) {
        this.pageControlView = pageControlView;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null field leaves its tag out of the output. readFrom tolerates this because it reads
        // every tag as optional.
        if (this.liveVideoViewList != null) {
            jceOutputStream.write(this.liveVideoViewList, 0);
        }
        if (this.pageControlView != null) {
            jceOutputStream.write(this.pageControlView, 1);
        }
        if (this.pageContext != null) {
            jceOutputStream.write(this.pageContext, 2);
        }
        jceOutputStream.write(this.iHasMore, 3);
        jceOutputStream.write(this.tabId, 4);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is not used. The whole struct goes into the Parcel as a single byte
     * array, which createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
