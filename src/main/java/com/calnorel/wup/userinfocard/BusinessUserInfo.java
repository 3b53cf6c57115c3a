package com.calnorel.wup.userinfocard;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class BusinessUserInfo extends JceStruct implements Cloneable, Parcelable {

    public long lUDBId = 0;
    public long lNimoId = 0;
    public String sNickName = "";
    public long iFollowers = 0;
    public String sPersonalizedId = "";
    public int iPersonalizedLevel = 0;
    public String sPKGradeIcon = "";

    public BusinessUserInfo() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.BusinessUserInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.userinfocard.BusinessUserInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(lUDBId, "lUDBId");
        displayer.display(lNimoId, "lNimoId");
        displayer.display(sNickName, "sNickName");
        displayer.display(iFollowers, "iFollowers");
        displayer.display(sPersonalizedId, "sPersonalizedId");
        displayer.display(iPersonalizedLevel, "iPersonalizedLevel");
        displayer.display(sPKGradeIcon, "sPKGradeIcon");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BusinessUserInfo t = (BusinessUserInfo) o;
        return JceUtil.equals(lUDBId, t.lUDBId)
                && JceUtil.equals(lNimoId, t.lNimoId)
                && JceUtil.equals(sNickName, t.sNickName)
                && JceUtil.equals(iFollowers, t.iFollowers)
                && JceUtil.equals(sPersonalizedId, t.sPersonalizedId)
                && JceUtil.equals(iPersonalizedLevel, t.iPersonalizedLevel)
                && JceUtil.equals(sPKGradeIcon, t.sPKGradeIcon);
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(lUDBId), JceUtil.hashCode(lNimoId), JceUtil.hashCode(sNickName), JceUtil.hashCode(iFollowers), JceUtil.hashCode(sPersonalizedId), JceUtil.hashCode(iPersonalizedLevel), JceUtil.hashCode(sPKGradeIcon)});
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(lUDBId, 0);
        _os.write(lNimoId, 1);
        if (sNickName != null) {
            _os.write(sNickName, 2);
        }
        _os.write(iFollowers, 3);
        if (sPersonalizedId != null) {
            _os.write(sPersonalizedId, 4);
        }
        _os.write(iPersonalizedLevel, 5);
        if (sPKGradeIcon != null) {
            _os.write(sPKGradeIcon, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        lUDBId = _is.read(lUDBId, 0, false);
        lNimoId = _is.read(lNimoId, 1, false);
        sNickName = _is.readString(2, false);
        iFollowers = _is.read(iFollowers, 3, false);
        sPersonalizedId = _is.readString(4, false);
        iPersonalizedLevel = _is.read(iPersonalizedLevel, 5, false);
        sPKGradeIcon = _is.readString(6, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<BusinessUserInfo> CREATOR = new Parcelable.Creator<BusinessUserInfo>() {
        public BusinessUserInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            BusinessUserInfo jceStruct = new BusinessUserInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public BusinessUserInfo[] newArray(int i) {
            return new BusinessUserInfo[i];
        }
    };
}
