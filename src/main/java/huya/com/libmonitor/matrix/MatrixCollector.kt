/*
 * Reports ANR data as a metric named "anr.matrix" in the "performance" namespace. The dimension
 * map held by the NiMoVideoCollector base is copied into Dimension entries and sent through
 * MonitorSDK. The filter and the message pair both use message code 1018.
 */
package huya.com.libmonitor.matrix

import android.os.Message
import android.util.Pair
import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.dallevex.nimo.utils.LogUtil
import huya.com.libmonitor.NiMoVideoCollector

class MatrixCollector : NiMoVideoCollector(){
	/**
	 * Builds a fresh metric detail on each call. When the dimension map is null or empty, the
	 * metric is still reported, only without vDimension set.
	 */
	override fun doCollect(message: Message) {
		val metricDetail = MonitorSDK.getMetricDetail(NAMESPACE, METRIC_NAME)
		val dimensionParams = this.dimensionParams
		if (dimensionParams != null && !dimensionParams.isEmpty()) {
			val joLvDimension = ArrayList<Dimension>()
			val iterator = dimensionParams.keys.iterator()

			while (iterator.hasNext()) {
				val key = iterator.next()
				val value = dimensionParams[key]
				val dimension = Dimension(key, value)
				joLvDimension.add(dimension)
			}

			metricDetail.vDimension = joLvDimension
			LogUtil.debugFormat(TAG, "MatrixCollector uploadValue:%s", joLvDimension.toString())
		}

		MonitorSDK.reportMetricDetail(metricDetail)
	}

	/**
	 * Empty, so this collector adds nothing of its own to the dimension map.
	 */
	override fun doDimensionParams(dimensionParams: MutableMap<String, String>) {

	}

	override fun doFilter(message: Message): Boolean {
		return message.what == 1018
	}

	override fun onCollectorMessagePair(): Pair<Message, Int> {
		return Pair.create(null, 1018)
	}

	override fun onCollectorName(): String {
		return NAME
	}

	companion object {
		const val TAG = "MatrixCollector"

		const val MATRIX_TAG = "matrix_tag"
		const val MATRIX_REPORT = "matrix_report"
		private const val NAMESPACE = "performance"
		private const val METRIC_NAME = "anr.matrix"

		private const val NAME = "matrixCollector"

	}

}
