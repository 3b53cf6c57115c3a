package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetCommunityHashTagByCountryRsp extends JceStruct implements Cloneable, Parcelable {

    static CommunityHashTagViewList cache_hashTagViewList;

    public CommunityHashTagViewList hashTagViewList = null;
    public String cursor = "";

    public GetCommunityHashTagByCountryRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.GetCommunityHashTagByCountryRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetCommunityHashTagByCountryRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.hashTagViewList, "hashTagViewList");
        displayer.display(this.cursor, "cursor");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetCommunityHashTagByCountryRsp that = (GetCommunityHashTagByCountryRsp) o;
        return JceUtil.equals(this.hashTagViewList, that.hashTagViewList) && JceUtil.equals(this.cursor, that.cursor);
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(this.hashTagViewList), JceUtil.hashCode(this.cursor)});
    }

    public void writeTo(JceOutputStream _os) {
        if (this.hashTagViewList != null) {
            _os.write(this.hashTagViewList, 0);
        }
        if (this.cursor != null) {
            _os.write(this.cursor, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_hashTagViewList == null) {
            cache_hashTagViewList = new CommunityHashTagViewList();
        }
        this.hashTagViewList = (CommunityHashTagViewList) _is.read(cache_hashTagViewList, 0, false);
        this.cursor = _is.readString(1, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetCommunityHashTagByCountryRsp> CREATOR = new Parcelable.Creator<GetCommunityHashTagByCountryRsp>() {
        public GetCommunityHashTagByCountryRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetCommunityHashTagByCountryRsp jceStruct = new GetCommunityHashTagByCountryRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetCommunityHashTagByCountryRsp[] newArray(int i) {
            return new GetCommunityHashTagByCountryRsp[i];
        }
    };
}
