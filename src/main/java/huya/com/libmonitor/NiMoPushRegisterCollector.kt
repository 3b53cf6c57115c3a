/*
 * Reports push-registration events as metrics under the pushRegister namespace and key. It accepts
 * only messages whose what is 1014, the same code it returns from onCollectorMessagePair.
 * doCollect turns the stored dimension map into metric dimensions, led by platform=adr, and sends
 * the inherited mValue in seconds. In the Firebase push process, setting dimensions also starts
 * the collector.
 */
package huya.com.libmonitor

import android.os.Message
import android.util.Pair
import androidx.annotation.StringDef
import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.EUnit
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ProcessUtil

open class NiMoPushRegisterCollector : NiMoVideoCollector() {

    companion object {
        const val TAG = "NiMoPushRegisterCollector"
        const val NAMESPACE = "pushRegister"
        const val NAME = "pushRegisterCollector"
        const val NIMO_PUSH_REGISTER_KEY = "pushRegister"

        const val PARAM_KEY_RESULT = "result"
        const val PARAM_KEY_REASON = "reason"
        const val PARAM_KEY_PUSH_TOKEN_ID = "token_id"
        const val PARAM_KEY_UID = "uid"
        const val PARAM_KEY_REPORT_TYPE = "report_type"
        const val PARAM_KEY_MODEL = "model"
        const val PARAM_KEY_APP_VERSION = "appversion"
        const val PARAM_KEY_PUSH_SDK = "sdk"
    }

    override fun onCollectorName(): String {
        return NAME
    }

    /**
     * A disabled collector reports nothing. With a null or empty map the metric is still sent,
     * just without dimensions. Otherwise platform=adr comes first and each map entry follows, so a
     * map that already holds platform adds a second platform dimension.
     */
    override fun doCollect(message: Message) {
        if (!isEnabled) return

        val metric = MonitorSDK.createMetric(NAMESPACE, NIMO_PUSH_REGISTER_KEY, mValue, EUnit.s)

        if (dimensionParams?.isNotEmpty() == true) {
            val vDimension = ArrayList<Dimension>()
            vDimension.add(Dimension("platform", "adr"))

            for (key in dimensionParams!!.keys) {
                val param = dimensionParams!![key]
                vDimension.add(Dimension(key, param))
            }
            metric.vDimension = vDimension
            LogUtil.debugFormat(TAG, "pushRegisterCollector uploadValue:%s", vDimension.toString())
        }
        MonitorSDK.reportMetric(metric)
    }

    /**
     * Keep this code equal to the one returned by onCollectorMessagePair below.
     */
    override fun doFilter(message: Message): Boolean {
        return message.what == 1014
    }

    override fun doDimensionParams(dimensionParams: Map<String, String>) {
        try {
            this.dimensionParams = dimensionParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCollectorMessagePair(): Pair<Message, Int> {
        return Pair.create<Message, Int>(null, 1014)
    }

    /**
     * In the Firebase push process, super.onStart() runs before the map is stored, switching the
     * collector on in that process; anywhere else the map is only stored.
     */
    override fun setDimensionParams(dimensionParams: Map<String, String>) {
        val context = AppProvider.getContext()
        if (ProcessUtil.isFireBasePushProcess(context)) {
            //子进程单独打开开关，上交数据
            super.onStart()
            super.setDimensionParams(dimensionParams)
        } else {
            super.setDimensionParams(dimensionParams)
        }
    }

    /**
     * Limits annotated String values to the two registration steps, registerSDK and bindServer.
     */
    @StringDef(RegisterType.REGISTER_SDK, RegisterType.BIND_SERVER)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class RegisterType {
        companion object {
            const val REGISTER_SDK = "registerSDK"
            const val BIND_SERVER = "bindServer"
        }
    }

}
