package com.calnorel.wup.nimorank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import com.calnorel.wup.nimo_buss.RoomScreenshotsView;

import java.util.ArrayList;
import java.util.Arrays;

public class VoiceRankInfo extends JceStruct implements Cloneable, Parcelable {

    public int rank = 0;
    public int rankStatus = 0;
    public String avatarUrl = "";
    public ArrayList<RoomScreenshotsView> roomScreenshots = null;
    static ArrayList<RoomScreenshotsView> cache_roomScreenshots;

    public VoiceRankInfo() {
        setRank(this.rank);
        setRankStatus(this.rankStatus);
    }

    public VoiceRankInfo(int rank, int rankStatus) {
        setRank(rank);
        setRankStatus(rankStatus);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoRank.VoiceRankInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimorank.VoiceRankInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.rank, "rank");
        displayer.display(this.rankStatus, "rankStatus");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VoiceRankInfo that = (VoiceRankInfo) o;
        return JceUtil.equals(this.rank, that.rank) && JceUtil.equals(this.rankStatus, that.rankStatus);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.rank), JceUtil.hashCode(this.rankStatus)});
    }

    public int getRank() {
        return this.rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRankStatus() {
        return this.rankStatus;
    }

    public void setRankStatus(int rankStatus) {
        this.rankStatus = rankStatus;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.rank, 0);
        _os.write(this.rankStatus, 1);
        if (this.avatarUrl != null) {
            _os.write(this.avatarUrl, 2);
        }
        if (this.roomScreenshots != null) {
            _os.write(this.roomScreenshots, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setRank(_is.read(this.rank, 0, false));
        setRankStatus(_is.read(this.rankStatus, 1, false));
        this.avatarUrl = _is.readString(2, false);
        if (cache_roomScreenshots == null) {
            cache_roomScreenshots = new ArrayList<>();
            cache_roomScreenshots.add(new RoomScreenshotsView());
        }
        this.roomScreenshots = (ArrayList<RoomScreenshotsView>) _is.read(cache_roomScreenshots, 3, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<VoiceRankInfo> CREATOR = new Parcelable.Creator<VoiceRankInfo>() {
        public VoiceRankInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            VoiceRankInfo jceStruct = new VoiceRankInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public VoiceRankInfo[] newArray(int i) {
            return new VoiceRankInfo[i];
        }
    };
}
