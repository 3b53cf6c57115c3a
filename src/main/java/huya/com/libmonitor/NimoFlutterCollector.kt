/*
 * Turns a map of Flutter metrics into one MonitorSDK report under the flutter namespace. doFilter
 * accepts only messages whose what is 1017, and doDimensionParams stores the map in the inherited
 * dimensionParams. doCollect later reads that map, puts fixed device and app dimensions first,
 * copies every entry as a dimension and adds numeric fields for fps, duration and cnt. doCollect
 * therefore reports whatever map was stored last.
 */
package huya.com.libmonitor

import android.os.Message
import android.text.TextUtils
import android.util.Pair
import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.Field
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.DeviceInfoUtils
import com.dallevex.nimo.utils.LogUtil

open class NimoFlutterCollector : NiMoVideoCollector() {

    override fun doCollect(message: Message?) {
        // When isEnabled is false, nothing is fetched or reported.
        if (!isEnabled) {
            return
        }

        val metricDetail =
            MonitorSDK.getMetricDetail(NAMESPACE, NIMO_FLUTTER_KEY)
        val dimensionParamsMap = dimensionParams
        // With null or empty params, the metric still goes to MonitorSDK.reportMetricDetail, but it carries no
        // dimensions or fields.
        if (dimensionParamsMap == null || dimensionParamsMap.isEmpty()) {
            MonitorSDK.reportMetricDetail(metricDetail)
            return
        }

        // The nine fixed dimensions come first. A param whose key matches one of their names, such
        // as version, is added again below rather than replacing the fixed one.
        val dimensionList = arrayListOf<Dimension>().apply {
            add(Dimension("platform", "adr"))
            add(Dimension("version", AppProvider.getAppInfo().versionName))
            add(Dimension("device_id", CommonUtil.getAndroidId()))
            // An empty language code is reported as other.
            val languageCode = RegionProvider.getLanguageCode()
            add(
                Dimension(
                    "country_flg",
                    if (TextUtils.isEmpty(languageCode)) "other" else languageCode
                )
            )
            add(Dimension("country_code", CommonUtil.getCountryCode()))
            add(Dimension("network", NetworkUtils.getNetworkType()))
            add(Dimension("model", DeviceInfoUtils.getModel()))
            add(Dimension("os_version", CommonViewUtil.getOsVersion()))
            add(Dimension("_uid", AppProvider.getUserId().toString()))
        }
        val fieldList = arrayListOf<Field>()

        // Every entry becomes a dimension, and the three numeric keys also become fields, with a
        // null value read as 0.0. For example, {page=home, fps=58.5} gives eleven dimensions and
        // one field, fps 58.5.
        dimensionParamsMap.keys.forEach { key ->
            val keyValue = dimensionParamsMap[key]
            dimensionList.add(Dimension(key, keyValue))
            if (key == ParamKey.FPS) {
                fieldList.add(
                    Field(
                        ParamKey.FPS,
                        keyValue?.toDouble() ?: 0.0
                    )
                )
            }
            if (key == ParamKey.DURATION) {
                fieldList.add(
                    Field(
                        ParamKey.DURATION,
                        keyValue?.toDouble() ?: 0.0
                    )
                )
            }

            if (key == ParamKey.CNT) {
                fieldList.add(
                    Field(
                        ParamKey.CNT,
                        keyValue?.toDouble() ?: 0.0
                    )
                )
            }
        }
        // vFiled and vDimension are assigned whole lists here, just before the report is sent.
        metricDetail.vFiled = fieldList
        metricDetail.vDimension = dimensionList
        LogUtil.debugFormat(TAG, "flutterCollector uploadValue:%s", dimensionList.toString())
        MonitorSDK.reportMetricDetail(metricDetail)
    }

    override fun doDimensionParams(dimensionParams: Map<String, String>?) {
        try {
            this.dimensionParams = dimensionParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun doFilter(message: Message?): Boolean {
        // A null message is never accepted.
        return message?.let {
            message.what == 1017
        } ?: false
    }

    /**
     * Pairs no message with 1017, the same what value that doFilter accepts.
     */
    override fun onCollectorMessagePair(): Pair<Message?, Int?> {
        return Pair.create(null, 1017)
    }

    /**
     * Returns NAME, while logs use TAG, so the collector name and the log tag are different
     * strings.
     */
    override fun onCollectorName(): String {
        return NAME
    }

    companion object {
        const val NAMESPACE = "flutter"
        const val NIMO_FLUTTER_KEY = "fps"
        const val TAG = "NimoFlutterCollector"
        const val NAME = "flutterCollector"
    }

    /**
     * Holds the param key strings as constants. Only FPS, DURATION and CNT are read by doCollect,
     * and the other keys pass through as dimensions only.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ParamKey {
        companion object {
            const val PAGE = "page"
            const val FPS = "fps"
            const val CNT = "cnt"
            const val VERSION = "version"
            const val DURATION = "duration"
        }
    }
}
