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

public class MatchRecommendView extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<LiveRoomView> cache_liveRoomView;

    public int matchStatus = 0;
    public ArrayList<LiveRoomView> liveRoomView = null;
    static MatchAnchorInfo cache_matchAnchorInfo;
    public MatchAnchorInfo matchAnchorInfo = null;

    public MatchRecommendView() {
        setMatchStatus(this.matchStatus);
        setLiveRoomView(this.liveRoomView);
    }

    public MatchRecommendView(int matchStatus, ArrayList<LiveRoomView> liveRoomView) {
        setMatchStatus(matchStatus);
        setLiveRoomView(liveRoomView);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.MatchRecommendView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.MatchRecommendView";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.matchStatus, "matchStatus");
        displayer.display(this.liveRoomView, "liveRoomView");
        displayer.display(this.matchAnchorInfo, "matchAnchorInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MatchRecommendView that = (MatchRecommendView) o;
        return JceUtil.equals(this.matchStatus, that.matchStatus) && JceUtil.equals(this.liveRoomView, that.liveRoomView) && JceUtil.equals(this.matchAnchorInfo, that.matchAnchorInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.matchStatus), JceUtil.hashCode(this.liveRoomView)});
    }

    public int getMatchStatus() {
        return this.matchStatus;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public ArrayList<LiveRoomView> getLiveRoomView() {
        return this.liveRoomView;
    }

    public void setLiveRoomView(ArrayList<LiveRoomView> liveRoomView) {
        this.liveRoomView = liveRoomView;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.matchStatus, 0);
        if (this.liveRoomView != null) {
            _os.write(this.liveRoomView, 1);
        }
        if (this.matchAnchorInfo != null) {
            _os.write(this.matchAnchorInfo, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setMatchStatus(_is.read(this.matchStatus, 0, false));
        if (cache_liveRoomView == null) {
            ArrayList<LiveRoomView> __var = new ArrayList<>();
            __var.add(new LiveRoomView());
            cache_liveRoomView = __var;
        }
        setLiveRoomView((ArrayList) _is.read(cache_liveRoomView, 1, false));
        if (cache_matchAnchorInfo == null) {
            cache_matchAnchorInfo = new MatchAnchorInfo();
        }
        this.matchAnchorInfo = (MatchAnchorInfo) _is.read((JceStruct) cache_matchAnchorInfo, 2, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MatchRecommendView> CREATOR = new Parcelable.Creator<MatchRecommendView>() {
        public MatchRecommendView createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            MatchRecommendView jceStruct = new MatchRecommendView();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public MatchRecommendView[] newArray(int i) {
            return new MatchRecommendView[i];
        }
    };
}
