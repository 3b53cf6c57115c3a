/*
 * Reports a blank-screen metric under the oakwebview namespace from the inherited dimensionParams
 * map. doCollect splits the map: the blank key becomes a numeric field, and every other key passes
 * through as a text dimension. doFilter accepts messages with what 1026. doDimensionParams has an
 * empty body, so this class does not store the map itself.
 */
package huya.com.libmonitor

import android.os.Message
import android.util.Pair
import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.Field
import com.dallevex.nimo.utils.LogUtil

class NimoOakWebViewBlankCollector : NiMoVideoCollector() {

    override fun doCollect(message: Message) {
        val metricDetail =
            MonitorSDK.getMetricDetail(NAMESPACE, METRIC_NAME)
        val dimensionParamsMap = dimensionParams
        // Null or empty params still pass the bare metric to MonitorSDK.reportMetricDetail, with no dimensions or
        // fields.
        if (dimensionParamsMap == null || dimensionParamsMap.isEmpty()) {
            MonitorSDK.reportMetricDetail(metricDetail)
            return
        }

        // Dimensions keep the map's key order and skip every key listed in paramsKeyArr.
        val dimensionList = arrayListOf<Dimension>().apply {
            dimensionParamsMap.keys.forEach { key ->
                if (!paramsKeyArr.contains(key)) {
                    val keyValue = dimensionParamsMap[key]
                    add(Dimension(key, keyValue))
                }
            }
        }

        val fieldList = arrayListOf<Field>().apply {
            paramsKeyArr.forEach { key ->
                if (dimensionParamsMap.keys.contains(key)) {
                    kotlin.runCatching {
                        add(Field(key, dimensionParamsMap[key]?.toDouble() ?: 0.0))
                    }.exceptionOrNull()?.let {
                        LogUtil.error(TAG, "make file field, e=$it")
                    }
                }
            }
        }
        metricDetail.vDimension = dimensionList
        metricDetail.vFiled = fieldList
        MonitorSDK.reportMetricDetail(metricDetail)
    }

    /**
     * Empty body, so dimensionParams is left unchanged here.
     */
    override fun doDimensionParams(dimensionParams: Map<String, String>) {
    }

    override fun doFilter(message: Message): Boolean {
        return message.what == 1026
    }

    override fun onCollectorMessagePair(): Pair<Message?, Int?> {
        return Pair.create(null, 1026)
    }

    override fun onCollectorName(): String {
        return TAG
    }

    companion object {
        private const val NAMESPACE = "oakwebview"
        private const val METRIC_NAME = "blankscreen"
        const val TAG = "NimoOakWebViewBlankCollector"

        /**
         * The keys that are reported as fields instead of dimensions.
         */
        private val paramsKeyArr = arrayOf(ParamKey.BLANK)
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class ParamKey {
        companion object {
            const val BLANK = "blank"
        }
    }
}
