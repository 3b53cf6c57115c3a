package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AbTestRecommendReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public int lcid = 0;
    public String purchasesInfo = "";
    public int abTest = 0;
    public BaseParam baseParam = null;

    public AbTestRecommendReq() {
        setLcid(this.lcid);
        setPurchasesInfo(this.purchasesInfo);
        setAbTest(this.abTest);
        setBaseParam(this.baseParam);
    }

    public AbTestRecommendReq(int lcid, String purchasesInfo, int abTest, BaseParam baseParam) {
        setLcid(lcid);
        setPurchasesInfo(purchasesInfo);
        setAbTest(abTest);
        setBaseParam(baseParam);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.AbTestRecommendReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AbTestRecommendReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lcid, "lcid");
        displayer.display(this.purchasesInfo, "purchasesInfo");
        displayer.display(this.abTest, "abTest");
        displayer.display(this.baseParam, "baseParam");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AbTestRecommendReq that = (AbTestRecommendReq) o;
        return JceUtil.equals(this.lcid, that.lcid) && JceUtil.equals(this.purchasesInfo, that.purchasesInfo) && JceUtil.equals(this.abTest, that.abTest) && JceUtil.equals(this.baseParam, that.baseParam);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lcid), JceUtil.hashCode(this.purchasesInfo), JceUtil.hashCode(this.abTest), JceUtil.hashCode(this.baseParam)});
    }

    public int getLcid() {
        return this.lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public String getPurchasesInfo() {
        return this.purchasesInfo;
    }

    public void setPurchasesInfo(String purchasesInfo) {
        this.purchasesInfo = purchasesInfo;
    }

    public int getAbTest() {
        return this.abTest;
    }

    public void setAbTest(int abTest) {
        this.abTest = abTest;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lcid, 0);
        if (this.purchasesInfo != null) {
            _os.write(this.purchasesInfo, 1);
        }
        _os.write(this.abTest, 2);
        if (this.baseParam != null) {
            _os.write(this.baseParam, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLcid(_is.read(this.lcid, 0, false));
        setPurchasesInfo(_is.readString(1, false));
        setAbTest(_is.read(this.abTest, 2, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 3, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AbTestRecommendReq> CREATOR = new Parcelable.Creator<AbTestRecommendReq>() {
        public AbTestRecommendReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            AbTestRecommendReq jceStruct = new AbTestRecommendReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public AbTestRecommendReq[] newArray(int i) {
            return new AbTestRecommendReq[i];
        }
    };
}
