package com.calnorel.wup.roomlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetRoomLevelPageRsp extends JceStruct implements Cloneable, Parcelable {

    static RoomLevelPageInfo cache_tLevelPageInfo;

    public long lOwnerUid = 0;
    public int iLevel = 0;
    public long lNextLevelExpLimit = 0;
    public long lCurrentLevelExpLimit = 0;
    public long lExp = 0;
    public int iMaxLevel = 0;
    public RoomLevelPageInfo tLevelPageInfo = null;
    static java.util.ArrayList<LevelPrivilegeConfig> cache_vLevelPrivilege;
    /** Privileges by level range; the room page picks the one whose range holds its level. */
    public java.util.ArrayList<LevelPrivilegeConfig> vLevelPrivilege = null;

    public GetRoomLevelPageRsp() {
        setLOwnerUid(this.lOwnerUid);
        setILevel(this.iLevel);
        setLNextLevelExpLimit(this.lNextLevelExpLimit);
        setLCurrentLevelExpLimit(this.lCurrentLevelExpLimit);
        setLExp(this.lExp);
        setIMaxLevel(this.iMaxLevel);
        setTLevelPageInfo(this.tLevelPageInfo);
    }

    public GetRoomLevelPageRsp(long lOwnerUid, int iLevel, long lNextLevelExpLimit, long lCurrentLevelExpLimit, long lExp, int iMaxLevel, RoomLevelPageInfo tLevelPageInfo) {
        setLOwnerUid(lOwnerUid);
        setILevel(iLevel);
        setLNextLevelExpLimit(lNextLevelExpLimit);
        setLCurrentLevelExpLimit(lCurrentLevelExpLimit);
        setLExp(lExp);
        setIMaxLevel(iMaxLevel);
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
        return "Nimo.GetRoomLevelPageRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.roomlevelservant.GetRoomLevelPageRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lOwnerUid, "lOwnerUid");
        displayer.display(this.iLevel, "iLevel");
        displayer.display(this.lNextLevelExpLimit, "lNextLevelExpLimit");
        displayer.display(this.lCurrentLevelExpLimit, "lCurrentLevelExpLimit");
        displayer.display(this.lExp, "lExp");
        displayer.display(this.iMaxLevel, "iMaxLevel");
        displayer.display(this.tLevelPageInfo, "tLevelPageInfo");
        displayer.display(this.vLevelPrivilege, "vLevelPrivilege");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetRoomLevelPageRsp that = (GetRoomLevelPageRsp) o;
        return JceUtil.equals(this.lOwnerUid, that.lOwnerUid) && JceUtil.equals(this.iLevel, that.iLevel) && JceUtil.equals(this.lNextLevelExpLimit, that.lNextLevelExpLimit) && JceUtil.equals(this.lCurrentLevelExpLimit, that.lCurrentLevelExpLimit) && JceUtil.equals(this.lExp, that.lExp) && JceUtil.equals(this.iMaxLevel, that.iMaxLevel) && JceUtil.equals(this.tLevelPageInfo, that.tLevelPageInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lOwnerUid), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.lNextLevelExpLimit), JceUtil.hashCode(this.lCurrentLevelExpLimit), JceUtil.hashCode(this.lExp), JceUtil.hashCode(this.iMaxLevel), JceUtil.hashCode(this.tLevelPageInfo)});
    }

    public long getLOwnerUid() {
        return this.lOwnerUid;
    }

    public void setLOwnerUid(long lOwnerUid) {
        this.lOwnerUid = lOwnerUid;
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public long getLNextLevelExpLimit() {
        return this.lNextLevelExpLimit;
    }

    public void setLNextLevelExpLimit(long lNextLevelExpLimit) {
        this.lNextLevelExpLimit = lNextLevelExpLimit;
    }

    public long getLCurrentLevelExpLimit() {
        return this.lCurrentLevelExpLimit;
    }

    public void setLCurrentLevelExpLimit(long lCurrentLevelExpLimit) {
        this.lCurrentLevelExpLimit = lCurrentLevelExpLimit;
    }

    public long getLExp() {
        return this.lExp;
    }

    public void setLExp(long lExp) {
        this.lExp = lExp;
    }

    public int getIMaxLevel() {
        return this.iMaxLevel;
    }

    public void setIMaxLevel(int iMaxLevel) {
        this.iMaxLevel = iMaxLevel;
    }

    public RoomLevelPageInfo getTLevelPageInfo() {
        return this.tLevelPageInfo;
    }

    public void setTLevelPageInfo(RoomLevelPageInfo tLevelPageInfo) {
        this.tLevelPageInfo = tLevelPageInfo;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lOwnerUid, 0);
        _os.write(this.iLevel, 1);
        _os.write(this.lNextLevelExpLimit, 2);
        _os.write(this.lCurrentLevelExpLimit, 3);
        _os.write(this.lExp, 4);
        _os.write(this.iMaxLevel, 5);
        if (this.tLevelPageInfo != null) {
            _os.write(this.tLevelPageInfo, 6);
        }
        if (this.vLevelPrivilege != null) {
            _os.write(this.vLevelPrivilege, 7);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLOwnerUid(_is.read(this.lOwnerUid, 0, false));
        setILevel(_is.read(this.iLevel, 1, false));
        setLNextLevelExpLimit(_is.read(this.lNextLevelExpLimit, 2, false));
        setLCurrentLevelExpLimit(_is.read(this.lCurrentLevelExpLimit, 3, false));
        setLExp(_is.read(this.lExp, 4, false));
        setIMaxLevel(_is.read(this.iMaxLevel, 5, false));
        if (cache_tLevelPageInfo == null) {
            cache_tLevelPageInfo = new RoomLevelPageInfo();
        }
        setTLevelPageInfo((RoomLevelPageInfo) _is.read(cache_tLevelPageInfo, 6, false));
        if (cache_vLevelPrivilege == null) {
            cache_vLevelPrivilege = new java.util.ArrayList<>();
            cache_vLevelPrivilege.add(new LevelPrivilegeConfig());
        }
        this.vLevelPrivilege = (java.util.ArrayList<LevelPrivilegeConfig>) _is.read(cache_vLevelPrivilege, 7, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetRoomLevelPageRsp> CREATOR = new Parcelable.Creator<GetRoomLevelPageRsp>() {
        public GetRoomLevelPageRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetRoomLevelPageRsp jceStruct = new GetRoomLevelPageRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetRoomLevelPageRsp[] newArray(int i) {
            return new GetRoomLevelPageRsp[i];
        }
    };
}
