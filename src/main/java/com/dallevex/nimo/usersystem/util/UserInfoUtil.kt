/*
 * Checks whether the cached user info still matches the current login, and pushes the current
 * login state into the user info and AccountMgr. syncLoginState copies anonymousLogin into
 * tempLoginData, and isUserInfoStale later compares that value against the anonymous login's uid.
 */
package com.dallevex.nimo.usersystem.util

import com.dallevex.nimo.login.manager.AccountMgr
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.login.server.bean.UserInfo

object UserInfoUtil {

    /**
     * 本地UserInfo缓存数据是否过期
     */
    fun isUserInfoStale(): Boolean {
        // This runs before any state is read, so the checks below see whatever this call leaves
        // behind.
        UserMgr.getInstance().clearLoginCaches()

        val loginData = UserMgr.getInstance().loginData
        val userInfo = UserMgr.getInstance().userInfo

        if (loginData != null) {
            // Logged in: the cache is stale when there is no user info, no id, or an id other than
            // the login uid; for example, cached id 5 against login uid 7 gives true.
            return (userInfo == null || userInfo.udbUserId == null) || (userInfo.udbUserId != loginData.uid)
        }

        val anonymousLogin = UserMgr.getInstance().anonymousLogin
        val tempLoginData = UserMgr.getInstance().tempLoginData

        // Anonymous: the cache is fresh only when no user info is cached and tempLoginData carries
        // the same uid; any cached user info counts as stale.
        if (anonymousLogin != null) {
            return if (userInfo == null && tempLoginData != null && tempLoginData.uid == anonymousLogin.uid) {
                false
            } else {
                true
            }
        }

        // With neither login, any leftover user info or temp data counts as stale; with both null
        // the result is false.
        return userInfo != null || tempLoginData != null
    }

    fun syncLoginState() {
        // 0 means no login, 1 a full login and 2 an anonymous login; the value ends up in
        // notifyLoginState.
        var loginState = 0
        if (UserMgr.getInstance().loginData != null) {
            loginState = 1
            // A missing cookie leaves the stored bizToken as an empty string.
            val bizToken: String = if (UserMgr.getInstance().loginData.cookie != null) {
                UserMgr.getInstance().loginData.cookie.biztoken
            } else {
                ""
            }
            //id更新
            if (UserMgr.getInstance().userInfo == null) {
                // Without cached info, a new object is built with userId 0 and applied; otherwise
                // the existing object is updated in place.
                val loginInfo = UserInfo()
                loginInfo.userId = 0L
                loginInfo.udbUserId = (UserMgr.getInstance().loginData?.uid)
                loginInfo.bizToken = bizToken
                UserMgr.getInstance().applyUserInfo(loginInfo)
            } else {
                UserMgr.getInstance().userInfo?.udbUserId = UserMgr.getInstance().loginData?.uid
                UserMgr.getInstance().userInfo?.bizToken = bizToken
            }
        } else if (UserMgr.getInstance().anonymousLogin != null) {
            UserMgr.getInstance().tempLoginData = UserMgr.getInstance().anonymousLogin
            loginState = 2
        }
        AccountMgr.getInstance().notifyLoginState(loginState)
    }

}
