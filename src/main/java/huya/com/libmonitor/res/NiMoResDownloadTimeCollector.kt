/*
 * Reports the accumulated time and count of successful gift resource downloads as
 * "resource.download.time" in the "gift" namespace. ResMonitorManager.downloadCostTimeReport fills
 * the four keys declared here and calls reportMetric. doCollect copies the map into Dimension
 * entries for MonitorSDK. The filter and the message pair both use message code 1019.
 */
package huya.com.libmonitor.res

import android.os.Message
import android.util.Pair
import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.dallevex.nimo.utils.LogUtil
import huya.com.libmonitor.NiMoVideoCollector

class NiMoResDownloadTimeCollector : NiMoVideoCollector(){
	companion object {
		const val TAG = "NiMoResDownloadTimeCollector"

		const val COST_TIME = "cost_time"
		const val GIFT_COUNT = "gift_count"
		const val THREAD_COUNT = "thread_count"
		/**
		 * Set to "0" on the first cost report ever made and to "1" on every later one.
		 */
		const val GIFT_UPDATE = "gift_update"

		private const val NAMESPACE = "gift"
		private const val METRIC_NAME = "resource.download.time"

		private const val NAME = "resDownloadTimeCollector"
	}

	/**
	 * Uses the same conversion as the other collectors: one Dimension per map entry, sent even
	 * when the map is null or empty.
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
			LogUtil.debugFormat(TAG, "resDownloadTimeCollector uploadValue:%s", joLvDimension.toString())
		}

		MonitorSDK.reportMetricDetail(metricDetail)
	}

	override fun doDimensionParams(dimensionParams: MutableMap<String, String>) {

	}

	override fun doFilter(message: Message): Boolean {
		return message.what == 1019
	}

	override fun onCollectorMessagePair(): Pair<Message, Int> {
		return Pair.create(null, 1019)
	}

	override fun onCollectorName(): String {
		return NAME
	}


}
