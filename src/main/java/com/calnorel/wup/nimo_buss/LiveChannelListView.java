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

public class LiveChannelListView extends JceStruct implements Cloneable, Parcelable {

    static PageControlView cache_pageControlView;
    static ArrayList<LiveRoomPKInfo> cache_liveRoomPKInfos;
    static ArrayList<LiveRoomView> cache_liveRoomViewList;

    public String gameName = "";
    public int templateType = 0;
    public int businessType = 0;
    public PageControlView pageControlView = null;
    public ArrayList<LiveRoomPKInfo> liveRoomPKInfos = null;
    public ArrayList<LiveRoomView> liveRoomViewList = null;
    public int multiRoomType = 0;

    public LiveChannelListView() {
        setGameName(this.gameName);
        setTemplateType(this.templateType);
        setBusinessType(this.businessType);
        setPageControlView(this.pageControlView);
        setLiveRoomPKInfos(this.liveRoomPKInfos);
        setLiveRoomViewList(this.liveRoomViewList);
        setMultiRoomType(this.multiRoomType);
    }

    public LiveChannelListView(String gameName, int templateType, int businessType, PageControlView pageControlView, ArrayList<LiveRoomPKInfo> liveRoomPKInfos, ArrayList<LiveRoomView> liveRoomViewList, int multiRoomType) {
        setGameName(gameName);
        setTemplateType(templateType);
        setBusinessType(businessType);
        setPageControlView(pageControlView);
        setLiveRoomPKInfos(liveRoomPKInfos);
        setLiveRoomViewList(liveRoomViewList);
        setMultiRoomType(multiRoomType);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.LiveChannelListView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LiveChannelListView";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.gameName, "gameName");
        displayer.display(this.templateType, "templateType");
        displayer.display(this.businessType, "businessType");
        displayer.display(this.pageControlView, "pageControlView");
        displayer.display(this.liveRoomPKInfos, "liveRoomPKInfos");
        displayer.display(this.liveRoomViewList, "liveRoomViewList");
        displayer.display(this.multiRoomType, "multiRoomType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveChannelListView that = (LiveChannelListView) o;
        return JceUtil.equals(this.gameName, that.gameName) && JceUtil.equals(this.templateType, that.templateType) && JceUtil.equals(this.businessType, that.businessType) && JceUtil.equals(this.pageControlView, that.pageControlView) && JceUtil.equals(this.liveRoomPKInfos, that.liveRoomPKInfos) && JceUtil.equals(this.liveRoomViewList, that.liveRoomViewList) && JceUtil.equals(this.multiRoomType, that.multiRoomType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.gameName), JceUtil.hashCode(this.templateType), JceUtil.hashCode(this.businessType), JceUtil.hashCode(this.pageControlView), JceUtil.hashCode(this.liveRoomPKInfos), JceUtil.hashCode(this.liveRoomViewList), JceUtil.hashCode(this.multiRoomType)});
    }

    public String getGameName() {
        return this.gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getTemplateType() {
        return this.templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public int getBusinessType() {
        return this.businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public PageControlView getPageControlView() {
        return this.pageControlView;
    }

    public void setPageControlView(PageControlView pageControlView) {
        this.pageControlView = pageControlView;
    }

    public ArrayList<LiveRoomPKInfo> getLiveRoomPKInfos() {
        return this.liveRoomPKInfos;
    }

    public void setLiveRoomPKInfos(ArrayList<LiveRoomPKInfo> liveRoomPKInfos) {
        this.liveRoomPKInfos = liveRoomPKInfos;
    }

    public ArrayList<LiveRoomView> getLiveRoomViewList() {
        return this.liveRoomViewList;
    }

    public void setLiveRoomViewList(ArrayList<LiveRoomView> liveRoomViewList) {
        this.liveRoomViewList = liveRoomViewList;
    }

    public int getMultiRoomType() {
        return this.multiRoomType;
    }

    public void setMultiRoomType(int multiRoomType) {
        this.multiRoomType = multiRoomType;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.gameName != null) {
            _os.write(this.gameName, 0);
        }
        _os.write(this.templateType, 1);
        _os.write(this.businessType, 2);
        if (this.pageControlView != null) {
            _os.write(this.pageControlView, 3);
        }
        if (this.liveRoomPKInfos != null) {
            _os.write(this.liveRoomPKInfos, 4);
        }
        if (this.liveRoomViewList != null) {
            _os.write(this.liveRoomViewList, 5);
        }
        _os.write(this.multiRoomType, 6);
    }

    public void readFrom(JceInputStream _is) {
        setGameName(_is.readString(0, false));
        setTemplateType(_is.read(this.templateType, 1, false));
        setBusinessType(_is.read(this.businessType, 2, false));
        if (cache_pageControlView == null) {
            cache_pageControlView = new PageControlView();
        }
        setPageControlView((PageControlView) _is.read(cache_pageControlView, 3, false));
        if (cache_liveRoomPKInfos == null) {
            ArrayList<LiveRoomPKInfo> __var = new ArrayList<>();
            __var.add(new LiveRoomPKInfo());
            cache_liveRoomPKInfos = __var;
        }
        setLiveRoomPKInfos((ArrayList) _is.read(cache_liveRoomPKInfos, 4, false));
        if (cache_liveRoomViewList == null) {
            ArrayList<LiveRoomView> __var = new ArrayList<>();
            __var.add(new LiveRoomView());
            cache_liveRoomViewList = __var;
        }
        setLiveRoomViewList((ArrayList) _is.read(cache_liveRoomViewList, 5, false));
        setMultiRoomType(_is.read(this.multiRoomType, 6, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<LiveChannelListView> CREATOR = new Parcelable.Creator<LiveChannelListView>() {
        public LiveChannelListView createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            LiveChannelListView jceStruct = new LiveChannelListView();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public LiveChannelListView[] newArray(int i) {
            return new LiveChannelListView[i];
        }
    };
}
