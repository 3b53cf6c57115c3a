/*
 * Runs timed rounds of falling gifts from a server config list by posting a runnable on the
 * FallGiftView's handler. scheduleNextFall moves through the list and waits the gap between iTime
 * values, then onTick passes the config to the view. A type 2 config switches to a mode that
 * replays that config at a fixed interval. Each collected gift lowers the room and total limits,
 * and each round is capped at the smallest of 3 and those limits.
 */
package com.dallevex.nimo.living_room.ui.widget.fallgift

import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.fallgiftservant.FallGiftConfigInfo
import com.calnorel.wup.fallgiftservant.GetFallGiftStartInfoRsp
import kotlin.math.min

class FallGiftLooper: FallGiftView.OnFallViewGiftListener {

    private var fallGiftView:FallGiftView? = null

    private var giftInfoList:List<FallGiftConfigInfo>? = null

    private var roomReceiveLimitNum = 0

    private var totalReceiveLimitNum = 0

    private var listener: OnFallGiftListener? = null

    private var lastConfigInfo:FallGiftConfigInfo? = null

    private var delayMillis = 0L

    private var loopTimeMode = false

    private var paused = false

    private val TAG = "FallGiftLooper"

    /**
     * −1 until the first scheduleNextFall. Once it is past the end of the list, onTick does
     * nothing.
     */
    private var index = -1

    private val maxFallNum = 3

    private val loopRunnable = Runnable {
        onTick()
    }

    private fun onTick() {
        val list = giftInfoList
        if (list != null && index > -1 && index < list.size) {
            if (paused) {
                // While paused, the same config is tried again later instead of being skipped. If
                // no delay is known yet, it waits 30 s.
                if (delayMillis == 0L) {
                    delayMillis = 30000
                }
                scheduleNext(delayMillis)
                LogUtil.info(TAG, "pause, delayMillis $delayMillis")
                return
            }
            val maxFallNum = getMaxFallNum()
            val configInfo = list[index]
            // The cap is written into the list entry itself. Cap 2 with min 3 and max 5 gives 2
            // and 2, while min 1 with max 5 gives 1 and 2.
            if (maxFallNum < configInfo.iMinLimitNum) {
                configInfo.iMinLimitNum = maxFallNum
                configInfo.iMaxLimitNum = maxFallNum
            }
            if (maxFallNum < configInfo.iMaxLimitNum) {
                configInfo.iMaxLimitNum = maxFallNum
            }
            LogUtil.info(TAG, "startFall iMinLimitNum ${configInfo.iMinLimitNum} , " +
                    "iMaxLimitNum ${configInfo.iMaxLimitNum} ; maxNum $maxFallNum")
            // A cap of 0 sets min to 0, so no fall happens and nothing more is scheduled, which
            // ends the loop.
            if (configInfo.iMinLimitNum > 0) {
                fallGiftView?.setFallConfig(configInfo)
                scheduleNextFall()
            }
        }
    }

    private fun getMaxFallNum():Int {
        return min(maxFallNum, min(roomReceiveLimitNum, totalReceiveLimitNum))
    }

    override fun onFallStarted(fallNum: Int) {

    }

    override fun onGiftCollected(giftId: Int) {
        roomReceiveLimitNum --
        totalReceiveLimitNum --
        listener?.onGiftCollected(giftId)

        LogUtil.info(TAG," onAward $giftId , roomReceiveLimitNum $roomReceiveLimitNum , totalReceiveLimitNum $totalReceiveLimitNum")
    }

    fun scheduleNextFall() {
        // index isn't advanced here, so onTick replays the same type 2 config every delayMillis,
        // or every 5 minutes if that is 0.
        if (loopTimeMode) {
            if (delayMillis == 0L) {
                delayMillis = 5 * 60 * 1000L
            }
            scheduleNext(delayMillis)
            LogUtil.info(TAG, "in loop time mode, delayMillis $delayMillis")
            return
        }
        index ++
        val list = giftInfoList
        if (list != null && index < list.size) {
            val configInfo = list[index]
            var time = lastConfigInfo?.iTime ?: 0
            // Previous iTime 30 and next 90 give 60 000 ms. The first config has no previous one,
            // so it waits iTime seconds.
            delayMillis = ((configInfo.iTime - time) * 1000L)

            if (configInfo.iFallGiftType == 2) {
                LogUtil.info(TAG, "toLooperTime")
                // For type 2, iTime is the whole repeat interval rather than a difference.
                delayMillis = configInfo.iTime * 1000L
                loopTimeMode = true
            }

            lastConfigInfo = configInfo
            scheduleNext(delayMillis)

            LogUtil.info(TAG, "startFall delayMillis $delayMillis")
        }
    }

    fun release() {
        stopFall()
        fallGiftView = null
        listener = null
    }

    fun setOnFallGiftListener(listener: OnFallGiftListener?) {
        this.listener = listener
    }

    fun setPaused(paused:Boolean) {
        this.paused = paused
    }

    fun start(fallGiftView: FallGiftView, info:GetFallGiftStartInfoRsp?) {
        this.fallGiftView = fallGiftView
        this.fallGiftView?.onFallGiftViewListener = this
        if (info != null) {
            giftInfoList = info.vConfigInfo
            roomReceiveLimitNum = info.iRoomReceiveLimitNum
            totalReceiveLimitNum = info.iTotalReceiveLimitNum
            LogUtil.info(TAG, "roomReceiveLimitNum $roomReceiveLimitNum , totalReceiveLimitNum $totalReceiveLimitNum")
            if (getMaxFallNum() > 0) {
                scheduleNextFall()
            }
        }
    }

    fun stopFall() {
        LogUtil.info(TAG, "stopFall")
        fallGiftView?.handler?.removeCallbacks(loopRunnable)
    }

    /**
     * If the view has no handler, nothing is posted and the loop stops.
     */
    private fun scheduleNext(delayTime:Long) {
        val handler = fallGiftView?.handler
        handler?.postDelayed(loopRunnable, delayTime)
    }
}
