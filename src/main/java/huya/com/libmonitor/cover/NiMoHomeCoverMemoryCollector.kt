/*
 * Reports the metric "cover.memory_exist" in namespace "home" for messages whose what is 1024. It
 * follows the same path as the load collector: total_count and success_count become numeric
 * fields, every other entry of the inherited dimensionParams becomes a dimension, and the detail
 * goes to MonitorSDK. The code 1024 is used in both onCollectorMessagePair and doFilter and has to
 * match in both.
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

class NiMoHomeCoverMemoryCollector : NiMoVideoCollector() {

    companion object {
        const val TAG: String = "NiMoHomeCoverMemoryCollector"
        private const val NAMESPACE = "home"
        private const val NAME: String = "homeCoverMemoryCollector"
        private const val METRIC_NAME = "cover.memory_exist"


        const val PAGE: String = "page"
        const val IS_DOWNLOAD_RES: String = "is_download_res"
        const val FIRST_OPEN: String = "first_open"

        const val FIELD_TOTAL_COUNT: String = "total_count"
        const val FIELD_SUCCESS_COUNT: String = "success_count"

    }

    override fun onCollectorMessagePair(): Pair<Message?, Int> {
        return Pair.create(null, 1024)
    }

    override fun onCollectorName(): String {
        return NAME
    }

    override fun doFilter(message: Message): Boolean {
        return message.what == 1024
    }

    override fun doCollect(message: Message) {
        var detail: MetricDetail = MonitorSDK.getMetricDetail(NAMESPACE, METRIC_NAME)
        var fields: MutableList<Field> = mutableListOf()

        if (null != dimensionParams && !dimensionParams.isEmpty()) {
            var totalCount = dimensionParams.remove(FIELD_TOTAL_COUNT)
            totalCount?.apply {
                fields.add(Field(FIELD_TOTAL_COUNT, totalCount.toDouble()))
            }
            var successCount = dimensionParams.remove(FIELD_SUCCESS_COUNT)
            successCount?.apply {
                fields.add(Field(FIELD_SUCCESS_COUNT, successCount.toDouble()))
            }
            detail.setVFiled(fields)

            var dimensions: MutableList<Dimension?> = mutableListOf<Dimension?>()

            // For example, {total_count=4, success_count=3, first_open=1} gives the fields
            // total_count=4.0 and success_count=3.0 and the dimension first_open=1.
            for (key in dimensionParams.keys) {
                val value = dimensionParams[key]
                dimensions.add(Dimension(key, value))
            }
            detail.setVDimension(dimensions)
            LogUtil.debugFormat(TAG, "$NAME uploadValue:%s", detail.toString())
        }

        // This runs even when the map was null or empty, and then reports the detail exactly as
        // getMetricDetail returned it.
        MonitorSDK.reportMetricDetail(detail)
    }

    override fun doDimensionParams(dimensionParams: MutableMap<String, String>) {

    }
}
