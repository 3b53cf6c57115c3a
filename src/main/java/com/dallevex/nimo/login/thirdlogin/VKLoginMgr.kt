/*
 * Drives VK sign-in through an ActivityResultLauncher that the host must set with setAuthLauncher
 * before calling launchLogin. The host then passes the VKAuthenticationResult to handleAuthResult,
 * which turns it into a LoginVkResult. On success the result carries a ThirdLoginResult with the
 * VK open type, the user id and the access token. On failure it carries the web view error code
 * and the auth error text.
 */
package com.dallevex.nimo.login.thirdlogin

import androidx.activity.result.ActivityResultLauncher
import com.dallevex.nimo.entity.OpenType
import com.dallevex.nimo.login.thirdlogin.bean.LoginVkResult
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult
import com.dallevex.nimo.utils.LogUtil
import com.vk.api.sdk.auth.VKAuthenticationResult
import com.vk.api.sdk.auth.VKScope

class VKLoginMgr {

    /**
     * A single handleAuthResult call invokes at most one of these methods, and for some inputs it
     * invokes neither.
     */
    interface loginResultCallBack{
        fun onSuccess(loginVkResult: LoginVkResult)
        fun onError(loginVkResult: LoginVkResult)
    }

    private var authLauncher: ActivityResultLauncher<Collection<VKScope>>? = null

    /**
     * Asks for the wall, photos and offline scopes; while the launcher is null, this does nothing.
     */
    fun launchLogin(){
        authLauncher?.launch(arrayListOf(VKScope.WALL, VKScope.PHOTOS, VKScope.OFFLINE))
    }

    fun setAuthLauncher(authLauncher: ActivityResultLauncher<Collection<VKScope>>?){
        this.authLauncher = authLauncher
    }

    /**
     * A null result returns without calling either callback.
     */
    fun handleAuthResult(result: VKAuthenticationResult?, callBack: loginResultCallBack) {
        result?.let {
            // runCatching catches any exception thrown inside this block, including one from the
            // callback, and it is not rethrown.
            kotlin.runCatching {
                when (it) {
                    is VKAuthenticationResult.Success -> {
                        val token = it.token
                        // If a success has no token or no user id, it is only logged and neither
                        // callback fires.
                        if (token != null && token.userId != null) {
                            val tResult = ThirdLoginResult()
                            tResult.openType = OpenType.VK
                            tResult.openId = token.userId.toString()
                            tResult.token = token.accessToken
                            // On success the error code is 0 and the message is the string "0".
                            var loginVkResult = LoginVkResult(true, 0, "0")
                            loginVkResult.result = tResult
                            callBack.onSuccess(loginVkResult)
                        } else {
                            LogUtil.info("VKLoginMgr", "VKLoginMgr : onActivityResult info is null")
                        }
                    }
                    is VKAuthenticationResult.Failed -> {
                        // With no exception the code falls back to 0, and a null authError turns
                        // into the text "null" through toString.
                        val exception = it.exception
                        callBack.onError(LoginVkResult(
                                false,
                                exception?.webViewError ?: 0,
                                exception?.authError.toString()
                        ))
                    }
                }
            }
        }
    }
}
