/*
 * States that an authorization check reports through AuthCheckStateListener.
 */
package com.live.component.wx.minigame

enum class LoginAuthState {
    LOGIN_AUTH_STATE_OK,   //授权正常有效
    LOGIN_AUTO_STATE_NoAuth,  //未授权
    LOGIN_AUTH_STATE_EXPIRED,   //授权已过期
    LOGIN_AUTH_STATE_Dynamic_Pkg_Not_Loaded,  //动态包未下载
}
