package com.calnorel.wup.userlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetUserLevelPageRsp extends JceStruct implements Cloneable, Parcelable {

    static UserLevelPageInfo cache_tLevelPageInfo;

    public UserLevelPageInfo tLevelPageInfo = null;

    public GetUserLevelPageRsp() {
        setTLevelPageInfo(this.tLevelPageInfo);
    }

    public GetUserLevelPageRsp(UserLevelPageInfo tLevelPageInfo) {
        setTLevelPageInfo(tLevelPageInfo);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetUserLevelPageRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.userlevelservant.GetUserLevelPageRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.tLevelPageInfo, "tLevelPageInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserLevelPageRsp that = (GetUserLevelPageRsp) o;
        return JceUtil.equals(this.tLevelPageInfo, that.tLevelPageInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tLevelPageInfo)});
    }

    public UserLevelPageInfo getTLevelPageInfo() {
        return this.tLevelPageInfo;
    }

    public void setTLevelPageInfo(UserLevelPageInfo tLevelPageInfo) {
        this.tLevelPageInfo = tLevelPageInfo;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tLevelPageInfo != null) {
            _os.write(this.tLevelPageInfo, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tLevelPageInfo == null) {
            cache_tLevelPageInfo = new UserLevelPageInfo();
        }
        setTLevelPageInfo((UserLevelPageInfo) _is.read(cache_tLevelPageInfo, 0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetUserLevelPageRsp> CREATOR = new Parcelable.Creator<GetUserLevelPageRsp>() {
        public GetUserLevelPageRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetUserLevelPageRsp jceStruct = new GetUserLevelPageRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetUserLevelPageRsp[] newArray(int i) {
            return new GetUserLevelPageRsp[i];
        }
    };
}
