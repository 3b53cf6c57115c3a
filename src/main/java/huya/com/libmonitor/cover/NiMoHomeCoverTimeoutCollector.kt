/*
 * Reports the metric "cover.timeout" in namespace "home" for messages whose what is 1023. The only
 * numeric field is duration, which is taken out of the inherited dimensionParams. Keys such as
 * page, url, cache_type and success stay in the map and go out as string dimensions. The code 1023
 * appears in both onCollectorMessagePair and doFilter.
 */
package huya.com.libmonitor.cover

import android.os.Message
import android.util.Pair

import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.Field
import com.duowan.monitor.jce.MetricDetail
import com.dallevex.nimo.utils.LogUtil

import huya.com.libmonitor.NiMoVideoCollector

class NiMoHomeCoverTimeoutCollector : NiMoVideoCollector() {

    companion object {
        const val TAG: String = "NiMoHomeCoverTimeoutCollector"
        private const val NAMESPACE = "home"
        private const val NAME: String = "homeCoverTimeoutCollector"
        private const val METRIC_NAME: String = "cover.timeout"

        const val PAGE: String = "page"
        const val IS_DOWNLOAD_RES: String = "is_download_res"
        const val FIRST_OPEN: String = "first_open"
        const val URL: String = "url"
        const val CACHE_TYPE: String = "cache_type"
        const val SUCCESS: String = "success"

        const val FIELD_DURATION: String = "duration"
    }

    override fun onCollectorMessagePair(): Pair<Message?, Int> {
        return Pair.create(null, 1023)
    }

    override fun onCollectorName(): String {
        return NAME
    }

    override fun doFilter(message: Message): Boolean {
        return message.what == 1023
    }

    override fun doCollect(message: Message) {
        var detail: MetricDetail = MonitorSDK.getMetricDetail(NAMESPACE, METRIC_NAME)
        val fields: MutableList<Field> = mutableListOf()

        if (null != dimensionParams && !dimensionParams.isEmpty()) {
            // duration is removed so that it is not repeated as a dimension. If it is missing, the
            // field list stays empty, but it is still set on the detail.
            var duration = dimensionParams.remove(FIELD_DURATION)
            duration?.apply {
                fields.add(Field(FIELD_DURATION, duration.toDouble()))
            }
            detail.setVFiled(fields)

            val dimensions: MutableList<Dimension?> = mutableListOf()

            // For example, {duration=350, url=u, success=1} yields the field duration=350.0 and
            // the dimensions url=u and success=1, in the map's iteration order.
            for (key in dimensionParams.keys) {
                val value = dimensionParams[key]
                dimensions.add(Dimension(key, value))
            }
            detail.setVDimension(dimensions)
            LogUtil.debugFormat(TAG, "$NAME uploadValue:%s", detail.toString())
        }

        // The detail is reported even when the map was null or empty, and then carries no fields
        // or dimensions from this method.
        MonitorSDK.reportMetricDetail(detail)
    }

    override fun doDimensionParams(dimensionParams: MutableMap<String, String>) {

    }
}
