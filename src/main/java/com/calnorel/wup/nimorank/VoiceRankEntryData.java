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

public class VoiceRankEntryData extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<VoiceRankDetailInfo> cache_rankList;
    public ArrayList<VoiceRankDetailInfo> rankList = null;
    public int rowNo = 0;

    public VoiceRankEntryData() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoRank.VoiceRankEntryData";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimorank.VoiceRankEntryData";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.rankList, "rankList");
        displayer.display(this.rowNo, "rowNo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VoiceRankEntryData that = (VoiceRankEntryData) o;
        return JceUtil.equals(this.rankList, that.rankList) && JceUtil.equals(this.rowNo, that.rowNo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.rankList), JceUtil.hashCode(this.rowNo)});
    }

    public void writeTo(JceOutputStream _os) {
        if (this.rankList != null) {
            _os.write(this.rankList, 0);
        }
        _os.write(this.rowNo, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_rankList == null) {
            cache_rankList = new ArrayList<>();
            cache_rankList.add(new VoiceRankDetailInfo());
        }
        this.rankList = (ArrayList<VoiceRankDetailInfo>) _is.read(cache_rankList, 0, false);
        this.rowNo = _is.read(this.rowNo, 1, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<VoiceRankEntryData> CREATOR = new Parcelable.Creator<VoiceRankEntryData>() {
        public VoiceRankEntryData createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            VoiceRankEntryData jceStruct = new VoiceRankEntryData();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public VoiceRankEntryData[] newArray(int i) {
            return new VoiceRankEntryData[i];
        }
    };
}
