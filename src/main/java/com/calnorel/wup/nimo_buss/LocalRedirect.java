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

/**
 * A feed card's redirect: its type picks the row (2 or 8 follow ranking, 4 banner, 5 to 7
 * activity), with the banners or the ranked rooms that row shows.
 */
public class LocalRedirect extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<BannerView> cache_bannerViewList;
    static ArrayList<LiveRoomView> cache_topLiveRoom;

    public int type = 0;
    public ArrayList<BannerView> bannerViewList = null;
    public ArrayList<LiveRoomView> topLiveRoom = null;

    public LocalRedirect() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.LocalRedirect";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LocalRedirect";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.type, "type");
        displayer.display(this.bannerViewList, "bannerViewList");
        displayer.display(this.topLiveRoom, "topLiveRoom");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LocalRedirect that = (LocalRedirect) o;
        return JceUtil.equals(this.type, that.type) && JceUtil.equals(this.bannerViewList, that.bannerViewList) && JceUtil.equals(this.topLiveRoom, that.topLiveRoom);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.type), JceUtil.hashCode(this.bannerViewList), JceUtil.hashCode(this.topLiveRoom)});
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
        if (this.bannerViewList != null) {
            _os.write(this.bannerViewList, 1);
        }
        if (this.topLiveRoom != null) {
            _os.write(this.topLiveRoom, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.type = _is.read(this.type, 0, false);
        if (cache_bannerViewList == null) {
            ArrayList<BannerView> __var = new ArrayList<>();
            __var.add(new BannerView());
            cache_bannerViewList = __var;
        }
        this.bannerViewList = (ArrayList) _is.read(cache_bannerViewList, 1, false);
        if (cache_topLiveRoom == null) {
            ArrayList<LiveRoomView> __var = new ArrayList<>();
            __var.add(new LiveRoomView());
            cache_topLiveRoom = __var;
        }
        this.topLiveRoom = (ArrayList) _is.read(cache_topLiveRoom, 2, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<LocalRedirect> CREATOR = new Parcelable.Creator<LocalRedirect>() {
        public LocalRedirect createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            LocalRedirect jceStruct = new LocalRedirect();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public LocalRedirect[] newArray(int i) {
            return new LocalRedirect[i];
        }
    };
}
