/*
 * Sealed hierarchy that gives each push channel an integer type (NS 5, Firebase 1, Huawei 2, Oppo
 * 4) and creates its PushService. getAvailablePushes probes channels in the order Oppo, Huawei,
 * Firebase. The first available one chooses the list, and NS is always appended last. The
 * companion also fixes a default push type from the flavor name.
 */
package com.dallevex.nimo.push

import android.annotation.SuppressLint
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.firebase.messaging.RemoteMessage
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.mode.DataMessage
import com.dallevex.nimo.flavorapi.api.IFlavorApi
import com.dallevex.nimo.flavorapi.manager.FlavorManager
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.push.firebase.FirebasePushService
import com.dallevex.nimo.push.huawei.HuaweiPushService
import com.dallevex.nimo.push.oppo.OppoPushService
import com.dallevex.nimo.utils.RomUtil

sealed class Push<T>(val pushType: Int) {
    /**
     * Delegates to createPushService, so every call builds a new service instance.
     */
    fun getPushService() = createPushService()

    protected abstract fun createPushService(): PushService<T>


    companion object {
        /** The platform sent with a push bind: 1, Android, as the other push requests send it. */
        const val PUSH_TYPE = 1

        // Evaluated once when the companion loads; a null flavor config makes the comparison
        // false.
        private val liteFlavor = "lite" == FlavorManager.getFlavorConfig()?.flavorName
        // For example, the flavor "lite" gives 6 and any other flavor gives 1.
        private val defaultPushType = if (liteFlavor) 6 else 1
        fun getDefaultPushType() = defaultPushType

        /**
         * 可使用的Push服务
         */
        fun getAvailablePushes(): List<Push<*>> {
            // The Oppo list includes Firebase without checking Firebase.isAvailable.
            return if (Oppo.isAvailable()) {
                listOf(Firebase, Oppo, NS)
            } else if (Huawei.isAvailable()) {
                listOf(Huawei, NS)
            } else if (Firebase.isAvailable()) {
                listOf(Firebase, NS)
            } else listOf(NS)
        }
    }

    private object NS : Push<PushContent>(5) {
        override fun createPushService() = NSPushService()
    }

    /**
     * Firebase
     */
    private object Firebase : Push<RemoteMessage>(1) {
        override fun createPushService(): FirebasePushService =
            FirebasePushService()

        @SuppressLint("WrongConstant")
        fun isAvailable(): Boolean {
            try {
                //连接谷歌服务测试
                val connectResult = GoogleApiAvailabilityLight.getInstance()
                    .isGooglePlayServicesAvailable(AppProvider.getContext())
                // Any result except these four counts as available;
                // SERVICE_VERSION_UPDATE_REQUIRED, for example, returns true.
                if (connectResult != ConnectionResult.SERVICE_DISABLED
                    && connectResult != ConnectionResult.SERVICE_INVALID
                    && connectResult != ConnectionResult.SERVICE_MISSING
                    && connectResult != ConnectionResult.CANCELED
                ) {
                    return true
                }
            } catch (e: Exception) {
                // An exception during the probe falls through to false.
                e.printStackTrace()
            }
            return false
        }
    }

    /**
     * Huawei
     */
    private object Huawei : Push<com.huawei.hms.push.RemoteMessage>(2) {
        override fun createPushService() =
            HuaweiPushService()

        /**
         * Needs both the flavor's Huawei flag and HMS support; a missing feature or config gives
         * false.
         */
        fun isAvailable() = FlavorManager.getFeature(IFlavorApi::class.java)
            ?.let {
                it.flavorConfig?.let { it.isHasHuaweiPush
                    && RomUtil.isHuaweiHmsSupported() } ?: false
            } ?: false
    }

    /**
     * Oppo
     */
    private object Oppo : Push<DataMessage>(4) {
        override fun createPushService() =
            OppoPushService()

        fun isAvailable() = FlavorManager.getFeature(IFlavorApi::class.java)
            ?.let {
                // Needs both the flavor's Oppo flag and HeytapPushManager support; a missing
                // feature or config gives false.
                it.flavorConfig?.let { it.isHasOppoPush
                    && HeytapPushManager.isSupportPush(AppProvider.getContext()) } ?: false
            } ?: false
    }

}
