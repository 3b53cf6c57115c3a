/*
 * Helpers for the personal screens. requireLogin runs its callback only when user info is present;
 * otherwise it shows a login-first toast and launches login with from in a bundle. safeParseInt
 * turns text into an Int.
 */
package com.dallevex.nimo.mine.ui.personal.utils

import android.app.Activity
import android.os.Bundle

import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.ToastUtil
import com.dallevex.nimo.view.IPersonal

/**
 * description ：检查没登陆跳登陆页，登陆了执行操作
 */
fun Activity.requireLogin(from: String? = "", requestCode: Int? = -1, callback: () -> Unit) {
    if (UserMgr.getInstance().hasUserInfo()) {
        callback.invoke()
    } else run {
        ToastUtil.showShortResource(R.string.login_first)
        val bundles = Bundle()
        bundles.putString("from", from)
        (FeatureManager.getFeature(IPersonal::class.java))?.launchLogin(
            this, requestCode!!,
            bundles
        )
    }
}

fun safeParseInt(text: String?) :Int {
    if (text == null) {
        return 0
    }
    // Null or unparsable text gives 0, so "abc" and "0" both return 0.
    return try {
        Integer.parseInt(text)
    } catch (ignored: Exception) {
        ignored.printStackTrace()
        0
    }
}
