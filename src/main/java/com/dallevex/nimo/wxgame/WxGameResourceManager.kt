/*
 * Prepares mini-games in the background once the user logs in. initialize subscribes to login
 * state only on 64-bit devices with the remote switch on. A login fetches a game list and collects
 * game_id values from its URLs. If any are found, and Wi-Fi and the switch allow it, it starts
 * plugin authorization when the module is installed, or requests a pre-install first; a completed
 * install also starts authorization. Successful authorization triggers pre-downloading code and
 * base info for the collected IDs. A logout clears the plugin's authorization.
 */
package com.dallevex.nimo.wxgame

import android.net.Uri
import android.text.TextUtils
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.FeatureModule
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.dynamicFeature.FeatureManager
import com.dallevex.nimo.common.dynamicFeature.OnFeatureInstalledListener
import com.dallevex.nimo.login.LoginSdk
import com.dallevex.nimo.login.LoginStateObserver
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.home.model.GameCenterModelImpl
import com.dallevex.nimo.utils.CpuSysUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.NetworkManager
import com.calnorel.wup.gamecenterservant.GetMiniGameListRsp
import com.calnorel.wup.gamecenterservant.MiniGameConfig

object WxGameResourceManager : LoginStateObserver, WxGameAppManager.WxGameAuthStateListener,
    OnFeatureInstalledListener {

    private const val TAG = "WxGameResourceManager"

    fun initialize() {
        LogUtil.info(TAG, "init")
        if (!CpuSysUtil.is64Bit()) {
            LogUtil.info(TAG, "not support 32bit device")
            return
        }

        if (!ABTestManager.getInstance().isWxMiniGameEnabled) {
            LogUtil.info(TAG, "sre config not enable wxminigame")
            return
        }

        LoginSdk.addLoginStateObserver(this)
    }

    /**
     * Filled by preloadGame and read by preloadGameResource after authorization succeeds.
     */
    private val gameAppIds = ArrayList<String>()

    private fun checkAndDownloadFeature() {
        if (!ABTestManager.getInstance().isWxMiniGameEnabled) {
            LogUtil.info(TAG, "checkAndDownloadFeature, sre config not enable wxminigame")
            return
        }
        // Feature download and authorization only start on Wi-Fi; otherwise this login's attempt
        // simply ends.
        if (!NetworkManager.isWifiConnected(AppProvider.getContext())) {
            LogUtil.info(TAG, "checkAndDownloadFeature, not WifiConnected")
            return
        }
        if (FeatureManager.getInstance().isModuleAvailable("wxminigame")) {
            // 功能已安装
            startLoginAuth()
        } else {
            // 下载
            downloadFeature()
        }
    }

    private fun downloadFeature() {
        LogUtil.info(TAG, "downloadFeature")
        // A second switch controls pre-installing. Without it, nothing further happens until the
        // module is installed some other way.
        if (!ABTestManager.getInstance().isWxMiniGamePreInstallFeatureEnabled) {
            LogUtil.info(TAG, "downloadFeature, sre config not enable pre install feature")
            return
        }
        // Registered before requestInstall so onInstalled can fire. It is unregistered on install,
        // cancel, failure, or when the request itself fails.
        FeatureManager.getInstance().registerListener(FeatureModule.wxminigame, this)
        FeatureManager.getInstance()
            .requestInstall(
                "wxminigame",
                "preInstall",
                OnSuccessListener<Int> { onFeatureInstallSuccess(it) },
                OnFailureListener { onFeatureInstallFailure(it) }
            )
    }

    private fun onFeatureInstallSuccess(sessionId: Int?) {
        LogUtil.info(TAG, " wxminigame install onSuccess: $sessionId")
    }

    private fun onFeatureInstallFailure(it: Exception) {
        FeatureManager.getInstance().unregisterListener(FeatureModule.wxminigame)
    }

    private fun preloadGame() {
        // Results are appended to gameAppIds. Feature checks only follow when at least one ID was
        // found, and errors are only logged.
        GameCenterModelImpl().getWxMiniGameList2(0, 10).subscribe({ rsp: GetMiniGameListRsp ->
            rsp.vGameList?.forEach { gameConfig: MiniGameConfig ->
                val gameId = extractGameId(gameConfig.sUrl)
                // URLs that don't yield an ID give "" and are skipped.
                if (!TextUtils.isEmpty(gameId)) {
                    gameAppIds.add(gameId)
                }
            }
            LogUtil.info(TAG, "getWxMiniGameList appIds size ${gameAppIds.size}")
            // 只要有数据就可以
            if (gameAppIds.size > 0) {
                checkAndDownloadFeature()
            }
        }, {
            LogUtil.info(TAG, "getWxMiniGameList error ${it.message}")
        })
    }

    /**
     * Returns the game_id query value only when the URL's last path segment is exactly
     * "wxminigame". For example, a path ending in /wxminigame with game_id=abc gives "abc", while
     * any other path, a missing or empty game_id, or an exception while parsing gives "".
     */
    private fun extractGameId(schemaUrl: String?): String {
        return try {
            val uri = Uri.parse(schemaUrl)
            if ("wxminigame" == uri.lastPathSegment) {
                val lastParam = uri.getQueryParameter("game_id")
                lastParam.takeIf {
                    !TextUtils.isEmpty(it)
                } ?: ""
            } else {
                ""
            }
        } catch (e: Throwable) {
            ""
        }
    }

    private fun preloadGameResource() {
        if (gameAppIds.size > 0) {
            LogUtil.info(TAG, "preloadGameResource")
            gameAppIds.forEach {
                // Code packages are requested one ID at a time; base info is requested once for
                // the whole list, with no result listener.
                WxGameAppManager.preDownloadCode(NiMoAppApi.getApplication(), it, null)
            }
            WxGameAppManager.preDownloadBaseInfo(NiMoAppApi.getApplication(), gameAppIds, null)
        }
    }

    private fun startLoginAuth() {
        LogUtil.info(TAG, "startLoginAuth")
        // The listener is added before login so the result is received. addAuthStateListener
        // ignores duplicates from repeated calls.
        WxGameAppManager.addAuthStateListener(this)
        WxGameAppManager.wxGameLogin(NiMoAppApi.getApplication())
    }

    override fun onAuthStart() {
    }

    override fun onAuthResult(success: Boolean, errMsg: String?) {
        // On failure the listener stays registered, so a later successful authorization still
        // triggers the preload.
        if (success) {
            WxGameAppManager.removeAuthStateListener(this)
            preloadGameResource()
        }
    }

    override fun onLoginStateChanged(state: Int) {
        // 1 is treated as logged in and 0 as logged out; any other value is ignored.
        when (state) {
            1 -> {
                LogUtil.info(TAG, "onLoginStateChanged: LOGGED, to preloadGame")
                // 已登录
                preloadGame()
            }
            0 -> {
                LogUtil.info(TAG, "onLoginStateChanged: LOGOUT, to clearLoginAuth")
                // 已退出登录
                WxGameAppManager.clearLoginAuth()
            }
        }
    }

    override fun onInstalled() {
        // Authorization starts once the module is installed, and the one-shot install listener is
        // then dropped.
        startLoginAuth()
        FeatureManager.getInstance().unregisterListener(FeatureModule.wxminigame)
    }

    override fun onCancelled() {
        FeatureManager.getInstance().unregisterListener(FeatureModule.wxminigame)
    }

    override fun onFailed(errorCode: Int) {
        FeatureManager.getInstance().unregisterListener(FeatureModule.wxminigame)
    }

}
