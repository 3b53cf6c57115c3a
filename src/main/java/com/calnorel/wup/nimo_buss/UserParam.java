package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserParam extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public int accountType = 0;
    public String avatarUrl = "";
    public String nickName = "";
    public long birthday = 0;
    public String aaid = "";
    public BaseParam baseParam = null;
    public long udbUserId = 0;
    public String mid = "";

    public UserParam() {
        setAccountType(this.accountType);
        setAvatarUrl(this.avatarUrl);
        setNickName(this.nickName);
        setBirthday(this.birthday);
        setAaid(this.aaid);
        setBaseParam(this.baseParam);
        setUdbUserId(this.udbUserId);
        setMid(this.mid);
    }

    public UserParam(int accountType, String avatarUrl, String nickName, long birthday, String aaid, BaseParam baseParam, long udbUserId, String mid) {
        setAccountType(accountType);
        setAvatarUrl(avatarUrl);
        setNickName(nickName);
        setBirthday(birthday);
        setAaid(aaid);
        setBaseParam(baseParam);
        setUdbUserId(udbUserId);
        setMid(mid);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.UserParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.UserParam";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.accountType, "accountType");
        displayer.display(this.avatarUrl, "avatarUrl");
        displayer.display(this.nickName, "nickName");
        displayer.display(this.birthday, "birthday");
        displayer.display(this.aaid, "aaid");
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.udbUserId, "udbUserId");
        displayer.display(this.mid, "mid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserParam that = (UserParam) o;
        return JceUtil.equals(this.accountType, that.accountType) && JceUtil.equals(this.avatarUrl, that.avatarUrl) && JceUtil.equals(this.nickName, that.nickName) && JceUtil.equals(this.birthday, that.birthday) && JceUtil.equals(this.aaid, that.aaid) && JceUtil.equals(this.baseParam, that.baseParam) && JceUtil.equals(this.udbUserId, that.udbUserId) && JceUtil.equals(this.mid, that.mid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.accountType), JceUtil.hashCode(this.avatarUrl), JceUtil.hashCode(this.nickName), JceUtil.hashCode(this.birthday), JceUtil.hashCode(this.aaid), JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.udbUserId), JceUtil.hashCode(this.mid)});
    }

    public int getAccountType() {
        return this.accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getBirthday() {
        return this.birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getAaid() {
        return this.aaid;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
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

    public String getMid() {
        return this.mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.accountType, 0);
        if (this.avatarUrl != null) {
            _os.write(this.avatarUrl, 1);
        }
        if (this.nickName != null) {
            _os.write(this.nickName, 2);
        }
        _os.write(this.birthday, 3);
        if (this.aaid != null) {
            _os.write(this.aaid, 4);
        }
        if (this.baseParam != null) {
            _os.write(this.baseParam, 5);
        }
        _os.write(this.udbUserId, 6);
        if (this.mid != null) {
            _os.write(this.mid, 7);
        }
    }

    public void readFrom(JceInputStream _is) {
        setAccountType(_is.read(this.accountType, 0, false));
        setAvatarUrl(_is.readString(1, false));
        setNickName(_is.readString(2, false));
        setBirthday(_is.read(this.birthday, 3, false));
        setAaid(_is.readString(4, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 5, false));
        setUdbUserId(_is.read(this.udbUserId, 6, false));
        setMid(_is.readString(7, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<UserParam> CREATOR = new Parcelable.Creator<UserParam>() {
        public UserParam createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            UserParam jceStruct = new UserParam();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public UserParam[] newArray(int i) {
            return new UserParam[i];
        }
    };
}
