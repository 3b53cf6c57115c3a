/*
 * Defines the callbacks a login screen receives: platform lists, separate error paths for account
 * and phone login, success, messages, and hiding the loading state.
 */
package com.dallevex.nimo.account.ui.view

import com.sydarel.bean.ResCheckRegMobile

interface ILoginView {
    fun onPlatformsLoaded(list: MutableList<Any>)

    fun onAccountLoginError(errorCode: Int, msg: String?)

    fun onPhoneLoginError(errorCode: Int, msg: String?)

    fun showMessage(msg: String?)

    fun onLoginSuccess()

    fun hideLoading()

    fun onPlatformInfoLoaded(list: MutableList<Any>?)

    /**
     * Carries the queried area code and mobile with the result, so the receiver can act on that
     * number even when the result is null and errCode or des is set.
     */
    fun onMobileChecked(resCheckRegMobile: ResCheckRegMobile?,
                        areaCode: String, mobile: String, errCode: Int,
                        des: String?)
}
