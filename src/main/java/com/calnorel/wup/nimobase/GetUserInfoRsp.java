/*
 * Carries a user-info response as a JCE struct: an int result code at tag 0 and an optional
 * UserInfo at tag 1. writeTo and readFrom define the tagged encoding. Parceling wraps that
 * encoding as one byte array, so both directions must agree on tag numbers and types.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;

public class GetUserInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type prototype for decoding tag 1, built once on demand and shared by all instances.
     */
    static UserInfo cache_tUserInfo;
    public static final Parcelable.Creator<GetUserInfoRsp> CREATOR = new Parcelable.Creator<GetUserInfoRsp>() {
        @Override
        public GetUserInfoRsp createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            GetUserInfoRsp result = new GetUserInfoRsp();
            result.readFrom(jis);
            return result;
        }
        public GetUserInfoRsp[] newArray(int size) {
            return new GetUserInfoRsp[size];
        }
    };
    public int iCode;
    public UserInfo tUserInfo;

    /**
     * Starts with code 0 and no user info.
     */
    public GetUserInfoRsp() {
        this.iCode = 0;
        this.tUserInfo = null;
        setICode(this.iCode);
        setTUserInfo(this.tUserInfo);
    }

    public GetUserInfoRsp(int iCode, UserInfo tUserInfo) {
        this.iCode = 0;
        this.tUserInfo = null;
        setICode(iCode);
        setTUserInfo(tUserInfo);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Yields null rather than an exception when cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetUserInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetUserInfoRsp";
    }

    /**
     * iCode is written every time, even as 0, while a null tUserInfo is omitted. An empty response
     * therefore still encodes tag 0.
     */
    public void writeTo(JceOutputStream jos) {
        jos.write(this.iCode, 0);
        UserInfo userInfo = this.tUserInfo;
        if (userInfo != null) {
            jos.write(userInfo, 1);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iCode, "iCode");
        jd.display(this.tUserInfo, "tUserInfo");
    }

    /**
     * Equality requires the exact same class and then compares only iCode and tUserInfo; hashCode
     * uses exactly those two fields.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserInfoRsp that = (GetUserInfoRsp) o;
        if (!JceUtil.equals(this.iCode, that.iCode) || !JceUtil.equals(this.tUserInfo, that.tUserInfo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.tUserInfo)});
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setTUserInfo(UserInfo tUserInfo) {
        this.tUserInfo = tUserInfo;
    }

    public UserInfo getTUserInfo() {
        return this.tUserInfo;
    }

    /**
     * A missing tag 0 falls back to the current iCode. The prototype must exist before tag 1 is
     * read, which is why it is created first.
     */
    public void readFrom(JceInputStream jis) {
        setICode(jis.read(this.iCode, 0, false));
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new UserInfo();
        }
        setTUserInfo((UserInfo) jis.read(cache_tUserInfo, 1, false));
    }
}
