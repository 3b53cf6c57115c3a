package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RoomLineInfo extends JceStruct implements Cloneable, Parcelable {

    public int iBusinessType = 0;
    public boolean bIfLiveInter = false;
    public int iRecommendCode = 0;
    public long lUid = 0;

    public RoomLineInfo() {
        setIBusinessType(this.iBusinessType);
        setBIfLiveInter(this.bIfLiveInter);
        setIRecommendCode(this.iRecommendCode);
        setLUid(this.lUid);
    }

    public RoomLineInfo(int iBusinessType, boolean bIfLiveInter, int iRecommendCode, long lUid) {
        setIBusinessType(iBusinessType);
        setBIfLiveInter(bIfLiveInter);
        setIRecommendCode(iRecommendCode);
        setLUid(lUid);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.RoomLineInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.RoomLineInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iBusinessType, "iBusinessType");
        displayer.display(this.bIfLiveInter, "bIfLiveInter");
        displayer.display(this.iRecommendCode, "iRecommendCode");
        displayer.display(this.lUid, "lUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RoomLineInfo that = (RoomLineInfo) o;
        return JceUtil.equals(this.iBusinessType, that.iBusinessType) && JceUtil.equals(this.bIfLiveInter, that.bIfLiveInter) && JceUtil.equals(this.iRecommendCode, that.iRecommendCode) && JceUtil.equals(this.lUid, that.lUid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iBusinessType), JceUtil.hashCode(this.bIfLiveInter), JceUtil.hashCode(this.iRecommendCode), JceUtil.hashCode(this.lUid)});
    }

    public int getIBusinessType() {
        return this.iBusinessType;
    }

    public void setIBusinessType(int iBusinessType) {
        this.iBusinessType = iBusinessType;
    }

    public boolean getBIfLiveInter() {
        return this.bIfLiveInter;
    }

    public void setBIfLiveInter(boolean bIfLiveInter) {
        this.bIfLiveInter = bIfLiveInter;
    }

    public int getIRecommendCode() {
        return this.iRecommendCode;
    }

    public void setIRecommendCode(int iRecommendCode) {
        this.iRecommendCode = iRecommendCode;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iBusinessType, 0);
        _os.write(this.bIfLiveInter, 1);
        _os.write(this.iRecommendCode, 2);
        _os.write(this.lUid, 3);
    }

    public void readFrom(JceInputStream _is) {
        setIBusinessType(_is.read(this.iBusinessType, 0, false));
        setBIfLiveInter(_is.read(this.bIfLiveInter, 1, false));
        setIRecommendCode(_is.read(this.iRecommendCode, 2, false));
        setLUid(_is.read(this.lUid, 3, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<RoomLineInfo> CREATOR = new Parcelable.Creator<RoomLineInfo>() {
        public RoomLineInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            RoomLineInfo jceStruct = new RoomLineInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public RoomLineInfo[] newArray(int i) {
            return new RoomLineInfo[i];
        }
    };
}
