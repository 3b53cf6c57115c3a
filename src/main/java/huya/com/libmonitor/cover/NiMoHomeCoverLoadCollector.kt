/*
 * Reports the home cover metric "cover.times" in namespace "home". For messages whose what is
 * 1022, doCollect turns the inherited dimensionParams map into numeric fields and string
 * dimensions of one MetricDetail and passes it to MonitorSDK.reportMetricDetail. The code 1022 is
 * returned by onCollectorMessagePair and also checked by doFilter, so both places must change
 * together.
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

class NiMoHomeCoverLoadCollector : NiMoVideoCollector() {

    companion object {
        const val TAG: String = "NiMoHomeCoverLoadCollector"
        private const val NAMESPACE = "home"
        private const val NAME: String = "homeCoverLoadCollector"
        private const val METRIC_NAME = "cover.times"

        const val PAGE: String = "page"
        const val IS_DOWNLOAD_RES: String = "is_download_res"
        const val FIRST_OPEN: String = "first_open"

        const val FIELD_TOTAL_COUNT: String = "total_count"
        const val FIELD_SUCCESS_COUNT: String = "success_count"

    }

    override fun onCollectorMessagePair(): Pair<Message?, Int> {
        return Pair.create(null, 1022)
    }

    override fun onCollectorName(): String {
        return NAME
    }

    override fun doFilter(message: Message): Boolean {
        return message.what == 1022
    }

    override fun doCollect(message: Message) {
        var detail: MetricDetail = MonitorSDK.getMetricDetail(NAMESPACE, METRIC_NAME)
        var fields: MutableList<Field> = mutableListOf()

        // When the map is null or empty, the detail is still reported, only without any fields or
        // dimensions set here.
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

            // Every key still left becomes a dimension. For example, {page=home, total_count=5}
            // yields the field total_count=5.0 and the single dimension page=home.
            for (key in dimensionParams.keys) {
                val value = dimensionParams[key]
                dimensions.add(Dimension(key, value))
            }
            detail.setVDimension(dimensions)
            LogUtil.debugFormat(TAG, "$NAME uploadValue:%s", detail.toString())
        }

        MonitorSDK.reportMetricDetail(detail)
    }

    override fun doDimensionParams(dimensionParams: MutableMap<String, String>) {

    }
}
