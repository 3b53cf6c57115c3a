package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserViewTaf extends JceStruct implements Cloneable, Parcelable {

    public long udbUserId = 0;
    public long userId = 0;
    public int isDefaultNickName = 0;
    public String bio = "";
    public int sex = 0;
    public int level = 0;
    public String nickName = "";
    public int status = 0;
    public long createTime = 0;
    public boolean isAnchor = false;
    public String avatarUrl = "";
    public long birthday = 0;
    public int uniqueUser = 0;
    public long lastUpdateFaceTime = 0;
    public long lastUpdateNickNameTime = 0;
    public String loginType = "";
    public long countDownTime = 0;
    public String countryCode = "";
    public int authenticatedAnchor = 0;
    public String personalizedId = "";
    public int userType = 0;
    public String dynamicAvatarBoxUrl = "";

    public UserViewTaf() {
        setUdbUserId(this.udbUserId);
        setUserId(this.userId);
        setIsDefaultNickName(this.isDefaultNickName);
        setBio(this.bio);
        setSex(this.sex);
        setLevel(this.level);
        setNickName(this.nickName);
        setStatus(this.status);
        setCreateTime(this.createTime);
        setIsAnchor(this.isAnchor);
        setAvatarUrl(this.avatarUrl);
        setBirthday(this.birthday);
        setUniqueUser(this.uniqueUser);
        setLastUpdateFaceTime(this.lastUpdateFaceTime);
        setLastUpdateNickNameTime(this.lastUpdateNickNameTime);
        setLoginType(this.loginType);
        setCountDownTime(this.countDownTime);
        setCountryCode(this.countryCode);
        setAuthenticatedAnchor(this.authenticatedAnchor);
        setPersonalizedId(this.personalizedId);
        setUserType(this.userType);
        setDynamicAvatarBoxUrl(this.dynamicAvatarBoxUrl);
    }

    public UserViewTaf(long udbUserId, long userId, int isDefaultNickName, String bio, int sex, int level, String nickName, int status, long createTime, boolean isAnchor, String avatarUrl, long birthday, int uniqueUser, long lastUpdateFaceTime, long lastUpdateNickNameTime, String loginType, long countDownTime, String countryCode, int authenticatedAnchor, String personalizedId, int userType, String dynamicAvatarBoxUrl) {
        setUdbUserId(udbUserId);
        setUserId(userId);
        setIsDefaultNickName(isDefaultNickName);
        setBio(bio);
        setSex(sex);
        setLevel(level);
        setNickName(nickName);
        setStatus(status);
        setCreateTime(createTime);
        setIsAnchor(isAnchor);
        setAvatarUrl(avatarUrl);
        setBirthday(birthday);
        setUniqueUser(uniqueUser);
        setLastUpdateFaceTime(lastUpdateFaceTime);
        setLastUpdateNickNameTime(lastUpdateNickNameTime);
        setLoginType(loginType);
        setCountDownTime(countDownTime);
        setCountryCode(countryCode);
        setAuthenticatedAnchor(authenticatedAnchor);
        setPersonalizedId(personalizedId);
        setUserType(userType);
        setDynamicAvatarBoxUrl(dynamicAvatarBoxUrl);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.UserViewTaf";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.UserViewTaf";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.udbUserId, "udbUserId");
        displayer.display(this.userId, "userId");
        displayer.display(this.isDefaultNickName, "isDefaultNickName");
        displayer.display(this.bio, "bio");
        displayer.display(this.sex, "sex");
        displayer.display(this.level, "level");
        displayer.display(this.nickName, "nickName");
        displayer.display(this.status, "status");
        displayer.display(this.createTime, "createTime");
        displayer.display(this.isAnchor, "isAnchor");
        displayer.display(this.avatarUrl, "avatarUrl");
        displayer.display(this.birthday, "birthday");
        displayer.display(this.uniqueUser, "uniqueUser");
        displayer.display(this.lastUpdateFaceTime, "lastUpdateFaceTime");
        displayer.display(this.lastUpdateNickNameTime, "lastUpdateNickNameTime");
        displayer.display(this.loginType, "loginType");
        displayer.display(this.countDownTime, "countDownTime");
        displayer.display(this.countryCode, "countryCode");
        displayer.display(this.authenticatedAnchor, "authenticatedAnchor");
        displayer.display(this.personalizedId, "personalizedId");
        displayer.display(this.userType, "userType");
        displayer.display(this.dynamicAvatarBoxUrl, "dynamicAvatarBoxUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserViewTaf that = (UserViewTaf) o;
        return JceUtil.equals(this.udbUserId, that.udbUserId) && JceUtil.equals(this.userId, that.userId) && JceUtil.equals(this.isDefaultNickName, that.isDefaultNickName) && JceUtil.equals(this.bio, that.bio) && JceUtil.equals(this.sex, that.sex) && JceUtil.equals(this.level, that.level) && JceUtil.equals(this.nickName, that.nickName) && JceUtil.equals(this.status, that.status) && JceUtil.equals(this.createTime, that.createTime) && JceUtil.equals(this.isAnchor, that.isAnchor) && JceUtil.equals(this.avatarUrl, that.avatarUrl) && JceUtil.equals(this.birthday, that.birthday) && JceUtil.equals(this.uniqueUser, that.uniqueUser) && JceUtil.equals(this.lastUpdateFaceTime, that.lastUpdateFaceTime) && JceUtil.equals(this.lastUpdateNickNameTime, that.lastUpdateNickNameTime) && JceUtil.equals(this.loginType, that.loginType) && JceUtil.equals(this.countDownTime, that.countDownTime) && JceUtil.equals(this.countryCode, that.countryCode) && JceUtil.equals(this.authenticatedAnchor, that.authenticatedAnchor) && JceUtil.equals(this.personalizedId, that.personalizedId) && JceUtil.equals(this.userType, that.userType) && JceUtil.equals(this.dynamicAvatarBoxUrl, that.dynamicAvatarBoxUrl);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.udbUserId), JceUtil.hashCode(this.userId), JceUtil.hashCode(this.isDefaultNickName), JceUtil.hashCode(this.bio), JceUtil.hashCode(this.sex), JceUtil.hashCode(this.level), JceUtil.hashCode(this.nickName), JceUtil.hashCode(this.status), JceUtil.hashCode(this.createTime), JceUtil.hashCode(this.isAnchor), JceUtil.hashCode(this.avatarUrl), JceUtil.hashCode(this.birthday), JceUtil.hashCode(this.uniqueUser), JceUtil.hashCode(this.lastUpdateFaceTime), JceUtil.hashCode(this.lastUpdateNickNameTime), JceUtil.hashCode(this.loginType), JceUtil.hashCode(this.countDownTime), JceUtil.hashCode(this.countryCode), JceUtil.hashCode(this.authenticatedAnchor), JceUtil.hashCode(this.personalizedId), JceUtil.hashCode(this.userType), JceUtil.hashCode(this.dynamicAvatarBoxUrl)});
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getIsDefaultNickName() {
        return this.isDefaultNickName;
    }

    public void setIsDefaultNickName(int isDefaultNickName) {
        this.isDefaultNickName = isDefaultNickName;
    }

    public String getBio() {
        return this.bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean getIsAnchor() {
        return this.isAnchor;
    }

    public void setIsAnchor(boolean isAnchor) {
        this.isAnchor = isAnchor;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getBirthday() {
        return this.birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getUniqueUser() {
        return this.uniqueUser;
    }

    public void setUniqueUser(int uniqueUser) {
        this.uniqueUser = uniqueUser;
    }

    public long getLastUpdateFaceTime() {
        return this.lastUpdateFaceTime;
    }

    public void setLastUpdateFaceTime(long lastUpdateFaceTime) {
        this.lastUpdateFaceTime = lastUpdateFaceTime;
    }

    public long getLastUpdateNickNameTime() {
        return this.lastUpdateNickNameTime;
    }

    public void setLastUpdateNickNameTime(long lastUpdateNickNameTime) {
        this.lastUpdateNickNameTime = lastUpdateNickNameTime;
    }

    public String getLoginType() {
        return this.loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public long getCountDownTime() {
        return this.countDownTime;
    }

    public void setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public int getAuthenticatedAnchor() {
        return this.authenticatedAnchor;
    }

    public void setAuthenticatedAnchor(int authenticatedAnchor) {
        this.authenticatedAnchor = authenticatedAnchor;
    }

    public String getPersonalizedId() {
        return this.personalizedId;
    }

    public void setPersonalizedId(String personalizedId) {
        this.personalizedId = personalizedId;
    }

    public int getUserType() {
        return this.userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getDynamicAvatarBoxUrl() {
        return this.dynamicAvatarBoxUrl;
    }

    public void setDynamicAvatarBoxUrl(String dynamicAvatarBoxUrl) {
        this.dynamicAvatarBoxUrl = dynamicAvatarBoxUrl;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.udbUserId, 0);
        _os.write(this.userId, 1);
        _os.write(this.isDefaultNickName, 2);
        if (this.bio != null) {
            _os.write(this.bio, 3);
        }
        _os.write(this.sex, 4);
        _os.write(this.level, 5);
        if (this.nickName != null) {
            _os.write(this.nickName, 6);
        }
        _os.write(this.status, 7);
        _os.write(this.createTime, 8);
        _os.write(this.isAnchor, 9);
        if (this.avatarUrl != null) {
            _os.write(this.avatarUrl, 10);
        }
        _os.write(this.birthday, 11);
        _os.write(this.uniqueUser, 12);
        _os.write(this.lastUpdateFaceTime, 13);
        _os.write(this.lastUpdateNickNameTime, 14);
        if (this.loginType != null) {
            _os.write(this.loginType, 15);
        }
        _os.write(this.countDownTime, 16);
        if (this.countryCode != null) {
            _os.write(this.countryCode, 17);
        }
        _os.write(this.authenticatedAnchor, 18);
        if (this.personalizedId != null) {
            _os.write(this.personalizedId, 19);
        }
        _os.write(this.userType, 20);
        if (this.dynamicAvatarBoxUrl != null) {
            _os.write(this.dynamicAvatarBoxUrl, 21);
        }
    }

    public void readFrom(JceInputStream _is) {
        setUdbUserId(_is.read(this.udbUserId, 0, false));
        setUserId(_is.read(this.userId, 1, false));
        setIsDefaultNickName(_is.read(this.isDefaultNickName, 2, false));
        setBio(_is.readString(3, false));
        setSex(_is.read(this.sex, 4, false));
        setLevel(_is.read(this.level, 5, false));
        setNickName(_is.readString(6, false));
        setStatus(_is.read(this.status, 7, false));
        setCreateTime(_is.read(this.createTime, 8, false));
        setIsAnchor(_is.read(this.isAnchor, 9, false));
        setAvatarUrl(_is.readString(10, false));
        setBirthday(_is.read(this.birthday, 11, false));
        setUniqueUser(_is.read(this.uniqueUser, 12, false));
        setLastUpdateFaceTime(_is.read(this.lastUpdateFaceTime, 13, false));
        setLastUpdateNickNameTime(_is.read(this.lastUpdateNickNameTime, 14, false));
        setLoginType(_is.readString(15, false));
        setCountDownTime(_is.read(this.countDownTime, 16, false));
        setCountryCode(_is.readString(17, false));
        setAuthenticatedAnchor(_is.read(this.authenticatedAnchor, 18, false));
        setPersonalizedId(_is.readString(19, false));
        setUserType(_is.read(this.userType, 20, false));
        setDynamicAvatarBoxUrl(_is.readString(21, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<UserViewTaf> CREATOR = new Parcelable.Creator<UserViewTaf>() {
        public UserViewTaf createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            UserViewTaf jceStruct = new UserViewTaf();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public UserViewTaf[] newArray(int i) {
            return new UserViewTaf[i];
        }
    };
}
