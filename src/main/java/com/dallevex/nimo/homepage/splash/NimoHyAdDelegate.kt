/*
 * Feeds the ad SDK device and app values, each read fresh on every call from
 * AndroidDeviceParamUtils or CommonViewUtil, using the AppProvider context where needed; it keeps
 * no state, so onRelease has nothing to free.
 */
package com.dallevex.nimo.homepage.splash

import com.dallevex.adbusiness.IHyAdDelegate
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.CommonViewUtil
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

class NimoHyAdDelegate : IHyAdDelegate {
    override fun getAppId(): String = AndroidDeviceParamUtils.getUserAgent(AppProvider.getContext())

    override fun getAndroidId(): String = AndroidDeviceParamUtils.getDeviceInfo()

    override fun getAppName(): String = AndroidDeviceParamUtils.getImei()

    /**
     * The numeric version code is sent as its decimal string, so 1203 becomes "1203".
     */
    override fun getAppVersion(): String = CommonViewUtil.getVersionCode().toString()

    override fun getChannel(): String? = AndroidDeviceParamUtils.getCarrier(AppProvider.getContext())

    /**
     * Each call returns a new JDK default factory, whose threads are non-daemon with normal
     * priority.
     */
    override fun createThreadFactory(): ThreadFactory = Executors.defaultThreadFactory()

    override fun onRelease() {}
}
