package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class CommunityTabPostListRsp extends JceStruct implements Cloneable, Parcelable {
    public java.util.ArrayList<InformationFeedVo> postList = null;
    static java.util.ArrayList<InformationFeedVo> cache_postList;


    public CommunityTabPostListRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.CommunityTabPostListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CommunityTabPostListRsp";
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
        if (this.postList != null) {
            _os.write(this.postList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_postList == null) {
            cache_postList = new java.util.ArrayList<>();
            cache_postList.add(new InformationFeedVo());
        }
        this.postList = (java.util.ArrayList<InformationFeedVo>) _is.read(cache_postList, 0, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<CommunityTabPostListRsp> CREATOR = new Parcelable.Creator<CommunityTabPostListRsp>() {
        public CommunityTabPostListRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            CommunityTabPostListRsp jceStruct = new CommunityTabPostListRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public CommunityTabPostListRsp[] newArray(int i) {
            return new CommunityTabPostListRsp[i];
        }
    };
}
