/*
 * Configures and starts the Adjust SDK, choosing the environment and log verbosity from the app's
 * debug flag and attaching the deferred deeplink and attribution listeners when they are given.
 */
package com.dallevex.nimo.libpayment.utils

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.adjust.sdk.OnAttributionChangedListener
import com.adjust.sdk.OnDeferredDeeplinkResponseListener
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.LogUtil

object AdjustSdk {
    private const val APP_TOKEN = "YOUR_ADJUST_APP_TOKEN"

    fun init(context: Context,
             deeplink: OnDeferredDeeplinkResponseListener?,
             attribution: OnAttributionChangedListener?) {

        val isDebug = AppProvider.getAppInfo().isDebug()
        // token holds the environment constant, sandbox for debug builds and production otherwise;
        // APP_TOKEN is passed to AdjustConfig separately.
        val token = if (isDebug) {
            AdjustConfig.ENVIRONMENT_SANDBOX
        } else {
            AdjustConfig.ENVIRONMENT_PRODUCTION
        }
        val level = if (isDebug) {
            LogLevel.VERBOSE
        } else {
            LogLevel.WARN
        }
        val config = AdjustConfig(context, APP_TOKEN, token)
        config.setLogLevel(level)
        // Each listener is set only when supplied, so a null argument leaves that config setting
        // untouched.
        deeplink?.let {
            config.setOnDeferredDeeplinkResponseListener(deeplink)
        }
        attribution?.let {
            config.setOnAttributionChangedListener(attribution)
        }
        // getAdid runs after initSdk and reports the id through its callback, which only logs it;
        // nothing is returned to the caller.
        Adjust.initSdk(config)
        Adjust.getAdid {
            LogUtil.info("AdjustSdk", "getAdid: $it")
        }

    }
}
