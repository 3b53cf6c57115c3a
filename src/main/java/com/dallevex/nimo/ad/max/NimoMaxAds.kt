/*
 * Initializes the MAX SDK once and delivers the outcome to registered callbacks on the main
 * thread. init returns early when initialization is done or running, reports failure
 * asynchronously when both ad switches are off, and otherwise configures the SDK muted, with
 * verbose logging only in debuggable builds. The SDK completion callback is posted to the main
 * looper, where the flags are set and listeners are told true. Listeners added after success
 * receive a posted true of their own.
 */
package com.dallevex.nimo.ad.max

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import androidx.startup.AppInitializer
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.dallevex.nimo.utils.LogUtil
import com.unity3d.services.core.configuration.AdsSdkInitializer

object NimoMaxAds {
    private const val TAG = "NimoMaxAds"
    private const val SDK_KEY = "YOUR_APPLOVIN_SDK_KEY"

    @Volatile
    private var initialized = false

    @Volatile
    private var initializing = false

    private val listeners = linkedSetOf<(Boolean) -> Unit>()
    private val mainHandler = Handler(Looper.getMainLooper())

    val appOpenAdController: MaxAppOpenAdController by lazy {
        createAppOpenController()
    }

    private fun createAppOpenController(): MaxAppOpenAdController {
        return MaxAppOpenAdController(AppContextHolder.getApplication())
    }

    fun init(context: Context = AppContextHolder.getApplication()) {
        // After a failure initializing is cleared, so a later call tries again; initialized only
        // becomes true on success.
        if (initialized || initializing) return
        if (!MaxAdSwitches.isSplashEnabled && !MaxAdSwitches.isBannerEnabled) {
            // Posting means listeners hear false on a later main-looper turn, even when init runs
            // on the main thread.
            mainHandler.post { notifyListeners(false) }
            return
        }
        initializing = true
        val appContext = context.applicationContext
        try {
            // The startup component is initialized before the SDK instance is obtained.
            AppInitializer.getInstance(appContext).initializeComponent(AdsSdkInitializer::class.java)
            val sdk = AppLovinSdk.getInstance(appContext)
            sdk.settings.isMuted = true
            val isDebuggable =
                (appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            sdk.settings.isVerboseLogging = isDebuggable
            val configuration =
                AppLovinSdkInitializationConfiguration.builder(SDK_KEY, appContext)
                    .setMediationProvider(AppLovinMediationProvider.MAX)
                    .setAdUnitIds(
                        listOf(
                            "YOUR_MAX_AD_UNIT_ID_1",
                            "YOUR_MAX_AD_UNIT_ID_2",
                        ),
                    )
                    .build()
            // initializing stays true until this posted block runs, so calls made while the SDK
            // starts return early.
            sdk.initialize(configuration) { sdkConfiguration ->
                mainHandler.post {
                    initialized = true
                    initializing = false
                    LogUtil.info(TAG, "MAX init success, countryCode=${sdkConfiguration.countryCode}")
                    notifyListeners(true)
                }
            }
        } catch (throwable: Throwable) {
            // Clearing the flag lets a later init call retry.
            initializing = false
            LogUtil.i(TAG, "MAX init failed: %s", throwable.message)
            mainHandler.post { notifyListeners(false) }
        }
    }

    fun addInitListener(listener: (Boolean) -> Unit) {
        listeners.add(listener)
        if (initialized) {
            // The contains check skips the call if the listener was removed before the post ran;
            // listeners added before success are covered by notifyListeners instead.
            mainHandler.post { if (listeners.contains(listener)) listener(true) }
        }
    }

    fun removeInitListener(listener: (Boolean) -> Unit) {
        listeners.remove(listener)
    }

    fun isInitialized(): Boolean = initialized

    private fun notifyListeners(success: Boolean) {
        // Iterate over a copy so listeners may unregister while being notified.
        listeners.toList().forEach { listener ->
            if (!listeners.contains(listener)) return@forEach
            // A throwing listener is logged and the rest are still notified.
            try {
                listener(success)
            } catch (throwable: Throwable) {
                LogUtil.i(TAG, "MAX initialization listener failed: %s", throwable.message)
            }
        }
    }
}
