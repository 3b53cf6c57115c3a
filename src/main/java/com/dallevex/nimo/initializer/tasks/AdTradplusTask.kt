/*
 * Startup task that initializes the TradPlus ad SDK for the splash scenario with the app id from
 * AdTpIdUtil. It skips initialization when SplashAnrChecker reports the ad downgrade as enabled or
 * when the SDK already reports itself initialized, and it logs both flags on every run.
 */
package com.dallevex.nimo.initializer.tasks

import android.content.Context
import com.dallevex.nimo.TradplusAdUitl
import com.dallevex.nimo.component.libstartup.InitializerTask
import com.dallevex.nimo.homepage.util.AdTpIdUtil
import com.dallevex.nimo.perf.anr.SplashAnrChecker
import com.dallevex.nimo.utils.LogUtil
import com.tradplus.ads.open.TradPlusSdk

class AdTradplusTask (context: Context):InitializerTask(context,"AdTradplusTask"){
    override fun performInit(context: Context) {
        val anrDowngrade = SplashAnrChecker.isAdDowngradeEnabled()
        if (anrDowngrade) {
            LogUtil.info("SplashAnrChecker", "anr down grader, splash not init first!")
        }
        val isSdkInit = TradPlusSdk.getIsInit()
        LogUtil.info("SplashController", "SplashController : onCreate , anrDownGrade: $anrDowngrade, isSdkInit: $isSdkInit")
        if (!anrDowngrade && !isSdkInit) {
            TradplusAdUitl.initSdk(context, AdTpIdUtil.getAppID(), "splash")
        }
    }

}
