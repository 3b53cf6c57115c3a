/*
 * Plays a live room stream through the SDK's live player proxy and turns proxy events into Player
 * state, error and video-size notifications. Builder collects room, anchor and room-type data,
 * fills in a default audio mode and buffer config, and applies SDK-wide settings before the
 * private constructor creates and configures the proxy. play() picks a resolution, passes on
 * optional stream info and joins the room; stop() halts playback and release() leaves the room.
 * The inner listener maps events to state codes and runs a ten-second buffering watchdog that
 * reports a timeout error. applyRoiMask and reset manage one full-frame mosaic over the video.
 */
package com.dallevex.nimo.player

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.MultiCode
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.sdk.api.HYConstant
import com.dallevex.sdk.api.HYLivePlayerConfig
import com.dallevex.sdk.api.HYSDK
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout
import com.dallevex.wrapper.HYLivePlayerProxy
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.disposables.Disposable
import java.util.Vector
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class LivePlayer private constructor(private val builder: Builder) : Player() {

    private val proxy = createProxy()
    /**
     * Holds the resolutions last reported by the line info callback and picks one of them for
     * play().
     */
    private val resolutionSelector = LiveResolutionSelector()

    /**
     * Non-null once a mosaic has been added; while it is set, applyRoiMask only adjusts
     * blurriness.
     */
    private var roiMask: HYConstant.HySafeRoiMaskProto? = null

    /**
     * Reads config and audioMode, which Builder.build() fills in before the constructor runs.
     * resolutionSwitched starts at 0, and the new-stream-package flag is on only when stream info
     * was given.
     */
    private fun createProxy(): HYLivePlayerProxy {
        return HYLivePlayerProxy().apply {
            setForceHttps(builder.flagSet)
            setPlayerConfig(builder.config)
            setAudioMode(builder.audioMode)
            setAdditionalType("gameid", builder.roomType)
            setAdditionalType("resolutionSwitched", 0)
            setCarryNewStreamPackage(builder.getStreamInfo() != null)
            setListener(LivePlayerListener())
        }
    }

    override fun attachVideoView(videoView: HYMVideoLayout?) {
        videoView?.let {
            proxy.setVideoLayout(it.context, videoView)
        }
    }

    override fun play() {
        // The resolution code is passed to the selector as a string, and the selector chooses
        // among the resolutions currently known.
        proxy.setResolution(resolutionSelector.selectResolution(builder.getResolutionCode().toString()))

        if (builder.getStreamInfo() != null) {
            // Sent ahead of joinLiveRoom, and only when the builder was given stream info.
            proxy.sendSeiData(builder.roomId, builder.anchorUid, builder.getStreamInfo())
        }

        proxy.joinLiveRoom(builder.roomId, builder.anchorUid)

        // When this A/B switch is on, three message callback ids are cancelled after joining;
        // otherwise they stay active.
        if (ABTestManager.getInstance().isSdkAudioCallbackCancelEnabled) {
            LogUtil.info("LivePlayer", "cancelMessageCallback: livePlayer")
            proxy.setMessageCallbackCancel(216, true)
            proxy.setMessageCallbackCancel(806, true)
            proxy.setMessageCallbackCancel(204, true)
        }
        // The started event goes out right after the join request, before any proxy event confirms
        // playback.
        notifyStarted()
    }

    override fun stop() {
        // Only a started proxy is stopped, so calling stop() on an idle player sends no stopped
        // event.
        if (proxy.isStarted) {
            proxy.stopPlay()
            notifyStopped()
        }
    }

    override fun release() {
        // Release leaves the room instead of calling stopPlay, then lets the base class finish.
        proxy.leaveLiveRoom()
        super.release()
    }

    fun reset() {
        // Because roiMask is cleared, the next applyRoiMask builds and adds a fresh mask using the
        // frame size given then.
        proxy.clearAllMosaicInfo()
        roiMask = null
    }

    // the first call adds a full-frame mosaic, later calls only change its blurriness
    fun applyRoiMask(blurriness: Int, videoWidth: Long, videoHeight: Long) {
        // videoWidth and videoHeight are used only here, and later calls ignore them. Example: a
        // first call with 1280x720 yields one shape at 0,0 sized 1280x720, covering the whole
        // frame.
        if (roiMask == null) {
            roiMask = HYConstant.HySafeRoiMaskProto().apply {
                verNo = 0
                dts = 0
                frameWidth = videoWidth.toInt()
                frameHeight = videoHeight.toInt()
                contrs = arrayListOf(
                    HYConstant.HyMaskShape().apply {
                        type = 100L
                        x = 0
                        y = 0
                        w = frameWidth
                        h = frameHeight
                        pixelColor = 0
                        pic_id = 0
                        this.blurriness = blurriness
                    }
                )
            }
            // The mask is registered for the DTS range 0 to Long.MAX_VALUE, so it stays on for the
            // whole stream until it is cleared.
            proxy.addMosaicVideoInfo(HYConstant.DtsType.Dts, 0, Long.MAX_VALUE, 0, roiMask, null)
        } else {
            proxy.updateMosaicBlurriness(blurriness)
        }
    }

    fun setMute(mute: Boolean) {
        proxy.setMute(mute)
    }

    /**
     * Reported as a NetError with code -2, kept apart from the proxy's own stream error codes.
     */
    private fun notifyBufferTimeout() {
        notifyError(
            Player.PlayerError.NetError("TimeOut", 0, -2)
        )
    }

    inner class LivePlayerListener : HYLivePlayerProxy.LivePlayerProxyListener() {

        /**
         * Watchdog for the current loading phase, replaced each time a loading event arrives.
         */
        private var bufferingTimeout: BufferingTimeout? = null

        override fun onPlayerEvent(playEvent: HYLivePlayerProxy.LivePlayerProxyEvent?) {
            val playEventName = playEvent?.name ?: ""
            LogUtil.info("player_log", "playEvent: $playEventName")

            // START_LOADING maps to 1, STREAM_ARRIVED to 2, PLAYING and STREAM_START to 3, STOPED
            // to 5, and any other or null event to 0.
            val actualState = when (playEvent) {
                HYLivePlayerProxy.LivePlayerProxyEvent.PLAYER_PROXY_EVENT_START_LOADING -> {
                    1
                }
                HYLivePlayerProxy.LivePlayerProxyEvent.PLAYER_PROXY_EVENT_STOPED -> {
                    5
                }
                HYLivePlayerProxy.LivePlayerProxyEvent.PLAYER_PROXY_EVENT_PLAYING,
                HYLivePlayerProxy.LivePlayerProxyEvent.PLAYER_PROXY_EVENT_STREAM_START -> {
                    3
                }
                HYLivePlayerProxy.LivePlayerProxyEvent.PLAYER_PROXY_EVENT_STREAM_ARRIVED -> {
                    2
                }
                else -> {
                    0
                }
            }

            // loading restarts the buffering watchdog, any other event ends it
            if (actualState == 1) {
                bufferingTimeout?.cancel()
                // Example: if START_LOADING is followed by no other event for 10000 ms, the
                // TimeOut error is reported. A PLAYING event at 4000 ms cancels the watchdog, and
                // a second START_LOADING restarts the full 10000 ms.
                bufferingTimeout = BufferingTimeout(10_000) {
                    notifyBufferTimeout()
                }
                bufferingTimeout?.start()
            } else {
                bufferingTimeout?.cancel()
            }

            // The state is published after the watchdog has been updated, including for code 0.
            updatePlayState(actualState)
        }

        override fun onStreamInfoEmpty(roomId: Long) {
            LogUtil.info("player_log", "onStreamInfoEmpty: $roomId")
        }

        override fun onStreamError(roomId: Long, errorCode: Int) {
            // Each stream error reaches listeners as a NetError that carries the proxy's error
            // code.
            LogUtil.info("player_log", "onStreamError: $errorCode")
            notifyError(
                Player.PlayerError.NetError("StreamError", 0, errorCode)
            )
        }

        override fun onVideoSizeChanged2(width: Int, height: Int) {
            notifyVideoSizeChanged(width, height)
        }

        override fun onPlayLineInfo(
            roomId: Long,
            anchorUid: Long,
            playUrl: String?,
            lineId: Int,
            currentResolution: HYLivePlayerProxy.Resolution?,
            resolutions: Vector<*>?,
            lines: Vector<*>?,
            lineInfoFlag: Int
        ) {
            // Vector implements List, so the cast keeps the proxy's resolution objects; a null
            // list is passed on as null.
            resolutionSelector.setResolutions(resolutions as List<HYLivePlayerProxy.Resolution>?)
        }

        /**
         * This and the remaining empty overrides are required by the proxy listener; this player
         * ignores their events.
         */
        override fun onSeiData2(sei: ByteArray?) {}

        override fun onNeedMosaicImage2(picId: Int) {}

        override fun onRenderStamp2(renderStamp: Long) {}

        override fun onRecordRecord(status: Int, path: String?, duration: Int) {}

        override fun onRecorderStatus3(level: Int, status: Int, param1: Int, param2: String?) {}

        override fun onFlvSwitchFail(curLineId: Int) {}

        override fun onMixAudioVolume2(volumes: MutableMap<*, *>?) {}

        override fun onStructuredMsg(msg: String?) {}

        override fun onPlayUrlReady(
            roomId: Long,
            anchorUid: Long,
            playUrl: String?,
            lineId: Int,
            currentResolution: HYLivePlayerProxy.Resolution?,
            lineInfoFlag: Int
        ) {}

        override fun onAutoStreamSwitch(formerBitrate: Int, currentBitrate: Int) {}

        override fun onSwitchStreamResult2(result: Boolean, errCode: Int, autoBitrate: Boolean, curBitrate: Int) {}

        override fun onSeiDataEx2(sei: ByteArray?) {}

        override fun onVideoFrameLoss(
            duration: Int,
            frameRate: Int,
            playCnt: Int,
            netLossCnt: Int,
            discardCnt: Int,
            rawFrameEmptyCnt: Int
        ) {}
    }

    /**
     * Calls callWhenTimeout once if cancel() is not called within timeoutMs of start().
     */
    private class BufferingTimeout(private val timeoutMs: Long, private val callWhenTimeout: () -> Unit) {

        private val lock = Any()
        private var emitter: CompletableEmitter? = null
        private var disposable: Disposable? = null

        /**
         * Any previous subscription is disposed first, so only the latest start() can time out.
         */
        fun start() {
            synchronized(lock) {
                disposable?.dispose()
                disposable = Completable
                    .create {
                        // The emitter is kept so cancel() can complete the Completable, which ends
                        // its timeout without an error.
                        emitter = it
                    }
                    .timeout(timeoutMs, TimeUnit.MILLISECONDS)
                    .subscribe(
                        {},
                        {
                            // Only a timeout runs the callback; any other error is dropped.
                            if (it is TimeoutException) {
                                LogUtil.info("player_log", "buffering timeout")
                                callWhenTimeout.invoke()
                            }
                        }
                    )
            }
        }

        fun cancel() {
            synchronized(lock) {
                // Before start() the emitter is null and this does nothing. Completion goes to the
                // empty success handler, so no callback runs.
                emitter?.onComplete()
            }
        }
    }

    class Builder(
        val roomId: Long,
        val anchorUid: Long,
        val roomType: Int
    ) {

        /**
         * Defaults to the original-resolution code until setResolutionCode changes it.
         */
        private var resolutionCode: Int = MultiCode.CODE_ORIGIN.value
        private var streamInfo: ByteArray? = null

        /**
         * Only the Builder can change these; build() fills audioMode and config when they are
         * still null.
         */
        var flagSet = false
            private set
        var audioMode: HYLivePlayerProxy.LivePlayerAudioMode? = null
            private set
        var config: HYLivePlayerConfig? = null
            private set

        fun getResolutionCode(): Int {
            return resolutionCode
        }

        fun setResolutionCode(value: Int): Builder {
            resolutionCode = value
            return this
        }

        fun setStreamInfo(streamInfo: ByteArray): Builder {
            this.streamInfo = streamInfo
            return this
        }

        fun getStreamInfo(): ByteArray? {
            return streamInfo
        }

        private fun applyGlobalConfig() {
            // Applied to the SDK singleton on every build, so each build overwrites the values the
            // previous build set. Room type 2 gives mode 1, and every other type gives 0.
            val mode = if (roomType == 2) 1 else 0
            HYSDK.getInstance().setGlobalConfig(403, mode)
            HYSDK.getInstance().setGlobalConfig(405, mode)
        }

        private fun applyMinBuffer(config: HYLivePlayerConfig, key: String) {
            // A value of 0 or less leaves the config untouched, including the low-delay and
            // fastHighPlay settings.
            val minBuffer = ABTestManager.getInstance().getConfigInt(key)
            if (minBuffer > 0) {
                config.setAudioMinBuffer(minBuffer)
                config.setVideoMinBuffer(minBuffer)
                // Low-delay decoding is enabled only for room type 2.
                config.setEnableDecoderLowDelayMode(roomType == 2)
                config.setFastHighPlay(
                    ABTestManager.getInstance().getConfigIntWithDefault("fastHighPlay", 0) > 0
                )
            }
        }

        private fun createConfig(): HYLivePlayerConfig {
            return HYLivePlayerConfig().apply {
                // Room type 1 reads gameMinBuffer and type 2 reads otherMinBuffer. Any other type
                // sets no buffer sizes and only turns low delay off and fastHighPlay on or off
                // from the A/B value.
                when (roomType) {
                    1 -> {
                        applyMinBuffer(this, "gameMinBuffer")
                    }
                    2 -> {
                        applyMinBuffer(this, "otherMinBuffer")
                    }
                    else -> {
                        setEnableDecoderLowDelayMode(false)
                        setFastHighPlay(
                            ABTestManager.getInstance().getConfigIntWithDefault("fastHighPlay", 0) > 0
                        )
                    }
                }
            }
        }

        fun build(): LivePlayer {
            // The global settings are applied before the player, and so its proxy, is created.
            applyGlobalConfig()

            if (audioMode == null) {
                audioMode = when {
                    // Room type 3 plays audio without video; every other type plays audio with
                    // video.
                    roomType == 3 -> HYLivePlayerProxy.LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITHOUT_VIDEO
                    else -> HYLivePlayerProxy.LivePlayerAudioMode.PLAYER_PROXY_AUDIO_WITH_VIDEO
                }
            }

            if (null == config) {
                config = createConfig()
            }

            return LivePlayer(this)
        }
    }

    /**
     * Adds nothing to Player.Listener; it only gives live listeners their own type.
     */
    interface LiveListener : Player.Listener
}
