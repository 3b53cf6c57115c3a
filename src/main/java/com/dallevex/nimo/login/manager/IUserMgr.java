/*
 * Read-only accessors for the current user's ids, profile fields, login type and login status,
 * plus a version string.
 */
package com.dallevex.nimo.login.manager;

import com.dallevex.nimo.login.server.bean.UserInfo;

public interface IUserMgr {

    long getUdbUserId();

    String getNickName();

    String getAvatarUrl();

    int getLoginType();

    boolean isLoggedIn();

    long getBirthday();

    String getCountryCode();

    long getUserId();

    UserInfo getUserInfo();

    String getVersion();

}
