/*
 * Serves as the launch entry point: it applies night mode and then runs a GDPR step, whose
 * completion starts an immediate-update check, whose result decides between finishing and routing
 * the launch intent. Routing first records a "from" source from push extras, share links or the
 * URI, then tries push, deep link, browser URL, brought-to-front and process restore handlers in
 * that order. If none of them takes the intent, it opens HomeActivity with the intent extras. Most
 * handlers defer their navigation until the APP_MAIN_FEATURE startup initializer completes, then
 * finish this activity on the main thread. SplashShowManager is marked as showing with type 0
 * during onCreate.
 */
package com.dallevex.nimo.homepage.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Trace
import android.text.TextUtils
import android.view.MotionEvent
import android.view.animation.AlphaAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.AppUtil
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.SwitchConfig.business.NightShiftSwitchManager
import com.dallevex.nimo.common.notification.NotificationManager
import com.dallevex.nimo.common.update.UpdateHandle
import com.dallevex.nimo.common.utils.NimoStartHomeHelper
import com.dallevex.nimo.component.libstartup.InitializerContainer
import com.dallevex.nimo.component.monitor.performance.AppStateManager
import com.dallevex.nimo.config.BuildChannel
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.HomeTabForwardEvent
import com.dallevex.nimo.flavorapi.manager.FlavorManager
import com.dallevex.nimo.homepage.PageDispatcher
import com.dallevex.nimo.homepage.ui.controller.SplashController
import com.dallevex.nimo.homepage.util.HttpJumpUtil
import com.dallevex.nimo.initializer.Feature
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.LoginSdk
import com.dallevex.nimo.privacy.GdprHandle
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.push.firebaseMessage.pushIconBadger.PushIconBadgerHelper
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.tracker.reportAppOpenClick
import com.dallevex.nimo.tracker.reportHomeEnter
import com.dallevex.nimo.tracker.reportLoginRetention
import com.dallevex.nimo.tracker.reportNightModeSwitch
import com.dallevex.nimo.tracker.reportSeoStartupLink
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.utils.ToastUtil
import huya.com.libcommon.CommonApplication

class SplashActivity : AppCompatActivity() {
    companion object {

        private const val TAG = "SplashActivity";
    }

    private var fadeAnimation: AlphaAnimation? = null
    private var from: String? = null
    private var extras: Bundle? = null
    private var gdprHandle: GdprHandle? = null
    private var updateHandle: UpdateHandle? = null

    private val splashController = SplashController()

    /**
     * This is set from the intent data in onCreate and replaced in onNewIntent; it is later passed
     * on as the "uri" extra and drives the deep-link and browser handlers.
     */
    private var uri: Uri? = null // 启动Uri


    private fun jumpHomeWithArgs(){
        // The intent extras are copied, not reused, and then the launch URI, the computed source,
        // the cold-start state and whether a URI exists are added. For example, a plain launcher
        // tap gives from="desk", uri=null and jumpFromSplashClick=false.
        val jumpBundle = if (extras != null) Bundle(extras) else Bundle()
        jumpBundle.putParcelable("uri", uri)
        jumpBundle.putString("from", from) // 数据统计
        jumpBundle.putBoolean("isColdStart", AppStateManager.isColdStart())
        jumpBundle.putBoolean("jumpFromSplashClick", uri != null)
        jumpHome(jumpBundle)
    }

    private fun handleBroughtToFront(intent: Intent): Boolean {
        // When bit 0x400000 of the intent flags is set, the activity only finishes after
        // initialization and claims the intent, so no home jump follows.
        return if ((intent.flags and 0x400000) != 0) {
            LogUtil.info(TAG, "broughtToFront")
            runAfterInitializer {
                finish()
            }
            true
        } else false
    }

    private fun applyNightMode() {
        // 开启夜间模式
        LogUtil.error(SplashActivity::class.java.simpleName, "getDefaultNightMode " + AppCompatDelegate.getDefaultNightMode())
        // A dark-mode request from the system is honoured only while the user is not pinned to day
        // mode, and the "lite" flavor returns early, which also skips reportNightModeSwitch.
        // Otherwise the switch manager may roll to apply its current mode.
        if (CommonUtil.isSpecialUiMode(CommonApplication.getContext()) && !NightShiftSwitchManager.getInstance().isDayMode) {
            LogUtil.error(SplashActivity::class.java.simpleName, " change to 深色 xzl.")
            if ("lite" == FlavorManager.getFlavorConfig().flavorName) {
                return  // lite 不能切换 夜间模式
            }
            NightShiftManager.getInstance().applyNightMode(this) // 开启夜间模式
            NightShiftSwitchManager.getInstance().setClickStatus(true) // 用户切换点击事件
        } else {
            if (NightShiftSwitchManager.getInstance().rollRandomNightShift()) {
                NightShiftManager.getInstance().applyCurrentMode(this)
            }
        }
        reportNightModeSwitch()
    }

    private fun resolveShareSource(uri: Uri?): String? {
        return if (isYapieHost(uri?.host)) resolveAdjustChannel(uri) else null
    }

    /**
     * Clearing LivingRoomManager's room info is a side effect of every call. The channel comes
     * from the last path segment: ".../living_room" gives "share_room", and any unlisted segment
     * gives "share_adjust".
     */
    private fun resolveAdjustChannel(uri: Uri?): String {
        LogUtil.info(TAG, "Adjust path: " + uri?.path)
        LivingRoomManager.getInstance().clearRoomInfo()
        return when (uri?.lastPathSegment) {
            "inner_browser" -> "share_h5"
            "living_room" -> "share_room"
            else -> "share_adjust"
        }
    }

    /**
     * FROM_NOTIFICATION is checked before the presence of "messagetype", so a bundle that has both
     * is counted as "notification".
     */
    private fun getPushSource(bundle: Bundle?): String? {
        return if (bundle != null) {
            when {
                bundle.getBoolean("FROM_NOTIFICATION", false) -> "notification"
                bundle["messagetype"] != null -> "push"
                else -> null
            }
        } else null
    }

    private fun resolveFromParam(uri: Uri?): String? {
        return when {
            isNimoScheme(uri?.scheme) -> {
                uri?.getQueryParameter("adj_t")?.let { if (it.isNotEmpty()) return resolveAdjustChannel(uri) }
                uri?.getQueryParameter("from") ?: "h5"
            }
            else -> null
        }
    }

    private fun handleBrowserJump(uri: Uri?):Boolean {
        LogUtil.info(TAG, "handleBrowserJump, uri: $uri")
        // Only URLs that HttpJumpUtil accepts are forwarded, as an EventCenter event with code 72
        // that carries the URI, after which the splash closes.
        if (uri != null && HttpJumpUtil.isMobileNimoUrl(uri)) {
            LogUtil.info(TAG, "handleBrowserJump")
            runAfterInitializer {
                EventBusManager.postIfHasSubscriber(EventCenter<Uri>(72, uri))
                finish()
            }
            return true
        }
        return false
    }

    private fun handleIntent():Boolean {
        intent?.apply {
            val bundle = extras
            // The URI is stored in the field before handleLaunchIntent runs, because the source
            // resolvers and handlers read it from there.
            uri = data
            return handleLaunchIntent(bundle, this)
        }
        return false
    }

    private fun handleLaunchIntent(bundle: Bundle?, intent: Intent):Boolean {
        // The first non-null source wins, in this order: push extras, a yapie.go.link share, the
        // nimo scheme, and finally "desk". It is reported, and it is stored in `from` so that push
        // URLs and the home bundle can carry it.
        var source = getPushSource(bundle) ?: resolveShareSource(uri) ?: resolveFromParam(uri) ?: "desk"
        reportAppOpenClick(source, bundle) // 点击事件统计
        reportSeoStartupLink(uri) // SEOPage参数统计
        from = source

        LogUtil.debugFormat(TAG, "uri=%s,reportOpenApp", uri.toString())
        LogUtil.debugFormat(TAG, "from=%s,reportOpenApp", source)

        // 模拟位置支持
        if (LoginSdk.isSimLocationForbidden() && !LoginSdk.isSimLocationAllowed()) {
            LogUtil.info(TAG, "handleJump isSimLocationForbidden")
            return false
        }

        // When this activity is the task root and an activity has already started, only a restore
        // is considered; otherwise the handlers short-circuit, and the first one that returns true
        // owns the launch.
        return if (isTaskRoot && NiMoApplication.getInstance().isOneActivityStarted) {
            handleRestore(bundle)
        } else {
            handleMessagePush(bundle)
                    || handleDeepLink(uri)
                    || handleBrowserJump(uri)
                    || handleBroughtToFront(intent)
                    || handleRestore(bundle)

        }
    }

    // 这里的 Initializer 是 Startup 的 Initializer，用于监听 Initializer 是否完成
    private fun runAfterInitializer(result: ()->Unit) {
        // The listener may fire on any thread, so work is posted to the decor view unless it is
        // already on the main looper; every deferred jump and finish goes through here.
        InitializerContainer.getInstance().getInitializer(Feature.APP_MAIN_FEATURE)
                .addInitializerCompleteListener {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        result()
                    } else {
                        window?.decorView?.post { result() }
                    }
                }
    }

    private fun handleMessagePush(bundle: Bundle?):Boolean {
        // 3.响应推送
        if (bundle == null) return false

        val messageType = bundle.getString("messagetype")
        // Types 2–4, 6 and 8–13 need an "action" URL; type 1 opens the web browser with the whole
        // bundle, and any other type falls through to the next handler.
        when (messageType?.toInt()) {
            1 -> {
                // 跳转到内部H5
                runAfterInitializer {
                    PageFly.startPageWithExtras(this, "com.dallevex.nimo.common.webview.WebBrowserActivity", bundle)
                    LogUtil.info(TAG, "SplashActivity : finish messagePushJump 1")
                    finish()
                }
            }
            2, 3, 4, 6, 8, 9, 10, 11, 12, 13 -> {
                val action = bundle.getString("action")
                val serviceType = bundle.getString("servicetype")
                // A missing action returns false before anything is deferred, so the chain moves
                // on to deep-link handling.
                if (action == null) return false

                runAfterInitializer {
                    LogUtil.info("dq-push", "url:$action")
                    // 页面跳转
                    var jumpUrl : String = action
                    if (!action.contains("from") && !TextUtils.isEmpty(from)) {
                        // 数据统计
                        val sep = if (action.contains("?")) "&" else "?"
                        jumpUrl = "$action${sep}from=$from"
                    }

                    // Only types 2 and 3 whose URL has home_liveShow_tab=1 also post a
                    // HomeTabForwardEvent before the page is launched.
                    if ((messageType?.toInt() == 2 || messageType?.toInt() == 3) &&
                            jumpUrl.contains("home_liveShow_tab=1")) {
                        EventBusManager.postIfHasSubscriber(HomeTabForwardEvent(11002, 185))
                    }

                    LogUtil.info("dq-push", "splash jump page from push")
                    PageDispatcher.Builder().setContext(this).build()
                            .launchUriWithType(Uri.parse(jumpUrl), serviceType)

                    LogUtil.info(TAG, "SplashActivity : finish messagePushJump 2")
                    finish()
                }
                return true
            }
            else -> return false
        }
        return true
    }

    private fun handleRestore(bundle: Bundle?): Boolean {
        if (bundle != null) {
            val isFromRestore = bundle.getBoolean("fromRestoreProcess")
            val restoreUri = bundle.getParcelable<Uri?>("restoreUri")
            LogUtil.info("NiMoApplication", "handleRestoreJump  isRestore=$isFromRestore , restoreUri=$restoreUri ")
            // The result is isFromRestore even when restoreUri is null; in that case the home page
            // opens with a cold-start bundle instead of a specific page.
            if (isFromRestore) {
                runAfterInitializer {
                    if (restoreUri != null) {
                        PageDispatcher.Builder().setContext(this).build()
                                .launchUri(restoreUri)
                        finish()
                    } else {
                        val jumpBundle = Bundle().apply {
                            putString("from", "fromRestoreProcess") // 数据统计
                            putBoolean("isColdStart", true)
                            putBoolean("jumpFromSplashClick", false)
                        }
                        jumpHome(jumpBundle)
                    }
                }
            }
            return isFromRestore
        }
        return false
    }
    private fun handleDeepLink(uri:Uri?):Boolean {
        // 响应外链
        if (uri != null && (isNimoScheme(uri.scheme) || isYapieHost(uri.host))) {
            runAfterInitializer {
                PageDispatcher.Builder().setContext(this@SplashActivity)
                        .withBoolean("fromDpLink", true)
                        .withBoolean("jumpFromSplashClick", false)
                        .build().launchUriWithType(uri, "0")
                finish()
            }
            return true
        }
        return false
    }

    private fun isYapieHost(host: String?): Boolean {
        return "yapie.go.link" == host
    }

    private fun isNimoScheme(scheme: String?):Boolean {
        return "nimo" == scheme || "nimotv" == scheme
    }

    private fun jumpHome(bundle: Bundle) {
        LogUtil.info(TAG, "jumpHome")
        // SplashActivity 到 HomeActivity 无动画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_OPEN,
                0,
                0
            );
        } else {
            overridePendingTransition(0, 0)
        }
        PageFly.startPageWithExtras(this, "com.dallevex.nimo.home.ui.HomeActivity", bundle)
        finish()
    }

    private fun cleanIconBadge() {
        // This runs only when push is disabled: a positive stored count is moved to the report key
        // and reset to 0, and the launcher badge is cleared in every such case.
        if (!NotificationManager.isPushEnable()) {
            val iconPushRecord = SharedPreferenceManager.getInt("icon_push_record", "Icon_push_num", 0)
            if (iconPushRecord > 0) {
                SharedPreferenceManager.putInt("icon_push_record", "Icon_push_num_report", iconPushRecord)
                SharedPreferenceManager.putInt("icon_push_record", "Icon_push_num", 0)
            }
            // 清除桌面角标
            PushIconBadgerHelper.applyBadgeCount(CommonApplication.getContext(), 0, false)
        }
    }

    private fun cancelFadeAnimation() {
        if (fadeAnimation != null) {
            fadeAnimation!!.cancel()
        }
        fadeAnimation = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the URI is refreshed; extras and the computed source keep their onCreate values.
        uri = intent.data // 外链进来的uri参数
    }

    override fun finish() {
        // Every exit, including the jumps and handlers, passes through here, so the home-enter
        // report and the splash-finish mark happen once for each finish call.
        if (!AppProvider.debugEnabled) {
            reportHomeEnter()
        }
        NimoStartHomeHelper.markSplashAcFinish()
        LogUtil.info(TAG, "SplashActivity splash : finish ")
        super.finish()
        //去掉动画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_CLOSE,
                0,
                0
            );
        } else {
            overridePendingTransition(0, 0)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        updateHandle?.onActivityResult(requestCode, resultCode);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Trace.beginSection("SplashActivity")
        AppUtil.checkAppInitialized(this)
        // In debug-enabled builds the normal flow never runs: ErrorActivity is opened and the
        // splash closes at once.
        if (AppProvider.debugEnabled) {
            super.onCreate(savedInstanceState)
            PageFly.startPage(this, "com.dallevex.nimo.homepage.ui.activity.ErrorActivity")
            LogUtil.info(TAG, "SplashActivity : finish error")
            finish()
            return
        }

        val isColdStart = AppStateManager.isColdStart()
        if (!isColdStart) {
            // A warm start is marked before super.onCreate, while a cold start leaves the start
            // mark unchanged.
            NimoStartHomeHelper.markAppStart(false)
        }

        super.onCreate(savedInstanceState)
        SplashShowManager.updateSplashShowingType(true, 0)

        //是否显示沉浸式
        CommonUtil.setImmersiveFlags(this)

        applyNightMode()

        uri = intent?.data // 外链进来的uri参数
        extras = intent?.extras
        // 升级处理
        updateHandle = UpdateHandle.ImmediateUpdateHandle(this) { isUpdating ->
            if (isUpdating == true) {
                finish()
            } else {
                // 开屏流程
                cleanIconBadge()
                reportLoginRetention()
                // 控制开屏页带什么动画消失的
                SplashShowManager.setSplashEnabled(isColdStart)
                // 跳转处理
                if (!handleIntent()) {
                    jumpHomeWithArgs()
                }
            }
        }
        // GDPR处理
        gdprHandle = GdprHandle(this) {
            updateHandle?.startUpdate()
        }
        // 执行检查隐私协议
        window?.decorView?.post { gdprHandle?.startGdprFlow() }
        if (BuildChannel.isTestEnv()) {
            ToastUtil.showTextToast("当前为测试环境！", 3000)
        }
        Trace.endSection()
    }

    override fun onDestroy() {
        LogUtil.info(TAG, "SplashActivity splash : onDestroy ")
        if (!AppProvider.debugEnabled) {
            cancelFadeAnimation()
            CommonUtil.fixSamsungEmergencyContext()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (CommonViewUtil.isInBackground(this)) {
            cancelFadeAnimation()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        splashController.onTouchEvent(event)  // 启播页策略响应
        // The splash controller sees every touch; the return value comes from the GDPR handle, and
        // super decides only when that handle is null.
        return gdprHandle?.handleTouchEvent(event) ?: super.onTouchEvent(event) // 响应主流程
    }
}
