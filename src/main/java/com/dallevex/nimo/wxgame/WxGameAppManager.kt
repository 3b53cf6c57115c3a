package com.dallevex.nimo.wxgame

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.dynamicFeature.FeatureManager
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.CpuSysUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil
import com.live.component.wx.minigame.AuthCheckStateListener
import com.live.component.wx.minigame.AuthListener
import com.live.component.wx.minigame.CommonResultListener
import com.live.component.wx.minigame.LaunchWxaAppResultListener
import com.live.component.wx.minigame.LoginAuthState
import com.live.component.wx.minigame.MiniGamePluginInterface
import com.live.component.wx.minigame.WxaAppCloseListener
import com.live.component.wx.minigame.WxaApiManager
import java.util.concurrent.CopyOnWriteArrayList

object WxGameAppManager {

    private const val TAG = "WxGameAppManager"

    /**
     * Null until loadWxGamePlugin succeeds, then reused, so the setup inside loadWxGamePlugin runs
     * only once per successful load.
     */
    private var miniGamePlugin: MiniGamePluginInterface? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Copy-on-write lists let dispatch iterate over a snapshot, so a listener may remove itself
     * inside its callback, as WxGameResourceManager does, without a
     * ConcurrentModificationException.
     */
    private var authStateListeners = CopyOnWriteArrayList<WxGameAuthStateListener>()
    private var launchResultListeners = CopyOnWriteArrayList<WxGameLaunchResultListener>()

    interface WxGameAuthStateListener {
        fun onAuthStart()
        fun onAuthResult(success: Boolean, errMsg: String?)
    }

    interface WxGameLaunchResultListener {
        fun onLaunchResult(wxaAppID: String?, resultCode: Int)
    }

    /**
     *  在主线程执行
     */
    private fun runOnMainThread(runnable: Runnable) {
        // On the main thread the runnable runs synchronously, before the caller returns; from any
        // other thread it is queued.
        if (Thread.currentThread() === Looper.getMainLooper().thread) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }

    @JvmStatic
    fun wxGameLogin(context: Context) {
        LogUtil.info(TAG, "wxGameLogin")
        // If the plugin can't be loaded, login stops silently and no listener gets onAuthStart or
        // onAuthResult.
        if (!loadWxGamePlugin(context)) {
            return
        }

        checkAndAuth()
    }

    private fun checkAndAuth() {
        LogUtil.info(TAG, "checkAndAuth")
        miniGamePlugin?.apply {
            //设置微信游戏容器的可见区域
            miniGamePlugin?.setWxaContainerDisplayArea(1.0f)
            //拿到授权 code 后上传
            val onSuccess: (String) -> Unit = { authCode ->
                sendAuthCode(this, authCode)
            }
            // Chained callbacks: startAuth fetches a fresh code, then onSuccess hands it to
            // sendAuthCode, which reports the final result.
            val onError: () -> Unit = {
                startAuth(onSuccess)
            }
            // Dispatched before the state check, so listeners see onAuthStart even when the state
            // turns out to be already OK.
            postAuthStart()
            //NoAuth、EXPIRED：先获取授权 code 再上传；OK：授权成功
            miniGamePlugin?.checkAuthState(object : AuthCheckStateListener {
                override fun onAuthCheckState(authState: LoginAuthState, extraMsg: String?) {
                    LogUtil.info(TAG, "onStateChecked, $authState, $extraMsg")
                    // Three outcomes: no or expired authorization starts a new code request; OK
                    // reports success with an empty message; any other state reports failure with
                    // the plugin's extraMsg.
                    when(authState) {
                        LoginAuthState.LOGIN_AUTO_STATE_NoAuth, LoginAuthState.LOGIN_AUTH_STATE_EXPIRED -> {
                            LogUtil.info(TAG,"onStateChecked, to startAuth: ")
                            onError()
                        }
                        LoginAuthState.LOGIN_AUTH_STATE_OK -> {
                            LogUtil.info(TAG,"onStateChecked, auth success: ")
                            postAuthResult(true, "")
                        }
                        else -> {
                            postAuthResult(false, extraMsg)
                        }
                    }
                }
            })
        }
    }

    private fun sendAuthCode(mgpi: MiniGamePluginInterface, authCode: String) {
        // The plugin's verdict on the uploaded code is the final auth result dispatched to
        // listeners.
        mgpi.sendCustomAuth(authCode, object : AuthListener {
            override fun onAuthResult(authSuccess: Boolean, authErrMsg: String?) {
                LogUtil.info(TAG, "onAuthFinish, $authSuccess, $authErrMsg")
                postAuthResult(authSuccess, authErrMsg)
            }
        })
    }


    /**
     * A failed code request ends the flow with a failure result and never reaches onSuccess.
     */
    private fun startAuth(onSuccess: (String) -> Unit) {
        WxGameOAuthCodeManager.requestUserAuthCode(object : WxGameOAuthCodeManager.OnUserAuthCodeListener {
            override fun onUserAuthCode(authCode: String) {
                LogUtil.info(TAG, "startAuth onUserAuthCode")
                onSuccess(authCode)
            }

            override fun onUserAuthCodeError(errorMsg: String?) {
                LogUtil.info(TAG, "startAuth onUserAuthCodeError: $errorMsg")
                postAuthResult(false, errorMsg)
            }
        })
    }

    @JvmStatic
    fun clearLoginAuth() {
        // Does nothing if the plugin was never loaded.
        miniGamePlugin?.clearAuth()
    }

    private fun loadWxGamePlugin(context: Context): Boolean {
        // The device check comes before the cached-instance check, so a 32-bit device always gets
        // false.
        if (!CpuSysUtil.is64Bit()) {
            return false
        }

        if (miniGamePlugin != null) {
            return true
        }

        if (!FeatureManager.getInstance().isModuleAvailable("wxminigame")) {
            LogUtil.info(TAG, "wxgame plugin 未安装")
            return false
        }

        // If loadPlugin returns null the field stays null, so the next call tries to load again.
        miniGamePlugin = WxaApiManager.loadPlugin(context, true)
        if (miniGamePlugin == null) {
            LogUtil.error(TAG, "wxaApi error: null")
            return false
        }
        miniGamePlugin?.setTestEnv(AppProvider.isDebugChannel())

        // The first argument is 200 × 1024 × 1024 = 209,715,200, written as a Long literal.
        miniGamePlugin?.setWxaAppCacheAutoCleanConfig(200 * 1024 * 1024L,0.5F);
        miniGamePlugin?.clearUnusedWxaAppCache(14);

        //游戏关闭事件。
        miniGamePlugin?.addWxaAppCloseEventListener(object : WxaAppCloseListener {
            // Close events are only logged and are not forwarded to any listener.
            override fun onWxaAppClose(timestamp: Long, appID: String?) {
                LogUtil.info(TAG, "onWxaAppClose, $timestamp, $appID")
            }
        })

        return true
    }

    private fun navToGame(context: Context, appid: String) {
        if (!loadWxGamePlugin(context)) {
            LogUtil.info(TAG,"navToGame failed: have not load WxGamePlugin")
            return
        }
        // The launch outcome is forwarded to launch listeners with only the app ID and result
        // code, dropping versionType and timestamp.
        miniGamePlugin?.launchWxaApp(context, appid, 0, null, object : LaunchWxaAppResultListener {
            override fun onLaunchResult(wxaAppID: String?, versionType: Int, timestamp: Long, resultCode: Int) {
                LogUtil.info(TAG, "onLaunchResult, $wxaAppID, $versionType, $timestamp, $resultCode")
                postLaunchResult(wxaAppID, resultCode)
            }
        })
    }

    private fun postAuthStart() {
        runOnMainThread(Runnable { dispatchAuthStart() })
    }

    private fun dispatchAuthStart() {
        authStateListeners.forEach {
            it.onAuthStart()
        }
    }

    private fun postAuthResult(success: Boolean, errMsg: String?) {
        runOnMainThread(Runnable { dispatchAuthResult(success, errMsg) })
    }

    private fun dispatchAuthResult(success: Boolean, errMsg: String?) {
        authStateListeners.forEach {
            it.onAuthResult(success, errMsg)
        }
    }

    private fun postLaunchResult(wxaAppID: String?, resultCode: Int) {
        runOnMainThread(Runnable { dispatchLaunchResult(wxaAppID, resultCode) })
    }

    private fun dispatchLaunchResult(wxaAppID: String?, resultCode: Int) {
        launchResultListeners.forEach {
            it.onLaunchResult(wxaAppID, resultCode)
        }
    }

    /**
     * 启动小游戏页面
     */
    @JvmStatic
    fun startGame(context: Context, gameAppId: String) {
        // Only the device and the remote switch are checked here, with a toast for each refusal,
        // before handing off to WxGameStartActivity.
        if (!CpuSysUtil.is64Bit()) {
            LogUtil.info(TAG, "openGame, not support 32bit device")
            ToastUtil.showLongResToast(R.string.minigame_tips_1)
            return
        }
        if (!ABTestManager.getInstance().isWxMiniGameEnabled) {
            LogUtil.info(TAG, "openGame, sre config not enable wxminigame")
            ToastUtil.showLongResToast(R.string.ludo_version_toast)
            return
        }
        WxGameStartActivity.launch(context, gameAppId)
    }

    /**
     * 启动小游戏
     */
    @JvmStatic
    fun openGame(context: Context, gameAppId: String) {
        LogUtil.info(TAG, "openGame: $gameAppId")
        // When the module is missing, nothing happens and no launch result is dispatched.
        if (FeatureManager.getInstance().isModuleAvailable("wxminigame")) {
            navToGame(context, gameAppId)
        }
    }


    fun removeAuthStateListener(listener: WxGameAuthStateListener) {
        // Removing a listener that is not registered is a no-op.
        if (authStateListeners.contains(listener)) {
            authStateListeners.remove(listener)
        }
    }

    fun removeLaunchResultListener(listener: WxGameLaunchResultListener) {
        if (launchResultListeners.contains(listener)) {
            launchResultListeners.remove(listener)
        }
    }

    fun addAuthStateListener(listener: WxGameAuthStateListener) {
        // The contains check keeps each listener in the list once, so it receives each event once.
        if (!authStateListeners.contains(listener)) {
            authStateListeners.add(listener)
        }
    }

    fun addLaunchResultListener(listener: WxGameLaunchResultListener) {
        if (!launchResultListeners.contains(listener)) {
            launchResultListeners.add(listener)
        }
    }

    fun clearTempCache(context: Context) {
        if (!loadWxGamePlugin(context)) {
            return
        }
        // Skipped entirely when the plugin can't be loaded.
        miniGamePlugin?.clearAllWxaAppTempCache()
    }

    /**
     * 预下载小游戏基础信息
     */
    fun preDownloadBaseInfo(context: Context, appIds: List<String>?, listener: CommonResultListener?) {
        if (!loadWxGamePlugin(context)) {
            return
        }
        // Appids and listener are passed through unchanged, including null. If the plugin can't be
        // loaded, the listener is never called.
        miniGamePlugin?.preDownloadBaseInfo(appIds, listener)
    }

    /**
     * 预下载小游戏代码包
     */
    fun preDownloadCode(context: Context, appid: String?, listener: CommonResultListener?) {
        if (!loadWxGamePlugin(context)) {
            return
        }
        miniGamePlugin?.preDownloadCode(appid, listener)
    }

}
