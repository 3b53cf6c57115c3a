/*
 * Moves token results from sendTokenResult into a JobIntentService, which handles them off the
 * caller's thread. Handling waits for an InitializeGuarantor complete listener. It then passes a
 * valid token to PushServiceManager.handleTokenChanged and, for push type 1, also to Adjust and
 * AppsFlyer.
 */
package com.dallevex.nimo.push

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.adjust.sdk.Adjust
import com.appsflyer.AppsFlyerLib
import com.dallevex.nimo.component.libstartup.InitializeGuarantor
import com.dallevex.nimo.utils.LogUtil

/**
 * 负责更新本地Token，使用JobIntentService处理
 */
class PushTokenService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        when (intent.getStringExtra("command")) {
            "command_token_result" -> {
                InitializeGuarantor.addCompleteListener {
                    handleTokenResult(intent)
                }
            }
        }
    }

    private fun handleTokenResult(intent: Intent) {
        val type = intent.getIntExtra("push_type", -1)
        val result = intent.getIntExtra("result_code", 0)
        // A missing push_type reads as -1 and a missing result as 0, so either case goes to the
        // error branch.
        if (result == 1 && type >= 0) {
            val token = intent.getStringExtra("param_token")
            LogUtil.debugWithTag("push_log", "on new token: ${token ?: "empty"}")
            if (!token.isNullOrEmpty()) {
                PushServiceManager.handleTokenChanged(type, token)
            }
            //adjust 渠道后台设置
            if (type == 1) {
                Adjust.setPushToken(token, applicationContext)
                AppsFlyerLib.getInstance().updateServerUninstallToken(this@PushTokenService, token)
            }
        } else {
            val errorMsg = intent.getStringExtra("param_error_message")
            LogUtil.debugWithTag("push_log", "on token error: ${errorMsg ?: "empty"}")
        }
    }

    companion object {

        /**
         * 发送token结果，处理由Token更新导致的状态
         * @param error 当token异常时的错误
         */
        fun sendTokenResult(context: Context, pushType: Int, token: String? = null, error: String? = null) {
            val intent = Intent()
            intent.putExtra("command", "command_token_result")
            intent.putExtra("push_type", pushType)
            // A null token and an empty token are both treated as failure, with result 0.
            if (token.isNullOrEmpty()) {
                // 处理失败
                intent.putExtra("result_code", 0)
                intent.putExtra("param_error_message", "token is error: ${error ?: "empty"}")
            } else {
                //处理成功
                intent.putExtra("result_code", 1)
                intent.putExtra("param_token", token)
            }
            // JobIntentService requires the same job id for every enqueue of this class.
            enqueueWork(context, PushTokenService::class.java, 1000, intent)
        }
    }
}
