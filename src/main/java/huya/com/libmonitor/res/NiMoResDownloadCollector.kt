/*
 * Reports each gift resource download, whether it succeeded or failed, as
 * "resource.download.metric" in the "gift" namespace. ResMonitorManager fills the dimension map
 * with the keys declared here and hands it to reportMetric. doCollect turns every map entry into a
 * Dimension and sends it through MonitorSDK. The filter and the message pair both use message code
 * 1016.
 */
package huya.com.libmonitor.res

import android.os.Message
import android.util.Pair
import com.duowan.monitor.MonitorSDK
import com.duowan.monitor.jce.Dimension
import com.dallevex.nimo.utils.LogUtil
import huya.com.libmonitor.NiMoVideoCollector

class NiMoResDownloadCollector : NiMoVideoCollector(){
	companion object {
		const val TAG = "NiMoResDownloadCollector"

		/**
		 * These are dimension keys. ResMonitorManager.downloadReport writes every one of them
		 * except ERR_DESC, which it writes only when the download carries an error description.
		 */
		const val RESOURCE_URL = "resource_url"
		const val START_DOWNLOAD_TIME = "start_download_time"
		const val END_DOWNLOAD_TIME = "end_download_time"
		const val DOWNLOAD_RESULT = "download_result"
		const val ERR_CODE = "err_code"
		const val ERR_DESC = "err_desc"
		const val RESOURCE_SIZE = "resource_size"

		private const val NAMESPACE = "gift"
		private const val METRIC_NAME = "resource.download.metric"

		private const val NAME = "resDownloadCollector"

	}

	/**
	 * Builds a fresh metric on each call. A null or empty map still produces a report, only
	 * without dimensions.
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
			LogUtil.debugFormat(TAG, "resDownloadCollector uploadValue:%s", joLvDimension.toString())
		}

		MonitorSDK.reportMetricDetail(metricDetail)
	}

	override fun doDimensionParams(dimensionParams: MutableMap<String, String>) {

	}

	override fun doFilter(message: Message): Boolean {
		return message.what == 1016
	}

	override fun onCollectorMessagePair(): Pair<Message, Int> {
		return Pair.create(null, 1016)
	}

	override fun onCollectorName(): String {
		return NAME
	}
}
