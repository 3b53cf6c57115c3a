/*
 * Reports a WebView error count under the oakwebview namespace as an error metric. doCollect reads
 * the inherited dimensionParams map, turns the cnt entry into a numeric field and sends every
 * other entry as a text dimension. doFilter accepts messages with what 1026, and doDimensionParams
 * has an empty body.
 */
package huya.com.libmonitor

import android.os.Message
import android.util.Pair
import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.Field
import com.dallevex.nimo.utils.LogUtil

class NimoOakWebViewErrorCollector : NiMoVideoCollector() {

    override fun doCollect(message: Message) {
        val metricDetail =
            MonitorSDK.getMetricDetail(WEB_VIEW_NAMESPACE, WEB_VIEW)
        val dimensionParamsMap = dimensionParams
        if (dimensionParamsMap == null || dimensionParamsMap.isEmpty()) {
            // Null or empty params still pass the bare metric to MonitorSDK.reportMetricDetail, with no dimensions
            // or fields.
            MonitorSDK.reportMetricDetail(metricDetail)
            return
        }

        // Dimensions keep the map's key order and skip cnt.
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
                        LogUtil.error(TAG, "make field fail, e=$it")
                    }
                }
            }
        }
        metricDetail.vDimension = dimensionList
        metricDetail.vFiled = fieldList
        MonitorSDK.reportMetricDetail(metricDetail)
    }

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
        private const val WEB_VIEW_NAMESPACE = "oakwebview"
        private const val WEB_VIEW = "error"
        const val TAG = "NimoOakWebViewErrorCollector"

        /**
         * Only cnt is sent as a field.
         */
        val paramsKeyArr = arrayOf(ParamKey.Cnt)
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class ParamKey {
        companion object {
            const val Cnt = "cnt"
        }
    }
}
