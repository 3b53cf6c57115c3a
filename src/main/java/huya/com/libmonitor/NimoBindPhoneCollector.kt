/*
 * Reports phone binding events as metrics in the bindphone namespace under key bind. It handles
 * message code 1025 and stores the dimension map handed to doDimensionParams. On collect it sends
 * the map entries as dimensions with the inherited mValue in seconds, adding no platform or app
 * dimension first.
 */
package huya.com.libmonitor

import android.os.Message
import android.util.Pair
import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.EUnit
import com.dallevex.nimo.utils.LogUtil

class NimoBindPhoneCollector : NiMoVideoCollector() {

    companion object {
        const val TAG = "NimoBindPhoneCollector"
        const val BIND_PHONE_NAME_SPACE = "bindphone"
        const val BIND_PHONE = "bind"
    }

    override fun onCollectorName(): String {
        return "BindPhone"
    }

    /**
     * Nothing is sent when disabled. With a null or empty map the metric still goes out, just
     * without dimensions.
     */
    override fun doCollect(message: Message?) {
        if (!isEnabled) {
            return
        }

        val metric = MonitorSDK.createMetric(BIND_PHONE_NAME_SPACE, BIND_PHONE, mValue, EUnit.s)

        if (dimensionParams?.isNotEmpty() == true) {
            val vDimension = ArrayList<Dimension>()

            for (key in dimensionParams!!.keys) {
                val param = dimensionParams!![key]
                vDimension.add(Dimension(key, param))
            }
            metric.vDimension = vDimension
            LogUtil.infoFormat(TAG, "uploadValue:%s", vDimension.toString())
        }
        MonitorSDK.reportMetric(metric)
        LogUtil.info(TAG, "NimoBindPhoneCollector : doCollect")
    }

    /**
     * Handles only code 1025, matching onCollectorMessagePair below.
     */
    override fun doFilter(message: Message?): Boolean {
        return message!!.what == 1025
    }

    override fun doDimensionParams(dimensionParams: Map<String, String>?) {
        try {
            this.dimensionParams = dimensionParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCollectorMessagePair(): Pair<Message, Int> {
        return Pair.create<Message, Int>(null, 1025)
    }
}
