package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetFollowedHashTagRsp extends JceStruct implements Cloneable, Parcelable {

    static CommunityHashTagViewList cache_hashTagViewList;

    public CommunityHashTagViewList hashTagViewList = null;

    public GetFollowedHashTagRsp() {
        setHashTagViewList(this.hashTagViewList);
    }

    public GetFollowedHashTagRsp(CommunityHashTagViewList hashTagViewList) {
        setHashTagViewList(hashTagViewList);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.GetFollowedHashTagRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetFollowedHashTagRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.hashTagViewList, "hashTagViewList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetFollowedHashTagRsp that = (GetFollowedHashTagRsp) o;
        return JceUtil.equals(this.hashTagViewList, that.hashTagViewList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.hashTagViewList)});
    }

    public CommunityHashTagViewList getHashTagViewList() {
        return this.hashTagViewList;
    }

    public void setHashTagViewList(CommunityHashTagViewList hashTagViewList) {
        this.hashTagViewList = hashTagViewList;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.hashTagViewList != null) {
            _os.write(this.hashTagViewList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_hashTagViewList == null) {
            cache_hashTagViewList = new CommunityHashTagViewList();
        }
        setHashTagViewList((CommunityHashTagViewList) _is.read(cache_hashTagViewList, 0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetFollowedHashTagRsp> CREATOR = new Parcelable.Creator<GetFollowedHashTagRsp>() {
        public GetFollowedHashTagRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetFollowedHashTagRsp jceStruct = new GetFollowedHashTagRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetFollowedHashTagRsp[] newArray(int i) {
            return new GetFollowedHashTagRsp[i];
        }
    };
}
