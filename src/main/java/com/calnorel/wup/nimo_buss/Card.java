package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wupbean.nimo_buss.LiveVideoListView;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class Card extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<LiveVideoListView> cache_liveVideoListView;
    static ArrayList<LiveRoomView> cache_liveRoomView;
    static ArrayList<LiveVideoView> cache_liveVideoView;
    static ArrayList<LocalRedirect> cache_localRedirect;

    public int cardType = 0;
    public ArrayList<LiveVideoListView> liveVideoListView = null;
    public ArrayList<LiveRoomView> liveRoomView = null;
    public ArrayList<LiveVideoView> liveVideoView = null;
    public ArrayList<LocalRedirect> localRedirect = null;
    public ArrayList<FollowListPostRecommendView> postRecommend = null;
    public ArrayList<HomeGameDetailList> gameRecommend = null;
    static ArrayList<FollowListPostRecommendView> cache_postRecommend;
    static ArrayList<HomeGameDetailList> cache_gameRecommend;

    public Card() {
        setCardType(this.cardType);
        setLiveVideoListView(this.liveVideoListView);
        setLiveRoomView(this.liveRoomView);
        setLiveVideoView(this.liveVideoView);
    }

    public Card(int cardType, ArrayList<LiveVideoListView> liveVideoListView, ArrayList<LiveRoomView> liveRoomView, ArrayList<LiveVideoView> liveVideoView) {
        setCardType(cardType);
        setLiveVideoListView(liveVideoListView);
        setLiveRoomView(liveRoomView);
        setLiveVideoView(liveVideoView);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.Card";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.Card";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.cardType, "cardType");
        displayer.display(this.liveVideoListView, "liveVideoListView");
        displayer.display(this.liveRoomView, "liveRoomView");
        displayer.display(this.liveVideoView, "liveVideoView");
        displayer.display(this.localRedirect, "localRedirect");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Card that = (Card) o;
        return JceUtil.equals(this.cardType, that.cardType) && JceUtil.equals(this.liveVideoListView, that.liveVideoListView) && JceUtil.equals(this.liveRoomView, that.liveRoomView) && JceUtil.equals(this.liveVideoView, that.liveVideoView) && JceUtil.equals(this.localRedirect, that.localRedirect);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.cardType), JceUtil.hashCode(this.liveVideoListView), JceUtil.hashCode(this.liveRoomView), JceUtil.hashCode(this.liveVideoView), JceUtil.hashCode(this.localRedirect)});
    }

    public int getCardType() {
        return this.cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public ArrayList<LiveVideoListView> getLiveVideoListView() {
        return this.liveVideoListView;
    }

    public void setLiveVideoListView(ArrayList<LiveVideoListView> liveVideoListView) {
        this.liveVideoListView = liveVideoListView;
    }

    public ArrayList<LiveRoomView> getLiveRoomView() {
        return this.liveRoomView;
    }

    public void setLiveRoomView(ArrayList<LiveRoomView> liveRoomView) {
        this.liveRoomView = liveRoomView;
    }

    public ArrayList<LiveVideoView> getLiveVideoView() {
        return this.liveVideoView;
    }

    public void setLiveVideoView(ArrayList<LiveVideoView> liveVideoView) {
        this.liveVideoView = liveVideoView;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.cardType, 0);
        if (this.liveVideoListView != null) {
            _os.write(this.liveVideoListView, 1);
        }
        if (this.liveRoomView != null) {
            _os.write(this.liveRoomView, 2);
        }
        if (this.liveVideoView != null) {
            _os.write(this.liveVideoView, 3);
        }
        if (this.localRedirect != null) {
            _os.write(this.localRedirect, 4);
        }
        if (this.postRecommend != null) {
            _os.write(this.postRecommend, 5);
        }
        if (this.gameRecommend != null) {
            _os.write(this.gameRecommend, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        setCardType(_is.read(this.cardType, 0, false));
        if (cache_liveVideoListView == null) {
            ArrayList<LiveVideoListView> __var = new ArrayList<>();
            __var.add(new LiveVideoListView());
            cache_liveVideoListView = __var;
        }
        setLiveVideoListView((ArrayList) _is.read(cache_liveVideoListView, 1, false));
        if (cache_liveRoomView == null) {
            ArrayList<LiveRoomView> __var = new ArrayList<>();
            __var.add(new LiveRoomView());
            cache_liveRoomView = __var;
        }
        setLiveRoomView((ArrayList) _is.read(cache_liveRoomView, 2, false));
        if (cache_liveVideoView == null) {
            ArrayList<LiveVideoView> __var = new ArrayList<>();
            __var.add(new LiveVideoView());
            cache_liveVideoView = __var;
        }
        setLiveVideoView((ArrayList) _is.read(cache_liveVideoView, 3, false));
        if (cache_localRedirect == null) {
            ArrayList<LocalRedirect> __var = new ArrayList<>();
            __var.add(new LocalRedirect());
            cache_localRedirect = __var;
        }
        this.localRedirect = (ArrayList) _is.read(cache_localRedirect, 4, false);
        if (cache_postRecommend == null) {
            cache_postRecommend = new ArrayList<>();
            cache_postRecommend.add(new FollowListPostRecommendView());
        }
        this.postRecommend = (ArrayList) _is.read(cache_postRecommend, 5, false);
        if (cache_gameRecommend == null) {
            cache_gameRecommend = new ArrayList<>();
            cache_gameRecommend.add(new HomeGameDetailList());
        }
        this.gameRecommend = (ArrayList) _is.read(cache_gameRecommend, 6, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator<Card>() {
        public Card createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            Card jceStruct = new Card();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public Card[] newArray(int i) {
            return new Card[i];
        }
    };
}
