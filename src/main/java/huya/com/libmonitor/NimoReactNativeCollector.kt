/*
 * Builds one load-time metric under the "reactnative" namespace from the inherited mValue and
 * reports it through MonitorSDK. When the stored dimension map is non-empty, the metric carries a
 * fixed platform dimension plus every map entry. doDimensionParams stores the map that doCollect
 * later reads, so it must run first for the dimensions to appear. doFilter and
 * onCollectorMessagePair tie the collector to message code 1011.
 */
package huya.com.libmonitor

import android.os.Message
import android.util.Pair

import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.EUnit
import com.dallevex.nimo.utils.LogUtil

import java.util.ArrayList

/**
 * React Native 加载时间采集
 */
open class NimoReactNativeCollector : NiMoVideoCollector() {
    protected var namespace = "reactnative"

    public override fun doCollect(type: Message) {
        // Nothing is created or reported while disabled.
        if (!isEnabled) return

        val metric = MonitorSDK.createMetric(namespace, NIMO_RN_UPLOAD_KEY, mValue, EUnit.LOAD_TIME_UNIT)
        // A local copy lets the null check and the loop work on one map even if the property is
        // reassigned meanwhile.
        val dimensionParams = dimensionParams
        if (dimensionParams != null) {
            if (!dimensionParams.isEmpty()) {
                val dimensions = ArrayList<Dimension>()
                // "platform" is always the first entry, and a map key named "platform" adds a
                // second entry rather than replacing it.
                dimensions.add(Dimension("platform", "adr"))
                for (key in dimensionParams.keys) {
                    val value = dimensionParams[key]
                    dimensions.add(Dimension(key, value))
                }

                metric.setVDimension(dimensions)
                LogUtil.debugWithTag(TAG, String.format("dq-rn uploadValue:%s", dimensions.toString()))
            }
        }

        // Reported even when no dimensions were attached.
        MonitorSDK.reportMetric(metric)

    }

    override fun doDimensionParams(dimensionParams: Map<String, String>) {
        try {
            this.dimensionParams = dimensionParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun doFilter(message: Message): Boolean {
        // Accepts only code 1011, the same code paired in onCollectorMessagePair.
        return message.what == 1011
    }

    override fun onCollectorMessagePair(): Pair<Message, Int> {
        return Pair.create(null, 1011)
    }

    override fun onCollectorName(): String {
        return TAG
    }

    companion object {
        @JvmField
        val TAG = NimoReactNativeCollector::class.java.simpleName
        private val NIMO_RN_UPLOAD_KEY = "loadtime"

        const val RN_LOAD_TIME = "rn_load_time"
        const val RN_START_TIME = "rn_start_time"
        const val RN_CREATE_TIME = "rn_create_time"
        const val RN_LOADING_TIME = "rn_loading_time"
        const val RN_INFO = "rn_info"
        const val RN_MODULE = "rn_module"
        const val RN_URL = "rn_url"
        const val RN_VERSION = "rn_version"
        const val RN_ERROR_MSG = "rn_error_msg"

    }
}
