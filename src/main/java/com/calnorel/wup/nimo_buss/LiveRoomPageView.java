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

public class LiveRoomPageView extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<LiveRoomView> cache_liveRoomViewList;
    static PageControlView cache_pageControlView;

    public ArrayList<LiveRoomView> liveRoomViewList = null;
    public PageControlView pageControlView = null;

    public LiveRoomPageView() {
        setLiveRoomViewList(this.liveRoomViewList);
        setPageControlView(this.pageControlView);
    }

    public LiveRoomPageView(ArrayList<LiveRoomView> liveRoomViewList, PageControlView pageControlView) {
        setLiveRoomViewList(liveRoomViewList);
        setPageControlView(pageControlView);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.LiveRoomPageView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LiveRoomPageView";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.liveRoomViewList, "liveRoomViewList");
        displayer.display(this.pageControlView, "pageControlView");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveRoomPageView that = (LiveRoomPageView) o;
        return JceUtil.equals(this.liveRoomViewList, that.liveRoomViewList) && JceUtil.equals(this.pageControlView, that.pageControlView);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.liveRoomViewList), JceUtil.hashCode(this.pageControlView)});
    }

    public ArrayList<LiveRoomView> getLiveRoomViewList() {
        return this.liveRoomViewList;
    }

    public void setLiveRoomViewList(ArrayList<LiveRoomView> liveRoomViewList) {
        this.liveRoomViewList = liveRoomViewList;
    }

    public PageControlView getPageControlView() {
        return this.pageControlView;
    }

    public void setPageControlView(PageControlView pageControlView) {
        this.pageControlView = pageControlView;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.liveRoomViewList != null) {
            _os.write(this.liveRoomViewList, 0);
        }
        if (this.pageControlView != null) {
            _os.write(this.pageControlView, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_liveRoomViewList == null) {
            ArrayList<LiveRoomView> __var = new ArrayList<>();
            __var.add(new LiveRoomView());
            cache_liveRoomViewList = __var;
        }
        setLiveRoomViewList((ArrayList) _is.read(cache_liveRoomViewList, 0, false));
        if (cache_pageControlView == null) {
            cache_pageControlView = new PageControlView();
        }
        setPageControlView((PageControlView) _is.read(cache_pageControlView, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<LiveRoomPageView> CREATOR = new Parcelable.Creator<LiveRoomPageView>() {
        public LiveRoomPageView createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            LiveRoomPageView jceStruct = new LiveRoomPageView();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public LiveRoomPageView[] newArray(int i) {
            return new LiveRoomPageView[i];
        }
    };
}
