/*
 * Read access to the current account's identity, profile fields and tokens.
 */
package com.dallevex.nimogameassist.udb.udbsystem;

import com.dallevex.nimogameassist.core.udb.UserInfo;

public interface IUserMgr {
    /**
     * 获取当前账号信息
     */
    UserInfo getUserInfo();

    /**
     * 获取当前帐号uid
     */
    long getUserId();
    /**
     * 获取当前帐号uid
     */
    long getUdbUserId();

    /**
     * 获取当前帐号昵称
     */
    String getNickName();

    /**
     * 获取当前帐号的头像url
     */
    String getAvatarUrl();

    /**
     * In UserMgr these getters return zero, an empty string or false when no account is held.
     */
    String getToken();

    int getUserType();

    String getCountryCode();

    /**
     * 是否为男性
     */
    boolean isMale();

    String getAccessToken();

    String getVersion();

    int getSex();

    long getBirthday();
}
