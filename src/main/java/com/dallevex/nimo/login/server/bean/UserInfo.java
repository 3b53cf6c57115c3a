package com.dallevex.nimo.login.server.bean;

import android.text.TextUtils;

/**
 * The signed-in user's profile as the app keeps it (UserMgr), filled from the account service's
 * UserViewTaf (AccountMgr.toUserInfo).
 */
public class UserInfo implements Cloneable {

    public static final int SEX_MALE = 1;
    public static final int SEX_FEMALE = 2;
    public Long udbUserId;

    public Long userId;

    public String nickName;

    public Integer status;

    public int anchorUniqueUser;

    public int anchorAwardStage;

    public long createTime;

    public String avatarUrl;

    public long birthday;

    public String address;

    public String countryCode;

    public Integer sex;

    public String mobileMask;

    public String signature;

    public String email;

    public String loginType;

    public int authenticatedAnchor;

    public int uniqueUser;

    public String isAnchor;

    public Long lastLoginDeviceId;
    public String tlsSigature;

    public long lastUpdateFaceTime;
    public long lastUpdateNickNameTime;

    public String version;

    public int getAuthenticatedAnchor() {
        return authenticatedAnchor;
    }

    public void setAuthenticatedAnchor(int authenticatedAnchor) {
        this.authenticatedAnchor = authenticatedAnchor;
    }

    public boolean isMale() {
        return sex != null && sex == SEX_MALE;
    }

    /**
     * True only when the string field is exactly "1"; null, empty or any other text means not an
     * anchor.
     */
    public boolean isAnchor() {
        return !TextUtils.isEmpty(isAnchor) && isAnchor.equals("1");
    }

    /**
     * Reads awardStage, not anchorAwardStage; both conditions must hold.
     */
    public boolean isUniqueNewUser() {
        // 新增有用户专享字段,且奖励阶段为0
        return uniqueUser == 1 && awardStage == 0;
    }

    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "userId=" + userId +
                ", udbUserId=" + udbUserId +
                ", nickName='" + nickName + '\'' +
                ", status=" + status +
                ", createTime=" + createTime +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", birthday=" + birthday +
                ", sex=" + sex +
                ", lastLoginDeviceId=" + lastLoginDeviceId +
                ", signature='" + signature + '\'' +
                ", tlsSigature='" + tlsSigature + '\'' +
                ", lastUpdateFaceTime=" + lastUpdateFaceTime +
                ", lastUpdateNickNameTime=" + lastUpdateNickNameTime +
                ", address='" + address + '\'' +
                ", email='" + email + '\'' +
                ", mobileMask='" + mobileMask + '\'' +
                ", loginType='" + loginType + '\'' +
                ", countDownTime=" + countDownTime +
                ", userAuth='" + userAuth + '\'' +
                ", userAuthStatus=" + userAuthStatus +
                ", bizToken='" + bizToken + '\'' +
                ", awardStage=" + awardStage + '\'' +
                ", uniqueUser='" + uniqueUser + '\'' +
                '}';
    }

    /**
     * These fields are declared after toString but are still included in its output.
     */
    public Long countDownTime;
    public String userAuth;
    public Integer userAuthStatus;
    public String bizToken;
    /**
     * The sign-in cookie of the login data, copied with bizToken; a clone shares it.
     */
    public com.calnorel.wup.udbgateway.Cookie cookie;
    public int awardStage;

    public String bio;
    public int userLevel;
    public String personalizedId;
    public int personalizedIdLevel;
    public int userType;
    public String dynamicAvatarBoxUrl;
    private boolean isDefaultNick;

    public boolean isDefaultNick() {
        return isDefaultNick;
    }

    public void setIsDefaultNick(boolean isDefaultNick) {
        this.isDefaultNick = isDefaultNick;
    }

    /**
     * Shallow copy: apart from the cookie, which both share, every field is a primitive, a boxed
     * number or a String, all immutable.
     */
    @Override
    public UserInfo clone() throws CloneNotSupportedException {
        return (UserInfo) super.clone();
    }
}
