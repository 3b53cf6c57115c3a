package com.calnorel.wup.nimorank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class VoiceRankDetailInfo extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<VoiceRankInfo> cache_ranks;
    public int rankType = 0;
    public ArrayList<VoiceRankInfo> ranks = null;

    public VoiceRankDetailInfo() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoRank.VoiceRankDetailInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimorank.VoiceRankDetailInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.rankType, "rankType");
        displayer.display(this.ranks, "ranks");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VoiceRankDetailInfo that = (VoiceRankDetailInfo) o;
        return JceUtil.equals(this.rankType, that.rankType) && JceUtil.equals(this.ranks, that.ranks);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.rankType), JceUtil.hashCode(this.ranks)});
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.rankType, 0);
        if (this.ranks != null) {
            _os.write(this.ranks, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.rankType = _is.read(this.rankType, 0, false);
        if (cache_ranks == null) {
            cache_ranks = new ArrayList<>();
            cache_ranks.add(new VoiceRankInfo());
        }
        this.ranks = (ArrayList<VoiceRankInfo>) _is.read(cache_ranks, 1, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<VoiceRankDetailInfo> CREATOR = new Parcelable.Creator<VoiceRankDetailInfo>() {
        public VoiceRankDetailInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            VoiceRankDetailInfo jceStruct = new VoiceRankDetailInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public VoiceRankDetailInfo[] newArray(int i) {
            return new VoiceRankDetailInfo[i];
        }
    };
}
