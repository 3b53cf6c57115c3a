package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.LiveVideoView;

import java.util.ArrayList;

public class ResultVideoRsp extends JceStruct implements Cloneable, Parcelable {
    static ArrayList<LiveVideoView> cache_videos;
    public ArrayList<LiveVideoView> videos = null;
    public int total = 0;
    public int moreVideos = 0;


    public ResultVideoRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoAnalysis.ResultVideoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.ResultVideoRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.videos != null) {
            _os.write(this.videos, 0);
        }
        _os.write(this.total, 1);
        _os.write(this.moreVideos, 2);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_videos == null) {
            cache_videos = new ArrayList<>();
            cache_videos.add(new LiveVideoView());
        }
        this.videos = (ArrayList<LiveVideoView>) _is.read(cache_videos, 0, false);
        this.total = _is.read(this.total, 1, false);
        this.moreVideos = _is.read(this.moreVideos, 2, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ResultVideoRsp> CREATOR = new Parcelable.Creator<ResultVideoRsp>() {
        public ResultVideoRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ResultVideoRsp jceStruct = new ResultVideoRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ResultVideoRsp[] newArray(int i) {
            return new ResultVideoRsp[i];
        }
    };
}
