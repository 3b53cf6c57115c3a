/*
 * Sets up the crash and performance monitoring SDKs once per process, behind a splash-time switch.
 * init3 is the entry point. It checks the switch and a guard flag, then runs initCrash (crash
 * reporting with tags and per-crash custom data), initApmInsight (the performance SDK and its log)
 * and startMonitor (starts performance monitoring with the chosen monitors). Every crash goes to
 * onCrash, which builds a CrashData, lets the splash ANR checker note ANRs and hands the record to
 * CrashUploadUtil. debugMode is fixed when the object is first used, and it selects the appId and
 * token that both SDK configs share.
 */
package com.dallevex.nimo.volcanic

import android.app.Activity
import android.app.Application
import android.content.Context
import com.apm.insight.CrashType
import com.apm.insight.ExitType
import com.apm.insight.MonitorCrash
import com.apm.insight.log.VLog
import com.bytedance.apm.insight.ApmInsight
import com.bytedance.apm.insight.ApmInsightInitConfig
import com.bytedance.apm.insight.IDynamicParams
import com.dallevex.nimo.AnrBlackUtil
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.gift.GiftResourceDownloader
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.perf.anr.SplashAnrChecker
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.splashswitch.SplashSwitcher
import com.dallevex.nimo.splashswitch.crash.VolcanicSdkInitSwitch
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.VersionUtil

object ApmPlusManager {

    private const val TAG = "ApmPlusManager"

    private val debugMode = CommonViewUtil.isDebugBuild()
    private val appId = if (debugMode) "YOUR_DEBUG_APP_ID" else "YOUR_RELEASE_APP_ID"
    private val token = if (debugMode) "YOUR_DEBUG_APP_TOKEN" else "YOUR_RELEASE_APP_TOKEN"
    /**
     * Each guard flag is set to true before its work starts. A repeated call therefore returns
     * early even if the first call failed part way through.
     */
    private var hasInit = false
    private var hasStart = false

    /**
     * Stays null until initCrash assigns it, so the ?. calls below skip tagging if
     * MonitorCrash.init returns null.
     */
    private var crashMonitor: MonitorCrash? = null

    private fun initApmInsight(application: Application) {
        LogUtil.info(TAG, "initApmInsight")
        ApmInsight.getInstance().init(application)
        VLog.init(application, 20)
    }

    private fun initCrash(application: Context) {
        LogUtil.info(TAG, "initCrash")
        // Device id and user id are supplied through callbacks rather than fixed strings, so the
        // SDK gets their values at the time it asks, not at init time.
        val crashConfig = MonitorCrash.Config.app(appId)
            .token(token)
            .versionCode(VersionUtil.versionCode())
            .versionName(VersionUtil.versionName())
            .channel(AppProvider.getAppInfo().channel)
            .dynamicParams(object : MonitorCrash.Config.IDynamicParams {
                override fun getDid(): String? {
                    return CommonUtil.getAndroidId(AppProvider.getContext())
                }

                override fun getUserId(): String? {
                    return UserMgr.getInstance().udbUserId.toString()
                }
            })
            .customData { crashType -> buildCustomData(crashType) }
            .exitType(ExitType.ALL)
            .enableApmPlusLog(false)
            .crashProtect(true)
            .enableOptimizer(true)
            .enableAnrInfo(true).autoStart(true).debugMode(debugMode).build()

        crashMonitor = MonitorCrash.init(
            application.applicationContext,
            crashConfig
        )
        // These tags are turned into strings once, here. They capture the user, room, anchor and
        // pending-download state at init, while buildCustomData supplies fresh values for each
        // crash.
        crashMonitor?.addTags("uid", UserMgr.getInstance().udbUserId.toString())
        crashMonitor?.addTags(
            "room_id",
            LivingRoomManager.getInstance().currentRoomId.toString()
        )
        crashMonitor?.addTags(
            "anchor_id",
            LivingRoomManager.getInstance().currentAnchorId.toString()
        )
        crashMonitor?.addTags(
            "is_download_res",
            GiftResourceDownloader.getInstance().hasPendingDownloads().toString()
        )
        // Registered for CrashType.ALL, so every kind of crash reaches onCrash.
        crashMonitor?.registerCrashCallback({ crashType, s, thread ->
            onCrash(crashType, s, thread)
        }, CrashType.ALL)
    }

    /**
     * Builds a new LinkedHashMap on every call, so keys keep insertion order and each value
     * reflects current state. Example: user 42 watching room 7 with no pending downloads gives uid
     * "42", room_id "7" and is_download_res "false".
     */
    private fun buildCustomData(type: CrashType?): MutableMap<String, String> {
        val customData: MutableMap<String, String> = LinkedHashMap()
        customData["crash_timestamp"] = System.currentTimeMillis().toString()
        customData["uid"] = UserMgr.getInstance().udbUserId.toString()
        customData["room_id"] = LivingRoomManager.getInstance().currentRoomId.toString()
        customData["anchor_id"] = LivingRoomManager.getInstance().currentAnchorId.toString()
        customData["inFloating"] = LivingFloatingMediaManager.getInstance().isActive().toString()
        customData["is_download_res"] = GiftResourceDownloader.getInstance().hasPendingDownloads().toString()
        customData["quic_loop_timeout"] = ABTestManager.getInstance().getHysignalQuicLoopTimeout().toString()

        customData["device_name"] = AnrBlackUtil.deviceKey()
        customData["inBlackList"] = AnrBlackUtil.isAnrBlocked().toString()

        return customData
    }

    /**
     * The time is taken when the callback runs, not from the SDK. Example: an ANR for user 42
     * produces CrashData(now, "ANR", 42), with the type taken from crashType.toString().
     */
    private fun onCrash(crashType: CrashType, s: String?, thread: Thread?) {
        val occurMills = System.currentTimeMillis()
        val type = crashType.toString()
        val uid = UserMgr.getInstance().udbUserId
        val crashData = CrashData(occurMills, type, uid)

        // anr
        if (crashType == CrashType.ANR) {
            // Only ANRs reach the splash checker, and only when its downgrade switch is on. Every
            // crash type still reaches the upload below.
            if (SplashAnrChecker.isAnrDowngradeSwitchOn()) {
                LogUtil.info(TAG, "record splash anr happen.")
                SplashAnrChecker.checkAnrHappen()
            } else {
                LogUtil.info(TAG, "do not record splash anr happen.")
            }
        }

        // Stores the record as JSON through CrashUploadUtil.
        CrashUploadUtil.upload(crashData)
    }


    private fun startMonitor() {
        LogUtil.info(TAG, "startMonitor")
        if (hasStart) {
            LogUtil.error(TAG, "hasStart!")
            return
        }
        hasStart = true
        // Turns on block, FPS, memory, battery, CPU, disk, traffic, page, network and startup
        // monitoring. Leaked activities are routed to onActivityLeak, which only logs them.
        val builder: ApmInsightInitConfig.Builder = ApmInsightInitConfig.builder()
        builder.aid(appId).token(token)
            .blockDetect(true) // enable block monitor
            .seriousBlockDetect(true) // enable serious block monitor
            .fpsMonitor(true) // enable fps monitor 帧率监控
            .enableHybridMonitor(true)
            .memoryMonitor(true)  // enable memory monitor 内存监控
            .batteryMonitor(true) // 耗电监控
            .cpuMonitor(true)   // CPU 监控
            .diskMonitor(true)  // 磁盘监控
            .trafficMonitor(true)  // 流量监控
            .operateMonitor(true) // 页面操作监控;
            .startMonitor(true)   // 启动速度监控
            .pageMonitor(true).netMonitor(true)
            .debugMode(debugMode)
            .detectActivityLeak{activity -> onActivityLeak(activity)}
            .channel("google play")
            .enableLogRecovery(true)
            .enableAPMPlusLocalLog(true)
            .setDynamicParams(object : IDynamicParams() {
                override fun getDid(): String? {
                    return CommonUtil.getAndroidId(AppProvider.getContext())
                }

                // Ssid and AB SDK version are reported as null. User id and unique id both use the
                // udb user id.
                override fun getSsid(): String? {
                    return null
                }

                override fun getUserId(): String? {
                    return UserMgr.getInstance().udbUserId.toString()
                }

                override fun getUserUniqueID(): String? {
                    return UserMgr.getInstance().udbUserId.toString()
                }

                override fun getAbSdkVersion(): String? {
                    return null
                }
            })
        // Runs after ApmInsight.init, because init3 calls initApmInsight before startMonitor.
        ApmInsight.getInstance().start(builder.build())
    }

    private fun onActivityLeak(activity: Activity) {
        LogUtil.info(TAG,"activity leaked " + activity.localClassName)
    }

    /**
     * Any switch value other than 1 returns before hasInit is set. A later call can still
     * initialise once the switch reads 1.
     */
    fun init3(application: Application) {
        val volcanicSdkInitSwitch =
            SplashSwitcher.getConfig(VolcanicSdkInitSwitch::class.java)
        if (volcanicSdkInitSwitch.value != 1) {
            LogUtil.warn(TAG, "sre config not init crash sdk.")
            return
        }

        if (hasInit) {
            LogUtil.error(TAG, "hasInit!")
            return
        }
        // Crash reporting is set up first, then the performance SDK is initialised and only
        // afterwards started.
        hasInit = true

        initCrash(application)
        initApmInsight(application)
        startMonitor()
    }


}
