package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AnchorBounsInfoRsp extends JceStruct implements Cloneable, Parcelable {

    public int isWhiteList = 0;
    public int businessId = 0;
    public String currLevelName = "";
    public String currAwardAmount = "";

    public AnchorBounsInfoRsp() {
        setIsWhiteList(this.isWhiteList);
        setBusinessId(this.businessId);
        setCurrLevelName(this.currLevelName);
        setCurrAwardAmount(this.currAwardAmount);
    }

    public AnchorBounsInfoRsp(int isWhiteList, int businessId, String currLevelName, String currAwardAmount) {
        setIsWhiteList(isWhiteList);
        setBusinessId(businessId);
        setCurrLevelName(currLevelName);
        setCurrAwardAmount(currAwardAmount);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.AnchorBounsInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AnchorBounsInfoRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.isWhiteList, "isWhiteList");
        displayer.display(this.businessId, "businessId");
        displayer.display(this.currLevelName, "currLevelName");
        displayer.display(this.currAwardAmount, "currAwardAmount");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnchorBounsInfoRsp that = (AnchorBounsInfoRsp) o;
        return JceUtil.equals(this.isWhiteList, that.isWhiteList) && JceUtil.equals(this.businessId, that.businessId) && JceUtil.equals(this.currLevelName, that.currLevelName) && JceUtil.equals(this.currAwardAmount, that.currAwardAmount);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.isWhiteList), JceUtil.hashCode(this.businessId), JceUtil.hashCode(this.currLevelName), JceUtil.hashCode(this.currAwardAmount)});
    }

    public int getIsWhiteList() {
        return this.isWhiteList;
    }

    public void setIsWhiteList(int isWhiteList) {
        this.isWhiteList = isWhiteList;
    }

    public int getBusinessId() {
        return this.businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getCurrLevelName() {
        return this.currLevelName;
    }

    public void setCurrLevelName(String currLevelName) {
        this.currLevelName = currLevelName;
    }

    public String getCurrAwardAmount() {
        return this.currAwardAmount;
    }

    public void setCurrAwardAmount(String currAwardAmount) {
        this.currAwardAmount = currAwardAmount;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.isWhiteList, 0);
        _os.write(this.businessId, 1);
        if (this.currLevelName != null) {
            _os.write(this.currLevelName, 2);
        }
        if (this.currAwardAmount != null) {
            _os.write(this.currAwardAmount, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIsWhiteList(_is.read(this.isWhiteList, 0, false));
        setBusinessId(_is.read(this.businessId, 1, false));
        setCurrLevelName(_is.readString(2, false));
        setCurrAwardAmount(_is.readString(3, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AnchorBounsInfoRsp> CREATOR = new Parcelable.Creator<AnchorBounsInfoRsp>() {
        public AnchorBounsInfoRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            AnchorBounsInfoRsp jceStruct = new AnchorBounsInfoRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public AnchorBounsInfoRsp[] newArray(int i) {
            return new AnchorBounsInfoRsp[i];
        }
    };
}
