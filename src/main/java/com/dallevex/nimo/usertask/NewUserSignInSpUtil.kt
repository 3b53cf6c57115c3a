/*
 * Reads and writes, in the NewUserSignInConfig preferences, whether living sign-in tips should
 * show, defaulting to false until set.
 */
package com.dallevex.nimo.usertask

import com.dallevex.nimo.utils.SharedPreferenceManager

object NewUserSignInSpUtil {

    fun isShowLivingSignTips(): Boolean {
        return SharedPreferenceManager.getBoolean("NewUserSignInConfig", "key_show_living_sign_tips", false)
    }

    fun setShowLivingSignTips(show: Boolean) {
        SharedPreferenceManager.putBoolean("NewUserSignInConfig", "key_show_living_sign_tips", show)
    }
}
