/*
 * Matches crash text against a list of special crashes read as JSON from an A/B test config.
 * Matched crashes are reported as custom errors, and uncaught exceptions are passed on to the
 * handler that was the default when the controller was created. The list loads on the first
 * findSpecialCrash call and stays cached in crashList afterwards. enable reads a splash switch,
 * and getTopActivity asks BaseAppManager.
 */
package com.dallevex.nimo.crash

import android.app.Activity
import android.text.TextUtils

import com.google.gson.Gson
import com.dallevex.mtp.crashreport.CrashReport
import com.dallevex.nimo.BaseAppManager
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.update.UpdateHandle
import com.dallevex.nimo.splashswitch.SplashSwitcher
import com.dallevex.nimo.splashswitch.crash.CrashHandleSwitch
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.VersionUtil

class NiMoSpecialCrashController : ISpecialCrashController {
    private val tag = "NiMoSpecialCrashController"
    private val crashType = "SpecialCrash"
    private val crashModule = "SpecialCrash"
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    private var crashList: SpecialCrashList? = null

    init {
        // Captured at construction, so the handler forwarded to is whichever one was the default
        // at that moment.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    }

    private fun loadCrashList() {
        val config = ABTestManager.getInstance().getConfigValue("CATCH_EXCEPTION_LIST")
        // An empty config and unparseable JSON both fall back to an empty list, so later lookups
        // simply find nothing instead of throwing.
        crashList = try {
            if (TextUtils.isEmpty(config)) {
                SpecialCrashList()
            } else {
                Gson().fromJson(config, SpecialCrashList::class.java)
            }
        } catch (e: Exception) {
            SpecialCrashList()
                .apply {
                    LogUtil.info(tag, "initCrashList error:${e.message}")
                }
        }
    }

    private fun reportStackTrace(stackTraceLine: List<String>) {
        CrashReport.reportCustomError(crashType, crashModule, "", stackTraceLine, false)
    }

    override fun getTopActivity(): Activity? {
        return BaseAppManager.getInstance().topActivity
    }

    override fun reportCrash(crashTime: Long, crashInfo: CrashInfo, t: Thread, msg: String) {
        // Each line of msg becomes one element of the reported stack trace.
        reportStackTrace(msg.split("\n"))
    }

    override fun findSpecialCrash(crash: String): CrashInfo? {
        if (crashList == null) {
            loadCrashList()
        }
        if (TextUtils.isEmpty(crash)) {
            return null
        }
        val specialCrash = crashList?.mCrashList ?: return null
        val curVersion = VersionUtil.getVersionCode()
        for (item in specialCrash) {
            // An item matches when its non-empty keyword occurs in crash and, if the item has a
            // path, that path occurs too. It is returned only if the current version code lies in
            // the inclusive range from startVersion to endVersion, e.g. 100..120 accepts 120 but
            // not 121. The first such item in list order wins.
            item.crash?.takeIf { it.isNotEmpty() }?.let { keyword ->
                if (crash.contains(keyword) && TextUtils.isEmpty(item.path) ||
                    crash.contains(keyword) && !TextUtils.isEmpty(item.path) && crash.contains(item.path)
                ) {
                    if (item.startVersion <= curVersion && item.endVersion >= curVersion) {
                        return item
                    }
                }
            }
        }
        return null
    }

    override fun enable(): Boolean {
        return SplashSwitcher.getConfig(CrashHandleSwitch::class.java).value == 1
    }

    override fun log(tag: String, msg: String?) {
        LogUtil.info(tag, msg)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        UpdateHandle.setHappenedCrash()
        // setHappenedCrash runs first so the crash is recorded even if the default handler fails,
        // and runCatching keeps that failure from escaping.
        defaultHandler?.runCatching {
            uncaughtException(t, e)
        }?.onFailure {
            it.printStackTrace()
        }
    }
}
