/*
 * Packs one vertical-scroll timing report into a detail for the video namespace's scrollvalue
 * metric and sends it through MonitorSDK. doCollect splits the inherited dimensionParams map: the
 * six timing keys are taken out and sent as numeric fields, and every key left over, such as the
 * streamer id and the download and render flags ShowSlideUtil writes, becomes a string dimension.
 * Only messages whose what is 1027 pass the filter.
 */
package huya.com.libmonitor.slide

import android.os.Message
import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.Field
import com.dallevex.nimo.utils.LogUtil
import huya.com.libmonitor.NiMoVideoCollector

class NiMoShowSlideCollector: NiMoVideoCollector() {
    override fun doCollect(message: Message) {
        val detail = MonitorSDK.getMetricDetail(NAMESPACE, METRIC_NAME)
        // The detail is reported after this block in every case, so a null or empty map still
        // sends it, just without any fields or dimensions set here.
        if (dimensionParams != null && !dimensionParams.isEmpty()) {
            val keyValueList = ArrayList<Field>()
            dimensionParams.remove(FIELD_ALL_VALUE)?.let {
                keyValueList.add(Field(FIELD_ALL_VALUE, it.toDouble()))
            }
            dimensionParams.remove(FIELD_JOIN_ROOM)?.let {
                keyValueList.add(Field(FIELD_JOIN_ROOM, it.toDouble()))
            }
            dimensionParams.remove(FIELD_PULL_START)?.let {
                keyValueList.add(Field(FIELD_PULL_START, it.toDouble()))
            }
            dimensionParams.remove(FIELD_PULL_END)?.let {
                keyValueList.add(Field(FIELD_PULL_END, it.toDouble()))
            }
            dimensionParams.remove(FIELD_RENDER_START)?.let {
                keyValueList.add(Field(FIELD_RENDER_START, it.toDouble()))
            }
            dimensionParams.remove(FIELD_SCROLL_END)?.let {
                keyValueList.add(Field(FIELD_SCROLL_END, it.toDouble()))
            }
            detail.setVFiled(keyValueList)
            val dimensionList = ArrayList<Dimension>()
            for (key in dimensionParams.keys) {
                val value = dimensionParams[key]
                dimensionList.add(Dimension(key, value))
            }
            detail.setVDimension(dimensionList)
            LogUtil.debugFormat(TAG, "$NAME uploadValue:%s", detail.toString())
        }
        // 竖滑耗时
        MonitorSDK.reportMetricDetail(detail)
    }

    companion object {
        const val TAG = "NiMoShowSlideCollector"
        /**
         * 监控收集器名称
         */
        private const val NAME = "showSlideCollector"

        private const val NAMESPACE = "video"
        private const val METRIC_NAME = "scrollvalue"

        /**
         * Keys that stay in the map and are sent as dimensions.
         */
        const val STREAMER_ID = "streamer_id"
        const val IS_DOWNLOAD_RES = "is_download_res"
        const val RENDER_SUCCESS = "render_success"

        /**
         * Keys that doCollect moves out of the map into numeric fields.
         */
        const val FIELD_ALL_VALUE = "all_value"
        const val FIELD_JOIN_ROOM = "join_room_value"
        const val FIELD_PULL_START = "pull_start_value"
        const val FIELD_PULL_END = "pull_end_value"
        const val FIELD_RENDER_START = "render_start_value"
        const val FIELD_SCROLL_END = "scroll_end_value"
    }

    override fun onCollectorName(): String {
        return NAME
    }

    override fun onCollectorMessagePair(): android.util.Pair<Message?, Int> {
        // Uses 1027, the same what value that doFilter accepts.
        return android.util.Pair.create(null, 1027)
    }

    override fun doFilter(message: Message): Boolean {
        val what = message.what
        return what == 1027
    }

    override fun doDimensionParams(dimensionParams: MutableMap<String, String>) {
    }
}
