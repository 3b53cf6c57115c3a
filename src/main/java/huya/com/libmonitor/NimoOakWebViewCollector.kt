/*
 * Reports WebView load timings under the oakwebview namespace as a performance metric. doCollect
 * reads the inherited dimensionParams map and splits it by paramsKeyArr. The 27 listed timing and
 * navigation keys become numeric fields, and every other key becomes a text dimension. doFilter
 * accepts messages with what 1026, and doDimensionParams has an empty body, so the report reflects
 * whatever dimensionParams already holds.
 */
package huya.com.libmonitor

import android.os.Message
import android.util.Pair
import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.Field
import com.dallevex.nimo.utils.LogUtil

class NimoOakWebViewCollector : NiMoVideoCollector() {

    override fun doCollect(message: Message) {
        val metricDetail =
            MonitorSDK.getMetricDetail(WEB_VIEW_NAMESPACE, WEB_VIEW)
        val dimensionParamsMap = dimensionParams
        // Null or empty params still pass the bare metric to MonitorSDK.reportMetricDetail, with no dimensions or
        // fields.
        if (dimensionParamsMap == null || dimensionParamsMap.isEmpty()) {
            MonitorSDK.reportMetricDetail(metricDetail)
            return
        }

        // Each key is checked against paramsKeyArr with a linear scan. Matching is exact and
        // case-sensitive, so a map key written viewCreate would land among the dimensions.
        val dimensionList = arrayListOf<Dimension>().apply {
            dimensionParamsMap.keys.forEach { key ->
                if (!paramsKeyArr.contains(key)) {
                    val keyValue = dimensionParamsMap[key]
                    add(Dimension(key, keyValue))
                }
            }
        }

        // Fields follow paramsKeyArr order, not map order. Each present key is parsed on its own,
        // so one bad value loses only its own field. With {url=a, viewcreate=120,
        // domcomplete=n/a}, the report has dimension url and field viewcreate 120.0, and
        // domcomplete produces an error log.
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

    /**
     * Empty body, so dimensionParams is left unchanged here.
     */
    override fun doDimensionParams(dimensionParams: Map<String, String>) {
    }

    /**
     * Accepts the same what value, 1026, as the other oakwebview collectors.
     */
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
        private const val WEB_VIEW = "performance"
        const val TAG = "NimoOakWebViewCollector"

        /**
         * Public list of the keys sent as fields. Adding a ParamKey constant here moves that key
         * from the dimensions to the fields.
         */
        val paramsKeyArr = arrayOf(
            ParamKey.ViewCreate,
            ParamKey.ViewAppear,
            ParamKey.LoadurlTime,
            ParamKey.PageStartTime,
            ParamKey.PageVisibleTime,
            ParamKey.PageFinishTime,
            ParamKey.ConnectStart,
            ParamKey.NavigationStart,
            ParamKey.LoadeventEnd,
            ParamKey.domloading,
            ParamKey.SecureConnectionStart,
            ParamKey.FetchStart,
            ParamKey.DomcontentLoadedEventStart,
            ParamKey.ResponseStart,
            ParamKey.ResponseEnd,
            ParamKey.Dominteractive,
            ParamKey.DomainLookUpEnd,
            ParamKey.RedirectStart,
            ParamKey.RequestStart,
            ParamKey.DomComplete,
            ParamKey.DomainLookupStart,
            ParamKey.LoadEventStart,
            ParamKey.DomcontentLoadedEventEnd,
            ParamKey.RedirectEnd,
            ParamKey.ConnectEnd,
            ParamKey.NavigationType,
            ParamKey.NavigationRedirectcount
        )
    }

    /**
     * String constants for the param keys. NavigationType maps to type and NavigationRedirectcount
     * maps to redirectcount, so those are the map keys to send.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ParamKey {
        companion object {
            const val ViewCreate = "viewcreate"
            const val ViewAppear = "viewappear"
            const val LoadurlTime = "loadurltime"
            const val PageStartTime = "pagestarttime"
            const val PageVisibleTime = "pagevisibletime"
            const val PageFinishTime = "pagefinishtime"
            const val ConnectStart = "connectstart"
            const val NavigationStart = "navigationstart"
            const val LoadeventEnd = "loadeventend"
            const val domloading = "domloading"
            const val SecureConnectionStart = "secureconnectionstart"
            const val FetchStart = "fetchstart"
            const val DomcontentLoadedEventStart = "domcontentloadedeventstart"
            const val ResponseStart = "responsestart"
            const val ResponseEnd = "responseend"
            const val Dominteractive = "dominteractive"
            const val DomainLookUpEnd = "domainlookupend"
            const val RedirectStart = "redirectstart"
            const val RequestStart = "requeststart"
            const val DomComplete = "domcomplete"
            const val DomainLookupStart = "domainlookupstart"
            const val LoadEventStart = "loadeventstart"
            const val DomcontentLoadedEventEnd = "domcontentloadedeventend"
            const val RedirectEnd = "redirectend"
            const val ConnectEnd = "connectend"
            const val NavigationType = "type"
            const val NavigationRedirectcount = "redirectcount"
        }
    }
}
