package com.calnorel.wup.userinfocard;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class AnchorGrowthInfo extends JceStruct implements Cloneable, Parcelable {

    public int iLike = 0;
    public int iLikeStatus = 0;
    public String sRankIcon = "";
    public int iStarLightSwitch = 0;

    public AnchorGrowthInfo() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.AnchorGrowthInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.userinfocard.AnchorGrowthInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(iLike, "iLike");
        displayer.display(iLikeStatus, "iLikeStatus");
        displayer.display(sRankIcon, "sRankIcon");
        displayer.display(iStarLightSwitch, "iStarLightSwitch");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnchorGrowthInfo t = (AnchorGrowthInfo) o;
        return JceUtil.equals(iLike, t.iLike)
                && JceUtil.equals(iLikeStatus, t.iLikeStatus)
                && JceUtil.equals(sRankIcon, t.sRankIcon)
                && JceUtil.equals(iStarLightSwitch, t.iStarLightSwitch);
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(iLike), JceUtil.hashCode(iLikeStatus), JceUtil.hashCode(sRankIcon), JceUtil.hashCode(iStarLightSwitch)});
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(iLike, 0);
        _os.write(iLikeStatus, 1);
        if (sRankIcon != null) {
            _os.write(sRankIcon, 2);
        }
        _os.write(iStarLightSwitch, 3);
    }

    public void readFrom(JceInputStream _is) {
        iLike = _is.read(iLike, 0, false);
        iLikeStatus = _is.read(iLikeStatus, 1, false);
        sRankIcon = _is.readString(2, false);
        iStarLightSwitch = _is.read(iStarLightSwitch, 3, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AnchorGrowthInfo> CREATOR = new Parcelable.Creator<AnchorGrowthInfo>() {
        public AnchorGrowthInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            AnchorGrowthInfo jceStruct = new AnchorGrowthInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public AnchorGrowthInfo[] newArray(int i) {
            return new AnchorGrowthInfo[i];
        }
    };
}
