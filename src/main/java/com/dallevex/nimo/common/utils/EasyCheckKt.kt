/*
 * Top-level helpers, exposed to Java as EasyCheckKt, that gate work on whether UserMgr holds user
 * info. whenLoggedIn runs its callback only for a logged-in user and does nothing otherwise.
 * requireLogin either runs its callback or shows a toast and opens the login page.
 */
@file:JvmName("EasyCheckKt")

package com.dallevex.nimo.common.utils

import android.app.Activity
import android.os.Bundle
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.login.server.bean.UserInfo
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.ToastUtil

fun whenLoggedIn(callback: (UserInfo) -> Unit) {
    if (UserMgr.getInstance().hasUserInfo()) {
        val userInfo: UserInfo = UserMgr.getInstance().getUserInfo()
        callback(userInfo)
    }
}

/**
 * The login bundle carries from and the templateType of the hosted room read from
 * LivingRoomManager; requestCode defaults to -1 and is passed to openLogin.
 */
fun requireLogin(activity: Activity, from: String? = "", requestCode: Int? = -1,callback: () -> Unit) {
    if (UserMgr.getInstance().hasUserInfo()) {
        callback.invoke()
    } else {
        ToastUtil.showShortResource(R.string.login_first)
        val bundle = Bundle()
        bundle.putString("from",from)
        bundle.putInt("templateType",(LivingRoomManager.getInstance().hostRoomProperty.propertiesValue as RoomBean).templateType)
        LoginUtil.openLogin(activity, requestCode!!,bundle)
    }
}
