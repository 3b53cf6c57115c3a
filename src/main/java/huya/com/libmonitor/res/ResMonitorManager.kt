/*
 * Tracks gift resource downloads by URL and turns their outcomes into metrics. startDownload opens
 * an entry, downloadSuccess or downloadError closes and reports it through
 * NiMoResDownloadCollector, and alreadyDownload drops it without reporting. Alongside this, a
 * success count and a cumulative cost time are kept in shared preferences across runs;
 * downloadCostTimeReport sends them through NiMoResDownloadTimeCollector and then zeroes them. A
 * background flag, toggled by gotoBackground and gotoFront, tags downloads that overlapped a stay
 * in the background.
 */
package huya.com.libmonitor.res

import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import huya.com.libmonitor.CollectorConstant
import huya.com.libmonitor.NiMoMonitorManager
import java.util.concurrent.ConcurrentHashMap

class ResMonitorManager{


	companion object {

		const val TAG = "ResourceMonitorManager"

		/**
		 * These are error descriptions for background overlap: bg1 marks a download running when
		 * the app went to the background, and bg2 marks one started while in the background. At
		 * report time, if the app is back in front, bg1 becomes bg4 and bg2 becomes bg3.
		 */
		const val BG_TYPE_1 = "bg1"
		const val BG_TYPE_2 = "bg2"
		const val BG_TYPE_3 = "bg3"
		const val BG_TYPE_4 = "bg4"

		const val SP_RES_DOWNLOAD = "res_download"
		const val SP_SUCCESS_DOWNLOAD_NUM = "success_download_num"
		const val SP_LAST_DOWNLOAD_COST_TIME = "last_download_cost_time"
		const val SP_FIRST_REPORT_COST_TIME = "first_report_cost_time"

		val instance: ResMonitorManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
			ResMonitorManager()
		}
	}

	private var background: Boolean =  false

	/**
	 * Holds in-flight downloads keyed by URL. An entry leaves the map when it is reported or when
	 * alreadyDownload is called.
	 */
	private val downloadMap = ConcurrentHashMap<String, ResDownloadInfo>();

	private var successDownloadNum: Int = 0

	/**
	 * Zero means no counting session is open. The first startDownload sets it and loads the
	 * persisted totals, and downloadCostTimeReport sets it back to zero.
	 */
	private var firstDownloadStartTime: Long = 0L

	private var lastDownloadCostTime: Long = 0L

	private fun downloadReport(url: String) {
		downloadMap.remove(url)?.let { info ->
			val map = CollectorConstant.commonDimensions
			map.put(NiMoResDownloadCollector.RESOURCE_URL, url)
			map.put(NiMoResDownloadCollector.START_DOWNLOAD_TIME, info.start_download_time.toString())
			map.put(NiMoResDownloadCollector.END_DOWNLOAD_TIME, info.end_download_time.toString())
			map.put(NiMoResDownloadCollector.DOWNLOAD_RESULT, info.download_result.toString())
			map.put(NiMoResDownloadCollector.ERR_CODE, info.err_code.toString())
			// If the app is still in the background at report time, the description stays
			// unchanged. A download with no description sends no ERR_DESC key.
			info.err_desc?.let { errDesc ->
				if (!background) {
					if (errDesc == BG_TYPE_1) {
						info.err_desc = BG_TYPE_4
					} else if (info.err_desc == BG_TYPE_2) {
						info.err_desc = BG_TYPE_3
					}
				}
				map.put(NiMoResDownloadCollector.ERR_DESC, info.err_desc)
			}
			map.put(NiMoResDownloadCollector.RESOURCE_SIZE, info.resource_size.toString())
			val resMonitorCollector = NiMoMonitorManager.getInstance().getMonitorCollector(NiMoResDownloadCollector::class.java.simpleName) as NiMoResDownloadCollector?
			resMonitorCollector?.reportMetric(map)
		}
	}

	fun gotoBackground() {
		background = true
		for (entry in downloadMap) {
			entry.value.err_desc = BG_TYPE_1
		}
	}

	fun gotoFront() {
		background = false
	}

	/**
	 * A repeated URL is logged, and its old entry is then replaced with a fresh ResDownloadInfo.
	 */
	fun startDownload(url: String) {
		if (downloadMap.containsKey(url)) {
			LogUtil.error(TAG, "startDownload, but map already contains $url, refresh start_download_time")
		}
		val resDownloadInfo = ResDownloadInfo()
		if (background) {
			resDownloadInfo.err_desc = BG_TYPE_2
		}
		downloadMap.put(url, resDownloadInfo)

		setFirstDownloadTime()
	}

	fun alreadyDownload(url: String) {
		downloadMap.remove(url)
		LogUtil.error(TAG, "alreadyDownload, $url")
	}

	fun downloadSuccess(url: String, length: Long) {
		downloadMap.get(url)?.let {
			it.end_download_time = System.currentTimeMillis()
			it.download_result = 1
			it.resource_size = length
			downloadReport(url)
		} ?: LogUtil.error(TAG, "downloadSuccess, but map without $url")

		// Runs even when the URL was not in the map, so the count also grows for unmatched
		// successes.
		refreshSuccessDownload()
	}

	private fun refreshSuccessDownload() {
		if (firstDownloadStartTime == 0L) {
			return
		}
		++successDownloadNum
		SharedPreferenceManager.putInt(SP_RES_DOWNLOAD, SP_SUCCESS_DOWNLOAD_NUM, successDownloadNum)
		// Stores the persisted total plus the time elapsed since the session's first start,
		// overwriting the value on each success. For example, with 5000 loaded and the session
		// started at 1000, a success at 4000 stores 8000 and a later one at 6000 stores 10000, not
		// 13000.
		SharedPreferenceManager.putLong(SP_RES_DOWNLOAD, SP_LAST_DOWNLOAD_COST_TIME, lastDownloadCostTime + (System.currentTimeMillis() - firstDownloadStartTime))
	}

	fun downloadError(url: String, errorCode: Int) {
		downloadMap.get(url)?.let {
			it.end_download_time = System.currentTimeMillis()
			it.download_result = 0
			it.err_code = errorCode
			downloadReport(url)
		} ?: LogUtil.error(TAG, "downloadError, but map without $url")
	}

	private fun setFirstDownloadTime() {
		if (firstDownloadStartTime == 0L) {
			firstDownloadStartTime = System.currentTimeMillis()

			successDownloadNum = SharedPreferenceManager.getInt(SP_RES_DOWNLOAD, SP_SUCCESS_DOWNLOAD_NUM, 0)
			lastDownloadCostTime = SharedPreferenceManager.getLong(SP_RES_DOWNLOAD, SP_LAST_DOWNLOAD_COST_TIME, 0)
			LogUtil.info(TAG, "Before starting, $successDownloadNum tasks success, cost time: $lastDownloadCostTime")
		}
	}

	fun downloadCostTimeReport(threadCount: Int) {
		val successDownloadNum = SharedPreferenceManager.getInt(SP_RES_DOWNLOAD, SP_SUCCESS_DOWNLOAD_NUM, 0)
		val lastDownloadCostTime = SharedPreferenceManager.getLong(SP_RES_DOWNLOAD, SP_LAST_DOWNLOAD_COST_TIME, 0)
		val isFirstReportCost = SharedPreferenceManager.getBoolean(SP_RES_DOWNLOAD, SP_FIRST_REPORT_COST_TIME, true)
		LogUtil.info(TAG, "downloadCostTimeReport: $successDownloadNum tasks success, cost time: $lastDownloadCostTime, threadCount: $threadCount, firstReport: $isFirstReportCost")
		//reset flag
		firstDownloadStartTime = 0
		// The session ends here, so the next startDownload reloads the totals from preferences.
		// The first-report flag turns false whether or not anything is reported.
		SharedPreferenceManager.putBoolean(SP_RES_DOWNLOAD, SP_FIRST_REPORT_COST_TIME, false)

		// Nothing to report, so the preferences are left as they are.
		if (successDownloadNum == 0 && lastDownloadCostTime == 0L) {
			return
		}

		//reset data
		SharedPreferenceManager.putInt(SP_RES_DOWNLOAD, SP_SUCCESS_DOWNLOAD_NUM, 0)
		SharedPreferenceManager.putLong(SP_RES_DOWNLOAD, SP_LAST_DOWNLOAD_COST_TIME, 0)
		// A negative total is cleared but not reported.
		if (lastDownloadCostTime < 0) {
			return
		}

		val map = CollectorConstant.commonDimensions
		map.put(NiMoResDownloadTimeCollector.COST_TIME, lastDownloadCostTime.toString())
		map.put(NiMoResDownloadTimeCollector.GIFT_COUNT, successDownloadNum.toString())
		map.put(NiMoResDownloadTimeCollector.THREAD_COUNT, threadCount.toString())
		map.put(NiMoResDownloadTimeCollector.GIFT_UPDATE, if (isFirstReportCost) "0" else "1")
		val resMonitorCollector = NiMoMonitorManager.getInstance().getMonitorCollector(NiMoResDownloadTimeCollector::class.java.simpleName) as NiMoResDownloadTimeCollector?
		resMonitorCollector?.reportMetric(map)
	}
}
