/*
 * Works out a per-download speed cap from measured download speeds and the live-room state.
 * recordSpeed keeps the latest rate per URL and sums them into totalSpeedLimit. getSpeedLimit
 * reduces that total by limitType and then splits it evenly across the recorded URLs. Entering a
 * live room reloads the config and restarts the ramp clock.
 */
package huya.com.network.download

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.nimo.utils.LogUtil
import java.util.concurrent.ConcurrentHashMap

object SpeedLimitManager {

    private const val TAG = "SpeedLimitManager"

    private const val BandWidthLimitInit = 1024L * 1024 * 5
    private const val BandWidthForDownload = 1024L * 100

    const val KEY_LIMIT_TYPE = "limit_gift_download"
    private const val KEY_LIMIT_FOR_LIVE = "limit_gift_download_for_live"
    private const val BandWidthForLive = 1024L * 300

    @Volatile
    var inLiveRoom = false
        set(value) {
            field = value
            if (value) {
                inLiveTime = System.currentTimeMillis()
                limitType = DynamicConfigManager.getInstance().getInt(KEY_LIMIT_TYPE, 1)
                bandWidthForLive = DynamicConfigManager.getInstance().getLong(KEY_LIMIT_FOR_LIVE, BandWidthForLive)
            }
        }

    @Volatile
    var limitType = DynamicConfigManager.getInstance().getInt(KEY_LIMIT_TYPE, 1)

    private var bandWidthForLive = BandWidthForLive

    var inLiveTime = System.currentTimeMillis()

    private val downloadSpeeds = ConcurrentHashMap<String, Long>()
    @Volatile
    private var totalSpeedLimit = BandWidthLimitInit

    fun getSpeedLimit(): Long {
        // Type 0 always returns the fixed 5242880, not divided by the download count.
        if (limitType == 0) {
            return BandWidthLimitInit
        }
        var speedLimit = totalSpeedLimit
        if (inLiveRoom) {
            // Type 1 leaves bandWidthForLive (307200 by default) for the stream, with a floor of
            // 102400. Type 3 also caps by whole seconds since entering the room: 102400 at 0 s,
            // doubling to 3276800 at 5 s, then 4096000 from 9 s on. Example: a total of 2000000,
            // two downloads and type 3 at 2 s give 1692800 capped to 409600, so 204800 each.
            speedLimit = if (limitType == 1) {
                (totalSpeedLimit - bandWidthForLive).coerceAtLeast(BandWidthForDownload)
            } else if (limitType == 3) {
                (totalSpeedLimit - bandWidthForLive).coerceAtLeast(BandWidthForDownload).coerceAtMost(when ((((System.currentTimeMillis() - inLiveTime) / 1000).toInt().coerceAtLeast(0))) {
                    0 -> BandWidthForDownload
                    1 -> BandWidthForDownload * 2
                    2 -> BandWidthForDownload * 4
                    3 -> BandWidthForDownload * 8
                    4 -> BandWidthForDownload * 16
                    5 -> BandWidthForDownload * 32
                    6 -> BandWidthForDownload * 34
                    7 -> BandWidthForDownload * 36
                    8 -> BandWidthForDownload * 38
                    else -> BandWidthForDownload * 40
                })
            } else {
                speedLimit
            }
        }
        return speedLimit / downloadSpeeds.size.coerceAtLeast(1)
    }

    fun logSleepTime(time: Long) {
        LogUtil.info(TAG, "Thread sleep: $time")
    }

    fun recordSpeed(downloadUrl: String, bytesPerSecond: Long) {
        downloadSpeeds[downloadUrl] = bytesPerSecond
        val speed = downloadSpeeds.values.sum()
        // A sum of zero keeps the previous total. Removing a URL changes only the divisor in
        // getSpeedLimit, not this total.
        if (speed > 0) {
            totalSpeedLimit = speed
        }
    }

    fun removeSpeedRecord(downloadUrl: String) {
        downloadSpeeds.remove(downloadUrl)
    }
}
