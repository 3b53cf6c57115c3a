/*
 * Runs Yandex sign-in on top of BaseThirdLogin. doLogin creates the SDK if needed and starts the
 * login activity with REQUEST_CODE_YA_LOGIN. The host must forward the activity result to
 * onActivityResult. There, a token is reported through doSuccess, and a YandexAuthException is
 * reported through doError.
 */
package com.dallevex.nimo.login.thirdlogin

import android.content.Intent
import com.dallevex.nimo.login.thirdlogin.base.BaseThirdLogin
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult
import com.dallevex.nimo.utils.LogUtil
import com.yandex.authsdk.YandexAuthException
import com.yandex.authsdk.YandexAuthLoginOptions
import com.yandex.authsdk.YandexAuthOptions
import com.yandex.authsdk.YandexAuthSdk

class YandexLoginMgr : BaseThirdLogin() {
    companion object{
        const val TAG = "YandexLoginMgr"
        /**
         * onActivityResult matches on this code, so it has to differ from the request codes the
         * host activity uses elsewhere.
         */
        const val REQUEST_CODE_YA_LOGIN = 100001
    }

    private var sdk: YandexAuthSdk? = null

    /**
     * The SDK is built from getActivity(), so it depends on the activity attached at that moment.
     */
    override fun doInit() {
        sdk = YandexAuthSdk(getActivity(), YandexAuthOptions.Builder(getActivity()).build())
    }

    /**
     * Initialises lazily if doInit has not run. With no activity, nothing is started and doError
     * is called.
     */
    override fun doLogin() {
        if (sdk == null) {
            doInit()
        }

        // If the SDK or the intent is null, neither the activity is started nor doError is called.
        val intent = sdk?.createLoginIntent(YandexAuthLoginOptions.Builder().build())

        intent?.let {
            getActivity()?.startActivityForResult(intent,
                    REQUEST_CODE_YA_LOGIN
            ) ?: doError(RuntimeException("activity null"))
        }
    }

    /**
     * Other request codes are ignored. If extractToken returns null, neither doSuccess nor doError
     * is called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_YA_LOGIN){
            try {
                val yandexAuthToken = sdk?.extractToken(resultCode, data)
                yandexAuthToken?.let {
                    LogUtil.info(TAG, "YandexLoginMgr : onActivityResult success")
                    val result = ThirdLoginResult()
                    // Only the token value is set here; no open type or open id is filled in.
                    result.token = yandexAuthToken.value
                    doSuccess(result)
                }
            } catch (e: YandexAuthException) {
                // Every error entry is logged. When the list is not empty, the first entry
                // replaces the exception message as the error text; for example, errors ["a","b"]
                // give doError the message "a".
                var errorMsg: String? = e.message
                LogUtil.info(TAG, "YandexLoginMgr : onActivityResult error message： $errorMsg")
                val errors = e.errors
                val length = errors?.size ?: 0
                for (i in 0 until length) {
                    LogUtil.info(TAG, "YandexLoginMgr : onActivityResult error message： ${errors?.get(i)}")
                }
                val exceptionErrors = e.errors
                if (exceptionErrors?.size ?: 0 > 0) {
                    errorMsg = e.errors?.get(0)
                }
                doError(RuntimeException(errorMsg))
            }
        }
    }

    override fun logout() {
        
    }
}
