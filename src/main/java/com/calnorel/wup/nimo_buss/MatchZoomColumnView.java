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

public class MatchZoomColumnView extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<LiveRoomView> cache_liveRoomViewList;
    static ArrayList<AnchorRecommendItem> cache_anchorRecommendItemList;
    static ArrayList<LiveVideoView> cache_featureVideoViewList;
    static ArrayList<LiveVideoView> cache_liveVideoViewList;

    public ArrayList<LiveRoomView> liveRoomViewList = null;
    public long viewerNum = 0;
    public String title = "";
    public long gameId = 0;
    public ArrayList<AnchorRecommendItem> anchorRecommendItemList = null;
    public ArrayList<LiveVideoView> featureVideoViewList = null;
    public ArrayList<LiveVideoView> liveVideoViewList = null;
    public String icon = "";

    public MatchZoomColumnView() {
        setLiveRoomViewList(this.liveRoomViewList);
        setViewerNum(this.viewerNum);
        setTitle(this.title);
        setGameId(this.gameId);
        setAnchorRecommendItemList(this.anchorRecommendItemList);
        setFeatureVideoViewList(this.featureVideoViewList);
        setLiveVideoViewList(this.liveVideoViewList);
        setIcon(this.icon);
    }

    public MatchZoomColumnView(ArrayList<LiveRoomView> liveRoomViewList, long viewerNum, String title, long gameId, ArrayList<AnchorRecommendItem> anchorRecommendItemList, ArrayList<LiveVideoView> featureVideoViewList, ArrayList<LiveVideoView> liveVideoViewList, String icon) {
        setLiveRoomViewList(liveRoomViewList);
        setViewerNum(viewerNum);
        setTitle(title);
        setGameId(gameId);
        setAnchorRecommendItemList(anchorRecommendItemList);
        setFeatureVideoViewList(featureVideoViewList);
        setLiveVideoViewList(liveVideoViewList);
        setIcon(icon);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.MatchZoomColumnView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.MatchZoomColumnView";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.liveRoomViewList, "liveRoomViewList");
        displayer.display(this.viewerNum, "viewerNum");
        displayer.display(this.title, "title");
        displayer.display(this.gameId, "gameId");
        displayer.display(this.anchorRecommendItemList, "anchorRecommendItemList");
        displayer.display(this.featureVideoViewList, "featureVideoViewList");
        displayer.display(this.liveVideoViewList, "liveVideoViewList");
        displayer.display(this.icon, "icon");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MatchZoomColumnView that = (MatchZoomColumnView) o;
        return JceUtil.equals(this.liveRoomViewList, that.liveRoomViewList) && JceUtil.equals(this.viewerNum, that.viewerNum) && JceUtil.equals(this.title, that.title) && JceUtil.equals(this.gameId, that.gameId) && JceUtil.equals(this.anchorRecommendItemList, that.anchorRecommendItemList) && JceUtil.equals(this.featureVideoViewList, that.featureVideoViewList) && JceUtil.equals(this.liveVideoViewList, that.liveVideoViewList) && JceUtil.equals(this.icon, that.icon);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.liveRoomViewList), JceUtil.hashCode(this.viewerNum), JceUtil.hashCode(this.title), JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.anchorRecommendItemList), JceUtil.hashCode(this.featureVideoViewList), JceUtil.hashCode(this.liveVideoViewList), JceUtil.hashCode(this.icon)});
    }

    public ArrayList<LiveRoomView> getLiveRoomViewList() {
        return this.liveRoomViewList;
    }

    public void setLiveRoomViewList(ArrayList<LiveRoomView> liveRoomViewList) {
        this.liveRoomViewList = liveRoomViewList;
    }

    public long getViewerNum() {
        return this.viewerNum;
    }

    public void setViewerNum(long viewerNum) {
        this.viewerNum = viewerNum;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getGameId() {
        return this.gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public ArrayList<AnchorRecommendItem> getAnchorRecommendItemList() {
        return this.anchorRecommendItemList;
    }

    public void setAnchorRecommendItemList(ArrayList<AnchorRecommendItem> anchorRecommendItemList) {
        this.anchorRecommendItemList = anchorRecommendItemList;
    }

    public ArrayList<LiveVideoView> getFeatureVideoViewList() {
        return this.featureVideoViewList;
    }

    public void setFeatureVideoViewList(ArrayList<LiveVideoView> featureVideoViewList) {
        this.featureVideoViewList = featureVideoViewList;
    }

    public ArrayList<LiveVideoView> getLiveVideoViewList() {
        return this.liveVideoViewList;
    }

    public void setLiveVideoViewList(ArrayList<LiveVideoView> liveVideoViewList) {
        this.liveVideoViewList = liveVideoViewList;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.liveRoomViewList != null) {
            _os.write(this.liveRoomViewList, 0);
        }
        _os.write(this.viewerNum, 1);
        if (this.title != null) {
            _os.write(this.title, 2);
        }
        _os.write(this.gameId, 3);
        if (this.anchorRecommendItemList != null) {
            _os.write(this.anchorRecommendItemList, 4);
        }
        if (this.featureVideoViewList != null) {
            _os.write(this.featureVideoViewList, 5);
        }
        if (this.liveVideoViewList != null) {
            _os.write(this.liveVideoViewList, 6);
        }
        if (this.icon != null) {
            _os.write(this.icon, 7);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_liveRoomViewList == null) {
            ArrayList<LiveRoomView> __var = new ArrayList<>();
            __var.add(new LiveRoomView());
            cache_liveRoomViewList = __var;
        }
        setLiveRoomViewList((ArrayList) _is.read(cache_liveRoomViewList, 0, false));
        setViewerNum(_is.read(this.viewerNum, 1, false));
        setTitle(_is.readString(2, false));
        setGameId(_is.read(this.gameId, 3, false));
        if (cache_anchorRecommendItemList == null) {
            ArrayList<AnchorRecommendItem> __var = new ArrayList<>();
            __var.add(new AnchorRecommendItem());
            cache_anchorRecommendItemList = __var;
        }
        setAnchorRecommendItemList((ArrayList) _is.read(cache_anchorRecommendItemList, 4, false));
        if (cache_featureVideoViewList == null) {
            ArrayList<LiveVideoView> __var = new ArrayList<>();
            __var.add(new LiveVideoView());
            cache_featureVideoViewList = __var;
        }
        setFeatureVideoViewList((ArrayList) _is.read(cache_featureVideoViewList, 5, false));
        if (cache_liveVideoViewList == null) {
            ArrayList<LiveVideoView> __var = new ArrayList<>();
            __var.add(new LiveVideoView());
            cache_liveVideoViewList = __var;
        }
        setLiveVideoViewList((ArrayList) _is.read(cache_liveVideoViewList, 6, false));
        setIcon(_is.readString(7, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MatchZoomColumnView> CREATOR = new Parcelable.Creator<MatchZoomColumnView>() {
        public MatchZoomColumnView createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            MatchZoomColumnView jceStruct = new MatchZoomColumnView();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public MatchZoomColumnView[] newArray(int i) {
            return new MatchZoomColumnView[i];
        }
    };
}
