/*
 * Keeps one PushService per push type, built once from Push.getAvailablePushes(), and routes
 * global state changes, received and clicked messages, and token updates to the matching service.
 * Each process calls one init method: the main process sets token and click listeners and starts
 * registration, the push process sets the receive listener, and both then handle pending messages
 * and set the shared initialized flag. Token, app version and OS version are saved per push type,
 * and only after a successful bind that included them.
 */
package com.dallevex.nimo.push

import android.content.Context
import android.os.Build
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.push.utils.getSavedAppVersion
import com.dallevex.nimo.push.utils.getSavedOsVersion
import com.dallevex.nimo.push.utils.getSavedToken
import com.dallevex.nimo.push.utils.saveAppVersion
import com.dallevex.nimo.push.utils.saveOsVersion
import com.dallevex.nimo.push.utils.saveToken
import com.dallevex.nimo.utils.LogUtil

object PushServiceManager {

    /**
     * Keyed by push type and filled only in the init block, so a later push with the same type
     * replaces the earlier service.
     */
    private val services = mutableMapOf<Int, PushService<Any?>>()

    @Volatile
    private var initialized = false

    /**
     * Runs on first access to the object, so every caller sees the complete map; the unchecked
     * cast lets services of any payload type share one map.
     */
    init {
        val pushTypes = Push.getAvailablePushes()
        pushTypes.forEach { p ->
            @Suppress("UNCHECKED_CAST")
            services[p.pushType] = p.getPushService() as PushService<Any?>
            LogUtil.info("push_log", "active push service: ${services[p.pushType]?.javaClass?.canonicalName}")
        }
    }

    fun getService(pushType: Int): PushService<Any?>? {
        return services[pushType]
    }

    fun dispatchGlobalState(globalState: Int) {
        // Every branch except 3 skips push types with no saved token. State 4 binds with [3],
        // state 2 binds with [1] or, on the debug channel, [1, 2], and any other state binds with
        // [0].
        when (globalState) {
            4 -> {
                services.forEach { (pushType, service) ->
                    val curToken = getSavedToken(pushType)
                    if (!curToken.isNullOrEmpty()) {
                        service.bindToServer(pushType, curToken, arrayListOf(3))
                    }
                }
            }
            2 -> {
                services.forEach { (pushType, service) ->
                    val curToken = getSavedToken(pushType)
                    if (!curToken.isNullOrEmpty()) {
                        val bindTypeList = ArrayList<Int>()
                        bindTypeList.add(1)
                        if (AppProvider.isDebugChannel()) {
                            bindTypeList.add(2)
                        }
                        service.bindToServer(pushType, curToken, bindTypeList)
                    }
                }
            }
            3 -> {
                services.forEach { (pushType, service) ->
                    service.unbind()
                }
            }
            else -> {
                services.forEach { (pushType, service) ->
                    val curToken = getSavedToken(pushType)
                    if (!curToken.isNullOrEmpty()) {
                        service.bindToServer(pushType, curToken, arrayListOf(0))
                    }
                }
            }
        }
    }

    /**
     * Uses the same object lock as initInPushProcess, so a message that arrives during
     * push-process init waits until the receive listener is set and pending messages are handled;
     * the first argument is true only before initialization.
     */
    @Synchronized
    fun sendPassThrough(pushType: Int, isPassThrough: Boolean, data: Any?) {
        val service = getService(pushType)
        if (service != null) {
            service.handleMessageReceived(!initialized, isPassThrough, data)
        } else {
            LogUtil.error("push_log", "no support service find which push type is: $pushType")
        }
    }

    fun sendMessage(pushType: Int, message: PushMessage) {
        val service = getService(pushType)
        if (service != null) {
            service.handleMessageClicked(!initialized, message)
        } else {
            LogUtil.error("push_log", "no support service find which push type is: $pushType")
        }
    }

    /**
     * Compares the new token, the current app version code and the SDK level with the values saved
     * for this type, and adds one bind type per change: 2 for token, 6 for app version, 5 for OS.
     * Example: same token, new app version, same SDK gives [6]; if nothing changed, no bind is
     * made. An empty token never adds 2 but can still be sent along with 6 or 5.
     */
    fun handleTokenChanged(pushType: Int, newToken: String) {
        val bindTypeList = ArrayList<Int>()
        val beforeToken = getSavedToken(pushType)
        val beforeAppVersion = getSavedAppVersion(pushType)
        val currentAppVersion = AppProvider.getAppInfo().getVersionCode()
        val beforeOsVersion = getSavedOsVersion(pushType)
        val currentOsVersion = Build.VERSION.SDK_INT
        if (newToken != beforeToken && newToken.isNotEmpty()) {
            LogUtil.info("push_log", "handleTokenChanged")
            bindTypeList.add(2)
        }
        if (beforeAppVersion != currentAppVersion) {
            LogUtil.info("push_log", "handleAppVersionChanged")
            bindTypeList.add(6)
        }
        if (beforeOsVersion != currentOsVersion) {
            LogUtil.info("push_log", "handleOsVersionChanged")
            bindTypeList.add(5)
        }
        if (bindTypeList.isNotEmpty()) {
            getService(pushType)?.let {
                it.bindToServer(pushType, newToken, bindTypeList, object : PushTokenBinderListener {
                    override fun onBindResult(pushType: Int, success: Boolean, code: Int, token: String?, message: String?, bindTypeList: ArrayList<Int>) {
                        // Each value is saved only when a successful bind listed its type, so
                        // after a failed bind the old value stays and the next call detects the
                        // same change again.
                        if (success) {
                            if (bindTypeList.contains(2)) {
                                saveToken(pushType, newToken)
                            }
                            if (bindTypeList.contains(6)) {
                                saveAppVersion(pushType, currentAppVersion)
                            }
                            if (bindTypeList.contains(5)) {
                                saveOsVersion(pushType, currentOsVersion)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * 主进程中调用
     * 负责处理各个推送的注册
     */
    fun initInMainProcess(context: Context, pushTokenListener: PushTokenListener, pushClickListener: PushClickListener) {
        LogUtil.debugWithTag("push_log", "initInMainProcess")
        // Listeners are set before register so that callbacks have a target, and pending clicks
        // are handled right after each service starts registering.
        services.forEach { (pushType, service) ->
            service.setTokenListener(pushTokenListener)
            service.setClickListener(pushClickListener)
            service.register(context, object : RegisterResultCallback {
                override fun onRegisterSuccess(pushType: Int, token: String) {
                    LogUtil.info("push_log", "register success! push type: $pushType , push token: $token")
                    //当token获取到后就处理
                    handleTokenChanged(pushType, token)
                    pushTokenListener.onRegisterResult(pushType, 0, token, "success")
                }

                override fun onRegisterFailed(pushType: Int, msg: String) {
                    pushTokenListener.onRegisterResult(pushType, 1, "", msg)
                    LogUtil.info("push_log", "register failed! push type: $pushType")
                }
            })
            //在主进程，继续处理被点击到的推送消息
            service.handlePendingClickedMessages()
        }
        // Set only after every service is set up, so messages handled before this point get the
        // pre-initialization flag.
        initialized = true
    }

    /**
     * 在独立进程中初始化
     * 处理接收到的推送消息
     */
    fun initInPushProcess(pushReceiveListener: PushReceiveListener) {
        LogUtil.debugWithTag("push_log", "initInPushProcess")
        synchronized(this) {
            services.forEach { (pushType, service) ->
                service.setReceiveListener(pushReceiveListener)
                service.handlePendingReceivedMessages()
            }
            initialized = true
        }
    }
}
