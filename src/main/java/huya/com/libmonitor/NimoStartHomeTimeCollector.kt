/*
 * Reports a start-to-home time metric under namespace "starthome" and key "hometime", built from
 * the inherited value and the stored dimension map, but only from the app's main process. Unlike
 * the React Native collector, it adds no platform dimension itself, so any platform value must
 * come through the map. Each doCollect call reruns checkProcess, which rewrites isMainProcess just
 * before it is read. Message code 1021 links doFilter and onCollectorMessagePair, and the
 * companion holds key names for map entries, none of which are read in this file.
 */
package huya.com.libmonitor

import android.content.Context
import android.os.Message
import android.util.Pair

import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.EUnit
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ProcessUtil

import java.util.ArrayList

/**
 * 启动首页加载时间采集
 */
class NimoStartHomeTimeCollector : NiMoVideoCollector() {

    /**
     * Starts true, but checkProcess overwrites it before each read in doCollect, so the initial
     * value never decides a report.
     */
    private var isMainProcess = true

    /**
     * Branches are tried in order: null context, main, push, streamer, then anything else. Only
     * the main-process branch leaves the flag true; the others all set it false and differ only in
     * their log text.
     */
    private fun checkProcess(context: Context?) {
        if (context == null) {
            LogUtil.error(TAG, "isMainProcess context is null")
            isMainProcess = false
        } else if (ProcessUtil.isMainProcess(context)) {
            LogUtil.info(TAG, "NiMoProxyApplication init  main process")
            isMainProcess = true
        } else if (ProcessUtil.isPushProcess(context)) {
            LogUtil.info(TAG, "NiMoProxyApplication init  push process")
            isMainProcess = false
        } else if (ProcessUtil.isStreamerProcess(context)) {
            LogUtil.info(TAG, "NiMoProxyApplication streamer process")
            isMainProcess = false
        } else {
            LogUtil.info(TAG, "NiMoProxyApplication other process")
            isMainProcess = false
        }
    }

    override fun doCollect(type: Message?) {
        if (!isEnabled) {
            return
        }
        // The metric is built, dimensions included, even in a process where it will not be
        // reported.
        val metric = MonitorSDK.createMetric(START_HOME_TIME_NAME_SPACE, NIMO_START_HOME, mValue, EUnit.START_HOME_TIME_UNIT)
        val dimensionParams = dimensionParams
        if (dimensionParams != null && dimensionParams.isNotEmpty()) {
            val dimensions = ArrayList<Dimension>()
            for (key in dimensionParams.keys) {
                val value = dimensionParams[key]
                dimensions.add(Dimension(key, value))
            }
            metric.setVDimension(dimensions)
            LogUtil.infoFormat(TAG, "uploadValue:%s", dimensions.toString())
        }
        // Runs after the metric is built, so other processes do the work but skip reportMetric
        // below.
        checkProcess(NiMoAppApi.getApplication())
        if (isMainProcess) {
            MonitorSDK.reportMetric(metric)
        }
        LogUtil.info(TAG, "NimoStartHomeTimeCollector : doCollect isMainProcess: $isMainProcess")
    }

    override fun doDimensionParams(dimensionParams: Map<String, String>?) {
        try {
            this.dimensionParams = dimensionParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun doFilter(message: Message?): Boolean {
        // The !! throws NullPointerException if a null message arrives.
        return message!!.what == 1021
    }

    override fun onCollectorMessagePair(): Pair<Message, Int> {
        return Pair.create(null, 1021)
    }

    override fun onCollectorName(): String {
        // Returns a literal name rather than TAG.
        return "StartHomeTime"
    }

    companion object {
        const val TAG = "NimoStartHomeTimeCollector"
        const val START_HOME_TIME_NAME_SPACE = "starthome"
        const val NIMO_START_HOME = "hometime"

        const val IS_COLD_START = "is_cold"
        const val OPEN_APP_TIME = "open_app_time"
        const val NS_INITED_TIME = "ns_inited_time"
        const val SPLASH_ACTIVITY_FINISH = "splash_ac_finish"
        const val SPLASH_FRAGMENT_FINISH = "splash_fm_finish"
        const val HOME_REQUEST_DATA_CACHE = "home_request_data_cache"
        const val HOME_ACTIVE_NET_DATA_REQ = "home_active_net_data_req"
        const val HOME_ACTIVE_NET_DATA_RSP = "home_active_net_data_rsp"
        const val IS_USE_PRELOAD_DATA = "is_use_preload_data"
        const val IS_USE_CACHE_DATA = "is_use_cache_data"
        const val PRELOAD_NET_DATA_REQ_TIME = "preload_net_data_req"
        const val PRELOAD_NET_DATA_RSP_TIME = "preload_net_data_rsp"
        const val HOME_DATA_SHOW = "home_data_show"
        const val PLATFORM = "platform"
        const val UDB_USER_ID = "udb_user_id"
    }
}
