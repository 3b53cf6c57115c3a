/*
 * Holds process-wide app state and forwards user, locale and region queries to an optional
 * AppInfoConfig, supplying fixed fallbacks when it is absent or returns null. Setters install the
 * config, logger, debug flag and user agent. Until setAppInfoConfig runs, each forwarding getter
 * logs a warning and returns its default. Version values and the user agent are fetched once and
 * cached in private fields.
 */
package com.dallevex.nimo.base

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils

import com.dallevex.nimo.utils.AppLanguageLocal
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.VersionUtil
import com.calnorel.wup.nimo_buss.BaseParam
import com.calnorel.wup.nimobase.UserId

object NiMoAppApi {
    /**
     * Empty means not built yet; getUserAgent fills it on first use, and setUserAgent can replace
     * it.
     */
    private var userAgent: String = ""
    private var debug: Boolean = false
    /**
     * Zero marks the version code as not yet fetched, so a fetch that yields 0 is repeated on
     * every read.
     */
    private var cachedVersionCode: Int = 0
    @JvmStatic
    var deviceId: String = ""
    @JvmStatic
    var market: String = "GooglePlay"
    // 1 手机, 3 TV
    @DeviceType
    @JvmStatic
    var deviceType: Int = 1
    @JvmStatic
    fun getAppMode(): Int = deviceType
    /** The Kotlin callers' form of the getter that Java sees as getDeviceType(). */
    @JvmName("requireDeviceType")
    fun getDeviceType(): Int = deviceType
    @JvmStatic
    lateinit var application: Application

    /** The Kotlin callers' form of the getter that Java sees as getApplication(). */
    @JvmName("requireApplication")
    fun getApplication(): Application = application

    @JvmStatic
    fun getContext(): Application = application

    private var versionName: String = ""
    private var appInfoConfig: AppInfoConfig? = null
    private var logger: ILog? = null

    @JvmStatic
    fun getBaseParam(): BaseParam {
        this.checkConfig()
        return this.appInfoConfig?.getBaseParam()?: BaseParam()
    }

    /**
     * Only logs; callers still proceed and fall back to their own default values.
     */
    private fun checkConfig() {
        if (appInfoConfig == null) {
            LogUtil.warn("NiMoAppApi", "appInfoConfig is null, may return default value")
        }
    }

    @JvmStatic
    fun getLanguageId(): String {
        this.checkConfig()
        // Without a config, or when the config returns null, the language falls back to the
        // current lcid from AppLanguageLocal rather than to a constant.
        return appInfoConfig?.getLanguageId()?: AppLanguageLocal.getCurrentLcid()
    }

    @JvmStatic
    fun getLcid(): String {
        this.checkConfig()
        return appInfoConfig?.getLcid()?: ""
    }

    @JvmStatic
    fun getPlatformId(): Int {
        this.checkConfig()
        return appInfoConfig?.getPlatformId()?:0
    }

    @JvmStatic
    fun getLocationCode(): String {
        this.checkConfig()
        return appInfoConfig?.getLocationCode()?: "ID"
    }

    @JvmStatic
    fun getLogger(): ILog? {
        return logger
    }

    @JvmStatic
    fun getRegionCode(): String {
        this.checkConfig()
        return appInfoConfig?.getRegionCode()?:"ID"
    }

    @JvmStatic
    fun getChannelName(): String? {
        this.checkConfig()
        return appInfoConfig?.getChannelName()?:null
    }

    @JvmStatic
    fun getUserAgent(): String {
        // Built once from the version name and SDK level; for example, version 1.2.3 on SDK 30
        // gives adr&1.2.3&GooglePlay&30. If an empty value is set later, the string is rebuilt.
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = "adr&" + versionName2 + "&GooglePlay&" + Build.VERSION.SDK_INT
        }
        return userAgent
    }

    @JvmStatic
    fun getUserId(): UserId {
        this.checkConfig()
        return appInfoConfig?.getUserId()?: UserId()
    }

    @JvmStatic
    val versionCode: Int
        get() {
            if (cachedVersionCode == 0) {
                cachedVersionCode = VersionUtil.getVersionCode()

            }
            return cachedVersionCode
        }

    @JvmStatic
    val versionName2: String
        get() {
            if (TextUtils.isEmpty(versionName)) {
                versionName = VersionUtil.getVersionName()
            }
            return versionName
        }

    /**
     * Any deviceType other than 1 or 3 makes both isPhone and isTv false.
     */
    val isPhone: Boolean
        get() = deviceType == 1

    val isTv: Boolean
        get() = deviceType == 3

    /**
     * The wish page with no wish yet, where the anchor sets one, shows on the streamer platform.
     */
    fun isWishEntryEnabled(): Boolean = isTv

    @JvmStatic
    val isDebug: Boolean
        get() = debug

    @JvmStatic
    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    @JvmStatic
    fun setUserAgent(userAgent: String) {
        this.userAgent = userAgent
    }

    @JvmStatic
    fun setAppInfoConfig(appInfoConfig: AppInfoConfig?) {
        this.appInfoConfig = appInfoConfig
    }

    @JvmStatic
    fun setLogger(logger: ILog?) {
        this.logger = logger
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class DeviceType

}
