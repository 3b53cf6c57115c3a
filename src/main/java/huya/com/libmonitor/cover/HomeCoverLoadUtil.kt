/*
 * Tracks home-list cover image loads by anchor id and reports them through three collectors that
 * NiMoMonitorManager looks up by name. startLoadCover registers a load and schedules a batch
 * report. successLoadCover and failLoadCover close a load: fast successes are counted, while slow
 * or failed loads are reported one by one. Attach and detach times mark covers scrolled past
 * quickly so the batch excludes them. A second pair of counters, active only while isHomeShow is
 * set, counts memory-cache hits and covers already drawn for reportLoadMemoryCover. All state is
 * plain fields with no locking, and the delayed batch report runs on the main looper.
 */
package huya.com.libmonitor.cover

import android.os.Handler
import android.os.Looper
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.LiveRoomView

import huya.com.libmonitor.CollectorConstant
import huya.com.libmonitor.NiMoMonitorManager

object HomeCoverLoadUtil {
    const val TAG = "HomeCoverLoadUtil"
    private const val TAG_NEW = "HomeCoverLoadUtilNew"

    /**
     * Only added to, never cleared, so each anchor id enters the batch count once for this
     * object's lifetime. coverLoadMap entries, by contrast, are removed on success or failure.
     */
    private var coverLoadSet = mutableSetOf<Long>()
    private var coverLoadMap = mutableMapOf<Long, HomeCoverLoadInfo>()
    /**
     * Read once when the object initialises. It serves as the load-time success threshold, the
     * batch-report delay and the minimum on-screen time.
     */
    private var coverLoadSuccessTimeLimit = DynamicConfigManager.getInstance().getLong("cover_load_success_time_limit", 500L)

    private var firstOpen = true


    private var categoryPage = ""

    private var totalCount = 0
    private var successCount = 0

    private var newTotalCount = 0
    private var newSuccessCount = 0


    private val handler = Handler(Looper.getMainLooper())
    private val reportLoadCoverRunnable = Runnable { reportLoadCover() }

    private var newFirstOpen = true

    var isHomeShow = false

    const val CATEGORY_RECOMMEND = -1L
    const val CATEGORY_DISCOVERY = -2L

    private var resDownloading = false

    /**
     * 4 maps to memory, 1 to net, and any other value to disk.
     */
    private fun getCacheType(dataSource: Int): String {
        return when (dataSource) {
            4 -> "memory"
            1 -> "net"
            else -> {
                "disk"
            }
        }
    }

    /**
     * success is 1 for a load that finished too slowly and 0 for a failure. Loads already marked
     * as scrolled past are dropped.
     */
    private fun reportFailCover(loadInfo: HomeCoverLoadInfo, success: Int, cacheType: String, duration: Long) {
        if (loadInfo.flipToRemove) {
            LogUtil.debugWithTag(TAG, "flipToRemove, skip report")
            return
        }

        val commonDimensions = CollectorConstant.commonDimensions
        commonDimensions["url"] = loadInfo.url
        commonDimensions["page"] = loadInfo.page
        commonDimensions["first_open"] = if(loadInfo.firstOpen) "1" else "0"
        commonDimensions["is_download_res"] = if (resDownloading) "1" else "0"
        commonDimensions["success"] = success.toString()
        commonDimensions["cache_type"] = cacheType
        commonDimensions["duration"] = duration.toString()

        (NiMoMonitorManager.getInstance().getMonitorCollector("NiMoHomeCoverTimeoutCollector") as NiMoHomeCoverTimeoutCollector?)?.reportMetric(commonDimensions)
    }

    private fun reportLoadCover() {
        if (totalCount > 0) {
            LogUtil.debugWithTag(TAG, "$categoryPage totalCount: $totalCount, successCount: $successCount")
            var flipCount = 0
            coverLoadMap.forEach {
                // Example with a 500 ms limit: attached at 1000 and detached at 1300 gives 300 <
                // 500, so the entry is flipped. Flipped entries stay in the map, and
                // reportFailCover skips them later.
                if (!it.value.flipToRemove && it.value.detachedTime > 0 && it.value.detachedTime - it.value.attachedTime < coverLoadSuccessTimeLimit) {
                    it.value.flipToRemove = true
                    flipCount++
                }
            }
            if (flipCount > 0) {
                LogUtil.debugWithTag(TAG, "flipCount: $flipCount")
            }
            val commonDimensions = CollectorConstant.commonDimensions
            commonDimensions["page"] = categoryPage
            commonDimensions["first_open"] = if(firstOpen) "1" else "0"
            commonDimensions["is_download_res"] = if (resDownloading) "1" else "0"
            // Example: total 10, success 6, flipped 3 gives 7. If flips reach the total, for
            // example 3 of 3, the total falls back to successCount.
            totalCount = if (totalCount > flipCount) totalCount - flipCount else successCount
            commonDimensions["total_count"] = totalCount.toString()
            commonDimensions["success_count"] = successCount.toString()

            (NiMoMonitorManager.getInstance().getMonitorCollector("NiMoHomeCoverLoadCollector") as NiMoHomeCoverLoadCollector?)?.reportMetric(commonDimensions)

            // Counters reset only after a report, and firstOpen turns false after the first batch.
            firstOpen = false
            totalCount = 0
            successCount = 0
        }
    }

    fun startLoadCover(liveData: LiveRoomView, url: String) {
        // Repeat loads for the same anchor skip the batch count but still reach the isHomeShow
        // counter below.
        if (!coverLoadSet.contains(liveData.anchorId)) {
            coverLoadSet.add(liveData.anchorId)
            coverLoadMap[liveData.anchorId] = HomeCoverLoadInfo(url, categoryPage, firstOpen)
            totalCount += 1
            LogUtil.debugWithTag(TAG, "start load uid:${liveData.anchorId}, ${liveData.anchorName}")
            // Removing before posting means each new cover pushes the batch report back, so it
            // fires one limit after the last new cover.
            handler.removeCallbacks(reportLoadCoverRunnable)
            handler.postDelayed(reportLoadCoverRunnable, coverLoadSuccessTimeLimit)
        }
        if (isHomeShow) {
            LogUtil.debugWithTag(TAG_NEW, "start:${liveData.anchorId}")
            newTotalCount += 1
        }
    }

    fun successLoadCover(liveData: LiveRoomView, dataSource: Int) {
        // Only loads still pending are judged, so a second callback for the same anchor leaves the
        // batch stats unchanged.
        coverLoadMap.remove(liveData.anchorId)?.let {
            val loadTime = System.currentTimeMillis() - it.startLoadTime
            // With a 500 ms limit, 320 ms counts as a success, while 650 ms is reported as a
            // timeout with success=1.
            if (loadTime < coverLoadSuccessTimeLimit) {
                LogUtil.debugWithTag(TAG, "success source:$dataSource, load time:$loadTime, ${liveData.anchorName}")
                successCount++
            } else {
                LogUtil.debugWithTag(TAG, "timeout source:$dataSource, load time:$loadTime, ${liveData.anchorName}")

                reportFailCover(it, 1, getCacheType(dataSource), loadTime)
            }
        }
        LogUtil.debugWithTag(TAG_NEW, "source:$dataSource")

        // 4 为内存缓存来源
        if (isHomeShow && dataSource == 4) {
            newSuccessCount += 1
        }
    }

    fun failLoadCover(liveData: LiveRoomView) {
        // Failures are always reported with cache type "net".
        coverLoadMap.remove(liveData.anchorId)?.let {
            val loadTime = System.currentTimeMillis() - it.startLoadTime
            LogUtil.debugWithTag(TAG, "fail uid:${liveData.anchorId}, load time:$loadTime, ${liveData.anchorName}")

            reportFailCover(it, 0, "net", loadTime)
        }
    }

    fun attachedToWindow(liveData: LiveRoomView) {
        LogUtil.debugWithTag(TAG, "Attached load uid:${liveData.anchorId}, ${liveData.anchorName}")
        // Only pending loads get a timestamp; once success or failure removes the entry, attach
        // and detach are ignored.
        coverLoadMap[liveData.anchorId]?.let {
            it.attachedTime = System.currentTimeMillis()
        }
    }

    fun detachedFromWindow(liveData: LiveRoomView) {
        LogUtil.debugWithTag(TAG, "Detached load uid:${liveData.anchorId}, ${liveData.anchorName}")
        coverLoadMap[liveData.anchorId]?.let {
            it.detachedTime = System.currentTimeMillis()
        }
    }


    fun recordCategoryPage(category: Long) {
        // Example: category 7 becomes "category_7".
        categoryPage = when (category) {
            CATEGORY_RECOMMEND -> "recommend"
            CATEGORY_DISCOVERY -> "discovery"
            else -> "category_$category"
        }
    }

    fun recordResDownloading(downloading: Boolean) {
        resDownloading = downloading
    }

    fun resumeList(layoutManager: RecyclerView.LayoutManager?, imageIdRes: Int) {
        // Each child whose image view already has a drawable counts as both started and succeeded,
        // and any such count triggers an immediate memory report.
        if (isHomeShow && layoutManager is StaggeredGridLayoutManager && layoutManager.childCount > 0) {
            var visibleCount = 0
            for (i in 0 until layoutManager.childCount) {
                layoutManager.getChildAt(i)?.let {
                    val image = it.findViewById<ImageView>(imageIdRes)
                    if (image?.drawable != null) {
                        visibleCount++
                    }

                }
            }
            LogUtil.debugWithTag(TAG_NEW, "resumeList visibleCount: $visibleCount")
            if (visibleCount > 0) {
                newTotalCount += visibleCount
                newSuccessCount += visibleCount
                reportLoadMemoryCover()
            }
        }
    }

    fun reportLoadMemoryCover() {
        // Nothing is sent while the home page is hidden or no loads were counted, and the counters
        // reset only after a send.
        if (isHomeShow && newTotalCount > 0) {
            LogUtil.debugWithTag(TAG_NEW, "$categoryPage totalCount: $newTotalCount, successCount: $newSuccessCount")
            val commonDimensions = CollectorConstant.commonDimensions
            commonDimensions["page"] = categoryPage
            commonDimensions["first_open"] = if(newFirstOpen) "1" else "0"
            commonDimensions["is_download_res"] = if (resDownloading) "1" else "0"
            commonDimensions["total_count"] = newTotalCount.toString()
            commonDimensions["success_count"] = newSuccessCount.toString()

            (NiMoMonitorManager.getInstance().getMonitorCollector("NiMoHomeCoverMemoryCollector") as NiMoHomeCoverMemoryCollector?)?.reportMetric(commonDimensions)

            newFirstOpen = false
            newTotalCount = 0
            newSuccessCount = 0
        }
    }

}
