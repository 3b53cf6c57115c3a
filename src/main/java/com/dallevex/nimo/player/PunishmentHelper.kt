/*
 * Keeps mute and mosaic-mask punishments for one live room and applies them to a LivePlayer.
 * attach stores the room, player, video size and listener and registers for events. Main-thread
 * punishment notices for that room update the state, start CountDownTimers that lift the
 * punishment on finish, notify the listener and push the change to the player. switchSubscription
 * and unsubscribeRoom manage the websocket room subscription, and detach releases everything.
 */
package com.dallevex.nimo.player

import android.os.CountDownTimer
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.websocket.WsSubscriber
import com.dallevex.nimo.event.PunishmentEvent
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.calnorel.wup.nimotransdown.AuditPunishMaskNotice
import com.calnorel.wup.nimotransdown.AuditPunishMuteNotice
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PunishmentHelper {
    /**
     * Pushed to the player only when it was not attached as a no-sound player.
     */
    private var muted = false
    /**
     * Zero means no mask; a positive value is passed to applyRoiMask.
     */
    private var maskScale = 0
    private var muteSeconds: Int = 0
    private var maskSeconds: Int = 0
    private var room: LiveRoomView? = null
    private var player: LivePlayer? = null
    private var videoWidth = 0L
    private var videoHeight = 0L
    private var muteTimer: CountDownTimer? = null
    private var maskTimer: CountDownTimer? = null
    /**
     * Room id of the active subscription; 0 means none.
     */
    private var subscribedRoomId = 0L
    /**
     * True between attach and detach; applyState starts timers only while it is set.
     */
    private var attached = false
    private var noSound = false
    private var statusListener: PunishmentStatusListener? = null

    interface PunishmentStatusListener {
        fun onMuteChanged(roomId: Long, mute: Boolean)
        fun onMaskChanged(roomId: Long, mosaic: Boolean)
    }

    private fun cancelMaskTimer() {
        maskTimer?.cancel()
        maskTimer = null
    }

    private fun cancelMuteTimer() {
        muteTimer?.cancel()
        muteTimer = null
    }

    /**
     * With no scale the player is reset. With a scale but a zero size nothing happens until attach
     * supplies a size and refresh runs.
     */
    private fun applyMask() {
        if (maskScale > 0) {
            // The mask is only applied once the video size is known
            if (videoWidth > 0 && videoHeight > 0) {
                player?.applyRoiMask(maskScale, videoWidth, videoHeight)
            }
        } else {
            player?.reset()
        }
    }

    private fun applyMute() {
        if (!noSound) {
            player?.setMute(muted)
        }
    }

    /**
     * Cancels any earlier mask timer so only one runs. For time 30 it counts 30000 ms in 1000 ms
     * steps, and at 12500 ms left onTick stores 12. On finish the listener is told false and the
     * player is reset.
     */
    private fun startMaskTimer(time: Int) {
        maskTimer?.cancel()
        val timer = object : CountDownTimer(time * 1000L, 1000) {
            override fun onFinish() {
                maskSeconds = 0
                maskScale = 0
                room?.let { statusListener?.onMaskChanged(it.id, false) }
                applyMask()
            }

            override fun onTick(millisUntilFinished: Long) {
                maskSeconds = (millisUntilFinished / 1000).toInt()
            }
        }
        maskTimer = timer
        timer.start()
    }

    /**
     * Mirrors startMaskTimer; on finish the mute is lifted and pushed to the player.
     */
    private fun startMuteTimer(time: Int) {
        muteTimer?.cancel()
        val timer = object : CountDownTimer(time * 1000L, 1000) {
            override fun onFinish() {
                muteSeconds = 0
                muted = false
                room?.let { statusListener?.onMuteChanged(it.id, false) }
                applyMute()
            }

            override fun onTick(millisUntilFinished: Long) {
                muteSeconds = (millisUntilFinished / 1000).toInt()
            }
        }
        muteTimer = timer
        timer.start()
    }

    /**
     * Does nothing before a room is attached or when already on this room. Otherwise, with
     * subscribed 100 and room 200, it sends a signal for 100, a notice for 200, then stores 200.
     */
    fun switchSubscription() {
        val room = this.room ?: return
        when (subscribedRoomId) {
            0L -> {
                WsSubscriber.getInstance().sendNoticeById(room.id)
                subscribedRoomId = room.id
            }
            room.id -> {
                return
            }
            else -> {
                WsSubscriber.getInstance().sendSignalById(subscribedRoomId)
                WsSubscriber.getInstance().sendNoticeById(room.id)
                subscribedRoomId = room.id
            }
        }
    }

    /**
     * Only stores references and registers for events. It neither applies state to the player nor
     * subscribes, so callers follow with refresh and switchSubscription.
     */
    fun attach(
        room: LiveRoomView?,
        livePlayer: LivePlayer?,
        videoWidth: Long,
        videoHeight: Long,
        noSoundPlayer: Boolean,
        statusListener: PunishmentStatusListener?
    ) {
        this.room = room
        this.player = livePlayer
        this.videoWidth = videoWidth
        this.videoHeight = videoHeight
        this.statusListener = statusListener
        this.noSound = noSoundPlayer
        EventBusManager.registerSafely(this)
        attached = true
    }

    fun refresh() {
        applyMute()
        applyMask()
    }

    fun unsubscribeRoom() {
        if (subscribedRoomId > 0L) {
            WsSubscriber.getInstance().sendSignalById(subscribedRoomId)
            subscribedRoomId = 0L
        }
    }

    /**
     * Fields are stored even when detached, but timers start only while attached, and neither the
     * listener nor the player is touched. A zero seconds value cancels the matching timer.
     */
    fun applyState(
        mute: Boolean,
        muteSeconds: Int,
        maskScale: Int,
        maskSeconds: Int
    ) {
        this.muteSeconds = muteSeconds
        this.muted = mute
        this.maskSeconds = maskSeconds
        this.maskScale = maskScale
        if (attached) {
            if (mute && muteSeconds > 0) {
                startMuteTimer(muteSeconds)
            } else {
                cancelMuteTimer()
            }
            if (maskScale > 0 && this.maskSeconds > 0) {
                startMaskTimer(this.maskSeconds)
            } else {
                cancelMaskTimer()
            }
        }
    }

    /**
     * Cancelling both timers keeps onFinish from firing after room and player are cleared; muted
     * and maskScale keep their last values.
     */
    fun detach() {
        attached = false
        EventBusManager.unregisterSafely(this)
        if (subscribedRoomId > 0) {
            WsSubscriber.getInstance().sendSignalById(subscribedRoomId)
            subscribedRoomId = 0L
        }
        room = null
        player = null
        muteTimer?.cancel()
        maskTimer?.cancel()
        muteTimer = null
        maskTimer = null
    }

    /**
     * Notices for other rooms, or any notice with no attached room, are ignored. A mute needs mute
     * == 1 and positive seconds, and anything else clears it. The mask scale is truncated, so 2.7
     * becomes 2, while 0.5 passes the check yet yields 0 and is reported as unmasked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPunishmentEvent(event: PunishmentEvent) {
        when (event.data) {
            is AuditPunishMuteNotice -> {
                val notice = event.data as AuditPunishMuteNotice
                room?.let {
                    if (notice.roomId == it.id) {
                        if (notice.muteSeconds > 0 && notice.mute == 1) {
                            muted = true
                            muteSeconds = notice.muteSeconds
                            startMuteTimer(notice.muteSeconds)
                        } else {
                            muted = false
                            muteSeconds = 0
                            cancelMuteTimer()
                        }
                        statusListener?.onMuteChanged(notice.roomId, muted)
                        applyMute()
                    }
                }
            }
            is AuditPunishMaskNotice -> {
                val notice = event.data as AuditPunishMaskNotice
                room?.let {
                    if (notice.roomId == it.id) {
                        if (notice.maskSeconds > 0 && notice.scale > 0.0) {
                            maskScale = notice.scale.toInt()
                            maskSeconds = notice.maskSeconds
                            startMaskTimer(maskSeconds)
                        } else {
                            maskScale = 0
                            maskSeconds = 0
                            cancelMaskTimer()
                        }
                        statusListener?.onMaskChanged(notice.roomId, maskScale > 0)
                        applyMask()
                    }
                }
            }
        }
    }

    /**
     * Shared by all instances and kept in insertion order; adding a room twice leaves one entry.
     */
    companion object {
        private var punishedRoomIds: MutableSet<Long> = linkedSetOf()
        fun clearPunishedRooms() = punishedRoomIds.clear()
        fun isPunished(roomId: Long) = punishedRoomIds.contains(roomId)
        fun addPunishedRoom(roomId: Long) {
            punishedRoomIds.add(roomId)
        }
    }
}
