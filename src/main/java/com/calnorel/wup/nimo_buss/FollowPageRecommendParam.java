package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FollowPageRecommendParam extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public String mid = "";
    public int newUser = 0;
    public int lcid = 0;
    public int abTestGroup = 0;
    public BaseParam baseParam = null;
    public long udbUserId = 0;
    public String countryCode = "";

    public FollowPageRecommendParam() {
        setMid(this.mid);
        setNewUser(this.newUser);
        setLcid(this.lcid);
        setAbTestGroup(this.abTestGroup);
        setBaseParam(this.baseParam);
        setUdbUserId(this.udbUserId);
        setCountryCode(this.countryCode);
    }

    public FollowPageRecommendParam(String mid, int newUser, int lcid, int abTestGroup, BaseParam baseParam, long udbUserId, String countryCode) {
        setMid(mid);
        setNewUser(newUser);
        setLcid(lcid);
        setAbTestGroup(abTestGroup);
        setBaseParam(baseParam);
        setUdbUserId(udbUserId);
        setCountryCode(countryCode);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.FollowPageRecommendParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FollowPageRecommendParam";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.mid, "mid");
        displayer.display(this.newUser, "newUser");
        displayer.display(this.lcid, "lcid");
        displayer.display(this.abTestGroup, "abTestGroup");
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.udbUserId, "udbUserId");
        displayer.display(this.countryCode, "countryCode");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FollowPageRecommendParam that = (FollowPageRecommendParam) o;
        return JceUtil.equals(this.mid, that.mid) && JceUtil.equals(this.newUser, that.newUser) && JceUtil.equals(this.lcid, that.lcid) && JceUtil.equals(this.abTestGroup, that.abTestGroup) && JceUtil.equals(this.baseParam, that.baseParam) && JceUtil.equals(this.udbUserId, that.udbUserId) && JceUtil.equals(this.countryCode, that.countryCode);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mid), JceUtil.hashCode(this.newUser), JceUtil.hashCode(this.lcid), JceUtil.hashCode(this.abTestGroup), JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.udbUserId), JceUtil.hashCode(this.countryCode)});
    }

    public String getMid() {
        return this.mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public int getNewUser() {
        return this.newUser;
    }

    public void setNewUser(int newUser) {
        this.newUser = newUser;
    }

    public int getLcid() {
        return this.lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public int getAbTestGroup() {
        return this.abTestGroup;
    }

    public void setAbTestGroup(int abTestGroup) {
        this.abTestGroup = abTestGroup;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.mid != null) {
            _os.write(this.mid, 0);
        }
        _os.write(this.newUser, 1);
        _os.write(this.lcid, 2);
        _os.write(this.abTestGroup, 3);
        if (this.baseParam != null) {
            _os.write(this.baseParam, 4);
        }
        _os.write(this.udbUserId, 5);
        if (this.countryCode != null) {
            _os.write(this.countryCode, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        setMid(_is.readString(0, false));
        setNewUser(_is.read(this.newUser, 1, false));
        setLcid(_is.read(this.lcid, 2, false));
        setAbTestGroup(_is.read(this.abTestGroup, 3, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 4, false));
        setUdbUserId(_is.read(this.udbUserId, 5, false));
        setCountryCode(_is.readString(6, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FollowPageRecommendParam> CREATOR = new Parcelable.Creator<FollowPageRecommendParam>() {
        public FollowPageRecommendParam createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            FollowPageRecommendParam jceStruct = new FollowPageRecommendParam();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public FollowPageRecommendParam[] newArray(int i) {
            return new FollowPageRecommendParam[i];
        }
    };
}
