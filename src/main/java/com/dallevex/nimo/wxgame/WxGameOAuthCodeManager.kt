/*
 * Requests an OAuth authorization code from the backend for the mini-game client and reports it to
 * a listener. The request carries the configured client ID and login common data for the current
 * user. It is sent through Retrofit with subscribeOn(Schedulers.io()) and no observeOn, so this
 * class does not move listener callbacks to the main thread. A response counts as success only
 * when its "code" is 0 and data.code is non-empty. Every other response, and any stream error,
 * goes to onUserAuthCodeError.
 */
package com.dallevex.nimo.wxgame

import android.text.TextUtils
import com.dallevex.nimo.config.AppConfig
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.home.api.BindService
import com.dallevex.nimo.repository.home.request.OAuthCodeRequest
import com.dallevex.nimo.utils.LogUtil
import com.hysdkproxy.LoginProxy
import huya.com.network.manager.RetrofitManager
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

object WxGameOAuthCodeManager {

    private const val TAG = "WxGameOAuthCodeManager"

    private var cachedAuthCode: String? = null

    interface OnUserAuthCodeListener {
        fun onUserAuthCode(authCode: String)
        fun onUserAuthCodeError(errorMsg: String?)
    }

    fun requestUserAuthCode(listener: OnUserAuthCodeListener) {
        LogUtil.info(TAG, "getUserOAuthCode")
        val oAuthCodeRequest = OAuthCodeRequest()
        oAuthCodeRequest.setClientId(AppConfig.wxMiniGameClientId.value)
        oAuthCodeRequest.wupData = LoginProxy.getInstance().getAuthAppCommonData(UserMgr.getInstance().udbUserId)
        RetrofitManager.get(BindService::class.java)
                .getUserOAuthCode(oAuthCodeRequest)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            handleAuthCodeResponse(listener, it)
                        },
                        {
                            handleAuthCodeError(listener, it)
                        }
                )
    }

    private fun handleAuthCodeResponse(listener: OnUserAuthCodeListener, rspJson: JSONObject?) {
        var authCode: String? = null
        rspJson?.let {
            LogUtil.info(TAG, "getUserOAuthCode: ${it.optInt("code", -1)}")
            // optInt with a default of -1 makes a missing or non-numeric "code" a failure.
            if (it.optInt("code", -1) == 0) {
                val data = it.optJSONObject("data")
                if (data != null) {
                    // optString yields "" for a missing key. For example, {"code":0,"data":{}}
                    // gives "", which falls into the error branch below.
                    authCode = data.optString("code")
                }
            }
        }
        // A null rspJson, a non-zero code or a missing data object all leave authCode null and
        // report "getUserOAuthCode rsp failed".
        if (!TextUtils.isEmpty(authCode)) {
            cachedAuthCode = authCode
            listener.onUserAuthCode(authCode!!)
        } else {
            listener.onUserAuthCodeError("getUserOAuthCode rsp failed")
        }
    }

    private fun handleAuthCodeError(listener: OnUserAuthCodeListener, it: Throwable) {
        LogUtil.error(TAG, "getUserOAuthCode error:${it.message}")
        // The throwable's message may be null, and it is passed on as is.
        listener.onUserAuthCodeError(it.message)
    }
}
