/*
 * Reports special crash events as metrics under the anchor namespace with key special_crash. Like
 * the push-register collector, it filters on message code 1015 and enables itself in the Firebase
 * push process when dimensions are set. In doCollect it converts the stored map to dimensions and
 * sends them with the inherited mValue in seconds. The first dimension names the app variant,
 * chosen by whether the build is a snapshot.
 */
package huya.com.libmonitor

import android.os.Message
import android.util.Pair
import androidx.annotation.StringDef
import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.duowan.monitor.jce.EUnit
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ProcessUtil

open class NiMoSpecialCrashCollector : NiMoVideoCollector() {

    companion object {
        const val TAG = "NiMoSpecialCrashCollector"
        const val NAMESPACE = "anchor"
        const val NAME = "specialCrashCollector"
        const val NIMO_SPECIAL_CRASH_KEY = "special_crash"

    }

    override fun onCollectorName(): String {
        return NAME
    }

    /**
     * Returns without reporting when disabled. A null or empty map yields a metric with no
     * dimensions at all, including no app entry.
     */
    override fun doCollect(message: Message) {
        if (!isEnabled) {
            return
        }

        val metric = MonitorSDK.createMetric(NAMESPACE, NIMO_SPECIAL_CRASH_KEY, mValue, EUnit.s)

        if (dimensionParams?.isNotEmpty() == true) {
            val vDimension = ArrayList<Dimension>()
            // Snapshot builds report app=nimo_audience_snapshot and others report
            // app=nimo_audience, so the two appear as separate app values.
            if (CommonViewUtil.isSnapshot()) {
                vDimension.add(Dimension("app", "nimo_audience_snapshot"))
            } else {
                vDimension.add(Dimension("app", "nimo_audience"))
            }

            for (key in dimensionParams!!.keys) {
                val param = dimensionParams!![key]
                vDimension.add(Dimension(key, param))
            }
            metric.vDimension = vDimension
            LogUtil.debugFormat(TAG, "specialCrashCollector uploadValue:%s", vDimension.toString())
        }
        MonitorSDK.reportMetric(metric)
    }

    /**
     * Keep this code equal to the one returned by onCollectorMessagePair below.
     */
    override fun doFilter(message: Message): Boolean {
        return message.what == 1015
    }

    override fun doDimensionParams(dimensionParams: Map<String, String>) {
        try {
            this.dimensionParams = dimensionParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCollectorMessagePair(): Pair<Message, Int> {
        return Pair.create<Message, Int>(null, 1015)
    }

    /**
     * Inside the Firebase push process, super.onStart() precedes storing the map so that crashes
     * there get reported; other processes only store it.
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
     * Restricts annotated String values to the nine crash detail keys below, such as crash_time,
     * crash_info and thread.
     */
    @StringDef(ParamKey.UID, ParamKey.CRASH_NUMBER, ParamKey.VERSION_NAME, ParamKey.MOBILE, ParamKey.NICK_NAME, ParamKey.SYSTEM_VERSION, ParamKey.CRASH_TIME, ParamKey.CRASH_INFO, ParamKey.THREAD)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ParamKey {
        companion object {
            const val CRASH_NUMBER = "crash_number"
            const val CRASH_INFO = "crash_info"
            const val CRASH_TIME = "crash_time"
            const val MOBILE = "mobile"
            const val NICK_NAME = "nick_name"
            const val SYSTEM_VERSION = "system_version"
            const val VERSION_NAME = "version_name"
            const val UID = "uid"
            const val THREAD = "thread"
        }
    }

}
